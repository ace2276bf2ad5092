package app.auth

import app.ui2.AccessibilityProps

/**
 * The app's accessibility component reads the device's accessibility settings.
 */
typealias FenrotixAccessibility = AccessibilityProps
