package com.mopub.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MoPub SDK's impression emitter. send is the ad network's side: it hands one
 * impression to every listener.
 */
public class ImpressionsEmitter {

    private static final List<ImpressionListener> _listeners = new ArrayList<>();

    public static void addListener(ImpressionListener listener) {

        _listeners.add(listener);
    }

    public static void removeListener(ImpressionListener listener) {

        _listeners.remove(listener);
    }

    public static void send(String adUnitId, ImpressionData impressionData) {

        for (ImpressionListener listener : new ArrayList<>(_listeners)) {

            listener.onImpression(adUnitId, impressionData);
        }
    }
}
