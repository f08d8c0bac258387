/*
 * Presents a company's media in three tabs (all, video and picture) over a ViewPager. initViews
 * reads the resource list from the "resource" extra and calls initAdapter. initAdapter keeps the
 * "AppPop" entries aside for getAppPopResources and pairs three fragments with tabTitles through a
 * TitledFragmentAdapter.
 */
package com.pelmenia.app.module.store;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.pelmenia.app.R;
import com.pelmenia.app.model.store.CompanyBean.Resource;
import com.pelmenia.app.module.store.fragment.AllResourceFragment;
import com.pelmenia.app.module.store.fragment.PictureResourceFragment;
import com.pelmenia.app.module.store.fragment.VideoResourceFragment;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.app.adapter.TitledFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构相册
 */
public class StoreAlbumActivity extends BaseActivity {
	public TitledFragmentAdapter adapter;

	private List<Resource> resources;
	private List<Resource> appPopResources;
	private ArrayList<Fragment> fragments;

	/**
	 * Titles are matched to fragments by index, so this order must follow the order in which
	 * initAdapter adds the fragments.
	 */
	private String[] tabTitles = new String[] { "全部", "视频", "图片" };

	TabLayout tabLayout;

	ViewPager viewPager;

	private HeaderLayout headerLayout;

	@Override
	public void initArguments() {
		setContentView(R.layout.activity_store_album);
	}

	@Override
	public void initViews() {
		resources = (List<Resource>) getIntent().getSerializableExtra(
				"resource");
		tabLayout = (TabLayout) findViewById(R.id.tl);
		viewPager = (ViewPager) findViewById(R.id.viewpager_album);
		headerLayout = (HeaderLayout) findViewById(R.id.header_title);
		initAdapter();
	}

	public void initAdapter() {
		appPopResources = new ArrayList<Resource>();
		// Requires a non-null list in which every entry has a non-null profile type; entries other
		// than "AppPop" are dropped here.
		for (int i = 0; i < resources.size(); i++) {
			Resource resource = resources.get(i);
			if (resource.getProfileType().equals("AppPop")) {
				appPopResources.add(resource);
			}
		}

		fragments = new ArrayList<Fragment>();
		fragments.add(new AllResourceFragment());
		fragments.add(new VideoResourceFragment());
		fragments.add(new PictureResourceFragment());

		adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments,
				tabTitles);
		viewPager.setAdapter(adapter);
		// Tab setup is posted to the tab layout's message queue, so it runs after initViews
		// returns rather than inside it.
		tabLayout.post(new StoreAlbumTabSetupTask(this));
	}

	@Override
	public void initListeners() {
		headerLayout
				.setOnLeftImageViewClickListener(new StoreAlbumCloseListener(this));
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initViewData() {
	}

	/**
	 * Returns null until initAdapter has run.
	 */
	public List<Resource> getAppPopResources() {
		return appPopResources;
	}

}
