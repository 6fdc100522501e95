/*
 * Posted ten seconds after a load failure; requests a new rewarded video for the owner.
 */
package com.torritro.lib.ads;

class RetryLoadOnFailureRunnable implements Runnable {

    final RewardedVideoListener listener;

    RetryLoadOnFailureRunnable(RewardedVideoListener listener) {

        this.listener = listener;
    }

    public void run() {

        listener.owner.loadRewardsVideo();
    }
}
