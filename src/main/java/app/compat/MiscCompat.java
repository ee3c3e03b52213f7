/*
 * Static one-line wrappers over MediaCodec crypto patterns, HTML parsing, future failure and
 * LocaleList equality, each delegating straight to a single platform call.
 */
package app.compat;

import android.media.MediaCodec;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.concurrent.CompletableFuture;

/** Wrapper methods for platform-version-dependent APIs. */
public final class MiscCompat {
  public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
    // Both counts are 0 encrypted and 0 skipped blocks; resetPattern puts an existing pattern back
    // to these same values.
    return new MediaCodec.CryptoInfo.Pattern(0, 0);
  }

  public static Spanned fromHtml(String source) {
    return Html.fromHtml(source, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE);
  }

  public static void resetPattern(MediaCodec.CryptoInfo.Pattern pattern) {
    pattern.set(0, 0);
  }

  public static void failFuture(
      CompletableFuture<?> future, Throwable throwable) {
    future.completeExceptionally(throwable);
  }

  /**
   * The argument order is reversed: the LocaleList is the receiver, so a null thiz throws
   * NullPointerException.
   */
  public static boolean localeListEquals(Object o, LocaleList thiz) {
    return thiz.equals(o);
  }
}
