/*
 * Serializable request body carrying a language id as a plain string.
 */
package app.account.sync

import app.localization.Localized
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.account.SetLanguageRequest")
public data class SetLanguageRequest(
  val languageId: String
) {
  /**
   * The id is the enum constant's name, so renaming a constant changes what is sent.
   */
  public constructor(languageCode: Localized.LanguageCode) : this(languageId = languageCode.name)
}
