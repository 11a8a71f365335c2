/*
 * Builds and shows an AlertDialog from parts that subclasses supply: a title, a message or custom
 * content view, button labels, and a reaction to each button click. show runs setupBuilder, then
 * createDialog, then attaches a show listener that recolors the buttons and calls onDialogShown,
 * and then displays the dialog. After display it replaces the positive button's click handler so
 * that clicks reach onButtonClick. The dialog field is shared by these steps and, once set, makes
 * later show calls do nothing. Cancel and dismiss events from the dialog reach the registered
 * listeners through notifyCancel and notifyDismiss.
 */
package com.melnovio.speedwifilibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnovio.speedwifilibrary.R;

public abstract class BaseDialog implements DialogController {
    /**
     * Null until show builds it. It is never reset, so once it is set every later show call
     * returns at once.
     */
    protected AlertDialog dialog;
    private DismissListener dismissListener;
    protected CancelListener cancelListener;
    protected AlertDialog.Builder builder;

    /**
     * Set by setupBuilder. The show listener and subclasses read resources through it, so it is
     * null before the first show.
     */
    protected Context context;

    private void notifyCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    /**
     * The listener may be null, because notifyCancel checks it before use.
     */
    public BaseDialog(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    protected abstract String getTitle(Context context);

    protected abstract String getMessage(Context context);

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup parent);

    /**
     * Fallback body used by createLayout when createContentView returns null.
     */
    protected View createMessageView(Context context, String message) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextAppearance(context, R.style.LIB_DialogMessageStyle);
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return view;
    }

    protected abstract String getButtonText(Context context, ButtonType buttonType);

    @Override
    public void show(Context context) {
        // Each instance is built and shown only once, and even after dismissal it cannot be shown
        // again.
        if (dialog != null) return;

        try {
            setupBuilder(context);
            createDialog();
            // Registered before show so it runs on the first display, when the buttons exist and
            // can be recolored before the subclass hook runs.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = BaseDialog.this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (button != null)
                        button.setTextColor(BaseDialog.this.context.getResources().getColor(R.color.lib_dialog_secondary_text_color));

                    Button buttonpositive = BaseDialog.this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (buttonpositive != null)
                        buttonpositive.setTextColor(BaseDialog.this.context.getResources().getColor(R.color.lib_brand));

                    Button buttonNeutral = BaseDialog.this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    if (buttonNeutral != null)
                        buttonNeutral.setTextColor(BaseDialog.this.context.getResources().getColor(R.color.lib_brand));
                    onDialogShown();
                }

            });
            dialog.show();
            // Setting the handler after show replaces AlertDialog's own click handling, so a
            // positive click goes only to onButtonClick(Positive) and the dialog stays open unless
            // the subclass dismisses it.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick(ButtonType.Positive);
                }
            });
        } catch (WindowManager.BadTokenException e) {
            // A BadTokenException from showing leaves no usable window, so any dialog that was
            // already built is dismissed.
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        // Reports false before the first show, because no dialog exists yet.
        return dialog != null ? dialog.isShowing() : false;
    }

    protected abstract void onDialogShown();

    @Override
    public void dismiss() {
        // Does nothing before show. Otherwise the cancel listener is told first, and
        // dialog.dismiss then reaches the dismiss listener through the builder's
        // OnDismissListener, so a programmatic dismiss reports both events.
        if (dialog == null) return;

        notifyCancel();
        dialog.dismiss();
    }

    protected void createDialog() {
        // Needs setupBuilder to have run first, since builder is null until then.
        dialog = builder.create();
    }

    /**
     * createLayout calls createContentView again, so a subclass's content is created twice per
     * show and the view placed in the dialog comes from the second call.
     */
    protected void setupBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context, R.style.LIB_DialogStyle);
        LinearLayout dialogContentHolder = (LinearLayout) (LayoutInflater.from(context).inflate(R.layout.lib_dialog_content_holder, null, false));
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = createContentView(inflater, dialogContentHolder);
        // With no content view and an empty message, no view is set, and the dialog shows only its
        // title and buttons.
        if (contentView == null) {
            String message = getMessage(context);
            if (!TextUtils.isEmpty(message)) {
                View holder = inflater.inflate(R.layout.lib_dialog_base_content, dialogContentHolder, false);
                TextView textView = (TextView) (holder.findViewById(R.id.dialog_content));
                textView.setText(message);
                builder.setView(createLayout(context));
            }
        } else {
            builder.setView(createLayout(context));
        }

        String title = getTitle(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // Each button is added only when its text is non-empty. The positive button gets a null
        // listener here because show installs its handler.
        String positiveText = getButtonText(context, ButtonType.Positive);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, null);
        }
        String neutralText = getButtonText(context, ButtonType.Neutral);
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int value) {
                    BaseDialog.this.onButtonClick(ButtonType.Neutral);
                }
            });
        }
        String negativeText = getButtonText(context, ButtonType.Negative);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseDialog.this.onButtonClick(ButtonType.Negative);
                }
            });
        }

        // A cancel by back press or outside touch goes through notifyCancel, the same path that
        // dismiss uses.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                BaseDialog.this.notifyCancel();
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BaseDialog.this.notifyDismiss();
            }
        });
    }

    protected abstract void onButtonClick(ButtonType buttonType);

    /**
     * Inflates a fresh holder and places the content, or a message TextView, into its hold_content
     * frame. The holder is then returned for the builder.
     */
    protected View createLayout(Context context) {
        LinearLayout dialogContentHolder = (LinearLayout) (LayoutInflater.from(context).inflate(R.layout.lib_dialog_content_holder, null, false));
        View contentView = createContentView(LayoutInflater.from(context), dialogContentHolder);
        if (contentView == null) {
            contentView = createMessageView(context, getMessage(context));
        }
        FrameLayout holdLayout = (FrameLayout) (dialogContentHolder.findViewById(R.id.hold_content));
        ViewGroup.LayoutParams params = null;
        try {
            // A view inflated against a parent without being attached already carries that
            // parent's layout params, which are copied so its XML sizes are kept.
            params = contentView.getLayoutParams();
        } catch (Exception e) {
        }
        if (params != null) {
            holdLayout.addView(contentView, new FrameLayout.LayoutParams(params));
        } else {
            // With no params, the content fills the width and wraps its height.
            holdLayout.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return dialogContentHolder;
    }
}
