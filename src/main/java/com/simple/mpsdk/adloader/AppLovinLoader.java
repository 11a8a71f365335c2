package com.simple.mpsdk.adloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.impl.sdk.nativeAd.AppLovinOptionsView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.mp.md.simple.MPR;
import com.mp.md.simple.R;
import com.zaltano.clean.StringDecoder;

import app.config.AdConfig;
import app.log.Logger;
import ads.cache.NativeViewIds;
import app.config2.RemoteConfigManager;
import app.ads.AdRevenueEvent;
import app.util.AppInfoUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AppLovin adapter implementing Banner/MREC, Interstitial, and Native placements.
 */
public class AppLovinLoader extends BaseLoader {
    private static AppLovinSdkSettings settings;
    private static AtomicBoolean sdkInitialized = new AtomicBoolean(false);

    // Reuse/instance holders
    private MaxAdView bannerView;
    private MaxAdView mrecView;
    private MaxAdView shownMrecView;
    private MaxInterstitialAd interstitialAd;
    private MaxNativeAdLoader nativeLoader;

    // Latest loaded native ad, its view and the view id set used to render it
    private MaxNativeAdView nativeView;
    private MaxAd nativeAd;
    private NativeViewIds nativeSpec;

    protected static final Map<Integer, MaxAdFormat> formatsBySize = new HashMap<>();

    static {
        formatsBySize.put(1000, MaxAdFormat.BANNER);
        formatsBySize.put(1004, MaxAdFormat.MREC);
    }


    /**
     * Determines whether the configuration allows the given native view part.
     * It returns false when the cfg is missing and true when the allowed list is
     * null or empty. Otherwise returns whether the supplied part is contained in the list.
     */
    protected boolean isAllowedFor(String placement, AdConfig cfg ) {
        if ( cfg == null ) return false;
        List<String> all = cfg.getAllowedIds();
        return ( all == null || all.isEmpty() ) || all.contains( placement );
    }

    /**
     * Configures and initializes the AppLovin SDK once.
     */
    public static void initialize(Context ctx) {
        try {
            if (sdkInitialized.getAndSet(true)) return;

            Activity act = MPR.getActivity( (Application) ctx.getApplicationContext() );
            AppLovinSdk sdk = createSdk(act);
            if (sdk == null) {
                sdkInitialized.set(false);
                return;
            }

            // Declare mediation
            try {
                sdk.setMediationProvider( StringDecoder.decode("") );
            } catch (Exception ignore) { }

            String config = RemoteConfigManager.getInstance(ctx).getRawValue(StringDecoder.decode(""));
            if ( TextUtils.equals(config, StringDecoder.decode("")) ) {
                String id = AppInfoUtil.getPrefString(ctx, StringDecoder.decode(""));
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + id) ;
                if (!TextUtils.isEmpty(id)) {
                    List<String> ids = Arrays.asList(id);
                    sdk.getSettings().setTestDeviceAdvertisingIds(ids);
                }
            }

            // Init the SDK here
            sdk.initializeSdk(
                c -> Logger.info(StringDecoder.decode(""), StringDecoder.decode(""))
            );

        } catch (Exception ex) {
            sdkInitialized.set(false);
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + ex);
        }
    }

    @Override public String getName() {
        return adConfig != null ? adConfig.getName() : null;
    }

    @Override public String getAdType() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isNativeReady() {
        boolean rc = nativeAd != null && !isExpired(nativeAd);
        if ( rc ) Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") +
                getAdUnit() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + rc);
        return rc;
    }

    @Override
    public boolean isInterstitialReady() {
       return checkInterstitialReady();
    }

    @Override
    public boolean isMrecReady() {
        return checkMrecReady();
    }

    @Override
    public void init(Context context, AdConfig config) {
        super.init(context, config);
    }


    /**
     * Report revenue of a paid MaxAd.
     * @param ad        The MaxAd (MaxFullScreenAd/MaxAd)
     * @param sceneName The placement/scene name used when the ad has none
     */
    private void trackRevenue(MaxAd ad, String sceneName) {
        try {
            double value = ad.getRevenue();
            Activity act = currentActivity();
            AppLovinSdk sdk = createSdk(act);
            sdk.getConfiguration().getCountryCode();
            String adType   = ad.getNetworkName();
            String adUnitId = ad.getAdUnitId();
            MaxAdFormat format = ad.getFormat();
            String name     = ad.getPlacement();
            if ( TextUtils.isEmpty(name) ) name = sceneName;
            String segment  = ad.getNetworkPlacement();
            String precision = ad.getRevenuePrecision();
            String version = AppInfoUtil.getVersionName(context);

            AdRevenueEvent event = new AdRevenueEvent( value,
                    adUnitId, format.getDisplayName(), name, version,
                    adType, segment, precision
            );

            try {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + adUnitId
                        + StringDecoder.decode("") +
                        event.toJson().toString(2));
            } catch (Exception ignore) { }
            sendRevenueEvent(adUnitId, event);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    @Override
    public void loadBanner(int size) {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) {
                getListener().onAdLoadFailed(17);
            }
            return;
        }

        AppLovinSdk sdk = createSdk(currentActivity());
        if ( sdk == null ) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) getListener().onAdLoadFailed(1);
            return;
        }

        if (!isEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit());
            if (getListener() != null) getListener().onAdLoadFailed(1);
            return;
        }

        // Return cached MREC if available
        if (isMrecReady()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit());
            setAdReady( true );
            return;
        }

        if (isLoading()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit());
            if (getListener() != null) getListener().onAdLoadFailed(3);
            return;
        }

        startBannerLoad( size, sdk);
    }


    @Override
    public void loadInterstitial() {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) {
                getListener().onAdLoadFailed(17);
            }
            return;
        }

        Activity act = currentActivity();
        AppLovinSdk sdk = createSdk(act);
        if (sdk == null ) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) getListener().onAdLoadFailed(1);
            return;
        }

        if (!isEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit());
            if (getListener() != null) getListener().onAdLoadFailed(1);
            return;
        }

        if (isInterstitialReady()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit());
            if (getListener() != null) getListener().onAdLoaded( this );
            return;
        }

        if (isLoading()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit());
            if (getListener() != null)
                getListener().onAdLoadFailed( 3 );
            return;
        }

        startInterstitialLoad(sdk, act);
    }

    /**
     * Load native by creating a native loader. The loaded MaxAd
     * will be rendered later via {@link #showNative(ViewGroup, NativeViewIds)}.
     */
    @Override
    public void loadNative( NativeViewIds spec) {
        nativeSpec = spec;

        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) {
                getListener().onAdLoadFailed(17);
            }
            return;
        }

        Activity act = currentActivity();
        AppLovinSdk sdk = createSdk(act);
        if ( sdk == null ) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) getListener().onAdLoadFailed(1);
            return;
        }

        if (!isEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit());
            if (getListener() != null) getListener().onAdLoadFailed(1);
            return;
        }

        if (isNativeReady()) {
            Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit());
            setAdReady( true );
            return;
        }

        if (isLoading()) {
            Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit());
            if (getListener() != null) {
                getListener().onAdLoadFailed( 3 );
            }
            return;
        }

        setLoadState(true, 1);
        try {
            startNativeLoad(sdk, act);
        } catch (Exception e) {
            setLoadState(false, 3);
            if (getListener() != null)
                getListener().onAdLoadFailed(6);
        }
    }


    @Override
    public void showMrec(ViewGroup container) {
        displayMrec( container );
    }

    @Override
    public boolean showInterstitial() {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        return showInterstitialAd();
    }

    @Override
    public void showNative( ViewGroup container, NativeViewIds spec) {
        if ( spec != null ) {
            nativeSpec = spec; // capture latest intended view id set
        }

        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) {
                getListener().onAdDisplayFailed();
            }
            return;
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        try {
            MaxNativeAdView view = null;

            if (isNativeCached()) {
                view = nativeView;
            }
            else {
                // Attempt to render a previously loaded MaxAd; if none, do nothing.
                if (nativeLoader != null && nativeSpec != null ) {
                    // Create a view and render into a container
                    view = createNativeView(nativeSpec, getContext() );
                    // Render the loaded ad if available
                    nativeLoader.render(view, nativeAd);
                }
            }

            container.removeAllViews();
            // ----------------------------------------------------------------------
            // Must remove the object from its original parent, otherwise the addView call will throw an exception.
            // ----------------------------------------------------------------------
            ViewParent parent = view.getParent();
            if( parent instanceof ViewGroup ) {
                ViewGroup group = ( ViewGroup ) parent;
                group.removeView( view );
            }
            container.addView(view);
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }

            prepareNativeView(view);

            markShown(nativeAd);

            // Clean reference after being delivered
            nativeAd = null;

            if ( analyticsTracker != null ) {
                Map<String, String> args = null;
                analyticsTracker.trackPageEvent(context, getName(),
                        getAdType(), getAdUnit(), args);
            }

            if (getListener() != null) {
                getListener().onAdShow();
            }
        }
        catch(Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e );
            if (getListener() != null) {
                getListener().onAdDisplayFailed();
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    //                                          PRIVATE FUNCTIONS
    // ----------------------------------------------------------------------------------------------------------

    private boolean checkInterstitialReady() {
        boolean interstitialReady = interstitialAd != null &&
            interstitialAd.isReady() && !isExpired(interstitialAd);
        if ( interstitialReady ) Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("")
                + getAdUnit() +
                StringDecoder.decode("") + getName() + StringDecoder.decode("") + interstitialReady);
        return interstitialReady;
    }

    private boolean isNativeCached() {
        return nativeView != null && ( adConfig != null ? adConfig.isEnabled() : false );
    }
    
    private void startBannerLoad(int size, AppLovinSdk sdk) {
        setLoadState(true, 1);
        setSizeKey( size );
        MaxAdFormat format = formatsBySize.get( size );
        if ( format == null ) format = MaxAdFormat.BANNER;

        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + format
                + StringDecoder.decode("") + size);

        Activity act = MPR.getActivity( (Application) context.getApplicationContext() );
        bannerView = new MaxAdView( adConfig.getUnitId(), format, sdk, act );

        if ( format == MaxAdFormat.BANNER ) {
            int h = AppInfoUtil.dpToPx(context, 50.0F );
            bannerView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
            );
        }
        else if ( format == MaxAdFormat.MREC ) {
            int w = AppInfoUtil.dpToPx(context, 300.0F );
            int h = AppInfoUtil.dpToPx(context, 250.0F );
            bannerView.setLayoutParams(
                new ViewGroup.LayoutParams(w, h)
            );
        }

        bannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if ( isDestroyed() ) return;

                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit() + adDetails(ad));

                setLoadState( false, 2 );
                setLastRevenue( revenueOf( ad ) );

                // The loaded view becomes the MREC shown by showMrec()
                attachView( bannerView );
                mrecView = bannerView;

                if ( bannerView != null ) {
                    bannerView.stopAutoRefresh();
                }

                if ( analyticsTracker != null ) {
                    Map<String, String> args = null;
                    analyticsTracker.trackClickEvent(context, getName(),
                        getAdType(), getAdUnit(), args);
                }

                // Don't auto-show. Show on explicit showMrec()
                setAdReady( false );
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage(error) +
                    StringDecoder.decode("") + getName() + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit()
                    + StringDecoder.decode("") + getAdUnitId() );

                setLoadState( false, 3 );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackSimpleEvent(context, getName(),
                         getAdType(), getAdUnit(), errorMessage( error ), null);
                }

                if ( getListener() != null ) {
                    getListener().onAdLoadFailed( 4 );
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = networkName( ad );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackScreenEvent(context, getName(),
                            getAdType(), getAdUnit(), getAdUnitId(), network, null );
                }

                if ( getListener() != null ) {
                    getListener().onAdClick( network );
                }
            }

            @Override
            public void onAdDisplayed( MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() +
                        StringDecoder.decode("") + getAdType() + StringDecoder.decode("")
                        + getAdUnit() + adDetails(ad));

                String network = networkName( ad );
                double value = revenueOf( ad );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackValueEvent( context, getName(),
                           getAdType(), getAdUnit(), getAdUnitId(), network,
                           value, null );
                }

                if ( getListener() != null ) {
                    getListener().onAdImpression( network );
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                if ( getListener() != null ) {
                    getListener().onAdDismiss();
                }

                if ( shownMrecView != null ) {
                    shownMrecView.stopAutoRefresh();
                }
            }

            @Override
            public void onAdDisplayFailed( MaxAd ad, MaxError error) {
                Logger.debug(StringDecoder.decode(""), "");
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
            }
        });

        if ( analyticsTracker != null ) {
            Map<String, String> args = null;
            analyticsTracker.trackImpressionEvent(context, getName(),
            getAdType(), getAdUnit(), args);
        }

        Logger.debug(StringDecoder.decode(""), "");
        bannerView.setPlacement( getPlacement() );
        bannerView.loadAd();
        bannerView.stopAutoRefresh();
    }

    private void startNativeLoad( AppLovinSdk sdk, Activity act ) {
        if ( nativeLoader != null && nativeAd != null ) {
            nativeLoader.destroy( nativeAd );
            nativeLoader.destroy();
            nativeAd = null;
        }
        nativeLoader = new MaxNativeAdLoader( getAdUnitId(), sdk, act );
        nativeLoader.setPlacement( getPlacement() );

        nativeLoader.setNativeAdListener( new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded( MaxNativeAdView view, MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit() + adDetails( ad ));

                setLoadState( false, 2 );
                setLastRevenue( revenueOf( ad ) );
                nativeAd = ad;
                nativeView = view;

                attachView( nativeAd );

                if ( analyticsTracker != null ) {
                    Map<String, String> args = null;
                    analyticsTracker.trackClickEvent(context, getName(),
                            getAdType(), getAdUnit(), args );
                }

                // Don't auto-show. Show on explicit showNative()
                setAdReady( false );
            }

            @Override
            public void onNativeAdLoadFailed( String adUnitId, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage(error) +
                    StringDecoder.decode("") + getName() + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit()
                    + StringDecoder.decode("") + getAdUnitId() );

                setLoadState( false, 3 );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackSimpleEvent( context, getName(),
                            getAdType(), getAdUnit(), errorMessage( error ), null );
                }

                if ( getListener() != null )
                    getListener().onAdLoadFailed( 4 );
            }

            @Override
            public void onNativeAdClicked( MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = networkName( ad );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackScreenEvent(context, getName(),
                            getAdType(), getAdUnit(), getAdUnitId(), network, null );
                }

                if ( getListener() != null )
                    getListener().onAdClick( network );
            }
        });

        nativeLoader.setRevenueListener( new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid( MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");

                String network = networkName( ad );
                double value = revenueOf( ad );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackValueEvent(context, getName(),
                        getAdType(), getAdUnit(), getAdUnitId(), network, value, null);
                }

                if ( getListener() != null )
                    getListener().onAdImpression( network );

                trackRevenue(ad, getName());
            }
        });

        if ( analyticsTracker != null ) {
            Map<String, String> args = null;
            analyticsTracker.trackImpressionEvent(context, getName(),
                    getAdType(), getAdUnit(), args);
        }

        Logger.debug(StringDecoder.decode(""), "");
        nativeLoader.loadAd();
    }

    private void startInterstitialLoad( AppLovinSdk sdk, Activity act ) {
        setLoadState(true, 1);
        interstitialAd = new MaxInterstitialAd( getAdUnitId(), sdk, act );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                        + StringDecoder.decode("") +
                        getAdType() + StringDecoder.decode("") + getAdUnit() + adDetails(ad));

                setLoadState( false, 2 );
                setLastRevenue( revenueOf( ad ) );
                attachView( interstitialAd );

                if ( analyticsTracker != null ) {
                    Map<String, String> args = null;
                    analyticsTracker.trackClickEvent(context, getName(),
                        getAdType(), getAdUnit(), args );
                }

                if ( getListener() != null )
                    getListener().onAdLoaded( AppLovinLoader.this );
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage(error) +
                    StringDecoder.decode("") + getName() + StringDecoder.decode("") +
                    getAdType() + StringDecoder.decode("") + getAdUnit()
                    + StringDecoder.decode("") + getAdUnitId() );

                setLoadState( false, 3 );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackSimpleEvent( context, getName(),
                            getAdType(), getAdUnit(), errorMessage( error ), null );
                }

                if ( getListener() != null ) {
                    getListener().onAdLoadFailed( 12 );
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = networkName( ad );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackScreenEvent(context, getName(),
                            getAdType(), getAdUnit(), getAdUnitId(), network, null );
                }

                if ( getListener() != null ) {
                    getListener().onAdClick( network );
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = networkName( ad );
                double value = revenueOf( ad );
                if ( analyticsTracker != null ) {
                    analyticsTracker.trackValueEvent(context, getName(),
                        getAdType(), getAdUnit(), getAdUnitId(), network, value, null);
                }

                if ( getListener() != null )
                    getListener().onAdImpression( network );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + errorDetail( error ));
                if ( getListener() != null )
                    getListener().onAdDisplayFailed();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                if ( interstitialAd != null ) {
                    // Don't cache AppLovin interstitial
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                if ( getListener() != null ) {
                    getListener().onAdDismiss();
                }
            }
        });

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                trackRevenue(ad, getName());
            }
        });

        if ( analyticsTracker != null ) {
            Map<String, String> args = null;
            analyticsTracker.trackImpressionEvent(context, getName(),
                    getAdType(), getAdUnit(), args);
        }

        Logger.debug(StringDecoder.decode(""), "");
        interstitialAd.loadAd();
    }

    private boolean showInterstitialAd() {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) {
                getListener().onAdDisplayFailed();
            }
            return false;
        }

        if (interstitialAd != null && interstitialAd.isReady()) {
            Logger.debug(StringDecoder.decode(""), "");
            interstitialAd.showAd( getPlacement() );
            markShown( interstitialAd );

            if ( analyticsTracker != null ) {
                Map<String, String> args = null;
                analyticsTracker.trackPageEvent(context, getName(),
                        getAdType(), getAdUnit(), args);
            }

            if ( getListener() != null )
                getListener().onAdShow();
            return true;
        }

        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        return false;
    }

    private void applyClickable( MaxNativeAdView view ) {
        try {
            AdConfig cfg = adConfig;
            List<String> all = cfg.getAllowedIds();
            if ( ( all != null && !all.isEmpty() ) && view != null) {
                View titleId = view.getTitleTextView();
                if ( titleId != null ) {
                    boolean allow = isAllowedFor( StringDecoder.decode(""), cfg );
                    titleId.setClickable( allow );
                }

                View bodyId = view.getBodyTextView();
                if ( bodyId != null ) {
                    boolean allow = isAllowedFor( StringDecoder.decode(""), cfg );
                    bodyId.setClickable( allow );
                }

                View iconId = view.getIconImageView();
                if ( iconId != null ) {
                    boolean allow = isAllowedFor( StringDecoder.decode(""), cfg );
                    iconId.setClickable( allow );
                }

                View ctaId = view.getCallToActionButton();
                if ( ctaId != null ) {
                    boolean allow = isAllowedFor( StringDecoder.decode(""), cfg );
                    ctaId.setClickable( allow );
                }

                View mainId = view.getMainView();
                if ( mainId != null ) {
                    boolean allow = isAllowedFor( StringDecoder.decode(""), cfg );
                    mainId.setClickable( allow );
                }
            }
        }
        catch(Exception ignore ) { }
    }


    // Resizes the options view and applies the configured clickable parts.
    private void prepareNativeView(MaxNativeAdView nativeView) {
        adjustOptionsView(nativeView);
        applyClickable( nativeView );
    }

    private void adjustOptionsView(MaxNativeAdView nativeView) {
        if (nativeView != null) {
            try {
                ViewGroup optionsView = nativeView.getOptionsContentViewGroup();
                if (optionsView != null && optionsView.getChildCount() > 0) {
                    View child = optionsView.getChildAt(0);
                    if (child != null) {
                        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            child.setLayoutParams(layoutParams);
                        }
                    }
                    try {
                        if (child instanceof AppLovinOptionsView) {
                            View optionsIcon = ((AppLovinOptionsView) child).getChildAt(0);
                            ViewGroup.LayoutParams iconParams = optionsIcon.getLayoutParams();
                            if (iconParams != null) {
                                iconParams.width = iconParams.height =
                                    AppInfoUtil.dpToPx(context, 18.0F);
                                optionsIcon.setLayoutParams(iconParams);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }


    private void bindNativeIds() {
        nativeSpec.setTitleId(R.id.cpu_native_title);
        nativeSpec.setSocialId(R.id.cpu_native_social);
        nativeSpec.setDetailId(R.id.cpu_native_detail);
        nativeSpec.setIconId(R.id.cpu_native_icon);
        nativeSpec.setActionId(R.id.cpu_native_action_btn);
        nativeSpec.setImageCoverId(R.id.cpu_native_image_cover);
        nativeSpec.setAdChoicesId(R.id.cpu_native_ad_choices_container);
        nativeSpec.setMediaCoverId(R.id.cpu_native_media_cover);
    }

    private String errorMessage( final MaxError error ) {
        int code = error != null ? error.getCode() : 0;
        if ( code == 204 ) {
            return StringDecoder.decode("") + code + StringDecoder.decode("");
        }
        else if ( code == -1009 ) {
            return StringDecoder.decode("") + code + StringDecoder.decode("");
        }
        else {
            return StringDecoder.decode("") + code + StringDecoder.decode("");
        }
    }

    private String errorDetail( final MaxError error ) {
        return error != null ? error.getMessage() : errorMessage( error );
    }

    /**
     * Construct a native view with given XML layout and id mapping.
     */
    private MaxNativeAdView createNativeView(NativeViewIds ids, Context context) {
        int layoutId = ids.getLayoutId();
        int sizeType = ids.getSizeType();
        if ( layoutId <= 0 ) {
            if ( sizeType > 0 ) {
                layoutId = layoutForSize( sizeType );
                if ( layoutId <= 0 ) {
                    layoutId = R.layout.cpu_layout_small;
                }
                bindNativeIds();
            }
            else {
                layoutId = 0;
                Logger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") );
            }
        }

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View nativeView = inflater.inflate(layoutId, null);

        // A call-to-action view that is not a Button is replaced by a Button
        View callToActionView = nativeView.findViewById(ids.getCallToActionId());

        if (callToActionView != null) {
            if (!(callToActionView instanceof Button)) {
                Button button = new Button(this.context);
                if ( callToActionView instanceof TextView ) {
                    button.setTextColor(( (TextView) callToActionView ).getTextColors());
                }
                button.setClickable(false);
                button.setBackground(callToActionView.getBackground());

                // Put the button in place of the original view
                replaceView(callToActionView, button);
            }
            callToActionView.setClickable(false);
        }

        // Bind the layout's view ids
        MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(nativeView)
                .setTitleTextViewId(ids.getTitleId())
                .setBodyTextViewId(ids.getBodyId())
                .setAdvertiserTextViewId(ids.getAdvertiserId())
                .setIconImageViewId(ids.getIconId())
                .setMediaContentViewGroupId(ids.getMediaId())
                .setOptionsContentViewGroupId(ids.getOptionsId())
                .setCallToActionButtonId(ids.getCallToActionId());

        MaxNativeAdViewBinder binder = builder.build();
        return new MaxNativeAdView(binder, context);
    }

    /**
     * Replace a view in place (used for CTA compatibility).
     */
    private void replaceView( View currentView, View newView) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        if ( currentView != null && newView != null ) {
            // Set the padding to match the original views padding
            newView.setPadding(
                currentView.getPaddingLeft(),
                currentView.getPaddingTop(),
                currentView.getPaddingRight(),
                currentView.getPaddingBottom()
            );
            newView.setId(currentView.getId());

            ViewGroup.LayoutParams params = currentView.getLayoutParams();
            if ( params == null ) {
                params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            ViewGroup parent = ( ViewGroup ) currentView.getParent();
            if ( parent!= null) {
                final int index = parent.indexOfChild( currentView );
                parent.removeView( currentView );
                parent.addView( newView, index, params );
            }
        }
    }


    // Helper to get top activity
    private Activity currentActivity() {
         try {
             return MPR.getActivity( (Application) context.getApplicationContext());
         }
         catch(Exception e) {
             return null;
         }
    }

    private static AppLovinSdk createSdk( Activity act) {
        String key = sdkKey( act );
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("")
                + (TextUtils.isEmpty(key) ? key : "****"));
        if (TextUtils.isEmpty(key)) return null;
        if ( settings == null )
            settings = new AppLovinSdkSettings(act);
        AppLovinSdk sdk = AppLovinSdk.getInstance( key, settings, act );
        return sdk;
    }

    private int layoutForSize( int size ) {
        return size == 1 ? R.layout.cpu_layout_small :
               size == 2 ? R.layout.cpu_layout_medium :
               size == 3 ? R.layout.cpu_layout_large :
               size == 4 ? R.layout.cpu_layout_full :
               size == 5 ? R.layout.cpu_layout_tiny : 0;
    }

    private String adDetails( MaxAd ad ) {
        try {
            final String ad_source;
            final String source_id;
            final String ecpm;
            if (ad != null) {
                ad_source = ad.getNetworkName();
                source_id = ad.getNetworkPlacement();
                ecpm = String.valueOf(ad.getRevenue() * 1000.0);
            } else {
                ad_source = null;
                source_id = null;
                ecpm = null;
            }

            final StringBuilder cachedInfo = new StringBuilder();
            if ( !TextUtils.isEmpty(ad_source)) {
                cachedInfo.append( StringDecoder.decode("") + ad_source );
            }
            if ( cachedInfo.length() > 0 ) {
                cachedInfo.append(StringDecoder.decode(""));
            }
            if ( !TextUtils.isEmpty(source_id)) {
                cachedInfo.append(StringDecoder.decode("") + source_id);
            }
            if (cachedInfo.length() > 0) {
                cachedInfo.append(StringDecoder.decode(""));
            }
            if ( !TextUtils.isEmpty(ecpm)) {
                cachedInfo.append(StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
            }

            return cachedInfo.length() > 0 ? StringDecoder.decode("") + cachedInfo.toString() : cachedInfo.toString();
        }
        catch(Exception e) { return ""; }
    }

    private String networkName( MaxAd ad ) {
        String value = ad != null ? ad.getNetworkName() : null;
        return TextUtils.isEmpty( value ) ? StringDecoder.decode("") : value;
    }

    private double revenueOf( MaxAd ad ) {
        return  ad != null ? ad.getRevenue() : 0;
    }

    private static String sdkKey( final Context ctx ) {
        Map<String,Map<String,String>> fallback =
                RemoteConfigManager.getInstance( ctx ).getFallbackConfigMap();
        Map<String,Map<String,String>> primary =
                RemoteConfigManager.getInstance( ctx ).getPrimaryConfigMap();
        if ( primary == null ) primary = fallback;
        String icon_key = null;
        if ( primary != null ) {
            Map<String,String> section = primary.get(
                    StringDecoder.decode("") );
            if ( section == null )
                section = primary.get( StringDecoder.decode("") );
            if ( section != null ) {
              icon_key = section.get( StringDecoder.decode("") );
            }
        }

       if ( TextUtils.isEmpty( icon_key ) )
           icon_key = AppInfoUtil.getMetaDataString( ctx, StringDecoder.decode("") );
       return icon_key;
    }

    private boolean checkMrecReady() {
        boolean mrecReady = mrecView != null && !isExpired( mrecView );
        if ( mrecReady ) Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("")
                + getAdUnit() +
                StringDecoder.decode("") + getName() + StringDecoder.decode("") + mrecReady);
        return mrecReady;
    }

    private void displayMrec( ViewGroup container) {
        if ( isDisabled() ) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") +
                    getAdUnit() + StringDecoder.decode(""));
            if (getListener() != null) getListener().onAdDisplayFailed();
            return;
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            markShown( mrecView );

            container.removeAllViews();
            // -------------------------
            // Must remove the object from its original parent, otherwise the addView call will throw an exception.
            // -------------------------
            ViewParent parent = mrecView.getParent();
            if( parent instanceof ViewGroup ) {
                ViewGroup group = ( ViewGroup ) parent;
                group.removeView( mrecView );
            }

            container.addView( mrecView );
            if ( container.getVisibility() != View.VISIBLE ) {
                container.setVisibility( View.VISIBLE );
            }
            mrecView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid( MaxAd ad) {
                    Logger.debug(StringDecoder.decode(""), "");
                    trackRevenue( ad, getName() );
                }
            });

            shownMrecView = mrecView;
            if ( shownMrecView != null ) {
                shownMrecView.startAutoRefresh();
            }

            if ( analyticsTracker != null ) {
                Map<String, String> args = null;
                analyticsTracker.trackPageEvent( context, getName(),
                        getAdType(), getAdUnit(), args );
            }

            if ( getListener() != null ) {
                getListener().onAdShow();
            }
        }
        catch(Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }
}
