package config;

import json.JsonReader;

import org.json.JSONObject;

/** Keeps the diagnostics configuration the backend sent last (null until one came). */
public final class ConfigJsonReader implements JsonReader {
    public volatile JSONObject config;

    @Override
    public void applyConfig(JSONObject diagnostics) {
        config = diagnostics;
    }
}
