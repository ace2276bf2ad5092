package common

/**
 * An action run each time it is invoked.
 */
typealias Callback = () -> Unit
