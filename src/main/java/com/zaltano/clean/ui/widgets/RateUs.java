package com.zaltano.clean.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsHelper;
import app.config.AppConfig;
import app.log.Logger;
import app.prefs.AppPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.DeviceUtils;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

public class RateUs extends DialogFragment {

    public static final String TAG = StringDecoder.decode("");
    public static final String PREFS_NAME = StringDecoder.decode("");

    public static final String PREFS_KEY_NOTIFICATION_CLEAN_TIMES = StringDecoder.decode
            ("PgcbBwMmExUdBAYUOhFeVVNcb0NYXzUb");
    public static final String PREFS_KEY_OPEN_APP_TIMES = StringDecoder.decode
            ("PxgKADouAAQ2GQAXAAE=");
    public static final String PREFS_KEY_NOT_SHOW_AGAIN = StringDecoder.decode
            ("PgcbMRYnHwM2DA4bDBw=");
    public static final String PREFS_KEY_NOT_SHOW_WHEN_EXIT = StringDecoder.decode
            ("PgcbMRYnHwM2GgEfCy1XSFtG");

    private static final int COUNT_WHEN_DIALOG_SHOW = 4;

    private ImageView ivCancel;
    private CustomRatingBar ratingBar;
    private int selectPosition;


    private boolean isShowNewDialog;
    private TextView tvSubmit;

    private LottieAnimationView animView;

    private void gotoRate(int position) {
        AppPrefs.getInstance().markRated();
        switch (position) {
            case 1:
                onNotFiveStars(1);
                break;
            case 2:
                onNotFiveStars(2);
                break;
            case 3:
                onNotFiveStars(3);
                break;
            case 4:
                onNotFiveStars(4);
                break;
            case 5:
                onFiveStars();
                break;
        }
        if (isShowNewDialog) {
            AnalyticsHelper.trackEventWithValue(getContext(), StringDecoder.decode
                    ("IgkbCzo6AysaGAsXDAY="), position + "");
        } else {
            AnalyticsHelper.trackEventWithValue(getContext(), StringDecoder.decode("")
                    , position + "");
        }
        getDialog().dismiss();
    }

    public static RateUs newInstance() {
        RateUs fragment = new RateUs();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 五星评价的处理
     */
    private void onFiveStars() {
        // 设置成已经点击好评，再也不弹出
        setNotShowAgain();

        Context context = getContext();
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent
                .FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent = new Intent(StringDecoder.decode(""), Uri.parse(
                    StringDecoder.decode("")
                            + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    /**
     * 非五星评价：弹出选择器
     */
    private void onNotFiveStars(int actionType) {
        Logger.log(TAG, StringDecoder.decode("") + actionType);
        Intent intent = new Intent(StringDecoder.decode(""),
                Uri.fromParts(StringDecoder.decode(""), StringDecoder.decode
                        ("Ix0BABx5RkNdW1hMUjJVXVNbXBlSXT0="), null));

        getContext().startActivity(Intent.createChooser(intent, getContext().getResources()
                .getString(R.string.gi)));
    }

    private void showRatingAnim(int ratingIndex) {
        if (ratingIndex < 1 || ratingIndex > 5) {
            ratingIndex = (ratingIndex%5)+1;
        }
        StringBuffer sbAnim = new StringBuffer(StringDecoder.decode("")).append(ratingIndex).append(StringDecoder.decode(""));
        if (animView != null && !PackageUtils.isActivityGone(getActivity())) {
            animView.setAnimation(sbAnim.toString());
            animView.setRepeatCount(0);
            animView.playAnimation();
        }
    }

    /**
     * 星星的开场动画
     */
    private void startAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 5.5f);
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatCount(1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
                ratingBar.setRating((int) value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ratingBar.setRating(0);
            }
        });
        valueAnimator.start();
    }

    /**
     * 增加记录软件开启次数
     */
    public void addAppOpenTimes() {
        int times = PrefsHelper.getInstance().getIntOrDefault(PREFS_KEY_OPEN_APP_TIMES, 0);
        times++;

        Logger.log(TAG, StringDecoder.decode("") + times);
        PrefsHelper.getInstance().putInt(PREFS_KEY_OPEN_APP_TIMES, times);
    }

    public boolean isNotifClean3Times() {
        int notifCleanTimes = PrefsHelper.getInstance().getInt
                (PREFS_KEY_NOTIFICATION_CLEAN_TIMES);
        return notifCleanTimes % 3 == 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.jw);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view;
        isShowNewDialog = AppConfig.isNewRateDialogEnabled() ;

        if (isShowNewDialog) {
            view = inflater.inflate(R.layout.cu, container, false);
        } else {
            view = inflater.inflate(R.layout.ct, container, false);
        }

        ratingBar = view.findViewById(R.id.sc);

        //取消按钮
        ivCancel = view.findViewById(R.id.s8);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEventWithValue(getContext(), StringDecoder.decode
                        ("IgkbCzo6AysKDAcZAB4="), selectPosition + "");
                getDialog().dismiss();
            }
        });
        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rating);
                selectPosition = rating;

                if (isShowNewDialog) {
                    if(tvSubmit != null) {
                        tvSubmit.setEnabled(true);
                    }
                    showRatingAnim(rating);
                } else {
                    gotoRate(rating);
                }
            }
        });

        if (isShowNewDialog) {
            animView = view.findViewById(R.id.s9);
            // 设置默认显示的好评
            showRatingAnim(COUNT_WHEN_DIALOG_SHOW);
            tvSubmit = view.findViewById(R.id.a1v);
            if (tvSubmit != null) {
                tvSubmit.setOnClickListener(v -> {
                    if (selectPosition > 0 && selectPosition <= 5) {
                        gotoRate(selectPosition);
                    }
                });
            }
            tvSubmit.setEnabled(false);
        } else {
            startAnim();
        }

        AnalyticsHelper.trackEventByName(getContext(), StringDecoder.decode
                ("IgkbCzo6AysNBAgWChU="));

        return view;
    }

    public void setNotShowAgain() {
        PrefsHelper.getInstance().putBoolean(PREFS_KEY_NOT_SHOW_AGAIN, true);
    }

    public boolean showRateUsDialogIfMeetsConditions(Context context) {
        Logger.log(TAG, StringDecoder.decode("")
                + DeviceUtils.getDeviceCode(context));
        if (DeviceUtils.getDeviceCode(context)
                .equalsIgnoreCase(StringDecoder.decode("")) ||
                DeviceUtils.getDeviceCode(context)
                        .equalsIgnoreCase(StringDecoder.decode(""))) {
            return false;
        }
        return !PrefsHelper.getInstance().getBooleanOrDefault(PREFS_KEY_NOT_SHOW_AGAIN, false);
    }
}
