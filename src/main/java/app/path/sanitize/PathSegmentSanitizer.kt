package app.path.sanitize

/**
 * Sanitizes a Path segment by replacing it with "_" if it is more than 20 characters long
 * and doesn't contain an underscore, or more than 31 characters long.
 */
internal object PathSegmentSanitizer : (String) -> String {
  override fun invoke(pathSegment: String): String {
    // A 25-character segment without "_" becomes "_"; one containing "_" is kept up to 31
    // characters.
    return if (pathSegment.length > 20 && !pathSegment.contains("_")) {
      "_"
    } else if (pathSegment.length > 31) {
      "_"
    } else {
      pathSegment
    }
  }
}
