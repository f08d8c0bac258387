/*
 * Binds a list of health-checkup stores into list rows. Each row shows the store's logo, name,
 * address, distance and a selected mark, plus one extra section chosen by the mode given at
 * construction. Mode 1 adds an expandable booking calendar whose header and date listeners receive
 * this adapter and the row position. Mode 2 adds up to two product previews with a clickable
 * action, and mode 3 shows the same previews without the action. getView resets a recycled row's
 * sections before binding because bindProducts hides parts of them per store, and the calendar
 * helpers all work from the adapter's single selectedDays list.
 */
package com.pelmenia.app.module.physicalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.BaseItemAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.decorator.BookedDatesDecorator;
import com.pelmenia.base.decorator.SelectedDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PhysicalCenterAdapter extends BaseItemAdapter {

    /**
     * Year-month-day pattern used by formatDate, shared by every adapter instance.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Context context2;
    private LayoutInflater inflater2;
    DisplayImageOptions imageOptions;
    private List<HealthCheckupStore> stores;
    /**
     * One list for the whole adapter, not one per row; setupCalendar builds both decorators of
     * every row's calendar from it.
     */
    List<CalendarDay> selectedDays = new ArrayList<>();
    /**
     * One flag per store position, sized in the constructor and again in replaceAll so its length
     * follows the list handed in; getView clears the flag of each row it binds.
     */
    boolean[] checkedStates;
    /**
     * Picks the extra row section: 1 for the calendar, 2 for products with the action, 3 for
     * products without it; any other value shows only the store info.
     */
    private int mode = 0;

    public PhysicalCenterAdapter(Context context, List<HealthCheckupStore> data, int mode) {
        super(context, data);
        context2 = context;
        stores = data;

        this.mode = mode;

        // Sized to data.size() because getView indexes it by position; an empty list gives a
        // zero-length array.
        checkedStates = new boolean[data.size()];

        inflater2 = LayoutInflater.from(context);
        imageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
    }

    @Override
    public void replaceAll(List list) {
        super.replaceAll(list);
        // Reallocated so a longer replacement list does not index past the old array; all flags
        // start false again.
        checkedStates = new boolean[list.size()];
    }

    @Override
    public int getCount() {
        return (stores == null) ? 0 : stores.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the store at the position, or a boxed 0 when no list was given.
        return (stores == null) ? Integer.valueOf(0) : (Serializable) stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Clearing here means each row's flag is false right after that row is drawn, whatever was
        // set before.
        checkedStates[position] = false;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater2.inflate(R.layout.adapter_item_physical_center, null);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_institution_logo);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_institution_name);
            viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.tv_institution_address);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_institution_distance);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_institution_level);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_institution_choosed);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.item_choose_date);
            viewHolder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.rlayout_choose_date);
            viewHolder.calendarView = (MaterialCalendarView) convertView.findViewById(R.id.calendarview);

            viewHolder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.item_goods);

            viewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.rlayout_goods_1);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_goods_1_name);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_goods_1_price);

            viewHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.rlayout_goods_2);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_goods_2_name);
            viewHolder.noteText = (TextView) convertView.findViewById(R.id.tv_goods_2_price);
            viewHolder.actionText = (TextView) convertView.findViewById(R.id.tv_goods_more);
            viewHolder.divider = convertView.findViewById(R.id.divider_goods_more);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row may still carry the previous store's visibility, so each section goes
            // back to its default before binding: calendar and products hidden, footer, divider
            // and action shown, and any calendar selection dropped.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.bottomLayout.setVisibility(View.GONE);
            viewHolder.footerLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.actionText.setVisibility(View.VISIBLE);

            viewHolder.calendarView.clearSelection();
        }

        HealthCheckupStore store = (HealthCheckupStore) getItem(position);
        if (store != null) {
            // Only one of the three sections is made visible; bindStore runs for every non-null
            // store regardless of mode.
            if (mode == 1) {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                ViewUtils.resetCalendar(viewHolder.calendarView);
                // New listeners are created on each bind so they carry this row's current position
                // rather than the position the recycled view was first built for.
                viewHolder.headerLayout.setOnClickListener(new ExpandToggleListener(this, position, viewHolder));
                viewHolder.calendarView.setOnDateChangedListener(new CalendarDateListener(this, position));
                // Removes any month listener left on the reused calendar.
                viewHolder.calendarView.setOnMonthChangedListener(null);
            } else if (mode == 2) {
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                viewHolder.actionText.setOnClickListener(new StoreClickListener(this, store));
                bindProducts(viewHolder, store);
            } else if (mode == 3) {
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                viewHolder.actionText.setVisibility(View.GONE);
                bindProducts(viewHolder, store);
            }

            bindStore(viewHolder, store);
        }

        return convertView;
    }

    /**
     * A null date gives the fixed "No Selection" text; otherwise the day is formatted as
     * four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    String formatDate(CalendarDay date) {
        return date == null ? "No Selection" : dateFormat.format(date.getDate());
    }

    /**
     * Fills the left slot from the first product and the footer slot from the second, then decides
     * the rest by count. An empty or null list hides the whole product area. One product hides the
     * footer, action and divider, and two products hide only the action and divider. Three or more
     * set the action text. For example, a store with 2 products shows both names and prices and no
     * action. A null product leaves its slot's text unchanged.
     */
    private void bindProducts(ViewHolder viewHolder, HealthCheckupStore store) {
        if (store != null) {
            List<Product> products = store.getProducts();
            if (products != null) {
                if (products.size() >= 1) {
                    Product product = products.get(0);
                    if (product != null) {
                        viewHolder.dateText.setText(product.getName());
                        // The price is prefixed with the yuan sign and passed through
                        // CommonUtils.formatNumber.
                        viewHolder.timeText.setText("￥" + CommonUtils.formatNumber(product.getSalesPrice()));
                    }

                    if (products.size() >= 2) {
                        Product lastProduct = products.get(1);
                        if (lastProduct != null) {
                            viewHolder.statusText.setText(lastProduct.getName());
                            viewHolder.noteText.setText("￥" + CommonUtils.formatNumber(lastProduct.getSalesPrice()));
                        }
                        if (products.size() >= 3) {
                            viewHolder.actionText.setText("查看更多");
                        } else {
                            viewHolder.actionText.setVisibility(View.GONE);
                            viewHolder.divider.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.footerLayout.setVisibility(View.GONE);
                        viewHolder.actionText.setVisibility(View.GONE);
                        viewHolder.divider.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The logo loads only when the store has an id. The URL comes from ImageUrls at original size,
     * and Universal Image Loader fetches it asynchronously with the placeholder options from the
     * constructor.
     */
    private void bindStore(ViewHolder viewHolder, HealthCheckupStore store) {
        if (store.getId() != null) {
            // 检查机构图片
            String logoUrl = ImageUrls.getImageUrl(store.getId(), ImageSize.Original);
            ImageLoader.getInstance()
                    .displayImage(logoUrl, viewHolder.iconImage, imageOptions);
        }

        viewHolder.titleText.setText(store.getName());
        viewHolder.subtitleText.setText(store.getAddress());

        // Distance shows only when the string is numeric and not exactly "0". For example, "1200"
        // goes through Float.valueOf to CommonUtils.formatDistance, while "0" or non-numeric text
        // clears the field. A parse or format exception is swallowed and leaves the text
        // unchanged.
        if (CommonUtils.isNumeric(store.getDistance())
                && !"0".equals(store.getDistance())) {
            try {
                viewHolder.priceText.setText(CommonUtils.formatDistance(Float.valueOf(store.getDistance())));
            } catch (Exception ignored) {
            }
        } else {
            viewHolder.priceText.setText("");
        }

        // The transparent background when unselected keeps a recycled row from showing another
        // store's check mark.
        if (store.isSeclected()) {
            viewHolder.arrowImage.setBackgroundResource(R.drawable.ic_institution_choosed);
        } else {
            viewHolder.arrowImage.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Requests the schedule of the store at this position, with its id turned into a string. The
     * result goes to a ScheduleCalendarCallback holding this adapter and the given calendar.
     */
    void loadSchedule(final int position, final MaterialCalendarView calendarView) {
        String storeId = "" + stores.get(position).getId();
        GuanaiApi.loadSchedule(storeId, new ScheduleCalendarCallback(this, calendarView));
    }

    /**
     * Limits the calendar to the range from DateUtils.getMinDate to getMaxDate, then adds a
     * booked-dates decorator and a selected-day decorator, both built from selectedDays.
     */
    void setupCalendar(MaterialCalendarView calendarView) {
        calendarView.state().edit().setMinimumDate(CalendarDay.from(DateUtils.getMinDate()))
                .setMaximumDate(CalendarDay.from(DateUtils.getMaxDate())).commit();

        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "!!!1");
        }

        calendarView.addDecorators(
                new BookedDatesDecorator(selectedDays),
                new SelectedDayDecorator(context2, selectedDays));
    }
}
