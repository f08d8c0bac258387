/*
 * Lets the user pick a booking date on a calendar and then lists checkup stores for that date,
 * filtered by an optional ElectronicCard. initData resolves the city and builds the adapter and
 * the selectable days; initListener wires the date, row, refresh and load-more listeners;
 * loadStores sends a filtered query whose reply DateStoreListCallback writes back into storeList
 * and the paging fields. The package-private fields are the state those helper classes read and
 * write. initView must run before initData and initListener, because both use the views it looks
 * up.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.card.HcsProductForm;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterAdapter;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.decorator.BookedDatesDecorator;
import com.pelmenia.base.decorator.SelectedDayDecorator;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhysicalCardByDateFragment extends BaseFragment
    implements android.view.View.OnClickListener
{

    static final String TAG = PhysicalCardByDateFragment.class.getSimpleName();
    LinearLayout calendarRoot;
    private MaterialCalendarView calendarView;
    private RelativeLayout dateEditLayout;
    TextView dateDisplay;
    ProgressBar progressBar;
    private FrameLayout emptyLayout;
    private TextView emptyHint;
    private Calendar calendar;
    /**
     * A yyyy-MM-dd string set by DateSelectListener and sent as the booking date; it is null until
     * a day is chosen, so earlier loads send null.
     */
    String selectedDate;
    HealthCheckupStore selectedStore;
    private List<CalendarDay> calendarDays;
    /**
     * Cleared by the callback on page 1 and extended on later pages; the adapter is built on the
     * list created in initData.
     */
    List<HealthCheckupStore> storeList;
    List<String> areaNames;
    private Map<String, String> areaIdByName;
    private String cityName;
    private String cityId;
    /**
     * Paging starts at page 1 of 20 and is overwritten by the server's page info; the callback
     * compares totalCount with pageIndex times pageSize to decide whether more can load.
     */
    int pageIndex;
    int totalCount;
    int pageSize;
    RefreshLayout refreshLayout;
    /**
     * One callback instance serves every loadStores call, so replies for all pages and dates go
     * through the same handler.
     */
    ApiCallback<BizResultOfHealthCheckupStore> storeCallback;
    private String longitude;
    private String latitude;
    private BizResultOfArea areaResult;
    private ElectronicCard electronicCard;
    PhysicalCenterAdapter adapter;
    private ListView listView;
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public PhysicalCardByDateFragment()
    {
        calendarRoot = null;
        calendarView = null;
        dateEditLayout = null;
        dateDisplay = null;
        progressBar = null;
        emptyLayout = null;
        emptyHint = null;
        calendar = Calendar.getInstance();
        selectedDate = null;
        selectedStore = null;
        calendarDays = new ArrayList<>();
        storeList = new ArrayList<>();
        areaNames = new ArrayList<>();
        areaIdByName = new HashMap<>();
        pageIndex = 1;
        totalCount = 0;
        pageSize = 20;
        storeCallback = new DateStoreListCallback(this);
    }

    /**
     * The card is stored under the "ElectronicCard" key that onCreate reads back, so both must
     * change together.
     */
    public static PhysicalCardByDateFragment newInstance(ElectronicCard electroniccard)
    {
        PhysicalCardByDateFragment physicalcardbydatefragment = new PhysicalCardByDateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ElectronicCard", electroniccard);
        physicalcardbydatefragment.setArguments(bundle);
        return physicalcardbydatefragment;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The bundle parameter is reused to hold the arguments; without arguments electronicCard
        // stays null and loadStores sends no product id.
        bundle = getArguments();
        if( bundle != null )
            electronicCard = (ElectronicCard)bundle.getSerializable("ElectronicCard");
    }

    public View setContentView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.fragment_physical_center_by_date, viewgroup, false);
    }

    public void initView(View view)
    {
        calendarRoot = (LinearLayout)view.findViewById(R.id.llayout_canlender_root);
        calendarView = (MaterialCalendarView)view.findViewById(R.id.calendarview);
        dateEditLayout = (RelativeLayout)view.findViewById(R.id.rlayout_edit_date);
        dateDisplay = (TextView)view.findViewById(R.id.tv_choose_date_display);
        progressBar = (ProgressBar)view.findViewById(R.id.app_progressbar);
        emptyLayout = (FrameLayout)view.findViewById(R.id.exception_layout);
        emptyHint = (TextView)view.findViewById(R.id.exception_no_data_hint_tv);
        listView = (ListView)view.findViewById(R.id.listview);
        refreshLayout = (RefreshLayout)view.findViewById(R.id.swipe_layout);
    }

    public void initData()
    {
        cityName = PreferenceUtil.getString("cityname", "defaltname");
        longitude = PreferenceUtil.getString("Longitude", "");
        latitude = PreferenceUtil.getString("Latitude", "");
        areaResult = CacheUtils.load(BizResultOfArea.class);
        // With no cached area result, or when the saved city name is not among the area names,
        // cityId falls back to the fixed id "38".
        if( areaResult == null)
        {
            cityId = "38";
        } else
        {
            // Each area name maps to its id; if a name appears twice, the id of the last area with
            // that name wins.
            for (Object o: areaResult.getAreaList())
            {
                Area area = (Area) o;
                areaNames.add(area.getAreaName());
                areaIdByName.put(area.getAreaName(), area.getId());
            }

            if( areaNames.contains(cityName) )
                cityId = areaIdByName.get(cityName);
            else
                cityId = "38";
        }
        if( LogUtils.isDebug() )
            LogUtils.debug(TAG, (new StringBuilder()).append("cityID = ").append(cityId).toString());
        // The callback later fills this same list and passes it to replaceAll on the adapter built
        // here.
        storeList = new ArrayList<>();
        adapter = new PhysicalCenterAdapter(getActivity(), storeList, 0);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Calendar field 2 is MONTH and 5 is DAY_OF_MONTH, so this points at tomorrow; adding zero
        // months changes nothing.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(2, 0);
        calendar1.add(5, 1);
        ArrayList arraylist = new ArrayList();
        if( LogUtils.isDebug() )
            LogUtils.debug("TAG", (new StringBuilder()).append("tianshu:").append(DateUtils.getDayCount()).toString());
        // selectable days start tomorrow
        for(int i = 0; i < 1 + DateUtils.getDayCount(); i++)
        {
            // The loop adds getDayCount() plus one consecutive days: with a count of 30 that gives
            // 31 days, starting tomorrow.
            arraylist.add(CalendarDay.from(calendar1));
            calendar1.add(5, 1);
        }

        calendarDays.addAll(arraylist);
        if( LogUtils.isDebug() )
            LogUtils.debug("TAG", (new StringBuilder()).append("calendars:").append(calendarDays).toString());
        calendarView.addDecorators(
            new BookedDatesDecorator(calendarDays), new SelectedDayDecorator(fatherActivity, calendarDays)
        );
        // The visible range comes from DateUtils' min and max dates, not from the day list built
        // above.
        calendarView.state().edit().setMinimumDate(CalendarDay.from(DateUtils.getMinDate()))
                .setMaximumDate(CalendarDay.from(DateUtils.getMaxDate())).commit();
    }

    public void initListener()
    {
        // The date row only reveals the calendar; picking a day hides it again and reloads stores.
        dateEditLayout.setOnClickListener(this);
        listView.setOnItemClickListener(new DateStoreItemClickListener(this));
        calendarView.setOnDateChangedListener(new DateSelectListener(this));
        calendarView.setOnMonthChangedListener(null);
        refreshLayout.setOnRefreshListener(new DateRefreshListener(this));
        refreshLayout.setOnLoadListener(new DateLoadListener(this));
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rlayout_edit_date:
                calendarRoot.setVisibility(0);
                break;
            default:
                break;
        }
    }

    /**
     * Returns "No Selection" for a null day, otherwise the day in yyyy-MM-dd form.
     */
    String formatDate(CalendarDay calendarday)
    {
        String formatted;
        if( calendarday == null )
            formatted = "No Selection";
        else
            formatted = DATE_FORMAT.format(calendarday.getDate());
        return formatted;
    }

    /**
     * Builds the filter with a blank area id and level, the product id only when a card was given,
     * the requested page, the selected date, the stored coordinates and mi_id 0. The progress bar
     * is shown after sending, and the callback hides it on both success and failure.
     */
    public void loadStores(int pageIndex)
    {
        HcsProductForm hcsproductform = new HcsProductForm();
        hcsproductform.setAreaId("");
        hcsproductform.setAreaLevel("");
        if (electronicCard != null)
            hcsproductform.setProductId(electronicCard.getProduct().getId());
        hcsproductform.setPageInex(pageIndex);
        hcsproductform.setBookingStoreDate(selectedDate);
        hcsproductform.setLatitude(latitude);
        hcsproductform.setLongitude(longitude);
        hcsproductform.setMi_id(0L);
        GuanaiApi.filterHcsStores(hcsproductform, storeCallback);
        progressBar.setVisibility(0);
    }

    /**
     * Shows the empty layout with the given text, or hides it and clears the text;
     * DateStoreListCallback calls it only for page 1.
     */
    final void showEmptyHint(boolean show, String hint)
    {
        if( show )
        {
            emptyLayout.setVisibility(0);
            emptyHint.setText(hint);
        } else
        {
            emptyLayout.setVisibility(8);
            emptyHint.setText("");
        }
    }
}
