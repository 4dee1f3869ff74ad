package com.lordavia.fengzhihui.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Sizes banner views to the screen width, keeping a 16:9 shape; the views sit in a LinearLayout.
 */
public class UIProportionalUtils {

    public static LinearLayout.LayoutParams adaptationBanner(Context context, View banner) {
        // Banners follow the same rule as cards.
        return adaptationCardView(context, banner);
    }

    public static LinearLayout.LayoutParams adaptationCardView(Context context, View view) {
        // Throws ClassCastException unless the params are LinearLayout params; the returned object
        // is the view's own, changed in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The margins are taken off the screen width before the height is worked out.
        int width = context.getResources().getDisplayMetrics().widthPixels - params.leftMargin - params.rightMargin;
        params.width = width;
        // Integer division rounds down: 1080 px wide gives 1080 * 9 / 16 = 607.
        params.height = width * 9 / 16;
        return params;
    }
}
