package com.zaltano.clean.ui.featureguide.feature;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;
import com.zaltano.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockMasterAct;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.featureguide.feature.adapter.ApplockAdapter;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import app.applock.LockInfoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IntFeatureGuideActivity extends _BackBaseActivity {
    private static final String TAG = IntFeatureGuideActivity.class.getSimpleName();
    private static final int COLUMNS = 5;

    @BindView(R.id.a17) TextView tvSubTitle;
    @BindView(R.id.t7) RecyclerView rlApps;
    @BindView(R.id.ly) LottieAnimationView laContent;
    @BindView(R.id.a18) TextView tvSure;
    @BindView(R.id.a1_) TextView tvTitle;

    public final static String GUIDE_MODE = StringDecoder.decode("");

    public static final int GUIDE_APPLOCK_MODE = 0;

    private int mGuideMode;

    private ApplockAdapter applockAdapter;

    private void initData() {
        Intent intent = getIntent();

        if (null != intent) {
            mGuideMode = intent.getIntExtra(GUIDE_MODE, GUIDE_APPLOCK_MODE);
        }

        if (mGuideMode == GUIDE_APPLOCK_MODE) {
            getAppsData();
            AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
        }
    }

    private void initView() {
        setContentView(R.layout.a5);
        ButterKnife.bind(this);

        applockAdapter = new ApplockAdapter(this, new ArrayList<>());

        rlApps.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        rlApps.setAdapter(applockAdapter);
    }

    public static Intent showAppLockGuideActivity(Context context) {
        Intent intent = new Intent(context, IntFeatureGuideActivity.class);
        intent.putExtra(GUIDE_MODE, GUIDE_APPLOCK_MODE);
        return intent;
    }

    public void getAppsData() {
        List<ApplicationInfo> data = new ArrayList<>();
        PackageManager pm = getPackageManager();
        List<CommLockInfo> models = LockInfoManager.getInstance().getAllLockInfos();

        int lockNum = 0;
        for (Iterator<CommLockInfo> it = models.iterator(); it.hasNext(); ) {
            CommLockInfo info = it.next();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(info.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                if (null == appInfo || null == pm.getApplicationIcon(appInfo)) {
                    it.remove();
                } else {
                    info.setAppInfo(appInfo);
                    if (info.isLocked()) {
                        if (lockNum < COLUMNS - 1) {
                            data.add(info.getAppInfo());
                        }
                        lockNum++;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                it.remove();
            }
        }

        //最多展示4个已加锁应用的图标，末尾追加一个空项
        laContent.setImageDrawable(getResources().getDrawable(R.drawable.en));

        tvSubTitle.setText(getString(R.string.r9, lockNum));
        data.add(null);
        if (null != applockAdapter) {
            applockAdapter.updateData(data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.a18)
    public void onCleanClick(View view) {
        if (mGuideMode == (GUIDE_APPLOCK_MODE)) {
            AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));

            Intent intent = null;
            if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true)) {
                intent = new Intent(this, LockMasterAct.class);
            } else {
                intent = new Intent(this, LockDeleteSelfPasswordAct.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            startActivity(intent);
        }

        overridePendingTransition(R.anim.a7, android.R.anim.fade_out);
        finish();
    }

    @OnClick(R.id.g3)
    public void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }
}
