/*
 * Exposes one read-only database property typed as AgeGatingRepositoryImpl.
 */
package app.clip2

import app.talvitix.AgeGatingRepositoryImpl

interface DatabaseProvider2 {
  val database: AgeGatingRepositoryImpl
}
