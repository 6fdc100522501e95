package com.mopub.common;

/**
 * Stand-in for the MoPub SDK's reward, handed on with a completed video.
 */
public class MoPubReward {

}
