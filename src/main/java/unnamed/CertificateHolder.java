/* A binder that holds certificate bytes, so they can be written into a reply parcel. */
package unnamed;

import android.os.Binder;

public final class CertificateHolder extends Binder {
    public final byte[] bytes;

    public CertificateHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
