/*
 * Holds the views of one app row in a RecyclerView list together with the AppEntry it shows. The
 * constructor binds the annotated fields through ButterKnife, and updateSizeText then fills the
 * size view from that entry.
 */
package com.zaltano.clean.ui.appmanager.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import core.apps.AppEntry;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.phone.optimizer.tool.cleaner.R;

public class AppInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cw)
    public ImageView mAppIcon;

    @BindView(R.id.d2)
    public TextView mTitle;

    @BindView(R.id.cv)
    public TextView mDate;

    @BindView(R.id.d7)
    public TextView mSize;

    @BindView(R.id.rs)
    public ProgressBar mProgressBar;

    @BindView(R.id.d6)
    public AppCompatCheckBox checkBox;

    public AppEntry entry;

    public AppInfoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The entry field must be set before this is called. A non-null sizeText wins; otherwise
     * invalidSizeStr is shown only when size is -1, and for any other size the view keeps whatever
     * text it had.
     */
    public void updateSizeText(CharSequence invalidSizeStr) {
        if (entry.sizeText != null) {
            SpannableString str = new SpannableString(entry.sizeText);
            mSize.setText(str);
        } else if (entry.size == -1L) {
            // -1 marks a size that is not known
            mSize.setText(invalidSizeStr);
        }
    }
}
