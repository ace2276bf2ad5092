package app.surveys.db;

import android.content.ContentValues;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

import database.DatabaseProvider;

/**
 * Shows a survey page in the SDK screen's fragment container, with the given enter and exit
 * animations (0 for none); keeps where an announcement's asset is stored on the device.
 */
public final class AssetStore {
    /** Points the asset's row (announcement_assets_table) at its file. */
    public static void updateAsset(long itemId, long assetId, String path) {
        ContentValues values = new ContentValues();
        values.put("asset_path", path);
        DatabaseProvider.getInstance().openDatabase().update("announcement_assets_table", values,
                "asset_id = ? AND announcement_item_id = ?", new String[]{String.valueOf(assetId), String.valueOf(itemId)});
    }

    public static void showFragment(FragmentManager manager, Fragment fragment, int enterAnimation, int exitAnimation) {
        manager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.instabug_fragment_container, fragment)
                .commit();
    }
}
