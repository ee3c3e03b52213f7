/*
 * Thin static wrappers over single platform calls: a permission check, playback parameter setup, a
 * RenderScript multi-context and two StaticLayout.Builder options.
 */
package app.compat;

import android.Manifest;
import android.content.Context;
import android.media.PlaybackParams;
import android.renderscript.RenderScript;
import android.text.StaticLayout;

/** Wrapper methods for platform-version-dependent APIs. */
public final class PlatformCompat {
  /**
   * Returns the result of checking the ACCESS_NETWORK_STATE permission.
   */
  public static int checkNetworkStatePermission(Context context) {
    return context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
  }

  public static PlaybackParams createPlaybackParams() {
    return new PlaybackParams();
  }

  /**
   * setAudioFallbackMode returns the same PlaybackParams, so the result can be chained; FAIL makes
   * playback fail rather than degrade audio when the requested speed or pitch cannot be met.
   */
  public static PlaybackParams withAudioFallbackMode(PlaybackParams playbackParams) {
    return playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
  }

  public static RenderScript createMultiContext(
      Context context, RenderScript.ContextType ct, int sdkVersion) {
    // The 0 is the flags argument; sdkVersion is passed as the target API level for the new
    // context.
    return RenderScript.createMultiContext(context, ct, 0, sdkVersion);
  }

  public static void noOp() {}

  public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
    builder.setIncludePad(includePad);
  }

  public static void setIndents(StaticLayout.Builder builder, int[] indents, int[] tabStops) {
    builder.setIndents(indents, tabStops);
  }
}
