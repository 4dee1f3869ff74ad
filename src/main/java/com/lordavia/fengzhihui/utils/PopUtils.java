/*
 * Inflates a layout into a full-width, focusable popup and routes clicks on its children to one
 * callback.
 */
package com.lordavia.fengzhihui.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lordavia.fengzhihui.listener.IPopClick;

/**
 * Builds popup windows whose children all report their clicks to one IPopClick.
 */
public class PopUtils {

    public static PopupWindow createPhotoPopWindow(Activity activity, int layoutId, IPopClick popClick) {
        // The root must be a ViewGroup, or this cast fails.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Only direct children get the listener, so views nested deeper don't report clicks.
            layout.getChildAt(i).setOnClickListener(popClick::callBack);
        }
        return new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
}
