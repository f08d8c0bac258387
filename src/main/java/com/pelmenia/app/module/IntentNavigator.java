/*
 * Static helpers that open the app's screens: each start method, directly or through another,
 * builds an explicit Intent for one target activity, attaches its arguments as extras under fixed
 * string keys and hands it to CommonUtils.startIntent, with a request-code string where one is
 * given and null otherwise. handleUrl maps links coming from a WebView page onto screens, dialing
 * and a login check, and reports whether it consumed the link. The class has no fields, so its
 * calls share no state and can be made in any order.
 */
package com.pelmenia.app.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.card.BookingPerson;
import com.pelmenia.app.model.card.ElecCardLogin;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.card.InvoiceParm;
import com.pelmenia.app.model.card.ReportAddressee;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.AppointmentPerson;
import com.pelmenia.app.model.store.CompanyBean;
import com.pelmenia.app.model.store.StoreProduct;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.module.address.AddressModifyActivity;
import com.pelmenia.app.module.address.AddressPickActivity;
import com.pelmenia.app.module.hospital.HospitalAddressActivity;
import com.pelmenia.app.module.order.SpecialOrderPaySuccessActivity;
import com.pelmenia.app.module.physicalcard.BindCardActivity;
import com.pelmenia.app.module.physicalcard.DistributionInformationActivity;
import com.pelmenia.app.module.physicalcard.InvoiceInformationActivity;
import com.pelmenia.app.module.physicalcard.PhysicalCardAreaActivity;
import com.pelmenia.app.module.physicalcard.PhysicalCardBookingActivity;
import com.pelmenia.app.module.physicalcard.PhysicalCardSubmitInfoActivity;
import com.pelmenia.app.module.physicalcard.PhysicalCardSubmitSuccessActivity;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterDetailActivity2;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterListActivity;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsDetailActivity;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPaymentActivity;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsSubmitInfoActivity;
import com.pelmenia.app.module.physicalspecial.PhysicalSpecialActivity;
import com.pelmenia.app.module.store.AddNewBookingPersonActivity;
import com.pelmenia.app.module.store.BookingNowActivity;
import com.pelmenia.app.module.store.ProductDetailActivity;
import com.pelmenia.app.module.store.StoreAlbumActivity;
import com.pelmenia.app.module.store.StoreDetailActivity;
import com.pelmenia.app.module.store.StoreDetailDefaultActivity;
import com.pelmenia.app.module.store.StoreMapListActivity;
import com.pelmenia.app.ui.LoginActivity;
import com.pelmenia.app.ui.MainActivity;
import com.pelmenia.app.ui.RegisterActivity;
import com.pelmenia.app.ui.ResetPasswordActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A static utility class that navigates to different intent.
 */
public class IntentNavigator {

    public static void startPhysicalCardBooking(Activity act, ElecCardLogin cardInfo) {
        Intent intent = new Intent(act, PhysicalCardBookingActivity.class);
        // Extra keys are plain strings shared with the target activity, so a key renamed here must
        // also be renamed where it is read.
        intent.putExtra("ElecCardLogin", cardInfo);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startPhysicalCardSubmitInfo(
            Activity act,
            String bookingDate,
            HealthCheckupStore store,
            ElectronicCard card,
            BookingPerson person,
            ReportAddressee addressee) {
        // Carries the chosen date, center, card, booking person and report addressee together; the
        // center goes under "PhysicalCenter", the same key the center and goods screens use.
        Intent i = new Intent(act, PhysicalCardSubmitInfoActivity.class);
        i.putExtra("BookingDate", bookingDate);
        i.putExtra("PhysicalCenter", store);
        i.putExtra("ElectronicCard", card);
        i.putExtra("BookingPerson", person);
        i.putExtra("ReportAddressee", addressee);
        CommonUtils.startIntent(act, i, null);
    }

    /**
     * Called by ElecCardLoginCallback for an already-booked card, with an empty store name when no
     * booking person came back.
     */
    public static void startPhysicalCardSubmitSuccess(Activity act, RequestBooking booking, ElectronicCard card, String storeName) {
        Intent i = new Intent(act, PhysicalCardSubmitSuccessActivity.class);
        i.putExtra("RequestBooking", booking);
        i.putExtra("ElectronicCard", card);
        i.putExtra("StoreName", storeName);
        CommonUtils.startIntent(act, i, null);
    }

    public static void startPhysicalCenterDetail(Activity act, HealthCheckupStore centerBean, int selectedPosition) {
        Intent intent = new Intent(act, PhysicalCenterDetailActivity2.class);
        intent.putExtra("PhysicalCenter", centerBean);
        intent.putExtra("SelectedPosition", selectedPosition);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startPhysicalGoodsDetail(Activity act, Product product, HealthCheckupStore store) {
        Intent intent = new Intent(act, PhysicalGoodsDetailActivity.class);
        intent.putExtra("PhysicalCenter", store);
        intent.putExtra("Product", product);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startPhysicalGoodsSubmitInfo(Activity act, String bookingDate, Product product, HealthCheckupStore center) {
        Intent intent = new Intent(act, PhysicalGoodsSubmitInfoActivity.class);
        intent.putExtra("PhysicalCenter", center);
        intent.putExtra("Product", product);
        intent.putExtra("BookingDate", bookingDate);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startPhysicalGoodsPayment(Activity act, Product product, String paymentAmount, String orderId) {
        // The amount travels unparsed as a String under "AmountOfPayment", alongside the order id.
        Intent intent = new Intent(act, PhysicalGoodsPaymentActivity.class);
        intent.putExtra("Product", product);
        intent.putExtra("AmountOfPayment", paymentAmount);
        intent.putExtra("OrderId", orderId);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startInvoiceInformation(Activity act, InvoiceParm invoice, int requestCode) {
        Intent intent = new Intent(act, InvoiceInformationActivity.class);
        // The invoice extra is added only when non-null, so the target finds the key absent rather
        // than present with null.
        if (invoice != null) {
            intent.putExtra("parm", invoice);
        }
        // The int request code is passed as its decimal string, e.g. 3 becomes "3".
        CommonUtils.startIntent(act, intent, "" + requestCode);
    }

    public static void startDistributionInformation(Activity act, Address address, int requestCode) {
        Intent intent = new Intent(act, DistributionInformationActivity.class);
        // Same pattern as startInvoiceInformation, with the address under the key "adressbean".
        if (address != null) {
            intent.putExtra("adressbean", address);
        }
        CommonUtils.startIntent(act, intent, "" + requestCode);
    }

    public static void startLogin(Activity act, int loginType, String phoneNumber) {
        Intent intent = new Intent(act, LoginActivity.class);
        intent.putExtra("loginType", loginType);
        // Both extras are always put, so a null phone number is stored as a present key with a
        // null value.
        intent.putExtra("phoneNumber", phoneNumber);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startLoginDefault(Activity act) {
        // Login type 0 and no phone number.
        startLogin(act, 0, null);
    }

    public static void startRegister(Activity act, String phoneNumber) {
        Intent intent = new Intent(act, RegisterActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startRegisterDefault(Activity act) {
        startRegister(act, null);
    }

    public static void startResetPassword(Activity act, String phoneNumber) {
        Intent intent = new Intent(act, ResetPasswordActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void dialPhone(Activity act) {
        try {
            // The number comes from the company_phone string resource, not from the caller;
            // ACTION_DIAL only opens the dialer with it filled in. Any exception thrown while
            // building or starting the intent becomes a not-supported toast instead of a crash.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + act.getResources().getString(R.string.company_phone)));
            CommonUtils.startIntent(act, intent, null);
        } catch (Exception e) {
            CommonUtils.showToast(act, "该设备不支持此功能");
        }
    }

    public static void startMainActivity(Activity act) {
        Intent intent = new Intent(act, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task; setFlags
        // replaces any flags already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startProductDetail(Activity act, String productId, String nameStore, String isLook) {
        Intent intent = new Intent(act, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("nameStore", nameStore);
        intent.putExtra("isLook", isLook);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startStoreDetail(Activity act, String companyId, String shopId, String isLook) {
        // isLook must be non-null: only the exact value "1" opens StoreDetailActivity, any other
        // value opens StoreDetailDefaultActivity, and null throws NullPointerException. Both
        // targets get the same two extras.
        if (!isLook.equals("1")) {
            Intent intent = new Intent(act, StoreDetailDefaultActivity.class);
            intent.putExtra("companyId", companyId);
            intent.putExtra("shopId", shopId);
            CommonUtils.startIntent(act, intent, null);
        } else {
            Intent intent = new Intent(act, StoreDetailActivity.class);
            intent.putExtra("companyId", companyId);
            intent.putExtra("shopId", shopId);
            CommonUtils.startIntent(act, intent, null);
        }
    }

    /**
     * requestCode is passed as CommonUtils.startIntent's third argument, not as an extra. The
     * store count is a String here, not an int.
     */
    public static void startStoreMap(Activity act, String requestCode, String companyId, String shopId, String productId, String storesCount) {
        Intent intent = new Intent(act, StoreMapListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("companyId", companyId);
        // The store count goes under "shopCount", not under a key matching the parameter name.
        intent.putExtra("shopCount", storesCount);
        intent.putExtra("productId", productId);
        CommonUtils.startIntent(act, intent, requestCode);
    }

    public static void startHospitalAddress(Activity act, int resultFlag, CompanyBean companyBean, AddressInfo addressInfo) {
        Intent intent = new Intent(act, HospitalAddressActivity.class);
        // resultFlag is stored under the key "type".
        intent.putExtra("type", resultFlag);
        intent.putExtra("companyBeanInfo", companyBean);
        intent.putExtra("addressInfo", addressInfo);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startBookingNow(Activity act, StoreProduct product, String storeName, String bookingDate, String bookingTime) {
        Intent intent = new Intent(act, BookingNowActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("bookingDate", bookingDate);
        intent.putExtra("storeName", storeName);
        intent.putExtra("bookingTime", bookingTime);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startSpecialOrderPaySuccess(Activity act, int fromType, String bookingId) {
        Intent intent = new Intent(act, SpecialOrderPaySuccessActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("bookingId", bookingId);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startPhysicalCenterList(Activity act, boolean keywordSearch, String title) {
        Intent intent = new Intent(act, PhysicalCenterListActivity.class);
        // The boolean goes under "keyword", next to the title.
        intent.putExtra("keyword", keywordSearch);
        intent.putExtra("title", title);
        CommonUtils.startIntent(act, intent, null);
    }

    public static void startNewBookingPerson(Activity act, String requestCode) {
        // Delegates with index -1 and a null person, so the bookingPerson extra is put with a null
        // value.
        startAddNewBookingPerson(act, -1, null, requestCode);
    }

    public static void startAddNewBookingPerson(Activity act, int index, AppointmentPerson person, String requestCode) {
        Intent intent = new Intent(act, AddNewBookingPersonActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("bookingPerson", person);
        CommonUtils.startIntent(act, intent, requestCode);
    }

    public static void startAddressModify(Activity act, Address address, String requestCode) {
        Intent intent = new Intent(act, AddressModifyActivity.class);
        if (address != null) {
            intent.putExtra("address", address);
        }
        CommonUtils.startIntent(act, intent, requestCode);
    }

    public static void startStoreAlbum(Activity act, List<CompanyBean.Resource> resourceList) {
        Intent intent = new Intent(act, StoreAlbumActivity.class);
        // putExtra needs a Serializable here; the cast throws ClassCastException if the list's
        // implementation is not Serializable, while ArrayList, for example, is.
        intent.putExtra("resource", (Serializable) resourceList);
        CommonUtils.startIntent(act, intent, null);
    }
    
    /**
     * Returns true when the link was handled here and false for an empty or unmatched link,
     * leaving it to the caller. The tests run in order and the first match wins.
     */
    public static boolean handleUrl(Activity activity, String url, WebView mWebView) {
        boolean res = false;
        
        LogUtils.debug("jelly", "url = " + url);
        
        if (!TextUtils.isEmpty(url)) {
            // Matches "tel:" anywhere in the link, not only as a prefix, and always dials the
            // company number rather than the one in the link; because it is checked first, it also
            // captures a gah link whose query contains "tel:".
            if ((url.indexOf("tel:")) >= 0) {
                dialPhone(activity);
                res = true;
            } else if (url.startsWith("gah://js.native/companyDetail")) {
                Intent intent = new Intent(activity, StoreDetailActivity.class);
                // Query values are read by name and are null when absent; the key is "shopid" in
                // lower case. These branches call startActivity directly rather than
                // CommonUtils.startIntent.
                intent.putExtra("shopId", Uri.parse(url).getQueryParameter("shopid"));
                intent.putExtra("companyId", Uri.parse(url).getQueryParameter("companyId"));
                intent.putExtra("origin", Uri.parse(url).getQueryParameter("origin"));
                activity.startActivity(intent);
                res = true;
            } else if (url.startsWith("gah://js.native/productDetail")) {
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                intent.putExtra("productId", Uri.parse(url).getQueryParameter("productId"));
                intent.putExtra("nameStore", Uri.parse(url).getQueryParameter("companyname"));
                intent.putExtra("origin", Uri.parse(url).getQueryParameter("origin"));
                intent.putExtra("isLook", Uri.parse(url).getQueryParameter("shopid"));
                activity.startActivity(intent);
                res = true;
            } else if (url.startsWith("gah://js.native/tjkList")) {
                // 点击进入体检卡体检专区
                CommonUtils.startActivity(activity, PhysicalSpecialActivity.class, null);
                res = true;
            } else if (url.startsWith("gah://js.native/scalingCardlogin")) {
                CommonUtils.startActivity(activity, ScalingCardLoginActivity.class, null);
                res = true;
            } else if (url.startsWith("gah://js.native/scalingCardDetail")) {
                // The key parameter holds a Product as JSON; Gson returns null for a missing key,
                // and malformed JSON throws JsonSyntaxException out of this method.
                String productStr = Uri.parse(url).getQueryParameter("key");
                Product products = new Gson().fromJson(productStr, Product.class);
                Intent center = new Intent(activity, PhysicalCardAreaActivity.class);
                center.putExtra("products", products);
                activity.startActivity(center);
                res = true;
            } else if (url.startsWith("gah://js.native/bindGiftCard")) {
                // A user who is not logged in goes to login; a logged-in user of level "2" gets a
                // toast that the card is already bound; any other level opens BindCardActivity.
                // All three cases count as handled.
                if (GuanaiApp.getInstance().isLoggedIn()) {
                    String userLevel = GuanaiApp.getInstance().getUser2().getUserLevel();
                    if (CommonUtils.isNotEmpty(userLevel) && "2".equals(userLevel)) {
                        CommonUtils.showToast(activity, "您已经绑定畅享卡，无需在绑定");
                    } else {
                        CommonUtils.startActivity(activity, BindCardActivity.class, null);
                    }
                } else {
                    CommonUtils.startActivity(activity, LoginActivity.class, null);
                }
                res = true;
            }
        }
        
        return res;
    }

    public static void startAddressPick(Activity activity, int requestCode, Address address) {
        Intent intent = new Intent(activity, AddressPickActivity.class);

        // Like the other result-returning starts, the address is attached only when non-null and
        // the request code goes as a string.
        if (address != null) {
            intent.putExtra("address", address);
        }

        CommonUtils.startIntent(activity, intent, "" + requestCode);
    }

}
