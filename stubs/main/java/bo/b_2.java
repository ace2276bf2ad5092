/*
 * Stand-in for the library class that the first commit names bo.b_2 (its code doesn't tell which):
 * only app.config2.BufferConfig makes one, from the two numbers 2048 and 4098, and nothing reads
 * BufferConfig.
 */
package bo;

public class b_2 {
    public b_2(int first, int second) {
    }
}
