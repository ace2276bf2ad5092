package secondtab;

import app.store.StoreFactory;

/** The second page of the feature requests list: the requests the user posted. */
public class SecondPageFragment extends StoreFactory {
    @Override
    public boolean mine() {
        return true;
    }
}
