package com.zaltano.clean.ui.boost;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.boost.BoostAppScanPresenter;
import app.boost.BoostResultPresenter;
import app.contract.AppScanPresenter;
import app.contract.AppScanView;
import app.contract.BoostPresenter;
import app.contract.BoostView;

import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.newscene.model.ScanRunningApModel;
import com.zaltano.clean.utils.MemoryFormatter;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone boost: scans the running apps, lists them, stops the checked ones and plays the boost animation.
 */
public class DoBoostActivity extends _BackBaseActivity implements AppScanView, BoostView {
    private final List<RunningAppInfo> apps = new ArrayList<>();
    private final AppScanPresenter scanPresenter = new BoostAppScanPresenter();
    private final BoostPresenter boostPresenter = new BoostResultPresenter(false);
    private RunningAppsAdapter adapter;
    private TextView summary;
    private Button action;
    private boolean scanFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_boost);
        setTitle(R.string.au);
        summary = findViewById(R.id.h5_summary);
        action = findViewById(R.id.h5_action);
        RecyclerView list = findViewById(R.id.h5_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RunningAppsAdapter(apps, this::updateSummary);
        list.setAdapter(adapter);
        action.setText(R.string.h5_boost);
        action.setOnClickListener(v -> startBoost());
        updateSummary();
        scanPresenter.attachView(this);
    }

    private void updateSummary() {
        ((TextView) findViewById(R.id.h5_title)).setText(
                MemoryFormatter.formatSize(RunningAppsAdapter.checkedBytes(apps)));
        summary.setText(getString(R.string.h5_running_apps, apps.size(),
                MemoryFormatter.formatSize(RunningAppsAdapter.checkedBytes(apps))));
        action.setEnabled(scanFinished && (apps.isEmpty() || !RunningAppsAdapter.checkedApps(apps).isEmpty()));
    }

    private void startBoost() {
        List<RunningAppInfo> checked = RunningAppsAdapter.checkedApps(apps);
        scanPresenter.cleanRunningApps(checked);
        ScanRunningApModel.INSTANCE.getRunningAppInfoList().setValue(checked.isEmpty() ? null : new ArrayList<>(checked));
        scanPresenter.postBaseEvent();
        boostPresenter.attachView(this);
        boostPresenter.loadAppIcons(this);
        action.setEnabled(false);
        KillApFragment.Companion.showFragment(getSupportFragmentManager(), KillApFragment.FUNCTION_BOOST);
    }

    @Override
    public void onAppScanStart() {
        scanFinished = false;
        apps.clear();
        adapter.notifyDataSetChanged();
        updateSummary();
    }

    @Override
    public void onAppScanning(RunningAppInfo info) {
        apps.add(info);
        adapter.notifyItemInserted(apps.size() - 1);
        updateSummary();
    }

    @Override
    public void onAppScanFinished() {
        scanFinished = true;
        updateSummary();
    }

    @Override
    public void onKillStart() {
    }

    @Override
    public void onBoostInProgress(int totalMemory, int memoryLeft) {
    }

    @Override
    public void onBoostProgress(int progress, int max) {
    }

    @Override
    public void onBoostFinished() {
    }

    @Override
    protected void onDestroy() {
        scanPresenter.detachView();
        boostPresenter.detachView();
        super.onDestroy();
    }
}
