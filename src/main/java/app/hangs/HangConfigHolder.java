package app.hangs;

import mp.a_2;

import np.n_2;

import yd.HangDependencies;

public final class HangConfigHolder extends n_2 implements a_2 {
   public static final HangConfigHolder instance = new HangConfigHolder();

   @Override
   public final Object h0() {
      HangDependencies dependencies = HangDependencies.instance;
      // Reads hangConfig each call; a value of another type throws ClassCastException.
      return (HangConfig)HangDependencies.hangConfig.getValue();
   }

   public HangConfigHolder() {
      super(0);
   }
}
