/*
 * Shows each ButtonInfoList entry in a RecyclerView as a square tile with an icon and a name, and
 * opens that entry's screen on tap. onCreateViewHolder inflates a row into a ButtonViewHolder,
 * which looks up the tile's child views once. onBindViewHolder sizes the tile, loads the icon and
 * attaches a ButtonClickListener. That listener reads this adapter's activity and buttons fields.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ScreenUtils;

import java.util.List;

/**
 * Displays several buttons.
 */

public class ButtonInfoAdapter extends RecyclerView.Adapter<ButtonViewHolder> {

    Activity activity;

    List<ButtonInfoList> buttons;

    public ButtonInfoAdapter(Activity activity, List<ButtonInfoList> buttons) {
        this.activity = activity;
        this.buttons = buttons;
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder buttonViewHolder, int position) {
        bindButton(buttonViewHolder, position);
    }


    public ButtonViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ButtonViewHolder(this,
                LayoutInflater.from(activity).inflate(R.layout.item_special_inspection_group, parent, false));
    }

    public void bindButton(ButtonViewHolder holder, int position) {
        //设置每个item的大小是屏幕的宽的1/4
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                holder.contentLayout.getLayoutParams();
        // On a 1080-pixel-wide screen this gives 270, and the height is then set to the same
        // value. The cast above needs llContent's parent to be a RelativeLayout.
        lp.width = ScreenUtils.getScreenWidth(activity) / 4;
        lp.height = lp.width;
        holder.contentLayout.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(buttons.get(position).getIconUrl(),
                holder.logoView, CommonUtils.buildImageOptions(R.drawable.empty_loading));
        holder.nameText.setText(buttons.get(position).getButtonName());
        // A new listener is made on every bind, so a tap always uses the position this row was
        // last bound to.
        holder.itemView.setOnClickListener(new ButtonClickListener(this, position));
    }
}
