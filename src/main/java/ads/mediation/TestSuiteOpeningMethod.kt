/*
 * Lists the three ways the test suite opens, each with the string carried in the extra.
 */
package ads.mediation

/**
 * How the test suite was opened; [value] travels in the activity's "opening_method" extra.
 */
enum class TestSuiteOpeningMethod(val value: String) {
    MANUAL("manual"),
    POPUP("popup"),
    ADB("adb")
}

/** The opening method, as the test-suite popup names it. */
typealias TestSuiteSource = TestSuiteOpeningMethod
