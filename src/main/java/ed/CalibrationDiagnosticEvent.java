package ed;

/**
 * A diagnostic event that calibrates the SDK's own counts against another source: its key is the
 * source, what the mapper names, and the action, e.g. "os_anr_captured" for an ANR the OS recorded.
 */
public final class CalibrationDiagnosticEvent extends SdkEvent {
    public CalibrationDiagnosticEvent(OSExitReasonMapper mapper, String action, String source) {
        super(source + "_" + mapper.getName() + "_" + action, 1);
    }

    /** Names an OS exit reason for the event's key. */
    public interface OSExitReasonMapper {
        String getName();
    }
}
