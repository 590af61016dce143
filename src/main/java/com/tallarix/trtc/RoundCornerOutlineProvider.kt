/*
 * Outline provider that gives a view rounded corners of radius mRadius.
 */
package com.tallarix.trtc

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundCornerOutlineProvider(private val mRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val leftMargin = 0
        val topMargin = 0
        // The size comes from the view's visible rect on screen, placed at 0,0; for example, a
        // visible rect of 100..400 by 50..250 gives 0,0,300,200.
        val selfRect = Rect(
            leftMargin,
            topMargin,
            rect.right - rect.left - leftMargin,
            rect.bottom - rect.top - topMargin
        )
        outline.setRoundRect(selfRect, mRadius)
    }
}
