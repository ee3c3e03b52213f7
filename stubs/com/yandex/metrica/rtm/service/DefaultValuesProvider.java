// Stand-in for AppMetrica's RTM default values provider interface.
package com.yandex.metrica.rtm.service;

public interface DefaultValuesProvider {
}
