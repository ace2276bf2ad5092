/*
 * Reads the device's accessibility state into a single AccessibilityProperties value. read queries
 * the accessibility and captioning system services and the Settings tables. The getSystemInt and
 * getSecureInt helpers turn a missing setting into 0. As a result, absent settings become false
 * flags, and a missing font scale becomes 0.0, instead of an exception.
 */
package app.ui2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import logging.ErrorReporter
import app.norleria.AccessibilityProperties

object AccessibilityProps {
    /**
     * Compared by exact string equality with the ids of enabled FEEDBACK_GENERIC services. Any
     * other switch service does not count.
     */
    val switchAccessServices = listOf(
        "com.google.android.marvin.talkback/com.android.switchaccess.SwitchAccessService",
        "com.samsung.accessibility" + "/.universalswitch.UniversalSwitchService"
    )

    fun read(context: Context): AccessibilityProperties {
        // Both lookups use as?, so an unavailable service becomes null and every flag that depends
        // on it falls back to false.
        val a11y = context.getSystemService(
            Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val capt = context.getSystemService(
            Context.CAPTIONING_SERVICE) as? CaptioningManager

        // True when at least one enabled service gives spoken feedback. A null manager or list
        // gives false.
        val a11yEnabled = a11y
            ?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            ?.isNotEmpty() ?: false

        // Takes the first enabled generic-feedback service whose id is listed above. null means
        // none was found, which becomes false below.
        val switchAccessId = a11y
            ?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
            ?.map { it.id }
            ?.firstOrNull { it in switchAccessServices }

        return AccessibilityProperties(
            a11yEnabled,
            switchAccessId != null,
            Build.VERSION.SDK_INT >= 33 &&
                capt?.isSystemAudioCaptioningEnabled ?: false,
            getSecureInt(context.contentResolver, "high_text_contrast_enabled") == 1,
            getSecureInt(context.contentResolver, "accessibility_display_inversion_enabled") == 1,
            getSystemInt(context.contentResolver, "remove_animations") == 1,
            getSystemInt(context.contentResolver, "accessibility_reduce_transparency") == 1,
            try {
                Settings.System.getFloat(context.contentResolver, "font_scale").toDouble()
            } catch (e: Settings.SettingNotFoundException) {
                ErrorReporter.d("AccessibilityProps", "system float setting not found for font_scale", null)
                // Callers therefore see a font scale of 0.0 when font_scale is absent.
                0.0
            }
        )
    }

    /**
     * Returns the Settings.System integer. If the setting does not exist, it returns 0 after a
     * debug report. Other exceptions propagate.
     */
    fun getSystemInt(resolver: ContentResolver, property: String): Int {
        return try {
            Settings.System.getInt(resolver, property)
        } catch (e: Settings.SettingNotFoundException) {
            ErrorReporter.d("AccessibilityProps", "system int setting not found for $property", null)
            0
        }
    }

    /**
     * Same as getSystemInt, but reads the Settings.Secure table.
     */
    fun getSecureInt(resolver: ContentResolver, property: String): Int {
        return try {
            Settings.Secure.getInt(resolver, property)
        } catch (e: Settings.SettingNotFoundException) {
            ErrorReporter.d("AccessibilityProps", "secure int setting not found for $property", null)
            0
        }
    }
}
