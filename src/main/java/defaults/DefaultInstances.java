/*
 * Keeps a single shared instance of this df.b_2 subclass in INSTANCE.
 */
package defaults;

import df.b_2;

public final class DefaultInstances extends b_2 {
    public static final DefaultInstances INSTANCE = new DefaultInstances();
}
