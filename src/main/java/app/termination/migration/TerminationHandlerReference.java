/*
 * Kotlin no-argument function reference that, when invoked, passes its bound target to the
 * service's static state-change handler; the target must be a TerminationService or the cast
 * fails.
 */
package app.termination.migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TerminationHandlerReference extends FunctionReferenceImpl implements Function0 {
    public TerminationHandlerReference(Object target) {
        super(0, target, TerminationService.class, "handleTerminationStateChanged", "handleTerminationStateChanged()V", 0);
    }

    @Override
    public final Unit invoke() {
        TerminationService.handleTerminationStateChanged((TerminationService) this.receiver);
        return Unit.INSTANCE;
    }
}
