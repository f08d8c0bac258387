/*
 * Full-screen pager over the image paths passed as the "imageList" extra, opening at the
 * "position" extra, which defaults to 0. All setup happens in initArguments, and the other
 * lifecycle hooks are empty. PageChangeListener receives this activity, and currentPositionText is
 * package-visible.
 */
package com.pelmenia.app.module.healthdoc;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;

import java.util.ArrayList;

public class ViewPagerActivity extends BaseActivity {

    private ViewPager viewPager;
    private DisplayImageOptions displayOptions;
    private TextView allPositionText;
    TextView currentPositionText;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_viewpager);
        int position = getIntent().getIntExtra("position", 0);
        ArrayList<String> imagePaths =
                getIntent().getStringArrayListExtra("imageList");
        // Empty or failed URIs both show the same fallback drawable. Images are cached in memory
        // and on disk, left unscaled, decoded as RGB_565 at two bytes per pixel, and faded in over
        // 300 ms.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.test_photo)
                .showImageOnFail(R.drawable.test_photo).cacheInMemory().cacheOnDisc()
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
        viewPager = (ViewPager) findViewById(R.id.pager);
        currentPositionText = (TextView) findViewById(R.id.current_position_tv);
        allPositionText = (TextView) findViewById(R.id.all_position_tv);
        allPositionText.setText(""+imagePaths.size());
        // Numbers shown to the user are 1-based, so position 0 of 5 images reads as 1 of 5.
        currentPositionText.setText(""+(position+1));
        viewPager.setAdapter(new ZoomImagePagerAdapter(ViewPagerActivity.this,
                imagePaths, displayOptions));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViewData() {

    }
}
