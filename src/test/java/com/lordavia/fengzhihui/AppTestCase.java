package com.lordavia.fengzhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs each test against the backend stand-in at the app's own base URL, past the privacy dialog.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The server listens on the port of the app's base URL, so the app's requests reach it
        // unchanged.
        server = BackendServer.start(URI.create(MyApplication.getBaseUrl()).getPort());
        // SPUtils keeps its preferences in a static map, so a value from an earlier test would stay.
        SPUtils.getInstance().clear();
        // false skips the privacy dialog; tests that need the dialog remove this key.
        SPUtils.getInstance().put("first_app", false);
    }

    /**
     * Lets the main looper run until the condition holds, as the app's answers arrive from io
     * threads.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the work posted to the main thread, where the answers are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails at the deadline and names the latest toast, which usually tells why.
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            // The pause lets the io threads make progress between idles.
            Thread.sleep(20);
        }
    }

    /**
     * Clicks the view with the id in the row at the position, once the list has laid that row out.
     */
    protected static void click(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClassName changes the given intent itself, so an intent taken from nextStarted can be
        // launched again as it is.
        return Robolectric.buildActivity(screen, intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName())).setup().get();
    }

    /**
     * Asserts that the next screen started is the given one, for the record with the id.
     */
    protected static void assertOpens(Class<?> screen, String id) {
        Intent intent = nextStarted();
        // Fails with a NullPointerException if no screen was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    protected static String toast() {
        // null until a toast has been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static Intent nextStarted() {
        // Each call takes the next intent off the queue, so every intent is read only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
