/*
 * Asks for the password of a Wi-Fi access point and connects with it. The Connect button stays
 * disabled until the input reaches the minimum length, which is 5 characters when the capabilities
 * mark WEP and 8 otherwise. The eye icon switches the text between visible and masked. Connect
 * dismisses the dialog and passes the SSID, BSSID, typed text and capabilities to
 * WifiConnector.connect. EventReporter records the dialog's creation, a connect and a cancel.
 */
package com.melnovio.speedwifilibrary.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.melnovio.speedwifilibrary.R;
import com.melnovio.speedwifilibrary.api.SpeedWiFiAccessPointInfo;
import com.melnovio.speedwifilibrary.api.WifiConnector;

import app.wifi.analytics.EventReporter;

import java.util.Timer;
import java.util.TimerTask;

public class InputPasswordDialog extends BaseDialog implements View.OnClickListener {
    private XEditText passwordField;
    private int minLength = 8;
    private View contentView;
    private String title;
    /**
     * Starts true to match the visible-password input type set at the end of createContentView.
     */
    private boolean passwordVisible = true;
    private SpeedWiFiAccessPointInfo apInfo;

    public InputPasswordDialog(String title, SpeedWiFiAccessPointInfo apInfo, CancelListener cancelListener) {
        super(cancelListener);
        EventReporter.getInstance().reportPasswordDialogShow();
        this.title = title;
        this.apInfo = new SpeedWiFiAccessPointInfo(apInfo);
        // For example, a network whose capabilities WifiConnector reports as WEP accepts a
        // 5-character key, and any other network needs at least 8 characters.
        if (this.apInfo != null && WifiConnector.isWep(this.apInfo.getCapabilities())) {
            minLength = 5;
        } else {
            minLength = 8;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // BaseDialog calls this twice per show, and each call replaces contentView and
        // passwordField, so both refer to the last inflation, which is the one placed in the
        // dialog.
        contentView = inflater.inflate(R.layout.lib_dialog_input_password, parent, false);
        passwordField = (XEditText) contentView.findViewById(R.id.password);
        passwordField.setFocusableInTouchMode(true);
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The dialog is null until it is built, so typing before then changes nothing. For
                // example, with minLength 8, seven characters keep Connect disabled and grey, and
                // the eighth enables it in the brand color.
                if (dialog != null && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                    if (s.length() < minLength) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.lib_dialog_secondary_text_color));
                    } else {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.lib_brand));
                    }
                }
            }
        });

        // The context field is already set by setupBuilder when this runs. At a density of 2.0, 16
        // dp becomes (int) 32.5, which is 32 px.
        final int iconSize = dpToPx(context, 16);
        passwordField.setDrawableRightListener(new XEditText.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View v) {
                // The cursor is saved so it can be put back after the input type changes. If a
                // range is selected, the cursor moves to the end of the text instead.
                int start = passwordField.getSelectionStart();
                if (start != passwordField.getSelectionEnd()) {
                    start = passwordField.getText().length();
                }
                Drawable drawable;
                // The flag still holds the old state. When the text was masked it becomes visible
                // with the eye-on icon, and when it was visible it becomes masked with the plain
                // eye icon.
                if (!passwordVisible) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.lib_ic_view_on);
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.lib_ic_view);
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                passwordField.setSelection(start);
                // setCompoundDrawables needs bounds set on the drawable, or the icon has no size.
                drawable.setBounds(0, 0, iconSize, iconSize);
                passwordField.setCompoundDrawables(null, null, drawable, null);

                passwordVisible = !passwordVisible;
            }
        });

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.lib_ic_view_on);
        drawable.setBounds(0, 0, iconSize, iconSize);
        passwordField.setCompoundDrawables(null, null, drawable, null);
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        return contentView;
    }

    @Override
    protected String getMessage(Context context) {
        return "";
    }

    @Override
    protected String getTitle(Context context) {
        return title;
    }

    @Override
    protected String getButtonText(Context context, ButtonType buttonType) {
        switch (buttonType) {
            case Positive:
                return context.getString(R.string.lib_password_connect);
            case Negative:
                return context.getString(R.string.lib_password_cancel);
        }

        // Neutral gets null, so BaseDialog adds no neutral button.
        return null;
    }

    @Override
    protected void onButtonClick(ButtonType buttonType) {
        if (buttonType == ButtonType.Positive) {
            // dismiss also notifies the cancel listener before the connect event is reported and
            // the connection begins.
            dismiss();
            EventReporter.getInstance().reportPasswordDialogConnect();
            WifiConnector.connect(apInfo.getSSID(),
                    apInfo.getBSSID(), passwordField.getText().toString(), apInfo.getCapabilities(), true);
        } else {
            EventReporter.getInstance().reportPasswordDialogCancel();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDialogShown() {
        // The field starts empty, so Connect begins disabled until onTextChanged sees enough
        // characters.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.lib_dialog_secondary_text_color));
        // The keyboard is requested 200 ms later from a Timer thread, giving the shown window time
        // to take focus.
        new Timer().schedule(new TimerTask() {
            public void run() {
                EditText inputText = (XEditText) contentView.findViewById(R.id.password);
                InputMethodManager inputManager = (InputMethodManager) inputText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputText, 0);
            }
        }, 200);
    }

    public int dpToPx(Context context, float dp) {
        // Without display metrics a density of 3 is assumed, so 16 dp gives 48. With metrics,
        // adding 0.5 before the cast rounds to the nearest pixel.
        boolean hasMetrics = context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null;
        // without display metrics a density of 3 is assumed
        return (int) (hasMetrics ? dp * context.getResources().getDisplayMetrics().density + 0.5f : dp * 3.0f);
    }
}
