/*
 * Binds each NotificationAppInfo to a row showing the app's label, icon and a check box for its
 * white state. The activity fills the list through setWhiteInfos, and a click on a row's box
 * updates both the in-memory entry and NotificationAppManager, so the choice persists.
 */
package com.zaltano.clean.ui.notificationcleaner.notificationcleansetting;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppInfo;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppManager;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationCleanSettingAdapter extends RecyclerView.Adapter<NotificationCleanSettingViewHolder> {
    private NotificationAppManager whitAppManager;
    private PackageManager packageManager;
    /**
     * Owned by the adapter: setWhiteInfos copies the entries into it rather than keeping the
     * caller's list.
     */
    private List<NotificationAppInfo> mWhiteBoxInfos = new ArrayList<>();

    public NotificationCleanSettingAdapter(Context context) {
        this.packageManager = context.getPackageManager();
        whitAppManager = new NotificationAppManager(context);
    }

    /**
     * Called from the click listener, after CompoundButton has already toggled the box, so
     * isChecked is the new state to store.
     */
    public void changeItemLockStatus(CheckBox checkBox, NotificationAppInfo whiteAppInfo) {
        if (checkBox.isChecked()) {
            whiteAppInfo.setIsWhite(true);
            whitAppManager.setWhiteState(whiteAppInfo.getPackageName(), true);
        } else {
            whiteAppInfo.setIsWhite(false);
            whitAppManager.setWhiteState(whiteAppInfo.getPackageName(), false);
        }
    }

    @Override
    public int getItemCount() {
        return mWhiteBoxInfos.size();
    }

    public void setWhiteInfos(List<NotificationAppInfo> infos) {
        mWhiteBoxInfos.clear();
        mWhiteBoxInfos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationCleanSettingViewHolder holder, int pos) {
        final NotificationAppInfo whiteAppInfo = mWhiteBoxInfos.get(pos);
        // An OnClickListener rather than a checked-change listener, so setChecked below while
        // rebinding a recycled row never writes to the store.
        holder.mSwitchCompat.setOnClickListener((view) -> changeItemLockStatus(holder.mSwitchCompat, whiteAppInfo));
        // getAppInfo is set by the activity's load task on every entry it keeps, so it is filled
        // in here.
        holder.mAppName.setText(packageManager.getApplicationLabel(whiteAppInfo.getAppInfo()));
        holder.mSwitchCompat.setChecked(whiteAppInfo.isWhite());
        ApplicationInfo applicationInfo = whiteAppInfo.getAppInfo();
        holder.mAppIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo));
    }

    @NonNull
    @Override
    public NotificationCleanSettingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.er, viewGroup, false);
        return new NotificationCleanSettingViewHolder(view);
    }
}
