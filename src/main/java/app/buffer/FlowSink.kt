package app.buffer

/**
 * The sending side of an event bus. emit, send and outcomeOf all hand the value on without
 * suspending.
 */
interface FlowSink<in T> {
    fun emit(value: T)

    fun send(value: T) = emit(value)

    fun outcomeOf(value: T) = emit(value)
}
