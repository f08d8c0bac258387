/*
 * Dialog-sized order rating screen with three pages of tag choices in a ViewPager and one dot per
 * page. onCreate reads the booking and user ids, finds views, binds listeners and requests the tag
 * lists with EmptyActivityTagsHandler; the pages, dots and adapter are built by initFragments, not
 * by onCreate. selectPage moves the dot and posts a message to StarImageRefreshHandler.
 * collectTagMaps gathers each page's selected tags, and submitCancelReason sends a rating text
 * with CommentSubmitHandler.
 */
package com.pelmenia.app.module.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.app.model.user.UserTagList;
import com.pelmenia.app.module.order.appraise.AppraiseTagFragment;
import com.pelmenia.app.module.order.appraise.AppraiseTagFragmentThree;
import com.pelmenia.app.module.order.appraise.AppraiseTagListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 
 *  订单评价
 */
public class EmptyActivity extends FragmentActivity {

	// 最外层布局
	private RelativeLayout appraiseLayout;

	//取消、提交
	private ImageView cancelImage;
	TextView titleText;  // 标题
	private ViewPager viewPager;

	TextView submitText;  // 提交评价
	LinearLayout dotLayout;  // 小圆点布局
	/**
	 * One dot per page, index matching the page index; filled from dotLayout's children by
	 * initDots and again by updateDots.
	 */
	ImageView[] dotImages;  // 中间的小圆点图片数组
	/**
	 * Index of the currently enabled dot; initDots sets it to 0.
	 */
	int currentIndex; 	  // 当前展示的是哪一个圆点

	ProgressBar progressBar;  // 加载图标

	private String bookingId;  // 预约ID	
	private String userId;  // 用户ID

	public int tabIndexA;
	public int tabIndexB;
	public int tabIndexC;

	/**
	 * Order here is page order, and its size fixes the number of dots and the length of dotImages.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();  // List显示的Fragment
	private AppraiseTagFragment firstFragment = null;
	private AppraiseTagListFragment secondFragment = null;
	private AppraiseTagFragmentThree thirdFragment = null;

	/**
	 * Receives the messages posted by selectPage, with the page index in obj.
	 */
	Handler handler = new StarImageRefreshHandler(this);

	/**
	 * The six tag lists start empty, and the getters below return these same instances, so changes
	 * made through them show up here.
	 */
	List<UserTagList> tagListOne = new ArrayList<UserTagList>();
	List<UserTagList> tagListTwo = new ArrayList<UserTagList>();
	List<UserTagList> tagListThree = new ArrayList<UserTagList>();
	List<UserTagList> tagListFour = new ArrayList<UserTagList>();
	List<UserTagList> tagListFive = new ArrayList<UserTagList>();
	List<UserTagList> tagListSix = new ArrayList<UserTagList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empty);

		// May be null if the extra is absent; it is passed unchanged to saveBookingAssessment.
		bookingId = getIntent().getStringExtra("bookingId");  // 传递的订单ID
		userId = GuanaiApp.getInstance().getUserId2();  // 用户ID

		progressBar = (ProgressBar)findViewById(R.id.app_progressbar);

		// 设置布局大小
		appraiseLayout = (RelativeLayout) findViewById(R.id.rel_appraise);
		appraiseLayout.setLayoutParams(CommonUtils.dialogParams(EmptyActivity.this));

		cancelImage = (ImageView)findViewById(R.id.cancle_iv);
		titleText = (TextView)findViewById(R.id.title_tv);
		viewPager = (ViewPager)findViewById(R.id.viewpager_appraise);
		submitText = (TextView)findViewById(R.id.submit_tv);
		dotLayout = (LinearLayout)findViewById(R.id.ll);

		bindListeners();  // 绑定事件

		loadTags();

	}

	/**
	 * 初始化三个Fragment   initFragments
	 */
	final void initFragments () {
		firstFragment = new AppraiseTagFragment();
		secondFragment = new AppraiseTagListFragment();
		thirdFragment = new AppraiseTagFragmentThree();

		fragments.add(firstFragment);
		fragments.add(secondFragment);
		fragments.add(thirdFragment);

		// One dot view is inflated per fragment, three here; initDots reads them back by child
		// index, so they must be dotLayout's first children.
		for(int i = 0; i < fragments.size(); i++)
			dotLayout.addView(getLayoutInflater().inflate(R.layout.advertisement_board_dot, null));
		initDots(dotLayout);

		// 第三页
		thirdFragment.setCallback(new ServiceRatingListener(this));
		// 第一页
		firstFragment.setCallback(new FeelingRatingListener(this));
		// 第二页
		secondFragment.setCallback(new StoreEnvironmentRatingListener(this));
		// With three pages, a limit of 2 keeps every page alive wherever the user is, so
		// collectTagMaps can read all three fragments' selections.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(new EmptyActivityPagerAdapter(this, getSupportFragmentManager()));
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners () {
		cancelImage.setOnClickListener(new EmptyActivityBackListener(this));
		viewPager.setOnPageChangeListener(new EmptyActivityPageChangeListener(this));
		submitText.setOnClickListener(new EmptyActivityTagSubmitListener(this));
	}

	/**
	 * 初始化中间的圆点     initDots
	 * @param layout 小圆点的布局
	 */
	private void initDots(LinearLayout layout) {
		dotImages = new ImageView[fragments.size()];
		// 循环取得小点图片
		for (int i = 0; i < fragments.size(); i++) {
			dotImages[i] = (ImageView) layout.getChildAt(i);
			// Every dot starts disabled and then only the first is enabled, matching page 0.
			dotImages[i].setEnabled(false);
		}

		currentIndex = 0;  // 当前展示的是第一个，设置为第一个小圆点
		dotImages[currentIndex].setEnabled(true);
	}

	/**
	 * 页面滑动时切换圆点并通知Handler
	 * @param position 当前的页面
	 * @param nextpage 发送给Handler的消息类型
	 */
	final void selectPage(int position, int nextpage) {
		// The new dot is enabled before the old one at currentIndex is disabled; this method does
		// not change currentIndex itself.
		dotImages[position].setEnabled(true);
		dotImages[currentIndex].setEnabled(false);

		// what carries the caller's nextpage code and obj the boxed position, e.g. moving to page
		// 2 sends obj 2.
		Message message = new Message();
		message.what = nextpage;
		message.obj = position;
		handler.sendMessage(message);
	}

	/**
	 * 切换圆点图片：0 黄色，1 灰色
	 */
	void updateDots(int number) {
		// Every dot gets the same image; a number other than 0 or 1 leaves the images as they are.
		for (int i = 0; i < fragments.size(); i++) {
			dotImages[i] = (ImageView) dotLayout.getChildAt(i);
			if (number == 0) {
				dotImages[i].setImageResource(R.drawable.point_yellow);
			} else if (number == 1) {
				dotImages[i].setImageResource(R.drawable.point_gray);
			}
		}
	}

	/**
	 * 收集所有标签选中情况   collectTagMaps
	 * @return List<Map<Integer ,String>> 所有标签项
	 */
	final List<Map<Integer, String>> collectTagMaps() {
		// Must run after initFragments, since the three fragment fields are null until then; the
		// list order is first, second, third page.
		List<Map<Integer, String>> tagMaps = new ArrayList<Map<Integer, String>>();
		Map<Integer, String> mapOne = firstFragment.getSelectedTags();
		Map<Integer, String> mapTwo = secondFragment.getSelectedTags();
		Map<Integer, String> mapThree = thirdFragment.getSelectedTags();
		tagMaps.add(mapOne);
		tagMaps.add(mapTwo);
		tagMaps.add(mapThree);
		return tagMaps;
	}

	public List<UserTagList> getTagListOne() {
		return tagListOne;
	}

	public List<UserTagList> getTagListTwo() {
		return tagListTwo;
	}

	public List<UserTagList> getTagListThree() {
		return tagListThree;
	}

	public List<UserTagList> getTagListFour() {
		return tagListFour;
	}

	public List<UserTagList> getTagListFive() {
		return tagListFive;
	}

	public List<UserTagList> getTagListSix() {
		return tagListSix;
	}

	/**
	 * 加载评价标签   loadTags
	 */
	private void loadTags() {
		// Offline, only a toast appears: no request is sent and the progress bar is not shown.
		if (NetworkUtils.isNetworkAvailable()) {
			ViewUtils.show(progressBar);
			GuanaiApi.getAssessmentList(new EmptyActivityTagsHandler(this));
		} else
			CommonUtils.showToast(EmptyActivity.this, getString(R.string.internet_faileror));
	}

	/**
	 * 提交评价
	 */
	void submitCancelReason (String reason) {
		if (NetworkUtils.isNetworkAvailable()) {
			ViewUtils.show(progressBar);
			// The progress bar is shown before the request, and CommentSubmitHandler receives the
			// response with this activity.
			GuanaiApi.saveBookingAssessment(userId, bookingId, reason, new CommentSubmitHandler(this));
		} else
			CommonUtils.showToast(EmptyActivity.this, getString(R.string.internet_faileror));
	}

}
