/*
 * A Binder with a descriptor whose calls, once the caller's descriptor is checked, go to
 * dispatchTransaction.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TransactionBase extends Binder implements IInterface {
    public final String descriptor;

    /**
     * attachInterface lets queryLocalInterface with this descriptor return this object itself
     * inside the same process, so local callers skip parceling.
     */
    public TransactionBase(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as the interface query,
        // which Binder answers itself without a descriptor check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException when the caller's token differs, so
        // dispatchTransaction sees only calls written for this descriptor.
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    /**
     * For calls that must read their whole parcel; with 8 bytes left unread it throws
     * BadParcelableException ending in "unread size: 8".
     */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
