/* Parcel writing support: the flags values are written with. */
package unnamed;

public final class ParcelSupport {
    public static final int flags = 0;
}
