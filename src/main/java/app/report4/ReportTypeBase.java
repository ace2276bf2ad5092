/*
 * Shared base for the report category types in this package. Its static helpers run when a report
 * is invoked: they store an attachment path on the shared current report and restart
 * view-hierarchy inspection on the current activity. Its instance methods turn the remote
 * categories JSON kept in preferences into a ReportCategory tree, where buildCategories calls the
 * overridable buildCategory, which recurses into sub-sections.
 */
package app.report4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.bug.BugPlugin;

import app.lanvalin.ReportingManager;
import app.report3.HelpSection;
import app.startup.LifecycleMonitor;
import app.threads.BackgroundExecutor;

import capabilities.CapabilityProvider;

import core.CorePlugin;
import plugins.PluginRegistry;
import core.ReportCategory;

import activities.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import inspection.ViewInspector;

import remoteconfig.RemoteConfigCache;
import remoteconfig.RemoteConfigStore;

import logging.SdkLogger;

import ui.viewhierarchy.ThreadTaskRunnable;
import ui.viewhierarchy.ViewHierarchyInspector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class ReportTypeBase {
	
	/**
	 * ReportingManager is initialised first when the bug plugin has an app context; the path is
	 * stored only for a non-null URI, enabled settings and an existing current report, otherwise
	 * nothing changes.
	 */
	public static void setAttachmentPath(Uri attachmentUri) {
		// Get the BugPlugin instance
		CorePlugin plugin = (BugPlugin) PluginRegistry.get(BugPlugin.class);
		if (plugin != null && plugin.getAppContext() != null) {
			// Initialize the ReportingManager with the app context
			ReportingManager.getInstance().init(plugin.getAppContext());
		}
		if (attachmentUri != null) {
			CapabilityProvider.getInstance().getClass();
			if (CapabilityProvider.getSettings().enabled
					&& ReportingManager.getInstance().currentReport != null) {
				ReportingManager.getInstance().currentReport.attachmentPath = attachmentUri.getPath();
			}
		}
	}
	
	/**
	 * Returns without effect when there is no current activity, no current report, the report is
	 * disabled, or the activity is excluded.
	 */
	public static void cancelViewInspection() {
		Activity activity = LifecycleMonitor.instance.getCurrentActivity();
		if (activity == null) {
			return;
		}
		if (ReportingManager.getInstance().currentReport == null) {
			return;
		}
		if (!ReportingManager.getInstance().currentReport.enabled) {
			return;
		}
		if (ActivityUtils.isExcluded(activity)) {
			return;
		}
		// The class lock guards the shared inspector: a running one is flagged cancelled and a
		// background task queued, then it is always replaced by a new inspector attached to this
		// activity.
		synchronized (ViewInspector.class) {
			ViewHierarchyInspector inspector = ViewInspector.instance;
			if (inspector != null) {
				Context context = activity.getApplicationContext();
				Intrinsics.checkNotNullParameter(context, "context");
				if (inspector.isRunning) {
					SdkLogger.debug("IBG-BR", "CancelViewInspection called");
					inspector.cancelled = true;
					BackgroundExecutor.execute(new ThreadTaskRunnable(context, 0));
				}
			}
			ViewInspector.instance = new ViewHierarchyInspector();
			ViewHierarchyInspector newInspector = ViewInspector.instance;
			if (newInspector != null) {
				newInspector.attach(activity);
			}
		}
	}
	
	/**
	 * Maps a help section to a category whose type is its position among siblings, then builds its
	 * sub-sections with the new category as parent; subclasses override this to set sort order.
	 */
	public ReportCategory buildCategory(
			HelpSection section,
			ReportCategory parent,
			String reportType,
			int index) {
		
		ReportCategory category = new ReportCategory();
		category.type = index;
		category.title = section.name;
		category.description = section.description;
		category.enabled = true;
		category.subCategories = buildCategories(
				section.subSections, category, reportType);
		return category;
	}
	
	/**
	 * Reads the stored JSON, picks the section matching the report type and builds categories from
	 * it; every failure path ends in an empty list.
	 */
	public final ArrayList getRemoteSubCategories(String reportType) {
		List<HelpSection> subSections = null;
		CapabilityProvider.getInstance().getClass();
		RemoteConfigStore store = RemoteConfigStore.getInstance();
		String jsonStr = null;
		if (store != null && store.prefs != null) {
			jsonStr = store.prefs.getString("ib_remote_report_categories", null);
		}
		if (jsonStr != null) {
			try {
				JSONArray array = new JSONArray(jsonStr);
				int matchType = -1;
				int hashCode = reportType.hashCode();
				// The hash is a quick first check and equals confirms it, mapping "bug",
				// "feedback" and "ask a question" to 0, 1 and 2; any other string stays -1 and
				// selects no section.
				switch (hashCode) {
					case -191501435:
						if (reportType.equals("feedback")) {
							matchType = 1;
						}
						break;
					case 97908:
						if (reportType.equals("bug")) {
							matchType = 0;
						}
						break;
					case 1621082316:
						if (reportType.equals("ask a question")) {
							matchType = 2;
						}
						break;
				}
				switch (matchType) {
					case 0:
						subSections = HelpSection.findBySlug(array, "report-a-problem");
						break;
					case 1:
						subSections = HelpSection.findBySlug(array, "suggest-an-improvement");
						break;
					case 2:
						subSections = HelpSection.findBySlug(array, "ask-a-question");
						break;
				}
				if (subSections != null && subSections.size() <= 0) {
					subSections = null;
				}
			} catch (JSONException exception) {
				SdkLogger.warn("IBG-BR",
						"error while getRemoteSubReportCategories",
						exception);
			}
		}
		// Reached when the key is absent, parsing fails, the type is unknown or the section is
		// empty; the remote config cache is then cleared.
		if (subSections == null) {
			CapabilityProvider.getInstance().getClass();
			RemoteConfigCache.clear();
		}
		return buildCategories(subSections, null, reportType);
	}
	
	/**
	 * A null list counts as empty and returns an empty ArrayList; each element must be a
	 * HelpSection.
	 */
	@SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
	public final ArrayList buildCategories(
			List sections, ReportCategory parent, String reportType) {
		ArrayList builtCategories = new ArrayList();
		int count;
		if (sections != null) {
			count = sections.size();
		} else {
			count = 0;
		}
		for (int i = 0; i < count; ++i) {
			Object section = sections.get(i);
			builtCategories.add(buildCategory(
					(HelpSection) section, parent, reportType, i));
		}
		return builtCategories;
	}
}
