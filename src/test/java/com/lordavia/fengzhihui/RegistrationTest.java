/*
 * Registers a firm and a person through their screens against BackendServer. Each run must end
 * logged in on MainActivity, and each uploaded photo must come back byte for byte from its image
 * address. The photo helper plays the popup, the camera or gallery answer and the upload. It
 * learns the upload has finished by reading the screen's private path field. A last test walks the
 * firm form's checks in the order the screen applies them and ends on an account name the backend
 * already holds.
 */
package com.lordavia.fengzhihui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.lordavia.fengzhihui.activity.FirmRegisterActivity;
import com.lordavia.fengzhihui.activity.MainActivity;
import com.lordavia.fengzhihui.activity.OneselfRegisterActivity;
import com.lordavia.fengzhihui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

public class RegistrationTest extends AppTestCase {

    /**
     * Fixed bytes written as every photo; the same bytes must come back from the image address
     * after the upload.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the photo popup from the view, picks "camera" or "picker", answers the started
     * activity with a photo, as the camera or the gallery would, and waits until the screen holds
     * the uploaded path in the field.
     */
    private static void photo(Activity activity, int viewId, boolean camera, String field) throws Exception {
        // Granting these first keeps a permission request from standing between the option click
        // and the started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(viewId).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(camera ? R.id.photo_camera : R.id.photo_picker).performClick();
        // The chosen option starts an activity for a result, and that result is delivered by hand
        // below.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        File file;
        Intent result = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            assertNotNull(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            // For the camera, the screen picks the output file itself and keeps it in cameraFile.
            // The photo is written there, and the result carries no data.
            Field cameraFile = activity.getClass().getDeclaredField("cameraFile");
            cameraFile.setAccessible(true);
            file = (File) cameraFile.get(activity);
        } else {
            assertEquals(Intent.ACTION_PICK, started.intent.getAction());
            file = File.createTempFile("picked", ".jpg");
            // For the gallery, the picked photo comes back as a file Uri in the result's data.
            result = new Intent().setData(Uri.fromFile(file));
        }
        // The file holds the photo before the result is delivered, so it is complete whenever the
        // screen reads it.
        Files.write(file.toPath(), PHOTO);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The named field stays null until the screen holds the uploaded path, so a non-null value
        // marks the end of the upload.
        Field path = activity.getClass().getDeclaredField(field);
        path.setAccessible(true);
        waitFor(() -> {
            try {
                return path.get(activity) != null;
            } catch (IllegalAccessException e) {
                // A BooleanSupplier can't throw a checked exception, so reflection's exception is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    private static void registersLogsInAndOpensMain(Activity activity) throws Exception {
        activity.findViewById(R.id.submit).performClick();
        // Finishing marks the end of the register and login steps; after it, a token must be
        // stored and MainActivity started.
        waitFor(activity::isFinishing);
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static byte[] image(String path) throws Exception {
        // getImageUrl turns the path the backend returned into an address the photo can be fetched
        // from.
        try (InputStream in = new URL(MyApplication.getImageUrl(path)).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void firmRegistersWithAPickedLicence() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        register.findViewById(R.id.firm_reg).performClick();
        // The firm button's intent is launched as it was started, so its extras reach the form
        // unchanged.
        FirmRegisterActivity activity = launch(FirmRegisterActivity.class, nextStarted());
        type(activity, R.id.firm_nickname, "firm1");
        type(activity, R.id.firm_name, "园区科技有限公司");
        photo(activity, R.id.firm_card, false, "cardIdPath");
        type(activity, R.id.firm_psw, "secret");
        type(activity, R.id.firm_confirm_psw, "secret");
        registersLogsInAndOpensMain(activity);
        // The backend keeps users by account, and type 2 marks the firm kind.
        String licence = server.users.get("firm1").get("businessLicenseUrl").getAsString();
        assertArrayEquals(PHOTO, image(licence));
        assertEquals(2, server.users.get("firm1").get("type").getAsInt());
    }

    @Test
    public void personRegistersWithBothCardSides() throws Exception {
        launch(RegisterActivity.class, new Intent()).findViewById(R.id.oneself_reg).performClick();
        OneselfRegisterActivity activity = launch(OneselfRegisterActivity.class, nextStarted());
        type(activity, R.id.user_nickname, "person1");
        type(activity, R.id.user_name, "李四");
        type(activity, R.id.user_phone, "13900000000");
        // The front side comes from the camera and the back from the gallery, so one run covers
        // both ways of supplying a photo.
        photo(activity, R.id.user_card_positive, true, "cardIdPositivePath");
        photo(activity, R.id.user_card_back, false, "cardIdBackPath");
        type(activity, R.id.user_psw, "secret");
        type(activity, R.id.user_confirm_psw, "secret");
        registersLogsInAndOpensMain(activity);
        assertArrayEquals(PHOTO, image(server.users.get("person1").get("idCardFrontUrl").getAsString()));
        assertArrayEquals(PHOTO, image(server.users.get("person1").get("idCardBackUrl").getAsString()));
    }

    @Test
    public void firmFormChecksItsFieldsInOrder() throws Exception {
        FirmRegisterActivity activity = launch(FirmRegisterActivity.class, new Intent());
        activity.findViewById(R.id.submit).performClick();
        // Each submit reports only the first check that fails, so the fields are filled one step
        // at a time to reach the next check.
        assertEquals("请输入用户名", toast());
        type(activity, R.id.firm_nickname, "demo");
        type(activity, R.id.firm_name, "园区科技有限公司");
        activity.findViewById(R.id.submit).performClick();
        // With both names filled, the missing licence is the next check to fail.
        assertEquals("请上传营业执照", toast());
        photo(activity, R.id.firm_card, false, "cardIdPath");
        type(activity, R.id.firm_psw, "secret");
        type(activity, R.id.firm_confirm_psw, "other");
        activity.findViewById(R.id.submit).performClick();
        // Matching passwords are checked only after the licence is present.
        assertEquals("两次密码不一致，请确认密码", toast());

        EditText password = activity.findViewById(R.id.firm_psw);
        // One click on the toggle shows the password as plain text, and a second click masks it
        // again.
        activity.findViewById(R.id.firm_psw_hide).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.firm_psw_hide).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(activity, R.id.firm_confirm_psw, "secret");
        activity.findViewById(R.id.submit).performClick();
        // Every local check now passes, so the request is sent; demo is already registered, so the
        // backend refuses it and the form stays open.
        waitFor(() -> "该用户名已被注册".equals(toast()));
        assertFalse(activity.isFinishing());
    }
}
