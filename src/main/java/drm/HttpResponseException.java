/*
 * An IOException that wraps the failure as its cause and keeps the response header map, from
 * header name to values, by reference.
 */
package drm;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import upstream.DataSpec;

public final class HttpResponseException extends IOException {
    public final Map<String, List<String>> responseHeaders;

    public HttpResponseException(DataSpec dataSpec, Uri uri, Map<String, List<String>> map, long bytesLoaded, Exception exc) {
        super(exc);
        this.responseHeaders = map;
    }
}
