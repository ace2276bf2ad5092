/*
 * Static helpers for diagnostics. They read and update rows in anrs_table, draw an activity's
 * windows into a bitmap, decide whether a feature is on for a stored rollout percentage, and map
 * small indexes to fixed symbols. Components are resolved through the container's getProvider and
 * getSetProvider. The helpers share no state of their own beyond the database, the preferences and
 * the ThemeManager singleton they reach.
 */
package ui.capture;

import a0.DebugLog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import cj.ShareLauncher;
import cj.ThemeManager;

import dh.SharedPreferences2;

import gh.DatabaseProvider;
import gh.SqlDatabase;

import strings.SuffixAppender;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.components.ComponentContainer;

import qg.WindowInfo;
import qg.WindowScanner;

import app.geometry.Size;

import app.api.AppContext;

import com.google.firebase.inject.Provider;

public abstract class DiagnosticsHelper implements ComponentContainer {
    /**
     * Returns the state column of every ANR row, or an empty list when there is no app context or
     * the query fails; the cursor is closed in every case.
     */
    public static ArrayList getAnrStates() {
        ArrayList arrayList = new ArrayList();
        if (AppContext.getContext() != null) {
            Cursor cursor = null;
            try {
                cursor = DatabaseProvider.getInstance().getDatabase().query("anrs_table", new String[]{"state"}, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("state")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception unused) {
                DebugLog.v("IBG-CR", "Error while getting ANRs state files");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return arrayList;
    }

    /**
     * Paints windows in two passes so windows of type 2 land on top of the base application
     * windows. A null activity or no root views leaves the bitmap untouched, and any failure is
     * logged rather than thrown.
     */
    public static void captureWindows(Activity activity, Bitmap bitmap) {
        if (activity == null) {
            return;
        }
        ArrayList windows = WindowScanner.getRootViews(activity, null);
        if (windows.isEmpty()) {
            return;
        }
        try {
            Canvas canvas = new Canvas(bitmap);
            Iterator it = windows.iterator();
            while (it.hasNext()) {
                WindowInfo windowInfo = (WindowInfo) it.next();
                if (windowInfo.params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    drawWindow(canvas, windowInfo);
                }
            }
            Iterator it2 = windows.iterator();
            while (it2.hasNext()) {
                WindowInfo windowInfo2 = (WindowInfo) it2.next();
                WindowManager.LayoutParams layoutParams = windowInfo2.params;
                if (layoutParams.type == 2) {
                    // Darkens everything drawn so far by the window's dim amount before drawing
                    // the window; e.g. dimAmount 0.5 gives alpha 127 black.
                    canvas.drawColor(Color.argb((int) (layoutParams.dimAmount * 255.0f), 0, 0, 0));
                    drawWindow(canvas, windowInfo2);
                }
            }
        } catch (Exception e) {
            DebugLog.w("IBG-Core", "Something went wrong while getting root views", e);
        }
    }

    public static void drawWindow(Canvas canvas, WindowInfo windowInfo) {
        View view = windowInfo.view;
        // Views with a width or height of 0 are skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // Save and restore keep each window's translation from shifting the next one; the view is
        // drawn at its bounds' top-left corner.
        canvas.save();
        Rect rect = windowInfo.bounds;
        canvas.translate(rect.left, rect.top);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * Keeps a stored pair per key: be_value is the last percentage seen and sdk_value a random
     * threshold in [0, 1) rounded to two places. The feature is enabled when the threshold is
     * below the percentage. An unchanged percentage returns early without touching the feature
     * state.
     */
    public static void updatePercentage(String key, double percentage) {
        if (ThemeManager.getInstance() != null) {
            ThemeManager themeManager = ThemeManager.getInstance();
            themeManager.getClass();
            Size size = new Size();
            ShareLauncher shareLauncher = ShareLauncher.getInstance();
            if (shareLauncher != null) {
                SharedPreferences2 sharedPreferences2 = ShareLauncher.getInstance().prefs;
                String string = sharedPreferences2 != null ? sharedPreferences2.getString(key + "_percentage", "") : "";
                // A stored value that does not parse as JSON resets both numbers to 0, which
                // forces a new threshold below.
                if (string != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(string);
                        size.width = jSONObject.optDouble("be_value", 0.0d);
                        size.height = jSONObject.optDouble("sdk_value", 0.0d);
                    } catch (JSONException unused) {
                        size.width = 0.0d;
                        size.height = 0.0d;
                    }
                }
            }
            double storedPercentage = size.width;
            if (storedPercentage == percentage) {
                return;
            }
            // The threshold is kept across percentage changes and redrawn only when either value
            // is 0; e.g. a threshold of 0.47 with percentage 0.3 disables the feature, and with
            // 0.5 enables it.
            if (storedPercentage == 0.0d || size.height == 0.0d) {
                size.height = BigDecimal.valueOf(new Random().nextDouble() * 1.0d).setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
            size.width = percentage;
            boolean enabled = size.height < percentage;
            if (ThemeManager.getInstance() != null) {
                // The pair is written only when SdkAccess returns a config; the feature state
                // below is set either way.
                if (SdkAccess.getConfig() != null) {
                    ShareLauncher launcher = ShareLauncher.getInstance();
                    SharedPreferences.Editor editor = launcher.editor;
                    String prefKey = SuffixAppender.append(key, "_percentage");
                    String json = "";
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("be_value", size.width);
                        jSONObject.put("sdk_value", size.height);
                        json = jSONObject.toString();
                    } catch (JSONException unused) {
                        // an empty value is stored instead
                    }
                    editor.putString(prefKey, json);
                    launcher.editor.apply();
                }
                ThemeManager.getInstance().getClass();
                ThemeManager.setFeatureState(key, enabled);
            }
        }
    }

    /**
     * Applies contentValues to the row with this anr_id inside a transaction. endTransaction runs
     * in finally so the transaction is always ended, and it is marked successful only if the
     * update did not throw.
     */
    public static void updateAnr(String anrId, ContentValues contentValues) {
        SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
        String[] strArr = {anrId};
        database.beginTransaction();
        try {
            database.update("anrs_table", contentValues, "anr_id=? ", strArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {
            }
        }
    }

    @Override // ComponentContainer
    public Object resolve(Class cls) {
        Provider provider = getProvider(cls);
        // A missing provider yields null rather than an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override // ComponentContainer
    public Set resolveAll(Class cls) {
        return (Set) getSetProvider(cls).get();
    }

    /**
     * Maps indexes 0 to 26 to fixed one-character strings; any other index, including a negative
     * one, gives an empty string.
     */
    public static String toSymbol(int index) {
        switch (index) {
            case 0:
                return "P";
            case 1:
                return "Ā";
            case 2:
                return "ā";
            case 3:
                return "Ă";
            case 4:
                return "ă";
            case 5:
                return "Ą";
            case 6:
                return "ą";
            case 7:
                return "Ć";
            case 8:
                return "ć";
            case 9:
                return "Ĉ";
            case 10:
                return "ĉ";
            case 11:
                return "Ċ";
            case 12:
                return "ċ";
            case 13:
                return "Č";
            case 14:
                return "č";
            case 15:
                return "Ď";
            case 16:
                return "ď";
            case 17:
                return "Đ";
            case 18:
                return "đ";
            case 19:
                return "Ē";
            case 20:
                return "ē";
            case 21:
                return "Ĕ";
            case 22:
                return "ĕ";
            case 23:
                return "Ė";
            case 24:
                return "ė";
            case 25:
                return "Ę";
            case 26:
                return "ę";
            default:
                return "";
        }
    }
}
