/*
 * Shows a brief popup-style screen whose text comes from an intent extra. Once its image has been
 * measured, it slides and fades that image, then turns a switch on when the animation ends. The
 * screen closes itself 3000 ms after creation, or sooner on a click of one view or the up/home
 * item. The animation's range depends on the image height, which only exists after layout, so the
 * animation is started from a pre-draw listener rather than directly in onCreate. Both guide
 * activities in this package open it shortly after sending the user to a settings screen.
 */
package com.zaltano.clean.ui.permissionguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.log.Logger;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

//仿系统弹窗Activity
public class AppUsgGuideWindowActivity extends _BackBaseActivity {
    private static final String TAG = StringDecoder.decode("");

    /**
     * Measured image height in pixels, set during the first pre-draw pass and 0 until then.
     */
    private int height = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fg);
        // The caption is whatever string the launching activity put in the intent extra.
        String str = getIntent().getStringExtra(StringDecoder.decode(""));
        TextView tv_desc = findViewById(R.id.km);
        tv_desc.setText(str);
        findViewById(R.id.g6).setOnClickListener((v) -> {
            finish();
        });
        ImageView imageView = findViewById(R.id.ko);
        Switch sw = findViewById(R.id.kn);
        // Views have no measured size yet during onCreate, so the animation is built just before
        // the first frame is drawn.
        imageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //只在首次绘制前执行一次，随后移除监听
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        //按图标高度播放动画，结束后打开开关
                        height = imageView.getMeasuredHeight();
                        // The range is computed with int division before being widened to float,
                        // so a height of 101 gives -50 to 25.
                        PropertyValuesHolder first = PropertyValuesHolder.ofFloat(StringDecoder.decode(""),
                                -height / 2, height / 4);
                        PropertyValuesHolder second = PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 0f, 1f);
                        ObjectAnimator oba = ObjectAnimator.ofPropertyValuesHolder(imageView, first, second);
                        // One second, so the switch turns on about two seconds before the delayed
                        // finish below closes the screen.
                        oba.setDuration(1000);
                        oba.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                sw.setChecked(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                        oba.start();
                        // Returning true lets the frame that triggered this callback be drawn.
                        return true;
                    }
                });
        // Closes the screen 3000 ms after creation whether or not the user acted; the Handler is
        // tied to the looper of the thread running onCreate.
        new Handler().postDelayed(() -> {
            finish();
        }, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home finishes only when PackageUtils.isActivityGone returns false, and otherwise
        // falls through to the superclass handling.
        if (item.getItemId() == android.R.id.home) {
            if (!PackageUtils.isActivityGone(this)) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0); //关闭切换动画
        super.onPause();
    }
}
