/*
 * Zero-argument function that, each time it is invoked, returns the HangConfig held by
 * ServiceRegistry; the static instance can be shared as the one supplier.
 */
package app.hangs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import hangregistry.ServiceRegistry;

public final class HangConfigHolder extends Lambda implements Function0 {
   public static final HangConfigHolder instance = new HangConfigHolder();

   @Override
   public final Object invoke() {
      ServiceRegistry dependencies = ServiceRegistry.INSTANCE;
      return (HangConfig)ServiceRegistry.hangConfig.getValue();
   }

   public HangConfigHolder() {
      super(0);
   }
}
