/* The lowest Google Play services version this client library works with. */
package unnamed;

public final class PlayServicesVersion {
    public static final int versionCode = 12451000;
}
