/*
 * Activity base that can hold back the first back press to show a scanning reminder dialog.
 * onBackPressed shows the dialog only when a config flag is on, the activity's local class name is
 * in a fixed list, the dialog has not yet been shown and scanning is flagged; otherwise it goes
 * back as usual. The dialog's listener calls onBackPressed again, and because the shown flag is
 * already set, that call takes the normal path.
 */
package com.zaltano.clean.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsHelper;
import app.config.AppConfig;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.dialog.ScanningRemindDialog;

import java.util.Arrays;
import java.util.List;

public class _BackBaseActivity extends AppCompatActivity {

    private boolean mScanningRemindDialogShow;

    /**
     * Starts true, so a listed activity that never calls setIsScanning is treated as scanning.
     */
    private boolean mIsScanning = true;

    private List<String> ScanningRemindDialogActList = Arrays.asList(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""));

    private boolean canShowScanningRemindDialog() {
        if (ScanningRemindDialogActList.contains(getLocalClassName())) {
            return true;
        }
        return false;
    }

    private void showScanningRemindDialog() {
        AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
        // Set before the dialog appears, so every later back press in this activity instance skips
        // the dialog.
        mScanningRemindDialogShow = true;
        ScanningRemindDialog dialog = ScanningRemindDialog.Companion.newInstance();
        dialog.setScanningRemindListener(() -> {
            onBackPressed();
        });
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
    }

    @Override
    public void onBackPressed() {
        if (AppConfig.isFlagFiveEnabled()) {
            // This event is recorded on each back press while the flag is on, whether or not the
            // dialog follows.
            AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
            if (canShowScanningRemindDialog()) {
                if (!mScanningRemindDialogShow) {
                    if (mIsScanning) {
                        showScanningRemindDialog();
                        return;
                    }
                }
            }
        }

        super.onBackPressed();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setIsScanning(boolean mIsScanning) {
        this.mIsScanning = mIsScanning;
    }
}
