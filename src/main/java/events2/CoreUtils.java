/*
 * Static helpers for the reporting core: they pick a report category from the options every
 * registered plugin contributes, turn throwables into JSON or non-fatal event records with
 * flattened stack traces, start background downloads of announcement assets, filter formatted
 * entries, map report type codes onto capability and feature flags, and format integer strings.
 * The methods share no state except the lazily filled provider fields and the global registries
 * they read or write.
 */
package events2;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.surveys.db.AnnouncementAsset;
import announcements.AnnouncementAssetsObserver;
import capabilities.CapabilityProvider;
import app.api.Feature;
import app.api.FeatureFlags;
import app.localization.AppStrings;
import app.localization.SpanishStrings2;
import logging.SdkLog;
import model.Announcement;
import model.AnnouncementGroup;
import model.AnnouncementItem;
import nonfatals.NonFatalEvent;
import plugins.SdkPlugin;
import core.ReportCategory;
import plugins.PluginRegistry;
import reports.FormattedEntry;
import features.FeatureRegistry;
import app.ui.text.AppStateChecker;
import app.report2.ReportSource;
import app.report2.BugMigrator;
import unnamed.BuilderHelpers;

public abstract class CoreUtils {
    /**
     * Public and mutable; getFirstProvider only fills it while it is still null, so a value
     * assigned here is kept.
     */
    public static AppStrings firstProvider;
    public static SpanishStrings2 secondProvider;
    public static BugMigrator thirdProvider;

    public abstract void write(byte[] buffer, int offset, int length);

    /**
     * Gathers options from every plugin while holding the registry lock, then searches outside it.
     * If the registry is unavailable the list stays empty and null is returned; a plugin returning
     * a null list is skipped.
     */
    public static ReportCategory findPluginOptionById(int id, boolean pluginOptionsFlag) {
        List options = new ArrayList();
        synchronized (PluginRegistry.lock) {
            if (PluginRegistry.isAvailable("getPluginOptions()")) {
                Iterator pluginIterator = PluginRegistry.plugins.iterator();
                while (pluginIterator.hasNext()) {
                    List pluginOptions = ((SdkPlugin) pluginIterator.next()).getPluginOptions(pluginOptionsFlag);
                    if (pluginOptions != null) {
                        options.addAll(pluginOptions);
                    }
                }
                // Ascending by sortOrder, and the sort is stable, so when several options share
                // the requested type the one with the lowest sortOrder wins, e.g. sortOrders 3 and
                // 1 for the same type return the one with 1.
                Collections.sort(options, (a, b) -> Integer.compare(((ReportCategory) a).sortOrder, ((ReportCategory) b).sortOrder));
            }
        }
        Iterator optionIterator = options.iterator();
        while (optionIterator.hasNext()) {
            ReportCategory pluginOption = (ReportCategory) optionIterator.next();
            if (pluginOption.type == id) {
                return pluginOption;
            }
        }
        return null;
    }

    /**
     * Recursive: each cause becomes a nested "cause" object, and the suffix is added to the name
     * at every level, e.g. java.io.IOException with suffix "x" gives "java.io.IOException-x". A
     * null throwable gives an empty object; on a JSONException the keys already put are kept.
     */
    public static JSONObject exceptionToJson(String suffix, Throwable throwable) {
        JSONObject json = new JSONObject();
        if (throwable == null) {
            return json;
        }
        try {
            String name = throwable.getClass().getName();
            json.put("name", suffix != null ? name + "-" + suffix : name);
            StackTraceElement topElement = null;
            if (throwable.getStackTrace() != null && throwable.getStackTrace().length > 0) {
                topElement = throwable.getStackTrace()[0];
            }
            if (topElement != null && topElement.getFileName() != null) {
                // Only the top frame is used, as file:line, e.g. "Foo.java:42"; without a file
                // name the key is left out and a hint is logged instead.
                json.put("location", topElement.getFileName() + ":" + topElement.getLineNumber());
            } else {
                SdkLog.info("IBG-CR",
                        "Incomplete crash stacktrace, if you're using Proguard, add the following line to your configuration file to have file name and line number in your crash report:");
                SdkLog.info("IBG-CR", "-keepattributes SourceFile,LineNumberTable");
            }
            json.put("exception", throwable.toString());
            if (throwable.getMessage() != null) {
                json.put("message", throwable.getMessage());
            }
            // Starts with toString, so the message is included, then one tab-indented "at" line
            // per frame.
            StringBuilder stackTraceBuilder = new StringBuilder(throwable.toString());
            stackTraceBuilder.append("\n");
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                stackTraceBuilder.append("\t at ");
                stackTraceBuilder.append(element.toString());
                stackTraceBuilder.append("\n");
            }
            json.put("stackTrace", stackTraceBuilder.toString());
            if (throwable.getCause() != null) {
                json.put("cause", exceptionToJson(suffix, throwable.getCause()));
            }
        } catch (JSONException e) {
            SdkLog.warn("IBG-CR",
                    e.getMessage() != null ? e.getMessage() : "Json exception while creating formatted exception", e);
        }
        return json;
    }

    /**
     * Any exception while filling, including a null throwable, is logged and the partly filled
     * event is still returned, so the result is never null. The passed frame, not the throwable's
     * own top frame, supplies class, file, method and line.
     */
    public static NonFatalEvent createNonFatal(StackTraceElement stackTraceElement, Throwable throwable, String tag, int level) {
        NonFatalEvent nonFatalEvent = new NonFatalEvent();
        try {
            nonFatalEvent.exceptionName = throwable.getClass().getName();
            nonFatalEvent.tag = tag;
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            String canonicalName = throwable.getClass().getCanonicalName();
            StringBuilder stackTraceBuilder = new StringBuilder();
            // getCanonicalName is null for anonymous and local classes, so their trace has no
            // header line; unlike exceptionToJson the header carries no message.
            if (canonicalName != null) {
                stackTraceBuilder.append(canonicalName);
                stackTraceBuilder.append("\n");
            }
            for (StackTraceElement element : stackTrace) {
                stackTraceBuilder.append("\t at ");
                stackTraceBuilder.append(element.toString());
                stackTraceBuilder.append("\n");
            }
            nonFatalEvent.stackTrace = stackTraceBuilder.toString();
            nonFatalEvent.level = level;
            if (stackTraceElement != null) {
                if (stackTraceElement.getClassName() != null) {
                    nonFatalEvent.className = stackTraceElement.getClassName();
                }
                if (stackTraceElement.getFileName() != null) {
                    nonFatalEvent.fileName = stackTraceElement.getFileName();
                }
                if (stackTraceElement.getMethodName() != null) {
                    nonFatalEvent.methodName = stackTraceElement.getMethodName();
                }
                nonFatalEvent.lineNumber = stackTraceElement.getLineNumber();
            } else {
                SdkLog.verbose("IBG-Core", "Incomplete non-fatal stacktrace");
            }
        } catch (Exception e) {
            SdkLog.warn("IBG-Core", "Something went wrong while creating non-fatal", e);
        }
        return nonFatalEvent;
    }

    /**
     * Only the first group is read. Each of its items with a non-empty url becomes one asset
     * observable, and all are merged and subscribed on the io scheduler, so downloads run off the
     * calling thread and report to a single observer. If groups or the first group's items are
     * null nothing is subscribed; if no item has a url the empty merge completes at once.
     */
    public static void downloadAnnouncementAssets(Announcement announcement) {
        SdkLog.debug("IBG-Surveys", BuilderHelpers.newBuilderWith("downloading announcement assets for: ").append(announcement.title).toString());
        ArrayList groups = announcement.groups;
        ArrayList assetDownloads;
        if (groups != null) {
            AnnouncementGroup group = (AnnouncementGroup) groups.get(0);
            if (group.items != null) {
                assetDownloads = new ArrayList<>(group.items.size());
                for (int index = 0; index < group.items.size(); index++) {
                    AnnouncementItem item = (AnnouncementItem) group.items.get(index);
                    String url = item.url;
                    // only items with a download url get an asset task
                    if (url != null && !url.equals("")) {
                        AnnouncementAsset asset = new AnnouncementAsset(group.id, item);
                        assetDownloads.add(RxJavaPlugins.onAssembly(new ObservableCreate(asset)));
                    }
                }
            } else {
                assetDownloads = null;
            }
        } else {
            assetDownloads = null;
        }
        if (assetDownloads == null) {
            return;
        }
        Observable.merge(assetDownloads).subscribeOn(Schedulers.io()).subscribe(new AnnouncementAssetsObserver(announcement));
    }

    /**
     * Drops entries whose message is null, empty, "{}" or "[]"; otherwise upper-cases the label
     * and turns underscores into spaces, e.g. "device_info" becomes "DEVICE INFO", before
     * appending. The label must be non-null.
     */
    public static void addFormattedEntry(FormattedEntry formattedEntry, ArrayList entries) {
        if (formattedEntry.message != null && !formattedEntry.message.isEmpty() && !formattedEntry.message.equals("{}") && !formattedEntry.message.equals("[]")) {
            formattedEntry.label = formattedEntry.label.toUpperCase().replace('_', ' ');
            entries.add(formattedEntry);
        }
    }

    /**
     * Each call sets all three capabilities: codes 0, 1 and 2 enable bug, feedback and ask a
     * question, other codes are ignored, and anything not passed is disabled. For example (0, 2)
     * enables bug and question and disables feedback; with bug reporting on, chats follow the
     * question flag. Listeners are notified last, after every flag is set.
     */
    public static void setReportTypes(int... reportTypes) {
        boolean bugEnabled = false;
        boolean feedbackEnabled = false;
        boolean questionEnabled = false;
        for (int reportType : reportTypes) {
            SdkLog.debug("IBG-BR", "setReportTypes: ".concat(String.valueOf(reportType)));
            if (reportType != 0) {
                if (reportType != 1) {
                    if (reportType == 2) {
                        questionEnabled = true;
                    }
                } else {
                    feedbackEnabled = true;
                }
            } else {
                bugEnabled = true;
            }
        }
        CapabilityProvider.getInstance().setEnabled("bug", bugEnabled);
        CapabilityProvider.getInstance().setEnabled("feedback", feedbackEnabled);
        CapabilityProvider.getInstance().setEnabled("ask a question", questionEnabled);
        if (AppStateChecker.isFeatureEnabled(Feature.BUG_REPORTING)) {
            Feature.FeatureState chatsState = questionEnabled ? Feature.FeatureState.ENABLED : Feature.FeatureState.DISABLED;
            FeatureFlags.getInstance().setState(Feature.CHATS, chatsState);
        }
        FeatureRegistry.getInstance().notifyChanged();
    }

    /**
     * Keeps the default locale's format but forces a comma as grouping separator, e.g. "1234567"
     * becomes "1,234,567" where groups are three digits. Input that does not parse as an int
     * throws NumberFormatException to the caller.
     */
    public static String formatNumber(String value) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format((long) Integer.parseInt(value));
    }

    /**
     * Fills the field with the shared AppStrings instance when null and returns it as a
     * ReportSource.
     */
    public static ReportSource getFirstProvider() {
        if (firstProvider == null) {
            firstProvider = AppStrings.INSTANCE;
        }
        return firstProvider;
    }

    /**
     * Same lazy pattern, but creates a new SpanishStrings2 on first use.
     */
    public static ReportSource getSecondProvider() {
        if (secondProvider == null) {
            secondProvider = new SpanishStrings2();
        }
        return secondProvider;
    }
}
