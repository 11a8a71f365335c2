package com.zaltano.clean.ui.boost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.utils.MemoryFormatter;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The running apps list of the boost and cooler screens: a check box per app sets what the boost stops.
 */
public class RunningAppsAdapter extends RecyclerView.Adapter<RunningAppsAdapter.Holder> {
    private final List<RunningAppInfo> apps;
    private final Runnable onChanged;

    public RunningAppsAdapter(List<RunningAppInfo> apps, Runnable onChanged) {
        this.apps = apps;
        this.onChanged = onChanged;
    }

    public static List<RunningAppInfo> checkedApps(List<RunningAppInfo> apps) {
        List<RunningAppInfo> checked = new ArrayList<>();
        for (RunningAppInfo app : apps) {
            if (app.checked) checked.add(app);
        }
        return checked;
    }

    public static long checkedBytes(List<RunningAppInfo> apps) {
        long kb = 0;
        for (RunningAppInfo app : checkedApps(apps)) kb += app.memoryKb;
        return kb * 1024;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.h5_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RunningAppInfo app = apps.get(position);
        holder.bind(app.icon, app.name, MemoryFormatter.formatSize(app.memoryKb * 1024L), app.checked, v -> {
            app.setSelected(!app.checked);
            notifyItemChanged(holder.getAdapterPosition());
            onChanged.run();
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final CheckBox check;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.h5_icon);
            name = itemView.findViewById(R.id.h5_name);
            size = itemView.findViewById(R.id.h5_size);
            check = itemView.findViewById(R.id.h5_check);
        }

        public void bind(android.graphics.drawable.Drawable drawable, CharSequence label, String sizeText,
                         boolean checked, View.OnClickListener toggle) {
            icon.setImageDrawable(drawable);
            name.setText(label);
            size.setText(sizeText);
            check.setChecked(checked);
            check.setOnClickListener(toggle);
            itemView.setOnClickListener(toggle);
        }
    }
}
