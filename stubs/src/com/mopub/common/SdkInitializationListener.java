package com.mopub.common;

/**
 * Stand-in for the MoPub SDK's initialization callback.
 */
public interface SdkInitializationListener {

    void onInitializationFinished();
}
