/*
 * Long flag whose raw string goes through Long.parseLong. Malformed text such as "12a" is logged
 * with the flag name from zzc() and yields null instead of throwing.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

public final class zzcv extends zzdc {
    public zzcv(zzcz flagConfig, String str, Long l) {
        super(flagConfig, str, l);
    }

    @Override
    public final Object zza(Object obj) {
        Long l;
        try {
            l = Long.parseLong((String) obj);
        } catch (NumberFormatException unused) {
            Log.e("PhenotypeFlag", "Invalid long value for " + zzc() + ": " + ((String) obj));
            l = null;
        }
        return l;
    }
}
