/* A descriptor-carrying Binder whose checked calls go to the three-argument onTransact. */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinderBase extends TransactionBase {
    public InterfaceBinderBase(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The flags argument is dropped here, so the subclass sees only the transaction code and
        // the two parcels.
        return onTransact(code, data, reply);
    }

    /**
     * Whatever boolean the subclass returns for a code is passed back unchanged from
     * dispatchTransaction.
     */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}
