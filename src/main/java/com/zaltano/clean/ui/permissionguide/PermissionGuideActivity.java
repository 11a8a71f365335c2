package com.zaltano.clean.ui.permissionguide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsHelper;

import app.log.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.permissionguide.PermissionGuideInfo;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PermissionGuideActivity extends _BackBaseActivity implements
        PermissionGuideDialog.PermissionGuideListener {
    private static final String TAG = PermissionGuideActivity.class.getSimpleName();
    private static final int REQUEST_NOTIF_ACCESS_SETTINGS = 2;
    private static final int REQUEST_USAGE_ACCESS_SETTINGS = 1;

    @BindView(R.id.a1y)
    TextView tv_topMsg1;
    @BindView(R.id.a1z)
    TextView tv_topMsg2;
    @BindView(R.id.a1f)
    TextView tv_bottomMsg1;
    @BindView(R.id.a1g)
    TextView tv_bottomMsg2;
    @BindView(R.id.ni)
    ImageView iv_top;
    @BindView(R.id.nc)
    ImageView iv_center;

    private PermissionGuideDialog mDialog;
    private PermissionGuideInfo mGuideInfo;
    private Disposable mDis;
    private Disposable mGuideWinDis;

    private void initData() {
        mGuideInfo = getIntent().getParcelableExtra(StringDecoder.decode(""));
        if (mGuideInfo != null) {
            AnalyticsHelper.reportPermissionGuideShow(this, mGuideInfo);
        }
    }

    private void initPageModeView() {
        setTheme(com.tapjoy.sdk.R.style.AppTheme);
        setContentView(R.layout.am);
        ButterKnife.bind(this);

        switch (mGuideInfo.b) {
            case 0:
                tv_topMsg1.setText(R.string.nl);
                tv_topMsg2.setText(R.string.nm);
                iv_top.setImageResource(R.mipmap.bo);
                iv_center.setImageResource(R.mipmap.bj);
                tv_bottomMsg1.setText(R.string.ng);
                tv_bottomMsg2.setText(R.string.nk);
                break;
            case 1:
                tv_topMsg1.setText(R.string.mz);
                tv_topMsg2.setText(R.string.n0);
                iv_top.setImageResource(R.mipmap.bk);
                iv_center.setImageResource(R.mipmap.bf);
                tv_bottomMsg1.setText(R.string.mx);
                tv_bottomMsg2.setText(R.string.my);
                break;
            case 2:
                tv_topMsg1.setText(R.string.ni);
                tv_topMsg2.setText(R.string.nj);
                iv_top.setImageResource(R.mipmap.bn);
                iv_center.setImageResource(R.mipmap.bj);
                tv_bottomMsg1.setText(R.string.nf);
                tv_bottomMsg2.setText(R.string.nh);
                break;
            case 3:
                tv_topMsg1.setText(R.string.n3);
                tv_topMsg2.setText(R.string.n4);
                iv_top.setImageResource(R.mipmap.bl);
                iv_center.setImageResource(R.mipmap.bh);
                tv_bottomMsg1.setText(R.string.nf);
                tv_bottomMsg2.setText(R.string.n2);
                break;
            case 4:
                tv_topMsg1.setText(R.string.mv);
                tv_topMsg2.setText(R.string.mw);
                iv_top.setImageResource(R.mipmap.bm);
                iv_center.setImageResource(R.mipmap.bi);
                tv_bottomMsg1.setText(R.string.nf);
                tv_bottomMsg2.setText(R.string.n5);
                break;
        }
    }

    private void initPopupModeView() {
        showPermissionGuideDialog();
    }

    private void initView() {
        if (mGuideInfo != null) {
            // mode 1 shows the full-page guide, any other mode the popup dialog
            if (mGuideInfo.c == 1) {
                initPageModeView();
            } else {
                initPopupModeView();
            }
        } else {
            Logger.logWarning(TAG, StringDecoder.decode(""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_NOTIF_ACCESS_SETTINGS:
                NotificationAccessUtils.isNotificationListenerEnabled(this);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick(com.tradplus.crosspro.R.id.btn_cancel)
    public void onCancelClicked(View view) {
        overridePendingTransition(R.anim.a7, android.R.anim.fade_out);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDialogEnableClick(View view) {
        onEnableClick(view);
    }

    @Override
    public void onDismiss() {
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick(R.id.eu)
    public void onEnableClick(View view) {
        final Intent intent;
        String windowTip = "";
        AnalyticsHelper.reportPermissionGuideDefault(this, mGuideInfo);
        switch (mGuideInfo.a) {
            case 0:
                startActivityForResult(new Intent(com.zaltano.clean.StringDecoder.decode("")), REQUEST_NOTIF_ACCESS_SETTINGS);
                windowTip = getString(R.string.lo, getString(org.litepal.R.string.app_name));
                break;
            case 1:
                intent = new Intent(StringDecoder.decode(""));
                if (!NotificationAccessUtils.hasExportedActivity(this, intent)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage(R.string.n1)
                            .setPositiveButton(com.tapjoy.sdk.R.string.ok, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    alertDialog.show();
                    return;
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        intent.setData(Uri.parse(StringDecoder.decode("") + getPackageName()));
                    }
                    if (!NotificationAccessUtils.hasExportedActivity(this, intent)) {
                        intent.setData(null);
                    }
                    startActivityForResult(intent, REQUEST_USAGE_ACCESS_SETTINGS);
                    windowTip = getString(R.string.b4, getString(org.litepal.R.string.app_name));
                }
                break;
        }
        Intent windowIntent = new Intent(this, AppUsgGuideWindowActivity.class);
        windowIntent.putExtra(StringDecoder.decode(""), windowTip);
        mGuideWinDis = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!PackageUtils.isActivityGone(PermissionGuideActivity.this)) {
                        startActivity(windowIntent);
                        overridePendingTransition(R.anim.a8, 0);
                    }

                    mGuideWinDis.dispose();
                });

        // poll until the permission is granted, then bring this activity back
        mDis = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    if (isPermissionGranted()) {
                        if (!PackageUtils.isActivityGone(PermissionGuideActivity.this)) {
                            Intent goSuccess = new Intent(PermissionGuideActivity.this, PermissionGuideActivity.class);
                            startActivity(goSuccess);
                            AnalyticsHelper.reportPermissionGuideStart(PermissionGuideActivity.this, mGuideInfo);
                        }
                        mDis.dispose();
                    }
                });
    }

    private boolean isPermissionGranted() {
        boolean permissionGranted = false;
        if (!PackageUtils.isActivityGone(this)) {
            if (mGuideInfo.a == 0) {
                permissionGranted = NotificationAccessUtils.isNotificationListenerEnabled(getBaseContext());
            } else if (mGuideInfo.a == 1) {
                permissionGranted = NotificationAccessUtils.isUsageAccessGranted(getBaseContext());
            }
        }
        return permissionGranted;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logDebug(TAG, StringDecoder.decode(""));

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logDebug(TAG, StringDecoder.decode(""));
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
        if (mGuideWinDis != null && !mGuideWinDis.isDisposed()) {
            mGuideWinDis.dispose();
        }
    }

    private void showPermissionGuideDialog() {
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            mDialog = PermissionGuideDialog.newInstance(mGuideInfo);
            mDialog.setListener(PermissionGuideActivity.this);
            mDialog.setCancelable(false);
            mDialog.show(fm, StringDecoder.decode(""));
        }
    }
}
