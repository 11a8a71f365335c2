package app.clean;

import com.zaltano.clean.ui.base.BaseView;

/**
 * Declares the clean screen's callbacks: animation and start triggers, two long-valued updates and
 * a four-string status update.
 */
public interface CleanView extends BaseView {
    void playEndAnim();

    void startClean();

    void updateCheckInfo(long value);

    void updateCheckJunkInfo(long value);

    void updateStatusInfo(String first, String second, String third, String fourth);
}
