package app.ui.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.ads2.AdHelper;
import common.junk.AppStats;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.MemoryScanListener;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.boost.DoBoostActivity;
import com.zaltano.clean.ui.featureguide.feature.IntFeatureGuideActivity;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.utils.MemoryFormatter;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.text.SimpleDateFormat;

public class ScanGuideManager {
    private static ScanGuideManager instance = null;
    private static final String lastShownKey = StringDecoder.decode("");
    private static final String dateKey;
    private static final String countKey;
    private static final String flagKey;
    public boolean guideShown = false;
    public boolean secondGuideShown = false;
    public boolean dialogShown = false;

    static {
        StringDecoder.decode("");
        dateKey = StringDecoder.decode("");
        countKey = StringDecoder.decode("");
        flagKey = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void updateCounter(Activity activity, TextView tv) {
        if (activity != null && !activity.isFinishing() && tv != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    int count = ((Integer) tv.getTag()).intValue() + 1;
                    tv.setTag(Integer.valueOf(count));
                    tv.setText(activity.getString(R.string.sb, Integer.valueOf(count)));
                }
            });
        }
    }

    private String currentDate() {
        return new SimpleDateFormat(StringDecoder.decode("")).format(Long.valueOf(System.currentTimeMillis()));
    }

    public static ScanGuideManager getInstance() {
        if (instance == null) {
            instance = new ScanGuideManager();
        }
        return instance;
    }

    private void showAdGuideDialog(final Context context, final ViewGroup viewGroup, final AlertDialog alertDialog) {
        try {
            AdHelper.loadAd(context, null, StringDecoder.decode(""), 4, new AdHelper.AdCallback() {
                @Override
                public void onLoaded() {
                    // Only show the ad while the dialog is still visible
                    Dialog dialog = alertDialog;
                    if (dialog != null && dialog.isShowing() && viewGroup != null) {
                        AdHelper.showAd(context, viewGroup, StringDecoder.decode(""));
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void showGuideDialog(final FragmentActivity fragmentActivity, final int type) {
        if (!PackageUtils.isActivityGone(fragmentActivity)) {
            View dialogView = LayoutInflater.from(fragmentActivity).inflate(R.layout.df, null, false);
            ImageView iconView = (ImageView) dialogView.findViewById(R.id.n9);
            ImageView closeView = (ImageView) dialogView.findViewById(R.id.n7);
            TextView messageView = (TextView) dialogView.findViewById(R.id.a0r);
            TextView descriptionView = (TextView) dialogView.findViewById(R.id.hp);
            TextView actionView = (TextView) dialogView.findViewById(R.id.eq);
            TextView cancelView = (TextView) dialogView.findViewById(com.tradplus.crosspro.R.id.btn_cancel);
            LinearLayout adContainer = (LinearLayout) dialogView.findViewById(R.id.o7);
            if (type == 0) {
                iconView.setImageDrawable(fragmentActivity.getResources().getDrawable(R.drawable.lj));
                messageView.setText(R.string.s_);
                descriptionView.setText(R.string.s7);
                actionView.setText(R.string.s9);
                if (AppStats.getInstance(fragmentActivity).hasJunkSize()) {
                    String[] formatSizeParts = MemoryFormatter.formatSizeParts(AppStats.getInstance(fragmentActivity).getJunkSize());
                    messageView.setText(fragmentActivity.getString(R.string.s_, new Object[]{formatSizeParts[0] + formatSizeParts[1]}));
                } else {
                    messageView.setText(fragmentActivity.getString(R.string.sa));
                }
            } else if (type == 1) {
                iconView.setImageDrawable(fragmentActivity.getResources().getDrawable(R.drawable.li));
                messageView.setText(fragmentActivity.getString(R.string.sb, new Object[]{Integer.valueOf(0)}));
                descriptionView.setText(R.string.sx);
                actionView.setText(R.string.s6);
                MemoryManager.instance.setScanListener(new MemoryScanListener() {
                    @Override
                    public void onAppScanStart() {
                        if (messageView != null) {
                            messageView.setTag(Integer.valueOf(-1));
                            ScanGuideManager.this.updateCounter(fragmentActivity, messageView);
                        }
                    }

                    @Override
                    public void onAppScanning(RunningAppInfo runningAppInfo) {
                        ScanGuideManager.this.updateCounter(fragmentActivity, messageView);
                    }

                    @Override
                    public void onAppScanFinished() {
                    }
                });
                MemoryManager.instance.startScan();
            }
            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Swallow the back key so the dialog cannot be dismissed with it
                    return keyCode == 4 && keyEvent.getRepeatCount() == 0;
                }
            };
            AlertDialog dialog = new AlertDialog.Builder(fragmentActivity).setView(dialogView).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setOnKeyListener(onKeyListener);
            dialog.setCanceledOnTouchOutside(false);
            if (!fragmentActivity.isFinishing()) {
                dialog.show();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = (int) (((float) fragmentActivity.getResources().getDisplayMetrics().widthPixels) * 0.8f);
                dialog.getWindow().setAttributes(attributes);
            }
            this.dialogShown = true;
            actionView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if (type == 0) {
                        intent = new Intent(fragmentActivity, CleanJunkActivity.class);
                    } else if (type == 1) {
                        intent = new Intent(fragmentActivity, DoBoostActivity.class);
                    }
                    fragmentActivity.startActivity(intent);
                    dialog.dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    fragmentActivity.finish();
                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            showAdGuideDialog(fragmentActivity, adContainer, dialog);
        }
    }

    public boolean canShowDialog() {
        if (this.guideShown && this.secondGuideShown) {
            this.guideShown = false;
            this.secondGuideShown = false;
        }
        return !this.dialogShown;
    }

    public boolean shouldShowGuideOnLaunch() {
        boolean shouldShow = false;
        int count = PrefsHelper.getInstance().getInt(countKey);
        if (!currentDate().equals(PrefsHelper.getInstance().getString(dateKey))) {
            if (count == 0) {
                PrefsHelper.getInstance().putString(dateKey, currentDate());
            } else if (count < 4) {
                PrefsHelper.getInstance().putInt(countKey, count + 1);
                shouldShow = true;
            }
            return shouldShow;
        } else if (count != 0 || PrefsHelper.getInstance().getBoolean(flagKey)) {
            return false;
        } else {
            PrefsHelper.getInstance().putBoolean(flagKey, true);
            PrefsHelper.getInstance().putInt(countKey, count + 1);
            return true;
        }
    }

    public void showGuide(FragmentActivity fragmentActivity) {
        if (!this.guideShown) {
            showGuideDialog(fragmentActivity, 0);
        } else if (!this.secondGuideShown) {
            showGuideDialog(fragmentActivity, 1);
        }
        PrefsHelper.getInstance().putString(lastShownKey, currentDate());
    }

    public void showAppLockGuide(Context context) {
        context.startActivity(IntFeatureGuideActivity.showAppLockGuideActivity(context));
        PrefsHelper.getInstance().putString(dateKey, currentDate());
    }
}
