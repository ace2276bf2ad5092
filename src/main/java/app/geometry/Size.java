/*
 * Plain mutable width and height pair, both starting at zero.
 */
package app.geometry;

public final class Size {

    public double width = 0;
    public double height = 0;
}
