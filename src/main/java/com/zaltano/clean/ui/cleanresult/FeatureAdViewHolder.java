/*
 * Row holder for the ad slot in the suggestion list. It binds its container and asks AdHelper for
 * an ad in the constructor, so each new holder makes a new request.
 */
package com.zaltano.clean.ui.cleanresult;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class FeatureAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.o9)
    public LinearLayout mAdContainer;

    public FeatureAdViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Only the loaded callback is overridden. The row becomes visible when an ad arrives;
        // otherwise it keeps the visibility it was inflated with.
        AdHelper.loadAd(mAdContainer.getContext(), mAdContainer, StringDecoder.decode(""), 4,
                new AdHelper.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
        );
    }
}
