package com.zaltano.clean.ui.saver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.saver.SaverResultPresenter;

import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.boost.KillApFragment;
import com.zaltano.clean.ui.boost.RunningAppsAdapter;
import com.zaltano.clean.ui.cool.CoolManager;
import com.phone.optimizer.tool.cleaner.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Battery saver: the level and charging state PowerMonitor read, the apps that drain power, and the save button.
 */
public class BatteryActivity extends _BackBaseActivity {
    private final List<AppPowerItem> apps = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView title;
    private TextView summary;
    private Button action;
    private RecyclerView.Adapter<RunningAppsAdapter.Holder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_boost);
        setTitle(R.string.at);
        title = findViewById(R.id.h5_title);
        summary = findViewById(R.id.h5_summary);
        action = findViewById(R.id.h5_action);
        action.setText(R.string.h5_save);
        action.setOnClickListener(v -> save());
        RecyclerView list = findViewById(R.id.h5_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RunningAppsAdapter.Holder>() {
            @NonNull
            @Override
            public RunningAppsAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RunningAppsAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.h5_app_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RunningAppsAdapter.Holder holder, int position) {
                AppPowerItem item = apps.get(position);
                holder.bind(item.getIcon(), item.getLabel(), String.format(Locale.US, "%.1f%%", item.getPercent()),
                        item.selected, v -> {
                            item.selected = !item.selected;
                            notifyItemChanged(holder.getAdapterPosition());
                        });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        };
        list.setAdapter(adapter);
        EventBus.getDefault().register(this);
        CoolManager.getInstance().startMonitoring();
        showBatteryState();
        PowerMonitor.getInstance().scheduleUpdate();
    }

    private void showBatteryState() {
        PowerMonitor monitor = PowerMonitor.getInstance();
        title.setText(monitor.getBatteryPercent() + "%");
        summary.setText(getString(R.string.h5_battery, monitor.getBatteryPercent(),
                getString(monitor.isCharging() ? R.string.h5_charging : R.string.h5_not_charging)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(BatteryState state) {
        showBatteryState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        apps.clear();
        List<AppPowerItem> items = PowerMonitor.getInstance().getApps();
        if (items != null) {
            for (AppPowerItem item : items) {
                item.selected = true;
                apps.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void save() {
        action.setEnabled(false);
        KillApFragment.Companion.showFragment(getSupportFragmentManager(), KillApFragment.FUNCTION_SAVER);
        List<String> packages = new ArrayList<>();
        for (AppPowerItem item : apps) {
            if (item.selected && item.getPackageName() != null) packages.add(item.getPackageName());
        }
        new Thread(() -> {
            for (String packageName : packages) {
                MemoryManager.instance.forceStopApp(packageName);
            }
            handler.postDelayed(() -> {
                if (isFinishing()) return;
                new SaverResultPresenter().openResultPage(this);
                finish();
            }, 2000);
        }).start();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
