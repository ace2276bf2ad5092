package login2

import app.talvitix.AgeGatingRepository
import app.sync.ClipStateFlow
import app.sync.ClipStateScope
import app.sync.ClipStateStore
import app.sync.Callback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Age gating combines the trigger flow with the table, and the other ClipStateFlow operations are
 * forwarded to delegate.
 */
internal class LoginDataSourceImpl(
    private val ageGatingFlow: Flow<Boolean>,
    val ageGatingTable: AgeGatingRepository,
    // Delegate for the common flow operations.
    private val delegate: ClipStateStore<Unit>,
) : LoginDataSource,
        ClipStateFlow<Unit> by delegate {

    // Whether the user has already logged in.
    override fun isLoggedIn(): Flow<Boolean> = delegate.produceWith(false) {
        // The block always emits true; false is handed to the delegate as the initial value.
        emit(true)
    }

    // Whether the age gating is required. Age gating may be required by:
    // * lack of information about user's age
    // * marking the user as below 14 y.o.
    override fun isAgeGatingRequired(): Flow<Boolean> = ageGatingFlow
        // transformLatest cancels the previous table observation whenever ageGatingFlow emits,
        // so only the newest subscription stays active. Where the region asks for no age gate,
        // AgeGatingFlow gives false without reading the table.
        .transformLatest(AgeGatingFlow(this)::invoke)

    // delegate the basic operations simply
    override fun <T> transformFlow(
        flow: Flow<T>,
        transform: suspend ProducerScope<T>.(ClipStateScope<Unit>) -> Unit,
    ): Flow<T> = delegate.transformFlow(flow, transform)
    /**
     * Forwards unchanged, so the delegate's scope and error handling apply to the block.
     */
    override suspend fun <T> executeWith(
        provider: () -> T,
        block: suspend CoroutineScope.(ClipStateScope<Unit>) -> T,
    ): T {
        return delegate.executeWith(provider, block)
    }
    override fun <T> produceWith(
        initial: T,
        block: suspend FlowCollector<T>.(ClipStateScope<Unit>) -> Unit,
    ): Flow<T> {
        return delegate.produceWith(initial, block)
    }
    override fun <T> scopedFlow(
        initial: T,
        scopedBlock: suspend (ClipStateScope<Unit>) -> Flow<T>,
    ): Flow<T> = delegate.scopedFlow(initial, scopedBlock)

    override fun scopedClickHandler(
        key: Any?,
        block: suspend CoroutineScope.() -> Unit,
    ): Callback<Unit> {
        throw NullPointerException()
    }
    override fun scopedLaunch(block: suspend CoroutineScope.() -> Unit) {
        // delegate
        delegate.scopedLaunch(block)
    }

}
