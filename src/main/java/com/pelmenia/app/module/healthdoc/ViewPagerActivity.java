package com.pelmenia.app.module.healthdoc;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.d.a.b.f_2;
import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over the image paths in the "imageList" extra. All setup happens in
 * initArguments; the other hooks do nothing.
 */
public class ViewPagerActivity extends BaseActivity {

    private ViewPager viewPager;
    private com.d.a.b.d_2 displayOptions;
    private TextView allPositionText;
    TextView currentPositionText;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_viewpager);
        // Zero-based start page, 0 when absent.
        int position = getIntent().getIntExtra("position", 0);
        ArrayList<String> imagePaths =
                getIntent().getStringArrayListExtra("imageList");
        displayOptions = new f_2().b(R.drawable.test_photo)
                .c(R.drawable.test_photo).a().b()
                .a(com.d.a.b.a.e_2.NONE)
                .a(Bitmap.Config.RGB_565).a(new com.d.a.b.c.b_2(300)).c();
        viewPager = (ViewPager) findViewById(R.id.pager);
        currentPositionText = (TextView) findViewById(R.id.current_position_tv);
        allPositionText = (TextView) findViewById(R.id.all_position_tv);
        allPositionText.setText(""+imagePaths.size());
        // Shown one-based: position 2 displays "3".
        currentPositionText.setText(""+(position+1));
        viewPager.setAdapter(new ZoomImagePagerAdapter(ViewPagerActivity.this,
                imagePaths, displayOptions));
        // The start page is selected after the adapter is set so that the page exists.
        viewPager.setCurrentItem(position);
        // The listener is attached after setCurrentItem, so the first label comes from the line
        // above and not from a page-change event.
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
