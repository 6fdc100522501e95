package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

/**
 * Stand-in for the MoPub SDK's configuration: only the log level is kept, as no ad service here
 * reads the ad unit id.
 */
public class SdkConfiguration {

    final MoPubLog.LogLevel logLevel;

    SdkConfiguration(MoPubLog.LogLevel logLevel) {

        this.logLevel = logLevel;
    }

    public static class Builder {

        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.INFO;

        public Builder(String adUnitId) {

        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {

            this.logLevel = logLevel;
            return this;
        }

        public SdkConfiguration build() {

            return new SdkConfiguration(logLevel);
        }
    }
}
