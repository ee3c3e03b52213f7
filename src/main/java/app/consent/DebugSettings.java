package app.consent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.consent_sdk.zzbx;

import java.util.ArrayList;

/**
 * Optional debugging configuration for consent requests.
 */
public final class DebugSettings {
  public final boolean debugEnabled;
  public final int debugGeography;

  /**
   * Takes only the geography from the builder; the debug flag is passed in separately because
   * build() works it out.
   */
  public DebugSettings(boolean debugEnabled, DebugSettingsBuilder builder) {
    this.debugEnabled = debugEnabled;
    this.debugGeography = builder.debugGeography;
  }

  /**
   * DebugSettings builder.
   */
  public static final class DebugSettingsBuilder {
    public final Context context;
    public final ArrayList<String> testDeviceIds;

    public int debugGeography;
    public boolean forcedDebug;

    public DebugSettingsBuilder(@NonNull Context context) {
      testDeviceIds = new ArrayList<>();
      debugGeography = 0;
      // Keeps the application context, so a builder held past an Activity's lifetime does not hold
      // that Activity.
      this.context = context.getApplicationContext();
    }

    /**
     * Builds the settings. Debug mode is on when zzbx.zzb() reports it, when this device's id is one of the test
     * device ids, or when it is forced.
     *
     * @return DebugSettings object.
     */
    @NonNull
    public DebugSettings build() {
      // Evaluation short-circuits, so the device id lookup on the context runs only when
      // zzbx.zzb() is false.
      boolean debug = zzbx.zzb()
          || testDeviceIds.contains(zzbx.zza(context))
          || forcedDebug;
      return new DebugSettings(debug, this);
    }
  }
}
