/*
 * Static wrappers that build a notification channel, an RGB color space and a one-shot vibration,
 * register a broadcast receiver and seek a media player, each through a single platform call with
 * some arguments fixed.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.os.VibrationEffect;

import colorspace.EotfFunction;
import colorspace.OetfFunction;

/**
 * Wrapper methods for platform-version-dependent APIs.
 */
public final class NewApiCompat {
  public static NotificationChannel createNotificationChannel(String channelName) {
    // Every channel made here shares one fixed id and high importance; only the visible name
    // differs between calls.
    return new NotificationChannel(
      /* id */ "com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
  }

  public static ColorSpace.Rgb createRgbColorSpace(
      String name, float[] primaries, float[] whitePoint, OetfFunction oetf, EotfFunction eotf, float min, float max) {
    return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
  }

  public static VibrationEffect createOneShotVibration(long milliseconds) {
    // The amplitude is left at the device default, so callers control only the duration.
    return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
  }

  public static void registerReceiverExported(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {

    // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void seekToExact(MediaPlayer player, long positionMs) {
    // SEEK_CLOSEST moves to the frame at positionMs, even when it lies between sync frames.
    player.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST);
  }
}
