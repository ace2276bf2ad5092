/*
 * Slides a two-state window forward by keeping the previous second element and adding the new
 * state.
 */
package app.auth

class CombineLambda : suspend (Pair<AuthState?, AuthState?>, AuthState) -> Pair<AuthState?, AuthState?> {
  override suspend operator fun invoke(left: Pair<AuthState?, AuthState?>, right: AuthState) = left.second to right
}
