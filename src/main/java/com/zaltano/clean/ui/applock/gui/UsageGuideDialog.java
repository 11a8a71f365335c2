package com.zaltano.clean.ui.applock.gui;

import android.animation.AnimatorSet;
import android.content.Context;

import com.phone.optimizer.tool.cleaner.R;

/** Asks to grant usage access; the answer goes to the result listener (true: go to the setting). */
public class UsageGuideDialog extends AnimatedDialog {
    public interface ResultListener {
        void onResult(boolean flag);
    }

    private ResultListener resultListener;

    public UsageGuideDialog(Context context) {
        super(context);
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h7_dialog_usage_guide;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.h7_dialog_ok).setOnClickListener(v -> answer(true));
        findViewById(R.id.h7_dialog_cancel).setOnClickListener(v -> answer(false));
        setOnCancelListener(d -> {
            if (resultListener != null) resultListener.onResult(false);
        });
    }

    private void answer(boolean flag) {
        dismiss();
        if (resultListener != null) resultListener.onResult(flag);
    }

    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet createHideAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 0.85f;
    }
}
