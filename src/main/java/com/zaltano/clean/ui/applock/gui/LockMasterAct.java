package com.zaltano.clean.ui.applock.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.LockInfoManager;
import app.work.WorkScheduler;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.adapter.MainAdp;
import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;
import com.zaltano.clean.ui.applock.worker.LockLockMasterWorker;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PatternLockStore;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

/** App lock home: the first time, pick the apps to lock and set a pattern; later, lock or free apps in the list. */
public class LockMasterAct extends _BackBaseActivity {
    public static final String KEY_PATTERN_SET = "applock_pattern_set";

    private MainAdp adapter;
    private RecyclerView list;
    private Button lockButton;
    private TextView hint;
    private LockPatternView patternView;
    private final PatternSetup setup = new PatternSetup();
    private final Runnable clearPattern = () -> patternView.clearPattern();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_lock_master);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.kv);
        LockInfoManager.init(this);
        hint = findViewById(R.id.h7_lock_hint);
        list = findViewById(R.id.h7_lock_list);
        lockButton = findViewById(R.id.h7_lock_button);
        patternView = findViewById(R.id.h7_lock_pattern);
        patternView.setGesturePatternItemInside(R.drawable.d2);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.cy);
        patternView.setGesturePatternSelected(R.drawable.d3);
        patternView.setGesturePatternSelectedWrong(R.drawable.d1);
        PatternCallbackAdapter callback = new PatternCallbackAdapter(patternView);
        callback.setPatternListener(this::onPatternDrawn);
        patternView.setOnPatternListener(callback);
        patternView.setTactileFeedbackEnabled(true);

        adapter = new MainAdp(this);
        adapter.setOnLockChangedListener(info -> updateLockButton());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        lockButton.setOnClickListener(v -> showPatternStep());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (patternView.getVisibility() != View.VISIBLE) showListStep();
    }

    private boolean isPatternSet() {
        return PrefsHelper.getInstance().getBooleanOrDefault(KEY_PATTERN_SET, false);
    }

    private void showListStep() {
        adapter.setLockInfos(LockInfoManager.getInstance().getAllLockInfos());
        list.setVisibility(View.VISIBLE);
        patternView.setVisibility(View.GONE);
        hint.setText(isPatternSet() ? R.string.h7_lock_list_hint : R.string.h7_lock_choose_hint);
        lockButton.setVisibility(isPatternSet() ? View.GONE : View.VISIBLE);
        updateLockButton();
    }

    private void updateLockButton() {
        int locked = 0;
        for (CommLockInfo info : adapter.getLockInfos()) if (info.isLocked()) locked++;
        lockButton.setEnabled(locked > 0);
    }

    private void showPatternStep() {
        list.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
        patternView.setVisibility(View.VISIBLE);
        patternView.clearPattern();
        hint.setText(R.string.h7_pattern_draw);
    }

    private void onPatternDrawn(List<LockPatternView.PatternCell> pattern) {
        switch (setup.onPattern(pattern)) {
            case PatternSetup.TOO_SHORT:
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                hint.setText(R.string.h7_pattern_too_short);
                break;
            case PatternSetup.CONFIRM:
                hint.setText(R.string.h7_pattern_confirm);
                break;
            case PatternSetup.MISMATCH:
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                hint.setText(R.string.h7_pattern_mismatch);
                break;
            default:
                new PatternLockStore(this).savePattern(setup.getPattern());
                onPatternSaved();
                return;
        }
        patternView.postDelayed(clearPattern, 500L);
    }

    private void onPatternSaved() {
        PrefsHelper.getInstance().putBoolean(KEY_PATTERN_SET, true);
        PrefsHelper.getInstance().putBoolean(StringDecoder.decode(""), true);
        WorkScheduler.scheduleDefault(LockLockMasterWorker.class);
        showListStep();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.h7_lock_master, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.h7_menu_search) {
            AppLockSearchDialog dialog = new AppLockSearchDialog(this);
            dialog.setOnDismissListener(d -> showListStep());
            dialog.show();
            return true;
        }
        if (id == R.id.h7_menu_settings) {
            startActivity(new Intent(this, LockSettingAct.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
