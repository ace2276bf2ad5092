/*
 * One-way request of kind 2 that expects only an acknowledgement. A response with "ack" set to
 * true completes it with null; any other response fails it with a zzp exception.
 */
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzp;

public final class OneWayRequest extends BaseRequest<Void> {

    public OneWayRequest(int id, Bundle data){
        super(id, 2, data);
    }

    @Override
    public final boolean isOneWay(){
        return true;
    }

    @Override
    public final void handleResponse(Bundle data){
        if(data.getBoolean("ack", false)){
            finish(null);
            return;
        }
        fail(new zzp("Invalid response to one way request"));
    }
}
