/*
 * Process-wide holder for the activity that MyApp's lifecycle callbacks last created or resumed.
 */
package app.call

import android.app.Activity

object AppState {
    var currentActivity: Activity? = null
}
