package app.boost.contract;

import android.content.Context;

import com.zaltano.clean.ui.base.BasePresenter;

public interface BoostPresenter extends BasePresenter<BoostView> {
    void start(Context context);
}
