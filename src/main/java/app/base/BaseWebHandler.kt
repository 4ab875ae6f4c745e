/*
 * An open, empty ViewModel base for subclasses to extend with their own state.
 */
package app.base

import androidx.lifecycle.ViewModel

open class BaseWebHandler : ViewModel()
