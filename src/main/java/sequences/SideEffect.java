package sequences;

import kotlin.jvm.functions.Function1;

/** Runs the action on each item and hands the item on (Kotlin's onEach). */
public final class SideEffect implements Function1 {
    public final Function1 action;

    public SideEffect(Function1 action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object value) {
        action.invoke(value);
        return value;
    }
}
