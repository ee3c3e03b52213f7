/*
 * A plain mutable holder whose fields all start unset, as 0, 0 and null.
 */
package cas

import android.location.Location

/**
 * User targeting the app may set: gender 0 unknown, 1 male, 2 female; age 0 unknown.
 */
class TargetingOptions {
    var gender = 0
    var age = 0
    var location: Location? = null
}
