/*
 * Runnable that does one of four jobs, chosen by kind, on a target object whose expected type
 * depends on that kind. Kind 0 treats target as FormFragment, kind 1 as ReportPresenter2, kind 2
 * as AddCommentCallback, and any other value as CleanupPlan. A mismatched target fails with
 * ClassCastException when run.
 */
package app.list;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.bugreport.BugReportUsageStore;
import app.bugreport.tasks.ReportPresenter2;
import app.lanvalin.StoragePermissionState;

import capability.CapabilityProvider;

import cleanup.CleanupEntry;
import cleanup.CleanupPlan;
import cleanup.ColumnValue;
import cleanup.RetentionRule;
import cleanup.StoredRow;
import cleanup.TableSpec;

import com.instabug.featuresrequest.R;

import comments.AddCommentCallback;

import database.DatabaseProvider;
import database.SqlDatabase;

import feature.request.ui.NewFeaturePresenter;
import feature.request.ui.NewFeatureView;

import logging.TagLogger;

import bugsettings.BugSettings;

import thanks.ThanksFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DeferredTask
    implements Runnable
{

    /**
     * Fixes kind at 1, the storage-permission path.
     */
    public DeferredTask(ReportPresenter2 presenter)
    {
        kind = 1;
        target = presenter;
    }

    /**
     * The caller must pair i1 with a target of the matching type.
     */
    public DeferredTask(Object obj, int i1)
    {
        kind = i1;
        target = obj;
    }

    public final void run()
    {
        switch (kind)
        {
        case 0:
        {
            CapabilityProvider.getInstance();
            BugSettings reportoptions = BugSettings.getInstance();
            // Missing BugSettings counts as thanks enabled.
            if (reportoptions != null ? reportoptions.thanksDialogEnabled : true)
            {
                BugReportUsageStore usagestore = BugReportUsageStore.INSTANCE;
                // The store is loaded on first use so usageExceeded is read only after loading.
                if (!BugReportUsageStore.loaded)
                    usagestore.loadUsageExceeded();
                // Showing the thanks dialog returns early. This includes the case where D is null,
                // where neither the dialog nor v0 runs.
                if (!BugReportUsageStore.usageExceeded)
                {
                    ThanksFragment thanksfragment = new ThanksFragment();
                    thanksfragment.setArguments(new Bundle());
                    FragmentManager fragmentmanager = ((FormFragment)target).D;
                    if (fragmentmanager != null)
                        thanksfragment.show(fragmentmanager, "Instabug-Thanks-Fragment");
                    return;
                }
            }
            ((FormFragment)target).v0();
            return;
        }
        case 1:
        {
            TagLogger.log("IBG-BR", "READ_EXTERNAL_STORAGE Permission granted");
            StoragePermissionState permissionstate = StoragePermissionState.getInstance();
            // The permission state is updated and saved before proceed runs, so the presenter sees
            // the granted state.
            permissionstate.granted = true;
            permissionstate.mode = 3;
            StoragePermissionState.save();
            ((ReportPresenter2)target).proceed();
            return;
        }
        case 2:
        {
            NewFeatureView newfeatureview = ((NewFeaturePresenter)((AddCommentCallback)target).owner).view;
            // With no attached view, the error is silently dropped. The view is read again from
            // the presenter for showError.
            if (newfeatureview != null)
            {
                newfeatureview.hideProgress();
                ((NewFeaturePresenter)((AddCommentCallback)target).owner).view.showError(R.string.feature_request_str_add_comment_error);
            }
            return;
        }
        default:
            // Deletes rows older than each entry's max age unless a rule keeps them
            for (CleanupEntry cleanupentry : (List<CleanupEntry>)((CleanupPlan)target).entries)
            {
                TableSpec tablespec = cleanupentry.getTable();
                // Age limit in the same units as the stored time column and
                // System.currentTimeMillis.
                long maxAge = cleanupentry.getPolicy().getMaxAge();
                // Because rules is empty, keep stays false, so every expired row is deleted.
                List rules = Collections.emptyList();
                String tableName = tablespec.tableName;
                String keyColumn = tablespec.keyColumn;
                String timeColumn = tablespec.timeColumn;
                SqlDatabase sqldatabase = DatabaseProvider.getInstance().openDatabase();
                String as1[] = {
                    keyColumn, timeColumn
                };
                ArrayList arraylist = new ArrayList();
                Cursor cursor = null;
                try
                {
                    // Reads only the key and time columns of every row, with no filter. Rows are
                    // copied into memory so the cursor is closed before any delete.
                    cursor = sqldatabase.query(tableName, as1, null, null);
                    if (cursor != null && cursor.getCount() > 0)
                    {
                        int keyIndex = cursor.getColumnIndex(keyColumn);
                        int timeIndex = cursor.getColumnIndex(timeColumn);
                        while (cursor.moveToNext())
                        {
                            String key = cursor.getString(keyIndex);
                            long time = cursor.getLong(timeIndex);
                            ColumnValue keyvalue = new ColumnValue(keyColumn, key);
                            ColumnValue timevalue = new ColumnValue(timeColumn, time);
                            arraylist.add(new StoredRow(keyvalue, timevalue));
                        }
                    }
                }
                catch (Exception exception)
                {
                    TagLogger.logError("IBG-Core", "DB query failed: ", exception);
                }
                finally
                {
                    if (cursor != null)
                        cursor.close();
                    synchronized (sqldatabase) { }
                }
                for (StoredRow storedrow : (ArrayList<StoredRow>)arraylist)
                {
                    // Skips rows with time 0 and rows no older than maxAge. For example, with
                    // maxAge 1000, now 5000 and time 3500, the age is 1500, so that row is
                    // deleted.
                    if (((Long)storedrow.time.value).longValue() == 0L || System.currentTimeMillis() - ((Long)storedrow.time.value).longValue() <= maxAge)
                        continue;
                    boolean keep = false;
                    for (Iterator iterator = rules.iterator(); iterator.hasNext();)
                    {
                        if (((RetentionRule)iterator.next()).shouldKeep())
                        {
                            keep = true;
                            break;
                        }
                    }
                    if (!keep)
                    {
                        SqlDatabase writabledatabase = DatabaseProvider.getInstance().openDatabase();
                        // The where clause is built from the column names, while the key and time
                        // values go in as bind arguments.
                        String where = storedrow.key.column + " = ? AND " + storedrow.time.column + " = ?";
                        String as2[] = {
                            (String)storedrow.key.value, ((Long)storedrow.time.value).toString()
                        };
                        try
                        {
                            // Each delete runs in its own transaction, and endTransaction runs
                            // even when delete throws.
                            writabledatabase.beginTransaction();
                            writabledatabase.delete(as2, tableName, where);
                            writabledatabase.setTransactionSuccessful();
                        }
                        finally
                        {
                            writabledatabase.endTransaction();
                            synchronized (writabledatabase) { }
                        }
                    }
                }
            }
            return;
        }
    }

    public final int kind;
    public final Object target;
}
