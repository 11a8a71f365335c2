package com.zaltano.clean.ui.featureguide.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockMasterAct;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

/** A finished-task page that offers the app lock. */
public class FeatureGuideActivity extends _BackBaseActivity {
    @BindView(R.id.ta) LinearLayout mRootContainer;
    @BindView(R.id.e1) RelativeLayout mInfoContainer;
    @BindView(R.id.m0) LottieAnimationView mIcYes;
    @BindView(R.id.w7) TextView mScanResult;
    @BindView(R.id.a00) Toolbar mToolbar;
    @BindView(R.id.o8) LinearLayout linContent;
    @BindView(R.id.t8) RelativeLayout rlContent;
    @BindView(R.id.ly) ImageView ic_content;
    @BindView(R.id.lz) ImageView ic_logo;
    @BindView(R.id.a1_) TextView tvTitle;
    @BindView(R.id.a17) TextView tvSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_feature_guide);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ic_content.setImageResource(R.drawable.en);
        tvTitle.setText(R.string.kv);
    }

    @OnClick(R.id.a18)
    public void onCleanClick(View view) {
        Intent intent;
        if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true)) {
            intent = new Intent(this, LockMasterAct.class);
        } else {
            intent = new Intent(this, LockDeleteSelfPasswordAct.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
