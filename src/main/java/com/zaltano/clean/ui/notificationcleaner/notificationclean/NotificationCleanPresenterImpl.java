package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.content.Context;

import support.disposables.DisposableContainer;
import support.android.MainScheduler;
import support.schedulers.BackgroundScheduler;
import support.notifications.NotificationRepository;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;
import com.zaltano.clean.utils.NotificationAccessUtils;

import io.reactivex.f;

import java.util.ArrayList;
import java.util.List;

public class NotificationCleanPresenterImpl implements NotificationCleanPresenter {
    private final DisposableContainer disposables = new DisposableContainer();
    private NotificationCleanView view;
    private Context context;

    public NotificationCleanPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(NotificationCleanView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void removeAllNotifications() {
        disposables.add(f.e(emitter -> {
            List<NotificationInfo> list = NotificationRepository.getInstance(context).getAll();
            ArrayList<NotificationInfo> arrayList = new ArrayList<NotificationInfo>();
            arrayList.addAll(list);
            for (NotificationInfo info : arrayList) {
                NotificationRepository.getInstance(context).delete(info);
                emitter.onNext(info);
            }
            emitter.onComplete();
        }).t(BackgroundScheduler.get())
                .l(MainScheduler.get())
                .q(
                        deletedNotif -> view.notifyAdapterRemove(deletedNotif),
                        deleteNotifError -> {},
                        () -> view.updateCleanBtn(false)));
    }

    @Override
    public void onStart() {
        boolean permissionGranted = NotificationAccessUtils.isNotificationListenerEnabled(context.getApplicationContext());
        if (!permissionGranted) {
            view.startNotifAccessPermissionGuide();
        } else {
            disposables.add(f.e(emitter -> {
                NotificationRepository.getInstance(context).refresh();
                emitter.onNext(new Object());
            }).t(BackgroundScheduler.get())
                    .l(MainScheduler.get())
                    .o(next -> {
                        List<NotificationInfo> notifications =
                                NotificationRepository.getInstance(context).getAll();
                        view.updateCleanBtn(!notifications.isEmpty());
                        view.resetAdapterNotifiData(notifications);
                    }));
        }
    }

    @Override
    public void removeAtPosition(int position) {
        NotificationInfo item = view.notifyAdapterRemove(position);
        // also remove it from the repository
        NotificationRepository.getInstance(context).delete(item);

        List<NotificationInfo> all = NotificationRepository.getInstance(context).getAll();
        view.updateCleanBtn(!all.isEmpty());
    }
}
