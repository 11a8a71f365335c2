package com.simple.mpsdk.adloader;

import static com.zaltano.clean.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AdConfig;
import app.log.Logger;
import ads.cache.NativeViewIds;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mp.md.simple.R;

import java.util.List;

public class NativeAdRenderer extends NativeAdBase {

    private NativeViewIds config;

    private void applyViewIds() {
    config.setHeadlineId(R.id.cpu_native_title);
    config.setAdvertiserId(R.id.cpu_native_social);
    config.setBodyId(R.id.cpu_native_detail);
    config.setIconId(R.id.cpu_native_icon);
    config.setCallToActionId(R.id.cpu_native_action_btn);
    config.setImageId(R.id.cpu_native_image_cover);
    config.setAdChoicesId(R.id.cpu_native_ad_choices_container);
    config.setMediaId(R.id.cpu_native_media_cover);
  }

    private void inflateInto(ViewGroup container, int layoutId, NativeAd ad, AdConfig opts) {
    if (container == null) {
      throw new AndroidRuntimeException(decode(""));
    }

    if (layoutId <= 0) {
      throw new AndroidRuntimeException(decode(""));
    }
    View view = null;
    try {
      LayoutInflater inflater = LayoutInflater.from(container.getContext());
      view = inflater.inflate(layoutId, null);
      view = bindNativeAd(view, ad, opts);
    } catch (Exception e) {
      Logger.error(decode(""), decode("") + e, e);
    }

    try {
      container.removeAllViews();
      container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT));
      if (container.getVisibility() != View.VISIBLE) {
        container.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      Logger.error(decode(""), decode("") + e, e);
    }

  }

    private MediaView createMediaView(Context ctx) {
    MediaView view = null;
    try {
      view = new MediaView(ctx);
    } catch (Exception e) {
      Logger.warn(decode(""), decode("") + e);
    } catch (Error error) {
      Logger.warn(decode(""), decode("") + error);
    }
    return view;
  }

    private int layoutForStyle(int style) {
    return style == 1 ? R.layout.cpu_layout_small : style == 2 ? R.layout.cpu_layout_medium : style == 3 ? R.layout.cpu_layout_large : style == 4 ? R.layout.cpu_layout_full : style == 5 ? R.layout.cpu_layout_tiny : 0;
  }

    private RatingBar findRatingBar(View view) {
    if (view instanceof RatingBar) {
      return (RatingBar) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        RatingBar found = findRatingBar(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

    private View bindNativeAd(View nativeAdView, NativeAd ad, AdConfig opts) throws Exception {
    NativeAdView gmsAdView = new NativeAdView(nativeAdView.getContext());
    try {
      if (nativeAdView.getParent() != null) {
        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
      }
    } catch (Exception e) {
      Logger.warn(decode(""), decode("") + e);
    }
    gmsAdView.addView(nativeAdView);

    View headlineView = nativeAdView.findViewById(config.getHeadlineId());
    View imageCoverView = gmsAdView.findViewById(config.getImageId());
    View bodyView = gmsAdView.findViewById(config.getBodyId());
    View callToActionView = gmsAdView.findViewById(config.getCallToActionId());
    View iconView = gmsAdView.findViewById(config.getIconId());
    View starRateView = findRatingBar(nativeAdView);

    if (headlineView != null && isAssetEnabled(decode(""), opts)) {
      gmsAdView.setHeadlineView(headlineView);
    }
    if (imageCoverView != null && isAssetEnabled(decode(""), opts)) {
      gmsAdView.setImageView(imageCoverView);
    }
    if (bodyView != null && isAssetEnabled(decode(""), opts)) {
      gmsAdView.setBodyView(bodyView);
    }
    if (callToActionView != null && isAssetEnabled(decode(""), opts)) {
      gmsAdView.setCallToActionView(callToActionView);
    }
    if (iconView != null && isAssetEnabled(decode(""), opts)) {
      gmsAdView.setIconView(iconView);
    }
    if (starRateView != null && isAssetEnabled(decode(""), opts)) {
      gmsAdView.setStarRatingView(starRateView);
    }

    if (!TextUtils.isEmpty(ad.getHeadline()) && headlineView instanceof TextView) {
      ((TextView) headlineView).setText(ad.getHeadline());
      headlineView.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(ad.getBody()) && bodyView instanceof TextView) {
      ((TextView) bodyView).setText(ad.getBody());
      bodyView.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(ad.getCallToAction()) && callToActionView instanceof TextView) {
      ((TextView) callToActionView).setText(ad.getCallToAction());
      callToActionView.setVisibility(View.VISIBLE);
    }

    NativeAd.Image adIcon = ad.getIcon();
    if (adIcon != null && adIcon.getDrawable() != null && iconView instanceof ImageView) {
      ((ImageView) iconView).setImageDrawable(adIcon.getDrawable());
      iconView.setVisibility(View.VISIBLE);
    }

    final ViewGroup mediaGroup = nativeAdView.findViewById(config.getMediaContainerId());
    MediaView mediaView = createMediaView(nativeAdView.getContext());
    if (mediaGroup != null && mediaView != null) {
      mediaGroup.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    ImageView imageView = (ImageView) gmsAdView.getImageView();
    if (imageView != null) {
      imageView.setVisibility(View.GONE);
    }
    if (mediaGroup != null) {
      mediaGroup.setVisibility(View.VISIBLE);
    }
    if (mediaView != null) {
      gmsAdView.setMediaView(mediaView);
    }

    if (starRateView != null) {
      try {
        if (ad.getStarRating() == null) {
          starRateView.setVisibility(View.INVISIBLE);
        } else {
          ((RatingBar) starRateView).setRating(ad.getStarRating().floatValue());
          starRateView.setVisibility(View.VISIBLE);
        }
      } catch (Exception e) {
        Logger.error(decode(""), decode("") + e, e);
      }
    }

    Logger.info(decode(""), decode("") + (opts == null ? null : opts.getEnabledAssets()));
    gmsAdView.setNativeAd(ad);
    return gmsAdView;
  }

    public void render(NativeViewIds adUnitConfig, ViewGroup nativeContainer, NativeAd currentNativeAd, AdConfig opts) {
    config = adUnitConfig;
    if (adUnitConfig == null) {
      Logger.warn(decode(""), decode(""));
      return;
    }
    int layoutId = adUnitConfig.getLayoutId();
    int style = config.getStyle();

    if (layoutId > 0) {
      inflateInto(nativeContainer, layoutId, currentNativeAd, opts);
    } else if (style > 0) {
      int styleLayoutId = layoutForStyle(style);
      int layout = styleLayoutId <= 0 ? R.layout.cpu_layout_small : styleLayoutId;
      applyViewIds();
      inflateInto(nativeContainer, layout, currentNativeAd, opts);
    } else {
      Logger.warn(decode(""), decode(""));
    }
  }

    protected boolean isAssetEnabled(String name, AdConfig opts) {
    if (opts == null) {
      return false;
    }
    List<String> list = opts.getEnabledAssets();
    if (list == null || list.isEmpty()) {
      return true;
    }
    return list.contains(name);
  }

}
