package performance;

/** What app.session2.SessionDataProvider holds of the app's performance; the code calls no member of it. */
public final class PerformanceProvider {
}
