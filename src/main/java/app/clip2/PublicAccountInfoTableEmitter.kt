/*
 * Passed to notifyQueries to report PublicAccountInfoModel as the changed table.
 */
package app.clip2

import kotlin.jvm.internal.Lambda

internal object PublicAccountInfoTableEmitter : Lambda<Unit>(1), ((String) -> Unit) -> Unit {
  override fun invoke(emit: (String) -> Unit) {
    emit("PublicAccountInfoModel")
  }
}
