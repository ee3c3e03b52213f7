// Stand-in for the HyprMX SDK errors.
package com.hyprmx.android.sdk.utility;

public enum HyprMXErrors {
    NO_FILL, SDK_NOT_INITIALIZED, DISPLAY_ERROR, AD_FAILED_TO_RENDER
}
