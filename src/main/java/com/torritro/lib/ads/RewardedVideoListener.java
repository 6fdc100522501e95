/*
 * Handles MoPub rewarded video events for its owner: start and completion go straight to native
 * code, a close reloads, tracks revenue and reports later, and errors retry loading after a delay.
 */
package com.torritro.lib.ads;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

class RewardedVideoListener implements MoPubRewardedVideoListener {

    final AdsManagerImpl_Mopub owner;

    RewardedVideoListener(AdsManagerImpl_Mopub owner) {

        this.owner = owner;
    }

    @Override
    public void onRewardedVideoClicked(final String adUnitId) {

        owner.log("onRewardedVideoClicked");
    }

    @Override
    public void onRewardedVideoClosed(final String adUnitId) {

        owner.log("onRewardedVideoClosed");
        // Starts loading the next video right away, before tracking and reporting.
        owner.loadRewardsVideo();

        owner.trackWorth();

        // The close report waits 100 ms on the handler, so it reaches native code after the
        // revenue event has been sent.
        owner._handler.postDelayed(new RewardVideoClosedCallbackRunnable(this), 100);
    }

    @Override
    public void onRewardedVideoCompleted(final Set<String> adUnitIds, final MoPubReward reward) {

        owner.log("onRewardedVideoCompleted");
        AdsHelper.onRewardCompleted("");
    }

    @Override
    public void onRewardedVideoLoadFailure(final String adUnitId, final MoPubErrorCode errorCode) {

        owner.log("onRewardedVideoLoadFailure: " + errorCode.toString());
        // 1000 * 10 ms gives a ten-second wait before the retry; each further failure schedules
        // another.
        owner._handler.postDelayed(new RetryLoadOnFailureRunnable(this), 1000 * 10);
    }

    @Override
    public void onRewardedVideoLoadSuccess(final String adUnitId) {

        owner.log("onRewardedVideoLoadSuccess");
    }

    @Override
    public void onRewardedVideoPlaybackError(final String adUnitId, final MoPubErrorCode errorCode) {

        owner.log("onRewardedVideoPlaybackError");
        owner._handler.postDelayed(new RetryLoadOnPlaybackErrorRunnable(this), 1000 * 10);
    }

    @Override
    public void onRewardedVideoStarted(final String adUnitId) {

        owner.log("onRewardedVideoStarted");
        AdsHelper.onRewardVideoStarted("");
    }
}
