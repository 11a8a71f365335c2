/*
 * Declares the clean screen's presenter operations, typed on CleanView through BasePresenter.
 */
package app.clean;

import com.zaltano.clean.ui.base.BasePresenter;

public interface CleanPresenter extends BasePresenter<CleanView> {
    void initialize();

    void playEndAnim();

    void showCleanPage();

    void startClean();

    void release();
}
