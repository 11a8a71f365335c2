package app.contract;

import android.content.Context;

import com.zaltano.clean.ui.base.BasePresenter;

public interface BoostPresenter extends BasePresenter<BoostView> {
    void loadAppIcons(Context context);

    void openResultPage(Context context, boolean autoBoost);
}
