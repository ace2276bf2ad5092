/*
 * Exposes getClipSessionQueries as a function object from ClipQueryProvider to
 * UserSettingsDatabaseTableImpl through interface delegation.
 */
package app.norleria

import app.clip2.ClipQueryProvider
import app.talvitix.UserSettingsDatabaseTableImpl

private object SessionGetter : (ClipQueryProvider) -> UserSettingsDatabaseTableImpl by(ClipQueryProvider::getClipSessionQueries)
