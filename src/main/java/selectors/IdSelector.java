package selectors;

/** Picks a stored record by its id. */
public final class IdSelector {
    public final long id;

    public IdSelector(long id) {
        this.id = id;
    }
}
