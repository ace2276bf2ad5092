/*
 * Shared three-argument function that builds a PublicAccountInfoModel from id, display name and
 * email, in that order.
 */
package app.clip2

import kotlin.jvm.internal.Lambda

internal object AccountInfoFactory : Lambda<PublicAccountInfoModel>(3), (String, String, String) ->
    PublicAccountInfoModel {
  override fun invoke(
    id: String,
    displayName: String,
    email: String,
  ): PublicAccountInfoModel = PublicAccountInfoModel(
    id,
    displayName,
    email
  )
}
