package com.zaltano.clean.ui.cool;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.boost.contract.BoostView;
import app.boost.result.CleanResultPresenter;

import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.base.BaseFragment;
import com.zaltano.clean.ui.boost.AppInfoCache;
import com.zaltano.clean.ui.boost.KillApFragment;
import com.zaltano.clean.ui.boost.RunningAppsAdapter;
import com.zaltano.clean.utils.MemoryFormatter;
import com.zaltano.clean.utils.TemperatureFormatter;
import com.phone.optimizer.tool.cleaner.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The cooler's page: the battery temperature, the running apps to close and the cool button.
 */
public class CoolFragment extends BaseFragment implements BoostView {
    private final List<RunningAppInfo> apps = new ArrayList<>();
    private final CleanResultPresenter presenter = new CleanResultPresenter();
    private RunningAppsAdapter adapter;
    private TextView title;
    private TextView summary;
    private Button action;
    private boolean scanFinished;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.h5_apps_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.h5_title);
        summary = view.findViewById(R.id.h5_summary);
        action = view.findViewById(R.id.h5_action);
        RecyclerView list = view.findViewById(R.id.h5_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RunningAppsAdapter(apps, this::updateSummary);
        list.setAdapter(adapter);
        action.setText(R.string.h5_cool);
        action.setOnClickListener(v -> startCooling());
        EventBus.getDefault().register(this);
        CoolManager.getInstance().startMonitoring();
        presenter.attachView(this);
        updateSummary();
    }

    public boolean isNotifAlert() {
        Activity activity = getActivity();
        return activity != null && activity.getIntent().getBooleanExtra(CoolActivity.EXTRA_NOTIF_ALERT, false);
    }

    private void updateSummary() {
        title.setText(TemperatureFormatter.formatTemperature(getContext(), CoolManager.getInstance().getTemperature(), true));
        summary.setText(getString(R.string.h5_running_apps, apps.size(),
                MemoryFormatter.formatSize(RunningAppsAdapter.checkedBytes(apps))));
        action.setEnabled(scanFinished && (apps.isEmpty() || !RunningAppsAdapter.checkedApps(apps).isEmpty()));
    }

    private void startCooling() {
        AppInfoCache.getInstance().setRunningApps(RunningAppsAdapter.checkedApps(apps));
        action.setEnabled(false);
        KillApFragment.Companion.showFragment(getParentFragmentManager(), KillApFragment.FUNCTION_COOLER);
        presenter.start(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoolEvent event) {
        if (title != null) updateSummary();
    }

    @Override
    public void onAppScanStart() {
        scanFinished = false;
    }

    @Override
    public void onAppScanFinished() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getView() == null) return;
            apps.clear();
            apps.addAll(AppInfoCache.getInstance().getRunningApps());
            adapter.notifyDataSetChanged();
            scanFinished = true;
            updateSummary();
        });
    }

    @Override
    public void onBoostStart() {
    }

    @Override
    public void onBoostFinished() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        presenter.openResultPage(activity);
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }
}
