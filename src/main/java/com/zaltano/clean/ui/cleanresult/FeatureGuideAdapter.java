package com.zaltano.clean.ui.cleanresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockMasterAct;
import com.zaltano.clean.ui.appmanager.ManageAppsActivity;
import com.zaltano.clean.ui.boost.DoBoostActivity;
import com.zaltano.clean.ui.clipboardmanager.MgrClipboardActivity;
import com.zaltano.clean.ui.cool.CoolActivity;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.ui.largefile.LargeFileActivity;
import com.zaltano.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.zaltano.clean.ui.permissionguide.CleanGuideActivity;
import com.zaltano.clean.ui.permissionguide.NotifCleanGuideActivity;
import com.zaltano.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.zaltano.clean.ui.saver.BatteryActivity;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class FeatureGuideAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FeatureGuideAdapter";

    public static final int DATA_AD = 0;
    public static final int DATA_FEATURE = 1;

    private List<FeatureInfo> scanInfoList = new ArrayList<>();
    private Activity mContext;

    public FeatureGuideAdapter(Activity mContext, List<FeatureInfo> list) {
        this.mContext = mContext;
        scanInfoList.clear();
        scanInfoList.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        return scanInfoList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == DATA_AD) {
            onBindAdViewHolder(holder, position);
        } else {
            onBindNormalViewHolder(holder, position);
        }
    }

    private void onBindAdViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeatureAdViewHolder adViewHolder = (FeatureAdViewHolder) holder;
        // Nothing to bind for ad items.
    }

    private void onBindNormalViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        FeatureInfo featureInfo = scanInfoList.get(position);
        viewHolder.tvTitle.setText(featureInfo.getTitle());
        viewHolder.tvContent.setText(featureInfo.getContent());
        viewHolder.mAppIcon.setImageDrawable(mContext.getResources().getDrawable(featureInfo.getIconRes()));
        if (featureInfo.getAction() == 0 || featureInfo.getAction() == 4) {
            viewHolder.tvAction.setText(R.string.ri);

            switch (featureInfo.getAction()) {
                case 0:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    break;
                case 4:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    break;
            }
        } else if (featureInfo.getAction() == 3 || featureInfo.getAction() == 5) {
            viewHolder.tvAction.setText(R.string.rw);

            switch (featureInfo.getAction()) {
                case 3:

                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));

                    break;
                case 5:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));

                    break;

            }

        } else if (featureInfo.getAction() == 6) {

            viewHolder.tvAction.setText(R.string.rj);
            AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));

        } else if (featureInfo.getAction() == 7) {
            viewHolder.tvAction.setText(R.string.rk);
            AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));

        } else if (featureInfo.getAction() == 8 || featureInfo.getAction() == 9) {
            viewHolder.tvAction.setText(R.string.s3);
            switch (featureInfo.getAction()) {
                case 8:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    break;
                case 9:

                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    break;
            }

        } else if (featureInfo.getAction() == 12) {
            AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
            viewHolder.tvAction.setText(R.string.rs);
        } else if (featureInfo.getAction() == 1) {
            AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
            viewHolder.tvAction.setText(R.string.s0);
        }

        viewHolder.tvAction.setTag(featureInfo.getAction());

        viewHolder.tvAction.setOnClickListener(v -> {
            int type = (int) v.getTag();
            Intent guideIntent = null;

            switch (type) {
                case 0:

                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!NotificationAccessUtils.isUsageAccessGranted(mContext)) {
                            Intent intent = new Intent(mContext, CleanGuideActivity.class);
                            mContext.startActivityForResult(intent, 2);
                            return;
                        }
                    }

                    guideIntent = new Intent(mContext, CleanJunkActivity.class);
                    guideIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 3:

                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));

                    if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true)) {
                        guideIntent = new Intent(mContext, LockMasterAct.class);
                    } else {
                        guideIntent = new Intent(mContext, LockDeleteSelfPasswordAct.class);
                        guideIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        guideIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    break;
                case 5:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    if (!NotificationAccessUtils.isNotificationListenerEnabled(mContext)) {
                        Intent intent = new Intent(mContext, NotifCleanGuideActivity.class);
                        mContext.startActivityForResult(intent, 0);
                        return;
                    }
                    guideIntent = new Intent(mContext, NotificationCleanerActivity.class);
                    break;
                case 9:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, LargeFileActivity.class);
                    break;
                case 8:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, SafePhotoHomeActivity.class);
                    break;
                case 4:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, MgrClipboardActivity.class);
                    break;
                case 1:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, DoBoostActivity.class);
                    break;
                case 12:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, ManageAppsActivity.class);
                    break;
                case 6:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, BatteryActivity.class);
                    break;
                case 7:
                    AnalyticsHelper.logEvent(mContext, StringDecoder.decode(""));
                    guideIntent = new Intent(mContext, CoolActivity.class);
                    break;
            }

            if (guideIntent != null) {
                mContext.startActivity(guideIntent);

                mContext.overridePendingTransition(R.anim.a7, android.R.anim.fade_out);

                mContext.onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return scanInfoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DATA_AD) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new FeatureAdViewHolder(inflater.inflate(R.layout.dx, parent, false));
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FeatureViewHolder(inflater.inflate(R.layout.dy, parent, false));
    }
}
