/*
 * Lists the apps of one risk group, chosen by a position passed in an intent extra, from the
 * shared VirusAppViewModel list. Adapter clicks record which app is about to be handled; when the
 * launched screen returns, onActivityResult updates the adapter and the shared list, drops a group
 * left empty, and sets RESULT_OK so SecurityResultActivity rebuilds its own list.
 */
package com.zaltano.clean.ui.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltano.clean.ui.appmanager.UninstallLauncher;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class SecurityRiskDetailActivity extends ToolBarActivity {
    public static final String EXTRA_CLICK_SECURITY_POSITION =com.zaltano.clean.StringDecoder.decode("");

    private static final String TAG = SecurityRiskDetailActivity.class.getSimpleName();

    @BindView(com.phone.optimizer.tool.cleaner.R.id.ta)
    LinearLayout mRootContainer;

    @BindView(com.phone.optimizer.tool.cleaner.R.id.w9)
    TextView mScanResult;

    @BindView(com.phone.optimizer.tool.cleaner.R.id.a00)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Index into the shared group list; stays 0 when the intent carries no extra.
     */
    private int mClickPos = 0;
    private List<RiskItem> mRiskAppInfoList = new ArrayList<>();
    private SecurityVirusRiskDetailAdapter mSecurityRiskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(com.phone.optimizer.tool.cleaner.R.layout.at);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if (getIntent() != null) {
            mClickPos = getIntent().getIntExtra(EXTRA_CLICK_SECURITY_POSITION, 0);
        }
        // If the LiveData holds no list, no adapter is set and the RecyclerView stays empty.
        List<RiskGroup> riskList = VirusAppViewModel.INSTANCE.getVirusAppInfoListData().getValue();
        if (riskList != null) {
            showRiskList(riskList);
        }
    }

    private void initView() {
        initActionBar(mToolbar, getString(com.phone.optimizer.tool.cleaner.R.string.pv));
        updateLayoutView();
    }

    private void showRiskList(List<RiskGroup> riskList) {
        // Init recycler view
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Reads the group at mClickPos and hands its app list to a new adapter; onActivityResult
        // calls this again, and each call replaces the adapter.
        RiskGroup info = riskList.get(mClickPos);
        mRiskAppInfoList = info.getApps();

        mSecurityRiskAdapter = new SecurityVirusRiskDetailAdapter(this,
                info.getType(), mRiskAppInfoList, ((itemInfo, infoPos) -> {
                    mCurrentUninstallAppInfo = itemInfo;
                    mCurrentUninstallAppPos = infoPos;
                }));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
                com.phone.optimizer.tool.cleaner.R.anim.z);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.setAdapter(mSecurityRiskAdapter);
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void updateLayoutView() {
        mScanResult.setText(getString(com.phone.optimizer.tool.cleaner.R.string.px));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !PackageUtils.isActivityGone(this)) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set by the adapter click callback and passed to removeApp after a successful uninstall
     * result.
     */
    private int mCurrentUninstallAppPos;
    private RiskItem mCurrentUninstallAppInfo;
    /**
     * App count of the group before a request code 1 rescan, compared with the fresh scan.
     */
    private int mLastInstallSourceSize;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<RiskGroup> riskList = VirusAppViewModel.INSTANCE.getVirusAppInfoListData().getValue();
        if (riskList == null) return;

        if (requestCode == 1) {
            // Request code 1 rescans the installed third-party apps and builds a replacement group
            // of type 1; if the counts match, e.g. 5 before and 5 after, the method returns
            // without setting a result.
            List<RiskItem> allNormalInstallApps = SecurityRiskHelper.listThirdPartyApps(this);
            mLastInstallSourceSize = riskList.get(mClickPos).getApps().size();

            RiskGroup gal = new RiskGroup(1, allNormalInstallApps);
            if (mLastInstallSourceSize == gal.getApps().size()) {
                return;
            }

            // The group is replaced and the adapter rebuilt before the empty check, so an emptied
            // group is shown as an empty list and then removed from the shared list.
            riskList.set(mClickPos, gal);
            showRiskList(riskList);

            if (riskList.get(mClickPos).getApps().size() == 0) {
                riskList.remove(mClickPos);
            }

            VirusAppViewModel.INSTANCE.getVirusAppInfoListData().setValue(riskList);
            setResult(RESULT_OK);
            AnalyticsHelper.trackEventByName(this, com.zaltano.clean.StringDecoder.decode(""));
        } else if (requestCode == UninstallLauncher.requestCode && resultCode == RESULT_OK) {
            // On uninstall success the adapter removes the recorded app; the group's app count is
            // then read from the shared list, and a group with zero apps is removed.
            mSecurityRiskAdapter.removeApp(mCurrentUninstallAppInfo, mCurrentUninstallAppPos);
            if (riskList.get(mClickPos).getApps().size() == 0) {
                riskList.remove(mClickPos);
            }
            // setValue notifies observers of the edited list, and RESULT_OK tells the caller to
            // refresh.
            VirusAppViewModel.INSTANCE.getVirusAppInfoListData().setValue(riskList);
            setResult(RESULT_OK);
            AnalyticsHelper.trackEventByName(this, com.zaltano.clean.StringDecoder.decode(""));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
