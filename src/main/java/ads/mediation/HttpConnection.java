/*
 * Performs one blocking HTTP request and keeps the status code, headers and body in public fields,
 * setting loaded to true at the end. The constructor gives a relative URI the http scheme. load
 * then adds the caller's requestHeaders and any stored cookie for the host, and reads the status,
 * the headers and the body, using the error stream when the normal stream fails. Finally it stores
 * every Set-Cookie and Set-Cookie2 value in the CookieManager. requestHeaders must be filled
 * before calling load, and the result fields are meaningful only once loaded is true.
 */
package ads.mediation;

import android.net.Uri;
import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.HttpLogger;
import util.StringUtils;

public final class HttpConnection {
    public final URL url;
    public int responseCode;
    public Map<String, List<String>> responseHeaders;
    public String responseBody;
    public boolean loaded = false;

    /**
     * load casts keys and values to String; a null or empty value is sent as an empty header
     * value.
     */
    public HashMap requestHeaders;

    public HttpConnection(final String url) throws MalformedURLException {
        Uri parse = Uri.parse(url);

        // A URI without a scheme counts as relative and gets the http scheme before conversion;
        // absolute URIs are used as parsed, and java.net.URL throws MalformedURLException for
        // schemes it does not know.
        if (parse.isRelative()) {
            Uri.Builder httpUri = parse.buildUpon().scheme("http");
            this.url = new URL(httpUri.build().toString());
        } else {
            this.url = new URL(parse.toString());
        }
    }

    public final void load() throws IOException {

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (StreamUtils.isNotEmpty(this.requestHeaders)) {
            Iterator iterator = this.requestHeaders.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String value = (String) entry.getValue();
                if (StringUtils.isNullOrEmpty(value)) {
                    value = "";
                }

                connection.addRequestProperty((String) entry.getKey(), value);
            }
        }


        // Cookies that the CookieManager already holds for this host are sent with the request.
        String cookie = CookieManager.getInstance().getCookie(this.url.getHost());
        if (cookie != null && !cookie.isEmpty()) {
            connection.addRequestProperty("Cookie", cookie);
        }

        // If the first getResponseCode call throws IOException, the error is logged and a second
        // call is made; an IOException from that second call propagates out of load.
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            HttpLogger.e("HttpConnection", e.getMessage());
            responseCode = connection.getResponseCode();
        }

        // Callers get a read-only view and cannot change the header map.
        this.responseHeaders = Collections.unmodifiableMap(connection.getHeaderFields());

        InputStream inputStream;
        try {
            // getInputStream throws for error status codes, so the error body is read instead;
            // getErrorStream may return null, which leaves the body empty.
            inputStream = connection.getInputStream();
        } catch (IOException ignored) {
            inputStream = connection.getErrorStream();
        }

        String str = "";
        if (inputStream != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 at end of stream; until then the loop copies the data in chunks
                // of up to 1024 bytes.
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                bos.write(buffer, 0, read);
            }

            bos.close();
            // The body is always decoded as UTF-8, whatever charset the response headers name.
            str = bos.toString("UTF-8");
        }
        this.responseBody = str;


        // Every Set-Cookie value is stored under the full URL and flushed to persistent storage,
        // and then the same is done for Set-Cookie2.
        synchronized (this) {
            List cookies = this.responseHeaders.get("Set-Cookie");
            CookieManager manager;
            Iterator iter;
            if (cookies != null) {
                String cookieString;
                // The loop work sits in the for-update clause: each pass reads the next value in
                // the body, then setCookie stores it.
                for (manager = CookieManager.getInstance(), iter = cookies.iterator(); iter.hasNext(); manager.setCookie(this.url.toString(), cookieString)) {
                    cookieString = (String) iter.next();
                }
                manager.flush();
            }

            cookies = this.responseHeaders.get("Set-Cookie2");
            if (cookies != null) {
                String cookieString;
                for (manager = CookieManager.getInstance(), iter = cookies.iterator(); iter.hasNext(); manager.setCookie(this.url.toString(), cookieString)) {
                    cookieString = (String) iter.next();
                }
                manager.flush();
            }
        }

        connection.disconnect();
        // Set only after the body is read and the cookies are stored, so any exception earlier
        // leaves it false.
        this.loaded = true;
    }

}
