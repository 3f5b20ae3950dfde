/*
 * Memoizing wrapper: the first zza() call runs the delegate once under this instance's lock and
 * caches the result. Later calls return the cached value without locking.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;
import java.util.Objects;

public final class zzdk implements Serializable, zzdj {
    public final zzdj zza;
    /**
     * zzb is volatile and written after zzc, so a thread that sees true also sees the cached
     * value. Both fields are transient, so a deserialized copy calls the delegate again.
     */
    public transient volatile boolean zzb;
    public transient Object zzc;

    public zzdk(zzdj delegate) {
        Objects.requireNonNull(delegate);
        this.zza = delegate;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Suppliers.memoize(" + (this.zzb ? "<supplier that returned " + this.zzc + ">" : this.zza) + ")";
    }

    @Override
    public final Object zza() {
        if (!this.zzb) {
            synchronized (this) {
                // The second check inside the lock stops two racing threads from both calling the
                // delegate. If the delegate throws, zzb stays false and the next call retries.
                if (!this.zzb) {
                    Object value = this.zza.zza();
                    this.zzc = value;
                    this.zzb = true;
                    return value;
                }
            }
        }
        // A null result from the delegate is cached and returned like any other value.
        return this.zzc;
    }
}
