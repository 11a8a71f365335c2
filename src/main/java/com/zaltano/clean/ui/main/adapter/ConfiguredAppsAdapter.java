package com.zaltano.clean.ui.main.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;
import app.function.AppFunctionItem;
import com.bumptech.glide.Glide;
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
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class ConfiguredAppsAdapter extends RecyclerView.Adapter<ConfiguredAppsAdapter.ItemViewHolder> {
    private Activity mContext;
    private List<AppFunctionItem> mList  = new ArrayList<>();

    private static final String TAG = StringDecoder.decode("");

    public ConfiguredAppsAdapter(Activity context, List<AppFunctionItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    private boolean isNeedRedDot(String key) {
        if (key.equals(StringDecoder.decode(""))) {
            return PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true);
        }
        return false;
    }

    private void jumpToApp(Context activity, String packageName) {
        String BITES = StringDecoder.decode("");
        if (PackageUtils.isPackageInstalled(packageName, activity.getPackageManager())) {
            Intent launcherIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launcherIntent != null) {
                activity.startActivity(launcherIntent);
            }
        } else {
            try {
                activity.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + packageName + StringDecoder.decode("")+BITES)));
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    private void jumpToFunction(String key){
        Intent intent = null;
        if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventByName(mContext,StringDecoder.decode(""));
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            intent = new Intent(mContext, SafePhotoHomeActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            intent = new Intent(mContext, MgrClipboardActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            intent = new Intent(mContext, DoBoostActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!NotificationAccessUtils.isUsageAccessGranted(mContext)) {
                    //引导界面
                    Intent intent1 = new Intent(mContext, CleanGuideActivity.class);
                    mContext.startActivityForResult(intent1, 2);
                    return;
                }
            }
            intent = new Intent(mContext, CleanJunkActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            intent = new Intent(mContext, CoolActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            intent = new Intent(mContext, BatteryActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            intent = new Intent(mContext, LargeFileActivity.class);
            AnalyticsHelper.trackEventByName(mContext,StringDecoder.decode(""));
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            PrefsHelper.getInstance().putBoolean(StringDecoder.decode(""), false);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true)) {
                intent = new Intent(mContext, LockMasterAct.class);
            } else {
                intent = new Intent(mContext, LockDeleteSelfPasswordAct.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            intent = new Intent(mContext, ManageAppsActivity.class);
        } else if (key.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""),StringDecoder.decode(""));
            if (!NotificationAccessUtils.isNotificationListenerEnabled(mContext)) {
                //引导界面
                Intent intent1 = new Intent(mContext, NotifCleanGuideActivity.class);
                mContext.startActivityForResult(intent1, 0);
                return;
            }
            intent = new Intent(mContext, NotificationCleanerActivity.class);
        }
        if (null != intent) {
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.a7, android.R.anim.fade_out);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eb, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mList == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        if(mList.get(position).isLocal()){
            holder.titleView.setText(mList.get(position).getLocalTitle());
            holder.iconView.setImageResource(mList.get(position).getLocalIconRes());
        }else{
            holder.titleView.setText(mList.get(position).getTitle());
            String iconUrl = mList.get(position).getIconUrl();
            try {
                Glide.with(holder.iconView.getContext())
                        .load(iconUrl)
                        .into(holder.iconView);
            } catch (Exception e) {

            }
        }
        if (isNeedRedDot(mList.get(position).getKey())) {
            holder.redDotView.setVisibility(View.VISIBLE);
        } else {
            holder.redDotView.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mList.get(position).getPackageName())) {
                    jumpToApp(v.getContext(), mList.get(position).getPackageName());
                } else {
                    jumpToFunction(mList.get(position).getKey());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        ImageView iconView,redDotView;

        ItemViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.l7);
            titleView = (TextView) view.findViewById(R.id.ld);
            iconView = (ImageView) view.findViewById(R.id.l6);
            redDotView = (ImageView) view.findViewById(R.id.nf);
        }
    }
}
