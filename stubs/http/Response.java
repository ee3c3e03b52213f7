// Stand-in for the HTTP client's response.
package http;

public class Response {
    public final int code;

    public Response(int code) {
        this.code = code;
    }
}
