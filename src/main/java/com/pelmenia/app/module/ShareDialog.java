/*
 * A dialog that shares one ShareBean to a WeChat friend or to WeChat Moments through the Umeng
 * social SDK, or just closes. The constructor inflates the layout at 80% of the display width and
 * wires the three views to onClick. Each click dismisses the dialog first; the chosen share method
 * then builds the SDK content from the bean's text, title, icon and URL, registers a WeChat
 * handler and calls directShare. Both share paths use the one shareService field, whose media is
 * replaced on every share.
 */
package com.pelmenia.app.module;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.List;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener {
	private LinearLayout wxLayout;
	private LinearLayout friendWxLayout;
	private Button dismissButton;
	private Context context;
	private ShareBean shareBean;
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	private List<ButtonInfoList> buttons = null;
	String weixinAppSecret = "YOUR_WECHAT_APP_SECRET";

	public ShareDialog(Context context, ShareBean shareBean) {
		super(context,R.style.Theme_Light_FullScreenDialogAct);
		this.context = context;
		this.shareBean = shareBean;
		Window window = this.getWindow();
		WindowManager wm = window.getWindowManager();
		Display display = wm.getDefaultDisplay();
		// Width is 80% of the display width truncated to an int, e.g. 1080 px gives 864; height
		// wraps the content.
		LayoutParams layoutParams = new LayoutParams((int) (display.getWidth() * 0.8), LayoutParams.WRAP_CONTENT);
		View view = LayoutInflater.from(context).inflate(R.layout.share_dialoglayout, null);
		setContentView(view, layoutParams);
		
		// With both turned off, the back key and touches outside do not close the dialog; only the
		// three views do.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		wxLayout = (LinearLayout) findViewById(R.id.wx_linear);
		friendWxLayout = (LinearLayout) findViewById(R.id.friend_wx);
		dismissButton = (Button) findViewById(R.id.button_dismis);

		buttons = GuanaiApp.getInstance().getButtonInfoList("first");

		wxLayout.setOnClickListener(this);
		friendWxLayout.setOnClickListener(this);
		dismissButton.setOnClickListener(this);

		if (LogUtils.isDebug()) {
			LogUtils.debug("" + shareBean);
		}
	}
	

	// 分享到微信好友
	private void shareToWeixin(ShareBean shareBean) {
		UMImage localUMImage = null;
		// When getDrawableId gives 0, the icon string itself is passed to UMImage; any other value
		// is used as a drawable id.
		int path_resid = CommonUtils.getDrawableId(this.getContext(), shareBean.getIcon());
		if (path_resid == 0) {
			localUMImage = new UMImage(context, shareBean.getIcon());
		} else {
			localUMImage = new UMImage(context, CommonUtils.getDrawableId(this.context, shareBean.getIcon()));
		}

		WeiXinShareContent wxShareContent = new WeiXinShareContent();
		wxShareContent.setShareContent(shareBean.getShareContent());
		wxShareContent.setTitle(shareBean.getTitle());
		wxShareContent.setShareImage(localUMImage);
		wxShareContent.setTargetUrl(shareBean.getUrl());
		shareService.setShareMedia(wxShareContent);
		shareService.getConfig().closeToast();
		// The WeChat handler is created and added to the SDK on every share, before directShare
		// runs.
		new UMWXHandler(this.context, "YOUR_WECHAT_APP_ID", this.weixinAppSecret).addToSocialSDK();
		shareService.directShare(this.context, SHARE_MEDIA.WEIXIN, new ShareResultListener(this));
	}


	// 分享到朋友圈
	private void shareToWeixinCircle(ShareBean shareBean) {
		UMImage localUMImage = null;
		int path_resid = CommonUtils.getDrawableId(this.getContext(), shareBean.getIcon());
		if (path_resid == 0) {
			localUMImage = new UMImage(context, shareBean.getIcon());
		} else {
			localUMImage = new UMImage(context, CommonUtils.getDrawableId(this.context, shareBean.getIcon()));
		}
		CircleShareContent localCircleShareContent = new CircleShareContent();
		localCircleShareContent.setShareContent(shareBean.getShareContent());
		localCircleShareContent.setTitle(shareBean.getTitle());
		localCircleShareContent.setShareImage(localUMImage);
		localCircleShareContent.setTargetUrl(shareBean.getUrl());
		shareService.setShareMedia(localCircleShareContent);
		shareService.getConfig().closeToast();
		// Same image and content steps as shareToWeixin, but with CircleShareContent and a handler
		// switched to Moments by setToCircle before it is added.
		UMWXHandler localUMWXHandler = new UMWXHandler(this.context, "YOUR_WECHAT_APP_ID", this.weixinAppSecret);
		// 支持微信朋友圈
		localUMWXHandler.setToCircle(true);
		localUMWXHandler.addToSocialSDK();
		shareService.directShare(this.context, SHARE_MEDIA.WEIXIN_CIRCLE, new CircleShareResultListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wx_linear:
			// dismiss runs before the share starts, so the dialog is already gone when the SDK
			// takes over.
			dismiss();
			shareToWeixin(shareBean);
			break;
		case R.id.friend_wx:
			dismiss();
			shareToWeixinCircle(shareBean);
			break;
		case R.id.button_dismis:
			dismiss();
			break;
		default:
			break;
		}
	}
}
