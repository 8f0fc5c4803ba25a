/* Tells Dart how the ad SDK's init ended; it holds the channel state weakly. */
package unnamed;

import com.tradplus.ads.open.TradPlusSdk;

import java.lang.ref.WeakReference;

public final class SdkInitCallback implements TradPlusSdk.TradPlusInitListener {
    public final WeakReference<PlatformState> state;

    public SdkInitCallback(WeakReference<PlatformState> state) {
        this.state = state;
    }

    @Override
    public final void onInitFinish(boolean success) {
        PlatformState current = state.get();
        if (current != null) {
            current.sendEvent("tradplus_init", MapFactory.of(new KeyValue("success", success)));
        }
    }
}
