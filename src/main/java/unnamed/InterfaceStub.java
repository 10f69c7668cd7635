/*
 * A base Binder for a local service interface. It registers itself under a descriptor and checks
 * that descriptor on every call transaction. It then passes the call to onTransactInternal.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        // Registering this object lets queryLocalInterface return it directly to callers in the
        // same process.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Unless a subclass overrides this, every transaction fails with a NullPointerException.
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code <= 16777215) {
            // enforceInterface throws a SecurityException when the caller wrote a different
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // A system code that Binder does not handle still reaches onTransactInternal.
        return onTransactInternal(code, data, reply, flags);
    }
}
