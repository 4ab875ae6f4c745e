// Stand-in for FaceUnity's beauty panel (a renderer's UI, not served): a panel whose bottom layout shows on resume
// and hides on request.
package com.faceunity.fulivedemo.ui.control

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class BeautyControlView(context: Context) : FrameLayout(context) {
    val bottomLayout = TextView(context).apply {
        text = "美颜"
        setBackgroundColor(0xCC222222.toInt())
        setTextColor(0xFFFFFFFF.toInt())
    }

    init {
        addView(bottomLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun onResume() {
        bottomLayout.visibility = VISIBLE
    }

    fun hideBottomLayoutAnimator() {
        bottomLayout.visibility = GONE
    }
}
