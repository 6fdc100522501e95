/*
 * MoPub rewarded video back end. onCreate initializes the SDK with this object as listener and
 * registers the video and impression listeners; when initialization finishes, the first video is
 * loaded for the unit id given by setParams. RewardedVideoListener reloads after each close or
 * failure, and ImpressionDataListener stores the latest impression, which trackWorth reports to
 * AppsFlyer as ad revenue when a video closes. Lifecycle calls are passed on to MoPub with the
 * stored activity.
 */
package com.torritro.lib.ads;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;

import java.util.HashMap;
import java.util.Map;

public class AdsManagerImpl_Mopub extends AdsManagerImpl implements SdkInitializationListener {

    /**
     * Latest impression, written by ImpressionDataListener; may be null.
     */
    ImpressionData _impressionData;
    private ImpressionListener _impressionListener;
    private String _rewardsAdsUnitId;

    private void initImpression() {

        log("initImpression");
        _impressionListener = new ImpressionDataListener(this);
        ImpressionsEmitter.addListener(_impressionListener);
    }

    private void initRewardsVideo() {

        log("initRewardsVideo");
        MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoListener(this));
    }

    final void loadRewardsVideo() {

        log("loadRewardsVideo:" + _rewardsAdsUnitId);
        MoPubRewardedVideos.loadRewardedVideo(_rewardsAdsUnitId);
    }

    /**
     * Sends an af_ad_view event in USD with the ad type recorded by the last playRewardsVideo
     * call; network name and placement are added only when present, and nothing is sent without
     * impression data.
     */
    final void trackWorth() {

        if (_impressionData == null) {

            return ;
        }

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_currency","USD");
        eventValues.put("af_adrev_ad_type", _adsType);
        if (_impressionData.getNetworkName() != null) {

            eventValues.put("af_adrev_network_name",_impressionData.getNetworkName());
        }
        if (_impressionData.getNetworkPlacementId() != null) {

            eventValues.put("af_adrev_placement_id", _impressionData.getNetworkPlacementId());
        }
        eventValues.put("af_revenue", _impressionData.getPublisherRevenue());
        AppsFlyerLib.getInstance().trackEvent(_activity.getApplicationContext(), "af_ad_view", eventValues);
    }

    @Override
    public boolean isRewardsVideoReady() {

        return MoPubRewardedVideos.hasRewardedVideo(_rewardsAdsUnitId);
    }

    @Override
    public void onCreate(final Activity activity) {

        // Runs first so _activity and _handler are set before the SDK and listeners use them.
        super.onCreate(activity);
        MoPub.onCreate(activity);
        final SdkConfiguration.Builder builder = new SdkConfiguration.Builder( "" );
        builder.withLogLevel( AdsManager.getInstance().isDebug() ? MoPubLog.LogLevel.DEBUG : MoPubLog.LogLevel.INFO);
        MoPub.initializeSdk(_activity, builder.build(), this );

        initRewardsVideo();
        initImpression();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Null after the first removal, so a repeated destroy skips it.
        if (_impressionListener != null) {

            ImpressionsEmitter.removeListener(_impressionListener);
            _impressionListener = null;
        }
        MoPub.onDestroy(_activity);
    }

    @Override
    public void onInitializationFinished() {

        log("onInitializationFinished");
        loadRewardsVideo();
    }

    @Override
    public void onPause() {

        super.onPause();
        MoPub.onPause(_activity);
    }

    @Override
    public void onResume() {

        super.onResume();
        MoPub.onResume(_activity);
    }

    @Override
    public void onStart() {

        super.onStart();
        MoPub.onStart(_activity);
    }

    @Override
    public void onStop() {

        super.onStop();
        MoPub.onStop(_activity);
    }

    @Override
    public boolean playRewardsVideo(int type) {

        log("playRewardsVideo");
        // Records the ad type; its readiness result is discarded and checked again below.
        super.playRewardsVideo(type);
        if (!isRewardsVideoReady()) {

            return false;
        }
        MoPubRewardedVideos.showRewardedVideo(_rewardsAdsUnitId);
        return true;
    }

    @Override
    public void setParams(String params) {

        // Null until set, and every load, readiness check and show uses it.
        _rewardsAdsUnitId = params;
    }
}
