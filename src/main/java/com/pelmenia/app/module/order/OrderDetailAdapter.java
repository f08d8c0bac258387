/*
 * Renders an order's list of OrderDetail entries as a vertical timeline, one row per entry.
 * getItemViewType turns each entry's status code into one of seven view types. getView then picks
 * a layout and holder for that type, reusing the holder stored in a recycled row's tag. Every
 * branch fills the same timeline parts: date and time from the update date, the description text,
 * a focused dot and top connector only on the first row, and a bottom connector only on the last
 * row. Action buttons in the unpaid, paid and appraise rows depend on the status of the entry one
 * position earlier or on the order type given to the constructor, and their click listeners are
 * rebuilt on each bind.
 */
package com.pelmenia.app.module.order;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.order.OrderDetail;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

/**
 * @function :订单
 */
public class OrderDetailAdapter extends BaseAdapter {


    /**
     * Read by getView only for status-1 rows, where a value of 1 or 9 hides the check-path and
     * cancel-booking buttons.
     */
    private int orderType;
    String orderStatusText;
    String orderTime;
    String orderNumber;

    /**
     * Created once in the constructor from the activity and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * The caller's list reference is kept as is. Count, item lookup and every bind read straight
     * from it, so rows follow later changes to that list once the widget redraws.
     */
    List<OrderDetail> orders;
    FragmentActivity activity;

    /**
     * Only stores references and builds the inflater, with no checks. A null list fails with a
     * NullPointerException at the first getCount call.
     */
    public OrderDetailAdapter(FragmentActivity activity, List<OrderDetail> orders, String orderStatusText, String orderTime, String orderNumber, int orderType) {
        super();
        this.activity = activity;
        this.orders = orders;
        this.orderStatusText = orderStatusText;
        this.orderTime = orderTime;
        this.orderNumber = orderNumber;
        this.orderType = orderType;

        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself; a position outside 0..getCount()-1 throws from the list.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot, not the entry, if the
        // list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only this entry's own status picks the type; neighbouring entries affect only which
        // buttons getView shows inside the row.
        int status = orders.get(position).getStatus();
        // Status codes map to view types: 0→0, 1→1, 100→2, 9→3, 11→4, 12→5, 13→6, and any other
        // status→6, shown with the finish layout. Recycling depends on this mapping, because a
        // convertView only comes back for the same type.
        return status == 0 ? 0 : status == 1 ? 1 : status == 100 ? 2 : status == 9 ? 3
                : status == 11 ? 4 : status == 12 ? 5 : 6;
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than the highest type that getItemViewType returns (6), because the
        // widget keeps one recycle pool for each type index from 0 to count-1.
        return 7;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Looked up again here so each branch can trust that a non-null convertView was built by
        // that same branch. The casts from getTag rely on this.
        int curRes = getItemViewType(position);
        // Index of the last row. With 3 entries bottomSize is 2, so only position 2 shows its
        // bottom connector, and positions 0 and 1 hide it.
        int bottomSize = getCount() - 1;
        //待支付
        if (curRes == 0) {
            OrderImageHolder orderImageHolder = null;
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            // The holder caches the child views so later binds skip the findViewById lookups.
            if (convertView == null) {
                orderImageHolder = new OrderImageHolder(this);
                convertView = inflater.inflate(R.layout.item_order_detail_list_wait_pay, null);
                orderImageHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                orderImageHolder.timeHmsTv = (TextView) convertView.findViewById(R.id.time_hms_tv);
                orderImageHolder.remindTv = (TextView) convertView.findViewById(R.id.remind_no_pay_tv);
                orderImageHolder.goPayTv = (TextView) convertView.findViewById(R.id.go_pay_tv);
                orderImageHolder.bottomLine = convertView.findViewById(R.id.line_view_bottom);
                orderImageHolder.topLine = convertView.findViewById(R.id.line_view_top);
                orderImageHolder.pointImage = (ImageView) convertView.findViewById(R.id.point_tv);
                convertView.setTag(orderImageHolder);
            } else {
                orderImageHolder = (OrderImageHolder) convertView.getTag();
            }
            // The update date is split on a space into a date part and a time-of-day part. The
            // string must contain a space so that times[1] exists; otherwise indexing the array
            // throws.
            String[] times = CommonUtils.split(orders.get(position).getUpdateDate(), " ");
            orderImageHolder.timeTv.setText(times[0]);
            orderImageHolder.timeHmsTv.setText(times[1]);

            orderImageHolder.remindTv.setText(orders.get(position).getDescribtion());
            // Only the first row is the current step: it gets the focused dot and a visible top
            // connector. Later rows get a gray dot and a hidden top connector, whose rules then
            // span from the time text's top to the dot's bottom.
            if (position != 0) {
                orderImageHolder.pointImage.setImageResource(R.drawable.dot_gray_big);
                ViewUtils.hide(orderImageHolder.topLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) orderImageHolder.topLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.time_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.point_tv);
                orderImageHolder.topLine.setLayoutParams(layoutParams);
            } else {
                orderImageHolder.pointImage.setImageResource(R.drawable.dot_focused);
                ViewUtils.show(orderImageHolder.topLine);

            }

            // Both the show and the hide path run on every bind, so a recycled row never keeps the
            // previous row's connector state.
            if (bottomSize == position) {
                ViewUtils.show(orderImageHolder.bottomLine);
            } else {
                ViewUtils.hide(orderImageHolder.bottomLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) orderImageHolder.bottomLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.remind_no_pay_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pay_line);
                orderImageHolder.bottomLine.setLayoutParams(layoutParams);
            }

            // Go-pay shows only below an entry whose status is 1 or 100. For example, at position
            // 2 a status of 1 at position 1 shows the button, while a status of 9 there hides it.
            // Position 0 always hides it.
            if (position > 0) {
                int status = orders.get(position - 1).getStatus();
                if (status == 1 || status == 100) {
                    ViewUtils.show(orderImageHolder.goPayTv);
                } else {
                    // 状态改变 隐藏去支付
                    ViewUtils.hide(orderImageHolder.goPayTv);
                }

            } else {
                ViewUtils.hide(orderImageHolder.goPayTv);
            }
            // A fresh listener is attached on each bind, replacing whatever listener the recycled
            // row carried.
            orderImageHolder.goPayTv.setOnClickListener(new OrderDetailClickListener(this));

        } else if (curRes == 1) {
            // Status 1 rows use the paid layout, which carries check-path and cancel-booking
            // buttons in addition to the timeline parts.
            OrderHolder orderHolder = null;
            if (convertView == null) {
                orderHolder = new OrderHolder(this);
                convertView = inflater.inflate(R.layout.item_order_detail_list_already_pay, null);
                orderHolder.checkPathTv = (TextView) convertView.findViewById(R.id.check_path);
                orderHolder.cancelBookingTv = (TextView) convertView.findViewById(R.id.cancle_booking_tv);
                orderHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                orderHolder.timeHmsTv = (TextView) convertView.findViewById(R.id.time_hms_tv);
                orderHolder.remindTv = (TextView) convertView.findViewById(R.id.remind_booking_success);
                orderHolder.pointImage = (ImageView) convertView.findViewById(R.id.point_tv);
                orderHolder.bottomLine = convertView.findViewById(R.id.line_view_bottom);
                orderHolder.topLine = convertView.findViewById(R.id.line_view_top);
                convertView.setTag(orderHolder);
            } else {
                orderHolder = (OrderHolder) convertView.getTag();
            }
            // Same date split as the other branches, so the same space-in-date rule applies.
            String[] times = CommonUtils.split(orders.get(position).getUpdateDate(), " ");
            orderHolder.timeTv.setText(times[0]);
            orderHolder.timeHmsTv.setText(times[1]);

            orderHolder.remindTv.setText(orders.get(position).getDescribtion());
            if (position != 0) {
                orderHolder.pointImage.setImageResource(R.drawable.dot_gray_big);
                ViewUtils.hide(orderHolder.topLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) orderHolder.topLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.time_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.point_tv);
                orderHolder.topLine.setLayoutParams(layoutParams);

            } else {
                orderHolder.pointImage.setImageResource(R.drawable.dot_focused);
                ViewUtils.show(orderHolder.topLine);

            }


            // The hidden bottom connector here aligns from the booking-success text down to
            // pay_line.
            if (bottomSize == position) {
                ViewUtils.show(orderHolder.bottomLine);
            } else {
                ViewUtils.hide(orderHolder.bottomLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) orderHolder.bottomLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.remind_booking_success);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pay_line);
                orderHolder.bottomLine.setLayoutParams(layoutParams);
            }


            // Both buttons show only past the first row and when orderType is neither 1 nor 9. For
            // example, orderType 2 at position 3 shows both, while orderType 9 hides both at every
            // position.
            if (position > 0) {
                if (orderType == 1 || orderType == 9) {
                    // 隐藏
                    ViewUtils.hide(orderHolder.checkPathTv);
                    ViewUtils.hide(orderHolder.cancelBookingTv);
                } else {
                  //显示

                    ViewUtils.show(orderHolder.checkPathTv);
                    ViewUtils.show(orderHolder.cancelBookingTv);

                }
            } else {
                ViewUtils.hide(orderHolder.checkPathTv);
                ViewUtils.hide(orderHolder.cancelBookingTv);
            }
            // The position goes into the listener so it acts on this row's entry; rebuilding it on
            // each bind keeps it correct when a recycled row moves to a new position.
            orderHolder.checkPathTv.setOnClickListener(new ShopLocationClickListener(this, position));
            orderHolder.cancelBookingTv.setOnClickListener(new CancelBookingClickListener(this));
        } else if (curRes == 2) {
            // Status 100 rows use the cancel layout. It has no buttons, so only text, dot and
            // connectors are bound, and no listeners are set.
            SpecialOrderHolder specialOrderHolder = null;
            if (convertView == null) {
                specialOrderHolder = new SpecialOrderHolder(this);
                convertView = inflater.inflate(R.layout.item_order_detail_list_cancle_booking, null);
                specialOrderHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                specialOrderHolder.timeHmsTv = (TextView) convertView.findViewById(R.id.time_hms_tv);
                specialOrderHolder.remindTv = (TextView) convertView.findViewById(R.id.remind_booking_success);
                specialOrderHolder.pointImage = (ImageView) convertView.findViewById(R.id.point_tv);
                specialOrderHolder.bottomLine = convertView.findViewById(R.id.line_view_bottom);
                specialOrderHolder.topLine = convertView.findViewById(R.id.line_view_top);
                convertView.setTag(specialOrderHolder);
            } else {
                specialOrderHolder = (SpecialOrderHolder) convertView.getTag();
            }
            String[] times = CommonUtils.split(orders.get(position).getUpdateDate(), " ");
            specialOrderHolder.timeTv.setText(times[0]);
            specialOrderHolder.timeHmsTv.setText(times[1]);
            specialOrderHolder.remindTv.setText(orders.get(position).getDescribtion());
            if (position != 0) {
                specialOrderHolder.pointImage.setImageResource(R.drawable.dot_gray_big);
                ViewUtils.hide(specialOrderHolder.topLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) specialOrderHolder.topLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.time_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.point_tv);
                specialOrderHolder.topLine.setLayoutParams(layoutParams);

            } else {
                specialOrderHolder.pointImage.setImageResource(R.drawable.dot_focused);
                ViewUtils.show(specialOrderHolder.topLine);

            }

            if (bottomSize == position) {
                ViewUtils.show(specialOrderHolder.bottomLine);
            } else {
                ViewUtils.hide(specialOrderHolder.bottomLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) specialOrderHolder.bottomLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.remind_booking_success);
                // In the cancel layout the hidden bottom connector ends at booking_info_lin
                // instead of pay_line.
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.booking_info_lin);
                specialOrderHolder.bottomLine.setLayoutParams(layoutParams);
            }

        } else if (curRes == 3) {
            // Status 9 rows use the appraise layout, with check-path and go-appraise buttons.
            OrderHolderAlt orderHolderAlt = null;
            if (convertView == null) {
                orderHolderAlt = new OrderHolderAlt(this);
                convertView = inflater.inflate(R.layout.item_order_detail_list_appraise, null);
                orderHolderAlt.checkPathTv = (TextView) convertView.findViewById(R.id.check_path);
                orderHolderAlt.goAppraiseTv = (TextView) convertView.findViewById(R.id.go_appraise_tv);
                orderHolderAlt.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                orderHolderAlt.timeHmsTv = (TextView) convertView.findViewById(R.id.time_hms_tv);
                orderHolderAlt.remindTv = (TextView) convertView.findViewById(R.id.remind_no_pay_tv);
                orderHolderAlt.pointImage = (ImageView) convertView.findViewById(R.id.point_tv);
                orderHolderAlt.bottomLine = convertView.findViewById(R.id.line_view_bottom);
                orderHolderAlt.topLine = convertView.findViewById(R.id.line_view_top);
                convertView.setTag(orderHolderAlt);
            } else {

                orderHolderAlt = (OrderHolderAlt) convertView.getTag();
            }
            String[] times = CommonUtils.split(orders.get(position).getUpdateDate(), " ");
            orderHolderAlt.timeTv.setText(times[0]);
            orderHolderAlt.timeHmsTv.setText(times[1]);
            orderHolderAlt.remindTv.setText(orders.get(position).getDescribtion());
            // The dot and top-connector handling match the other branches: focused and visible
            // only at position 0.
            if (position != 0) {
                orderHolderAlt.pointImage.setImageResource(R.drawable.dot_gray_big);
                ViewUtils.hide(orderHolderAlt.topLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) orderHolderAlt.topLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.time_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.point_tv);
                orderHolderAlt.topLine.setLayoutParams(layoutParams);

            } else {
                orderHolderAlt.pointImage.setImageResource(R.drawable.dot_focused);
                ViewUtils.show(orderHolderAlt.topLine);

            }

            if (bottomSize == position) {
                ViewUtils.show(orderHolderAlt.bottomLine);
            } else {
                ViewUtils.hide(orderHolderAlt.bottomLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) orderHolderAlt.bottomLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.remind_no_pay_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pay_line);
                orderHolderAlt.bottomLine.setLayoutParams(layoutParams);
            }

            // The appraise and check-path buttons show or hide together, and only past the first
            // row. A previous entry with status 11, 12 or 100 shows both; for example, a previous
            // status of 12 shows them and a previous status of 1 hides them.
            if (position > 0) {
                if (position - 1 < 0) {

                    ViewUtils.hide(orderHolderAlt.goAppraiseTv);
                    ViewUtils.hide(orderHolderAlt.checkPathTv);
                } else {
                    int status = orders.get(position - 1).getStatus();
                    if (status == 11 || status == 12 || status == 100) {
                        ViewUtils.show(orderHolderAlt.goAppraiseTv);
                        ViewUtils.show(orderHolderAlt.checkPathTv);
                    } else {
                        ViewUtils.hide(orderHolderAlt.goAppraiseTv);
                        ViewUtils.hide(orderHolderAlt.checkPathTv);
                    }
                }
            } else {
                ViewUtils.hide(orderHolderAlt.goAppraiseTv);
                ViewUtils.hide(orderHolderAlt.checkPathTv);
            }
            // Both listeners are rebuilt on each bind, and the check-path one gets the current
            // position.
            orderHolderAlt.checkPathTv.setOnClickListener(new ShopLocationItemClickListener(this, position));
            orderHolderAlt.goAppraiseTv.setOnClickListener(new EmptyActivityClickListener(this));
        } else if (curRes == 5 || curRes == 6 || curRes == 4) {
            SpecialOrderHolderAlt specialOrderHolderAlt = null;
            if (convertView == null) {
                specialOrderHolderAlt = new SpecialOrderHolderAlt(this);
                // The finish layout has no buttons, so this branch sets no listeners.
                convertView = inflater.inflate(R.layout.item_order_detail_list_finish, null);
                specialOrderHolderAlt.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                specialOrderHolderAlt.timeHmsTv = (TextView) convertView.findViewById(R.id.time_hms_tv);
                specialOrderHolderAlt.remindTv = (TextView) convertView.findViewById(R.id.remind_booking_success);
                specialOrderHolderAlt.pointImage = (ImageView) convertView.findViewById(R.id.point_tv);
                specialOrderHolderAlt.bottomLine = convertView.findViewById(R.id.line_view_bottom);
                specialOrderHolderAlt.topLine = convertView.findViewById(R.id.line_view_top);
                convertView.setTag(specialOrderHolderAlt);
            } else {

                specialOrderHolderAlt = (SpecialOrderHolderAlt) convertView.getTag();
            }

            String[] times = CommonUtils.split(orders.get(position).getUpdateDate(), " ");
            specialOrderHolderAlt.timeTv.setText(times[0]);
            specialOrderHolderAlt.timeHmsTv.setText(times[1]);
            specialOrderHolderAlt.remindTv.setText(orders.get(position).getDescribtion());
            if (position != 0) {
                specialOrderHolderAlt.pointImage.setImageResource(R.drawable.dot_gray_big);
                ViewUtils.hide(specialOrderHolderAlt.topLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) specialOrderHolderAlt.topLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.time_tv);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.point_tv);
                specialOrderHolderAlt.topLine.setLayoutParams(layoutParams);

            } else {
                specialOrderHolderAlt.pointImage.setImageResource(R.drawable.dot_focused);
                ViewUtils.show(specialOrderHolderAlt.topLine);

            }
            if (bottomSize == position) {
                ViewUtils.show(specialOrderHolderAlt.bottomLine);
            } else {
                ViewUtils.hide(specialOrderHolderAlt.bottomLine);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) specialOrderHolderAlt.bottomLine.getLayoutParams();
                // Like the cancel layout, the hidden bottom connector ends at booking_info_lin.
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.remind_booking_success);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.booking_info_lin);
                specialOrderHolderAlt.bottomLine.setLayoutParams(layoutParams);
            }
        }
        // getItemViewType returns only 0 to 6 and every one of those values has a branch above, so
        // the returned view is always bound.
        return convertView;
    }
}
