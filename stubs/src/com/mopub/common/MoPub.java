package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the MoPub SDK's entry point (its ad service can't be had here). The lifecycle calls
 * do nothing; initializeSdk logs the configured level and reports initialization finished on a
 * later turn of the main looper.
 */
public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {

        Log.i("MoPub", "initializeSdk, log level " + configuration.logLevel);
        new Handler(Looper.getMainLooper()).post(new InitializationFinishedRunnable(listener));
    }

    public static void onCreate(Activity activity) {

    }

    public static void onDestroy(Activity activity) {

    }

    public static void onPause(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

    public static void onStart(Activity activity) {

    }

    public static void onStop(Activity activity) {

    }

    static final class InitializationFinishedRunnable implements Runnable {

        final SdkInitializationListener listener;

        InitializationFinishedRunnable(SdkInitializationListener listener) {

            this.listener = listener;
        }

        public void run() {

            listener.onInitializationFinished();
        }
    }
}
