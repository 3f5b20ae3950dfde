/*
 * Holder of a present value: zzb() is always true and zza() returns the stored object. Equality
 * and hashing follow the wrapped object, and the hash is offset by a constant so it differs from
 * the bare value's hash.
 */
package com.google.android.gms.internal.auth;

public final class zzdi extends zzdh {
    public final Object zza;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof zzdi) {
            return this.zza.equals(((zzdi) obj).zza);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.zza.hashCode() + 1502476572;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Optional.of(" + this.zza + ")";
    }

    /**
     * obj must be non-null, because equals and hashCode call methods on it.
     */
    public zzdi(Object obj) {
        this.zza = obj;
    }

    @Override
    public final Object zza() {
        return this.zza;
    }

    @Override
    public final boolean zzb() {
        return true;
    }
}
