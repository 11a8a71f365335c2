package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import support.notifications.NotificationRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;
import com.phone.optimizer.tool.cleaner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotifCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = NotifCleanAdapter.class.getSimpleName();
    private Context mContext;
    private List<NotificationInfo> mJunkNotifications;

    public NotifCleanAdapter(Context context) {
        mContext = context;

        mJunkNotifications = new ArrayList<>();
    }

    public void initData() {
    }

    private final long getFieldInMillis(int field) {
        Calendar from = Calendar.getInstance();
        long time = from.getTimeInMillis();
        from.add(field, 1);
        long time2 = from.getTimeInMillis();
        return time2 - time;
    }

    public long diff(long millis, int field) {
        long diff = getFieldInMillis(field);
        Calendar to = Calendar.getInstance();
        long toTime = to.getTimeInMillis();

        long t1 = millis / diff;
        long t2 = toTime / diff;

        return t1 - t2;
    }

    public List<NotificationInfo> getData() {
        return mJunkNotifications;
    }

    @Override
    public int getItemCount() {
        return mJunkNotifications.size();
    }

    public void loadIconInto(ImageView destView, ApplicationInfo sourceInfo) {
        if (destView != null && sourceInfo != null) {
            Glide.with(destView.getContext())
                    .as(Drawable.class)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load((Object) sourceInfo)
                    .into(destView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JunkNotificationViewHolder junkViewHolder = (JunkNotificationViewHolder) holder;
        NotificationInfo notification = mJunkNotifications.get(position);

        if (notification.getContentText() != null) {
            junkViewHolder.mContentView.setText(notification.getContentText());
            junkViewHolder.mContentView.setVisibility(View.VISIBLE);
        } else {
            junkViewHolder.mContentView.setVisibility(View.GONE);
        }

        ApplicationInfo sourceInfo = null;
        try {
            sourceInfo = mContext.getPackageManager().getApplicationInfo(notification.getTargetPackage(), 0);
            loadIconInto(junkViewHolder.mNotificationIcon, sourceInfo);

            if (notification.getNotificationTitle() == null || notification.getNotificationTitle().isEmpty()) {
                junkViewHolder.mTitleView.setText(mContext.getPackageManager().getApplicationLabel(sourceInfo));
            } else {
                junkViewHolder.mTitleView.setText(notification.getNotificationTitle());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Glide.with(junkViewHolder.mNotificationIcon.getContext()).clear(junkViewHolder.mNotificationIcon);
            String title = notification.getNotificationTitle();
            junkViewHolder.mTitleView.setText(title == null || title.isEmpty() ? notification.getTargetPackage() : title);
        }

        junkViewHolder.rowView.setOnClickListener(v -> {
            if (notification.pendingIntent == null) {
                Logger.d(TAG, StringDecoder.decode(""));
                Intent i = mContext.getPackageManager().getLaunchIntentForPackage(notification.getTargetPackage());
                try {
                    mContext.startActivity(i);
                } catch (Exception e) {
                    Logger.d(TAG, StringDecoder.decode(""));
                    e.printStackTrace();
                }
            } else {
                Logger.d(TAG, StringDecoder.decode("") + notification.pendingIntent.toString());
                try {
                    notification.pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    Logger.d(TAG, StringDecoder.decode(""));
                    e.printStackTrace();

                    Intent i = mContext.getPackageManager().getLaunchIntentForPackage(notification.getTargetPackage());
                    try {
                        mContext.startActivity(i);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            NotificationRepository.getInstance(mContext).delete(notification);
        });

        // format timestamp
        SimpleDateFormat dataFormat;
        long days = diff(notification.getPostTime(), Calendar.DAY_OF_YEAR);
        if (days == 0) {
            dataFormat = new SimpleDateFormat(StringDecoder.decode(""));
        } else {
            dataFormat = new SimpleDateFormat(StringDecoder.decode(""));
        }

        junkViewHolder.mNotificationTime.setText(dataFormat.format(new Date(notification.getPostTime())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.el, parent, false);

        RecyclerView.ViewHolder holder = new JunkNotificationViewHolder(v);
        return holder;
    }

    public NotificationInfo remove(int position) {
        final NotificationInfo toRemove = mJunkNotifications.get(position);
        synchronized (this) {
            if (mJunkNotifications.contains(toRemove)) {
                mJunkNotifications.remove(position);
                notifyItemRemoved(position);
            }
        }
        return toRemove;
    }

    public void removeNotif(NotificationInfo n) {
        synchronized (this) {
            boolean found = false;
            int targetIndex = 0;
            for (NotificationInfo notif : mJunkNotifications) {
                if (notif.getId() == n.getId()) {
                    found = true;
                    break;
                }
                targetIndex++;
            }

            if (found) {
                mJunkNotifications.remove(targetIndex);
                notifyItemRemoved(targetIndex);
            }
        }
    }

    public void resetNotifications(List<NotificationInfo> notifications) {
        mJunkNotifications.clear();
        mJunkNotifications.addAll(notifications);
        notifyDataSetChanged();
    }
}
