package diagnosticsdata;

/** What the SDK recorded for its diagnostics, which a change of version, token or configuration drops. */
public interface DiagnosticsStore {
    void clear();
}
