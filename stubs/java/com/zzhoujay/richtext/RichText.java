/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry here serves: it hands the HTML
 * on to android.text.Html and shows it in the TextView; images in the HTML are not loaded.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String mHtml;

    private RichText(String html) {
        this.mHtml = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /**
     * Ignored: these shape images, which are never loaded.
     */
    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(mHtml));
    }
}
