// Stand-in for AppMetrica's executor interface.
package com.yandex.metrica.core.api.executors;

public interface ICommonExecutor {
    void execute(Runnable task);
}
