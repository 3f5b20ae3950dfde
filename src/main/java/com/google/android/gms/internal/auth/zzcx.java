/*
 * Double flag parsed with Double.parseDouble, which also accepts forms like "1e3" or "NaN". Text
 * that cannot be parsed is logged with the flag name and yields null.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

public final class zzcx extends zzdc {
    public zzcx(zzcz flagConfig, String str, Double d) {
        super(flagConfig, str, d);
    }

    @Override
    public final Object zza(Object obj) {
        Double d;
        try {
            d = Double.parseDouble((String) obj);
        } catch (NumberFormatException unused) {
            Log.e("PhenotypeFlag", "Invalid double value for " + zzc() + ": " + ((String) obj));
            d = null;
        }
        return d;
    }
}
