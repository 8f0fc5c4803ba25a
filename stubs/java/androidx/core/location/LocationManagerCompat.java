/* Stand-in for outside code: AndroidX LocationManagerCompat; hands the location to the consumer. */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

public final class LocationManagerCompat {
    public static void a(Consumer consumer, Location location) { consumer.accept(location); }
}
