/*
 * Binder stub base class that serves certificate bytes under the ICertData interface descriptor.
 * The Arrays.hashCode of the constructor's bytes is computed once. It is used as hashCode, as a
 * quick pre-check in equals, and as the reply to transaction code 2. Code 1 replies with the bytes
 * from the subclass's getCertificateBytes, wrapped in a CertificateHolder binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificateStub extends InterfaceBinderBase implements IInterface {
    public final int hash;

    public GoogleCertificateStub(byte[] certificate) {
        super("com.google.android.gms.common.internal.ICertData");
        // Only 25-byte arrays are accepted; any other length goes to Checks.fail.
        if (certificate.length != 25) {
            Checks.fail();
            throw null;
        }
        this.hash = Arrays.hashCode(certificate);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to one byte, and String.getBytes replaces characters
     * it cannot map. An encoding failure is reported and gives null.
     */
    public static byte[] toLatin1Bytes(String text) {
        try {
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.handle(e);
            return null;
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final boolean equals(Object obj) {
        boolean isStub = obj instanceof GoogleCertificateStub;
        try {
            // keeps the RemoteException handler reachable
            if (false) {
                throw (RemoteException) null;
            }
            if (isStub) {
                GoogleCertificateStub googleCertificateStub = (GoogleCertificateStub) obj;
                // Only when the cached hashes match are the bytes fetched and compared. The other
                // stub's bytes pass through a new CertificateHolder first.
                if (googleCertificateStub.hash == this.hash) {
                    byte[] otherBytes = googleCertificateStub.getCertificateBytes();
                    byte[] certificateBytes = new CertificateHolder(otherBytes).bytes;
                    return Arrays.equals(getCertificateBytes(), certificateBytes);
                }
            }
            return false;
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 1 writes the certificate binder, code 2 writes the hash, and any other code is left
        // unhandled by returning false.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(this.hash);
            return true;
        }
        byte[] certificateBytes = getCertificateBytes();
        CertificateHolder certificateHolder = new CertificateHolder(certificateBytes);
        reply.writeNoException();
        reply.writeStrongBinder(certificateHolder);
        return true;
    }
}
