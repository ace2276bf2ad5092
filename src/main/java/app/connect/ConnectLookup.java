package app.connect;

import lq.n1_2;

import np.l_2;

public final class ConnectLookup {
    /**
     * Builds the structure from descriptor, then passes it and checkedDescriptor to l_2.f under
     * the given names before returning it.
     */
    public static kq.b_2 resolveChecked(kq.d_2 encoder, n1_2 descriptor, String resultName, n1_2 checkedDescriptor, String checkedName) {
        kq.b_2 structure = encoder.b(descriptor);
        l_2.f(structure, resultName);
        l_2.f(checkedDescriptor, checkedName);
        return structure;
    }
}
