/*
 * A final subclass of BaseType that adds no members of its own.
 */
package app.common;

public final class DefaultType extends BaseType {
}
