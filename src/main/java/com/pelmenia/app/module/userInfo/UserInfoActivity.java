/*
 * Shows and edits the signed-in user's profile: nickname, gender, avatar and phone, with links to
 * address management and password reset. The BaseActivity hooks do the setup: initArguments sets
 * the layout, initListeners finds the views, loadData fills them from the cached userInfo User and
 * records the starting name and gender text, and initViewData wires the click handlers. The back
 * key goes through confirmLeaveIfChanged, which compares current values with those recorded ones
 * and photoChanged. saveUserInfo builds a User from the screen and runs UserInfoSaveTask on a new
 * thread, whose result comes back as a message to handler.
 */
package com.pelmenia.app.module.userInfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.address.AddressListActivity;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.ClipCircleImageView;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyToggleButton;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

/**
 * 个人资料界面
 */

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private HeaderLayout headerLayout;              //标题
    private ClipCircleImageView headPhoto;          //头像
    EditText nameEdit;                              //昵称
    MyToggleButton toggleButton;                    //性别(点击按钮改变)
    private RelativeLayout headLayout, nameLayout,addressLayout,resetPasswordLayout;
    TextView sexTextView;
    private Dialog photoDialog;                     //选择图片的Dialog
    ProgressBar progressBar;                        //菊花
    private String userId;              //用户id
    private String phone;               //手机号
    private TextView phoneTextView;     //手机号
    /**
     * Holds an EnumGender value; loadData sets it from the cached user, and saveUserInfo sends it
     * as a decimal string, e.g. 1 becomes "1".
     */
    int gender = 0;                     //性别
    /**
     * Trimmed baselines taken at the end of loadData; gender is compared by its label text, not by
     * the gender number.
     */
    private String originalName;        //原来的昵称
    private String originalSex;         //原来的性别
    /**
     * Set only when request code 3 loads a new picture; it makes leaving prompt and makes
     * saveUserInfo send the temp file path.
     */
    private boolean photoChanged = false;  //是否更换了头像

    @Override
    public void initArguments() {
        // The layout has to be in place before initListeners looks up its views.
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initListeners() {
        ActivityManager.getInstance().addActivity(this);

        addressLayout = (RelativeLayout) findViewById(R.id.user_info_address_rlt);          //地址管理
        headLayout = (RelativeLayout) findViewById(R.id.user_info_head_rlt);                //头像
        nameLayout = (RelativeLayout) findViewById(R.id.user_info_name_rlt);                //昵称
        resetPasswordLayout = (RelativeLayout) findViewById(R.id.user_reset_password_rlt);  //重置密码
        headPhoto = (ClipCircleImageView) findViewById(R.id.head_photo);                    //头像
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);                      //标题
        sexTextView = (TextView) findViewById(R.id.user_info_sex_tv_edit);                  //性别
        nameEdit = (EditText) findViewById(R.id.user_info_name_edit);                       //昵称
        toggleButton = (MyToggleButton) findViewById(R.id.my_toggle_btn);                   //性别的点击
        phoneTextView = (TextView) findViewById(R.id.user_info_phone_tv_edit);              //手机号
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);                     //菊花
    }

    @Override
    public void initViews() {

    }

    //处理保存结果的消息
    Handler handler = new UserInfoHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name so the analytics library can pair them; the event
        // is counted on every resume.
        MobclickAgent.onPageStart("个人资料");
        MobclickAgent.onEvent(this, "page_mine_profile");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人资料");
        MobclickAgent.onPause(this);
    }

    @Override
    public void loadData() {

        //用户信息的存储
        User user = CacheUtils.load("userInfo", User.class);
        // With no cached user every field keeps its layout default, and the baselines below are
        // still read from those defaults.
        if (user != null) {
            userId = user.getUserId();
            phoneTextView.setText(user.getUserMobilePhone());
            nameEdit.setText(user.getNickName());
            nameEdit.clearFocus();
            phone = user.getUserMobilePhone();
            int sex = 0;
            // A null or non-numeric gender string makes Integer.valueOf throw, so sex falls back
            // to 0 and is then matched like any other value.
            try {
                sex = Integer.valueOf(user.getGender());
            } catch (Exception ex) {
                sex = 0;
            }
            //设置性别
            if (EnumGender.Female.getVal() == sex) {
                sexTextView.setText(getString(R.string.gender_female));
                toggleButton.setCurrState(false);
                gender = EnumGender.Female.getVal();
            } else if (EnumGender.Male.getVal() == sex) {
                gender = EnumGender.Male.getVal();
                sexTextView.setText(getString(R.string.gender_male));
                toggleButton.setCurrState(true);
            } else {
                // Any value that is neither Female nor Male shows the unknown label and leaves the
                // toggle as it was.
                gender = EnumGender.Unknown.getVal();
                sexTextView.setText(getString(R.string.gender_unknown));
            }

            //设置头像
            DisplayImageOptions options = CommonUtils.buildImageOptions(R.drawable.icon_logout_head);
            ImageLoader.getInstance().displayImage(user.getHeadSculptureURL(), headPhoto, options);
        }
        // Baselines are read back from the views after filling, so they hold exactly what the user
        // sees.
        originalName = nameEdit.getText().toString().trim();
        originalSex = sexTextView.getText().toString().trim();
    }

    @Override
    public void initViewData() {

        headLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        resetPasswordLayout.setOnClickListener(this);

        //设置头部
        headerLayout.setOnLeftImageViewClickListener(new UserInfoBackListener(this));
        headerLayout.setOnRightImageViewClickListener(new NicknameConfirmListener(this));
        toggleButton.setOnClickListener(new GenderToggleListener(this));
    }

    /**
     * Compares trimmed text with the loadData baselines; e.g. loaded "Tom" edited to "Tom " trims
     * equal, so with no new photo the screen just finishes. On a change, the trimmed name read now
     * goes to the positive button's NicknameDialogListener.
     */
    final void confirmLeaveIfChanged() {
        String name = nameEdit.getText().toString().trim();
        String sex = sexTextView.getText().toString().trim();
        if (!originalName.equals(name) || !originalSex.equals(sex) || photoChanged) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提醒");
            builder.setMessage("您有修改的信息未保存，现在保存吗？");
            builder.setNegativeButton("取消", new DialogDismissListener(this));
            builder.setPositiveButton("确定", new NicknameDialogListener(this, name));
            builder.create().show();
        } else {
            finish();
        }
    }

    /**
     * Without a network only a toast is shown and nothing is sent. The phone is read from
     * phoneTextView, and the avatar path is set only when photoChanged, null otherwise. A new
     * Thread is used because UserInfoSaveTask calls the API and waits for its reply; the outcome
     * arrives through handler.
     */
    public void saveUserInfo(String name) {
        if (NetworkUtils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            User user = new User();
            user.setUserId(userId);
            user.setUserMobilePhone(phoneTextView.getText().toString().trim());
            //是否修改图片
            if (photoChanged) {
                user.setHeadSculptureURL(ImageUrls.getTempFile("picture.jpg").getPath());
            } else {
                user.setHeadSculptureURL(null);
            }
            user.setNickName(name);
            user.setGender(gender + "");
            new Thread(new UserInfoSaveTask(this, user)).start();
        } else {
            CommonUtils.showToast(this, "当前无网络连接");
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // One listener serves the row layouts and the photo dialog's buttons, which
        // showPhotoDialog wires here, so the dialog cases run only once photoDialog exists.
        switch (v.getId()) {
            case R.id.user_info_head_rlt:
                showPhotoDialog("从相册选择", "拍照");
                break;
            case R.id.user_info_address_rlt:        //地址管理
                // Address management opens only for a logged-in user; otherwise the default login
                // screen opens.
                if(GuanaiApp.getInstance().isLoggedIn()){
                    CommonUtils.startActivity(this, AddressListActivity.class,null);
                }else{
                    IntentNavigator.startLoginDefault(this);
                }
                break;
            case R.id.user_reset_password_rlt:      //重置密码
                IntentNavigator.startResetPassword(this,phone);
                break;
            case R.id.gallery_btn:                  //从相册里面取
                // The dialog closes before the chooser opens; the two buttons differ only in the
                // argument passed to openImageChooser.
                photoDialog.dismiss();
                ImageUrls.openImageChooser(this, 0);
                break;
            case R.id.camera_btn:                   //拍照
                photoDialog.dismiss();
                ImageUrls.openImageChooser(this, 1);
                break;
            case R.id.cancel_btn:                   //取消
                photoDialog.dismiss();
                break;
        }
    }

    //显示Dialog
    private void showPhotoDialog(String string_gallery, String string_camera) {

        // A new Dialog is built on every call and replaces photoDialog; it fills the width, wraps
        // its height, sits at x 0 and y equal to the display height, and touching outside cancels
        // it.
        View view = getLayoutInflater().inflate(
                R.layout.photo_choose_dialog, null);
        photoDialog = new Dialog(UserInfoActivity.this, R.style.transparentFrameWindowStyle);
        photoDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = photoDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // The edited attributes only take effect once passed back through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();

        // 初始化控件
        Button gallery = (Button) view.findViewById(R.id.gallery_btn);
        Button camera = (Button) view.findViewById(R.id.camera_btn);
        Button cancel = (Button) view.findViewById(R.id.cancel_btn);
        gallery.setText(string_gallery);
        camera.setText(string_camera);
        // 设置按钮监听
        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    //设置头像
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 passes the Uri returned in data to ImageUrls.handleImageUri when the result is OK
        // and the Uri is non-null; 2 passes the temp picture.jpg instead; 3 loads that file as the
        // new avatar; 201 copies a returned name extra into the nickname field; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data.getData() != null) {
                    ImageUrls.handleImageUri(this, data.getData());
                }
                break;
            case 2:
                if (LogUtils.isDebug()) {
                    LogUtils.debug("TAG", "tag:" + resultCode);
                }
                if (resultCode == RESULT_OK) {
                    ImageUrls.handleImageUri(this, ImageUrls.getTempFile("picture.jpg"));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media
                                .getBitmap(context.getContentResolver(), ImageUrls.getTempFile("picture.jpg"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    headPhoto.setImageBitmap(bitmap);
                    if (LogUtils.isDebug()) {
                        LogUtils.debug("TAG", "路径：" + ImageUrls.getTempFile("picture.jpg").getPath());
                    }
                    photoChanged = true;
                }
                break;
            case 201:
                // Only a non-null name extra replaces the field; clearing focus keeps it from
                // staying in edit focus.
                if (data.getStringExtra("name") != null) {
                    nameEdit.setText(data.getStringExtra("name"));
                    nameEdit.clearFocus();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the unsaved changes prompt or closes the screen; the back key stops there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmLeaveIfChanged();
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
