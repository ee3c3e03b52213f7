/*
 * Holds a DRM scheme's UUID, its data bytes (kept by reference) and whether a secure decoder is
 * required. isFireTvDevice is computed once at class load from the manufacturer and device
 * strings.
 */
package drm;

import java.util.UUID;

import crypto.SchemeData;

import util.Util;

public final class DrmSchemeData implements SchemeData {
    public static final boolean isFireTvDevice = "Amazon".equals(Util.MANUFACTURER) && ("AFTM".equals(Util.DEVICE) || "AFTB".equals(Util.DEVICE));
    public final byte[] data;
    public final boolean requiresSecureDecoder;
    public final UUID uuid;

    public DrmSchemeData(UUID uuid, byte[] data, boolean requiresSecureDecoder) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecoder = requiresSecureDecoder;
    }
}
