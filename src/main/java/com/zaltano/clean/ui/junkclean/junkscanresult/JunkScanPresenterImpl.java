package com.zaltano.clean.ui.junkclean.junkscanresult;

import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsHelper;
import common.junk.AppStats;
import io.reactivex.disposables.CompositeDisposable;
import app.prefs.AppPrefs;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.ui.junkclean.item.MultiCheckJunkScanResultItem;
import com.zaltano.clean.utils.MemoryFormatter;
import com.phone.optimizer.tool.cleaner.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class JunkScanPresenterImpl implements JunkScanPresenter {
    private static final String TAG = "i";
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private CountDownLatch mCleanLatch;

    private List<MultiCheckJunkScanResultItem> mJunkItems;
    private JunkScanView mView;

    private Context mContext;

    public JunkScanPresenterImpl(Context context) {
        this.mContext = context;

        mCleanLatch = new CountDownLatch(1);
        loadJunkItems();
    }

    private void loadJunkItems() {
        mJunkItems = new LinkedList<>();

        List<JunkItem> cacheItems = new ArrayList<>(AppStats.getInstance(mContext).getCacheItems());
        if (cacheItems.size() > 0) {
            mJunkItems.add(new MultiCheckJunkScanResultItem(mContext.getString(R.string.dt), cacheItems));
        }

        List<JunkItem> uninstalledItems = new ArrayList<>(AppStats.getInstance(mContext).getUninstalledItems());
        if (uninstalledItems.size() > 0) {
            mJunkItems.add(new MultiCheckJunkScanResultItem(mContext.getString(R.string.o6), uninstalledItems));
        }

        List<JunkItem> largeFiles = new ArrayList<>(AppStats.getInstance(mContext).getLargeFiles());
        if (largeFiles.size() > 0) {
            mJunkItems.add(new MultiCheckJunkScanResultItem(mContext.getString(R.string.az), largeFiles));
        }

        List<JunkItem> uselessApkFiles = new ArrayList<>(AppStats.getInstance(mContext).getUselessApkFiles());
        if (uselessApkFiles.size() > 0) {
            mJunkItems.add(new MultiCheckJunkScanResultItem(mContext.getString(R.string.bt), uselessApkFiles));
        }

        List<JunkItem> residualFiles = new ArrayList<>(AppStats.getInstance(mContext).getResidualFiles());
        if (residualFiles.size() > 0) {
            mJunkItems.add(new MultiCheckJunkScanResultItem(mContext.getString(R.string.tx), residualFiles));
        }

        List<JunkItem> otherFiles = new ArrayList<>(AppStats.getInstance(mContext).getOtherFiles());
        if (otherFiles.size() > 0) {
            mJunkItems.add(new MultiCheckJunkScanResultItem(mContext.getString(R.string.u4), otherFiles));
        }
    }

    @Override
    public void attachView(JunkScanView mvpView) {
        mView = mvpView;
    }

    @Override
    public void detachView() {
        mDisposables.dispose();
        mView = null;
    }

    @Override
    public void startClean() {
        AppPrefs.getInstance().setTimeD();
        mView.disableCleanBtn();

        AnalyticsHelper.trackPageStart(mContext);
        long recoveredBytes = AppStats.getInstance(mContext).getSelectedSize();
        mView.showCleanAnim(recoveredBytes);

        mDisposables.add(Observable.<String[]>create(data -> {
            // Clean real data.
            AppStats.getInstance(mContext).cleanSelectedJunk();

            String[] sizeStr = MemoryFormatter.formatSizeParts(recoveredBytes);
            AppPrefs.getInstance().setLongL(recoveredBytes + AppPrefs.getInstance().getLongL());
            mCleanLatch.await(3, TimeUnit.SECONDS);

            data.onNext(sizeStr);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        cb -> {
                            navigateToCleanResult(cb);
                        },
                        error -> {
                            Logger.error(TAG, error.getLocalizedMessage());
                            navigateToCleanResult(MemoryFormatter.formatSizeParts(0));
                        }
                )
        );
    }

    @Override
    public void finishCleanWait() {
        mCleanLatch.countDown();
    }

    @Override
    public void onSelectItemChanged() {
        AppStats.getInstance(mContext).recalculateSelectedSize();
        long size = AppStats.getInstance(mContext).getSelectedSize();
        String[] sizeResult = MemoryFormatter.formatSizeParts(size);
        Log.d(TAG, StringDecoder.decode("") + sizeResult[0] + sizeResult[1]);

        if (size > 0) {
            mView.setCleanBtnEnabled(true, sizeResult);
        } else {
            mView.setCleanBtnEnabled(false, sizeResult);
        }

        mView.updateSizeInfo(sizeResult);
    }

    @Override
    public List<MultiCheckJunkScanResultItem> getJunkItems() {
        return mJunkItems;
    }

    // Navigation methods
    public void navigateToCleanResult(String[] sizeCleaned) {
        mView.gotoCleanResult(sizeCleaned);
    }

    @Override
    public void onStart() {

    }
}
