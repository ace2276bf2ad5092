/*
 * Singleton Kotlin property reference that reads ExitInfo.internalReason. It serves as a mapping
 * function, so a sequence of exit records becomes a sequence of int reason codes.
 */
package diagnostics.setup;

import app.events.ExitInfo;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InternalReasonProperty extends PropertyReference1Impl {
    public static final InternalReasonProperty instance = new InternalReasonProperty();

    public InternalReasonProperty() {
        super(ExitInfo.class, "internalReason", "getInternalReason()I", 0);
    }

    @Override // np.PropertyReference
    public final Object get(Object obj) {
        // Returns the boxed int; the argument must be an ExitInfo, or the cast fails.
        return ((ExitInfo) obj).internalReason;
    }
}
