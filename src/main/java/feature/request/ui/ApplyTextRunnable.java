/*
 * Copies two strings into a presenter's view on whichever thread runs it, doing nothing when the
 * presenter holds no view.
 */
package feature.request.ui;

public final class ApplyTextRunnable implements Runnable {

    public final NewFeaturePresenter presenter;
    public final String title;
    public final String description;

    @Override
    public final void run() {
        NewFeaturePresenter presenter = this.presenter;
        String title = this.title;
        String message = this.description;
        final NewFeatureView view = presenter.view;
        // The title goes into the email field and the description into the name field.
        if (view != null) {
            view.setEmail(title);
            view.setName(message);
        }
    }

    public ApplyTextRunnable(NewFeaturePresenter presenter, String title, String description) {
        this.presenter = presenter;
        this.title = title;
        this.description = description;
    }
}
