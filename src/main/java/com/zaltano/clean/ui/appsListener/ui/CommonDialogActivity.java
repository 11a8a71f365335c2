package com.zaltano.clean.ui.appsListener.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.log.Logger;
import app.analytics.AnalyticsHelper;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.ActivityUtils;

public class CommonDialogActivity extends _BackBaseActivity {
    private static final String TAG = StringDecoder.decode("");

    public static final String EXTRA_APP_NAME = StringDecoder.decode("");

    public static final String EXTRA_DIALOG_TYPE = StringDecoder.decode("");
    public static final String DIALOG_TYPE_INSTALL = StringDecoder.decode("");
    public static final String DIALOG_TYPE_UNINSTALL = StringDecoder.decode("").isEmpty()
            ? null : StringDecoder.decode("");

    String mDialogType;
    String mInstallAppName;
    DialogFragment mDialog;

    private void showAppInstallDialog() {
        if (!ActivityUtils.isActivityAlive(this)) {
            try {
                AnalyticsHelper.trackEventByName(CommonDialogActivity.this, StringDecoder.decode(""));
                FragmentManager manager = getSupportFragmentManager();
                mDialog = AppInstallDialog.newInstance(mInstallAppName);
                mDialog.show(manager, StringDecoder.decode(""));
            } catch (Exception e) {
            }
        }
    }

    private void showAppUnInstallDialog() {
        if (!ActivityUtils.isActivityAlive(this)) {
            try {
                AnalyticsHelper.trackEventByName(CommonDialogActivity.this, StringDecoder.decode(""));
                FragmentManager manager = getSupportFragmentManager();
                mDialog = AppUnInstallDialog.newInstance(mInstallAppName);
                mDialog.show(manager, StringDecoder.decode(""));
            } catch (Exception e) {
                Logger.log(TAG, StringDecoder.decode("") + e.toString());
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mDialogType = intent.getStringExtra(EXTRA_DIALOG_TYPE);
            if (intent.hasExtra(EXTRA_APP_NAME)) {
                mInstallAppName = intent.getStringExtra(EXTRA_APP_NAME);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!ActivityUtils.isActivityAlive(this)) {
            if (DIALOG_TYPE_INSTALL.equals(mDialogType)) {
                showAppInstallDialog();
            } else if (DIALOG_TYPE_UNINSTALL.equals(mDialogType)) {
                showAppUnInstallDialog();
            }
        }
    }
}
