package app.features;

/** A feature requests page's view that a presenter (FeaturesPresenterBase.view) turns on again. */
public interface ShareLauncher {
    void setActive(boolean active);
}
