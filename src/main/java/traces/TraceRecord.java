package traces;

/**
 * One APM UI trace as app.json.SessionJsonSerializer writes it: its name and duration, frame drops
 * (-1 when unknown), start, refresh rate, battery level (-1 when unknown), screen, orientation,
 * module, power-save mode and the screen's loading metrics (null when none).
 */
public final class TraceRecord {
    public String name;
    public long durationMicros;
    public long largeDropDuration = -1L;
    public long smallDropDuration = -1L;
    public boolean userDefined;
    public long startTime;
    public int refreshRate;
    public int batteryLevel = -1;
    public String containerName;
    public String screenTitle;
    public String orientation;
    public String moduleName;
    public Boolean powerSaveMode;
    public LoadingMetrics loadingMetrics;
}
