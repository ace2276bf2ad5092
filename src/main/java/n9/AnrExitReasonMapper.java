package n9;

import ed.CalibrationDiagnosticEvent;

/** Exit reason 6: the app was not responding. */
public final class AnrExitReasonMapper implements CalibrationDiagnosticEvent.OSExitReasonMapper {
    @Override
    public String getName() {
        return "anr";
    }
}
