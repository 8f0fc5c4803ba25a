/*
 * Runnable that passes a stored time value to one of two static methods. The kind byte picks which
 * method runs and which class the untyped target is cast to, so a mismatched target throws
 * ClassCastException.
 */
package unnamed;

import com.tradplus.ads.base.TradPlus;

public final class TimedRunnable implements Runnable {
   public final byte kind;
   public final Object target;
   public final long time;

   public TimedRunnable(Object target, long time, byte kind) {
      this.kind = kind;
      this.target = target;
      this.time = time;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         TradPlus.a((TradPlus)this.target, this.time);
         return;
      default:
         com.sigmob.sdk.videoplayer.j.C((com.sigmob.sdk.videoplayer.j)this.target, this.time);
      }
   }
}
