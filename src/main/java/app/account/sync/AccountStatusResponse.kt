/*
 * Serializable response carrying an account id plus its EULA-acceptance and entitlement-ban flags.
 */
package app.account.sync

import kotlinx.serialization.Serializable

@Serializable
data class AccountStatusResponse(
  val accountId: String,
  val status: AccountStatus,
) {
  @Serializable
  data class AccountStatus(
    val isEulaAccepted: Boolean,
    val isEntitlementBanned: Boolean,
  )
}
