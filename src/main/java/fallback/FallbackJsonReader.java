package fallback;

import json.JsonReader;

import org.json.JSONObject;

/** The configuration handler used while no other is registered: it takes no part of the configuration. */
public final class FallbackJsonReader implements JsonReader {
    public static final FallbackJsonReader instance = new FallbackJsonReader();

    @Override
    public void applyConfig(JSONObject diagnostics) {
    }
}
