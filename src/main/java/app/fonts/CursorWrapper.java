package app.fonts;

/**
 * The state TypefaceManager holds; the commit gives it no members.
 */
public final class CursorWrapper {
}
