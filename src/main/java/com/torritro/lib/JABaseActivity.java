/*
 * Base game activity that publishes itself to TorriTroHelper and relays each lifecycle callback to
 * the ads implementation registered with AdsManager, if one is registered. Every callback runs the
 * engine's own handling first and then forwards.
 */
package com.torritro.lib;

import android.os.Bundle;

import com.torritro.lib.ads.AdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JABaseActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the helper's static methods, which all use this activity,
        // have it from the start.
        TorriTroHelper.setContext(this);

        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // Only the task-root instance hands itself to the ads implementation, which keeps the
        // activity and creates its handler there.
        if (!isTaskRoot()) {

            return;

        }
        if (AdsManager.getInstance().getImpl() != null)
            AdsManager.getInstance().getImpl().onCreate(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (AdsManager.getInstance().getImpl() != null)
            AdsManager.getInstance().getImpl().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AdsManager.getInstance().getImpl() != null)
            AdsManager.getInstance().getImpl().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AdsManager.getInstance().getImpl() != null)
            AdsManager.getInstance().getImpl().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AdsManager.getInstance().getImpl() != null)
            AdsManager.getInstance().getImpl().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AdsManager.getInstance().getImpl() != null)
            AdsManager.getInstance().getImpl().onStop();
    }
}
