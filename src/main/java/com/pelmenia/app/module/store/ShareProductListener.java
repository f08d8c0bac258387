/*
 * Opens a share dialog for the product shown in ProductDetailActivity. It records an analytics
 * event through MobclickAgent, then builds a ShareBean with the product name as title, a fixed
 * promotional text, an icon name and a link formatted from the product and shop ids.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.base.OnIconClickListener;
import com.umeng.analytics.MobclickAgent;

class ShareProductListener implements OnIconClickListener {

    final ProductDetailActivity activity;

    ShareProductListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // Tapping before the product has loaded does nothing.
        if (activity.product != null) {
            MobclickAgent.onEvent(activity.context, "click_ckdetail_share");
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(activity.product.getProductName());
            shareBean.setShareContent("发现乐康网上有一个项目【" + activity.product.getProductName()
                    + "】，安全又靠谱。上乐康网，一切用健康作答。");
            shareBean.setIcon("share_icon");
            // Each @ in the URL template is turned into s before formatting, so a %@ marker
            // becomes a %s placeholder. String.format fills these placeholders with the product id
            // and then the shop id.
            shareBean.setUrl(String.format(AppConfig.productShareUrl
                            .replace("@", "s"),
                    activity.product.getProductId(),
                    activity.product.getShopId()));
            ShareDialog shareDialog = new ShareDialog(
                    activity.context, shareBean);
            shareDialog.show();
        }
    }
}
