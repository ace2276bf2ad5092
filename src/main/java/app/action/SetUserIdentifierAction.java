/*
 * Marks the session inactive, then stores the given identifier through ThemeManager, in that
 * order.
 */
package app.action;

import settings.ThemeManager;

public final class SetUserIdentifierAction implements Action {
  public final String identifier;

  public SetUserIdentifierAction(String identifier) {
    this.identifier = identifier;
  }

  @Override
  public final void run() {
    ThemeManager.getInstance().setSessionActive(false);

    ThemeManager.getInstance().setIdentifier(identifier);
  }
}
