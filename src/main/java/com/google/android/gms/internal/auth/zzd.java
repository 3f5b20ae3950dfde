/*
 * Client proxy for the IAuthManagerService binder interface. zze writes the interface token, an
 * Account, a String and a Bundle, sends them as transaction 5, and returns the Bundle read from
 * the reply.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    public zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.auth.IAuthManagerService");
    }

    @Override
    public final Bundle zze(Account account, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zzb);
        zzc.zzd(obtain, account);
        obtain.writeString(str);
        zzc.zzd(obtain, bundle);
        Parcel reply = Parcel.obtain();
        try {
            // readException rethrows any exception the service wrote into the reply before the
            // Bundle is read.
            this.zza.transact(5, obtain, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // On failure the reply is recycled here, because the normal path recycles it only
            // after reading. The request parcel is recycled in both cases by finally.
            reply.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        Bundle bundle2 = (Bundle) zzc.zza(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }
}
