/*
 * Base for ad network back ends: stores the activity and a handler on onCreate, gives empty
 * lifecycle hooks, and logs only in debug mode.
 */
package com.torritro.lib.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public abstract class AdsManagerImpl {

    protected Handler _handler;
    protected int _adsType;
    protected Activity _activity;

    public void log(String message) {

        if (!AdsManager.getInstance().isDebug()) {

            return;
        }
        Log.v("AdsManager", message);
    }

    public void onCreate(final Activity activity) {

        _activity = activity;
        // A new Handler binds to the calling thread's looper; retry and close callbacks are posted
        // through it, so it is null until onCreate.
        _handler = new Handler();
    }

    public void onDestroy() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public boolean playRewardsVideo(final int type) {

        _adsType = type;
        return isRewardsVideoReady();
    }

    public abstract boolean isRewardsVideoReady();
    public abstract void setParams(String params);
}
