package app.boost.result;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import app.boost.contract.BoostPresenter;
import app.boost.contract.BoostView;
import app.log.Logger;
import app.prefs.AppPrefs;
import com.zaltano.clean.data.memorymodel.BoostListener;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.MemoryScanListener;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.boost.AppInfoCache;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.ui.cool.CoolFragment;
import com.zaltano.clean.ui.cool.CoolManager;
import com.zaltano.clean.utils.TemperatureFormatter;
import com.phone.optimizer.tool.cleaner.R;

import static com.zaltano.clean.StringDecoder.decode;

public class CleanResultPresenter implements BoostPresenter, BoostListener, MemoryScanListener {
    private static final String TAG = decode("");

    private BoostView view;
    public float currentMemory;
    public float initialMemory;
    private Handler handler;

    private String buildMemoryText(Context context) {
        if (context == null)
            return null;
        currentMemory = CoolManager.getInstance().getAverageTemp();
        float per = initialMemory - currentMemory;

        TextAppearanceSpan trim = new TextAppearanceSpan(context, R.style.fd);
        TextAppearanceSpan trim1 = new TextAppearanceSpan(context, R.style.fe);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (per > 0) {
            int start = builder.length();
            builder.append(context.getString(R.string.fv));
            builder.setSpan(trim, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start1 = builder.length();
            builder.append(TemperatureFormatter.formatTemperature(context, per, true));
            builder.setSpan(trim1, start1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            int start = builder.length();
            builder.append(context.getString(R.string.f4));
            builder.setSpan(trim, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder.toString();
    }

    @Override
    public void attachView(BoostView boostView) {
        this.view = boostView;
        this.handler = new Handler(Looper.getMainLooper());
        MemoryManager.instance.setScanListener(this);
        MemoryManager.instance.setBoostListener(this);

        MemoryManager.instance.startScan();
        AppInfoCache.getInstance().clear();
        this.initialMemory = CoolManager.getInstance().getAverageTemp();
    }

    @Override
    public void start(Context context) {
        Logger.debug(TAG, decode(""));
        MemoryManager.instance.startBoost(AppInfoCache.getInstance().getRunningApps());
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onAppScanFinished() {
        if (this.view != null) {
            this.view.onAppScanFinished();
        }
    }

    @Override
    public void onAppScanStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onAppScanStart();
                }
            }
        });
    }

    @Override
    public void onAppScanning(RunningAppInfo runningAppInfo) {
        AppInfoCache.getInstance().addApp(runningAppInfo);
    }

    @Override
    public void onBoostFinished() {

        Logger.debug(TAG, decode(""));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onBoostFinished();
                }
            }
        });

    }

    @Override
    public void onBoostInProgress(int progress, int max) {
        Logger.debug(TAG, decode(""));
    }

    @Override
    public void onBoostProgress(int progress, int max) {

    }

    @Override
    public void onBoostStart() {
        Logger.debug(TAG, decode(""));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onBoostStart();
                }
            }
        });
    }

    public void openResultPage(Context context) {
        if (context == null) {
            return;
        }
        AppPrefs.getInstance().setTimeQ();
        Intent screenMain = new Intent(context, DoneResultActivity.class);
        screenMain.putExtra(decode(""), 2);
        if (view != null) {
            screenMain.putExtra(decode(""), ((CoolFragment) view).isNotifAlert());
            screenMain.putExtra(decode(""), buildMemoryText(context));
        } else {
            screenMain.putExtra(decode(""), context.getString(R.string.f4));
        }
        context.startActivity(screenMain);
    }
}
