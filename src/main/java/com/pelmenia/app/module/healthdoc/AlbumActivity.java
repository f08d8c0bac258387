package com.pelmenia.app.module.healthdoc;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.module.healthdoc.adapter.AlbumGridAdapter;
import com.pelmenia.app.module.healthdoc.image.HealthDocImage;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;
import com.pelmenia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to 8 of the phone's photos for a health document. Checked photos go straight into
 * HealthDocImageHolder.selectedImages; the grid loads the thumbnails of the rows it shows, and
 * AlbumRefreshReceiver redraws it on ACTION_REFRESH.
 */
public class AlbumActivity extends BaseActivity {

	static final String			ACTION_REFRESH	= "com.pelmenia.app.healthdoc.ALBUM_REFRESH";

	private GridView			gridView;
	private TextView			clearText;
	Button						finishButton;
	List<HealthDocImage>		imageList		= new ArrayList<HealthDocImage>();
	AlbumGridAdapter			adapter;
	private AlbumRefreshReceiver	refreshReceiver;

	@Override
	public void initArguments() {
		setContentView(R.layout.activity_album);
	}

	@Override
	public void initViews() {
		gridView = (GridView) findViewById(R.id.album_gridview);
		clearText = (TextView) findViewById(R.id.album_clear_tv);
		finishButton = (Button) findViewById(R.id.album_finish_bt);
		adapter = new AlbumGridAdapter(this, imageList, new AlbumImageCheckListener(this));
		gridView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		clearText.setOnClickListener(new AlbumClearClickListener(this));
		finishButton.setOnClickListener(new AlbumFinishClickListener(this));
		refreshReceiver = new AlbumRefreshReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
	}

	/**
	 * Lists the phone's photos, newest first. Their thumbnails are loaded as the grid shows them.
	 */
	@Override
	public void loadData() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				HealthDocImage image = new HealthDocImage();
				image.setPath(cursor.getString(0));
				imageList.add(image);
			}
			cursor.close();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void initViewData() {
		refreshFinishButton();
	}

	/**
	 * Shows the selected count over 8; finishing needs at least one photo.
	 */
	final void refreshFinishButton() {
		int size = HealthDocImageHolder.selectedImages.size();
		finishButton.setText("完成(" + size + "/8)");
		finishButton.setEnabled(size > 0);
	}

	/**
	 * A photo can be added while fewer than 8 are selected.
	 */
	final boolean canAddImage(HealthDocImage image) {
		return HealthDocImageHolder.selectedImages.size() < 8;
	}

	/**
	 * Back asks whether to drop the selection: confirm clears it, cancel keeps it; both close.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage("是否清空已选择的图片？")
					.setPositiveButton("确定", new AlbumClearConfirmListener(this))
					.setNegativeButton("取消", new AlbumCancelListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
