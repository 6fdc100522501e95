/*
 * Static bridge between the native game code and the ads layer: queries and play requests go to
 * the implementation held by AdsManager, and ad events are reported back through nativeOnAdsReturn
 * with a type code from AdsReturnType.
 */
package com.torritro.lib.ads;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdsHelper {

    public static native void nativeOnAdsReturn(int adsReturnType, int resultCode, String resultData);

    public static boolean isRewardsVideoReady() {

        return AdsManager.getInstance().getImpl().isRewardsVideoReady();
    }

    public static void onRewardCompleted(String adsUnitId) {

        nativeOnAdsReturn(AdsReturnType.RewardVideoCompleted.getValue(), 0, adsUnitId);
    }

    /**
     * Unlike start and completion, which call native code on the caller's thread, the close event
     * is queued to the GL thread.
     */
    public static void onRewardVideoClosed(String adsUnitId) {

        Cocos2dxHelper.runOnGLThread(new RewardVideoClosedNotifier(adsUnitId));
    }

    public static void onRewardVideoStarted(String adsUnitId) {

        nativeOnAdsReturn(AdsReturnType.RewardVideoStarted.getValue(), 0, adsUnitId);
    }

    public static boolean playRewardsVideo(int adsType) {

        return AdsManager.getInstance().getImpl().playRewardsVideo(adsType);
    }

    public enum AdsReturnType {

        RewardVideoStarted(1),
        RewardVideoCompleted(2),
        RewardVideoClosed(3),

        ;

        int _value;

        AdsReturnType(int value) {

            _value = value;
        }

        public int getValue() {

            return _value;
        }
    }
}
