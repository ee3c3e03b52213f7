// Stand-in for AppMetrica's RTM exception processor: records the exceptions it is handed.
package com.yandex.metrica.rtm.client;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ExceptionProcessor {
    public final List<String> reported = new ArrayList<>();

    public ExceptionProcessor(Context context, CrashesDirectoryProvider provider) {
    }

    public void onException(String message, Throwable throwable) {
        reported.add(message + (throwable != null ? ": " + throwable : ""));
    }
}
