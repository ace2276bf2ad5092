package app.common;

/**
 * The base of DefaultType; the commit gives it no members.
 */
public abstract class BaseType {
}
