package app.slider

/**
 * The name the range slider gives [GripSide]: the end of the range a trim moves.
 */
typealias TrimHandle = GripSide
