package overrides

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Joins a value with its debug override.
 */
object OverrideFlows {
    /**
     * Pairs the latest debug [override] (first) with the latest value of [flow] (second); each
     * change of either emits a new pair.
     */
    fun <T, O> withOverride(flow: Flow<T>, override: Flow<O>): Flow<Pair<O, T>> =
        combine(override, flow) { overrideValue, value -> overrideValue to value }
}
