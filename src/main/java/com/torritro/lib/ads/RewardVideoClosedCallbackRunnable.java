/*
 * Run by the handler 100 ms after a video closes; reports the close through AdsHelper, which moves
 * it to the GL thread.
 */
package com.torritro.lib.ads;

class RewardVideoClosedCallbackRunnable implements Runnable {

    final RewardedVideoListener listener;

    RewardVideoClosedCallbackRunnable(RewardedVideoListener listener) {

        this.listener = listener;
    }

    public void run() {

        AdsHelper.onRewardVideoClosed("");
    }
}
