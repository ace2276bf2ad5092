package solvarel

/**
 * Tells the user that a transcode failed.
 */
typealias NotifyLambda = () -> Unit
