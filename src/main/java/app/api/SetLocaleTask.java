package app.api;

import android.content.Context;

import tasks.Task;
import app.logging.SdkLog;
import plugins.SdkPlugin;
import plugins.PluginRegistry;
import settings.ThemeManager;

import java.util.Iterator;
import java.util.Locale;

public final class SetLocaleTask implements Task {

    public final Locale locale;

    public SetLocaleTask(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final void run() {
        // A null locale logs a warning and leaves the current locale unchanged.
        if (this.locale == null) {
            SdkLog.warn("IBG-Core", "locale object passed to Instabug.setLocale is null");
            return;
        }
        // Without an app context the call does nothing.
        if (AppContext.getInstance() != null) {
            SdkCore core = AppContext.getInstance().core;
            Locale locale = this.locale;
            core.getClass();
            ThemeManager themeManager = ThemeManager.getInstance();
            Context context = core.getContext();
            themeManager.getClass();
            Locale currentLocale = ThemeManager.getLocale(context);
            // Setting the locale already in use is a no-op, so plugins are notified only of real
            // changes.
            if (!currentLocale.equals(locale)) {
                ThemeManager.setLocale(locale);
                // Plugins are iterated under the registry lock and receive both the old and the
                // new locale.
                synchronized (PluginRegistry.lock) {
                    if (PluginRegistry.isInitialized("notifyPluginsLocaleChanged()")) {
                        Iterator it = PluginRegistry.plugins.iterator();
                        while (it.hasNext()) {
                            ((SdkPlugin) it.next()).onLocaleChanged(currentLocale, locale);
                        }
                    }
                }
            }
        }
    }
}
