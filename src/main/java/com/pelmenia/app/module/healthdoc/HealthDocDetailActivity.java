/*
 * Shows one saved health record, passed in the launching intent under the "healthDoc" extra:
 * hospital name, examination type, date, report format and the number of attached images. The
 * comma-separated imageUrls string is split into imageUrlList. That list is package-visible, and
 * the horizontal list's adapter and click listener are both handed this activity.
 */
package com.pelmenia.app.module.healthdoc;

import android.text.TextUtils;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.healthdoc.HealthDoc;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.HorizontalListView;

import java.util.ArrayList;

public class HealthDocDetailActivity extends BaseActivity {

    private HeaderLayout headerLayout;
    private TextView hospitalNameText;
    private TextView checkDateText;
    private TextView imageCountText;
    private TextView reportFormatText;
    private HorizontalListView imageList;
    private TextView healthTypeText;
    ArrayList<String> imageUrlList;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_health_doc_detail);

    }

    @Override
    public void initViews() {
        ActivityManager.getInstance().addActivity(this);
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        hospitalNameText = (TextView) findViewById(R.id.hosptail_name);
        healthTypeText = (TextView) findViewById(R.id.health_type);
        checkDateText = (TextView) findViewById(R.id.health_check_date);
        reportFormatText = (TextView) findViewById(R.id.report_format);
        imageList = (HorizontalListView) findViewById(R.id.report_img_list);
        imageCountText = (TextView) findViewById(R.id.image_count);

    }

    @Override
    public void initListeners() {
        headerLayout.setOnLeftImageViewClickListener(new HealthDocDetailCloseListener(this));
        imageList.setOnItemClickListener(new HealthDocDetailItemClickListener(this));
    }

    @Override
    public void loadData() {
        HealthDoc healthDoc = (HealthDoc) getIntent().getSerializableExtra("healthDoc");
        if(LogUtils.isDebug()) {
            LogUtils.debug("healthDoc",healthDoc.toString());
        }
        imageUrlList = new ArrayList<>();
        if(healthDoc != null ) {
            imageUrlList.clear();
            hospitalNameText.setText(healthDoc.getOrganizationName());
            healthTypeText.setText(healthDoc.getProductName());
            // Show only the date part of the examination timestamp
            String[] strs = healthDoc.getExaminationDate().split(" ");
            // strs[0] is the text before the first space: "A B" shows as "A", and a value with no
            // space is shown whole.
            checkDateText.setText(strs[0]);
            // Only format "1" sets a label; any other value leaves the text the layout starts
            // with.
            if("1".equals(healthDoc.getReportFormat())) {
                reportFormatText.setText("图片");
            }

            String imageUrls = healthDoc.getImageUrls();
            // A null or empty imageUrls leaves the count text unset and the image list without an
            // adapter. For example, "a.jpg,b.jpg" gives two entries and a count of 2.
            if(!TextUtils.isEmpty(imageUrls)) {
                String[] urls = imageUrls.split(",");
                if(urls.length > 0) {
                    for (int i = 0; i < urls.length; i++) {
                        imageUrlList.add(urls[i]);
                    }
                    int size = imageUrlList.size();
                    // Concatenating with "" passes a String; an int on its own would go to the
                    // setText overload that takes a resource id.
                    imageCountText.setText(""+size);
                    HealthDocImageAdapter adapter = new HealthDocImageAdapter(this);
                    imageList.setAdapter(adapter);
                }
            }

        }
    }

    @Override
    public void initViewData() {
    }
}
