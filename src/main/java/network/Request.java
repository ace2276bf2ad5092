package network;

/**
 * Another name of {@link HttpRequest}.
 */
public final class Request extends HttpRequest {
    public Request(Builder builder) {
        super(builder);
    }
}
