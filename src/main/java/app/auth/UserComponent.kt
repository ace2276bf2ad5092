/*
 * Exposes a user's app upgrade state, EULA status and auth state flows.
 */
package app.auth

import app.clip2.EulaStatus
import kotlinx.coroutines.flow.Flow

interface UserComponent {
  val appState: AppStateFlow
  val eulaStatusFlow: Flow<EulaStatus?>
  val accountStateFlow: Flow<AuthState>
}
