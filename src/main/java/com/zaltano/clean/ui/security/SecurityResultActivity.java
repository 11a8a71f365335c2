/*
 * Shows the outcome of a security scan. Risk groups are read from the shared VirusAppViewModel
 * list, listed in a RecyclerView and reported to analytics, with a summary text above them. When
 * the list is empty, the screen forwards to DoneResultActivity and finishes instead. A Lottie
 * check animation plays first; when it ends, an ad from AdSceneManager may be shown, and 1.5 s
 * later the animation is hidden and the result layout revealed. Screens opened from the list
 * report back through onActivityResult, which edits the shared list, the adapter and the summary.
 */
package com.zaltano.clean.ui.security;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdSceneManager;
import app.ads2.StartupReporter;
import app.analytics.AnalyticsHelper;
import app.config.AppConfig;
import app.prefs.AppPrefs;
import app.report.ReportState;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.ThreadUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class SecurityResultActivity extends ToolBarActivity {
    public final static String EXTRA_JUNK_CLEAN_INFO =com.zaltano.clean.StringDecoder.decode("");

    private static final String TAG = SecurityResultActivity.class.getSimpleName();

    @BindView(R.id.ta)
    ViewGroup mRootContainer;

    @BindView(R.id.w7)
    TextView mScanResult;

    @BindView(R.id.a00)
    Toolbar mToolbar;

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.m0)
    LottieAnimationView mIcYes;

    @BindView(R.id.su)
    ViewGroup resultLayout;


    /**
     * Position last reported by the adapter's click callback; onActivityResult removes that row
     * when request code 3 comes back.
     */
    private int mClickItemPos;

    /**
     * Returns the list held by the LiveData itself, so a caller that removes from it edits the
     * shared data; a null value yields a fresh empty list that is not stored.
     */
    private List<RiskGroup> getRiskList() {
        List<RiskGroup> value = VirusAppViewModel.INSTANCE.getVirusAppInfoListData().getValue();
        if (value == null) {
            return new ArrayList<>();
        }

        return value;
    }

    private SecurityResultAdapter mSecurityRiskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        // Binding must follow setContentView, and initData and initView both need the bound views,
        // so this order has to stay.
        ButterKnife.bind(this);
        initData();
        initView();

        ReportState.updateSceneAndReport(ReportState.fromScene, ReportState.functionType, com.zaltano.clean.StringDecoder.decode(""));
    }

    private void initData() {
        AnalyticsHelper.trackEventByName(this, com.zaltano.clean.StringDecoder.decode(""));

        // The summary is set before showRiskList, which may finish the activity when the list is
        // empty.
        updateLayoutView();

        List<RiskGroup> riskList = getRiskList();
        showRiskList(riskList);

        // The stored counter goes up by one per visit until it reaches AppConfig.getRetryCount();
        // with a limit of 3, a visit that finds the count at 3 leaves it unchanged.
        if (AppPrefs.getInstance().getCounter() < AppConfig.getRetryCount()){
            AppPrefs.getInstance().incrementCounter();
        }
        reportVirusEvent(riskList);
    }

    private void initView() {
        initActionBar(mToolbar, getString(R.string.pv));
        initIconYes();
    }

    private void initIconYes() {
        // Loads the composition synchronously on the calling thread before it is played.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, com.zaltano.clean.StringDecoder.decode(""));
        mIcYes.setComposition(composition);
        mIcYes.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showIAD();
                // Runs 1500 ms after the animation ends; the activity may be closed by then, so
                // the gone check keeps its views from being touched.
                ThreadUtils.postToMain(() -> {
                    if (PackageUtils.isActivityGone(SecurityResultActivity.this)) {
                        return;
                    }
                    mIcYes.cancelAnimation();
                    mIcYes.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                }, 1500);
            }
        });
        mIcYes.playAnimation();
    }

    private void reportVirusEvent(List<RiskGroup> riskList) {
        // Sends one event per group for types 0, 1, 3 and 4 and nothing for any other type; a
        // final event carries the group count as text, e.g. "3" for three groups.
        for (RiskGroup riskGroup : riskList) {
            switch (riskGroup.getType()) {
                case 0:
                    AnalyticsHelper.trackEventWithValue(this, com.zaltano.clean.StringDecoder.decode(""), com.zaltano.clean.StringDecoder.decode(""));
                    break;
                case 1:
                    AnalyticsHelper.trackEventWithValue(this, com.zaltano.clean.StringDecoder.decode(""), com.zaltano.clean.StringDecoder.decode(""));
                    break;
                case 3:
                    AnalyticsHelper.trackEventWithValue(this, com.zaltano.clean.StringDecoder.decode(""), com.zaltano.clean.StringDecoder.decode(""));
                    break;
                case 4:
                    AnalyticsHelper.trackEventWithValue(this, com.zaltano.clean.StringDecoder.decode(""), com.zaltano.clean.StringDecoder.decode(""));
                    break;
                default:
                    break;
            }
        }
        AnalyticsHelper.trackEventWithValue(this, com.zaltano.clean.StringDecoder.decode(""), String.valueOf(riskList.size()));
    }

    private void showIAD() {
        // The ad is shown only when AdSceneManager reports one ready for the resolved channel;
        // otherwise nothing happens.
        if (AdSceneManager.INSTANCE.isReady(this, StartupReporter.resolveChannel())) {
            AdSceneManager.INSTANCE.showAdInActivity(this, StartupReporter.resolveChannel());
        }
    }

    private void showRiskList(List<RiskGroup> riskList) {

        // Empty list: open DoneResultActivity with an int extra of 5, finish, and return before
        // any adapter is made, so mSecurityRiskAdapter stays null.
        if (riskList.isEmpty()) {
            Intent intent = new Intent(this, DoneResultActivity.class);
            intent.putExtra(com.zaltano.clean.StringDecoder.decode(""), 5);
            startActivity(intent);
            finish();
            return;
        }

        // Init recycler view
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click callback records the clicked position and refreshes the summary text.
        mSecurityRiskAdapter = new SecurityResultAdapter(this, riskList, pos -> {
            mClickItemPos = pos;
            updateLayoutView();
        });

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.setAdapter(mSecurityRiskAdapter);
        // The layout animation is set before the adapter and scheduled after it, so the rows
        // animate in on the next layout pass.
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void updateLayoutView() {
        try {
            // The summary string is formatted from the shared list size and parsed as HTML; any
            // exception is swallowed and the old text stays.
            mScanResult.setText(Html.fromHtml(getString(R.string.fg, getRiskList().size() - 1)));
        } catch (Exception ex) {}
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button acts like back, but only while the activity is not already gone.
        if (item.getItemId() == android.R.id.home && !PackageUtils.isActivityGone(this)) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<RiskGroup> riskList = getRiskList();
        // Request code 3 counts as handled only when the secure setting is now off; the clicked
        // row is then removed from the shared list and the adapter, and the list is written back
        // through setValue so observers see it.
        if (requestCode == 3 && !SecurityRiskHelper.isSecureSettingEnabled(this)) {

            riskList.remove(mClickItemPos);
            mSecurityRiskAdapter.notifyItemRemoved(mClickItemPos);

            VirusAppViewModel.INSTANCE.getVirusAppInfoListData().setValue(riskList);

            updateLayoutView();
            AnalyticsHelper.trackEventByName(this, com.zaltano.clean.StringDecoder.decode(""));

            return;
        }

        // Refresh the result list when the opened screen returned RESULT_OK
        if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1 || requestCode == 4)) {
            showRiskList(getRiskList());
            updateLayoutView();
            if (requestCode == 4) {
                AnalyticsHelper.trackEventByName(this, com.zaltano.clean.StringDecoder.decode(""));
            }
        }
    }

}
