/*
 * Stand-in for the library holder that the first commit names il.a_2 (its code doesn't tell
 * which): m is the function SpanishStrings.a() hands out. Nothing calls it, and no caller tells
 * what it does, so it does nothing.
 */
package il;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static final Function0<Unit> m = () -> Unit.INSTANCE;

    private a_2() {
    }
}
