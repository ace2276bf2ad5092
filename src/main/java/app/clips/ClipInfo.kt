package app.clips

import app.clip2.ClipModel

/**
 * A stored clip, as the clip repository returns it.
 */
typealias ClipInfo = ClipModel
