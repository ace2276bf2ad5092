/*
 * Wraps a plain list of device strings, and nothing here checks its contents.
 */
package app.clientconfig

data class LocalTranscodingUnsupportedDevices(
    val devices: List<String>
)
