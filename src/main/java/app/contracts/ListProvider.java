/*
 * Contract for any type that supplies its items as a raw ArrayList.
 */
package app.contracts;

import java.util.ArrayList;

public interface ListProvider {
    ArrayList getItems();
}
