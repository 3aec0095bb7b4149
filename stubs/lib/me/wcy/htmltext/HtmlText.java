/*
 * Stand-in for the html-text library's me.wcy.htmltext.HtmlText, written from the app's calls
 * (HtmlText.from(html).setImageLoader(loader).into(textView)). Renders the HTML into the TextView
 * with Html.fromHtml; each <img> first shows the loader's default drawable and is swapped for the
 * loaded bitmap (scaled to the loader's maximum width) or the error drawable once the loader answers.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

/**
 * Renders HTML into a TextView with Html.fromHtml, and null HTML gives empty text. With a loader
 * set, each image shows the default drawable until the loader answers, then shows the bitmap or
 * the error drawable, and the text is set again. Images are scaled down to the maximum width,
 * keeping their ratio; every image is scaled to it when fitWidth is true. A maximum of 0 or less
 * means the TextView's inner width.
 */
public class HtmlText {

    private final String source;
    private HtmlImageLoader imageLoader;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void into(TextView textView) {
        if (source == null) {
            textView.setText("");
            return;
        }
        Html.ImageGetter imageGetter = imageLoader == null ? null : url -> {
            ImageHolder holder = new ImageHolder();
            holder.show(imageLoader.getDefaultDrawable(), textView);
            imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    onMain(() -> {
                        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        holder.show(drawable, textView);
                        textView.setText(textView.getText());
                    });
                }

                @Override
                public void onLoadFailed() {
                    onMain(() -> {
                        holder.show(imageLoader.getErrorDrawable(), textView);
                        textView.setText(textView.getText());
                    });
                }
            });
            return holder;
        };
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /** The drawable placed in the text for one image; it draws whatever it currently holds. */
    private final class ImageHolder extends Drawable {
        private Drawable current;

        void show(Drawable drawable, TextView textView) {
            current = drawable;
            int width = 0;
            int height = 0;
            if (drawable != null) {
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
                int maxWidth = imageLoader.getMaxWidth();
                if (maxWidth <= 0) {
                    maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                }
                if (width > 0 && height > 0 && maxWidth > 0 && (imageLoader.fitWidth() || width > maxWidth)) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                width = Math.max(width, 0);
                height = Math.max(height, 0);
                drawable.setBounds(0, 0, width, height);
            }
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (current != null) {
                current.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
