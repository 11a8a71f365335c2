/*
 * Process-wide singleton that queues DialogController instances and shows one at a time. enqueue
 * adds a dialog to pending and starts it if nothing is current. showDialog attaches a dismiss
 * listener that removes the dialog from pending and, if it is the current one, moves on through
 * showNext. showNext picks the first pending entry whose priority matches the manager's priority
 * field or is null.
 */
package com.melnovio.speedwifilibrary.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {
    public interface DialogPriority {
    }

    private static class PendingDialog {
        private Context context;
        private DialogPriority priority;
        private DialogController dialog;

        PendingDialog(Context context, DialogPriority priority, DialogController dialog) {
            this.context = context;
            this.priority = priority;
            this.dialog = dialog;
        }
    }

    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static DialogManager instance = new DialogManager();
    private DialogPriority priority;
    private PendingDialog current;
    private List<PendingDialog> pending = new ArrayList<>();
    /**
     * While false, showNext returns at once and the queue stops advancing.
     */
    private boolean queueEnabled = true;

    public static DialogManager getInstance() {
        return instance;
    }

    private void showDialog(PendingDialog d) {
        current = d;
        current.dialog.show(current.context);
        current.dialog.setDismissListener(new DialogController.DismissListener() {
            public void onDismiss(DialogController controller) {
                // Breaking right after the remove ends the iteration, so the for-each never
                // continues over the changed list.
                for (PendingDialog pendingDialog : pending) {
                    if (pendingDialog.dialog.equals(controller)) {
                        pending.remove(pendingDialog);
                        break;
                    }
                }

                // Only the current dialog's dismissal advances the queue. A dismissed dialog that
                // was still waiting is just dropped.
                if (current != null && controller.equals(current.dialog)) {
                    if (current.dialog.isShowing()) {
                        current.dialog.dismiss();
                    }
                    showNext();
                }
            }
        });
    }

    private void showNext() {
        if (!queueEnabled) return;

        current = null;
        // shows the first pending dialog that matches the current priority or has none
        for (PendingDialog i : pending) {
            // Priorities are compared by reference. An entry with a null priority is shown
            // whatever the manager's priority is.
            if (i.priority == priority || i.priority == null) {
                pending.remove(i);
                showDialog(i);
                break;
            }
        }
    }

    public void enqueue(Context context, DialogPriority priority, DialogController dialog) {
        pending.add(new PendingDialog(context, priority, dialog));
        // A null current means nothing is on screen, so the new entry can start at once when it is
        // eligible.
        if (current == null) showNext();
    }
}
