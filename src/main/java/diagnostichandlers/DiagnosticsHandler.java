package diagnostichandlers;

import org.json.JSONObject;

/**
 * Takes its share of the diagnostics configuration that the backend's features carry (the
 * "diagnostics" object of the "featuresFetched" event).
 */
public interface DiagnosticsHandler {
    void applyConfig(JSONObject diagnostics);
}
