package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.api.AppContext;

/** The app's version code (build number), or -1 when it can't be read. */
public final class VersionCodeProvider {
    public static long getVersionCode() {
        try {
            Context context = AppContext.getApplicationContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
