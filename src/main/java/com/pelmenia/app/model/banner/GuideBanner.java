/*
 * Carousel of full-page images given as drawable resource ids. Only the last page shows a jump
 * button, and a click on it is forwarded to an optional OnJumpClickL listener. The constructor
 * passes false to setBarShowWhenLast.
 */
package com.pelmenia.app.model.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pelmenia.app.R;
import com.pelmenia.base.view.banner.BaseBanner;

public class GuideBanner extends BaseBanner<Integer, GuideBanner> {
	public GuideBanner(Context context) {
		this(context, null, 0);
	}


	public GuideBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public GuideBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBarShowWhenLast(false);
	}


	@Override
	public View onCreateItemView(int position) {
		View inflate = View.inflate(context, R.layout.adapter_banner_guide, null);
		ImageView iv_banner = (ImageView) inflate.findViewById(R.id.iv);
		ImageView btn = (ImageView) inflate.findViewById(R.id.tv_jump);

		Integer model = list.get(position);

		// With three images, positions 0 and 1 hide the button and position 2 shows it.
		btn.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
		// The Integer list item is used directly as a background resource id.
		iv_banner.setBackgroundResource(model);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the click happens, so one set after the pages are
				// built still fires. With none set, the click does nothing.
				if (onJumpClickL != null) {
					onJumpClickL.onJumpClick();
				}
			}
		});

		return inflate;
	}

    ////////////////////////////// 跳过监听 //////////////////////////////

	OnJumpClickL onJumpClickL;


	public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
		this.onJumpClickL = onJumpClickL;
	}


	public interface OnJumpClickL {
		void onJumpClick();
	}
}
