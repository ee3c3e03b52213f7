// Stand-in for the HTTP client's call callback (an OkHttp-style client inside a network SDK).
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(RealCall call, IOException e);

    void onResponse(RealCall call, Response response);
}
