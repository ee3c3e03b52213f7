/*
 * Reports whether a throwable is a MediaDrmResetException; null gives false.
 */
package drm;

import android.media.MediaDrmResetException;

import androidx.annotation.Nullable;

public final class MediaDrmResetExceptions {
    public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
