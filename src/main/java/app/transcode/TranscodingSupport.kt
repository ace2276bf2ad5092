package app.transcode

/**
 * Whether clips can be transcoded on this device: turned off, allowed while the device check is
 * still pending, or checked and supported.
 */
sealed interface TranscodingSupport {
    /**
     * Turned off by the client configuration or the debug setting, or the device is listed as
     * unsupported or failed the check.
     */
    object Disabled : TranscodingSupport

    /**
     * Turned on and the device is not listed; the transcoder check has not answered yet.
     */
    object Enabled : TranscodingSupport

    /**
     * The transcoder check passed on this device.
     */
    object Supported : TranscodingSupport
}
