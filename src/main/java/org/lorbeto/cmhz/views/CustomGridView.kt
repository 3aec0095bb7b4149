/*
 * A grid view that measures the full height of all its rows instead of scrolling by itself, so it
 * shows every item when placed inside a scrolling parent.
 */
package org.lorbeto.cmhz.views

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class CustomGridView : GridView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST with the largest size a measure spec can carry lets the grid take the height
        // of all its rows.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }

}
