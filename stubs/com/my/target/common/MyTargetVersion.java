// Stand-in for the myTarget SDK version constant.
package com.my.target.common;

public final class MyTargetVersion {
    public static final String VERSION = "5.17.0";

    private MyTargetVersion() {
    }
}
