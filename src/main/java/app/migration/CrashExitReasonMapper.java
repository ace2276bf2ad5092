package app.migration;

import ed.CalibrationDiagnosticEvent;

/** Exit reason 4: a crash in Java code. */
public final class CrashExitReasonMapper implements CalibrationDiagnosticEvent.OSExitReasonMapper {
    @Override
    public String getName() {
        return "crash";
    }
}
