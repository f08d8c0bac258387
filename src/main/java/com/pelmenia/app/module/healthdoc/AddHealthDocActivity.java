/*
 * Screen for creating a health record. The user enters a hospital name and an examination type,
 * picks a date in a calendar dialog, and attaches photos from the album screen or the camera,
 * which are shown in a grid. Camera captures are scaled, stored and added to the static list
 * HealthDocImageHolder.images. The grid adapter is refreshed in loadData and again in every
 * onResume, so the grid is rebuilt after returning from either source. Closing and submitting are
 * handled by listener classes that receive this activity, and the static image list and count are
 * reset in onDestroy.
 */
package com.pelmenia.app.module.healthdoc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.module.healthdoc.image.HealthDocImage;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageStore;
import com.pelmenia.app.util.BitmapHelper;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AddHealthDocActivity extends BaseActivity implements View.OnClickListener {

    private HeaderLayout headerLayout;
    TextView dateText;
    EditText hospitalNameEdit;
    EditText healthTypeEdit;
    ImageGridAdapter imageAdapter;
    /**
     * Static so that other classes can reach it without a reference to this activity; it is
     * decoded again each time initArguments runs.
     */
    public static Bitmap placeholderBitmap;
    private Dialog photoDialog;
    private Button galleryButton;
    private Button cancelButton;
    private Button cameraButton;
    ProgressBar progressBar;
    private GridView imageGrid;
    Handler handler = new AddHealthDocHandler(this);

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_add_health_doc);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addiamge);

    }

    @Override
    public void initViews() {
        ActivityManager.getInstance().addActivity(this);
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        imageGrid = (GridView) findViewById(R.id.add_img_gridview);
        hospitalNameEdit = (EditText) findViewById(R.id.hosptail_name_edit);
        healthTypeEdit = (EditText) findViewById(R.id.health_type_edit);
        dateText = (TextView) findViewById(R.id.health_date_tv);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

    }

    @Override
    public void initListeners() {
        dateText.setOnClickListener(this);
        headerLayout.setOnLeftImageViewClickListener(new AddHealthDocCloseListener(this));

        headerLayout.setOnRightImageViewClickListener(new AddHealthDocSubmitListener(this));

        imageGrid.setOnItemClickListener(new ImageGridItemClickListener(this));
    }

    @Override
    public void loadData() {
        // A transparent selector stops the default highlight from being drawn over tapped grid
        // cells.
        imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageAdapter = new ImageGridAdapter(this,this);
        imageAdapter.refresh();

        imageGrid.setAdapter(imageAdapter);

    }

    @Override
    public void initViewData() {
    }

    @Override
    public void onResume() {
        // onActivityResult runs before onResume, so a photo captured there is already in the list
        // when this refresh rebuilds the grid.
        imageAdapter.refresh();

        super.onResume();
    }

    /**
     * Builds a new dialog on each call and points its gallery, camera and cancel buttons at
     * onClick. photoDialog keeps the latest dialog so that those three cases can dismiss it.
     */
    final void showPhotoChooseDialog() {
        View dialog = getLayoutInflater().inflate(R.layout.photo_choose_dialog,
                null);
        photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        photoDialog.setContentView(dialog, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = photoDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Anchor the dialog to the bottom of the screen at full width
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window as low as it can go, so it sits flush
        // with the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.onWindowAttributesChanged(wl);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();

        galleryButton = (Button) dialog.findViewById(R.id.gallery_btn);
        cameraButton = (Button) dialog.findViewById(R.id.camera_btn);
        cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Opens a calendar dialog with no title bar; DatePickListener is given both this activity and
     * the dialog for when a date is chosen.
     */
    private void showDatePickerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_basic);
        MaterialCalendarView materialCalendarView = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);
        materialCalendarView.setOnDateChangedListener(new DatePickListener(this,dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.health_date_tv:
                showDatePickerDialog();
                break;
            case R.id.gallery_btn:
                photoDialog.dismiss();
                CommonUtils.startActivity(this, AlbumActivity.class, null);
                break;
            case R.id.camera_btn: {
                photoDialog.dismiss();
                // The current timestamp names the capture. It is kept in a field because
                // onActivityResult needs the same name to find the temp file "<name>hcDoc.jpg".
                pendingPhotoName = String.valueOf(System.currentTimeMillis());
                // The "output" extra carries the temp-file location, and request code 1 matches
                // the case handled in onActivityResult.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", ImageUrls.getTempFile(pendingPhotoName + "hcDoc.jpg"));
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.cancel_btn:
                photoDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Null until the camera is launched. It is saved and restored with the instance state because
     * the system may recreate this activity while the camera app is in front, and the name would
     * otherwise be lost before onActivityResult.
     */
    private String pendingPhotoName = null;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingPhotoName", pendingPhotoName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pendingPhotoName = savedInstanceState.getString("pendingPhotoName");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // At most 9 images; the camera writes the full-size capture, which is scaled and stored
                if(HealthDocImageHolder.images.size() < 9 && resultCode == RESULT_OK) {
                    // Decoded with a 600 by 600 sampling target and saved under the timestamp
                    // name, then the temp capture is deleted; the image entry gets the stored
                    // path, not the temp path. A cancelled capture, or one made when 9 images are
                    // already held, adds nothing.
                    Bitmap bitmap = BitmapHelper.decodeSampled(ImageUrls.getTempFile(pendingPhotoName + "hcDoc.jpg").getPath(), 600, 600);
                    HealthDocImageStore.save(bitmap, pendingPhotoName);
                    HealthDocImageStore.deleteFile(ImageUrls.getTempFile(pendingPhotoName + "hcDoc.jpg").getPath());
                    HealthDocImage image = new HealthDocImage();
                    image.setBitmap(bitmap);
                    image.setPath(HealthDocImageStore.getImagePath(pendingPhotoName));
                    HealthDocImageHolder.images.add(image);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image list and count are static and outlive this activity, so they are reset here
        // and the next record starts empty.
        HealthDocImageHolder.images.clear();
        HealthDocImageHolder.count = 0;
    }
}
