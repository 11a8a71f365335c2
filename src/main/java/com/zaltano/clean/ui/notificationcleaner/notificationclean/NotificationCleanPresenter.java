package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import com.zaltano.clean.ui.base.BasePresenter;

public interface NotificationCleanPresenter extends BasePresenter<NotificationCleanView> {
    void removeAllNotifications();
    void onStart();

    void removeAtPosition(int position);
}
