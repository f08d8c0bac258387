/*
 * Lets the holder of an electronic card pick a checkup slot, either by checkup organization or by
 * date, and then go on to submit the booking details. The card, the booking person and the report
 * recipient come from an ElecCardLogin intent extra. Two fragments built from the card fill a
 * tabbed ViewPager. Selections arrive as DateSelectEvent and DateCheckupEvent through an EventBus
 * that the activity joins in onCreate and leaves in onDestroy, and each event type is kept in its
 * own store and date pair. The booking button stays disabled until a selection arrives, and when
 * tapped it forwards the pair for the current tab.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.checkup.EventBus;
import com.pelmenia.app.checkup.DateCheckupEvent;
import com.pelmenia.app.checkup.DateSelectEvent;
import com.pelmenia.app.model.card.BookingPerson;
import com.pelmenia.app.model.card.ElecCardLogin;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.card.ReportAddressee;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PhysicalCardBookingActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = PhysicalCardBookingActivity.class.getSimpleName();

	private HeaderLayout headerLayout;

	private TabLayout tabLayout = null;// tab布局

	ViewPager viewPager = null;

	private TextView bookingButton = null;

	private ImageView logoView = null;

	private TextView priceView = null;

	private TextView oldPriceView = null;
	
	private TextView nameView = null;
	
	private TextView describeView = null;

	protected DisplayImageOptions displayOptions;
	
	/**
	 * Titles in page order: index 0 is by organization and index 1 is by date, matching the
	 * fragment order built in initData.
	 */
	String[] tabTitles = { "按机构预约", "按日期预约" };

	/**
	 * A value of 0 submits the by-organization selection, and any other value submits the by-date
	 * one; this class only reads it.
	 */
	int currentTab = 0;

	private FragmentPagerAdapter pagerAdapter;

	// 电子卡登录信息
	private ElecCardLogin elecCardLogin;
	// 预定人信息
	private BookingPerson bookingPerson;
	// 电子卡信息
	private ElectronicCard electronicCard;
	// 报告寄送人信息
	private ReportAddressee reportAddressee;

	ArrayList<Fragment> fragments;

	/**
	 * Each tab has its own fields, so switching tabs does not lose the other tab's choice.
	 */
	HealthCheckupStore storeByOrg, storeByDate;

	String checkupDateByOrg, checkupDateByDate;

	public PhysicalCardBookingActivity() {
		pagerAdapter = new BookingPagerAdapter(this, getSupportFragmentManager());
	}

	public void initContentView() {
		setContentView(R.layout.activity_physical_card_booking);
		displayOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("持卡预约列表");
		MobclickAgent.onEvent(this, "page_cardappt_list");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("持卡预约列表");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initArguments() {
		Intent intent = this.getIntent();
		// Without the extra, the card, booking person and recipient stay null; initData then skips
		// the product header but still builds both fragments with a null card.
		if (intent != null) {
			elecCardLogin = (ElecCardLogin) intent.getSerializableExtra("ElecCardLogin");
			if (LogUtils.isDebug()) {
				LogUtils.debug(TAG, "elecCardLogin=" + elecCardLogin);
			}
			if (elecCardLogin != null) {
				bookingPerson = elecCardLogin.getBookingPerson();
				electronicCard = elecCardLogin.getElectronicCard();
				reportAddressee = elecCardLogin.getReportAddressee();
			}
		}
		// The layout is set only after the extras are read, and initContentView also prepares the
		// image options used for the product logo.
		initContentView();
	}

	@Override
	public void initViews() {
		headerLayout = (HeaderLayout) this.findViewById(R.id.header_title);
		logoView = (ImageView) this.findViewById(R.id.iv_physical_card_logo);
		priceView = (TextView) this.findViewById(R.id.tv_physical_card_price);
		oldPriceView = (TextView) this.findViewById(R.id.tv_physical_card_price_old);
		nameView = (TextView) this.findViewById(R.id.tv_physical_card_name);
		describeView = (TextView) this.findViewById(R.id.tv_physical_card_describe);
		tabLayout = (TabLayout) this.findViewById(R.id.tl);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		bookingButton = (TextView) this.findViewById(R.id.tv_booking);
		// Greyed and disabled until an event reports a selection.
		bookingButton.setEnabled(false);
		bookingButton.setBackgroundResource(R.color.app_color_gray_unclick);
		// The pages must exist before initListeners hands the adapter to the pager.
		initData();
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initViewData() {
	}

	public void initData() {
		if (electronicCard != null && electronicCard.getProduct() != null) {
			Product product = electronicCard.getProduct();
			nameView.setText(product.getName());
			priceView.setText("￥" + CommonUtils.formatNumber(product.getSalesPrice()));
			// The recommended price is shown struck through only when it is not equal, by equals,
			// to BigDecimal.ZERO.
			if (!BigDecimal.ZERO.equals(product.getSRP())) {
				String oldPrice = "￥" + CommonUtils.formatNumber(product.getSRP());
				SpannableString spannableString = new SpannableString(oldPrice);
				spannableString.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				oldPriceView.setText(spannableString);
			}
			describeView.setText(product.getDescription());
			if (product.getId() != null) {
				// The logo loads only when the product has an id, using the big-size image URL.
				ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(product.getId(), ImageSize.Big), logoView, displayOptions);
			}
		}
		fragments = new ArrayList<Fragment>();

		// 按机构预约
		fragments.add(PhysicalCenterByAreaFragment.newInstance(electronicCard));
		// 按日期预约
		fragments.add(PhysicalCardByDateFragment.newInstance(electronicCard));
	}

	@Override
	public void initListeners() {
		headerLayout.setOnLeftImageViewClickListener(new BookingFinishListener(this));
		tabLayout.setOnTabSelectedListener(new BookingTabListener(this));
		viewPager.setOnPageChangeListener(new BookingPageChangeListener(this));
		bookingButton.setOnClickListener(this);

		// setupWithViewPager builds the tabs from the adapter, so the icons must be set after it;
		// tab 0 gets the house icon and every later tab gets the calendar icon.
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			if (i == 0) {
				tabLayout.getTabAt(i).setIcon(R.drawable.ic_house_selector);
			} else {
				tabLayout.getTabAt(i).setIcon(R.drawable.ic_calendar_selector);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_booking:// 确认预约
			// Because each tab keeps its own selection, the pair forwarded depends on which tab is
			// current at the moment of the tap.
			if (currentTab == 0) {
				IntentNavigator.startPhysicalCardSubmitInfo(this, checkupDateByOrg, storeByOrg, electronicCard, bookingPerson,
						reportAddressee);
			} else {
				IntentNavigator.startPhysicalCardSubmitInfo(this, checkupDateByDate, storeByDate, electronicCard, bookingPerson,
						reportAddressee);
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here pairs with unregister in onDestroy, so the bus stops delivering events
		// to this activity once it is destroyed.
		EventBus.getInstance().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}

	public void onEvent(DateSelectEvent event) {
		if (event != null) {
			storeByOrg = event.getStore();
			checkupDateByOrg = event.getName();
			// Any non-null DateSelectEvent enables booking, even when its store or date is null,
			// unlike the by-date handler below.
			setBookingEnabled(true);
			if (LogUtils.isDebug()) {
				LogUtils.debug(TAG, "体检日期：" + event.getName() + (event.getStore() == null ? null : "\n体检机构：" + event.getStore().getName()));
			}
		}
	}

	public void onEvent(DateCheckupEvent event) {
		if (event != null) {
			storeByDate = event.getStore();
			checkupDateByDate = event.getName();
			// Booking is enabled only when both the date and the store are present; an event that
			// carries a date but no store disables the button again.
			if (checkupDateByDate == null || storeByDate == null) {
				setBookingEnabled(false);
			} else {
				setBookingEnabled(true);
			}
			if (LogUtils.isDebug()) {
				LogUtils.debug(TAG, "体检日期：" + event.getName() + (event.getStore() == null ? null : "\n体检机构：" + event.getStore().getName()));
			}
		}
	}

	/**
	 * The background and the enabled state change together, so the button looks clickable exactly
	 * when it accepts clicks.
	 */
	final void setBookingEnabled(boolean enable) {
		if (enable) {
			bookingButton.setBackgroundResource(R.drawable.app_normal_green_selector);
		} else {
			bookingButton.setBackgroundResource(R.color.app_color_gray_unclick);
		}
		bookingButton.setEnabled(enable);
	}

}
