/*
 * Lazily created singleton that holds the active ads implementation and a debug flag; getImpl
 * returns null until setAdsMangerImpl is called.
 */
package com.torritro.lib.ads;

public class AdsManager {

    private static AdsManager _instance;

    private AdsManagerImpl _impl;
    /**
     * Read by AdsManagerImpl.log and for the MoPub log level; false by default.
     */
    private boolean _debug;

    public AdsManager() {

        _debug = false;
    }

    public static AdsManager getInstance() {

        if (_instance == null) {

            _instance = new AdsManager();
        }
        return _instance;
    }

    public AdsManagerImpl getImpl() {

        return _impl;
    }

    public boolean isDebug() {
        return _debug;
    }

    public void setAdsMangerImpl(AdsManagerImpl impl) {

        _impl = impl;
    }

    public void setDebug(boolean debug) {
        _debug = debug;
    }
}
