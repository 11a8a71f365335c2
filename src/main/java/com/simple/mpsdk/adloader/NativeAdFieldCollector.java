package com.simple.mpsdk.adloader;

import static com.zaltano.clean.StringDecoder.decode;

import android.net.Uri;

import app.log.Logger;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NativeAdFieldCollector {
    protected static final String headlineKey = decode("");
    protected static final String iconKey = decode("");

    // Decoded but not kept.
    static {
        decode("");
    }

    protected static final String imagesKey = decode("");
    protected static final String bodyKey = decode("");
    protected static final String callToActionKey = decode("");
    protected static final String adChoicesKey = decode("");

    // Decoded but not kept.
    static {
        decode("");
        decode("");
    }

    protected static final String starRatingKey = decode("");
    protected static final String advertiserKey = decode("");
    protected static final String priceKey = decode("");
    protected static final String storeKey = decode("");

    // Decoded but not kept.
    static {
        decode("");
    }

    protected static final String adUnitKey = decode("");
    private Map<String, String> fields = new HashMap<String, String>();

    private void collectFields(NativeAd ad, String adUnitId) {
        try {
            putField(adUnitKey, adUnitId);
        } catch (Exception ignored) {
        }
        try {
            putField(headlineKey, ad.getHeadline());
        } catch (Exception ignored) {
        }
        try {
            putField(bodyKey, ad.getBody());
        } catch (Exception ignored) {
        }
        try {
            putField(advertiserKey, ad.getAdvertiser());
        } catch (Exception ignored) {
        }
        try {
            putField(priceKey, ad.getPrice());
        } catch (Exception ignored) {
        }
        try {
            putField(storeKey, ad.getStore());
        } catch (Exception ignored) {
        }
        try {
            ArrayList<String> adChoicesImages = new ArrayList<>();
            for (NativeAd.Image image : ad.getAdChoicesInfo().getImages()) {
                adChoicesImages.add(image.getUri().toString());
            }
            String choicesText = ad.getAdChoicesInfo().getText().toString();
            putField(adChoicesKey, choicesText + decode("") + adChoicesImages.toString());
        } catch (Exception ignored) {
        }
        try {
            ArrayList<String> images = new ArrayList<>();
            for (NativeAd.Image image : ad.getImages()) {
                images.add(image.getUri().toString());
            }
            String imageList = images.toString();

            putField(imagesKey, imageList);
        } catch (Exception ignored) {
        }
        try {
            putField(callToActionKey, ad.getCallToAction());
        } catch (Exception ignored) {
        }
        try {
            NativeAd.Image icon = ad.getIcon();

            Uri uri = icon.getUri();
            String uriText = uri.toString();

            putField(iconKey, uriText);
        } catch (Exception ignored) {
        }
        try {
            putField(starRatingKey, ad.getStarRating().toString());
        } catch (Exception ignored) {
        }
    }

    protected void putField(String field, String value) {
        fields.put(field, value);
    }

    public void logAdInfo(NativeAd ad, String tag, String adUnitId) {
        try {
            fields.clear();
        } catch (Exception ignored) {
        }
        try {
            collectFields(ad, adUnitId);
        } catch (Exception e) {
            Logger.warn(decode(""), decode("") + e);
        }
        try {
            if (fields != null && !fields.isEmpty()) {
                StringBuilder sb = new StringBuilder(decode(""));
                sb.append("\n");
                for (Map.Entry<String, String> entry : fields.entrySet()) {
                    sb.append("  " + entry.getKey() + decode("") + entry.getValue());
                    sb.append("\n");
                }
                sb.append(decode(""));
                String res = sb.toString();
                String decodeString = tag + decode("");
                Logger.info(decode(""), decodeString + res);
            }
        } catch (Exception ignored) {
        }
    }
}
