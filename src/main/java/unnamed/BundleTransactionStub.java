/*
 * Binder stub base that handles only transaction 1. It reads a Bundle from the incoming parcel,
 * runs enforceNoDataAvail on that parcel, and then passes the Bundle to the subclass's onBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleTransactionStub extends TransactionBase {
  public BundleTransactionStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean dispatchTransaction(int transactionId, Parcel reader, Parcel writer, int flags) throws RemoteException {
    if (transactionId != 1) {
      // False reports every other transaction code as unhandled.
      return false;
    }
    Bundle data = (Bundle) ParcelReader.read(reader);
    enforceNoDataAvail(reader);
    onBundle(data);
    return true;
  }

  public abstract void onBundle(Bundle bundle);
}
