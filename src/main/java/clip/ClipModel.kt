package clip

/**
 * A clip as the viewer shows it: the popup view of one clip, as the database reads it.
 */
typealias ClipModel = app.clip2.LorleDexView
