/*
 * A Function0 singleton behind AnrManager's coreLazy: invoke reads Providers.sessionProvider and
 * casts it to CoreConfig, and the lazy calls it only once.
 */
package app.anr;

import app.provider.factory.Providers;

import config.CoreConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CoreConfigHolder extends Lambda implements Function0 {
    public static final CoreConfigHolder INSTANCE = new CoreConfigHolder();

    public CoreConfigHolder() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (CoreConfig) Providers.sessionProvider.getValue();
    }
}
