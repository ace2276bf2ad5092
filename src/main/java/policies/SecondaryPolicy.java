package policies;

import kotlin.jvm.functions.Function1;

/** The crashes directory's secondary policy: it lets every value through. */
public final class SecondaryPolicy implements Function1 {
    public static final SecondaryPolicy instance = new SecondaryPolicy();

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
