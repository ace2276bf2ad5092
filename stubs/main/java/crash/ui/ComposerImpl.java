/*
 * Stand-in for the library class that the first commit names crash.ui.ComposerImpl (its code doesn't
 * tell which): only unnamed.WriterUtils.writeBooleans writes to one, and nothing calls that.
 */
package crash.ui;

public interface ComposerImpl {
    void writeBoolean(boolean value);
}
