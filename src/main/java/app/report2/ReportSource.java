/*
 * Declares report storage: load all reports with a Context, remove one by id, clear all, and
 * measure a report.
 */
package app.report2;

import android.content.Context;

import app.report3.Report;

import java.util.ArrayList;

public interface ReportSource
{
    public ArrayList loadAll(Context context);

    public void remove(String id);

    public void clear();

    public long measure(Report report) throws org.json.JSONException;
}
