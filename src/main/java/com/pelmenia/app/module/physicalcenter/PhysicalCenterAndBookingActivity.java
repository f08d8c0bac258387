/*
 * Hosts two booking pages in a ViewPager, with a radio group above the pager. initListeners looks
 * the views up, loadData builds the icon labels and the pager adapter, and initViewData attaches
 * the listeners, so both later steps need the view lookups to have run first. Radio checks, page
 * changes, header double clicks and the back button each go to a separate listener object that
 * holds this activity.
 */
package com.pelmenia.app.module.physicalcenter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.module.physicalcard.PhysicalCardLoginFragment;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.app.adapter.TitledFragmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 体检中心与预约页
 */
public class PhysicalCenterAndBookingActivity extends BaseActivity {
    private RadioGroup bookingTypeGroup = null;
    private HeaderLayout header;
    RadioButton netBookingButton = null;
    RadioButton cardBookingButton = null;

    ViewPager viewPager;
    public TitledFragmentAdapter pagerAdapter;
    ArrayList<Fragment> fragments;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume report here is paired with a pause report in onPause, so the analytics agent
        // can time the visit.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initArguments() {
        // findViewById calls in initListeners find these views only once this layout is set.
        setContentView(R.layout.activity_physicalcenter_and_booking);
    }

    @Override
    public void initViews() {
        //无
    }

    @Override
    public void initListeners() {
        // This method only finds views; no listener is attached until initViewData.
        header = (HeaderLayout) findViewById(R.id.header_title);
        bookingTypeGroup = (RadioGroup) findViewById(R.id.rg_booking_type);
        netBookingButton = (RadioButton) findViewById(R.id.rb_booking_net);
        cardBookingButton = (RadioButton) findViewById(R.id.rb_booking_card);
        viewPager = (ViewPager) findViewById(R.id.viewpager_health);
    }

    @Override
    public void loadData() {
        //设置按钮图标
        Drawable drawableNet = getResources().getDrawable(R.drawable.icon_booking_online);
        Drawable drawableCard = getResources().getDrawable(R.drawable.icon_booking_card);
        // An ImageSpan draws its drawable at the drawable's bounds, which are empty by default, so
        // each icon is sized to its intrinsic width and height here.
        drawableNet.setBounds(0, 0, drawableNet.getIntrinsicWidth(), drawableNet.getIntrinsicHeight());
        drawableCard.setBounds(0, 0, drawableCard.getIntrinsicWidth(), drawableCard.getIntrinsicHeight());

        //创建一个 SpannableString对象
        SpannableString sb = new SpannableString("## 无卡预约");
        SpannableString sb2 = new SpannableString("## 持卡预约");
        //用ImageSpan对象替换开头的##
        ImageSpan netIcon = new ImageSpan(drawableNet, ImageSpan.ALIGN_BOTTOM);
        ImageSpan cardIcon = new ImageSpan(drawableCard, ImageSpan.ALIGN_BOTTOM);
        // The span covers characters 0 to 2, the "##" placeholder, so the icon is drawn in place
        // of those two characters and the label text follows after the space.
        sb.setSpan(netIcon, 0, "##".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb2.setSpan(cardIcon, 0, "##".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        netBookingButton.setText(sb);
        cardBookingButton.setText(sb2);

        //设置碎片
        fragments=new ArrayList<>();
        // The list order fixes the page indexes: page 0 is PhysicalCenterFragment and page 1 is
        // PhysicalCardLoginFragment. Any code that maps radio buttons to pages depends on this
        // order.
        fragments.add(PhysicalCenterFragment.newInstance());
        fragments.add(PhysicalCardLoginFragment.newInstance());
        pagerAdapter=new TitledFragmentAdapter(getSupportFragmentManager(),fragments,null);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initViewData() {
        // Each listener is built with this activity, and its package-visible viewPager,
        // pagerAdapter and radio button fields are within their reach.
        header.setOnLeftImageViewClickListener(new BookingBackListener(this));
        header.setOnDoublieClickListenr(new FragmentScrollToTopListener(this));
        bookingTypeGroup.setOnCheckedChangeListener(new BookingTypeCheckListener(this));
        viewPager.addOnPageChangeListener(new PageChangeSyncListener(this));
    }
}
