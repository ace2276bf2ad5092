package ed;

/** Any exit reason without a mapper of its own. */
public final class DefaultExitReasonMapper implements CalibrationDiagnosticEvent.OSExitReasonMapper {
    @Override
    public String getName() {
        return "other";
    }
}
