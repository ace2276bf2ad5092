/*
 * Holds one host object whose type depends on the constructor. The no-argument form creates a
 * ValueMap, which resolveValue reads. The fragment form stores a NewFeatureFragment, which dismiss
 * acts on. Each method casts host to the type it needs, so calling the other one throws
 * ClassCastException.
 */
package app.form;

import app.dialog2.ConfirmDialog;
import app.feedback.ui.Dismissible;
import feature.request.ui.NewFeatureFragment;

import java.util.Map;

import store.ValueMap;

public final class BackPressHandler
        implements Dismissible
{
    public Object host;

    public BackPressHandler() {
        host = new ValueMap<>();
    }

    public BackPressHandler(NewFeatureFragment newfeaturefragment) {
        host = newfeaturefragment;
    }

    /**
     * Returns the stored value only when obj is an instance of that value's class, and otherwise
     * the fallback obj. For example, a stored Integer 5 with obj Integer 0 gives 5, but obj "x"
     * gives "x". A missing key or a null obj also gives obj.
     */
    public final Object resolveValue(Object obj, String s) {
        Object value = ((Map)host).get(s);
        if (value != null && value.getClass().isInstance(obj))
            return value;
        else
            return obj;
    }

    @Override
    public final void dismiss() {
        NewFeatureFragment newfeaturefragment = (NewFeatureFragment)host;
        // A dialog is considered only when all four inputs exist and at least one holds non-empty
        // text. If any input is null, control falls to the back-press branch.
        if (newfeaturefragment.titleInput != null && newfeaturefragment.descriptionInput != null && newfeaturefragment.nameInput != null && newfeaturefragment.emailInput != null && (newfeaturefragment.titleInput.getText() != null && !newfeaturefragment.titleInput.getText().toString().isEmpty() || newfeaturefragment.descriptionInput.getText() != null && !newfeaturefragment.descriptionInput.getText().toString().isEmpty() || newfeaturefragment.nameInput.getText() != null && !newfeaturefragment.nameInput.getText().toString().isEmpty() || newfeaturefragment.emailInput.getText() != null && !newfeaturefragment.emailInput.getText().toString().isEmpty())) {
            ConfirmDialog confirmdialog = newfeaturefragment.closeDialog;
            // When closeDialog, E0() or D is null, nothing happens at all.
            if (confirmdialog != null && newfeaturefragment.E0() != null && newfeaturefragment.D != null) {
                confirmdialog.show(newfeaturefragment.E0().getFragmentManager(), "alert");
                newfeaturefragment.closeDialog = confirmdialog;
            }
        } else if (newfeaturefragment.E0() != null) {
            newfeaturefragment.E0().onBackPressed();
            return;
        }
    }
}
