/*
 * Boolean flag whose raw text is tested against zzcb.zzc first (true), then zzcb.zzd (false). Text
 * matching neither pattern is logged with the flag name and yields null.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

public final class zzcw extends zzdc {
    public zzcw(zzcz flagConfig, String str, Boolean bool) {
        super(flagConfig, str, bool);
    }

    @Override
    public final Object zza(Object obj) {
        Boolean bool;
        if (zzcb.zzc.matcher((CharSequence) obj).matches()) {
            bool = Boolean.TRUE;
        } else if (zzcb.zzd.matcher((CharSequence) obj).matches()) {
            bool = Boolean.FALSE;
        } else {
            Log.e("PhenotypeFlag", "Invalid boolean value for " + zzc() + ": " + ((String) obj));
            bool = null;
        }
        return bool;
    }
}
