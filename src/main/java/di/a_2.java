package di;

import java.io.File;

/**
 * A file of the SDK's asset cache (fh.a_2): the address it is downloaded from (o) and where it is
 * kept on the device (n).
 */
public final class a_2 {
    public final File n;
    public final String o;

    public a_2(File n, String o) {
        this.n = n;
        this.o = o;
    }
}
