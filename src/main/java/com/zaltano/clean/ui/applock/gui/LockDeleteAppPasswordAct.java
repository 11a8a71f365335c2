package com.zaltano.clean.ui.applock.gui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import app.applock.LockInfoManager;

import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PatternLockStore;
import com.phone.optimizer.tool.cleaner.R;

/** Pattern check for one locked app: the right pattern opens that app for now. */
public class LockDeleteAppPasswordAct extends _BackBaseActivity {
    public static final String EXTRA_PACKAGE = "package_name";

    private LockPatternView patternView;

    /** The unlock view's pager: the page under the pattern and the page swiped in beside it. */
    public static class AdPageAdapter extends PagerAdapter {
        private final Context context;

        public AdPageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new FrameLayout(context);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_lock_pattern);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setTitle(R.string.kv);
        String pkg = getIntent().getStringExtra(EXTRA_PACKAGE);
        ((TextView) findViewById(R.id.h7_lock_hint)).setText(R.string.h7_pattern_enter);
        PatternLockStore store = new PatternLockStore(this);
        patternView = findViewById(R.id.h7_lock_pattern);
        patternView.setGesturePatternItemInside(R.drawable.d2);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.cy);
        patternView.setGesturePatternSelected(R.drawable.d3);
        patternView.setGesturePatternSelectedWrong(R.drawable.d1);
        PatternCallbackAdapter callback = new PatternCallbackAdapter(patternView);
        callback.setPatternListener(pattern -> {
            if (store.checkPattern(pattern)) {
                patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                LockInfoManager.getInstance().markUnlocked(pkg);
                setResult(RESULT_OK);
                finish();
            } else {
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                patternView.postDelayed(patternView::clearPattern, 200L);
            }
        });
        patternView.setOnPatternListener(callback);
    }
}
