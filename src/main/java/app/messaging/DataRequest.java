/*
 * Two-way request of kind 1 whose response carries its result bundle under "data". When that
 * bundle is missing, the request completes with Bundle.EMPTY instead of null.
 */
package app.messaging;

import android.os.Bundle;

public final class DataRequest extends BaseRequest<Bundle> {
    public DataRequest(int id, Bundle data){
        super(id, 1, data);
    }

    @Override
    public final boolean isOneWay(){
        return false;
    }

    @Override
    public final void handleResponse(Bundle data){
        Bundle bundle = data.getBundle("data");
        finish(bundle == null ? Bundle.EMPTY : bundle);
    }
}
