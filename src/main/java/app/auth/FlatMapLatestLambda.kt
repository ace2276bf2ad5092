/*
 * Maps each AccountAuthorizationState to a flow of coroutine scopes and forwards all its values.
 * Authorized states get a channelFlow driven by UserScopeFlowCoroutine with transform; other
 * states emit only the Initializing scope.
 */
package app.auth

import app.userscope.UserScopeFlowCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class FlatMapLatestLambda(private val transform: (CoroutineScope) -> Any?)
  : suspend (FlowCollector<CoroutineScope>, AccountAuthorizationState) -> Unit
{
  override suspend fun invoke(flowCollector: FlowCollector<CoroutineScope>, value: AccountAuthorizationState) {
    flowCollector.emitAll(
      when {
        value.isAuthorized ->
          channelFlow(UserScopeFlowCoroutine(transform))
        else ->
          flowOf(SessionState.Initializing.scope)
      },
    )
  }
}
