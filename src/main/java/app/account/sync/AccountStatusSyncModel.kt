/*
 * Sync input pairing an account id with a language code; toString prints both fields.
 */
package app.account.sync

import app.localization.Localized
import app.auth.AccountId

data class AccountStatusSyncModel(
  val accountId: AccountId,
  val languageCode: Localized.LanguageCode,
) {
  override fun toString(): String = "AccountStatusSyncModel(" +
    "accountId=$accountId, " +
    "languageCode=$languageCode)"
}
