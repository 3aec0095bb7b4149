/*
 * Stand-in for the LCardView library's www.linwg.org.lib.LCardView, written from the app's calls
 * (the root of view_limit_goods_v2, looked up by ViewLimitGoodsV2Binding). A card container: a
 * FrameLayout usable from layout XML that, unless the layout gives it a background, draws a white
 * rounded card with a little elevation.
 */
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(8 * density);
            setBackground(card);
            setElevation(2 * density);
        }
    }
}
