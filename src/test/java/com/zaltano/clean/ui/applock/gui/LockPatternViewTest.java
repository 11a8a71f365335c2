package com.zaltano.clean.ui.applock.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {
    private LockPatternView view;
    private final List<List<LockPatternView.PatternCell>> detected = new ArrayList<>();

    @Before
    public void setUp() {
        view = new LockPatternView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        PatternCallbackAdapter adapter = new PatternCallbackAdapter(view);
        adapter.setPatternListener(detected::add);
        view.setOnPatternListener(adapter);
    }

    /** Drags through the centres of the given cells (row, column), 100 px a cell. */
    private void drag(int... rowColumn) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < rowColumn.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t + i, action, rowColumn[i + 1] * 100 + 50, rowColumn[i] * 100 + 50, 0));
        }
        int last = rowColumn.length - 2;
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rowColumn[last + 1] * 100 + 50, rowColumn[last] * 100 + 50, 0));
    }

    @Test
    public void drawnCellsReachTheListenerInOrder() {
        drag(0, 0, 0, 1, 1, 1, 2, 2);
        assertEquals(1, detected.size());
        assertEquals("[(0,0), (0,1), (1,1), (2,2)]", detected.get(0).toString());
    }

    @Test
    public void aLineOverAMiddleCellTakesItAndNoCellTwice() {
        drag(0, 0, 2, 2, 1, 1, 0, 2);
        assertEquals("[(0,0), (1,1), (2,2), (1,2), (0,2)]", detected.get(0).toString());
    }

    @Test
    public void aNewTouchStartsANewPattern() {
        drag(0, 0, 0, 1);
        view.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        drag(2, 0, 2, 1);
        assertEquals("[(2,0), (2,1)]", detected.get(1).toString());
        assertEquals(LockPatternView.DisplayMode.Correct, view.getDisplayMode());
        assertTrue(view.getPattern().size() == 2);
    }
}
