package com.zaltano.clean.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

/**
 * @Desc:启动界面
 */
public class SplashFragment extends Fragment {
    private static final String TAG = StringDecoder.decode("");

    private LinearLayoutCompat iconContainer;
    private TextView versionName;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    private void showSplashAnimation(final LottieAnimationView lottieAnimationView) {
        lottieAnimationView.setComposition(LottieCompositionFactory.fromAssetSync(getActivity(),
                StringDecoder.decode("")).getValue());
        lottieAnimationView.playAnimation();
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ac, container, false);

        versionName = (TextView) v.findViewById(R.id.a2e);
        versionName.setText(StringDecoder.decode(""));

        iconContainer = (LinearLayoutCompat) v.findViewById(R.id.cx);

        //执行启动动画
        LottieAnimationView lottieAnimationView = v.findViewById(R.id.xw);
        lottieAnimationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lottieAnimationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                new Handler().postDelayed(() -> {
                    if (!PackageUtils.isActivityGone(getActivity())) {
                        showSplashAnimation(lottieAnimationView);
                    }
                }, 500);
            }
        });

        return v;
    }
}
