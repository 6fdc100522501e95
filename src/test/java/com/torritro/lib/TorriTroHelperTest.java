/*
 * Robolectric tests of TorriTroHelper's static calls against a JABaseActivity built before each
 * test: clipboard text, clocks, package and version, device id and the store link. The store,
 * browser and install helpers build the two intents that gotoMarket may start. They register a
 * handler for an intent so the package manager can resolve it.
 */
package com.torritro.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.torritro.lib.ads.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TorriTroHelperTest {

    private Activity activity;

    /**
     * Clearing the ads implementation keeps MoPub out of these tests, and building the activity
     * gives TorriTroHelper the activity it works through.
     */
    @Before
    public void startGame() {

        AdsManager.getInstance().setAdsMangerImpl(null);
        activity = Robolectric.buildActivity(JABaseActivity.class).setup().get();
    }

    @Test
    public void clipboardGivesBackEachText() {

        TorriTroHelper.setClipboardText("first");
        assertEquals("first", TorriTroHelper.getClipbordText());
        TorriTroHelper.setClipboardText("second");
        assertEquals("second", TorriTroHelper.getClipbordText());

        // A clip that holds a URI and no text, and then an empty clipboard, must both read back as
        // an empty string rather than null.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com")));
        assertEquals("", TorriTroHelper.getClipbordText());
        clipboard.clearPrimaryClip();
        assertEquals("", TorriTroHelper.getClipbordText());
    }

    @Test
    public void clocksFollowBootAndWallClock() {

        // The delta of 0 means the helper's value must equal the shadow clock exactly after the 5
        // s advance.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(SystemClock.elapsedRealtime(), TorriTroHelper.getElapsedRealtime(), 0);
        long before = System.currentTimeMillis();
        // The wall clock can't be fixed, so the result is only bracketed between two reads taken
        // around the call.
        double now = TorriTroHelper.getSystemTime();
        assertTrue(before <= now && now <= System.currentTimeMillis());
    }

    @Test
    public void appIdentityComesFromTheManifest() {

        // These expected values are the package, version code and version name of the manifest
        // that Robolectric uses for the library's tests.
        assertEquals("com.torritro.lib", TorriTroHelper.getPackageName());
        assertEquals(1, TorriTroHelper.getVersionCode());
        assertEquals("1.0", TorriTroHelper.getVersionName());
    }

    @Test
    public void uuidTriesImeiThenPreferenceThenAndroidId() {

        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei(0, "imei-1");
        assertEquals("imei-1", TorriTroHelper.getUUID());

        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei(0, "imei-2");
        // Changing the IMEI after the first read leaves the first value in place, so the id is
        // kept once it has been found.
        assertEquals("imei-1", TorriTroHelper.getUUID());

        // Writing ANDROID_ID afterwards makes it the result, taking precedence over the IMEI that
        // was kept.
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");
        assertEquals("android-id", TorriTroHelper.getUUID());
    }

    @Test
    public void uuidFallsBackToARandomIdThatStays() {

        String uuid = TorriTroHelper.getUUID();
        // 36 is the length of a UUID in its standard text form: 32 hex digits and 4 hyphens.
        assertEquals(36, uuid.length());
        assertEquals(uuid, TorriTroHelper.getUUID());
        // Each getRandomUUID call makes a new id, while getUUID keeps giving the first one.
        assertNotEquals(TorriTroHelper.getRandomUUID(), TorriTroHelper.getRandomUUID());
    }

    private Intent store() {

        // Pinning the intent to the Play Store package is what the last assertion checks on the
        // started intent.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.game")).setPackage("com.android.vending");
    }

    private Intent browser() {

        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.game"));
    }

    /**
     * Without a registered ResolveInfo the package manager finds no handler for the intent, so
     * gotoMarket would skip it.
     */
    private void install(Intent intent) {

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.handler";
        info.activityInfo.name = "com.handler.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void gotoMarketPrefersTheStoreThenTheBrowserThenNothing() {

        TorriTroHelper.gotoMarket("com.game");
        // With no handler for either intent, nothing is started. getNextStartedActivity also
        // removes what it returns, so each later check sees only the newest start.
        assertNull(shadowOf(activity).getNextStartedActivity());

        install(browser());
        TorriTroHelper.gotoMarket("com.game");
        assertEquals(browser().getData(), shadowOf(activity).getNextStartedActivity().getData());

        install(store());
        // Once both intents resolve, the store intent is chosen over the browser.
        TorriTroHelper.gotoMarket("com.game");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(store().getData(), started.getData());
        assertEquals("com.android.vending", started.getPackage());
    }
}
