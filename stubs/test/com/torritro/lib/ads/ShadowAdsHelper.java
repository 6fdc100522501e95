package com.torritro.lib.ads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native (C++) side: records each nativeOnAdsReturn call, in order, as
 * "(type, code, data)".
 */
@Implements(AdsHelper.class)
public class ShadowAdsHelper {

    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void nativeOnAdsReturn(int adsReturnType, int resultCode, String resultData) {

        calls.add("(" + adsReturnType + ", " + resultCode + ", \"" + resultData + "\")");
    }
}
