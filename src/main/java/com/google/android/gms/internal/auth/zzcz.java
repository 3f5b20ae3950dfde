/*
 * Holds the settings for a flag source (a content Uri, a name prefix and suffix, and two booleans)
 * and acts as a factory for flags bound to it. Each typed method boxes the default and passes this
 * config to the matching flag class; for example, zzd("n", 5L) builds a zzcv holding 5L.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzdn;

public final class zzcz {
    public final boolean zzg;
    public final String zzc;
    public final boolean zze;
    public final String zzd;
    public final Uri zzb;

    /**
     * Sets the two booleans from skipCache and hermetic, with an empty prefix and suffix.
     */
    public zzcz(String name, Uri uri, boolean skipCache, boolean hermetic) {
        this.zzc = "";
        this.zzd = "";
        this.zze = skipCache;
        this.zzg = hermetic;
        this.zzb = uri;
    }

    /**
     * These three zza overloads build flags from the measurement package rather than the zzdc
     * subclasses used by zze and zzd.
     */
    public com.google.android.gms.internal.measurement.zzdh<Boolean> zza(String name, boolean defaultValue) {
        return new com.google.android.gms.internal.measurement.zzdl(this, name, defaultValue);
    }

    public com.google.android.gms.internal.measurement.zzdh<Long> zza(String name, long defaultValue) {
        return new com.google.android.gms.internal.measurement.zzdi(this, name, defaultValue);
    }

    public com.google.android.gms.internal.measurement.zzdh<String> zza(String name, String defaultValue) {
        return new zzdn(this, name, defaultValue);
    }

    /**
     * Boolean values from such a flag are parsed by the patterns in zzcw.
     */
    public zzdc zze(String name, boolean defaultValue) {
        Boolean valueOf = Boolean.valueOf(defaultValue);
        return new zzcw(this, name, valueOf);
    }

    public zzdc zzd(String name, long defaultValue) {
        Long valueOf = Long.valueOf(defaultValue);
        return new zzcv(this, name, valueOf);
    }

    public zzcz(Uri uri, int variant) {
        // Both variants yield the same configuration.
        this(uri, "", "");
    }

    /**
     * Keeps prefix and suffix exactly as given and sets both booleans to false.
     */
    public zzcz(Uri uri, String prefix, String suffix) {
        this.zzb = uri;
        this.zzc = prefix;
        this.zzd = suffix;
        this.zze = false;
        this.zzg = false;
    }
}
