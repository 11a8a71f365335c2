package com.zaltano.clean.ui.applock.gui;

import java.util.List;

public class PatternCallbackAdapter implements LockPatternView.OnPatternListener {
    private LockPatternView patternView;

    public PatternCallbackAdapter(LockPatternView patternView) {
        this.patternView = patternView;
    }

    private Runnable clearPatternTask = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void onPatternCleared() {
        patternView.removeCallbacks(clearPatternTask);
        handlePatternClear();
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternStart() {
        patternView.removeCallbacks(clearPatternTask);
    }

    private OnPatternDetectedListener listener;

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (pattern == null) {
            return;
        }

        if (listener != null) {
            listener.onPatternDetected(pattern);
        }
    }

    private void handlePatternClear() {
    }

    public void setPatternListener(OnPatternDetectedListener listener) {
        this.listener = listener;
    }

    public interface OnPatternDetectedListener {
        void onPatternDetected(List<LockPatternView.PatternCell> detectedPcd);
    }
}
