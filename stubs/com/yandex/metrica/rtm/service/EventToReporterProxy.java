// Stand-in for AppMetrica's RTM event proxy: records the data bundles it is handed.
package com.yandex.metrica.rtm.service;

import android.content.Context;
import android.os.Bundle;
import com.yandex.metrica.core.api.executors.ICommonExecutor;
import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;
import java.util.ArrayList;
import java.util.List;

public class EventToReporterProxy {
    public final List<Bundle> reported = new ArrayList<>();

    public EventToReporterProxy(CrashesDirectoryProvider crashes, Context context, ICommonExecutor executor, DefaultValuesProvider defaults) {
    }

    public void reportData(Bundle data) {
        reported.add(data);
    }
}
