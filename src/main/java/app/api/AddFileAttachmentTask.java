package app.api;

import android.net.Uri;

import tasks.Task;
import app.files.FileUtils;
import app.logging.SdkLog;
import settings.SessionState;
import settings.ThemeManager;

import java.util.Iterator;
import java.util.Map;

public final class AddFileAttachmentTask implements Task {

    public final Uri uri;
    public final String fileName;

    public AddFileAttachmentTask(Uri uri, String fileName) {
        this.uri = uri;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        if (this.uri == null) {
            SdkLog.warn("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }
        if (this.fileName == null) {
            SdkLog.warn("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
            return;
        }
        ThemeManager themeManager = ThemeManager.getInstance();
        Uri uri = this.uri;
        String fileName = this.fileName;
        themeManager.getClass();
        SessionState sessionState = SessionState.getInstance();
        Map map = sessionState.fileAttachments;
        // Files failing the 5.0 size check are silently skipped, though the debug log below still
        // runs.
        if (map != null && FileUtils.isFileSizeAllowed(uri, 5.0)) {
            // At most three attachments are kept; the first one is dropped to make room.
            if (sessionState.fileAttachments.size() == 3 && !sessionState.fileAttachments.containsKey(uri)) {
                // Re-adding a URI already present never evicts; "first" is whichever key the map's
                // iterator yields first.
                Iterator it = sessionState.fileAttachments.keySet().iterator();
                sessionState.fileAttachments.remove((Uri) it.next());
            }
            // An existing URI keeps its slot and only its file name is overwritten.
            sessionState.fileAttachments.put(uri, fileName);
        }
        StringBuilder sb = new StringBuilder("addFileAttachment file uri: ");
        sb.append(this.uri);
        SdkLog.debug("IBG-Core", sb.toString());
    }
}
