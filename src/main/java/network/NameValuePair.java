package network;

/**
 * A request parameter or header.
 */
public class NameValuePair<V> {
    public final String key;
    public final V value;

    public NameValuePair(String key, V value) {
        this.key = key;
        this.value = value;
    }
}
