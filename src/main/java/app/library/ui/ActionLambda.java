/*
 * Wraps a Function0 so that invoke runs the captured $action and then returns Unit.INSTANCE,
 * ignoring the action's own return value.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $action;

    public ActionLambda(Function0<Unit> function0) {
        super(0);
        this.$action = function0;
    }

    @Override
    public final Unit invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
