package core

import callback.Callback

/**
 * A value computed by its initializer on first use (DutchLocalizedStrings.create); the three
 * modes hand on to the standard library's lazy.
 */
typealias LazyValue = Lazy<Any?>

/** Computed once, under a lock, whichever thread asks first. */
fun SynchronizedLazyValue(initializer: Callback): LazyValue = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/** Threads may compute it at once; the first value stored is kept. */
fun PublicationLazyValue(initializer: Callback): LazyValue = lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

/** No locking: only for values used from one thread. */
fun UnsafeLazyValue(initializer: Callback): LazyValue = lazy(LazyThreadSafetyMode.NONE, initializer)
