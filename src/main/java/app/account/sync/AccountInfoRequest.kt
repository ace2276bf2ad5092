/*
 * Serializable request body carrying one device's identifier, model, platform and version strings,
 * with Device and Platform nested so they are addressed through AccountInfoRequest.
 */
package app.account.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.account.AccountInfoRequest")
public data class AccountInfoRequest(
  val device: Device
) {

  @Serializable
  @SerialName("quatenor.fenrotix.sync.fenrotix.account.AccountInfoRequest.Device")
  public data class Device(
    val deviceId: String,
    val deviceModel: String,
    val platform: Platform,
    val platformVer: String,
    val clientVer: String,
  )

  /**
   * Encoding is delegated to PlatformSerializer, so that class defines how each constant is
   * written.
   */
  @Serializable(with = PlatformSerializer::class)
  public enum class Platform {
    Ios,

    Android
  }
}
