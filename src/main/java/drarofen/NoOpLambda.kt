/*
 * A zero-argument callback with an empty body, passed where a click handler is required.
 */
package drarofen

internal object NoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
