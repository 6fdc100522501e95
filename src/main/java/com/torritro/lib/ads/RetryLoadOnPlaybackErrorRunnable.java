/*
 * Posted ten seconds after a playback error; requests a new rewarded video from the listener's
 * owner.
 */
package com.torritro.lib.ads;

class RetryLoadOnPlaybackErrorRunnable implements Runnable {

    final RewardedVideoListener listener;

    RetryLoadOnPlaybackErrorRunnable(RewardedVideoListener listener) {

        this.listener = listener;
    }

    public void run() {

        listener.owner.loadRewardsVideo();
    }
}
