/*
 * Receives MoPub impression events, stores each one on the owner for later revenue tracking, and
 * logs its JSON form at indent 2 in debug mode.
 */
package com.torritro.lib.ads;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;

import org.json.JSONException;

class ImpressionDataListener implements ImpressionListener {

    final AdsManagerImpl_Mopub owner;

    ImpressionDataListener(AdsManagerImpl_Mopub owner) {

        this.owner = owner;
    }

    @Override
    public void onImpression(final String adUnitId, final ImpressionData impressionData ) {

        owner.log("impression for adUnitId=" + adUnitId);

        // Stored before the null check, so a null impression clears the previous one and
        // trackWorth then skips.
        owner._impressionData = impressionData;

        if (impressionData == null) {

            owner.log("impression data not available for adUnitId= " + adUnitId);
            return;
        }

        try {

            owner.log("impression data adUnitId= " + adUnitId + "data=\n" + impressionData.getJsonRepresentation().toString(2));
        } catch (JSONException e) {

            owner.log("Can't format impression data. e=" + e.toString());
        }
    }
}
