package app.sync

/**
 * Callers push values with emit and can also read stateFlow.
 */
public interface ValueFlowHolder<T> {
    fun emit(value: T)

    val stateFlow: cq.g1_2
}
