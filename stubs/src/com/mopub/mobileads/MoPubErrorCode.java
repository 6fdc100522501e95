package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's error codes: the two that its rewarded video stand-in reports.
 */
public enum MoPubErrorCode {

    MISSING_AD_UNIT_ID,
    VIDEO_NOT_AVAILABLE,
}
