/*
 * Static helpers for a map lookup with a fallback and for completing an untyped future.
 */
package app.compat;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import ads.mediation.AdResponse;

/** Wrapper methods for platform-version-dependent APIs. */
public final class FutureMapCompat {
  public static Object getOrDefaultUnknown(HashMap map, String key) {
    // UNKNOWN is returned only when the key is absent; a key mapped to null still yields null.
    return map.getOrDefault(key, AdResponse.UNKNOWN);
  }

  public static void completeFuture(
      CompletableFuture<?> future, Object result) {
    ((CompletableFuture<Object>) future).complete(result);
  }
}
