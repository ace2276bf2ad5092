package anr.report;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.api.Feature;
import app.api.FeatureFlags;

/**
 * Whether a file of the SDK is stored encrypted (app.ui.text.AppStateChecker.encrypt, which writes
 * no marker): only while the SDK's encryption is on, and only a file that doesn't start as the plain
 * PNG or zip files the SDK writes do.
 */
public final class FileExclusionCheck {
    private FileExclusionCheck() {
    }

    public static boolean isEncrypted(String path) {
        if (path == null || FeatureFlags.getEncryptionState() != Feature.FeatureState.ENABLED) {
            return false;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < 4) {
                return true;
            }
        } catch (IOException e) {
            return false;
        }
        boolean png = head[0] == (byte) 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G';
        boolean zip = head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
        return !png && !zip;
    }
}
