/*
 * Kotlin zero-argument property reference for a module host's app context; reading it returns the
 * static application context and touches the receiver only so a null host fails.
 */
package app.termination.migration;

import app.host.ModuleHost;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class AppContextProperty extends PropertyReference0Impl {
    public AppContextProperty(ModuleHost moduleHost) {
        super(moduleHost, ModuleHost.class, "appCtx", "getAppCtx()Landroid/content/Context;", 0);
    }

    @Override
    public final Object get() {
        ModuleHost moduleHost = (ModuleHost) this.receiver;
        moduleHost.getClass();
        return ModuleHost.getAppContext();
    }
}
