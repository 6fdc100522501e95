/*
 * Runs on the GL thread and reports the close, with its ad unit id, to native code as type code 3.
 */
package com.torritro.lib.ads;

final class RewardVideoClosedNotifier implements Runnable {

    final String adsUnitId;

    RewardVideoClosedNotifier(String adsUnitId) {

        this.adsUnitId = adsUnitId;
    }

    public void run() {

        AdsHelper.nativeOnAdsReturn(AdsHelper.AdsReturnType.RewardVideoClosed.getValue(), 0, adsUnitId);
    }
}
