/*
 * An image view that clips its drawing to a rounded rectangle filling its bounds. Corner radii are
 * computed once, at construction, from the application's display density; each draw rebuilds the
 * path from the current size and clips the canvas before the superclass draws the image.
 */
package org.lorbeto.cmhz.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import org.lorbeto.cmhz.App

class CustomImageView : AppCompatImageView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    // 布局的矩形
    private val mRectF: RectF = RectF()

    // 路径
    private val mPath: Path = Path()

    // 四个圆角的半径
    private val rids: FloatArray = floatArrayOf(
        dp2px(5f), dp2px(5f),
        dp2px(5f), dp2px(5f),
        dp2px(5f), dp2px(5f),
        dp2px(5f), dp2px(5f)
    )

    /**
     * dp转px
     *
     * 当不考虑分辨率的情况下 px = dp * (dpi / 160)。
     */
    private fun dp2px(dpValue: Float): Float {
        val scale = App.mContext.resources.displayMetrics.density
        // The result stays a float, so the 0.5 is kept: at density 2.0, 5dp gives 10.5px.
        return dpValue * scale + 0.5f
    }


    override fun onDraw( canvas: Canvas) {
        // 添加一个圆角矩形到路径中
        mRectF.set(0f, 0f, width.toFloat(), height.toFloat())
        // Without the reset, each draw would add another rectangle to the path.
        mPath.reset()
        mPath.addRoundRect(mRectF, rids, Path.Direction.CW)
        // The clip must come before super.onDraw so the image is cut to the rounded corners.
        canvas.clipPath(mPath)
        super.onDraw(canvas)


    }

}
