package com.zaltano.clean.ui.applock.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.LockInfoManager;

import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/** The lock list: one row an app, its switch locks or frees the app at once. */
public class MainAdp extends RecyclerView.Adapter<MainAdp.Holder> {
    public interface OnLockChangedListener {
        void onLockChanged(CommLockInfo info);
    }

    private final Context context;
    private final PackageManager pm;
    private List<CommLockInfo> lockInfos = new ArrayList<>();
    private OnLockChangedListener listener;

    public MainAdp(Context context) {
        this.context = context;
        this.pm = context.getPackageManager();
    }

    public void setLockInfos(List<CommLockInfo> infos) {
        lockInfos = new ArrayList<>(infos);
        notifyDataSetChanged();
    }

    public List<CommLockInfo> getLockInfos() {
        return lockInfos;
    }

    public void setOnLockChangedListener(OnLockChangedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.h7_item_lock_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommLockInfo info = lockInfos.get(position);
        holder.name.setText(info.getAppName() == null ? info.getPackageName() : info.getAppName());
        try {
            holder.icon.setImageDrawable(pm.getApplicationIcon(info.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(null);
        }
        holder.lock.setOnCheckedChangeListener(null);
        holder.lock.setChecked(info.isLocked());
        holder.lock.setOnCheckedChangeListener((button, checked) -> toggle(info, checked));
        holder.itemView.setOnClickListener(v -> holder.lock.toggle());
    }

    private void toggle(CommLockInfo info, boolean locked) {
        info.setLocked(locked);
        if (locked) LockInfoManager.getInstance().lockPackage(info.getPackageName());
        else LockInfoManager.getInstance().unlockPackage(info.getPackageName());
        if (listener != null) listener.onLockChanged(info);
    }

    @Override
    public int getItemCount() {
        return lockInfos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox lock;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.h7_lock_app_icon);
            name = itemView.findViewById(R.id.h7_lock_app_name);
            lock = itemView.findViewById(R.id.h7_lock_app_switch);
        }
    }
}
