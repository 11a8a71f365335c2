package app.clean;

import android.content.Context;

import com.zaltano.clean.ui.base.BasePresenter;

/**
 * Declares the optimize presenter, typed on OptimizeView, with context attachment, start, stop and
 * state reset.
 */
public interface OptimizePresenter extends BasePresenter<OptimizeView> {
    void attachContext(Context context);

    void startOptimize();

    void stopOptimize();

    void resetState();
}
