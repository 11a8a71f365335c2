package com.zaltano.clean.ui.featureguide.feature.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/** Icons of locked apps in the app lock guide; a null entry shows the empty slot. */
public class ApplockAdapter extends RecyclerView.Adapter<ApplockAdapter.Holder> {
    private final Context context;
    private List<ApplicationInfo> data;

    public ApplockAdapter(Context context, List<ApplicationInfo> data) {
        this.context = context;
        this.data = new ArrayList<>(data);
    }

    public void updateData(List<ApplicationInfo> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.h7_item_applock_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ApplicationInfo info = data.get(position);
        if (info == null) holder.icon.setImageResource(R.drawable.en);
        else holder.icon.setImageDrawable(info.loadIcon(context.getPackageManager()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.h7_applock_icon);
        }
    }
}
