package com.zaltano.clean.ui.applock.gui;

import com.zaltano.clean.utils.PatternLockStore;

import java.util.ArrayList;
import java.util.List;

/** Setting a pattern: draw it (at least four dots), then draw it again; a different second pattern starts over. */
public class PatternSetup {
    public static final int MIN_CELLS = 4;
    public static final int TOO_SHORT = 0, CONFIRM = 1, MISMATCH = 2, DONE = 3;

    private List<LockPatternView.PatternCell> first;

    public int onPattern(List<LockPatternView.PatternCell> pattern) {
        if (first == null) {
            if (pattern.size() < MIN_CELLS) return TOO_SHORT;
            first = new ArrayList<>(pattern);
            return CONFIRM;
        }
        if (PatternLockStore.patternToString(first).equals(PatternLockStore.patternToString(pattern))) return DONE;
        first = null;
        return MISMATCH;
    }

    public List<LockPatternView.PatternCell> getPattern() {
        return first;
    }

    public boolean isConfirming() {
        return first != null;
    }
}
