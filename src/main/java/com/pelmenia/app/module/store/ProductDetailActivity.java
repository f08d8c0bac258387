/*
 * An Android screen that shows one bookable service product and walks the user through booking it.
 * It reads the product id, store name and origin from either a deep-link URI or intent extras,
 * then requests the product with GuanaiApi.getProductDetail through StoreProductCallback. The
 * result is bound into two inflated list header views, and optionally a WebView header. Prices are
 * shown differently for guests, logged-in users and user level "2". Booking is a two-panel flow: a
 * calendar panel sets selectedDate, a time-picker panel built from the store's business hours sets
 * selectedTime, and confirming hands both to IntentNavigator.startBookingNow. Package-visible
 * fields such as product, selectedDate and selectedTime, and methods such as showPanel, hidePanel
 * and bindProductData, can be reached by the same-package callback classes constructed here with
 * this activity.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.AppConfig;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.ImportantNoteAdapter;
import com.pelmenia.app.adapter.NoteAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.CheckItem;
import com.pelmenia.app.model.store.ImpotentNote;
import com.pelmenia.app.model.store.Note;
import com.pelmenia.app.model.store.StoreProduct;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.decorator.BookedDatesDecorator;
import com.pelmenia.base.decorator.SelectedDayDecorator;
import com.pelmenia.base.view.LoopView;
import com.pelmenia.base.view.MyListView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务项目详情界面
 */

public class ProductDetailActivity extends BaseActivity implements OnClickListener{
	final static String TAG = ProductDetailActivity.class.getSimpleName();

	/**
	 * The list's own adapter is EmptyAdapter, so everything on the page lives in header views
	 * added to this list.
	 */
	ListView listView = null;
	private HeaderLayout header;
	private HeaderLayout timeHeader;
	
	
	private View productInfoView = null;//服务项目基本信息
	private View productDetailView = null;//服务项目详情
	
	private ImageView productLogo = null;
	private TextView productNameText = null;
	private TextView headerNameText = null;
	private RelativeLayout bookingInnerLayout = null;
	private TextView bookingView;

	private TextView productPriceText = null;
	private TextView productOldPriceText = null;
	private TextView callView;

	private MyListView projectList = null;

	private TextView totalPriceText = null;
	private TextView currentPriceText = null;

	private MyListView checkNoteList = null;
	private MyListView impotentNoteList = null;

	/**
	 * These three lists are the same objects the adapters were built over in initListeners;
	 * bindProductData clears and refills them in place so notifyDataSetChanged shows the new rows,
	 * which is why they must not be reassigned.
	 */
	private List<Note> noteList = new ArrayList<Note>();
	private List<ImpotentNote> impotentNotes = new ArrayList<ImpotentNote>();
	private List<CheckItem> checkItems = new ArrayList<CheckItem>();
	private CheckItemAdapter projectAdapter = null;
	private NoteAdapter noteAdapter = null;
	private ImportantNoteAdapter impotentAdapter = null;

	

	private RelativeLayout institutionLayout;
	private TextView companyNameText;
	private TextView storeNumberText;
	private TextView storeNameText;
	private TextView businessHoursText;
	private TextView storeAddressText;
	private TextView distanceText;
	private LinearLayout noteLayout;
	private LinearLayout impotentLayout;
	
	LinearLayout mainLayout;
	LinearLayout secondaryLayout;
	private LinearLayout bgLayout;
	private LinearLayout bgLayout2;
	RelativeLayout calendarLayout;
	private MaterialCalendarView calendarView;
	private RelativeLayout storeAddressLayout;
	private TextView descriptionText;
	
	private TextView moneyIcon;//服务项目价格图标
	
	private TextView sureView;
	private TextView timeSureView;
	
	private TextView isLookView;//查看机构详情
	
	/**
	 * Stays null until product data is bound; onResume, the address click, the booking
	 * confirmation and the store-detail link all check for null before using it.
	 */
	StoreProduct product = null;
	
	private String storeName= null;
	private String productId = null;
	/**
	 * Read only from intent extras, even for deep links; a non-empty value both reveals isLookView
	 * and enables its click.
	 */
	String isLook ="";
	/**
	 * Bookable days, built once by initCalendar; entries are only ever appended, so a second build
	 * would duplicate days.
	 */
	private List<CalendarDay> calendarDays = new ArrayList<CalendarDay>();
	/**
	 * selectedDate decides whether the calendar "sure" button moves on to the time panel;
	 * selectedTime is seeded by buildTimeSlots from the picker's selection.
	 */
	String selectedDate = null;
	String selectedTime = null;
	
	protected DisplayImageOptions displayOptions = null;
	
	private LoopView timeLoopView;
	RelativeLayout timeLayout;
	ArrayList<String> timeSlots;
	private String origin;
	
	/**
	 * Guards initCalendar so the day list, decorators and date range are set up only on the first
	 * booking tap of this activity instance.
	 */
	private boolean calendarInited = false;
	
	@Override
	public void initArguments() {
		setContentView(R.layout.activity_product_detail);
		// Placeholder image used when bindProductData loads the product logo.
		displayOptions = CommonUtils.buildImageOptions(R.drawable.empty_loading);
	}

	@Override
	public void initViews() {
		// Two entry routes: a VIEW intent carries query parameters productId, companyname and
		// origin, while any other intent carries extras origin, productId and nameStore.
		Intent intent = getIntent();
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				productId = uri.getQueryParameter("productId");
				storeName = uri.getQueryParameter("companyname");
				origin = uri.getQueryParameter("origin");
			}
		} else {
			origin = intent.getStringExtra("origin");
			productId = intent.getStringExtra("productId");
			storeName = intent.getStringExtra("nameStore");
		}
		
		// The app-wide tag is only overwritten when an origin was supplied, so an empty origin
		// keeps the earlier tag.
		if(CommonUtils.isNotEmpty(origin)){
			GuanaiApp.getInstance().setAppTag(origin);
		}
		isLook = intent.getStringExtra("isLook");
		if(LogUtils.isDebug()){
			LogUtils.debug(TAG, "storeName=" + storeName);
			LogUtils.debug(TAG, "Product=" + productId);
		}		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("服务项目详情");
		MobclickAgent.onEvent(this, "page_allck_detail");
		MobclickAgent.onResume(this);
		// Re-rendering prices on every resume lets a login done on another screen switch the guest
		// prices to member prices when the user comes back.
		if(product !=null){
			showPrices();
		}
	}
	/**
	 * Three cases: level "2" users with a card price see that price, other logged-in users see the
	 * discounted price, and guests see the retail price in gray with a login hint. A price that
	 * formats to "0" shows as 免费 and hides the currency icon; for example, a discounted price of
	 * 128 gives "128" and "¥128", while 0 gives 免费 in both fields.
	 */
	private void showPrices() {
		if (GuanaiApp.getInstance().isLoggedIn()) {
			moneyIcon.setTextColor(getResources().getColor(R.color.text_color_red));
			productPriceText.setTextColor(getResources().getColor(R.color.text_color_red));
			productOldPriceText.setText("¥"+CommonUtils.formatNumber(product
					.getRetailedPrice()));
			CommonUtils.strikeThrough(productOldPriceText);
			// User level "2" with a non-empty card price selects the card-price branch; any other
			// level, or a missing card price, falls through to the discounted price.
			if (CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2()
					.getUserLevel())
					&& "2".equals(GuanaiApp.getInstance().getUser2()
							.getUserLevel())
					&& CommonUtils.isNotEmpty(product.getCardPrice())) {// VIP价格
				productPriceText
						.setText(CommonUtils.formatNumber(
								(Object) product.getCardPrice()).equals("0") ? "免费" : CommonUtils.formatNumber(
								(Object) product.getCardPrice()));
				currentPriceText
				.setText(CommonUtils.formatNumber(
						(Object) product.getCardPrice()).equals("0") ? "免费" : "¥"+CommonUtils.formatNumber((Object) product.getCardPrice()));
				if(CommonUtils.formatNumber(
						(Object) product.getCardPrice()).equals("0")){
					ViewUtils.hide(moneyIcon);
				}
			} else {
				productPriceText.setText(CommonUtils.formatNumber(
						product.getDiscountedPrice()).equals("0") ? "免费" : CommonUtils.formatNumber(
						product.getDiscountedPrice()));
				currentPriceText
				.setText(CommonUtils.formatNumber(product.getDiscountedPrice()).equals("0") ? "免费" : "¥"+CommonUtils.formatNumber(product.getDiscountedPrice()));
				if(CommonUtils.formatNumber(product.getDiscountedPrice()).equals("0")){
					ViewUtils.hide(moneyIcon);
				}
			}

		} else {
			productPriceText.setTextColor(getResources().getColor(R.color.text_color_gray_1));
			moneyIcon.setTextColor(getResources().getColor(R.color.text_color_gray_1));
			// For guests the old-price field is reused as a hint sentence quoting the discounted
			// price, and the main price field shows the retail price instead.
			productOldPriceText.setText("登录后,"+CommonUtils.formatNumber(
					product.getDiscountedPrice())+"元即可预约");
			productPriceText.setText(CommonUtils.formatNumber(product
					.getRetailedPrice()));
			currentPriceText
			.setText(CommonUtils.formatNumber(product.getDiscountedPrice()).equals("0") ? "免费" : "¥"+CommonUtils.formatNumber(product.getDiscountedPrice()));
		}
		// The total line always shows the retail price, whatever branch was taken above.
		totalPriceText.setText("¥"+CommonUtils
				.formatNumber(product.getRetailedPrice()));// 原价
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("服务项目详情");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initListeners() {
	
		// Despite the method name, this is where every view on the screen is looked up and the
		// adapters are attached; listener wiring happens in initViewData.
		bookingView = (TextView)findView(R.id.tv_booking);
		callView 		= (TextView)findView(R.id.tv_call);
		
		sureView = (TextView)findView(R.id.sure);
		timeSureView = (TextView)findView(R.id.time_sure);
		bgLayout = (LinearLayout)findView(R.id.linearLayout_bgd);
		bgLayout2 = (LinearLayout)findView(R.id.linearLayout_bgd2);
		
		calendarLayout = (RelativeLayout)findView(R.id.calendar_isShow);
		timeLayout			 = (RelativeLayout)findView(R.id.time_isShow);
		timeLoopView   =(LoopView)findView(R.id.time_view);
		
		calendarView = (MaterialCalendarView)findView(R.id.calendarview);
		header =(HeaderLayout)findViewById(R.id.header_title);
		timeHeader =(HeaderLayout)findViewById(R.id.time_header);
		listView = (ListView)findViewById(R.id.listview);
		// Both header layouts are inflated without a parent and added as non-selectable headers
		// before setAdapter is called below.
		productInfoView = getLayoutInflater().inflate(R.layout.public_header_product_info, null);
		productDetailView = getLayoutInflater().inflate(R.layout.public_header_product_detail, null);
		
		headerNameText = (TextView) productInfoView.findViewById(R.id.product_name_tv);
		descriptionText = (TextView) productInfoView.findViewById(R.id.product_description);
		isLookView = (TextView) productDetailView.findViewById(R.id.is_look);
		
		listView.addHeaderView(productInfoView, null, false);
		listView.addHeaderView(productDetailView, null, false);
		moneyIcon =(TextView) productDetailView.findViewById(R.id.money_icon);
		noteLayout = (LinearLayout)productDetailView.findViewById(R.id.linearLayout_note);
	
		productLogo = (ImageView) productInfoView.findViewById(R.id.product_logo);
		productLogo.setLayoutParams(CommonUtils.fullWidthParams(this, 0.7));
		
		productNameText = (TextView) productDetailView.findViewById(R.id.tv_product_name);
		bookingInnerLayout	= (RelativeLayout) productDetailView.findViewById(R.id.booking_inner_layout);
		productPriceText		= (TextView) bookingInnerLayout.findViewById(R.id.product_price);//现价
		productOldPriceText		= (TextView) bookingInnerLayout.findViewById(R.id.product_price_old);//原价
		institutionLayout = (RelativeLayout)productDetailView.findViewById(R.id.institution_rela);
		projectList       = (MyListView) productDetailView.findViewById(R.id.project_listview);

		totalPriceText		= (TextView) productDetailView.findViewById(R.id.tv_total_price);
		currentPriceText		= (TextView) productDetailView.findViewById(R.id.tv_current_price);

		checkNoteList    = (MyListView) productDetailView.findViewById(R.id.check_note_listview);
		impotentNoteList = (MyListView) productDetailView.findViewById(R.id.impotent_note_listview);
		impotentLayout = (LinearLayout)productDetailView.findViewById(R.id.linearLayout_impotent);

		companyNameText = (TextView)productDetailView.findViewById(R.id.logo_near_name);
		storeNumberText= (TextView)productDetailView.findViewById(R.id.store_number);
		storeNameText		= (TextView)productDetailView.findViewById(R.id.store_name_tv);
		businessHoursText =(TextView)productDetailView.findViewById(R.id.tv_store_business_hours);
		storeAddressText				= (TextView)productDetailView.findViewById(R.id.tv_store_business_address);
		distanceText			= (TextView)productDetailView.findViewById(R.id.text_distance);
		mainLayout				  = (LinearLayout)findView(R.id.linearLayout);
		secondaryLayout	 = (LinearLayout)findView(R.id.linearLayout2);

		storeAddressLayout			= (RelativeLayout)productDetailView.findViewById(R.id.rlayout_store_address);
		// Each adapter wraps a field list that bindProductData later refills.
		projectAdapter = new CheckItemAdapter(context,checkItems);
		noteAdapter= new NoteAdapter(context,noteList);
		impotentAdapter = new ImportantNoteAdapter(context, impotentNotes);
		projectList.setAdapter(projectAdapter);
		checkNoteList.setAdapter(noteAdapter);
		impotentNoteList.setAdapter(impotentAdapter);
		listView.setAdapter(new EmptyAdapter());
	}

	@Override
	public void loadData() {
		//获取周末配置信息
		GuanaiApi.getWeekendConf(new WeekendConfCallback(this));
		// While product is still null this call has no effect; loadProduct then fetches the
		// detail, or shows a toast when the network is unavailable.
		bindProductData();
		loadProduct();
	}

	@Override
	public void initViewData() {
		// Double-tapping the header, its back and share icons, the time header's back icon, the
		// two background layouts and the time picker get dedicated listener objects; plain clicks
		// on the remaining views go through onClick.
		header.setOnDoublieClickListenr(new ScrollToTopCallback(this));
		header.setOnLeftImageViewClickListener(new FinishProductCallback(this));
		
		timeHeader.setOnLeftImageViewClickListener(new RefreshBookingStateCallback(this));
		callView.setOnClickListener(this);
		bookingView.setOnClickListener(this);
		sureView.setOnClickListener(this);
		storeAddressLayout.setOnClickListener(this);
		header.setOnRightImageViewClickListener(new ShareProductListener(this));
		bgLayout.setOnTouchListener(new ReleaseBookingTouchListener(this));
		bgLayout2.setOnTouchListener(new ReleaseAllTouchListener(this));

		isLookView.setOnClickListener(this);
		timeSureView.setOnClickListener(this);
		timeLoopView.setListener(new PickerSelectListener(this));
		
	}
	
	@Override
	public void onClick(View view) {
		// Booking flow: tv_booking opens the calendar (or the login screen for guests), sure moves
		// to the time panel once a date exists, and time_sure starts the booking once a time
		// exists.
		switch (view.getId()) {
		case R.id.tv_call:
			IntentNavigator.dialPhone(this);
			break;
		case R.id.rlayout_store_address:
			if (product != null) {
				// Opens the store map with the product's company, shop, product id and shop count.
				IntentNavigator.startStoreMap( this, "201",product.getCompanyId(),product.getShopId(), product.getProductId(),product.getShopCount());
			}
			break;
		case R.id.tv_booking://预约
			if (GuanaiApp.getInstance().isLoggedIn()) {
				// The calendar is built lazily on the first tap and only for logged-in users.
				initCalendar();
				showPanel(mainLayout, calendarLayout);
			} else {
				IntentNavigator.startLoginDefault(this);
			}
			break;
		case R.id.sure:
			// With no date chosen, confirming just closes the calendar panel.
			if(CommonUtils.isEmpty(selectedDate)){
				hidePanel(mainLayout, calendarLayout);
			}else{
				// Slots are rebuilt on every confirmation, so they follow the current
				// business-hours text and the chosen date's header title.
				buildTimeSlots();
				hidePanel(mainLayout, calendarLayout);
				showPanel(secondaryLayout, timeLayout);
			}
			break;
		case R.id.time_sure:
			// With no time chosen, the calendar panel is closed.
			if(CommonUtils.isEmpty(selectedTime)){
				hidePanel(mainLayout, calendarLayout);
			}else{
				if (product != null) {
					// Both panels are hidden directly, without the slide animation, once the
					// booking screen is started.
					IntentNavigator.startBookingNow(this, product,storeName, selectedDate, selectedTime);
					ViewUtils.hide(timeLayout);
					ViewUtils.hide(calendarLayout);
				}
			}
			break;
		case R.id.is_look:
			// The link is only active when the caller passed a non-empty isLook and the product is
			// loaded.
			if(product !=null && CommonUtils.isNotEmpty(isLook)){
				//返回到机构详情
				MobclickAgent.onEvent(context, "click_ckdetail_toorg");
				IntentNavigator.startStoreDetail(ProductDetailActivity.this, product.getCompanyId(),product.getShopId(), "1");
			}
			break;
		}
	}

	/**
	 * 创建时间选择数据
	 */
	private void buildTimeSlots() {
		// Slots come from the first "H:M-H:M" found in the displayed business hours, one per whole
		// hour. A start with non-zero minutes begins at the next hour, and the last slot ends at
		// the end hour. For "9:30-18:30", startMinute is 30, so the slots run from 10:00-11:00 to
		// 17:00-18:00 (8 slots); "8:00-12:00" gives 08:00-09:00 through 11:00-12:00.
		timeHeader.setMidText(DateUtils.formatDate(selectedDate));
		timeSlots = new ArrayList<String>();
		Pattern businessHours = Pattern.compile("\\d{1,2}:\\d{1,2}-\\d{1,2}:\\d{1,2}");
		Matcher matcher = businessHours.matcher(businessHoursText.getText().toString());
		// The regex allows only 1–2 digits per field, so the parseInt calls below cannot fail on a
		// match. A range whose end hour is not after its start hour, such as "22:00-02:00", yields
		// no slots.
		if(matcher.find()){
			String timeStr = matcher.group(0);
			String[] startStr = timeStr.split("-");
			int startHour= Integer.parseInt(startStr[0].split(":")[0]);
			int startMinute= Integer.parseInt(startStr[0].split(":")[1]);
			int endHour= Integer.parseInt(startStr[1].split(":")[0]);
			int endMinute= Integer.parseInt(startStr[1].split(":")[1]);
			
			if(startMinute>0){
				for(int i=startHour+1;i<endHour;i++){
					StringBuilder sb = new StringBuilder();
					// Hours below 10 are zero-padded, so 9 becomes "09:00-10:00".
					sb.append(i<10?"0"+i:i).append(":00-").append(i+1<10?"0"+(i+1):i+1).append(":00");
					timeSlots.add(sb.toString());
				}
			}else{
				for(int i=startHour;i<endHour;i++){
					StringBuilder sb = new StringBuilder();
					sb.append(i<10?"0"+i:i).append(":00-").append(i+1<10?"0"+(i+1):i+1).append(":00");
					timeSlots.add(sb.toString());
				}
			}
		}else{
			// Without a parsable range, the fallback is 14 fixed hourly slots from 08:00 to 22:00.
			timeSlots.add("08:00-09:00");
			timeSlots.add("09:00-10:00");
			timeSlots.add("10:00-11:00");
			timeSlots.add("11:00-12:00");
			timeSlots.add("12:00-13:00");
			timeSlots.add("13:00-14:00");
			timeSlots.add("14:00-15:00");
			timeSlots.add("15:00-16:00");
			timeSlots.add("16:00-17:00");
			timeSlots.add("17:00-18:00");
			timeSlots.add("18:00-19:00");
			timeSlots.add("19:00-20:00");
			timeSlots.add("20:00-21:00");
			timeSlots.add("21:00-22:00");
		}
		// The picker is reset and refilled on every call so that slots from a previous date or
		// store do not linger.
		timeLoopView.reset();
		timeLoopView.setTextSize(20);
		timeLoopView.setViewPadding(300,20,300,20);
		timeLoopView.setItems(timeSlots);
		timeLoopView.setInitPosition(0);
		// An empty slot list leaves selectedTime null, so time_sure only closes the panel.
		// Otherwise pressing time_sure without scrolling books the picker's current item.
		selectedTime = timeSlots.isEmpty() ? null : timeSlots.get(timeLoopView.getSelectedItem());
	}

	private void initCalendar(){
		if(!calendarInited){
			// The day list starts tomorrow; adding zero months leaves the date unchanged. It then
			// holds getDayCount()+1 consecutive days, so a count of 6 gives seven days.
			Calendar instance = Calendar.getInstance();
			instance.add(Calendar.MONTH, 0);
			instance.add(Calendar.DATE, 1);
			List<CalendarDay> tesplan = new ArrayList<CalendarDay>();

			if(LogUtils.isDebug()){
				LogUtils.debug("TAG", "tianshu:"+DateUtils.getDayCount());
			}
			for(int i=0;i<DateUtils.getDayCount()+1;i++){
				tesplan.add(CalendarDay.from(instance));
				instance.add(Calendar.DATE, 1);
			}

			// When the weekend preference is false, a day is dropped if some entry of
			// DateUtils.getWeekendDays() matches it on both getDay() and getMonth().
			if(PreferenceUtil.getBoolean("sys_conf_by_Weekend", false)){
				calendarDays.addAll(tesplan);
			}else{
				for(int i=0;i<tesplan.size();i++){
					boolean flag = false;
					for(int j=0;j<DateUtils.getWeekendDays().size();j++){
						CalendarDay day = tesplan.get(i);
						if(DateUtils.getWeekendDays().get(j).getDay()==day.getDay() && DateUtils.getWeekendDays().get(j).getMonth()==day.getMonth()){
							flag = true;
						}
					}
					if(!flag){
						CalendarDay temDay = tesplan.get(i);
						calendarDays.add(temDay);
					}
				}
			}
			
			// Existing decorators are removed before adding the two built over calendarDays, so
			// decorators from earlier runs do not stack.
			calendarView.removeDecorators();
			
			calendarView.addDecorators(new BookedDatesDecorator(calendarDays),new SelectedDayDecorator(context,calendarDays));
			// The visible range comes from DateUtils min and max dates, which can differ from the
			// span of days generated above.
			calendarView.state().edit().setMinimumDate(CalendarDay.from(DateUtils.getMinDate()))
					.setMaximumDate(CalendarDay.from(DateUtils.getMaxDate())).commit();
			calendarView.setOnDateChangedListener(new ProductDetailDateSelectListener(this));
			calendarInited = true;
		}
		
	
	}

	/**
	 * Plays the push_up animation on the container view1 and makes view2 visible right away.
	 */
	final void showPanel(View view1, View view2) {
		view1.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_up));
		ViewUtils.show(view2);
	}

	/**
	 * Plays push_down on view1. view2 is not hidden here; it is handed, together with the
	 * animation, to HideViewAnimationListener.
	 */
	final void hidePanel(View view1, View view2) {
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.push_down);
		anim.setAnimationListener(new HideViewAnimationListener(this,view2));
		view1.startAnimation(anim);
	}

	private void loadProduct() {
			if(NetworkUtils.isNetworkAvailable()){
				// productId may be null when neither the URI nor the extras supplied it; it is
				// passed on as is.
				GuanaiApi.getProductDetail(productId, new StoreProductCallback(this));
			}else{
				CommonUtils.showToast(this, "网络已断开连接");
			}
	}

	/**
	 * Package-visible and null-guarded, so it can be called both before the product arrives and
	 * after it is set.
	 */
	final void bindProductData() {
		if(product!=null){
			ImageLoader.getInstance().displayImage(product.getProductLogo(),productLogo, displayOptions);
			headerNameText.setText(product.getProductName());
			descriptionText.setText(product.getDescription());
			ViewUtils.hide(productNameText);
			// The image-text list section is shown and refilled only when the product has items;
			// otherwise it is hidden.
			if(product!=null && CommonUtils.hasItems(product.getImageTextList())){
				ViewUtils.show(impotentLayout);
				impotentNotes.clear();
				impotentNotes.addAll(product.getImageTextList());
				impotentAdapter.notifyDataSetChanged();
			}else{
				ViewUtils.hide(impotentLayout);
			}
			// showType "1" selects image-text mode: the notes section is hidden, and an extra
			// WebView header loads a page built from AppConfig.imageTextUrl, with "@" replaced by
			// "s", then formatted with service type "2" and the product id.
			if(!TextUtils.isEmpty(product.getShowType()) && product.getShowType().equals("1")){
				ViewUtils.hide(noteLayout);
				//图文模式
				String baseUrl = AppConfig.imageTextUrl;
				String serviceType = "2";
				String serviceId = productId+"";
				String url = String.format(baseUrl.replace("@", "s"), serviceType,serviceId);
				LogUtils.info("url", url);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				  WebView webView = new WebView(context);
				  WebSettings webSettings = webView.getSettings();
				  webSettings.setBuiltInZoomControls(false);
				  webSettings.setSupportZoom(false);
				  webSettings.setJavaScriptEnabled(true);
				  webView.setLayoutParams(params);
				  webView.loadUrl(url);
				  // The WebView is added after the adapter has been set and after the two fixed
				  // headers, so it appears below the product details.
				  listView.addHeaderView(webView);
				
			}else{
				// In note mode, the notes section is shown only when notes exist; an empty list
				// leaves the section as it was.
				if(product.getNoteList()!=null && CommonUtils.hasItems(product.getNoteList())){
					ViewUtils.show(noteLayout);
					noteList.clear();
					noteList.addAll(product.getNoteList());
					noteAdapter.notifyDataSetChanged();
				}
			}
			
			showPrices();
			
			// Check items are replaced only when the product has some, so an empty list keeps the
			// previous rows.
			if(product.getItemList()!=null && CommonUtils.hasItems(product.getItemList())){
				checkItems.clear();
				checkItems.addAll(product.getItemList());
				projectAdapter.notifyDataSetChanged();
			}

			companyNameText.setText(product.getCompanyName());//机构名称
			storeNumberText.setText(product.getShopCount()+"店");
			storeNameText.setText(product.getShopName());//门店名称
			// buildTimeSlots later parses this text, so these business hours decide which booking
			// slots are offered.
			businessHoursText.setText(product.getBusinessHours());
			storeAddressText.setText(product.getShopAddress());//门店地址
			if(CommonUtils.isNotEmpty(product.getDistance())){
				//计算距离并显示
				try {
					distanceText.setText(CommonUtils.formatDistance(Float.valueOf(product.getDistance())));
				} catch (NumberFormatException e) {
					distanceText.setText("");
				}
			}else{
				distanceText.setText("");
			}
			
			if(CommonUtils.isNotEmpty(isLook)){
				//点击切换到机构详情
				ViewUtils.show(isLookView);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result carrying a "storeAddress" AddressInfo switches the product to that shop. The
		// shop id, name and address are written back to product, so later booking and map calls
		// use the new shop.
		if(data!=null && data.getSerializableExtra("storeAddress")!=null){
			AddressInfo storeInfo = (AddressInfo) data.getSerializableExtra("storeAddress");
			product.setShopId(storeInfo.getShopId());
			product.setShopName(storeInfo.getShopName());
			product.setShopAddress(storeInfo.getAddress());
			storeNameText.setText(storeInfo.getShopName());
			// Updating the hours text here changes the slots the next buildTimeSlots call
			// produces.
			businessHoursText.setText(storeInfo.getBusinessHours());
			storeAddressText.setText(storeInfo.getAddress());
			//计算距离并显示
			if(CommonUtils.isNotEmpty(storeInfo.getDistance())){
				// Unlike bindProductData, which blanks the distance text, a missing or non-numeric
				// distance here hides the distance view.
				try {
					distanceText.setText(CommonUtils.formatDistance(Float.valueOf(storeInfo.getDistance())));
				} catch (NumberFormatException e) {
					ViewUtils.hide(distanceText);
				}
			}else{
				ViewUtils.hide(distanceText);
			}
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps from the time panel back to the calendar, then closes the calendar,
		// consuming the key each time; only with neither panel visible does it reach the default
		// handling.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//隐藏时间掩体
			if(timeLayout.getVisibility()==View.VISIBLE){
				hidePanel(secondaryLayout, timeLayout);
				showPanel(mainLayout, calendarLayout);
				return flag;
			}
			//隐藏日期控件
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				hidePanel(mainLayout, calendarLayout);
				return flag;
			}
		}
		flag = super.onKeyDown(keyCode, event);
		return flag;
	}


	
	
}
