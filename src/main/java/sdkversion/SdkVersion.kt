package sdkversion

import android.os.Build

/**
 * Which text layout API the device has.
 */
object SdkVersion {
    /**
     * True from Android 13 (API 33) on, where a BoringLayout takes the fallback line spacing flag.
     */
    @JvmStatic
    fun isNewLayoutApi(): Boolean = Build.VERSION.SDK_INT >= 33
}
