/*
 * Kind 0 handles an IpcClient's service connection. A null binder, or a RemoteException while
 * wrapping it, fails the client with code 0. Otherwise it stores the transport, sets the state to
 * 2 and queues a kind 0 BackgroundTask to drain the request queue. Kind 1 runs a success
 * continuation on the previous task's result and attaches the same ContinuationListener to the
 * returned task's success, failure and cancellation.
 */
package app.messaging;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.RuntimeExecutionException;

import continuations.ContinuationAdapter;

import java.util.concurrent.CancellationException;

import tasks.CompletableTask;
import tasks.ContinuationListener;
import tasks.PendingTask;
import tasks.SuccessContinuation;
import tasks.TaskExecutor;
import tasks.TaskExecutors;

public final class ServiceConnectionTask implements Runnable{
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ServiceConnectionTask(IpcClient ipc, IBinder service){
        this.kind = 0;
        this.owner = ipc;
        this.payload = service;
    }

    public ServiceConnectionTask(ContinuationListener listener, PendingTask task){
        this.kind = 1;
        this.payload = listener;
        this.owner = task;
    }

    @Override
    public void run(){
        CompletableTask continuation;
        switch (this.kind){
            case 0:
                IpcClient ipc = (IpcClient) this.owner;
                IBinder service = (IBinder) this.payload;

                // The client's lock covers both the transport and the state change, which
                // BackgroundTask checks under the same lock before sending.
                synchronized(ipc){
                    if(service == null){
                        ipc.fail(0, "Null service connection");
                        return;
                    }

                    try{
                        ipc.transport = new RtlUtils(service);
                    }catch(RemoteException e){
                        ipc.fail(0, e.getMessage());
                        return;
                    }

                    // The state must be 2 before the drain is queued, because BackgroundTask
                    // returns at once in any other state.
                    ipc.state = 2;
                    ipc.bridge.executor.execute(new BackgroundTask(ipc, 0));
                }
                return;
            default:
                try{
                    SuccessContinuation continuationTask = ((ContinuationListener) this.payload).continuation;
                    PendingTask previousTaskResult = (PendingTask) this.owner;

                    // Exceptions from getResult() or from the continuation itself go to the
                    // listener instead of escaping run().
                    continuation = ((ContinuationAdapter) continuationTask).then(previousTaskResult.getResult());
                }catch (RuntimeExecutionException e){
                    // Unwraps the cause when it is an Exception, so the listener sees the original
                    // error. Any other cause leaves the wrapper as the failure.
                    if(e.getCause() instanceof Exception){
                        ((ContinuationListener<?>) this.payload).onFailure((Exception)e.getCause());
                    }else{
                        ((ContinuationListener) this.payload).onFailure(e);
                    }

                    return;
                }catch(CancellationException e){
                    ((ContinuationListener) this.payload).onCanceled();
                    return;
                }catch(Exception e){
                    ((ContinuationListener<?>) this.payload).onFailure(e);
                    return;
                }
                // Success, failure and cancellation of the new task are all delivered to the same
                // listener on the default executor.
                TaskExecutor executor = TaskExecutors.defaultExecutor;
                continuation.addOnSuccessListener(executor, (ContinuationListener<?>) this.payload);
                continuation.addOnFailureListener(executor, (ContinuationListener<?>) this.payload);
                continuation.addOnCanceledListener(executor, (ContinuationListener<?>) this.payload);
                return;
        }
    }
}
