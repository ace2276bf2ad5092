/*
 * Backs HangConfig with two preference delegates from the config registry, one for the
 * availability flag and one for the hang threshold. Each getter and setter passes the matching
 * property reference from the static array to its delegate, so the array order must match the
 * fields.
 */
package app.hangs;

import kotlin.Lazy;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class HangConfigImpl implements HangConfig {
   public static final KProperty[] $$delegatedProperties;
   public final app.config.PreferenceDelegate fatalHangsAvailableStore;
   public final app.config.PreferenceDelegate fatalHangsSensitivityStore;

   public HangConfigImpl() {
      Lazy configLazy = app.config.Registry.configLazy;
      this.fatalHangsAvailableStore = app.config.Registry.create(md.PreferenceKeys.fatalHangsAvailable);
      this.fatalHangsSensitivityStore = app.config.Registry.create(md.PreferenceKeys.fatalHangsSensitivity);
   }

   @Override
   public boolean isFatalHangsAvailable() {
      // Reports available only when ExceptionResults allows it; because && short-circuits, the
      // stored flag is read only after that check passes.
      return r.ExceptionResults.isAvailable() && (Boolean)this.fatalHangsAvailableStore.getValue(this, $$delegatedProperties[0]);
   }

   @Override
   public void setFatalHangsAvailable(boolean fatalHangsEnabled) {
      dh.WritableProperty store = this.fatalHangsAvailableStore;
      KProperty property = $$delegatedProperties[0];
      store.setValue(fatalHangsEnabled, property);
   }

   @Override
   public void setFatalHangsSensitivity(long hangThresholdMs) {
      dh.WritableProperty store = this.fatalHangsSensitivityStore;
      KProperty property = $$delegatedProperties[1];
      store.setValue(hangThresholdMs, property);
   }

   // Property references passed to the preference delegates.
   static {
      // Index 0 goes with the availability store and index 1 with the sensitivity store; swapping
      // them would hand each delegate the other's property.
      KProperty[] properties = new KProperty[2];
      MutablePropertyReference1Impl availableProperty = new MutablePropertyReference1Impl(HangConfigImpl.class, "isFatalHangsAvailable", "isFatalHangsAvailable()Z", 0);
      properties[0] = availableProperty;
      properties[1] = new MutablePropertyReference1Impl(HangConfigImpl.class, "fatalHangsSensitivity", "getFatalHangsSensitivity()J", 0);
      $$delegatedProperties = properties;
   }
}
