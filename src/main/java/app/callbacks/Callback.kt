package app.callbacks

/**
 * A handler that produces a value each time it is invoked; plain lambdas and keyed thunks qualify.
 */
typealias Callback<T> = () -> T
