package storage2

/**
 * The name the notification token store uses for [keyvalue.Cursor].
 */
typealias PreferenceSource = keyvalue.Cursor
