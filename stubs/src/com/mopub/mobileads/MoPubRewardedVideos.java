package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the MoPub SDK's rewarded videos (there is no ad service here): each ad unit id holds
 * at most one ad. A load without an id fails, any other load succeeds; a show takes the unit's ad
 * and reports started, completed and closed, or a playback error when the unit has none.
 */
public class MoPubRewardedVideos {

    private static final Set<String> _loaded = new HashSet<>();
    private static MoPubRewardedVideoListener _listener;

    public static boolean hasRewardedVideo(String adUnitId) {

        return _loaded.contains(adUnitId);
    }

    public static void loadRewardedVideo(String adUnitId) {

        if (adUnitId == null || adUnitId.isEmpty()) {

            _listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
            return;
        }
        _loaded.add(adUnitId);
        _listener.onRewardedVideoLoadSuccess(adUnitId);
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {

        _listener = listener;
    }

    public static void showRewardedVideo(String adUnitId) {

        if (!_loaded.remove(adUnitId)) {

            _listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
            return;
        }
        _listener.onRewardedVideoStarted(adUnitId);
        _listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
        _listener.onRewardedVideoClosed(adUnitId);
    }
}
