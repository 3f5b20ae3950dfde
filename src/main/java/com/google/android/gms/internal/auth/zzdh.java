/*
 * Abstract holder where zzb() reports whether zza() carries a value, as zzdi shows.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;

public abstract class zzdh implements Serializable {
    public abstract Object zza();

    public abstract boolean zzb();
}
