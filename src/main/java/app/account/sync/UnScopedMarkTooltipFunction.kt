package app.account.sync

import quatenor.fenrotix.sync.UnScopedException

/** Fallback for markFilterTooltipUndismissed when no user scope is available; always throws. */
object UnScopedMarkTooltipFunction : () -> Unit {
  override fun invoke() {
    // Invoking outside a user scope fails loudly instead of doing nothing.
    throw UnScopedException("Cannot call markFilterTooltipUndismissed while UnScoped")
  }
}
