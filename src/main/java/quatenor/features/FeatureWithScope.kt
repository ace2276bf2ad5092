/*
 * Counts the collectors of flows wrapped with whileFeatureActive. The first collector to start
 * creates a fresh scope on the Default dispatcher, launches every block registered through
 * repeatOnFeatureActive in it and publishes it in featureScope. The last collector to finish
 * cancels that scope and publishes null. A mutex serialises these transitions so that start and
 * stop callbacks cannot interleave. A separate lifetimeScope on the main thread does not depend on
 * subscribers and hosts one-off launches and ValueSource collection until stop is called.
 */
package quatenor.features

import app.common.ValueSource
import app.common.ensureDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class FeatureWithScope {
    /**
     * Never cleared, so each new activation relaunches all of these blocks from the start.
     */
    private val activeBlocks = mutableListOf<suspend CoroutineScope.() -> Unit>()

    val featureScope = MutableStateFlow<CoroutineScope?>(null)

    private val subscriberCountActions = SubscriberCountActions(
        onFirstSubscriber = {
            CoroutineScope(Dispatchers.Default + SupervisorJob()).let { scope ->
                activeBlocks.forEach { scope.launch(block = it) }
                // Published only after the blocks are launched, so observers never see a scope
                // whose blocks have not been started.
                featureScope.value = scope
            }
        },
        onLastSubscriber = {
            featureScope.value?.cancel()
            featureScope.value = null
        },
    )

    /**
     * Keeps the feature scope active while the returned flow is being collected.
     */
    fun <T> Flow<T>.whileFeatureActive(): Flow<T> = this.onStart {
        // Runs before upstream is collected, and waits on the mutex while another activation or
        // shutdown is in progress.
        subscriberCountActions.addSubscriber()
    }.onCompletion {
        // Also runs on cancellation or failure, so an abandoned collection still releases its
        // count.
        subscriberCountActions.removeSubscriber()
    }

    /**
     * The blocks are launched when the featureScope becomes active, so a block added while it is
     * already active does not run until the next activation. That case is reported.
     */
    fun repeatOnFeatureActive(block: suspend CoroutineScope.() -> Unit) {
        activeBlocks += block
        if (featureScope.value?.isActive == true) {
            ensureDefault("repeatOnFeatureActive should only be called before featureCoroutineScope is active")
        }
    }

    /**
     * Lives as long as the feature: [launchInFeatureScope] runs its blocks here once, and views
     * collect [collectableWithDefault] values here, until [stop].
     */
    private val lifetimeScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Unlike repeatOnFeatureActive, the block runs once and keeps running whether or not any
     * subscriber is active.
     */
    fun launchInFeatureScope(block: suspend CoroutineScope.() -> Unit) {
        lifetimeScope.launch(block = block)
    }

    @JvmName("whileFeatureActiveOf")
    fun <T> whileFeatureActive(flow: Flow<T>): Flow<T> = flow.whileFeatureActive()

    fun <T : Any> Flow<T>.collectableWithDefault(default: T): ValueSource<T> = ValueSource(this, default, lifetimeScope)

    /**
     * Cancels only lifetimeScope, so a featureScope opened by subscribers stays alive until its
     * last collector completes.
     */
    fun stop() {
        lifetimeScope.cancel()
    }

    private class SubscriberCountActions(
        val onFirstSubscriber: () -> Unit,
        val onLastSubscriber: () -> Unit,
    ) {
        private val subscriberCount = MutableStateFlow(0)
        private val mutex = Mutex()

        suspend fun addSubscriber() {
            mutex.withLock {
                val oldCount = subscriberCount.value
                subscriberCount.value += 1

                if (oldCount == 0) {
                    onFirstSubscriber()
                }
            }
        }

        suspend fun removeSubscriber() {
            mutex.withLock {
                val oldCount = subscriberCount.value
                // An unmatched removal leaves the count at zero instead of making it negative.
                if (subscriberCount.value > 0) {
                    subscriberCount.value -= 1
                }

                // Fires only on a change from 1 to 0. For example, going from 2 to 1 does nothing,
                // going from 1 to 0 cancels the scope, and a removal at 0 is ignored.
                if (oldCount != 0 && subscriberCount.value == 0) {
                    onLastSubscriber()
                }
            }
        }
    }
}
