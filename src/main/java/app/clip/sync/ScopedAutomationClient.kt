package app.clip.sync

import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import fenrotix.ReadinessClient
import quatenor.fenrotix.sync.UnScopedException

/**
 * Asks the backend automation for test clips for the signed-in account. ScopedUserSource members
 * are forwarded to scopeDelegate.
 */
class ScopedAutomationClient internal constructor(
    private val readinessClient: ReadinessClient,
    scopeDelegate: ScopedUserDataImpl<Unit>,
) : ScopedUserSource<Unit> by scopeDelegate {

    suspend fun requestValidTestClip() {
        executeWith({ throw UnScopedException("Cannot request a test clip while UnScoped") }) {
            readinessClient.requestValidTestClip()
        }
    }

    suspend fun requestInvalidTestClip() {
        executeWith({ throw UnScopedException("Cannot request a test clip while UnScoped") }) {
            readinessClient.requestInvalidTestClip()
        }
    }
}
