/*
 * Shows one checkup product for one store, both passed in the starting intent under "Product" and
 * "PhysicalCenter", and lets the user pick a checkup date before booking. The BaseActivity hooks
 * split the setup: initArguments sets the layout, initViews reads the extras and initListeners
 * looks up views and configures both web views. loadData then fills in product info, loads two
 * pages and requests the store's schedule, so it depends on the fields those earlier hooks set,
 * and initViewData attaches the listeners. Date and store choices arrive through event-bus events,
 * and the confirm button turns them into a submit-info or login navigation.
 */
package com.pelmenia.app.module.physicalgoods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.checkup.DateCheckupEvent;
import com.pelmenia.app.checkup.DateSelectEvent;
import com.pelmenia.app.checkup.EventBus;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.product.Tag;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.decorator.BookedDatesDecorator;
import com.pelmenia.base.decorator.SelectedDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PhysicalGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = PhysicalGoodsDetailActivity.class.getSimpleName();
    /**
     * Year-month-day pattern shared by formatDate.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    protected DisplayImageOptions imageOptions;
    ProgressBar progressBar;
    RelativeLayout calendarLayout;
    MaterialCalendarView calendarView;
    LinearLayout contentLayout;
    /**
     * Dates given to both calendar decorators in decorateCalendar.
     */
    List<CalendarDay> selectedDays = new ArrayList<>();
    /**
     * Stays null until an event supplies a date; the confirm button branches on it.
     */
    String selectedDate = null;
    private HeaderLayout header;
    private TextView callButton = null;
    private TextView bookingButton = null;
    private ImageView logoImage = null;
    private TextView priceText = null;
    private TextView describeText = null;
    private LinearLayout tagLayout = null;
    private WebView physicalWebView;
    private WebView introWebView;

    private Product product = null;

    /**
     * Store from the intent; selectedStore starts as this store and each date event replaces it.
     */
    private HealthCheckupStore store = null;
    private HealthCheckupStore selectedStore = null;
    private TextView confirmButton;

    private LinearLayout backgroundLayout;

    @Override
    public void initArguments() {
        // The layout must be set here because the later hooks look up its views.
        setContentView(R.layout.activity_goods_detail);

        imageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Either extra may be absent, which leaves its field null.
        store = (HealthCheckupStore) intent.getSerializableExtra("PhysicalCenter");
        product = (Product) intent.getSerializableExtra("Product");

        if (LogUtils.isDebug()) {
            LogUtils.debug(TAG, "PhysicalCenter=" + store);
            LogUtils.debug(TAG, "Product=" + product);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page timing; onPause ends it with the same page name so start and end
        // pair up.
        MobclickAgent.onPageStart("体检项目详情");
        MobclickAgent.onEvent(this, "page_bodyck_bodyckdetail");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体检项目详情");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        callButton = (TextView) findViewById(R.id.tv_call);
        bookingButton = (TextView) findViewById(R.id.tv_booking);
        logoImage = (ImageView) findViewById(R.id.iv_goods_logo);
        priceText = (TextView) findViewById(R.id.tv_goods_price);
        describeText = (TextView) findViewById(R.id.tv_goods_describe);
        tagLayout = (LinearLayout) findViewById(R.id.layout_goods_tag);
        physicalWebView = (WebView) findViewById(R.id.webView_physical_item);
        introWebView = (WebView) findViewById(R.id.webView_product_intro);

        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        calendarLayout = (RelativeLayout) findViewById(R.id.calendar_isShow);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarview);
        confirmButton = (TextView) findViewById(R.id.sure);

        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);

        backgroundLayout = (LinearLayout) findViewById(R.id.linearLayout_bgd);

        configureWebView(physicalWebView);
        configureWebView(introWebView);
    }

    @Override
    public void loadData() {
        if (product != null) {
            Long id = product.getId();
            if (id != null) {
                ImageLoader.getInstance()
                        .displayImage(ImageUrls.getImageUrl(id, ImageSize.Big), logoImage, imageOptions);
            }
            header.setMidText(product.getName());
            // The price is shown with the yuan sign and CommonUtils.formatNumber.
            priceText.setText("￥" + CommonUtils.formatNumber(product.getSalesPrice()));
            describeText.setText(product.getDescription());

            List<Tag> tags = product.getTags();

            // Cleared first so a second load does not duplicate the tags.
            tagLayout.removeAllViews();
            if (CommonUtils.hasItems(tags)) {
                // Adds one single-line TextView per tag, ellipsized at the end, with trimmed text,
                // 5-pixel side margins and 10 by 5 padding.
                for (Tag tag : tags) {
                    // 卖点标签
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 5;
                    params.rightMargin = 5;

                    TextView item = new TextView(context);
                    item.setText(tag.getTagValue().trim());
                    item.setTextColor(context.getResources().getColor(R.color.text_color_gray_1));

                    item.setEllipsize(TextUtils.TruncateAt.END);
                    item.setSingleLine(true);

                    item.setTextSize(context.getResources().getDimension(R.dimen.text_size_level_3));
                    // This call runs after the color and size are set above, so any color or size
                    // the style defines replaces them.
                    item.setTextAppearance(context, R.style.top_category_scroll_view_item_text);
                    item.setPadding(10, 5, 10, 5);
                    tagLayout.addView(item, params);
                }
            }
        }

        // Both pages are built from the product id string: the intro page from
        // CommonUtils.buildBaseUrl and the checkup-item page from buildApiUrl.
        String productId = "" + product.getId();
        if (!TextUtils.isEmpty(productId)) {
            String introUrl = CommonUtils.buildBaseUrl(productId);
            String physicalUrl = CommonUtils.buildApiUrl(productId);

            introWebView.loadUrl(introUrl);
            physicalWebView.loadUrl(physicalUrl);
        }

        // The intent's store is the default booking store until an event replaces it.
        if (store != null) {
            selectedStore = store;
        }
        String storeId = "" + store.getId();
        // The schedule result is handled by a DetailScheduleHandler holding this activity.
        GuanaiApi.loadSchedule(storeId, new DetailScheduleHandler(this));
    }

    @Override
    public void initViewData() {
        // The confirm, call and booking buttons all route to onClick.
        confirmButton.setOnClickListener(this);

        callButton.setOnClickListener(this);
        bookingButton.setOnClickListener(this);

        header.setOnLeftImageViewClickListener(new DetailCloseCallback(this));
        header.setOnRightImageViewClickListener(new DetailSearchCallback(this));

        // Calendar date taps go to DetailCalendarListener, and touches on the background layer go
        // to DetailTouchListener.
        calendarView.setOnDateChangedListener(new DetailCalendarListener(this));

        backgroundLayout.setOnTouchListener(new DetailTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a date and a logged-in user, opens submit info with the date, product and
            // store. With a date but no login, opens the login screen. With no date, only closes
            // the panel. A date and a login with a null selectedStore do nothing.
            case R.id.sure:
                if (selectedDate != null) {
                    if (GuanaiApp.getInstance().isLoggedIn()) {
                        if (selectedStore != null) {
                            IntentNavigator.startPhysicalGoodsSubmitInfo(this, selectedDate, product, selectedStore);
                        }
                    } else {
                        IntentNavigator.startLoginDefault(this);
                    }
                } else {
                    hideCalendarPanel(contentLayout, calendarLayout);
                }
                break;
            case R.id.tv_call:
                IntentNavigator.dialPhone(this);
                break;
            case R.id.tv_mark:
                CommonUtils.addFavorite(this, "关注");
                break;
            // Booking only opens the calendar panel; the date is confirmed through the R.id.sure
            // button.
            case R.id.tv_booking:
                showCalendarPanel(contentLayout, calendarLayout);
                break;

            default:
                break;
        }
    }

    /**
     * Any non-null DateSelectEvent replaces the store and date and gives the booking button its
     * green look, even when either value is null.
     */
    public void onEvent(DateSelectEvent event) {
        if (event != null) {
            selectedStore = event.getStore();
            selectedDate = event.getName();

            updateBookingButton(true);

            if (LogUtils.isDebug()) {
                LogUtils.debug(TAG, "体检日期：" + event.getName()
                        + (event.getStore() == null ? null : ("\n体检机构：" + event.getStore().getName())));
            }
        }
    }

    /**
     * Unlike the DateSelectEvent handler, this one turns the button green only when both store and
     * date are non-null, and gray otherwise.
     */
    public void onEvent(DateCheckupEvent event) {
        if (event != null) {
            selectedStore = event.getStore();
            selectedDate = event.getName();

            if (selectedStore != null && selectedDate != null) {
                updateBookingButton(true);
            } else {
                updateBookingButton(false);
            }

            if (LogUtils.isDebug()) {
                LogUtils.debug(TAG, "体检日期：" + event.getName()
                        + (event.getStore() == null ? null : ("\n体检机构：" + event.getStore().getName())));
            }
        }
    }

    /**
     * Changes only the background; the click listener stays attached either way.
     */
    private void updateBookingButton(boolean enabled) {
        if (enabled) {
            bookingButton.setBackgroundResource(R.drawable.app_normal_green_selector);
        } else {
            bookingButton.setBackgroundResource(R.color.app_color_gray_unclick);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy so that the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getInstance().unregister(this);
    }

    /**
     * Enables JavaScript and pinch zoom without on-screen zoom buttons, starts at 35 percent scale
     * and skips the cache on every load. Single-column layout with overview mode and a wide
     * viewport fits the page to the screen width. The chrome client and the view client each hold
     * this activity.
     */
    private void configureWebView(final WebView webView) {
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(35);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置自适应屏幕，两者合用
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebChromeClient(new DetailWebChromeClient(this));
        webView.setWebViewClient(new DetailWebViewClient(this));
    }

    /**
     * Adds the booked-dates and selected-day decorators built from selectedDays, then limits the
     * selectable range to the DateUtils minimum and maximum.
     */
    final void decorateCalendar() {
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "!!!1");
        }

        calendarView.addDecorators(
                new BookedDatesDecorator(selectedDays),
                new SelectedDayDecorator(this, selectedDays));

        calendarView.state().edit().setMinimumDate(CalendarDay.from(DateUtils.getMinDate()))
                .setMaximumDate(CalendarDay.from(DateUtils.getMaxDate())).commit();
    }

    /**
     * Plays push_up on the content and makes the panel view visible at once.
     */
    private void showCalendarPanel(View contentLayout, View headerLayout) {
        contentLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up));
        ViewUtils.show(headerLayout);
    }

    /**
     * Plays push_down on the content; the panel view is not hidden here but handed to a
     * DetailAnimationListener set on the animation.
     */
    final void hideCalendarPanel(View contentLayout, View headerLayout) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_down);
        contentLayout.startAnimation(animation);
        Animation.AnimationListener listener = new DetailAnimationListener(this, headerLayout);
        animation.setAnimationListener(listener);
    }

    /**
     * A null date returns null; otherwise the date is formatted with the shared year-month-day
     * pattern.
     */
    String formatDate(CalendarDay date) {
        return date == null ? null : DATE_FORMAT.format(date.getDate());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;

        // Back while the calendar panel is visible closes the panel and consumes the key instead
        // of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && calendarLayout.getVisibility() == View.VISIBLE) {
            hideCalendarPanel(contentLayout, calendarLayout);
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }

        return consume;
    }
}
