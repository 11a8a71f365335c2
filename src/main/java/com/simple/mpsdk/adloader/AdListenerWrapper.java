package com.simple.mpsdk.adloader;

import app.listener.AdListener2;
import app.provider.AdStateProvider;
import bs.loader.AdResult;

public class AdListenerWrapper implements app.provider.AdResult {

	private String adUnitId;
	private String placementId;

	private AdStateProvider manager;
	private String extraInfo;

	public AdListenerWrapper(String placementId, String adUnitId, String extraInfo, AdStateProvider manager) {
		this.adUnitId = adUnitId;
		this.placementId = placementId;
		this.extraInfo = extraInfo;
		this.manager = manager;
	}

	private AdListener2 getCallback() {
		if (manager != null) {
			return manager.getCallback();
		}
		return null;
	}

	private boolean isAvailable() {
		if (manager != null) {
			return manager.isSourceMatched(adUnitId, extraInfo);
		}
		return false;
	}

	@Override
	public void onFailed(int code) {
		final AdListener2 callback = getCallback();
		if (callback != null) {
			// code 3 is reported as "no ad available" rather than as an error
			if(code == 3) {
				callback.onAdUnavailable(placementId, adUnitId);
			}else {
				callback.onError(placementId, adUnitId);
				callback.onErrorCode(placementId, adUnitId, code);
			}
		}
	}

	@Override
	public void onLoaded() {
		final AdListener2 callback = getCallback();
		if (callback != null && isAvailable()) {
			callback.onAdLoaded(placementId, adUnitId);
		}
	}

	@Override
	public void onAdReceived(AdResult adResult) {
		final AdListener2 callback = getCallback();
		if (callback != null && isAvailable()) {
			callback.onAdReceived(placementId, adUnitId);
		}
	}

	@Override
	public void onAdClick(String s) {
		final AdListener2 callback = getCallback();
		if (callback != null && isAvailable()) {
			callback.onAdClicked(placementId, adUnitId, s);
		}
	}

	@Override
	public void onAdDismiss() {
		final AdListener2 callback = getCallback();
		if (callback != null && isAvailable()) {
			callback.onAdDismissed(placementId, adUnitId);
		}
	}

	@Override
	public void onAdImpression(String s) {
		final AdListener2 callback = getCallback();
		if (callback != null && isAvailable()) {
			callback.onAdImpressionRecorded(placementId, adUnitId, s);
		}
	}

	@Override
	public void onAdShow() {
		final AdListener2 callback = getCallback();
		if (callback != null && isAvailable()) {
			callback.onAdShown(placementId, adUnitId);
		}
	}
}
