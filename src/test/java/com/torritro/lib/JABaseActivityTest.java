/*
 * Robolectric tests that JABaseActivity gives itself to TorriTroHelper and to the ads
 * implementation registered in AdsManager, hides the navigation bar, and passes each lifecycle
 * step on to the ads in order. RecordingImpl notes each lifecycle call by name and then lets the
 * MoPub implementation run as usual. The AdsManager instance is shared static state, so each test
 * sets its own implementation (or null) before it builds the activity.
 */
package com.torritro.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.torritro.lib.ads.AdsManager;
import com.torritro.lib.ads.AdsManagerImpl_Mopub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JABaseActivityTest {

    /**
     * Each override calls super after recording, so the tests still drive the real MoPub setup and
     * teardown.
     */
    static class RecordingImpl extends AdsManagerImpl_Mopub {

        final List<String> calls = new ArrayList<>();
        /**
         * Stays null until onCreate reaches this implementation; the task-root test relies on
         * that.
         */
        Activity created;

        @Override
        public void onCreate(Activity activity) {

            created = activity;
            calls.add("create");
            super.onCreate(activity);
        }

        @Override
        public void onStart() {

            calls.add("start");
            super.onStart();
        }

        @Override
        public void onResume() {

            calls.add("resume");
            super.onResume();
        }

        @Override
        public void onPause() {

            calls.add("pause");
            super.onPause();
        }

        @Override
        public void onStop() {

            calls.add("stop");
            super.onStop();
        }

        @Override
        public void onDestroy() {

            calls.add("destroy");
            super.onDestroy();
        }
    }

    @Test
    public void startHandsTheActivityToHelperAndAdsAndHidesVirtualButtons() {

        RecordingImpl impl = new RecordingImpl();
        AdsManager.getInstance().setAdsMangerImpl(impl);
        Activity activity = Robolectric.buildActivity(JABaseActivity.class).setup().get();

        assertSame(activity, TorriTroHelper.mActivity);
        assertSame(activity, impl.created);
        // Masking keeps only the hide-navigation bit, so a nonzero result means the navigation bar
        // was hidden.
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void activityThatIsNotTaskRootKeepsItFromTheAds() {

        RecordingImpl impl = new RecordingImpl();
        AdsManager.getInstance().setAdsMangerImpl(impl);
        ActivityController<JABaseActivity> controller = Robolectric.buildActivity(JABaseActivity.class);
        // This must come before create(), because get() returns the activity that has not been
        // created yet.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();

        assertNull(impl.created);
    }

    @Test
    public void lifecycleReachesTheAdsInOrder() {

        RecordingImpl impl = new RecordingImpl();
        AdsManager.getInstance().setAdsMangerImpl(impl);
        // setup() runs create, start and resume, and the chained calls add pause, stop and
        // destroy, giving six calls in that order.
        Robolectric.buildActivity(JABaseActivity.class).setup().pause().stop().destroy();

        assertEquals(List.of("create", "start", "resume", "pause", "stop", "destroy"), impl.calls);
    }

    @Test
    public void lifecycleWithoutAdsRunsWhole() {

        // The test has no assertion and passes as long as the full lifecycle throws nothing with
        // no ads implementation set.
        AdsManager.getInstance().setAdsMangerImpl(null);
        Robolectric.buildActivity(JABaseActivity.class).setup().pause().stop().destroy();
    }
}
