/*
 * Effect factory that builds a new StatusResetEffect on each invocation from the item, query state
 * and selection state it captured. The DisposableEffectScope receiver is only null-checked, so the
 * result depends on the captured values alone. Whatever runs on dispose is defined by
 * StatusResetEffect.
 */
package app.library.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.clipping.ClipsItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisposableEffectLambda extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final MutableState<AnimationState> $selection;
    public final ClipsItem $config;
    public final MutableState<String> $query$delegate;

    public DisposableEffectLambda(ClipsItem clipsItem, MutableState<String> mutableState, MutableState<AnimationState> mutableState2) {
        super(1);
        this.$config = clipsItem;
        this.$query$delegate = mutableState;
        this.$selection = mutableState2;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope $this$DisposableEffect) {
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        return new StatusResetEffect(this.$config, this.$query$delegate, this.$selection);
    }
}
