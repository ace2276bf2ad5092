/*
 * A contract for turning one request into a flow of Result values.
 */
package app.sync

import kotlinx.coroutines.flow.Flow

interface FlowFactory<T, R> {
    fun createFlow(request: T): Flow<Result<T, R>>
}
