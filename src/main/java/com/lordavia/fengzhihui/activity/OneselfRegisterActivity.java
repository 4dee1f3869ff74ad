/*
 * Collects a self-registration form with front and back ID-card photos, registers through the
 * presenter, then logs in and opens MainActivity. Tapping a card image records its side in
 * cardType and opens a camera-or-gallery popup; the choice passes through checkPermission with
 * request code 1 for camera or 2 for gallery, and the same codes pick the branch in
 * onActivityResult. Each returned photo is previewed and uploaded, and uploadSuccess stores the
 * server path for the side held in cardType. Submit runs checkView, which also fills
 * mUserRegisterBody; registerSuccess then logs in with that body's account and password, and
 * success saves the token.
 */
package com.lordavia.fengzhihui.activity;

import android.Manifest;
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
import com.lordavia.fengzhihui.contract.OneselfContract;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;
import com.lordavia.fengzhihui.presenter.OneselfPresenter;
import com.lordavia.fengzhihui.utils.PopUtils;
import com.lordavia.fengzhihui.utils.RealPathFromUriUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class OneselfRegisterActivity extends BaseMvpActivity<OneselfPresenter>
        implements OneselfContract.OneselfView, EasyPermissions.PermissionCallbacks{

    private EditText mNicknameView;

    private EditText mNameView;

    private EditText mPhoneView;

    private EditText mPswView;

    private EditText mConfirmPswView;

    private ImageView mCardPositiveView;

    private ImageView mCardBackView;

    private Button mSubmit;

    /**
     * Both flags start true to match masked password fields; each toggle flips its flag first and
     * then picks the icon and transformation from the new value.
     */
    private boolean isConfirmPswHide = true;

    private boolean isPswHide = true;

    private ImageView mUserPswHide;

    private ImageView mUserConfirmPswHide;

    private PopupWindow mPopWindow;

    /**
     * Set only by uploadSuccess and reset to null when a new photo for the back is taken or
     * picked, so checkView's null test means no finished upload for the current photo.
     */
    private String cardIdBackPath;

    private String cardIdPositivePath;

    /**
     * 0 for the front, 1 for the back. It is read by startCamera for the file name, by
     * onActivityResult for the preview target and path to clear, and by uploadSuccess for which
     * path to store.
     */
    private int cardType;

    /**
     * Holds the capture target between startCamera and onActivityResult, and is also overwritten
     * with the file picked from the gallery.
     */
    private File cameraFile;

    private UserRegisterBody mUserRegisterBody;

    @Override
    protected void initMVPData() {
        mUserRegisterBody = new UserRegisterBody();
        // checkView both validates and copies the fields into mUserRegisterBody, so register is
        // only called with a filled body.
        mSubmit.setOnClickListener(v -> {
             if (checkView()){
                 mPresenter.register(mUserRegisterBody);
             }
        });
        mCardPositiveView.setOnClickListener(v -> {
            cardType = 0;
            // The callback runs only after a click, by which time mPopWindow has been assigned, so
            // it can dismiss its own popup.
            mPopWindow = PopUtils.createPhotoPopWindow(this, R.layout.layout_photo_select, view -> {
                if (view.getId() == R.id.photo_camera){
                    checkPermission(1, Manifest.permission.CAMERA);
                }else if (view.getId() == R.id.photo_picker){
                    checkPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // The popup closes after either choice has started its permission check.
                mPopWindow.dismiss();
            });
            mPopWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
            mPopWindow.showAtLocation((View) findViewById(R.id.parent_layout), Gravity.BOTTOM, 0, 0);
        });
        mCardBackView.setOnClickListener(v -> {
            cardType = 1;
            mPopWindow = PopUtils.createPhotoPopWindow(this, R.layout.layout_photo_select, view -> {
                if (view.getId() == R.id.photo_camera){
                    checkPermission(1, Manifest.permission.CAMERA);
                }else if (view.getId() == R.id.photo_picker){
                    checkPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                mPopWindow.dismiss();
            });
            mPopWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
            mPopWindow.showAtLocation((View) findViewById(R.id.parent_layout), Gravity.BOTTOM, 0, 0);
        });
        mUserPswHide.setOnClickListener(v -> {
            //切换后将EditText光标置于末尾
            isPswHide = !isPswHide;
            if (isPswHide){
                mUserPswHide.setImageResource(R.drawable.password_hint);
                mPswView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else{
                mUserPswHide.setImageResource(R.drawable.password_visibility);
                mPswView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            mPswView.setSelection(mPswView.getText().toString().length());
        });
        mUserConfirmPswHide.setOnClickListener(v -> {
            //切换后将EditText光标置于末尾
            isConfirmPswHide = !isConfirmPswHide;
            if (isConfirmPswHide){
                mUserConfirmPswHide.setImageResource(R.drawable.password_hint);
                mConfirmPswView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else{
                mUserConfirmPswHide.setImageResource(R.drawable.password_visibility);
                mConfirmPswView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            mConfirmPswView.setSelection(mConfirmPswView.getText().toString().length());
        });
    }


    /**
     * The request code picks both the action and the permissions to check. When they are held the
     * action starts at once; otherwise EasyPermissions asks, and onPermissionsGranted later starts
     * the same action for the same code. Any code other than 1 or 2 does nothing.
     */
    private void checkPermission(int requestCode,String... strings){
        if (requestCode == 1){
            if (EasyPermissions.hasPermissions(getBaseContext(), strings)) {
                startCamera();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, requestCode, strings).build());
            }
        }else if (requestCode == 2){
            if (EasyPermissions.hasPermissions(getBaseContext(), strings)) {
                startPicker();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, requestCode, strings).build());
            }
        }
    }

    //相册
    private void startPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/jpg");
        // Request code 2 sends the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    //相机
    private void startCamera() {
        File dir = getExternalFilesDir("apk");
        if (!dir.getParentFile().exists()){
            dir.mkdir();
        }
        // The name has the side and the date, so the front and back photos keep separate files.
        cameraFile = new File(dir.getAbsoluteFile() + "/yuntu_" + cardType + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".jpg");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getBaseContext(), MyApplication.getApplication().getPackageName() + ".fileProvider", cameraFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        // Request code 1 sends the result to the camera branch of onActivityResult, which reads
        // cameraFile rather than the returned intent.
        startActivityForResult(captureIntent, 1);
    }

    /**
     * Checks the fields in screen order and stops at the first problem with a toast, returning
     * false. Inputs are trimmed, so a field holding only spaces counts as empty and the passwords
     * compare without surrounding spaces. When all pass, the values go into mUserRegisterBody with
     * type 1, the nickname becoming the account.
     */
    private boolean checkView() {
        String nickname = mNicknameView.getText().toString().trim();
        String name = mNameView.getText().toString().trim();
        String phone = mPhoneView.getText().toString().trim();
        String psw = mPswView.getText().toString().trim();
        String confirmPsw = mConfirmPswView.getText().toString().trim();
        if (nickname.isEmpty()){
            ToastUtils.showShort("请输入用户名");
            return false;
        }
        if (name.isEmpty()){
            ToastUtils.showShort("请输入姓名");
            return false;
        }
        if (phone.isEmpty()){
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        // A side stays null from choosing its photo until that photo's upload succeeds, so
        // submitting during an upload is refused here.
        if (cardIdPositivePath == null){
            ToastUtils.showShort("请上传身份证正面");
            return false;
        }
        if (cardIdBackPath == null){
            ToastUtils.showShort("请上传身份证反面");
            return false;
        }
        if (psw.isEmpty()){
            ToastUtils.showShort("请输入密码");
            return false;
        }
        if (confirmPsw.isEmpty()){
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (!psw.equals(confirmPsw)){
            ToastUtils.showShort("两次密码不一致，请确认密码");
            return false;
        }
        mUserRegisterBody.setAccount(nickname);
        mUserRegisterBody.setIdCardBackUrl(cardIdBackPath);
        mUserRegisterBody.setIdCardFrontUrl(cardIdPositivePath);
        mUserRegisterBody.setName(name);
        mUserRegisterBody.setPassword(psw);
        mUserRegisterBody.setPhone(phone);
        mUserRegisterBody.setType(1);
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_oneself_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initMVPView() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar).statusBarDarkFont(true).init();
        mNicknameView = findViewById(R.id.user_nickname);
        mNameView = findViewById(R.id.user_name);
        mPhoneView = findViewById(R.id.user_phone);
        mPswView = findViewById(R.id.user_psw);
        mConfirmPswView = findViewById(R.id.user_confirm_psw);
        mCardPositiveView = findViewById(R.id.user_card_positive);
        mCardBackView = findViewById(R.id.user_card_back);
        mUserPswHide = findViewById(R.id.user_psw_hide);
        mUserConfirmPswHide = findViewById(R.id.user_confirm_psw_hide);
        mSubmit = findViewById(R.id.submit);
    }

    @Override
    public void uploadSuccess(String path) {
        // Any value other than 0 stores the back path, matching the else branches in
        // onActivityResult.
        if (cardType == 0){
            this.cardIdPositivePath = path;
        }else{
            this.cardIdBackPath = path;
        }
    }




    @Override
    public void registerSuccess() {
        // Logs in with the credentials just registered, read back from the body that checkView
        // filled; the presenter reports the token to success or an error text to failed.
        mPresenter.login(mUserRegisterBody.getAccount(), mUserRegisterBody.getPassword());
    }

    @Override
    public void success(String token) {
        // The token is saved under the token key before MainActivity opens, and finish removes
        // this screen from the back stack.
        SPUtils.getInstance().put("token",token);
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void startActivity() {

    }

    /**
     * Takes a View so it fits the signature a layout onClick attribute requires.
     */
    public void onBackClick(View view) {
        finish();
    }


    @Override
    public BasePresenter initPresenter() {
        return OneselfPresenter.newInstance();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1){
            startCamera();
        }else if (requestCode == 2){
            startPicker();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, for either code, only shows this toast; the user must tap the card image
        // again to retry.
        ToastUtils.showShort("不给予权限无法上传身份证");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机
        if (requestCode == 1) {
            // cameraFile is set only by startCamera or the gallery branch, and a cancelled capture
            // returns a result other than RESULT_OK, so nothing is uploaded then.
            if (resultCode == RESULT_OK && cameraFile != null) {
                mPresenter.uploadImageFile(cameraFile);
                // The side's earlier path is dropped until this photo's upload succeeds.
                if (cardType == 0) {
                    cardIdPositivePath = null;
                    Glide.with(getBaseContext()).load(cameraFile).into(mCardPositiveView);
                }else{
                    cardIdBackPath = null;
                    Glide.with(getBaseContext()).load(cameraFile).into(mCardBackView);
                }
            }
        }
        //相册
        else if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                // Turning the picked content URI into a file path lets the same upload and preview
                // steps as the camera branch run on the chosen image.
                cameraFile = new File(RealPathFromUriUtils.getRealPathFromUri(getBaseContext(), data.getData()));
                mPresenter.uploadImageFile(cameraFile);
                // The side's earlier path is dropped until this photo's upload succeeds.
                if (cardType == 0) {
                    cardIdPositivePath = null;
                    Glide.with(getBaseContext()).load(cameraFile).into(mCardPositiveView);
                }else{
                    cardIdBackPath = null;
                    Glide.with(getBaseContext()).load(cameraFile).into(mCardBackView);
                }
            }
        }
    }
}
