// Stand-in for the album picker's result action (not served).
package com.yanzhenjie.album

fun interface Action<T> {
    fun onAction(result: T)
}
