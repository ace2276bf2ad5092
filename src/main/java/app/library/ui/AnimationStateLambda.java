/*
 * Handles an item's animation state changes and decides which item may animate. $results$delegate
 * holds the label of the item that claimed the animation, and $selection$delegate holds this
 * item's current state. A state other than NOT_STARTED or ANIMATION_COMPLETE tries to claim the
 * holder, completion releases it, and NOT_STARTED only resets the state.
 */
package app.library.ui;

import androidx.compose.runtime.MutableState;
import app.clipping.ClipsItem;
import app.clipping.ClipsSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimationStateLambda extends Lambda<Unit> implements Function1<AnimationState, Unit> {
    public final ClipsItem $config;
    public final MutableState<String> $results$delegate;
    public final MutableState<AnimationState> $selection$delegate;
    public final ClipsSelection $selectionId;

    public AnimationStateLambda(ClipsItem clipsItem, ClipsSelection clipsSelection, MutableState<String> mutableState, MutableState<AnimationState> mutableState2) {
        super(1);
        this.$config = clipsItem;
        this.$selectionId = clipsSelection;
        this.$results$delegate = mutableState;
        this.$selection$delegate = mutableState2;
    }

    @Override
    public final Unit invoke(AnimationState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // On completion the state resets, and the holder is emptied only if this item's label owns
        // it, so a claim made by another item survives.
        if (it == AnimationState.ANIMATION_COMPLETE) {
            String value = this.$results$delegate.getValue();
            String id = this.$config.label();
            this.$selection$delegate.setValue(AnimationState.NOT_STARTED);
            if (Intrinsics.areEqual(value, id)) {
                this.$results$delegate.setValue(null);
            }
        } else if (it != AnimationState.NOT_STARTED) {
            String value = this.$results$delegate.getValue();
            String id = this.$config.label();
            // The transition may start when no other item holds it and no selection is set.
            boolean currentlyTransiting = value == null || Intrinsics.areEqual(value, id);
            boolean noOtherTransitions = this.$selectionId == null;
            // Example: the holder is "a", this item's label is "b" and the state is
            // ANIMATION_STARTED, so the claim fails and the state falls back to NOT_STARTED.
            // $selectionId is fixed at construction, so while it is non-null every claim fails.
            if (currentlyTransiting && noOtherTransitions) {
                this.$results$delegate.setValue(this.$config.label());
                this.$selection$delegate.setValue(it);
            } else {
                this.$selection$delegate.setValue(AnimationState.NOT_STARTED);
            }
        } else {
            this.$selection$delegate.setValue(AnimationState.NOT_STARTED);
        }
        return Unit.INSTANCE;
    }
}
