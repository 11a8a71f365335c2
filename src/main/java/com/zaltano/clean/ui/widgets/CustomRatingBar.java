package com.zaltano.clean.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class CustomRatingBar extends LinearLayout {
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    List<ImageView> stars;

    public interface OnRatingChangeListener {
        void onRatingChanged(int level);
    }

    private OnRatingChangeListener listener;

    public CustomRatingBar(Context context) {
        super(context);
    }

    private void initView() {
        inflate(getContext(), R.layout.hn, this);

        stars = new ArrayList<>();

        star1 = (ImageView) this.findViewById(R.id.y5);
        star2 = (ImageView) this.findViewById(R.id.y6);
        star3 = (ImageView) this.findViewById(R.id.y7);
        star4 = (ImageView) this.findViewById(R.id.y8);
        star5 = (ImageView) this.findViewById(R.id.y9);
        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);
        for (int i=0; i<stars.size(); i++) {
            stars.get(i).setImageResource(R.mipmap.bu);
        }
        star1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=1; i<stars.size(); i++) {
                    stars.get(i).setImageResource(R.mipmap.bu);
                }
                for (int i=0; i<1; i++) {
                    stars.get(i).setImageResource(R.mipmap.bt);
                }
                listener.onRatingChanged(1);
            }
        });
        star2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=2; i<stars.size(); i++) {
                    stars.get(i).setImageResource(R.mipmap.bu);
                }
                for (int i=0; i<2; i++) {
                    stars.get(i).setImageResource(R.mipmap.bt);
                }
                listener.onRatingChanged(2);
            }
        });
        star3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=3; i<stars.size(); i++) {
                    stars.get(i).setImageResource(R.mipmap.bu);
                }
                for (int i=0; i<3; i++) {
                    stars.get(i).setImageResource(R.mipmap.bt);
                }
                listener.onRatingChanged(3);
            }
        });
        star4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=4; i<stars.size(); i++) {
                    stars.get(i).setImageResource(R.mipmap.bu);
                }
                for (int i=0; i<4; i++) {
                    stars.get(i).setImageResource(R.mipmap.bt);
                }
                listener.onRatingChanged(4);
            }
        });
        star5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=5; i<stars.size(); i++) {
                    stars.get(i).setImageResource(R.mipmap.bu);
                }
                for (int i=0; i<5; i++) {
                    stars.get(i).setImageResource(R.mipmap.bt);
                }
                listener.onRatingChanged(5);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        listener = onRatingChangeListener;
    }

    public void setRating(int level) {
        // Light the first `level` stars, clear the rest
        for (int i=level; i<stars.size(); i++) {
            stars.get(i).setImageResource(R.mipmap.bu);
        }
        for (int i=0; i<level; i++) {
            stars.get(i).setImageResource(R.mipmap.bt);
        }
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
