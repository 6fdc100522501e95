package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

/**
 * Stand-in for the MoPub SDK's configuration: the ad unit id and the log level.
 */
public class SdkConfiguration {

    final String adUnitId;
    final MoPubLog.LogLevel logLevel;

    SdkConfiguration(String adUnitId, MoPubLog.LogLevel logLevel) {

        this.adUnitId = adUnitId;
        this.logLevel = logLevel;
    }

    public static class Builder {

        private final String adUnitId;
        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.INFO;

        public Builder(String adUnitId) {

            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {

            this.logLevel = logLevel;
            return this;
        }

        public SdkConfiguration build() {

            return new SdkConfiguration(adUnitId, logLevel);
        }
    }
}
