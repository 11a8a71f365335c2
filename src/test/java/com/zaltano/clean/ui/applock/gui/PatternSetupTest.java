package com.zaltano.clean.ui.applock.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternSetupTest {
    private static List<LockPatternView.PatternCell> cells(int... rowColumn) {
        List<LockPatternView.PatternCell> list = new ArrayList<>();
        for (int i = 0; i < rowColumn.length; i += 2) list.add(LockPatternView.PatternCell.of(rowColumn[i], rowColumn[i + 1]));
        return list;
    }

    @Test
    public void aPatternNeedsFourDotsAndTheSameSecondDrawing() {
        PatternSetup setup = new PatternSetup();
        assertEquals(PatternSetup.TOO_SHORT, setup.onPattern(cells(0, 0, 0, 1, 0, 2)));
        assertEquals(PatternSetup.CONFIRM, setup.onPattern(cells(0, 0, 0, 1, 0, 2, 1, 2)));
        assertEquals(PatternSetup.DONE, setup.onPattern(cells(0, 0, 0, 1, 0, 2, 1, 2)));
        assertEquals(cells(0, 0, 0, 1, 0, 2, 1, 2), setup.getPattern());
    }

    @Test
    public void aDifferentSecondDrawingStartsOver() {
        PatternSetup setup = new PatternSetup();
        setup.onPattern(cells(0, 0, 0, 1, 0, 2, 1, 2));
        assertEquals(PatternSetup.MISMATCH, setup.onPattern(cells(2, 0, 2, 1, 2, 2, 1, 2)));
        assertEquals(PatternSetup.TOO_SHORT, setup.onPattern(cells(2, 0)));
        assertEquals(PatternSetup.CONFIRM, setup.onPattern(cells(2, 0, 2, 1, 2, 2, 1, 2)));
    }
}
