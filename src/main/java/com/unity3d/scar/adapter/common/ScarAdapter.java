/*
 * Contract for an ad adapter: SDK setup and consent, loading banners and showing them in a
 * RelativeLayout at a given width and height, loading and showing rewarded ads with their own
 * listeners, and showing interstitials by placement and query id.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdFormat;
import ads.AdMetadata;

import sdk.SdkListener;

import java.util.List;

public interface ScarAdapter {
    void initialize(Context context, List list, SdkListener listener);

    void loadBanner(Context context, String placementId, AdFormat format, SdkListener listener);

    void loadRewardedAd(Context context, AdMetadata metadata, RewardedLoadListener listener);

    void setConsent(Context context, boolean consent, SdkListener listener);

    void showBanner(Context context, RelativeLayout layout, AdMetadata metadata, int width, int height, BannerListener listener);

    void showInterstitial(Activity activity, String queryId, String placementId);

    void showRewardedAd(Context context, AdMetadata metadata, RewardedShowListener listener);
}
