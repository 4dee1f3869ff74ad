/*
 * Registers a company account: the user fills in the name and password fields and supplies a
 * business licence photo from the camera or the gallery, which is uploaded through the presenter
 * straight away. The URL returned by the upload is kept in cardIdPath, and checkView refuses to
 * submit until it is set. Submitting sends the UserRegisterBody to the presenter; on
 * registerSuccess the same account and password are used to log in, and success stores the token
 * and opens MainActivity. Camera and gallery access go through EasyPermissions, and the request
 * codes 1 and 2 are shared by checkPermission, the permission callbacks and onActivityResult.
 */
package com.lordavia.fengzhihui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.base.BaseMvpActivity;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.FirmContract;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;
import com.lordavia.fengzhihui.presenter.FirmPresenter;
import com.lordavia.fengzhihui.utils.PopUtils;
import com.lordavia.fengzhihui.utils.RealPathFromUriUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class FirmRegisterActivity extends BaseMvpActivity<FirmPresenter> implements FirmContract.FirmView, EasyPermissions.PermissionCallbacks {

    private EditText mNicknameView, mPswView, mConfirmPswView, mNameView;
    private PopupWindow mPopWindow;
    private ImageView mPswHideView, mConfirmPswHideView, mCardView;
    /**
     * Both start true, meaning the password fields begin masked; each eye icon click flips only
     * its own flag.
     */
    private boolean isConfirmPswHide = true, isPswHide = true;
    /**
     * Created once in initMVPView and filled by checkView; registerSuccess reads the account and
     * password back from it for the follow-up login.
     */
    private UserRegisterBody mUserRegisterBody;
    private Button mSubmit;
    /**
     * Shared by startCamera, which names the capture target, and onActivityResult, which uploads
     * it; the gallery branch also overwrites it with the picked file.
     */
    private File cameraFile;
    /**
     * Holds the URL returned by the upload, not a local path; null until uploadSuccess runs for the
     * photo last chosen, which blocks submission in checkView.
     */
    private String cardIdPath;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_firm_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVPView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        // The body must exist before submit can be clicked, since checkView writes into it.
        mUserRegisterBody = new UserRegisterBody();
        mNicknameView = findViewById(R.id.firm_nickname);
        mNameView = findViewById(R.id.firm_name);
        mCardView = findViewById(R.id.firm_card);
        mPswView = findViewById(R.id.firm_psw);
        mPswHideView = findViewById(R.id.firm_psw_hide);
        mConfirmPswView = findViewById(R.id.firm_confirm_psw);
        mConfirmPswHideView = findViewById(R.id.firm_confirm_psw_hide);
        mSubmit = findViewById(R.id.submit);
    }

    @Override
    protected void initMVPData() {
        // register is called only after checkView has validated the input and copied it into the
        // body; on failure checkView has already shown a toast.
        mSubmit.setOnClickListener(v -> {
            if (checkView()) {
                mPresenter.register(mUserRegisterBody);
            }
        });

        mCardView.setOnClickListener(v -> {
            // A new photo popup is built on every tap of the licence image, and it replaces the
            // earlier reference in mPopWindow.
            mPopWindow = PopUtils.createPhotoPopWindow(FirmRegisterActivity.this, R.layout.layout_photo_select, v1 -> {
                if (v1.getId() == R.id.photo_camera) {
                    // Code 1 leads to the camera and code 2 to the gallery; the same codes come
                    // back in onPermissionsGranted and onActivityResult.
                    checkPermission(1, Manifest.permission.CAMERA);
                } else if (v1.getId() == R.id.photo_picker) {
                    checkPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // The popup closes after any click passed to this listener, including clicks on
                // neither option.
                mPopWindow.dismiss();
            });
            mPopWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
            mPopWindow.showAtLocation((View) findViewById(R.id.parent_layout), Gravity.BOTTOM, 0, 0);
        });
        mPswHideView.setOnClickListener(v -> {
            // True means masked: PasswordTransformationMethod hides the characters, while
            // HideReturnsTransformationMethod shows them as typed.
            isPswHide = !isPswHide;
            if (isPswHide) {
                mPswHideView.setImageResource(R.drawable.password_hint);
                mPswView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mPswHideView.setImageResource(R.drawable.password_visibility);
                mPswView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character.
            mPswView.setSelection(mPswView.getText().toString().length());
        });

        mConfirmPswHideView.setOnClickListener(v -> {
            isConfirmPswHide = !isConfirmPswHide;
            if (isConfirmPswHide) {
                mConfirmPswHideView.setImageResource(R.drawable.password_hint);
                mConfirmPswView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mConfirmPswHideView.setImageResource(R.drawable.password_visibility);
                mConfirmPswView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            mConfirmPswView.setSelection(mConfirmPswView.getText().toString().length());
        });
    }

    // request code 1: camera, 2: photo picker
    private void checkPermission(int requestCode, String... perms) {
        // When the permission is already held, the camera or picker opens at once; otherwise the
        // request is made and the answer arrives later through onRequestPermissionsResult.
        if (requestCode == 1) {
            if (EasyPermissions.hasPermissions(getBaseContext(), perms)) {
                startCamera();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1, perms).build());
            }
        } else if (requestCode == 2) {
            if (EasyPermissions.hasPermissions(getBaseContext(), perms)) {
                startPicker();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 2, perms).build());
            }
        }
    }

    private void startPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/jpg");
        startActivityForResult(intent, 2);
    }

    private void startCamera() {
        File dir = getExternalFilesDir("apk");
        if (!dir.getParentFile().exists()) {
            dir.mkdir();
        }
        // The name carries only the day, as fenghui_ followed by the yyyy-MM-dd date and .jpg, so
        // a second photo taken on the same day targets the same file.
        cameraFile = new File(dir.getAbsoluteFile() + "/" + "fenghui_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getBaseContext(), MyApplication.getApplication().getPackageName() + ".fileProvider", cameraFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(cameraFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Request code 1 sends the result to the camera branch of onActivityResult, which reads
        // cameraFile rather than the returned intent.
        startActivityForResult(cameraIntent, 1);
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: user name,
     * company name, uploaded licence, password, confirmation, then whether the two passwords are
     * equal.
     */
    private boolean checkView() {
        String nickname = mNicknameView.getText().toString().trim();
        String firmName = mNameView.getText().toString().trim();
        // Both passwords are trimmed, so " abc " and "abc" count as equal, and the trimmed value
        // is what gets registered.
        String password = mPswView.getText().toString().trim();
        String confirm = mConfirmPswView.getText().toString().trim();

        if (nickname.isEmpty()) {
            ToastUtils.showShort("请输入用户名");
            return false;
        }
        if (firmName.isEmpty()) {
            ToastUtils.showShort("请输入企业名称");
            return false;
        }
        if (cardIdPath == null) {
            ToastUtils.showShort("请上传营业执照");
            return false;
        }
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        if (confirm.isEmpty()) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (!password.equals(confirm)) {
            ToastUtils.showShort("两次密码不一致，请确认密码");
            return false;
        }
        // Fields are copied into the body only after every check passes, so a failed attempt
        // leaves the earlier values in place.
        mUserRegisterBody.setAccount(nickname);
        mUserRegisterBody.setBusinessLicenseUrl(cardIdPath);
        mUserRegisterBody.setName(firmName);
        mUserRegisterBody.setPassword(password);
        mUserRegisterBody.setType(2);
        return true;
    }

    @Override
    public void startActivity() {

    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return FirmPresenter.newInstance();
    }

    @Override
    public void uploadSuccess(String url) {
        this.cardIdPath = url;
    }

    @Override
    public void registerSuccess() {
        // Logs in with the values checkView stored, so the user does not retype them; the result
        // arrives in success or failed.
        mPresenter.login(mUserRegisterBody.getAccount(), mUserRegisterBody.getPassword());
    }

    @Override
    public void success(String token) {
        // The token is saved under the key "token" before MainActivity starts and this screen
        // closes.
        SPUtils.getInstance().put("token", token);
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }

    @Override
    public void failed(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            startCamera();
        } else if (requestCode == 2) {
            startPicker();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort("不给予权限无法上传营业执照");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or picker leaves the previous upload and
        // preview as they were.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera returns no data here, so the photo is read from the file that
                // startCamera named.
                if (cameraFile != null) {
                    // Uploading is asynchronous; the preview shows at once, but cardIdPath is set
                    // only when uploadSuccess is called, and the earlier photo's path is dropped.
                    cardIdPath = null;
                    mPresenter.uploadImageFile(cameraFile);
                    Glide.with(getBaseContext()).load(cameraFile).into(mCardView);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The gallery returns a content Uri, which is turned into a file path so that
                    // the same upload call can take a File.
                    cameraFile = new File(RealPathFromUriUtils.getRealPathFromUri(getBaseContext(), uri));
                    // As in the camera branch, the earlier URL is cleared until this upload
                    // succeeds.
                    cardIdPath = null;
                    mPresenter.uploadImageFile(cameraFile);
                    Glide.with(getBaseContext()).load(cameraFile).into(mCardView);
                }
            }
        }
    }
}
