/*
 * Holds one list row that binds its LinearLayout through ButterKnife and at once asks AdHelper to
 * load a banner into it.
 */
package com.zaltano.clean.ui.security;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.phone.optimizer.tool.cleaner.R;

public class SecurityAdViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.o9)
    public LinearLayout mAdContainer;

    public SecurityAdViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The banner request starts in the constructor, so each new holder asks for its own ad;
        // the row view is set visible only from the onAdLoaded callback.
        AdHelper.showBanner(mAdContainer.getContext(), mAdContainer,
                com.zaltano.clean.StringDecoder.decode(""), 10, new AdHelper.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

}
