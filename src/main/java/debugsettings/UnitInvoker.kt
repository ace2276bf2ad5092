/*
 * Stateless no-op callback, used as the alert's cancel handler.
 */
package debugsettings

public object UnitInvoker : () -> Unit { override operator fun invoke() { return Unit } }
