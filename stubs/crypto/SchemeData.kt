// Stand-in for the player library's (ExoPlayer) DRM scheme-data type that drm.DrmSchemeData implements.
package crypto

interface SchemeData
