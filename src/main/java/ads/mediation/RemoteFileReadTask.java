/*
 * When called, fetches the body at the given URL as a string. Any IOException, including the one
 * thrown when the connection reports it did not load, is logged and turns into a null result.
 * Other exceptions propagate to the caller.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.Callable;

import util.InstallLog;

public final class RemoteFileReadTask implements Callable {
    public final String url;

    public RemoteFileReadTask(@NonNull String url) {
        this.url = url;
    }

    @Override
    public final Object call() throws Exception {
        String str;
        try {
            String url = this.url;
            HttpConnection connection = new HttpConnection(url);
            connection.load();
            if (!connection.loaded) {
                throw new IOException("The connection has not been opened yet.");
            }
            str = connection.responseBody;
        } catch (IOException exc) {
            InstallLog.logException("RemoteFileOperation", exc.getMessage(), exc);
            str = null;
        }
        return str;
    }
}
