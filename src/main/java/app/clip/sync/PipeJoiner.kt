package app.clip.sync

/** Joins the entries with `|`; an empty set gives an empty string. */
fun LinkedHashSet<String>.joinWithPipe(): String = reduceOrNull { acc, next -> "$acc|$next" } ?: ""
