/*
 * Backs a ListView of section banners: each row shows the first active banner image and, unless
 * the banner's template id is "1", a horizontal RecyclerView of that banner's products driven by a
 * new ProductAdapter. getView inflates a row only when no recycled view is given and keeps a
 * SectionViewHolder in its tag. bindBanner therefore resets every part of a recycled row on each
 * call, including the banner image's click listener, which it replaces with a BannerClickListener
 * for the current banner so a reused row never opens the banner it showed before.
 * BannerClickListener reads the activity field to start screens.
 */
package com.pelmenia.app.module.enjoysection;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.product.EnjoySectionBanner;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.view.SpacingItemDecoration;

import java.util.List;

/**
 * 专区横幅列表
 *
 */
public class EnjoySectionAdapter extends BaseAdapter
{
    /**
     * Package-visible so BannerClickListener can use it as the context for navigation and
     * startActivity.
     */
    Activity activity;

    private List<EnjoySectionBanner> banners;

    @Override
    public Object getItem(int position)
    {
        return getBanner(position);
    }

    public EnjoySectionAdapter(Activity activity, List<EnjoySectionBanner> banners)
    {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return banners == null ? 0 : banners.size();
    }

    public EnjoySectionBanner getBanner(int position)
    {
        // No bounds or null check here; the ListView only asks for positions below getCount.
        return banners.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = View.inflate(activity, R.layout.item_lv_enjoy_section_group, null);
            convertView.setTag(new SectionViewHolder(this, convertView));
        }
        bindBanner(getBanner(position), (SectionViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindBanner(EnjoySectionBanner banner, SectionViewHolder holder)
    {
        // Each banner needs at least one active URL entry, since entry 0 supplies both this icon
        // and the click link.
        ImageLoader.getInstance().displayImage(banner.getActiveBannerUrlList().get(0).getIconUrl(), holder.bannerImage,
                CommonUtils.buildImageOptions(R.drawable.empty_loading));

        // Template "1" shows only the image; a recycled row may have shown the product strip
        // before, so the arrow and RecyclerView are hidden explicitly.
        if (banner.getActiveTemplateId().equals("1"))
        {
            ViewUtils.hide(holder.arrowImage);
            ViewUtils.hide(holder.recyclerView);
        }
        else
        {
            // 横滑的内容
            ViewUtils.show(holder.arrowImage);
            ViewUtils.show(holder.recyclerView);
            // A new horizontal layout manager is set on every bind, replacing whatever the
            // recycled row held.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(layoutManager);

            // Recycled rows keep their decorations, so adding one on every bind would stack the
            // spacing; the count check adds it only once per row view.
            if (holder.recyclerView.getItemDecorationCount() == 0)
            {
                SpacingItemDecoration decoration = new SpacingItemDecoration(activity, 0, activity.getResources()
                        .getDimensionPixelSize(R.dimen.margin10));
                holder.recyclerView.addItemDecoration(decoration);
            }

            // A new adapter is built per bind from the banner's active products, and the banner is
            // handed over as well.
            ProductAdapter productAdapter = new ProductAdapter(activity, banner.getActiveProductList());
            productAdapter.setBanner(banner);
            holder.recyclerView.setAdapter(productAdapter);
        }

        // 点击事件
        holder.bannerImage.setOnClickListener(new BannerClickListener(this, banner));
    }
}
