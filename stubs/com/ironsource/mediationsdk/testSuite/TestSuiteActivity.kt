// Stand-in for the ironSource test-suite screen whose deferred step the merged runnable TaskRunner (kind 22) calls.
package com.ironsource.mediationsdk.testSuite

open class TestSuiteActivity {
    companion object {
        @JvmStatic
        fun d(target: TestSuiteActivity) {}
    }
}
