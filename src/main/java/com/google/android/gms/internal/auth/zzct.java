/*
 * One class serves several unrelated callers. Each constructor stores a single object in zza and a
 * tag in $r8$classId, and each interface method casts zza back to the type it expects. zza() loads
 * phenotype flag overrides from overrides.txt in the app's phenotype_hermetic directory, but only
 * on debug-signed builds. It keeps the outcome in the shared static zzcp.zza, guarded by the
 * zzcp.class lock. accept() either sends TelemetryData to a remote service as a one-way binder
 * call, or hands an auth operation and its task to the auth client. getLanguage() reads the saved
 * language from OneSignal preferences, and isConnected() delegates to a zabe.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zao;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.firebase_auth.zzcu;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.zzbm;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.api.internal.zzfm;
import com.onesignal.OSSharedPreferencesWrapper;
import com.onesignal.OneSignalPrefs;
import com.onesignal.language.LanguageProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Objects;

/**
 * Call each method only on an instance built with the matching constructor: zza needs id 0,
 * isConnected id 2 and getLanguage id 7. accept handles id 3 and sends every other id to the zzbm
 * branch, so a mismatch ends in ClassCastException.
 */
public class zzct implements zzdj, zaj, RemoteCall, LanguageProvider {
    // Selects which wrapped object this instance serves.
    public final int $r8$classId;
    /**
     * The runtime type of this object is fixed by the constructor used, for example a Context for
     * id 0 or a TelemetryData for id 3.
     */
    public Object zza;

    /**
     * Id 0: zza() will read hermetic overrides through this Context.
     */
    public zzct(Context context) {
        this.$r8$classId = 0;
        this.zza = context;
    }

    // Loads hermetic flag overrides from the app's data dir on debug builds only.
    @Override
    public Object zza() {
        // The context may be swapped for a device-protected one below. The result is computed once
        // and stored in zzcp.zza, so later calls return it without touching disk.
        Context context = (Context) this.zza;
        Object obj = zzdc.zza;
        zzdh result;
        // Holding the zzcp.class lock makes the null check and the store one step, so two threads
        // never both read the file.
        synchronized (zzcp.class) {
            result = zzcp.zza;
            if (result == null) {
                String str = Build.TYPE;
                String str2 = Build.TAGS;
                // Only eng or userdebug builds whose tags contain dev-keys or test-keys look for
                // the file. A user build with release-keys skips straight to storing zzdf.zza.
                if ((str.equals("eng") || str.equals("userdebug")) && (str2.contains("dev-keys") || str2.contains("test-keys"))) {
                    // When zzcc.zzb() is true, the file is read from device-protected storage,
                    // which is available before the user unlocks the device.
                    if (zzcc.zzb()) {
                        if (!context.isDeviceProtectedStorage()) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                    }
                    // Disk access is allowed on this thread only while the file is located and
                    // parsed. The finally block restores the saved policy even if parsing throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        zzdh hermeticFileOverridesFile;
                        File overridesFile;
                        try {
                            // getDir creates the directory if it is missing. A RuntimeException
                            // here is logged and treated the same as having no file.
                            overridesFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                            overridesFile = null;
                        }
                        if (overridesFile == null) {
                            hermeticFileOverridesFile = zzdf.zza;
                        } else if (overridesFile.exists()) {
                            hermeticFileOverridesFile = new zzdi(overridesFile);
                        } else {
                            hermeticFileOverridesFile = zzdf.zza;
                        }
                        if (hermeticFileOverridesFile.zzb()) {
                            File file = (File) hermeticFileOverridesFile.zza();
                            try {
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                                zzci overrides;
                                try {
                                    SimpleArrayMap simpleArrayMap = new SimpleArrayMap();
                                    HashMap hashMap = new HashMap();
                                    while (true) {
                                        String readLine = bufferedReader.readLine();
                                        if (readLine == null) {
                                            break;
                                        }
                                        // The limit of 3 keeps any spaces inside the third field.
                                        // For example, "g name%20x a b" gives ["g", "name%20x", "a
                                        // b"], and the flag name decodes to "name x".
                                        String[] split = readLine.split(" ", 3);
                                        // A line with fewer than three fields is logged and
                                        // skipped; it does not stop parsing.
                                        if (split.length != 3) {
                                            Log.e("HermeticFileOverrides", "Invalid: ".concat(String.valueOf(readLine)));
                                        } else {
                                            String str3 = new String(split[0]);
                                            String decode = Uri.decode(new String(split[1]));
                                            String str4 = split[2];
                                            // hashMap caches decoded values by their raw text, so
                                            // a value repeated on many lines is decoded only once.
                                            String str5 = (String) hashMap.get(str4);
                                            if (str5 == null) {
                                                String str6 = new String(str4);
                                                str5 = Uri.decode(str6);
                                                // Only decoded values shorter than 1024 chars, or
                                                // ones where Uri.decode returned the very same
                                                // String object, are cached. Longer values are
                                                // decoded again each time they appear.
                                                if (str5.length() < 1024 || str5 == str6) {
                                                    hashMap.put(str6, str5);
                                                }
                                            }
                                            // A group map is created the first time its key is
                                            // seen. A later line with the same group and flag name
                                            // overwrites the earlier value.
                                            if (!(simpleArrayMap.indexOfKey(str3) >= 0)) {
                                                simpleArrayMap.put(str3, new SimpleArrayMap());
                                            }
                                            ((SimpleArrayMap) simpleArrayMap.getOrDefault(str3, null)).put(decode, str5);
                                        }
                                    }
                                    Log.w("HermeticFileOverrides", "Parsed " + file.toString() + " for Android package " + context.getPackageName());
                                    // The nested map is group key to (decoded flag name to decoded
                                    // value).
                                    overrides = new zzci(simpleArrayMap);
                                } catch (Throwable th) {
                                    // On any failure the reader is closed before the original
                                    // Throwable is rethrown.
                                    try {
                                        bufferedReader.close();
                                    } catch (Throwable th2) {
                                        // Attach the close failure to the original exception.
                                        try {
                                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    throw th;
                                }
                                bufferedReader.close();
                                hermeticFileOverridesFile = new zzdi(overrides);
                            } catch (IOException e) {
                                // An IOException, for example if the file vanished after the
                                // exists check, becomes unchecked. zzcp.zza then stays null, so
                                // the next call tries again.
                                throw new RuntimeException(e);
                            }
                        } else {
                            hermeticFileOverridesFile = zzdf.zza;
                        }
                        result = hermeticFileOverridesFile;
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                } else {
                    result = zzdf.zza;
                }
                zzcp.zza = result;
            }
        }
        return result;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object obj, Object obj2) throws RemoteException {
        switch (this.$r8$classId) {
            case 3:
                TelemetryData telemetryData = (TelemetryData) this.zza;
                zap telemetryClient = (zap) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                zai service = ((zai) telemetryClient.getService());
                Api<TelemetryLoggingOptions> api = zao.zae;
                Parcel parcel = service.zaa();
                int i = zac.$r8$clinit;
                // A 0 or 1 presence marker comes before the data, so a null TelemetryData is sent
                // as just 0.
                if (telemetryData == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    telemetryData.writeToParcel(parcel, 0);
                }
                try {
                    // Transaction code 1 is sent with flag 1 (FLAG_ONEWAY), so no reply parcel is
                    // needed. The finally block frees the request even if transact throws.
                    service.zaa.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
                // This line is reached only when transact did not throw; a RemoteException goes to
                // the caller instead.
                taskCompletionSource.zza.zzb(null);
                return;
            default:
                zzbm operation = (zzbm) this.zza;
                zzeh authClient = (zzeh) obj;
                // The zzfm tying the operation to the caller's TaskCompletionSource is stored on
                // the operation before either request is issued.
                operation.zzh = new zzfm(operation, (TaskCompletionSource) obj2);
                // zzu chooses between passing the three fields separately or wrapped in a zzcu.
                // Both forms also pass operation.zzc.
                if (operation.zzu) {
                    authClient.zza().zza(operation.zza.zza, operation.zza.zzb, operation.zze_2.zze(), operation.zzc);
                    return;
                } else {
                    authClient.zza().zza(new zzcu(operation.zza.zza, operation.zza.zzb, operation.zze_2.zze()), operation.zzc);
                    return;
                }
        }
    }

    @Override // com.onesignal.language.LanguageProvider
    public String getLanguage() {
        // A null wrapper fails fast with NullPointerException. The value comes from key
        // PREFS_OS_LANGUAGE in the "OneSignal" prefs and falls back to "en".
        OSSharedPreferencesWrapper oSSharedPreferencesWrapper = (OSSharedPreferencesWrapper) this.zza;
        Objects.requireNonNull(oSSharedPreferencesWrapper);
        Objects.requireNonNull(this.zza);
        return OneSignalPrefs.getString("OneSignal", "PREFS_OS_LANGUAGE", "en");
    }

    @Override // com.google.android.gms.common.internal.zaj
    public boolean isConnected() {
        // Valid only for id 2; the result is whatever the stored zabe reports.
        return ((zabe) this.zza).isConnected();
    }

    /**
     * Id 2: used by isConnected().
     */
    public zzct(zabe apiClient) {
        this.$r8$classId = 2;
        this.zza = apiClient;
    }

    /**
     * Id 3: accept() sends this data, which may be null.
     */
    public zzct(TelemetryData telemetryData) {
        this.$r8$classId = 3;
        this.zza = telemetryData;
    }

    /**
     * Id 5: accept() runs this operation through the default branch.
     */
    public zzct(zzbm operation) {
        this.$r8$classId = 5;
        this.zza = operation;
    }

    /**
     * Id 7: used by getLanguage().
     */
    public zzct(OSSharedPreferencesWrapper oSSharedPreferencesWrapper) {
        this.$r8$classId = 7;
        this.zza = oSSharedPreferencesWrapper;
    }
}
