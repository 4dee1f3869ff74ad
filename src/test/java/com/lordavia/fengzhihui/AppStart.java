package com.lordavia.fengzhihui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lordavia.fengzhihui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the backend stand-in and MainActivity under Robolectric, printing the texts
 * that the first screen shows. Not part of the test run (its name does not end in Test).
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Removing the flag brings back the privacy dialog that AppTestCase skips.
        SPUtils.getInstance().remove("first_app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog's texts are printed before it is accepted.
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_enter).performClick();
        ViewGroup sections = activity.findViewById(R.id.home_sections);
        // Home sections arrive from io threads, so printing waits until the first one is added.
        waitFor(() -> sections.getChildCount() > 0);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Prints only shown, non-empty text views, and walks groups depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
