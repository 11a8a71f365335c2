package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;
import com.zaltano.clean.ui.base.BaseView;

import java.util.List;

public interface NotificationCleanView extends BaseView {
    void resetAdapterNotifiData(List<NotificationInfo> notifications);

    void startNotifAccessPermissionGuide();

    void updateCleanBtn(boolean visible);

    void notifyAdapterRemove(NotificationInfo item);

    NotificationInfo notifyAdapterRemove(int position);
}
