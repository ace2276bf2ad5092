/*
 * Forwards upstream pairs only when the second element is non-null, narrowing its type to
 * AuthState; pairs whose second element is null are dropped.
 */
package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserComponentProviderFlow(
  private val upstream: Flow<Pair<AuthState?, AuthState?>>,
) : Flow<Pair<AuthState?, AuthState>> {
  override suspend fun collect(collector: FlowCollector<Pair<AuthState?, AuthState>>) {
    upstream.collect { (authState, userComponent) ->
      if (userComponent != null) {
        collector.emit(authState to userComponent)
      }
    }
  }
}
