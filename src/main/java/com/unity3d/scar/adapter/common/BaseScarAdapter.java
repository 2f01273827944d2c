/*
 * Base for ad adapters. initialize, setConsent and loadBanner forward unchanged to sdkAdapter,
 * which this class never assigns, so a subclass sets it before those calls. showInterstitial looks
 * up a loaded ad by placement id in adsByPlacement. It then either reports an error through the
 * handler or shows the ad on the UI thread.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.AdFormat;
import ads.LoadedAd;

import sdk.SdkAdapter;
import sdk.SdkListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseScarAdapter implements ScarAdapter {
    protected LoadedAd currentAd;
    protected AdsErrorHandler callback;
    protected SdkAdapter sdkAdapter;
    /**
     * Concurrent map keyed by placement id. showInterstitial reads it and casts the value to
     * LoadedAd.
     */
    protected Map adsByPlacement = new ConcurrentHashMap<>();

    @Override
    public void initialize(Context context, List list, SdkListener listener) {
        this.sdkAdapter.initialize(context, list, listener);
    }

    @Override
    public void setConsent(Context context, boolean consent, SdkListener listener) {
        this.sdkAdapter.setConsent(context, consent, listener);
    }

    @Override
    public void loadBanner(Context context, String placementId, AdFormat format, SdkListener listener) {
        this.sdkAdapter.loadBanner(context, placementId, format, listener);
    }

    @Override
    public void showInterstitial(Activity activity, String queryId, String placementId) {
        final LoadedAd ad = (LoadedAd) this.adsByPlacement.get(placementId);
        // With no ad for the placement, a noAdError carrying the placement and query ids goes to
        // the handler, and currentAd keeps its previous value.
        if (ad == null) {
            this.callback.handleError(AdapterError.noAdError(placementId, queryId, String.format("Could not find ad for placement '%s'.", new Object[]{placementId})));
            return;
        }
        // Set before the show is posted, so currentAd already names this ad when the UI thread
        // runs it.
        this.currentAd = ad;
        // Showing is posted to the UI thread and shows the ad captured for this call.
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                ad.show(activity);
            }
        });
    }

    public BaseScarAdapter(AdsErrorHandler errorHandler) {
        this.callback = errorHandler;
    }
}
