package com.mopub.network;

/**
 * Stand-in for the MoPub SDK's impression callback.
 */
public interface ImpressionListener {

    void onImpression(String adUnitId, ImpressionData impressionData);
}
