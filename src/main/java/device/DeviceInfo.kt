package device

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceInfo {
    /**
     * The hardware (board) name, e.g. "panther"; null when the platform reports none.
     */
    fun hardwareName(): String? = Build.HARDWARE?.takeIf { it.isNotBlank() }
}
