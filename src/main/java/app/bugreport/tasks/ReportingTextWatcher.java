/*
 * Text watcher that passes each finished edit, converted to a String, to the a_2's presenter
 * through onTextEdited. The before-change and during-change callbacks do nothing.
 */
package app.bugreport.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import com.instabug.bug.view.reporting.a_2;

import ui2.Presenter;

public final class ReportingTextWatcher implements TextWatcher {

    public final a_2 fragment;

    public ReportingTextWatcher(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        a_2 reportingFragment = this.fragment;
        int i = a_2.K0;
        Presenter presenter = reportingFragment.presenter;
        // The edit is dropped when there is no presenter or the Editable is null; the presenter is
        // cast to AttachmentsPresenter, so it must be that type whenever it is set.
        if (presenter != null) {
            if (editable == null) {
                return;
            }
            ((AttachmentsPresenter) presenter).onTextEdited(editable.toString());
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
