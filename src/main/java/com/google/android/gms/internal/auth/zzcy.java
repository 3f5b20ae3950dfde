/*
 * Flag fixed to the name getTokenRefactor__blocked_packages. Its raw value is Base64 text decoded
 * with flags 3 (NO_PADDING | NO_WRAP) and passed to zzhr.zzk. Bad Base64 or an IOException is
 * logged and yields null.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

public final class zzcy extends zzdc {
    public zzcy(zzcz flagConfig, Object defaultValue, zzhu parser) {
        super(flagConfig, "getTokenRefactor__blocked_packages", defaultValue);
    }

    @Override
    public final Object zza(Object obj) {
        try {
            return zzhr.zzk(Base64.decode((String) obj, 3));
        } catch (IOException | IllegalArgumentException unused) {
            Log.e("PhenotypeFlag", "Invalid byte[] value for " + zzc() + ": " + ((String) obj));
            return null;
        }
    }
}
