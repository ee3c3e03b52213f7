/*
 * Posts the device's advertising ID and the publisher-supplied user ID as JSON to the given
 * endpoint, and the request is triggered on the supplied executor. The advertising info is
 * requested from IdUtils with a 500 ms timeout argument. An empty or null endpoint skips the whole
 * call.
 */
package ads.mediation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.http.requests.JsonPostBodyProvider;
import com.fyber.fairbid.user.UserInfo;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentityReporter {

    private static final int TIMEOUT_MS = 500;

    public static void reportIdentity(String endpoint,
                                      @NonNull ScheduledExecutorService executorService,
                                      @NonNull IdUtils advertisingIdFuture) {

        if (TextUtils.isEmpty(endpoint)) {
            return;
        }
        String advertisingId = null;
        // A null result leaves device_id out of the body.
        final PauseTimeoutSignal.SignalState advertisingIdData = advertisingIdFuture.getAdvertisingInfo(TIMEOUT_MS);
        if (advertisingIdData != null) {
            advertisingId = advertisingIdData.name;
        }
        final String publisherUserId = UserInfo.getUserId();

        final HttpClient.HttpConnectionBuilder usersEndpoint = HttpClient.createHttpConnectionBuilder(endpoint);
        final JSONObject postBody = new JSONObject();
        // put only throws for a null key or a non-finite number, and neither can occur here, so
        // the body is sent as built.
        try {
            if (!TextUtils.isEmpty(advertisingId)) {
                postBody.put("device_id", advertisingId);
            }
            // When the user ID equals the advertising ID only device_id is sent, so the same value
            // is not reported twice; a null user ID is left out.
            if (publisherUserId != null && !publisherUserId.equals(advertisingId)) {
                postBody.put("publisher_supplied_user_id", publisherUserId);
            }
        } catch (JSONException ignore) {
            // no-op
        }
        // An empty JSON object is still posted when neither ID is available.
        usersEndpoint.withPostBodyProvider(new JsonPostBodyProvider(postBody))
                .build()
                .trigger(executorService);
    }

}
