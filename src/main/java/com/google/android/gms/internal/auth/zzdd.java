/*
 * Holds a shared static map zza. zzc() is static synchronized, so it runs one at a time with the
 * class's other static synchronized code, and it ends by clearing zza.
 */
package com.google.android.gms.internal.auth;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Objects;

public final class zzdd implements zzcl {
    public static final Map zza = new ArrayMap();

    public static synchronized void zzc() {
        for (Object entry : zza.values()) {
            Objects.requireNonNull((zzdd) entry);
            throw null;
        }
        zza.clear();
    }

    @Override
    public final Object zzb(String str) {
        throw null;
    }
}
