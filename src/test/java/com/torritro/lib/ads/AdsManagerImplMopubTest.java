/*
 * Tests AdsManagerImpl_Mopub against the MoPub stubs, with ShadowAdsHelper recording each report
 * that reaches the native side. start registers a fresh implementation, builds the activity and
 * then clears the recorded calls, so a test sees only the calls made after setup. Posted work such
 * as initialization, retries and the delayed close report only runs when the tests advance the
 * main looper.
 */
package com.torritro.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;
import com.torritro.lib.JABaseActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerImplMopubTest {

    private AdsManagerImpl_Mopub impl;
    private ActivityController<JABaseActivity> game;

    /**
     * The ad unit id is set before the activity is built, because building it initializes MoPub
     * and loads with that id.
     */
    private void start(String adUnitId) {

        impl = new AdsManagerImpl_Mopub();
        impl.setParams(adUnitId);
        AdsManager.getInstance().setAdsMangerImpl(impl);
        game = Robolectric.buildActivity(JABaseActivity.class).setup();
        ShadowAdsHelper.calls.clear();
    }

    @Before
    public void debugOn() {

        AdsManager.getInstance().setDebug(true);
    }

    /**
     * Counts this test's log lines under the tag whose message starts with the text, so a longer
     * message still matches.
     */
    private static int logged(String tag, String message) {

        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {

            if (item.msg.startsWith(message)) {

                count++;
            }
        }
        return count;
    }

    private static void idleFor(long ms) {

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The af_ad_view event value that the AppsFlyer SDK logs as it sends, for one ad type. */
    private static JSONObject sentAdView(int adsType) throws Exception {

        // The log line can show up after the play call returns, so this polls up to 300 times, 50
        // ms apart, about 15 s in all. The data after the 6-character "data: " prefix is JSON
        // whose eventValue field is itself a JSON string.
        for (int wait = 0; wait < 300; wait++) {

            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {

                if (item.tag.startsWith("AppsFlyer") && item.msg.startsWith("data: ")) {

                    JSONObject data = new JSONObject(item.msg.substring(6));
                    JSONObject value = new JSONObject(data.getString("eventValue"));
                    if (data.getString("eventName").equals("af_ad_view") && value.getInt("af_adrev_ad_type") == adsType) {

                        return value;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no af_ad_view sent for ad type " + adsType);
    }

    @Test
    public void createInitializesMoPubAtTheDebugLogLevelThenLoads() {

        start("unit-init");
        assertEquals(1, logged("MoPub", "initializeSdk, log level DEBUG"));
        // setup already ran the posted initialization-finished task, so the first load has
        // happened and an ad is ready.
        assertTrue(AdsHelper.isRewardsVideoReady());

        // With debug off, the second start logs INFO, so the DEBUG count from the first start
        // stays at 1.
        AdsManager.getInstance().setDebug(false);
        start("unit-init");
        assertEquals(1, logged("MoPub", "initializeSdk, log level INFO"));
    }

    @Test
    public void playedVideoReportsStartedCompletedThenClosedToNative() {

        // An empty id makes the stub fail the load, so no ad is ready, play returns false and
        // nothing reaches the native side.
        start("");
        assertFalse(AdsHelper.isRewardsVideoReady());
        assertFalse(AdsHelper.playRewardsVideo(4));
        assertTrue(ShadowAdsHelper.calls.isEmpty());

        impl.setParams("unit-play");
        // The load is retried 10 s after the failure and now uses the new id, so it succeeds.
        idleFor(10000);
        assertTrue(AdsHelper.isRewardsVideoReady());
        assertTrue(AdsHelper.playRewardsVideo(4));
        assertEquals(4, impl._adsType);
        // Started (1) and completed (2) arrive at once, and closed (3) arrives only 100 ms later:
        // nothing more at 99 ms, then the third call at 100 ms.
        assertEquals(List.of("(1, 0, \"\")", "(2, 0, \"\")"), ShadowAdsHelper.calls);
        idleFor(99);
        assertEquals(2, ShadowAdsHelper.calls.size());
        idleFor(1);
        assertEquals(List.of("(1, 0, \"\")", "(2, 0, \"\")", "(3, 0, \"\")"), ShadowAdsHelper.calls);
        // A new ad is loaded after the close, so another play is possible.
        assertTrue(AdsHelper.isRewardsVideoReady());
    }

    @Test
    public void loadFailureIsTriedAgainEveryTenSeconds() {

        start("");
        assertEquals(1, logged("AdsManager", "onRewardedVideoLoadFailure"));
        // runToNextTask runs the pending retry right away, which fails again, so a second failure
        // is logged.
        shadowOf(Looper.getMainLooper()).runToNextTask();
        assertEquals(2, logged("AdsManager", "onRewardedVideoLoadFailure"));
        // The next retry waits another 10000 ms: nothing new at 9999 ms, and the third failure at
        // 10000 ms.
        idleFor(9999);
        assertEquals(2, logged("AdsManager", "onRewardedVideoLoadFailure"));
        idleFor(1);
        assertEquals(3, logged("AdsManager", "onRewardedVideoLoadFailure"));
    }

    @Test
    public void playbackErrorLoadsAgainTenSecondsLater() {

        start("unit-shown");
        impl.setParams("unit-error");
        // unit-error was never loaded, so this show gives a playback error. The reload that
        // follows succeeds only when the 10 s delay has passed.
        MoPubRewardedVideos.showRewardedVideo("unit-error");
        idleFor(9999);
        assertFalse(AdsHelper.isRewardsVideoReady());
        idleFor(1);
        assertTrue(AdsHelper.isRewardsVideoReady());
    }

    @Test
    public void closeSendsTheStoredImpressionToAppsFlyer() throws Exception {

        start("unit-revenue");
        // Debug logging makes the AppsFlyer SDK log the "data: " lines that sentAdView reads.
        AppsFlyerLib.getInstance().init("dev-key", null, game.get());
        AppsFlyerLib.getInstance().setDebugLog(true);

        // The impression stored for the unit supplies the af_ad_view values when the ad of type 7
        // plays: USD currency, the network name, the placement id and 0.25 revenue.
        ImpressionsEmitter.send("unit-revenue", new ImpressionData(new JSONObject("{\"network_name\":\"net\",\"network_placement_id\":\"place\",\"publisher_revenue\":0.25}")));
        AdsHelper.playRewardsVideo(7);
        JSONObject sent = sentAdView(7);
        assertEquals("USD", sent.getString("af_currency"));
        assertEquals("net", sent.getString("af_adrev_network_name"));
        assertEquals("place", sent.getString("af_adrev_placement_id"));
        assertEquals(0.25, sent.getDouble("af_revenue"), 0);

        // An impression with only revenue leaves the network and placement keys out of the event,
        // rather than sending them as null.
        ImpressionsEmitter.send("unit-revenue", new ImpressionData(new JSONObject("{\"publisher_revenue\":0.5}")));
        AdsHelper.playRewardsVideo(8);
        sent = sentAdView(8);
        assertFalse(sent.has("af_adrev_network_name"));
        assertFalse(sent.has("af_adrev_placement_id"));

        // A null impression clears the stored data and is logged, and the next play still
        // succeeds.
        ImpressionsEmitter.send("unit-revenue", null);
        assertNull(impl._impressionData);
        assertNotEquals(0, logged("AdsManager", "impression data not available"));
        assertTrue(AdsHelper.playRewardsVideo(9));
    }

    @Test
    public void logWritesOnlyWhileDebugIsOn() {

        // The implementation is never registered; log checks the shared debug flag each time it is
        // called.
        AdsManagerImpl_Mopub impl = new AdsManagerImpl_Mopub();
        AdsManager.getInstance().setDebug(false);
        impl.log("quiet");
        assertEquals(0, logged("AdsManager", "quiet"));
        AdsManager.getInstance().setDebug(true);
        impl.log("loud");
        assertEquals(1, logged("AdsManager", "loud"));
    }

    @Test
    public void destroyStopsListeningForImpressions() throws Exception {

        start("unit-destroyed");
        game.pause().stop().destroy();
        // After destroy the implementation no longer listens, so this impression is not stored.
        ImpressionsEmitter.send("unit-destroyed", new ImpressionData(new JSONObject("{\"publisher_revenue\":1}")));
        assertNull(impl._impressionData);
    }
}
