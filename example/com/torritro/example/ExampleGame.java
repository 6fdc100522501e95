package com.torritro.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.torritro.lib.JABaseActivity;
import com.torritro.lib.TorriTroHelper;
import com.torritro.lib.ads.AdsHelper;
import com.torritro.lib.ads.AdsManager;
import com.torritro.lib.ads.AdsManagerImpl_Mopub;
import com.torritro.lib.ads.ShadowAdsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The game's part, in short: its activity sets up the ads before the library's base activity is
 * created, then the calls below are the ones its native code makes. Run it with
 * mvn test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends JABaseActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {

            AdsManager.getInstance().setDebug(true);
            AdsManagerImpl_Mopub ads = new AdsManagerImpl_Mopub();
            ads.setParams("example-rewarded-unit");
            AdsManager.getInstance().setAdsMangerImpl(ads);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void play() {

        Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("package name: " + TorriTroHelper.getPackageName());
        System.out.println("version: " + TorriTroHelper.getVersionCode() + " (" + TorriTroHelper.getVersionName() + ")");
        System.out.println("device id: " + TorriTroHelper.getUUID());
        TorriTroHelper.setClipboardText("copied by the game");
        System.out.println("clipboard: " + TorriTroHelper.getClipbordText());

        // The first ad loads once MoPub has finished initializing, on the main looper.
        shadowOf(getMainLooper()).idle();
        System.out.println("rewarded video ready: " + AdsHelper.isRewardsVideoReady());
        System.out.println("played: " + AdsHelper.playRewardsVideo(1));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("native received (type, code, data): " + ShadowAdsHelper.calls);
    }
}
