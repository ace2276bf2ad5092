package com.instabug.library.networkv2;

import java.io.IOException;

/**
 * The backend answered 429: the request may be sent again after the given number of seconds.
 */
public final class RateLimitedException extends IOException {
    public final int period;

    public RateLimitedException(int period) {
        super("Rate limited for " + period + " seconds");
        this.period = period;
    }
}
