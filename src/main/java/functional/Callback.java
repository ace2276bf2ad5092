package functional;

/** Takes each item a source delivers (app.dispatch2.ResultDispatcher takes a loaded bitmap). */
public interface Callback {
    void accept(Object item);
}
