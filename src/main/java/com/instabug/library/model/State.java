package com.instabug.library.model;

/**
 * The SDK's device state. Only its key/value entry is used so far.
 */
public class State {

    /**
     * One entry of the state: a key and its value.
     */
    public static class b_2<V> {
        public final String e;

        public final V m;

        public b_2(String key, V value) {
            this.e = key;
            this.m = value;
        }
    }
}
