package comments;

import feature.request.ui.NewFeaturePresenter;

/**
 * The answer to a feature request's post as its error step (app.list.DeferredTask kind 2) sees it:
 * the form's presenter, whose view hides its progress and shows the error.
 */
public final class AddCommentCallback {
    public final NewFeaturePresenter owner;

    public AddCommentCallback(NewFeaturePresenter owner) {
        this.owner = owner;
    }
}
