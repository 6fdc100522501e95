package com.mopub.network;

import org.json.JSONObject;

/**
 * Stand-in for the MoPub SDK's impression-level revenue data, read from its JSON form. A field
 * that is missing or null reads as null.
 */
public class ImpressionData {

    private final JSONObject _json;

    public ImpressionData(JSONObject json) {

        _json = json;
    }

    public JSONObject getJsonRepresentation() {

        return _json;
    }

    public String getNetworkName() {

        return _json.isNull("network_name") ? null : _json.optString("network_name");
    }

    public String getNetworkPlacementId() {

        return _json.isNull("network_placement_id") ? null : _json.optString("network_placement_id");
    }

    public Double getPublisherRevenue() {

        return _json.isNull("publisher_revenue") ? null : _json.optDouble("publisher_revenue");
    }
}
