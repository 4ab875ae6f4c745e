/*
 * Creates each requested ViewModel reflectively through its no-argument constructor; a class
 * without one throws.
 */
package tech.telbebex.livechat.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object AppViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
