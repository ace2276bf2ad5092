package dd;

import ed.CalibrationDiagnosticEvent;

/** Exit reason 5: a crash in native code. */
public final class NativeCrashExitReasonMapper implements CalibrationDiagnosticEvent.OSExitReasonMapper {
    @Override
    public String getName() {
        return "native_crash";
    }
}
