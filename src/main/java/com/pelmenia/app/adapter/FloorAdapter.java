/*
 * Binds home-screen floors to list rows in four layouts, picked from each floor's template id.
 * getItemViewType maps the template to a row type. getView inflates that type's layout only when
 * no recycled view is offered, keeps its views in the matching FloorOne to FloorFour holder
 * through setTag, and on every bind fills the title banner, floor icon and one to three item
 * images. Each clickable image gets a new listener that holds this adapter and the row position.
 * When tapped, the listener reads the package-visible floors and activity fields.
 */
package com.pelmenia.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.home.FloorIndex;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

public class FloorAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners can look up a floor's items when tapped; when null,
     * getCount reports zero rows.
     */
    List<FloorIndex> floors;

    /**
     * Used to inflate layouts and size images, and by the listeners to log events and start
     * activities.
     */
    Activity activity;

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 to 3), so ListView
        // only hands back a recycled row of the same layout and the holder casts in getView match.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The template id is compared as a string, so it must be non-null; for example "12" gives
        // 3, while "9" gives 0 and shares the "5" layout.
        int typeId;
        // Template ids 5, 6, 7 and 12 select the four floor layouts; anything else uses the first
        if (floors.get(position).getTemplateId().equals("5")) {
            typeId = 0;
        } else if (floors.get(position).getTemplateId().equals("6")) {
            typeId = 1;
        } else if (floors.get(position).getTemplateId().equals("7")) {
            typeId = 2;
        } else if(floors.get(position).getTemplateId().equals("12")){
            typeId = 3;
        } else {
            typeId = 0;
        }

        return typeId;
    }

    public FloorAdapter(List<FloorIndex> floors, Activity activity) {
        // Keeps the caller's list reference as given; every bind and every click reads from it.
        this.floors = floors;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return (floors == null) ? 0 : floors.size();
    }

    @Override
    public Object getItem(int position) {
        return floors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they follow the row's place in the list, not the floor
        // itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        FloorOneHolder holder_type_one = null;
        FloorTwoHolder holder_type_two = null;
        FloorThreeHolder holder_type_three = null;
        FloorFourHolder holder_type_four = null;
        // The type decides both which layout is used and which holder is filled; the other three
        // holder locals stay null for this call.
        int type = getItemViewType(position);
        // With no recycled view, a layout is inflated and its new holder stored as the tag, so
        // later binds skip the findViewById lookups.
        if(convertView==null) {
            switch (type) {
                case 0:
                    view = View.inflate(activity, R.layout.item_index_floor_type_one, null);
                    holder_type_one = new FloorOneHolder(this, view);
                    view.setTag(holder_type_one);
                    break;
                case 1:
                    view = View.inflate(activity, R.layout.item_index_floor_type_two, null);
                    holder_type_two = new FloorTwoHolder(this, view);
                    view.setTag(holder_type_two);
                    break;
                case 2:
                    view = View.inflate(activity, R.layout.item_index_floor_type_three, null);
                    holder_type_three = new FloorThreeHolder(this, view);
                    view.setTag(holder_type_three);
                    break;
                case 3:
                    view = View.inflate(activity, R.layout.item_index_floor_type_four, null);
                    holder_type_four = new FloorFourHolder(this, view);
                    view.setTag(holder_type_four);
                    break;
                default:
                    break;
            }
        }else{
            // ListView only recycles within a view type, so the tag here is the holder class this
            // type set when the view was inflated.
            view = convertView;
            switch (type) {
                case 0:
                    holder_type_one = (FloorOneHolder) view.getTag();
                    break;
                case 1:
                    holder_type_two = (FloorTwoHolder) view.getTag();
                    break;
                case 2:
                    holder_type_three = (FloorThreeHolder) view.getTag();
                    break;
                case 3:
                    holder_type_four = (FloorFourHolder) view.getTag();
                    break;
                default:
                    break;
            }
        }
        // Each listener stores this position and looks up the floor only when tapped.
        final int pos = position;
        switch (type) {
            case 0:
                // The title banner shows only when both the floor name and icon are non-empty; the
                // else branch hides it again, so a recycled row does not keep an earlier floor's
                // banner.
                if(!TextUtils.isEmpty(floors.get(position).getFloorName()) && !TextUtils.isEmpty(floors.get(position).getIcon())) {
                    ViewUtils.show(holder_type_one.title_banner);
                }else{
                    ViewUtils.hide(holder_type_one.title_banner);
                }
                holder_type_one.tv_floor2_title.setText(floors.get(position).getFloorName());
                ImageLoader.getInstance().displayImage(floors.get(position).getIcon(), holder_type_one.iv_floor2_icon);


                // Layout params are applied on every bind, not only at inflation, so fresh and
                // recycled rows size the image the same way.
                holder_type_one.day_discount.setLayoutParams(CommonUtils.dividedWidthParams(activity, 0.24, 1));
                // Only item 0 is read, so a type-0 floor's item list needs at least one entry; the
                // empty_loading drawable shows while the image loads.
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(0).getIcon(), holder_type_one.day_discount, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                holder_type_one.day_discount.setOnClickListener(new TypeOneFirstClickListener(this, pos));
                break;
            case 1:
                if(!TextUtils.isEmpty(floors.get(position).getFloorName()) && !TextUtils.isEmpty(floors.get(position).getIcon())) {
                    ViewUtils.show(holder_type_two.title_banner);
                }else{
                    ViewUtils.hide(holder_type_two.title_banner);
                }
                holder_type_two.tv_floor1_title.setText(floors.get(position).getFloorName());
                ImageLoader.getInstance().displayImage(floors.get(position).getIcon(), holder_type_two.iv_floor1_icon);

                // Both images get the same sizing call, so they come out equal.
                holder_type_two.iv_activity_01.setLayoutParams(CommonUtils.dividedWidthParams(activity, 0.47, 2));
                holder_type_two.iv_activity_02.setLayoutParams(CommonUtils.dividedWidthParams(activity, 0.47, 2));
                // Items 0 and 1 are read, so a template-6 floor needs at least two items; each
                // image's listener opens the item at the same index.
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(0).getIcon(), holder_type_two.iv_activity_01, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(1).getIcon(), holder_type_two.iv_activity_02, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                holder_type_two.iv_activity_01.setOnClickListener(new TypeTwoFirstClickListener(this, pos));
                holder_type_two.iv_activity_02.setOnClickListener(new TypeTwoSecondClickListener(this, pos));
                break;
            case 2:
                if(!TextUtils.isEmpty(floors.get(position).getFloorName()) && !TextUtils.isEmpty(floors.get(position).getIcon())) {
                    ViewUtils.show(holder_type_three.title_banner);
                }else{
                    ViewUtils.hide(holder_type_three.title_banner);
                }
                // Three image slots share one sizing call; a template-7 floor needs at least three
                // items, since indices 0, 1 and 2 are read below.
                holder_type_three.iv_activity_01.setLayoutParams(CommonUtils.dividedWidthParams(activity, 0.72, 3));
                holder_type_three.iv_activity_02.setLayoutParams(CommonUtils.dividedWidthParams(activity, 0.72, 3));
                holder_type_three.iv_activity_03.setLayoutParams(CommonUtils.dividedWidthParams(activity, 0.72, 3));

                holder_type_three.tv_floor1_title.setText(floors.get(position).getFloorName());
                ImageLoader.getInstance().displayImage(floors.get(position).getIcon(), holder_type_three.iv_floor1_icon);
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(0).getIcon(), holder_type_three.iv_activity_01, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(1).getIcon(), holder_type_three.iv_activity_02, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(2).getIcon(), holder_type_three.iv_activity_03, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                // The first, second and third listeners open items 0, 1 and 2, matching the images
                // they sit on.
                holder_type_three.iv_activity_01.setOnClickListener(new TypeThreeFirstClickListener(this, pos));
                holder_type_three.iv_activity_02.setOnClickListener(new TypeThreeSecondClickListener(this, pos));
                holder_type_three.iv_activity_03.setOnClickListener(new TypeThreeThirdClickListener(this, pos));
                break;
            case 3:
                if(!TextUtils.isEmpty(floors.get(position).getFloorName()) && !TextUtils.isEmpty(floors.get(position).getIcon())) {
                    ViewUtils.show(holder_type_four.title_banner);
                }else{
                    ViewUtils.hide(holder_type_four.title_banner);
                }
                // Only this template sizes its image with fullWidthLinearParams instead of
                // dividedWidthParams.
                holder_type_four.day_discount.setLayoutParams(CommonUtils.fullWidthLinearParams(activity, 0.5, 1));
                holder_type_four.tv_floor1_title.setText(floors.get(position).getFloorName());
                ImageLoader.getInstance().displayImage(floors.get(position).getIcon(), holder_type_four.iv_floor1_icon);
                // As with type 0, only item 0 is shown and opened, so one item is enough.
                ImageLoader.getInstance().displayImage(floors.get(position).getFloorItemList().get(0).getIcon(), holder_type_four.day_discount, CommonUtils.buildImageOptions(R.drawable.empty_loading));
                holder_type_four.day_discount.setOnClickListener(new TypeFourClickListener(this, pos));
                break;
            default:
                break;
        }
        // getItemViewType only returns 0 to 3 and each has a case, so view is always set before
        // this return.
        return view;
    }
}
