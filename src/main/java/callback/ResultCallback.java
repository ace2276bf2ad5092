/*
 * One-method interface that receives a list plus a w0.r_2 object.
 */
package callback;

import java.util.ArrayList;

import w0.r_2;

public interface ResultCallback {
    void deliver(ArrayList arrayList, r_2 onSuccessListener);
}
