/*
 * Adapter for a list of check items that mixes two row kinds in one layout. Items of type 1 show a
 * name, a service count and a price, while every other type shows only a banner text between two
 * dividers. getView reuses a recycled row through the CheckItemViewHolder kept in its tag and
 * looks up the views only on first inflation. A null item list gives zero rows.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.store.CheckItem;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.io.Serializable;
import java.util.List;

public class CheckItemAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * May be null, and getCount then reports 0 so the list shows no rows.
     */
    private List<CheckItem> items = null;

    public CheckItemAdapter(Context context, List<CheckItem> items) {
        this.context = context;// 上下文参数
        this.items = items;// 项目列表的数据集
        inflater = LayoutInflater.from(context);// 使用上下文参数返回布局的加载器
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return items == null ? 0 : (Serializable) items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        CheckItemViewHolder viewHolder = null;
        // A new row gets its holder filled by id lookups once, and a recycled row just reads the
        // holder back from its tag.
        if (convertView == null) {
            viewHolder = new CheckItemViewHolder();
            convertView = inflater.inflate(R.layout.adapter_item_check_project, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.tv_project_description);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_project_price);

            viewHolder.bannerView = (TextView) convertView.findViewById(R.id.banner_tv);
            viewHolder.topDivider = convertView.findViewById(R.id.top_divider);
            viewHolder.downDivider = convertView.findViewById(R.id.down_divider);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckItemViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of all six views, not only the ones it uses, because a
        // recycled row may last have shown the other kind. Dropping any hide call would leave
        // stale views visible.
        if (items.get(index).getType() == 1) {
            ViewUtils.show(viewHolder.nameView);
            ViewUtils.show(viewHolder.descriptionView);
            ViewUtils.show(viewHolder.priceView);

            ViewUtils.hide(viewHolder.bannerView);
            ViewUtils.hide(viewHolder.topDivider);
            ViewUtils.hide(viewHolder.downDivider);

            viewHolder.nameView.setText(items.get(index).getName());
            // The service count is followed by 次 (times), so a count of 3 shows 3次.
            viewHolder.descriptionView.setText(items.get(index).getServiceCount() + "次");
            // An empty price shows ---; otherwise ¥ is followed by the formatNumber result.
            if (TextUtils.isEmpty(items.get(index).getPrice())) {
                viewHolder.priceView.setText("---");
            } else {
                viewHolder.priceView.setText("¥" + CommonUtils.formatNumber(items.get(index).getPrice()));
            }

        } else {
            ViewUtils.hide(viewHolder.nameView);
            ViewUtils.hide(viewHolder.descriptionView);
            ViewUtils.hide(viewHolder.priceView);

            ViewUtils.show(viewHolder.bannerView);
            ViewUtils.show(viewHolder.topDivider);
            ViewUtils.show(viewHolder.downDivider);

            // Items that are not type 1 use their description as the banner heading, and their
            // name and price are not shown.
            viewHolder.bannerView.setText(items.get(index).getDescription());
        }

        return convertView;
    }
}
