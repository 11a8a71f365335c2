package com.zaltano.clean.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;
import app.function.AppFunctionItem;
import app.log.Logger;
import com.bumptech.glide.Glide;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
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
import com.zaltano.clean.ui.saver.BatteryActivity;
import com.zaltano.clean.utils.MemoryFormatter;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

public class MainEntriesAdapter extends RecyclerView.Adapter<MainEntriesAdapter.EntryViewHolder> {
    private List<AppFunctionItem> mList;
    private Activity mContext;

    public static final String TAG = StringDecoder.decode("");

    public MainEntriesAdapter(Activity context, List<AppFunctionItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eq, null);
        EntryViewHolder viewHolder = new EntryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EntryViewHolder viewHolder, int i) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        if(mList.get(i).isLocal()){
            viewHolder.titleView.setText(mList.get(i).getLocalTitle());
            viewHolder.iconView.setImageResource(mList.get(i).getLocalIconRes());
        }else{
            viewHolder.titleView.setText(mList.get(i).getTitle());
            Logger.log(TAG,StringDecoder.decode("") + mList.get(i).getIconUrl());
            try {
                Glide.with(viewHolder.iconView.getContext())
                        .load(Uri.parse(mList.get(i).getIconUrl()))
                        .into(viewHolder.iconView);
            } catch (Exception e) {
            }
        }
        String fun_key = mList.get(i).getKey().toLowerCase();
        if(fun_key.equals(StringDecoder.decode(""))) {
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.subtitleView.setVisibility(View.GONE);
        }
        if (fun_key.equals(StringDecoder.decode(""))) {
            long totalSize =0;
            for(RunningAppInfo app : MemoryManager.instance.getRunningApps()){
                if(app.selected){
                    totalSize += app.memorySize;
                }
            }
            totalSize = totalSize * 1024;
            if(totalSize > 0){
                viewHolder.subtitleView.setVisibility(View.VISIBLE);
                String[] sizeParts = MemoryFormatter.formatSizeParts(totalSize);
                viewHolder.subtitleView.setText(String.format(StringDecoder.decode(""), sizeParts[0], sizeParts[1]));
            }else{
                viewHolder.subtitleView.setVisibility(View.GONE);
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                String fun_key = mList.get(i).getKey().toLowerCase();
                if (fun_key.equals(StringDecoder.decode(""))) {
                    intent = new Intent(mContext, DoBoostActivity.class);
                    AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""), StringDecoder.decode(""));
                    AnalyticsHelper.trackEventByName(mContext,StringDecoder.decode(""));
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    intent = new Intent(mContext, BatteryActivity.class);
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    intent = new Intent(mContext, CoolActivity.class);
                    AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""), StringDecoder.decode(""));
                    AnalyticsHelper.trackEventByName(mContext, StringDecoder.decode(""));
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    intent = new Intent(mContext, LargeFileActivity.class);
                    AnalyticsHelper.trackEventByName(mContext,StringDecoder.decode(""));
                    AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!NotificationAccessUtils.isUsageAccessGranted(mContext)) {
                            //引导界面
                            Intent intent1 = new Intent(mContext, CleanGuideActivity.class);
                            mContext.startActivityForResult(intent1, 2);
                            return;
                        }
                    }
                    intent = new Intent(mContext, CleanJunkActivity.class);
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    intent = new Intent(mContext, ManageAppsActivity.class);
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    if (!NotificationAccessUtils.isNotificationListenerEnabled(mContext)) {
                        //引导界面
                        Intent intent1 = new Intent(mContext, NotifCleanGuideActivity.class);
                        mContext.startActivityForResult(intent1, 0);
                        return;
                    }
                    intent = new Intent(mContext, NotificationCleanerActivity.class);
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true)) {
                        intent = new Intent(mContext, LockMasterAct.class);
                    } else {
                        intent = new Intent(mContext, LockDeleteSelfPasswordAct.class);
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else if (fun_key.equals(StringDecoder.decode(""))) {
                    intent = new Intent(mContext, MgrClipboardActivity.class);
                }
                if (null != intent) {
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.a7, android.R.anim.fade_out);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    static class EntryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;
        TextView subtitleView;

        public EntryViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.k_);
            iconView = (ImageView) view.findViewById(com.applovin.mediation.R.id.imageView);
            subtitleView = (TextView) view.findViewById(R.id.a19);
        }
    }
}
