package json;

import diagnostichandlers.DiagnosticsHandler;

/** One of the diagnostics' configuration readers that app.diagnostics2.HandlerRegistry lists. */
public interface JsonReader extends DiagnosticsHandler {
}
