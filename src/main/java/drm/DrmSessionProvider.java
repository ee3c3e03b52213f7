/*
 * Creates a DRM session object from a ModProcessor.
 */
package drm;

import player.ModProcessor;

public interface DrmSessionProvider {
    com.google.android.exoplayer2.drm.f_2 createSession(ModProcessor modProcessor);
}
