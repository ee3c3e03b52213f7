// Stand-in for the FairBid SDK HTTP client: builds one request (GET, or POST with a body) and runs it on an executor.
package com.fyber.fairbid.http.connection;

import com.fyber.fairbid.http.requests.PostBodyProvider;
import com.fyber.fairbid.http.requests.UserAgentProvider;
import com.fyber.fairbid.http.responses.ResponseHandler;
import com.fyber.fairbid.internal.Logger;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class HttpClient {
    private HttpClient() {
    }

    public static HttpConnectionBuilder createHttpConnectionBuilder(String url) {
        return new HttpConnectionBuilder(url);
    }

    public static final class HttpConnectionBuilder {
        final String url;
        PostBodyProvider postBodyProvider;
        final Map<String, String> headers = new HashMap<>();
        ResponseHandler<?> responseHandler;
        UserAgentProvider userAgentProvider;

        HttpConnectionBuilder(String url) {
            this.url = url;
        }

        public HttpConnectionBuilder withPostBodyProvider(PostBodyProvider provider) {
            postBodyProvider = provider;
            return this;
        }

        public HttpConnectionBuilder withHeaders(Map<String, String> headers) {
            if (headers != null) this.headers.putAll(headers);
            return this;
        }

        public HttpConnectionBuilder withResponseHandler(ResponseHandler<?> handler) {
            responseHandler = handler;
            return this;
        }

        public HttpConnectionBuilder withUserAgentProvider(UserAgentProvider provider) {
            userAgentProvider = provider;
            return this;
        }

        public HttpConnection build() {
            return new HttpConnection(this);
        }
    }

    public static final class HttpConnection implements Runnable {
        private final HttpConnectionBuilder request;

        HttpConnection(HttpConnectionBuilder request) {
            this.request = request;
        }

        public void trigger(Executor executor) {
            executor.execute(this);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void run() {
            ResponseHandler handler = request.responseHandler;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                for (Map.Entry<String, String> h : request.headers.entrySet()) {
                    connection.setRequestProperty(h.getKey(), h.getValue());
                }
                if (request.userAgentProvider != null) {
                    connection.setRequestProperty("User-Agent", request.userAgentProvider.getUserAgent());
                }
                if (request.postBodyProvider != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.postBodyProvider.getContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.postBodyProvider.getBody());
                    }
                }
                int status = connection.getResponseCode();
                Map<String, List<String>> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> h : connection.getHeaderFields().entrySet()) {
                    if (h.getKey() != null) headers.put(h.getKey(), h.getValue());
                }
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (handler == null) {
                    ResponseHandler.readAll(in);
                    return;
                }
                Object body = handler.process(status, connection.getResponseMessage(), in);
                if (status >= 200 && status < 300) handler.onSuccess(status, headers, body);
                else handler.onError(status, headers, body, connection.getResponseMessage());
            } catch (Exception e) {
                Logger.debug("HttpClient - request to " + request.url + " failed: " + e);
                if (handler != null) handler.onError(-1, new HashMap<>(), null, e.getMessage());
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
