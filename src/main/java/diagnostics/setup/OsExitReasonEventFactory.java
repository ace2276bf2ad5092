/*
 * Singleton function that turns an int exit reason into a CalibrationDiagnosticEvent with the
 * labels "captured" and "os". It picks the mapper from the code, and the codes match
 * ApplicationExitInfo: REASON_USER_REQUESTED (10), REASON_CRASH (4), REASON_CRASH_NATIVE (5) and
 * REASON_ANR (6). Any other code gets the default mapper.
 */
package diagnostics.setup;

import ed.UserRequestedExitReasonMapper;
import app.migration.CrashExitReasonMapper;
import dd.NativeCrashExitReasonMapper;
import dd.ServiceRegistry;
import ed.CalibrationDiagnosticEvent;
import ed.DefaultExitReasonMapper;
import kotlin.jvm.functions.Function1;
import n9.AnrExitReasonMapper;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public final class OsExitReasonEventFactory extends FunctionReference implements Function1 {
    public static final OsExitReasonEventFactory instance = new OsExitReasonEventFactory();

    public OsExitReasonEventFactory() {
        super(1, CallableReference.NO_RECEIVER, CalibrationDiagnosticEvent.class, "<init>", "<init>(ILcom/instabug/commons/diagnostics/event/CalibrationDiagnosticEvent$OSExitReasonMapper;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number; for example, 6 selects AnrExitReasonMapper, while 3 or
        // any unlisted code falls through to DefaultExitReasonMapper.
        int intValue = ((Number) obj).intValue();
        CalibrationDiagnosticEvent.OSExitReasonMapper mapper;
        if (intValue != 10) {
            if (intValue != 4) {
                if (intValue != 5) {
                    mapper = intValue != 6 ? new DefaultExitReasonMapper() : new AnrExitReasonMapper();
                } else {
                    ServiceRegistry.INSTANCE.getClass();
                    mapper = new NativeCrashExitReasonMapper();
                }
            } else {
                mapper = new CrashExitReasonMapper();
            }
        } else {
            mapper = new UserRequestedExitReasonMapper();
        }
        // Each call builds a new mapper and a new event, so no mapper state is shared between exit
        // records.
        return new CalibrationDiagnosticEvent(mapper, "captured", "os");
    }
}
