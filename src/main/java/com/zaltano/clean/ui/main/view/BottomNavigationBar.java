package com.zaltano.clean.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.phone.optimizer.tool.cleaner.R;

public class BottomNavigationBar extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener{

    public interface OnItemSelectedListener {
        public void onItemSelected(int itemIndex);
    }

    protected int[] iconResTable;
    protected int[] iconSelectedResTable;
    protected int[] titleResTable;

    protected View[] itemViews;
    protected View[] retDots;
    protected TextView[] titleViews;
    protected ImageView[] imageViews;

    protected int selectedIndex = -1;
    protected BottomNavigationBar.OnItemSelectedListener onItemSelectedListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedItemIndex() {
        return selectedIndex;
    }

    @Override
    public void onClick(View v) {
        if (itemViews != null && itemViews.length > 0) {
            for (int i=0;i<itemViews.length;i++) {
                if (itemViews[i] == v) {
                    if (selectedIndex != i) {

                        if (imageViews != null) {
                            if (selectedIndex >= 0 && selectedIndex < imageViews.length) {
                                imageViews[selectedIndex].setImageResource(
                                        iconResTable[selectedIndex]);
                            }

                            imageViews[i].setImageResource(
                                    iconSelectedResTable[i]);
                        }

                        itemViews[selectedIndex].setSelected(false);
                        itemViews[i].setSelected(true);
                        selectedIndex = i;
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(i);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void setOnItemSelectedListener(BottomNavigationBar.OnItemSelectedListener l) {
        onItemSelectedListener = l;
    }

    public void setRedDotVisibility(int itemIndex, boolean visible) {
        if (itemIndex >= 0 && itemIndex < retDots.length) {
            retDots[itemIndex].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectedItem(int itemIndex) {
        if (itemViews != null && itemViews.length>0 && itemIndex >= 0 && itemIndex < itemViews.length) {
            if (selectedIndex != itemIndex) {
                itemViews[selectedIndex].setSelected(false);
                itemViews[itemIndex].setSelected(true);

                if (imageViews != null) {
                    imageViews[selectedIndex].setImageResource(iconResTable[selectedIndex]);
                    imageViews[itemIndex].setImageResource(iconSelectedResTable[itemIndex]);
                }

                titleViews[selectedIndex].setText(titleResTable[selectedIndex]);
                titleViews[itemIndex].setText(titleResTable[itemIndex]);

                selectedIndex = itemIndex;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(itemIndex);
                }
            }
        }
    }

    public void setupItems(
            int[] titleResTable,
            int[] iconResTable,
            int[] iconSelectedResTable,
            boolean[] initRedDotStates) {
        setupItems(titleResTable, iconResTable, iconSelectedResTable, initRedDotStates, 0);
    }

    public void setupItems(
            int[] titleResTable,
            int[] iconResTable,
            int[] iconSelectedResTable,
            boolean[] initRedDotStates,
            int initSelectedItemIndex) {
        this.iconResTable = iconResTable;
        this.iconSelectedResTable = iconSelectedResTable;
        this.titleResTable = titleResTable;
        this.selectedIndex = initSelectedItemIndex;

        this.removeAllViews();

        imageViews = null;
        titleViews = null;
        itemViews = null;
        retDots = null;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        itemViews = new View[titleResTable.length];
        titleViews = new TextView[titleResTable.length];

        if (iconResTable != null) {
            imageViews = new ImageView[iconResTable.length];
        }
        retDots = new View[titleResTable.length];

        for (int i=0;i<titleResTable.length;i++) {
            View itemView = inflater.inflate(R.layout.hu, this, false);
            itemView.setOnClickListener(this);
            itemViews[i] = itemView;

            titleViews[i] = (TextView)itemView.findViewById(R.id.qg);
            retDots[i] = itemView.findViewById(R.id.sl);
            retDots[i].setVisibility(initRedDotStates[i] ? View.VISIBLE : View.GONE);

            if (iconResTable != null) {
                imageViews[i] = (ImageView)itemView.findViewById(butterknife.R.id.icon);

                imageViews[i].setImageResource(
                        selectedIndex != i ?
                                iconResTable[i] :
                                iconSelectedResTable[i]);
            }

            titleViews[i].setText(titleResTable[i]);

            itemViews[i].setSelected(selectedIndex == i);

            addView(itemView);
        }

        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedIndex);
        }
    }
}
