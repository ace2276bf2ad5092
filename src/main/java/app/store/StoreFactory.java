package app.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.features.FeaturesPresenterBase;
import ui2.Presenter;

/**
 * A page of the feature requests list: all the app's requests, most voted first, each with its
 * votes; its presenter (app.features.FeaturesPresenterBase) fetches them.
 */
public class StoreFactory extends Fragment {
    public Presenter presenter;
    public ListView listView;
    public final ArrayList<String> rows = new ArrayList<>();

    /** Whether the page lists only the user's own requests. */
    public boolean mine() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        if (presenter == null) {
            presenter = new FeaturesPresenterBase(this);
            ((FeaturesPresenterBase) presenter).refresh();
        }
        return listView;
    }

    /** Empties the list until the next fetch. */
    public void reset() {
        show(new ArrayList<>());
    }

    public void show(List<String> features) {
        rows.clear();
        rows.addAll(features);
        if (listView != null) ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }
}
