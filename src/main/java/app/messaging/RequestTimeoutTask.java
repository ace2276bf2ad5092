/*
 * Kind 0 times out an IPC request. Under the client's lock, if the id is still in pending, the
 * request is removed, failed with a timeout exception and processQueue() is called. If the id was
 * already removed, nothing happens. Kind 1 wraps this task in a SessionStartOperation and runs it
 * through the manager's OperationRunner, reporting any exception. BackgroundTask later reads
 * request and owner back as the SessionManager and SessionParams.
 */
package app.messaging;

import android.util.Log;

import app.apm.session.SessionParams;

import com.google.android.gms.cloudmessaging.zzp;

import core.SessionStartOperation;
import logging.ErrorReporter;
import ops.OperationRunner;
import session.tracking.SessionManager;

public final class RequestTimeoutTask implements Runnable {
    public final Object owner;
    public final Object request;
    public final int kind;

    public RequestTimeoutTask(IpcClient ipc, BaseRequest req){
        this.kind=0;
        this.owner = ipc;
        this.request = req;
    }

    public RequestTimeoutTask(SessionManager manager, SessionParams param){
        this.kind=1;
        this.request = manager;
        this.owner = param;
    }

    @Override
    public void run(){
        switch(this.kind){
            case 0:
                IpcClient ipc = (IpcClient) this.owner;
                int reqId = ((BaseRequest)this.request).id;
                synchronized(ipc){
                    // The request is looked up by id. A missing entry means it was already removed
                    // from pending, so the timeout has nothing to fail.
                    BaseRequest request = (BaseRequest) ipc.pending.get(reqId);
                    if(request == null){
                        return;
                    }
                    Log.w("MessengerIpcClient", (new StringBuilder(31)).append("Timing out request: ").append(reqId).toString());
                    ipc.pending.remove(reqId);
                    request.fail(new zzp("Timed out waiting for response"));
                    ipc.processQueue();
                }
                return;
            default:
                OperationRunner bridge = ((SessionManager) this.request).bridge;
                SessionStartOperation operation = new SessionStartOperation(this);
                bridge.getClass();
                try{
                    operation.execute();
                }catch(Exception e){
                    ((ErrorReporter) bridge.reporter).report(e);
                }
                return;
        }
    }

}
