/*
 * Stand-in for the html-text library's me.wcy.htmltext.HtmlImageLoader, written from the app's
 * calls (AdDetailActivity, GoodsDetailActivity, ShopMemberActivity, HouseInfoActivity override all
 * five methods and call Callback.onLoadComplete). Written in Java so Kotlin accepts both the
 * nullable and the non-null overrides. HtmlText asks it for each <img> of the HTML.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {

    /** Loads the image at url and answers through callback. */
    void loadImage(String url, Callback callback);

    /** Shown while an image loads. */
    Drawable getDefaultDrawable();

    /** Shown when an image fails. */
    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in pixels; 0 or less means the TextView's width. */
    int getMaxWidth();

    /** True stretches every image to the maximum width. */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
