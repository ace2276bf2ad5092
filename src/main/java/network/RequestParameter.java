package network;

/**
 * Another name of {@link NameValuePair}.
 */
public final class RequestParameter<V> extends NameValuePair<V> {
    public RequestParameter(String key, V value) {
        super(key, value);
    }
}
