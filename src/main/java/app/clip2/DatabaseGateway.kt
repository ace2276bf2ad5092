/*
 * Opens or clears a clip database identified by a token string.
 */
package app.clip2

import app.clip.db.ClipDatabase

public interface DatabaseGateway {
  public fun openDatabase(token: String): ClipDatabase

  public fun clearDatabase(token: String)
}
