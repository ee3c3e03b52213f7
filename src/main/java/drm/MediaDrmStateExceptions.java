/*
 * Recognises MediaDrm.MediaDrmStateException and turns its diagnostic info string into an error
 * code through Util.
 */
package drm;

import android.media.MediaDrm;

import androidx.annotation.Nullable;

import util.Util;

public final class MediaDrmStateExceptions {
    public static boolean isMediaDrmStateException(@Nullable Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }

    /**
     * Casts without checking, so call this only after isMediaDrmStateException returns true.
     */
    public static int getDiagnosticCode(Throwable throwable) {
        return Util.toErrorCode(Util.parseDiagnosticCode(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }
}
