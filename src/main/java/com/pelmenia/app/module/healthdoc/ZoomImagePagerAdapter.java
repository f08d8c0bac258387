/*
 * Pager adapter that shows one zoomable image per path in imagePaths. instantiateItem inflates a
 * page and starts loading its path into a ZoomImageView through the shared ImageLoader. It passes
 * a ZoomImageLoadingListener that holds the page's progress bar, then adds the page to the pager;
 * destroyItem removes it again.
 */
package com.pelmenia.app.module.healthdoc;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;

import java.util.ArrayList;

public class ZoomImagePagerAdapter extends PagerAdapter {
	Context					context;
	private ArrayList<String>	imagePaths;
	private LayoutInflater		inflater;
	private DisplayImageOptions		displayOptions;
	private ImageLoader		imageLoader;

	public ZoomImagePagerAdapter(Context context, ArrayList<String> imagePaths, DisplayImageOptions displayOptions) {
		this.context = context;
		this.imagePaths = imagePaths;
		this.displayOptions = displayOptions;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// The count follows the list reference kept from the constructor.
		return imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		// Inflating against the pager with attachToRoot false applies the layout's params; the
		// page is added by hand below.
		View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
		final ZoomImageView imageView = (ZoomImageView) imageLayout.findViewById(R.id.image);
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);

		imageLoader.displayImage(imagePaths.get(position), imageView, displayOptions, new ZoomImageLoadingListener(this, progressBar));

		((ViewPager) view).addView(imageLayout, 0);
		// The returned layout is the page key, so isViewFromObject matches a view by equality with
		// it.
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);

	}

}
