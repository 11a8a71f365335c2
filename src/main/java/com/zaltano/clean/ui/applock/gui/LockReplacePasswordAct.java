package com.zaltano.clean.ui.applock.gui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PatternLockStore;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

/** Sets a new pattern in place of the old one (reached after the forgotten-pattern checks or from the settings). */
public class LockReplacePasswordAct extends _BackBaseActivity {
    private LockPatternView patternView;
    private TextView hint;
    private final PatternSetup setup = new PatternSetup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_lock_pattern);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.kv);
        hint = findViewById(R.id.h7_lock_hint);
        hint.setText(R.string.h7_pattern_draw);
        patternView = findViewById(R.id.h7_lock_pattern);
        patternView.setGesturePatternItemInside(R.drawable.d2);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.cy);
        patternView.setGesturePatternSelected(R.drawable.d3);
        patternView.setGesturePatternSelectedWrong(R.drawable.d1);
        PatternCallbackAdapter callback = new PatternCallbackAdapter(patternView);
        callback.setPatternListener(this::onPatternDrawn);
        patternView.setOnPatternListener(callback);
        patternView.setTactileFeedbackEnabled(true);
    }

    private void onPatternDrawn(List<LockPatternView.PatternCell> pattern) {
        int step = setup.onPattern(pattern);
        if (step == PatternSetup.DONE) {
            new PatternLockStore(this).savePattern(setup.getPattern());
            PrefsHelper.getInstance().putBoolean(LockMasterAct.KEY_PATTERN_SET, true);
            finish();
            return;
        }
        if (step != PatternSetup.CONFIRM) patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        hint.setText(step == PatternSetup.TOO_SHORT ? R.string.h7_pattern_too_short
                : step == PatternSetup.MISMATCH ? R.string.h7_pattern_mismatch : R.string.h7_pattern_confirm);
        patternView.postDelayed(patternView::clearPattern, 500L);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
