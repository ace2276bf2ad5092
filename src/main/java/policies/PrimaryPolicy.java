package policies;

import functions.Callback;

/** The crashes directory's primary policy. */
public final class PrimaryPolicy implements Callback {
    public static final PrimaryPolicy instance = new PrimaryPolicy();
}
