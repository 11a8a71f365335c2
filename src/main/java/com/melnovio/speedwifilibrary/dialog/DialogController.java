/*
 * Contract that BaseDialog implements and DialogManager drives, with button kinds and callbacks
 * that receive the controller they came from.
 */
package com.melnovio.speedwifilibrary.dialog;

import android.content.Context;

public interface DialogController {
    public enum ButtonType {
        Positive,
        Negative,
        Neutral
    }

    interface CancelListener {
        void onCancel(DialogController dialogController);
    }

    interface DismissListener {
        void onDismiss(DialogController dialogController);
    }

    void dismiss();

    boolean isShowing();

    void setDismissListener(DismissListener dismissListener);

    void show(Context context);
}
