/*
 * Covers MainActivity's first-launch agreement dialog and its two tab pages. AppTestCase stores
 * first_app as false, under which no dialog shows, so each test that needs the dialog removes that
 * key first. The dialog's links and its accept and cancel buttons are checked by what they start,
 * store or close. The tabs and the is_enrollment extra are checked by the page they select.
 */
package com.lordavia.fengzhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lordavia.fengzhihui.activity.MainActivity;
import com.lordavia.fengzhihui.activity.WebActivity;
import com.lordavia.fengzhihui.ui.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTestCase {

    @Test
    public void firstLaunchAsksForAgreementOnce() {
        SPUtils.getInstance().remove("first_app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TextView content = dialog.findViewById(R.id.protocol_content);
        // The agreement text carries its links as clickable spans, and exactly two are expected.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // onClick is called directly because a click on the TextView can't be aimed at one
            // span; each call must start WebActivity with an https address.
            link.onClick(content);
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").startsWith("https://"));
        }

        dialog.findViewById(R.id.protocol_enter).performClick();
        assertFalse(dialog.isShowing());
        // Reading with a default of true means a missing key fails this check, so accepting must
        // actually store false.
        assertFalse(SPUtils.getInstance().getBoolean("first_app", true));
        assertFalse(activity.isFinishing());

        // After accepting, a second launch shows no dialog, so the latest dialog is still the
        // first one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesTheApp() {
        SPUtils.getInstance().remove("first_app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancelling closes the app without storing false, so the key still reads as true.
        assertTrue(SPUtils.getInstance().getBoolean("first_app", true));
    }

    @Test
    public void pagesFollowTheTabsAndEnrollmentOpensMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = activity.findViewById(R.id.main_vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.main_mine).performClick();
        // The tab click is what moves the pager, since NoScrollViewPager ignores swipes.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.main_mine)).isChecked());

        ActivityController<MainActivity> enrolled = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("is_enrollment", true)).setup();
        NoScrollViewPager enrolledPager = enrolled.get().findViewById(R.id.main_vp);
        assertEquals(1, enrolledPager.getCurrentItem());
        assertTrue(((RadioButton) enrolled.get().findViewById(R.id.main_mine)).isChecked());
    }
}
