package settings;

/** The APM's UI-trace settings that app.json.SessionJsonSerializer is given: with none, loading metrics are left out. */
public final class SessionSettings {
}
