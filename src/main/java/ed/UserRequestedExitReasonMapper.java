package ed;

/** Exit reason 10: the user asked for the app to be stopped. */
public final class UserRequestedExitReasonMapper implements CalibrationDiagnosticEvent.OSExitReasonMapper {
    @Override
    public String getName() {
        return "user_requested";
    }
}
