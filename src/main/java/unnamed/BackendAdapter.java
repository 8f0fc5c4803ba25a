/*
 * The JSON log backend: decorates events with device and network metadata, and holds the
 * encoder its upload requests are written with.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class BackendAdapter implements Backend {
    public final Context context;
    public final DataEncoderRef encoderRef;

    public BackendAdapter(Context context) {
        this.context = context;
        // LogRequestMessage is registered as an object encoder and ConnectionInfoData as a value
        // encoder.
        JsonEncoderSettings settings = new JsonEncoderSettings(true);
        settings.objectEncoders.put(LogRequestMessage.class, LogRequestEncoder.INSTANCE);
        settings.valueEncoders.put(ConnectionInfoData.class, NetworkInfoEncoder.INSTANCE);
        this.encoderRef = new DataEncoderRef(settings);
    }

    /**
     * Returns a new EventData; the input keeps its own map, and keys added here overwrite
     * same-named keys from the event.
     */
    public final EventData decorate(EventData data) {
        HashMap metadata = new HashMap(data.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", String.valueOf(Build.MODEL));
        metadata.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        metadata.put("device", String.valueOf(Build.DEVICE));
        metadata.put("locale", Locale.getDefault().getLanguage());
        metadata.put("country", Locale.getDefault().getCountry());
        // Offset of the default zone at the event's own time, in seconds, so daylight saving is
        // that of the event. Example: UTC+8 gives 28800000 ms, written as 28800.
        metadata.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(data.eventMillis) / 1000));
        // With no active network, type -1 and subtype 0 are passed on.
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        metadata.put("net-type", NetworkTypeValue.of(info == null ? -1 : info.getType()).name());
        metadata.put("mobile-subtype", MobileSubtypeValue.of(info == null ? 0 : info.getSubtype()).name());
        return new EventData(data.transportName, data.payload, data.eventMillis, data.uptimeMillis, data.code, metadata);
    }
}
