/*
 * Tells Grip which side it sits on, which decides the corners it rounds.
 */
package app.slider

enum class GripSide {
  LEFT,
  RIGHT
}
