/*
 * Carries per-scope bookkeeping fields and, on invalidate(), hands itself to its owner with a null
 * second argument; with no owner the call does nothing.
 */
package crash.ui

import h0.a_2
import h0.b_2

/**
 * Scope that asks its owner to invalidate it.
 */
class InvalidatingScope(
    var owner: Owner?
) : Invalidatable {

    var scopeIndex: Int = 0

    var scopes: ResponseHandler? = null

    var lastContent: Function2<Composer, Int, Unit>? = null

    var flags: Int = 0

    var anchor: a_2? = null
    var localValues: b_2<PriveLinSource<*>, Any?>? = null

    override fun invalidate() {
        owner?.invalidateScope(this, null)
    }
}
