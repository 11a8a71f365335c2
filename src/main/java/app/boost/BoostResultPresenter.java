package app.boost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import app.contract.BoostPresenter;
import app.contract.BoostView;
import app.log.Logger;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.BoostListener;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.MemoryScanListener;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.boost.AppInfoCache;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.utils.MemoryFormatter;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Iterator;
import java.util.List;

public class BoostResultPresenter implements BoostPresenter, BoostListener, MemoryScanListener {
    private static final String TAG = StringDecoder.decode("");
    private BoostView view;
    private int releasedKb;
    private Handler handler;
    private boolean registerEvents;

    public BoostResultPresenter(boolean registerEvents) {
        this.registerEvents = registerEvents;
    }

    private void logStart() {
        Logger.log(TAG, StringDecoder.decode(""));
    }

    private String buildResultText(Context context) {
        String str = "";
        long boostedBytes = AppPrefs.getInstance().getLastBoostedBytes();
        if (context != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (boostedBytes > 0) {
                String[] formatSizeParts = MemoryFormatter.formatSizeParts(boostedBytes);
                String string = context.getResources().getString(R.string.cu);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.eu);
                TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.ev);
                TextAppearanceSpan textAppearanceSpan3 = new TextAppearanceSpan(context, R.style.eu);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(string);
                spannableStringBuilder.setSpan(textAppearanceSpan, length, spannableStringBuilder.length(), 17);
                int length2 = spannableStringBuilder.length();
                spannableStringBuilder.append(formatSizeParts[0]);
                spannableStringBuilder.setSpan(textAppearanceSpan2, length2, spannableStringBuilder.length(), 17);
                int length3 = spannableStringBuilder.length();
                spannableStringBuilder.append(" ").append(formatSizeParts[1]);
                spannableStringBuilder.setSpan(textAppearanceSpan3, length3, spannableStringBuilder.length(), 17);
                str = spannableStringBuilder.toString();
            } else {
                TextAppearanceSpan textAppearanceSpan4 = new TextAppearanceSpan(context, R.style.eu);
                spannableStringBuilder.append(context.getResources().getString(R.string.cx));
                spannableStringBuilder.setSpan(textAppearanceSpan4, 0, spannableStringBuilder.length(), 17);
                str = spannableStringBuilder.toString();
            }
        }
        return str;
    }

    @Override
    public void loadAppIcons(Context context) {
        if (context == null) {
            return;
        }
        List runningApps = AppInfoCache.getInstance().getRunningApps();
        Logger.log(TAG, StringDecoder.decode("") + runningApps.toString());
        this.releasedKb = 0;
        PackageManager packageManager = context.getPackageManager();
        if (!runningApps.isEmpty()) {
            Iterator it = runningApps.iterator();
            while (it.hasNext()) {
                RunningAppInfo runningAppInfo = (RunningAppInfo) it.next();
                if (runningAppInfo.checked) {
                    this.releasedKb += runningAppInfo.memoryKb;
                }
                runningAppInfo.icon = runningAppInfo.getAppInfo().loadIcon(packageManager);
            }
        }
        MemoryManager.instance.startBoost(runningApps);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void openResultPage(Context context, boolean z) {
        if (context != null) {
            Intent intent;
            if (z) {
                intent = new Intent(context, DoneResultActivity.class);
                intent.putExtra(StringDecoder.decode(""), 1);
                intent.putExtra(StringDecoder.decode(""), z);
                intent.putExtra(StringDecoder.decode(""), buildResultText(context));
                context.startActivity(intent);
            } else {
                intent = new Intent(context, DoneResultActivity.class);
                intent.putExtra(StringDecoder.decode(""), context.getString(R.string.cx));
                intent.putExtra(StringDecoder.decode(""), 1);
                context.startActivity(intent);
            }
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onAppScanFinished() {
        Logger.log(TAG, StringDecoder.decode(""));
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (BoostResultPresenter.this.view != null) {
                    BoostResultPresenter.this.view.onKillStart();
                }
            }
        });
    }

    @Override
    public void onAppScanStart() {
        Logger.log(TAG, StringDecoder.decode(""));
        logStart();
    }

    @Override
    public void onAppScanning(RunningAppInfo runningAppInfo) {
        Logger.log(TAG, StringDecoder.decode("") + runningAppInfo.toString());
    }

    @Override
    public void onBoostFinished() {
        Logger.log(TAG, StringDecoder.decode(""));
        AppPrefs prefs = AppPrefs.getInstance();
        if (prefs != null) {
            prefs.setTotalBoostedBytes(this.releasedKb * 1024L + prefs.getTotalBoostedBytes());
            prefs.setLastBoostedBytes(this.releasedKb * 1024L);
        }
        this.handler.post(() -> {
            if (BoostResultPresenter.this.view != null) {
                BoostResultPresenter.this.view.onBoostFinished();
            }
        });
    }

    @Override
    public void onBoostInProgress(int i, int i2) {
        Logger.log(TAG, StringDecoder.decode(""));
        if (this.view != null) {
            this.view.onBoostInProgress(i, i2);
        }
    }

    @Override
    public void onBoostProgress(int i, int i2) {
        if (this.view != null) {
            this.view.onBoostProgress(i, i2);
        }
    }

    @Override
    public void onBoostStart() {
        Logger.log(TAG, StringDecoder.decode(""));
        logStart();
    }

    @Override
    public void attachView(BoostView boostView) {
        this.view = boostView;
        this.handler = new Handler(Looper.getMainLooper());
        if (this.registerEvents) {
            MemoryManager.instance.setScanListener(this);
            MemoryManager.instance.startScan();
        }
        MemoryManager.instance.setBoostListener(this);
    }
}
