// Stand-in for AppMetrica's RTM reporter descriptor: a reporter's name and flag.
package com.yandex.metrica.rtm.client;

public class ReporterDescriptor {
    public final String name;
    public final boolean flag;

    public ReporterDescriptor(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }
}
