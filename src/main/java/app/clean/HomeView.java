package app.clean;

import com.zaltano.clean.ui.base.BaseView;

/**
 * Declares the home view, whose one added callback refreshes a boolean status.
 */
public interface HomeView extends BaseView {
    void refreshHomeStatus(boolean status);
}
