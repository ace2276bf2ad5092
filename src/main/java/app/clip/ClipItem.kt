/*
 * Declares the clip item contract: source size, position, rotation, texts and accessibility label.
 */
package app.clip

import app.norleria.Position
import app.norleria.Size

interface ClipItem {
    val source: Size
    val label: String
    val description: String
    val position: Position
    val rotation: Float
    val accessibilityLabel: String
}
