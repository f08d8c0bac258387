/*
 * Image carousel whose pages the base banner builds one position at a time from its list of
 * BannerItem. Each page inflates an image layout, stretches the image to the banner's item width
 * and height, and loads the item's URL through Universal Image Loader. Items without a URL get
 * colorDrawable instead.
 */
package com.pelmenia.app.model.banner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.view.banner.BaseBanner;

/**
 * 广告图片banner
 */
public class AdBanner extends BaseBanner<BannerItem, AdBanner> {
	private ColorDrawable colorDrawable;
	/**
	 * Defaults to options built by CommonUtils around a placeholder drawable. setOptions swaps
	 * them only for pages created after the call.
	 */
	private DisplayImageOptions options = CommonUtils.buildImageOptions(R.drawable.sy_image_phone);


	public AdBanner(Context context) {
		this(context, null, 0);
	}


	public AdBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public AdBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public View onCreateItemView(int position) {
		View inflate = View.inflate(context, R.layout.adapter_banner_image, null);
		ImageView iv_banner = (ImageView) inflate.findViewById(R.id.iv);

		BannerItem model = list.get(position);
		// FIT_XY fills the item size exactly, ignoring the image's aspect ratio.
		iv_banner.setScaleType(ImageView.ScaleType.FIT_XY);
		iv_banner.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

		String url = model.imgUrl;
		// TextUtils.isEmpty is true for both null and the empty string, so either one takes the
		// fallback branch.
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, iv_banner, options);
		} else {
			iv_banner.setImageDrawable(colorDrawable);
		}
		return inflate;
	}


	public void setOptions(DisplayImageOptions options) {
		this.options = options;
	}
}
