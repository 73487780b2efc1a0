/*
 * Declares measure, layout and draw callbacks that an implementer supplies, matching Android
 * View's three drawing stages.
 */
package unnamed

import android.graphics.Canvas

interface ViewHooks {

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): MeasureResults.MeasuredSize

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)

    fun onDraw(canvas: Canvas)
}
