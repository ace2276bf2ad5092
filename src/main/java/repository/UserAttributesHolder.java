package repository;

/** Keeps the user's attributes that a sync brings (app.attributes.RatingAccessibilityProvider) in the SDK's service container. */
public final class UserAttributesHolder {
    public final Object container;

    public UserAttributesHolder(Object container) {
        this.container = container;
    }
}
