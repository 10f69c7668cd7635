/*
 * Client-side Binder proxy that sends a bundle and a callback to a remote service in one call. The
 * parcel carries the interface token, a non-null marker, the bundle, and then the callback as a
 * strong binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBundleProxy extends BinderProxyBase implements BundleService {
    @Override
    public final void sendBundle(Bundle bundle, BundleCallback bundleCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        int marker = BinderConstants.marker;
        // Non-null marker followed by the bundle itself
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // The callback is cast to IBinder, so it must be a Binder object.
        parcel.writeStrongBinder((IBinder) bundleCallback);
        // Sent as transaction code 2.
        transactVoid(2, parcel);
    }

    public RemoteBundleProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
