package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import support.notifications.NotificationRepository;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;
import com.zaltano.clean.utils.NotificationAccessUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NotificationCleanPresenterImpl implements NotificationCleanPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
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
        disposables.add(Observable.<NotificationInfo>create(emitter -> {
            List<NotificationInfo> list = NotificationRepository.getInstance(context).getAll();
            ArrayList<NotificationInfo> arrayList = new ArrayList<NotificationInfo>();
            arrayList.addAll(list);
            for (NotificationInfo info : arrayList) {
                NotificationRepository.getInstance(context).delete(info);
                emitter.onNext(info);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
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
            disposables.add(Observable.create(emitter -> {
                NotificationRepository.getInstance(context).refresh();
                emitter.onNext(new Object());
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(next -> {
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
