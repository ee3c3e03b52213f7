// Stand-in for AppMetrica's RTM client interface CrashesDirectoryProvider (the app's reporter classes implement it).
package com.yandex.metrica.rtm.client;

public interface CrashesDirectoryProvider {
}
