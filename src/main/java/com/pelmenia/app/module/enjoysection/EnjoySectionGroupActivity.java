/*
 * Hosts one EnjoySectionFragment per category button in a ViewPager with tabs. loadData requests
 * the buttons, ButtonInfoCallback stores them in buttonInfos and calls setupTabs, which builds the
 * fragments and adapter and selects the tab named by the "name" extra. The header wires a double
 * tap to scroll the current page up and its left image to close the screen.
 */
package com.pelmenia.app.module.enjoysection;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class EnjoySectionGroupActivity extends BaseActivity{

    private HeaderLayout headerLayout;

    private TabLayout tabLayout;
    ViewPager viewPager;
    List<ButtonInfoList> buttonInfos;
    EnjoySectionPagerAdapter pagerAdapter;
    private String sectionName;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_enjoy_section_group);
    }

    @Override
    public void initListeners() {
        headerLayout = (HeaderLayout) findViewById(R.id.header);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps three pages on each side of the current one alive, so nearby tabs are not rebuilt
        // on every switch.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void loadData() {
        GuanaiApi.loadButtonsTypeThree(new ButtonInfoCallback(this));
    }

    /**
     * Needs buttonInfos and sectionName set. Fragments follow buttonInfos order, which
     * getPageTitle relies on; the first button whose name matches sectionName ignoring case is
     * selected, and with no match the first tab stays.
     */
    final void setupTabs(){
        List<Fragment> fragments = new ArrayList<>();
        for(ButtonInfoList buttonInfo:buttonInfos){
            fragments.add(EnjoySectionFragment.newInstance(buttonInfo));
        }
        pagerAdapter = new EnjoySectionPagerAdapter(this,getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for(int i=0;i<buttonInfos.size();i++){
            if(sectionName.equalsIgnoreCase(buttonInfos.get(i).getButtonName())){
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void initViewData() {
        headerLayout.setOnDoublieClickListenr(new DoubleClickScrollTopListener(this));
        headerLayout.setOnLeftImageViewClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
        // setupTabs compares button names against this value.
        sectionName = getIntent().getStringExtra("name");
    }
}
