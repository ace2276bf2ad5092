package app.norleria

import app.clip2.ClipModel

/** A user's clip as TalviTixHandler.getUserClip stores and returns it. */
typealias ClipResource = ClipModel
