/*
 * Drives the article detail, event detail and enrollment screens against BackendServer. Each test
 * checks what a screen shows, which screen and extras it starts, and what the backend stores.
 * Counts of stored applications are read before acting and compared after, so rows from earlier
 * tests don't matter. The enroll helper fills and submits the form in one step and leaves any
 * waiting to the caller.
 */
package com.lordavia.fengzhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavia.fengzhihui.activity.DetailActivity;
import com.lordavia.fengzhihui.activity.EnrollmentActivity;
import com.lordavia.fengzhihui.activity.EventDetailActivity;
import com.lordavia.fengzhihui.activity.MainActivity;

import org.junit.Test;

public class DetailAndEnrollmentTest extends AppTestCase {

    @Test
    public void detailShowsTitleAndRichText() throws Exception {
        DetailActivity activity = launch(DetailActivity.class, new Intent().putExtra("id", "e101"));
        TextView content = activity.findViewById(R.id.detail_content);
        // The body text comes from the backend, so waiting on it means the load is done before the
        // title is read.
        waitFor(() -> content.getText().toString().contains("回顾园区一年的发展"));
        assertEquals("园区年度总结", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());
    }

    @Test
    public void eventDetailOffersEnrollmentOnlyWhenTheFlagIsSet() throws Exception {
        EventDetailActivity event = launch(EventDetailActivity.class, new Intent().putExtra("id", "e701"));
        View enroll = event.findViewById(R.id.detail_enroll);
        // The button becomes visible only once the event has loaded with its enrollment flag set,
        // so this also waits for the load.
        waitFor(() -> enroll.getVisibility() == View.VISIBLE);
        enroll.performClick();
        Intent intent = nextStarted();
        assertEquals(EnrollmentActivity.class.getName(), intent.getComponent().getClassName());
        // The event id travels as essayid and module 7 as effectmodule; the enroll helper launches
        // the screen with the same pair.
        assertEquals("e701", intent.getStringExtra("essayid"));
        assertEquals(7, intent.getIntExtra("effectmodule", 0));

        // e702 has no enrollment flag. Its title is awaited first so the hidden button is checked
        // after the data arrives, not before.
        EventDetailActivity closed = launch(EventDetailActivity.class, new Intent().putExtra("id", "e702"));
        TextView title = closed.findViewById(R.id.detail_title);
        waitFor(() -> "峰会回顾".equals(title.getText().toString()));
        assertEquals(View.GONE, closed.findViewById(R.id.detail_enroll).getVisibility());
    }

    private EnrollmentActivity enroll(String essayId, String name, String phone) {
        EnrollmentActivity activity = launch(EnrollmentActivity.class, new Intent().putExtra("essayid", essayId).putExtra("effectmodule", 7));
        ((EditText) activity.findViewById(R.id.enroll_name)).setText(name);
        ((EditText) activity.findViewById(R.id.enroll_phone)).setText(phone);
        // Nothing waits here: a field check answers at once, while a sent request is answered
        // later on the main looper.
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void enrollmentIsStoredAndOpensTheMinePage() throws Exception {
        int before = server.applications.size();
        EnrollmentActivity activity = enroll("e701", "张三", "13800000000");
        // The screen finishes only after a successful submit, which marks the end of the request.
        waitFor(activity::isFinishing);
        assertEquals(before + 1, server.applications.size());
        assertEquals("e701", server.applications.get(before).get("essayId").getAsString());
        assertEquals("报名成功", toast());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_enrollment", false));
    }

    @Test
    public void enrollmentRefusesAnEmptyFieldAndReportsARejection() throws Exception {
        int before = server.applications.size();
        // A phone of one space counts as empty, so the form is refused before any request and the
        // toast is already set.
        enroll("e701", "张三", " ");
        assertEquals("请输入手机号", toast());

        // An unknown essay id is rejected by the backend; the unchanged count then shows neither
        // attempt stored a row.
        enroll("missing", "张三", "13800000000");
        waitFor(() -> "报名失败".equals(toast()));
        assertEquals(before, server.applications.size());
    }
}
