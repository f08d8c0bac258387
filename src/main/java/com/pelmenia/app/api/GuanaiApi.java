/*
 * Wraps each server endpoint in a static method that copies its arguments into named form fields
 * and posts them to a fixed path. Most methods fill a FormParams, call build() and pass the result
 * with an ApiCallback to HttpClient.post, so the reply reaches the caller asynchronously as the
 * model type named in the callback's generic parameter. A few also pass what
 * BodyParams.getHeaders() returns, built from a second set of values. The two upload methods
 * instead fill a plain map that can hold File objects and return HttpClient.postForm's string
 * directly. The class keeps no state of its own, but some methods read shared values at call time
 * from PreferenceUtil, GuanaiApp, DateUtils or android.os.Build, and the password methods salt and
 * MD5-hash before sending.
 */
package com.pelmenia.app.api;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelmenia.app.AppConfig;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.address.AddressList;
import com.pelmenia.app.model.address.BizResultOfModifyAddress;
import com.pelmenia.app.model.card.BizResultOfElecCardLogin;
import com.pelmenia.app.model.card.BizResultofProducte;
import com.pelmenia.app.model.card.BizReturnObject;
import com.pelmenia.app.model.card.HcsProductForm;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.model.card.InvoiceParm;
import com.pelmenia.app.model.card.OrderParm;
import com.pelmenia.app.model.card.RequestElecCardLogin;
import com.pelmenia.app.model.conf.ConfByWeekend;
import com.pelmenia.app.model.conf.SysConf;
import com.pelmenia.app.model.contact.BizResultOfModifyContact;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.model.contact.ContactList;
import com.pelmenia.app.model.healthdoc.BizResultOfHealthDoc;
import com.pelmenia.app.model.home.BizResultofButtonInfo;
import com.pelmenia.app.model.hotservice.HotServiceList;
import com.pelmenia.app.model.order.OrderDetailList;
import com.pelmenia.app.model.order.OrderReturnObject;
import com.pelmenia.app.model.order.SpecialOrderList;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.BizResultOfSchedule;
import com.pelmenia.app.model.org.BizResultOfStoreProducts;
import com.pelmenia.app.model.org.HealthCheckupStoreForm;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.model.payment.Payment;
import com.pelmenia.app.model.product.BizResucltofIndex;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.model.product.BizResultOfEnjoySectionGroup;
import com.pelmenia.app.model.product.BizResultOfProductArea;
import com.pelmenia.app.model.product.BizResultOfProductList;
import com.pelmenia.app.model.product.BizResultOfProductPage;
import com.pelmenia.app.model.product.EnumProductType;
import com.pelmenia.app.model.product.ProductCategoryList;
import com.pelmenia.app.model.setting.BizResultVersionUpdate;
import com.pelmenia.app.model.store.BizResultStoreProduct;
import com.pelmenia.app.model.store.BizresultOfCompanyBean;
import com.pelmenia.app.model.store.BizresultOfProductList;
import com.pelmenia.app.model.store.BookingIdSubmit;
import com.pelmenia.app.model.store.ShopListAddressInfo;
import com.pelmenia.app.model.user.BizResultOfBooking;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.model.user.BizResultOfSubmitOrder;
import com.pelmenia.app.model.user.BizresultOfBookingDetail;
import com.pelmenia.app.model.user.BookingForm;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.model.user.UserHealthList;
import com.pelmenia.app.model.user.UserPreferencesFlag;
import com.pelmenia.app.model.user.UserResult;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相关数据接口封装
 */
public class GuanaiApi {


    /**
     * 按照级别获取位置信息
     *
     * @param level
     */
    public static void listLocations(String parentId, String level, ApiCallback<BizResultOfArea> callback) {

        // Sends the same cityId and level twice. One copy goes through BodyParams, whose
        // getHeaders() result fills HttpClient.post's extra argument, and the other goes as form
        // fields, so a renamed key must be changed in both chains. The parentId argument travels
        // under the key cityId, not parentId.
        HttpClient.post("/ws/v5/location/list",
                BodyParams.create()
                        .put("cityId", parentId)
                        .put("level", level)
                        .getHeaders(),
                FormParams.create()
                        .put("cityId", parentId)
                        .put("level", level)
                        .build(),
                callback);
    }

    /**
     * 根据区域获取产品列表
     *
     * @param userId
     * @param areaId
     * @param categoryId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public static void listAreaProducts(String userId, String areaId, String categoryId,
                                        String longitude, String latitude,
                                        ApiCallback<BizResultOfProductArea> callback) {
        // All five values are put as given, including null or empty ones; nothing here filters
        // blanks before build() is called.
        FormParams formParams = FormParams.create();
        formParams.put("userId", userId)
                .put("areaId", areaId)
                .put("categoryId", categoryId)
                .put("longitude", longitude)
                .put("latitude", latitude);
        HttpClient.post("/ws/v5/product/areaListe", formParams.build(), callback);
    }

    /**
     * Two sets of fields go out. BodyParams always carries all four values: card number, password,
     * booking name and ID number. The form body carries only one pair, chosen by whether a card
     * number is present. For example, a form with a card number and a blank booking name sends
     * CardNumber and Password in the body. A form with an empty card number sends BookingName and
     * IDNumber instead.
     */
    public static void submitElecCardLogin(RequestElecCardLogin form, ApiCallback<BizResultOfElecCardLogin> callback) {
        FormParams formParams = FormParams.create();
        BodyParams bodyParams = BodyParams.create();
        bodyParams.put("CardNumber", form.getCardNumber())
                .put("Password", form.getPassword())
                .put("BookingName", form.getBookingName())
                .put("IDNumber", form.getIDNumber());
        // When CommonUtils.isNotEmpty accepts the card number, the card pair wins even if the name
        // and ID are also filled; the name and ID pair is only the fallback.
        if (CommonUtils.isNotEmpty(form.getCardNumber())) {
            formParams.put("CardNumber", form.getCardNumber())
                    .put("Password", form.getPassword());
        } else {
            formParams.put("BookingName", form.getBookingName())
                    .put("IDNumber", form.getIDNumber());
        }

        // Both builders are used: bodyParams.getHeaders() supplies the extra argument and
        // formParams.build() the body, as in listLocations.
        HttpClient.post("/ws/v5/prod/ecard/login", bodyParams.getHeaders(), formParams.build(), callback);
    }

    /**
     * Forwards every HcsProductForm filter unchanged. Mi_Id comes from getMi_id and PageIndex from
     * getPageInex, so renaming either getter means changing this chain too. It shares its result
     * type with searchHealthCheckupStores but posts different keys to a different path.
     */
    public static void filterHcsStores(HcsProductForm form, ApiCallback<BizResultOfHealthCheckupStore> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("AreaId", form.getAreaId())
                .put("AreaLevel", form.getAreaLevel())
                .put("Mi_Id", form.getMi_id())
                .put("ProductId", form.getProductId())
                .put("BookingStoreDate", form.getBookingStoreDate())
                .put("Latitude", form.getLatitude())
                .put("Longitude", form.getLongitude())
                .put("PageIndex", form.getPageInex());
        HttpClient.post("/ws/v5/prod/hcs/filter", formParams.build(), callback);
    }

    /**
     * Copies the booking form field by field. The card id is sent under ElecCardId, and the report
     * receiver's address, name and phone go under three separate keys. Key case is mixed, with
     * birthday in lower case and the rest capitalised, and each key is sent exactly as spelled.
     */
    public static void submitEcardBooking(RequestBooking form, ApiCallback<BizResultOfBooking> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("ElecCardId", form.getCardId())
                .put("BookingStoreDate", form.getBookingStoreDate())
                .put("BookingStoreId", form.getBookingStoreId())
                .put("Gender", form.getGender())
                .put("IDNumber", form.getIdNumber())
                .put("IDType", form.getIdType())
                .put("Married", form.getMarried())
                .put("PhoneNumber", form.getPhone())
                .put("ReportReceiveAddr", form.getReportReceiverAddress())
                .put("ReportReceiver", form.getReportReceiver())
                .put("ReportReceiverPhoneNumber", form.getReportReceiverPhone())
                .put("birthday", form.getBirthday())
                .put("UserName", form.getUserName());

        HttpClient.post("/ws/v5/prod/ecard/book", formParams.build(), callback);
    }

    /**
     * Sends only a fixed appType value and no version number of its own; the reply is parsed as
     * BizResultVersionUpdate.
     */
    public static void checkAppUpdate(ApiCallback<BizResultVersionUpdate> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("appType", 2);
        HttpClient.post("/checkAppUpdate", formParams.build(), callback);
    }

    /**
     * userId goes both into the form and through BodyParams, but pageNo goes only into the form.
     * Requests for different pages therefore differ only in the form body.
     */
    public static void listHealthDocs(String userId, String pageNo, ApiCallback<BizResultOfHealthDoc> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("userId", userId);
        formParams.put("pageNo", pageNo);
        BodyParams bodyParams = BodyParams.create();
        bodyParams.put("userId", userId);
        HttpClient.post("/ws/v5/archive/health/list", bodyParams.getHeaders(), formParams.build(), callback);
    }

    /**
     * getCityId() is sent under the key areaId and getLevel() under level. A null or empty keyword
     * is passed to FormParams as is.
     */
    public static void searchHealthCheckupStores(HealthCheckupStoreForm form,
                                                 ApiCallback<BizResultOfHealthCheckupStore> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("areaId", form.getCityId())
                .put("ProductGroupId", form.getProductGroupId())
                .put("Longitude", form.getLongitude())
                .put("Latitude", form.getLatitude())
                .put("keyword", form.getKeyword())
                .put("PageIndex", form.getPageIndex())
                .put("level", form.getLevel());
        HttpClient.post("/ws/v5/hcs/list/filter", formParams.build(), callback);
    }

    public static void loadStoreProducts(String storeId,
                                         ApiCallback<BizResultOfStoreProducts> callback) {
        // Logs the store id before posting; StoreId is the only filter sent.
        LogUtils.debug("TAG", "StoreId" + storeId);
        FormParams formParams = FormParams.create();
        formParams.put("StoreId", storeId);
        HttpClient.post("/ws/v5/hcs/prod/filter", formParams.build(), callback);
    }

    public static void loadProductGroups(ApiCallback<BizReturnObject> callback) {
        // The form is built with no fields at all, so the request carries nothing beyond the path.
        HttpClient.post("/ws/v5/prod/group/list", FormParams.create().build(),
                callback);
    }

    public static void loadProductTags(String groupId,
                                       ApiCallback<BizResultofProducte> callback) {
        FormParams formParams = FormParams.create();
        // The group id argument travels under the short key group.
        formParams.put("group", groupId);
        HttpClient.post("/ws/v5/prod/tag/list", formParams.build(),
                callback);
    }

    public static void loadCardProducts(String tagId1, String tagId2, String areaId, String pageIndex,
                                        ApiCallback<BizResultOfProductPage> callback) {
        // The debug line labels tagId2 as Groupid, but the request sends it as TagId2. pageIndex
        // is a string here, while listOrders takes an int.
        LogUtils.debug("TAG", "TAGID:" + tagId1 + "Groupid:" + tagId2 + "PageIndex:" + pageIndex);
        FormParams formParams = FormParams.create();
        formParams.put("TagId1", tagId1)
                .put("TagId2", tagId2)
                .put("PageIndex", pageIndex)
                .put("AreaId", areaId);
        HttpClient.post("/ws/v5/prod/card/list/filter", formParams.build(), callback);
    }

    /**
     * Unlike the callback methods, this fills a plain HashMap whose values may be Files. It
     * returns the String from HttpClient.postForm straight to the caller, who gets no ApiCallback
     * and must handle that string directly.
     */
    public static String updateUserProfile(User user) {
        Map<String, Object> formParams = new HashMap<String, Object>();
        formParams.put("userId", user.getUserId());
        formParams.put("userMobilePhone", user.getUserMobilePhone());
        formParams.put("nickName", user.getNickName());
        formParams.put("gender", user.getGender());
        // The avatar is attached only when the user holds a non-empty local path. A null or empty
        // path updates the text fields alone and sends no image key. The path is wrapped in a File
        // without checking that the file exists.
        if (!TextUtils.isEmpty(user.getHeadSculptureURL())) {
            File SculptureFile = new File(user.getHeadSculptureURL());
            formParams.put("image", SculptureFile);
        }

        return HttpClient.postForm("/ws/v5/user/update", formParams);
    }

    /**
     * Each path in imgps becomes a File in one list sent under images, so three paths upload a
     * three-element list and an empty list sends an empty one. imgps must not be null, because its
     * toString() is called for the debug log before anything else runs.
     */
    public static String addHealthRecord(String userId, String organizationName,
                                         String productName, String examinationDate,
                                         List<String> imgps) {
        LogUtils.debug("TAG", "imagepath:" + imgps.toString());
        Map<String, Object> formParams = new HashMap<String, Object>();
        formParams.put("userId", userId);
        formParams.put("organizationName", organizationName);
        formParams.put("productName", productName);
        formParams.put("examinationDate", examinationDate);
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < imgps.size(); i++) {
            File file = new File(imgps.get(i));
            if (file != null)
                files.add(file);
        }
        // The whole List<File> is handed to HttpClient.postForm as a single map value under
        // images.
        formParams.put("images", files);
        return HttpClient.postForm("/ws/v5/archive/health/add", formParams);
    }

    public static void updateDeviceProperty(String pushId, ApiCallback<UserResult> callback) {

        // Reports the push id together with device details read from android.os.Build at call
        // time: OS release, brand, manufacturer and model. platform is a fixed string.
        FormParams formParams = FormParams.create();

        formParams.put("pushId", pushId);
        formParams.put("platform", "0");
        formParams.put("os", Build.VERSION.RELEASE);
        formParams.put("brand", Build.BRAND);
        formParams.put("manufacture", Build.MANUFACTURER);
        formParams.put("model", Build.MODEL);

        HttpClient.post("/ws/v5/user/updateDeviceProperty", formParams.build(), callback);
    }

    // 我的订单
    public static void listOrders(String userId,
                                  String paymentStatus, int pageIndex,
                                  ApiCallback<OrderReturnObject> callback) {
        // PaymentStatus is passed through unchanged, so the caller decides which orders are
        // listed. PageIndex is an int here.
        FormParams formParams = FormParams.create();
        formParams.put("UserId", userId);
        formParams.put("PaymentStatus", paymentStatus);
        formParams.put("PageIndex", pageIndex);
        HttpClient.post("/ws/v5/order/list", formParams.build(), callback);

    }

    public static void submitBookingOrder(BookingForm form, ApiCallback<BizResultOfSubmitOrder> callback) {
        FormParams params = FormParams.create();
        // One Gson instance turns the nested booking list into a JSON string. That string travels
        // as the single form field BookingsParam, not as separate fields.
        Gson gson = new Gson();
        // AddressId is always an empty string here, whatever the form holds. All other values come
        // from BookingForm getters as they stand, with no arithmetic between the total, payment,
        // balance and promo-code amounts.
        params.put("OrderType", form.getOrderType())
                .put("UserId", form.getUserId())
                .put("UserName", form.getUserName())
                .put("OrderPaymentMethod", form.getOrderPaymentMethod())
                .put("ProductId", form.getProductId())
                .put("ProductQty", form.getProductQty())
                .put("TotalAmt", form.getTotalAmt())
                .put("PaymentAmt", form.getPaymentAmt())
                .put("BanlanceChargeAmt", form.getBanlanceChargeAmt())
                .put("PromoCodeChargeAmt", form.getPromoCodeChargeAmt())
                .put("ProductType", form.getProductType())

                .put("AddressId", "")
                .put("Remark", form.getRemark())

                .put("PromoCode", form.getPromoCode())
                .put("ContactName", form.getContactName())
                .put("ContactPhoneNum", form.getContactPhoneNum())
                .put("BookingsParam", gson.toJson(form.getBookingsParams()))
                .put("UserInvoiceId", form.getUserInvoiceId());

        // ContactId is added only when the form has a non-empty contact id. With null or empty,
        // the key is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(form.getContactId())) {
            params.put("ContactId", form.getContactId());
        }

        HttpClient.post("/ws/v5/order/book", params.build(), callback);
    }

    public static void createCharge(Payment payment,
                                    ApiCallback<ChargeResult> callback) {

        FormParams formParams = FormParams.create();
        // Passes the Payment fields straight through; amount is whatever getAmount() returns, with
        // no conversion or rounding here.
        formParams.put("orderNo", payment.getOrderNo())
                .put("amount", payment.getAmount())
                .put("channel", payment.getChannel())
                .put("subject", payment.getSubject())
                .put("body", payment.getBody())
                .put("description", payment.getDescription())
                .put("owner", payment.getOwner());

        HttpClient.post("/ws/v5/payment/charge/create", formParams.build(), callback);
    }

    /* Load Store Scheduling */
    public static void loadSchedule(String StoreId,
                                    ApiCallback<BizResultOfSchedule> callback) {

        FormParams params = FormParams.create();
        // The schedule window is computed by DateUtils at the moment of the call, so calls on
        // different days ask for different ranges. Only StoreId comes from the caller.
        String begData = DateUtils.getBeginDate();
        String endData = DateUtils.getEndDate();
        params.put("StoreId", StoreId)
                .put("BeginDate", begData)
                .put("EndDate", endData);
        HttpClient.post("/ws/v5/hcs/schedule", params.build(), callback);
    }

    // check invalid promo code
    public static void checkPromoCode(String promoCode,
                                      ApiCallback<BizResultOfPromoCode> callback) {
        // Sends the code as PromoCode; queryPromotionByCode posts the identical request to the
        // same path with the same result type.
        FormParams formParams = FormParams.create();
        formParams.put("PromoCode", promoCode);
        HttpClient.post("/ws/v5/user/account/promotion/code", formParams.build(), callback);
    }


    // 发票信息提交
    public static void editInvoice(InvoiceParm invoiceParm , ApiCallback<InvoiceCode> callback){

        // Sends the invoice fields as given. The reply is read as InvoiceCode, the same type that
        // createOrder and addAddress use.
        FormParams formParams = FormParams.create();
        formParams.put("Address", invoiceParm.getAddress())
                .put("User_Id", invoiceParm.getUser_Id())
                .put("TitleType", invoiceParm.getTitleType())
                .put("Title", invoiceParm.getTitle())
                .put("Content",invoiceParm.getContent());

        HttpClient.post("/ws/v5/user/inovice/edit", formParams.build(),callback);
    }
    //创建订单

    public static void createOrder(OrderParm orderParm, ApiCallback<InvoiceCode> callback) {
        // Copies OrderParm into the order fields, but ProductType is never taken from the caller:
        // it is always the code from EnumProductType.PhysicalProduct.
        FormParams params = FormParams.create();
        params.put("UserId", orderParm.getUserId())
                .put("UserName", orderParm.getUserName())
                .put("ProductId", orderParm.getProductId())
                .put("ProductQty", orderParm.getProductQty())
                .put("TotalAmt", orderParm.getTotalAmt())
                .put("PaymentAmt", orderParm.getPaymentAmt())
                .put("BanlanceChargeAmt", orderParm.getBanlanceChargeAmt())
                .put("PromoCodeChargeAmt", orderParm.getPromoCodeChargeAmt())
                .put("AddressId", orderParm.getAddressId())
                .put("PromoCode", orderParm.getPromoCode())
                .put("OrderType", orderParm.getOrderType())
                .put("UserInvoiceId", orderParm.getUserInvoiceId())
                .put("ProductType", EnumProductType.PhysicalProduct.getProductType());

        HttpClient.post("/ws/v5/order/create", params.build(), callback);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // / User API
    // ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 0 注册 1 登录 2 修改密码
     */
    public static void requestVerificationCode(String phone, int transType, ApiCallback<BizResult> callback) {
        // transType is sent as an int next to the phone number, and the server picks the purpose
        // from it; nothing here checks that the value is one of those listed above.
        FormParams formParams = FormParams.create();
        formParams.put("phone", phone);
        formParams.put("transType", transType);
        HttpClient.post("/ws/v5/user/getVerificationCode", formParams.build(),
                callback);
    }

    public static void requestDefaultVerificationCode(String phone, ApiCallback<BizResult> callback) {
        // Delegates with transType fixed at 0, so callers cannot choose the purpose through this
        // shorthand.
        requestVerificationCode(phone, 0, callback);
    }

    /**
     * 用户登录或注册
     *
     * @param anonymousUserId 匿名用户Id
     * @param password
     * @param account
     * @param verificationcode
     * @param transType        0 注册 1 登录
     * @param callback
     */

    /* Login */

    public static void loginUser(String anonymousUserId, String account,
                                 String verificationcode,
                                 int transType, String password,

                                 ApiCallback<User> callback) {
        // With transType 1, the verification code is sent and the password is ignored. Any other
        // value sends the hashed password and drops the code. For example, transType 0 with
        // password p sends the lower-case md5 of p followed by AppConfig.passwordSalt.
        FormParams formParams = FormParams.create();
        formParams.put("anonymousUserId", anonymousUserId);
        formParams.put("account", account);
        formParams.put("transType", transType);
        if (transType == 1) {
            formParams.put("verificationCode", verificationcode);
        } else {
            // The password is sent as a hash, not in plain form: it is concatenated with
            // AppConfig.passwordSalt, hashed by CommonUtils.md5 and lower-cased. A null password
            // would be concatenated as the text null before hashing. registerUser and
            // updatePassword derive the value the same way, so all three must change together.
            formParams.put("password", CommonUtils.md5(password + AppConfig.passwordSalt).toLowerCase());
        }
        HttpClient.post("/ws/v5/user/login", formParams.build(), callback);

    }

    /* Register */
    public static void registerUser(String anonymousUserId,
                                    String account, String verificationCode,
                                    String password, ApiCallback<User> callback) {
        // Registration sends both the verification code and the hashed password, with the hash
        // built exactly as in loginUser.
        FormParams formParams = FormParams.create();
        formParams.put("anonymousUserId", anonymousUserId);
        formParams.put("account", account);
        formParams.put("verificationCode", verificationCode);
        formParams.put("password", CommonUtils.md5(password + AppConfig.passwordSalt).toLowerCase());
        HttpClient.post("/ws/v5/user/register", formParams.build(), callback);

    }

    /* UpdatePassword */
    public static void updatePassword(String account,
                                      String verificationCode, String password, ApiCallback<BizResult> callback) {
        // Sends the new password, hashed the same way as in loginUser and registerUser, together
        // with the verification code for the account.
        FormParams formParams = FormParams.create();
        formParams.put("account", account);
        formParams.put("verificationCode", verificationCode);
        formParams.put("password", CommonUtils.md5(password + AppConfig.passwordSalt).toLowerCase());
        HttpClient.post("/ws/v5/user/updatePassword", formParams.build(),
                callback);
    }

    /* Get User Data */
    public static void getUserInfo(String userId, ApiCallback<User> callback) {
        // Fetches a user by id; the reply is parsed into User, the same type that login and
        // register return.
        FormParams formParams = FormParams.create();
        formParams.put("userId", userId);
        HttpClient.post("/ws/v5/user/getUserInfo", formParams.build(), callback);
    }

    public static void getAccountId(String accountId,
                                    ApiCallback<BizResultOfPromoCode> callback) {
        // Looks up by account id but reuses the promo-code result type BizResultOfPromoCode.
        FormParams formParams = FormParams.create();
        formParams.put("AccountId", accountId);
        HttpClient.post("/ws/v5/user/account/id", formParams.build(), callback);
    }

    // check invalid promo code
    public static void queryPromotionByCode(String promoCode,
                                            ApiCallback<BizResultOfPromoCode> callback) {
        // Same key, path and result type as checkPromoCode.
        FormParams formParams = FormParams.create();
        formParams.put("PromoCode", promoCode);
        HttpClient.post("/ws/v5/user/account/promotion/code", formParams.build(), callback);
    }

    // 我的预约
    public static void listUserBookings(String userId, int pageIndex,
                                        ApiCallback<UserHealthList> callback) {
        // Bookings are paged by an int PageIndex, and the id goes under a capitalised UserId,
        // unlike getUserInfo's userId.
        FormParams formParams = FormParams.create();
        formParams.put("UserId", userId);
        formParams.put("PageIndex", pageIndex);
        HttpClient.post("/ws/v5/user/booking/list", formParams.build(), callback);

    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // / Address API
    // ////////////////////////////////////////////////////////////////////////////////////////////

    /* Area List */
    public static void listAreasByParent(String cityid, String level,
                                         ApiCallback<BizResultOfArea> callback) {
        // Unlike listLocations, the parent id goes under parentId, the path is location/all, and
        // no BodyParams copy is sent.
        FormParams formParams = FormParams.create();
        formParams.put("parentId", cityid).put("level", level);
        HttpClient.post("/ws/v5/location/all", formParams.build(), callback);
    }

    /* Add Adress */
    public static void addAddress(Address address, String userId, ApiCallback<InvoiceCode> callback) {

        // The debug line prints the whole Address through string concatenation before the request.
        // The owner comes from the userId argument, not from the Address, and IsDefault sends
        // whatever isDefault() returns.
        LogUtils.debug("TAG", "beran:" + address + "userid:" + userId);
        FormParams formParams = FormParams.create();
        formParams.put("User_Id", userId)
                .put("Contact", address.getContact())
                .put("CellPhone", address.getCellPhone())
                .put("Addr", address.getAddr())
                .put("Area_DistrictId", address.getArea_DistrictId())
                .put("IsDefault", address.isDefault());

        HttpClient.post("/ws/v5/user/addr/add", formParams.build(),
                callback);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // / Organization API
    // ////////////////////////////////////////////////////////////////////////////////////////////

    /* Feedback */
    public static void submitFeedback(String userId, String content,
                                      ApiCallback<BizResult> callback) {
        FormParams formParams = FormParams.create();
        // The feedback text is sent as is; its length and emptiness are not checked here.
        formParams.put("userId", userId)
                .put("feedbackContent", content);
        HttpClient.post("/ws/v5/user/feedback", formParams.build(), callback);
    }


    /*
    *@title:get BookingDetail
    * 获取预约详情
    * */
    public static void getBookingDetail(String bookingCode, ApiCallback<BizresultOfBookingDetail> callback) {
        FormParams formParams = FormParams.create();
        // The bookingCode argument is sent under the key bookingId.
        formParams.put("bookingId", bookingCode);
        HttpClient.post("/ws/v5/booking/detail", formParams.build(), callback);
    }

    /*
    *@Shop list
    ** 根据商户ID、产品ID、地区等条件分页获取列表数据
     */
    public static void listShops(String companyId, String productId, int pageIndex, String cityId,
                                 String latitude, String longitude, ApiCallback<ShopListAddressInfo> callback) {
        FormParams formParams = FormParams.create();
        // pageIndex is sent as pageNo and cityId as areaId, so the argument names and the server
        // keys differ.
        formParams.put("companyId", companyId)
                .put("pageNo", pageIndex);
        formParams.put("productId", productId);
        formParams.put("areaId", cityId);
        // Coordinates are added only when both are non-null. If either is missing, neither is
        // sent, so the request never carries half a position. An empty string still counts as
        // present.
        if (latitude != null && longitude != null) {
            formParams.put("latitude", latitude);
            formParams.put("longitude", longitude);
        }
        HttpClient.post("/ws/v5/shop/list", formParams.build(), callback);
    }


    /*
    *@title：get company detail
    * */

    public static void getCompanyDetail(String areaId, String shopId, String companyId, ApiCallback<BizresultOfCompanyBean> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("shopId", shopId);
        formParams.put("companyId", companyId);
        formParams.put("areaId", areaId);
        // The position is not a parameter: it is read from stored preferences under Longitude and
        // Latitude. Both default to empty strings when nothing has been saved, and the request
        // still goes out.
        formParams.put("longitude", PreferenceUtil.getString("Longitude", ""))
                .put("latitude", PreferenceUtil.getString("Latitude", ""));
        HttpClient.post("/ws/v5/company/detail", formParams.build(), callback);
    }

    /*
    *@title:List All Products
     */

    public static void listProducts(String companyId, String shopId, ApiCallback<BizresultOfProductList> callback) {
        FormParams formParams = FormParams.create();
        // productGroupId is a fixed value, and areaId is read from preferences rather than taken
        // from the caller; only companyId and shopId come from the arguments.
        formParams.put("companyId", companyId)
                .put("productGroupId", 1)
                .put("areaId", PreferenceUtil.getString("38", "38"))
                .put("shopId", shopId);
        HttpClient.post("/ws/v5/product/list", formParams.build(), callback);
    }


    /**
     * @param productId
     * @param callback
     * @title get product details
     */
    public static void getProductDetail(String productId, ApiCallback<BizResultStoreProduct> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("productId", productId);
        // As in listProducts and getCompanyDetail, the area id and coordinates come from stored
        // preferences, with empty-string defaults for the coordinates.
        formParams.put("areaId", PreferenceUtil.getString("38", "38"));
        formParams.put("longitude", PreferenceUtil.getString("Longitude", ""))
                .put("latitude", PreferenceUtil.getString("Latitude", ""));

        HttpClient.post("/ws/v5/product/detail", formParams.build(), callback);
    }


    public static void createBooking(String userId, String shopId, String bookingOrigin, String productId, String serviceCount,
                                     String bookingDate, List<Contact> bookingUsers, String receivePerson, String receivePhone, String receiveAddress, ApiCallback<BookingIdSubmit> callback) {

        // serviceCount and bookingDate are strings passed through unchanged. The contact list is
        // flattened into one comma-separated field before the receiver details are added.
        FormParams formParams = FormParams.create();
        formParams.put("userId", userId);
        formParams.put("shopId", shopId);
        formParams.put("productId", productId);
        formParams.put("serviceCount", serviceCount);
        formParams.put("bookingDate", bookingDate);
        formParams.put("bookingOrigin", bookingOrigin);
        // Joins the contacts' ids with commas and no trailing separator. Ids 5, 7 and 9 give
        // 5,7,9, a single contact gives just its id, and an empty list leaves the empty string.
        // bookingUsers must not be null.
        String userIds = new String();
        for (int i = 0; i < bookingUsers.size(); i++) {
            Contact contact = bookingUsers.get(i);

            // The comma is appended after every id except the last, which keeps the joined value
            // free of a trailing comma.
            if (i != bookingUsers.size() - 1) {
                userIds = userIds + contact.getId() + ",";
            } else {
                userIds = userIds + contact.getId() ;
            }

        }
        formParams.put("bookingUsers", userIds);
        // receiveAddress is sent under toId, receivePerson under toName and receivePhone under
        // toPhone. The argument order and the key names therefore differ, and swapping arguments
        // at a call site would not be caught.
        formParams.put("toId", receiveAddress);
        formParams.put("toName", receivePerson);
        formParams.put("toPhone", receivePhone);
        HttpClient.post("/ws/v5/booking/create", formParams.build(), callback);

    }

    /*
    * @title首页
    * */

    public static void loadHomePage(String areaId, String userId, String bannerType, String longitude,
                                    String latitude, String buttonType, ApiCallback<BizResucltofIndex> callback) {
        FormParams formParams = FormParams.create();
        // All six values go into one chained request. bannerType and buttonType are strings chosen
        // by the caller and reach the home endpoint unchanged.
        formParams.put("areaId", areaId).put("userId", userId).put("bannerType", bannerType)
                .put("longitude", longitude).put("latitude", latitude).put("buttonType", buttonType);
        HttpClient.post("/ws/v5/user/home", formParams.build(), callback);
    }


    /*
    * @title绑定礼品卡
    * */

    public static void bindGiftCard(String userId, String cardNum, String password, ApiCallback<BizResult> callback) {
        FormParams params = FormParams.create();
        // The gift card password is sent as given, whereas the account password methods hash
        // theirs before sending.
        params.put("userId", userId)
                .put("card", cardNum)
                .put("password", password);
        HttpClient.post("/ws/v5/user/giftcard/bind", params.build(), callback);
    }

    public static void listCompanies(String entryTagCode, String areaId, String level,
                                     String categoryId, String grade, String longitude,
                                     String latitude, String keyword, int pageNo,
                                     ApiCallback<BizResultOfCompanyList> callback) {
        FormParams params = FormParams.create();
        // entryTagCode travels as entry. pageNo is an int, and the other strings are passed
        // through even when null.
        params.put("entry", entryTagCode)
                .put("areaId", areaId)
                .put("level", level)
                .put("categoryId", categoryId)
                .put("grade", grade)
                .put("longitude", longitude)
                .put("latitude", latitude)
                .put("keyword", keyword)
                .put("pageNo", pageNo);

        HttpClient.post("/ws/v5/company/list", params.build(), callback);
    }

    /**
     * @param userId
     * @param areaId
     * @param level
     * @param categoryId
     * @param longitude
     * @param latitude
     * @param callback
     * @title list Service Product
     * flaglenth 1 或 2 时作为 attributeId 提交
     */
    public static void listServiceProducts(String userId, String areaId, String level, String categoryId,
                                           String grade, String longitude, String latitude, int pageNo, int flaglenth,
                                           ApiCallback<BizResultOfProductList> callback) {
        FormParams params = FormParams.create();
        // type is always 1, and attributeId is added afterwards only for the flaglenth values
        // handled below.
        params.put("userId", userId)
                .put("areaId", areaId)
                .put("level", level)
                .put("categoryId", categoryId)
                .put("grade", grade)
                .put("longitude", longitude)
                .put("latitude", latitude)
                .put("pageNo", pageNo)
                .put("type", "1");
        // flaglenth 1 sends attributeId 1 and flaglenth 2 sends attributeId 2. Any other value,
        // such as 0 or 3, leaves attributeId out of the request entirely.
        if (flaglenth == 1) {
            params.put("attributeId", "1");
        } else if (flaglenth == 2) {
            params.put("attributeId", "2");
        }
        HttpClient.post("/ws/v5/product/servicelist", params.build(), callback);
    }

    /*
             * @title加载特色分类
             ** buttonType ==4
             */
    public static void loadButtonsTypeFour(ApiCallback<BizResultofButtonInfo> callback) {
        FormParams params = FormParams.create();
        // Same path as loadButtonsTypeThree; the only difference is buttonType 4.
        params.put("buttonType", "4");
        HttpClient.post("/ws/v5/product/specialcategory", params.build(), callback);
    }

    //    精选版块解析数据
    public static void loadActiveCategories(String areaId, boolean ishotSale, String linkIds, ApiCallback<BizResultOfEnjoySectionGroup> callback) {
        FormParams formParams = FormParams.create();
        formParams.put("areaId", areaId);
        // The boolean picks attributeId: true sends 1 and false sends 2, so this key is always
        // present, unlike in listServiceProducts where it can be absent.
        if (!ishotSale) {
            formParams.put("attributeId", "2");
        } else {
            formParams.put("attributeId", "1");

        }
        formParams.put("linkIds", linkIds);
        HttpClient.post("/ws/v5/product/activeCategory", formParams.build(), callback);
    }

    /*
        *@title:effective list
        * areaId String 地区id
        *areaLevel String 地区级别
        *currentAreaLevel String 当前页面地区级别
        *productGroupId String 一级分类id
         */

    public static void listEffectiveLocations(String areaId, String areaLevel, String currentAreaLevel, String productGroupId, ApiCallback<ProductCategoryList> callback) {
        FormParams params = FormParams.create();
        // Keys differ from argument names: areaLevel goes as level, currentAreaLevel as service
        // and productGroupId as groupId.
        params.put("areaId", areaId);
        params.put("level", areaLevel);
        params.put("service", currentAreaLevel);
        params.put("groupId", productGroupId);
        HttpClient.post("/ws/v5/location/effective/list", params.build(), callback);
    }


    /**
     * @title:     获取特色分类
     */
    public static void loadButtonsTypeThree(ApiCallback<BizResultofButtonInfo> callback) {
        FormParams params = FormParams.create();
        // Identical to loadButtonsTypeFour except for buttonType 3.
        params.put("buttonType", "3");
        HttpClient.post("/ws/v5/product/specialcategory", params.build(), callback);
    }

    /**
     @title获取全部订单
    */
    public static void listSpecialOrders(String userId, int pageNo, ApiCallback<SpecialOrderList> callback) {
        FormParams params = FormParams.create();
        // Pages through the user's orders by an int pageNo, on the orderbiz path shared with
        // getOrderDetail and deleteOrder.
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        HttpClient.post("/ws/v5/orderbiz/list", params.build(), callback);
    }

    /**
     @title获取用户爱好选择
     */
    public static void getUserPreferences(String userId, ApiCallback<UserPreferencesFlag> callback) {
        FormParams params = FormParams.create();
        // Only userId is sent; the reply type UserPreferencesFlag is also used by
        // getAssessmentList.
        params.put("userId", userId);
        HttpClient.post("/ws/v5/user/preferences/list", params.build(), callback);
    }

    /*
    @title提交偏好
     */
    public static void saveUserPreferences(String userId, String tagIds, ApiCallback<BizResult> callback) {
        FormParams params = FormParams.create();
        params.put("userId", userId);
        // tagIds is one string passed as is, so any joining of several ids has to happen before
        // this call.
        params.put("tagIds", tagIds);
        HttpClient.post("/ws/v5/user/preferences/save", params.build(), callback);
    }


    /*
    *@title:     获取评分表content
     */
    public static void getAssessmentList(ApiCallback<UserPreferencesFlag> callback) {
        FormParams params = FormParams.create();
        // Posts a form with no fields and reads the reply as UserPreferencesFlag, the same model
        // as getUserPreferences.
        HttpClient.post("/ws/v5/booking/assessment/list", params.build(), callback);
    }

    /*
    *@title:   评价功能接口
     */
    public static void saveBookingAssessment(String userId, String bookingCode, String tagIds, ApiCallback<BizResult> callback) {
        FormParams params = FormParams.create();
        // bookingCode is sent as bookingId, together with the caller's tagIds string and user id.
        params.put("userId", userId);
        params.put("bookingId", bookingCode);
        params.put("tagIds", tagIds);
        HttpClient.post("/ws/v5/booking/assessment/save", params.build(), callback);
    }

    /*
    *@title: 订单详细调用接口
     */
    public static void getOrderDetail(String bookingCode, ApiCallback<OrderDetailList> callback) {
        FormParams params = FormParams.create();
        // Uses the same bookingId key as getBookingDetail, but a different path and result type.
        params.put("bookingId", bookingCode);
        HttpClient.post("/ws/v5/orderbiz/detail", params.build(), callback);
    }

    public static void saveMarketingCode(String deviceId, String mobile, String marketingCode, ApiCallback<BizResult> callback) {
        FormParams params = FormParams.create();
        // All three values come from the caller; deviceId and mobile are not read from Build or
        // from the logged-in user here.
        params.put("deviceId", deviceId);
        params.put("mobile", mobile);
        params.put("marketingCode", marketingCode);
        HttpClient.post("/ws/v5/user/saveMarketingCode", params.build(), callback);
    }

    /*
    *@title: 删除订单接口
    bookingCode	string	用户下单Code
     */
    public static void deleteOrder(String bookingCode, String userId, ApiCallback<BizResult> callback) {
        FormParams params = FormParams.create();
        // The booking code and the owner's user id are both sent in the same request.
        params.put("bookingId", bookingCode);
        params.put("userId", userId);
        HttpClient.post("/ws/v5/orderbiz/delete", params.build(), callback);
    }

    /**
     * 获取系统默认设置
     *
     * @param callback
     */
    public static void getSysConf(ApiCallback<SysConf> callback) {
        // No fields are sent; the reply is parsed into SysConf.
        HttpClient.post("/ws/v5/sys/conf", FormParams.create().build(),
                callback);
    }

    /**
     * 获取系统设置开关
     *
     * @param callback
     */
    public static void getSysConfSwitch(ApiCallback<SysConf> callback) {
        // Same empty request and result type as getSysConf, but a separate path.
        HttpClient.post("/ws/v5/sys/confSwitch", FormParams.create().build(),
                callback);
    }

    /* Get weekend config */
    public static void getWeekendConf(ApiCallback<ConfByWeekend> callback) {
        // Empty request; the reply arrives as ConfByWeekend.
        HttpClient.post("/ws/v5/sys/confByWeekend", FormParams.create().build(), callback);
    }


    /**
     * 获取地址列表
     * */

    public static void listAddresses(String userId, ApiCallback<AddressList> callback) {
        FormParams formParams = FormParams.create();
        // The id goes under a capitalised UserId; the list arrives as AddressList.
        formParams.put("UserId", userId);
        HttpClient.post("/ws/v5/user/addr/getAddrList", formParams.build(), callback);
    }

    /**
     * 修改地址
     * */

    public static void updateAddress(Address address, ApiCallback<BizResultOfModifyAddress> callback) {
        FormParams formParams = FormParams.create();
        // Every field of the Address is sent, blank or not. The id goes as AddressId and the
        // owner, taken from the Address itself, as User_Id.
        formParams.put("AddressId", address.getId());
        formParams.put("User_Id", address.getUser_Id());
        formParams.put("Contact", address.getContact());
        formParams.put("CellPhone", address.getCellPhone());
        formParams.put("Telephone", address.getTelephone());
        formParams.put("Addr", address.getAddr());
        formParams.put("PostCode", address.getPostCode());
        formParams.put("IsDefault", address.isDefault());
        formParams.put("Area_DistrictId", address.getArea_DistrictId());
        HttpClient.post("/ws/v5/user/addr/updateAddr", formParams.build(), callback);
    }

    /**
     * 删除地址
     * */
    public static void deleteAddress(Address address, ApiCallback<BizResultOfModifyAddress> callback) {
        FormParams formParams = FormParams.create();
        // Only the address id and its owner are sent, with the owner read from the Address under
        // the key UserId.
        formParams.put("AddressId", address.getId());
        formParams.put("UserId", address.getUser_Id());
        HttpClient.post("/ws/v5/user/addr/deleteAddr", formParams.build(), callback);
    }

    /**
     * 热卖服务接口
     * @param callback
     */

    public static void listHotServices(ApiCallback<HotServiceList> callback) {
        // Takes no arguments and posts an empty form.
        HttpClient.post("/ws/v5/hotService/list", FormParams.create().build(), callback);
    }

    /**
     * @listContacts
     */
    public static void listContacts(final ApiCallback<ContactList> callback) {
        FormParams params = FormParams.create();
        // The user id is not a parameter: it comes from GuanaiApp.getInstance().getUserId2() at
        // call time, so the application instance must already hold the current user.
        params.put("userId", GuanaiApp.getInstance().getUserId2());
        HttpClient.post("/ws/v5/user/contactor/list", params.build(), callback);
    }

    /*
    addContacts
     */
    public static void addContact(Contact contact, ApiCallback<BizResultOfModifyContact> callback) {
        FormParams params = FormParams.create();
        // Every contact field is sent unconditionally, with the owner taken from GuanaiApp rather
        // than from the Contact.
        params.put("userId", GuanaiApp.getInstance().getUserId2());
        params.put("name", contact.getName());
        params.put("sex", contact.getSex());
        params.put("birthday", contact.getBirthday());
        params.put("maritalStatus", contact.getMaritalStatus());
        params.put("phoneNum", contact.getPhoneNum());
        params.put("identityCard", contact.getIdentityCard());
        params.put("idType", contact.getIdType());
        params.put("toName", contact.getToName());
        params.put("toAdress", contact.getToAdress());
        params.put("toPhoneNum", contact.getToPhoneNum());
        HttpClient.post("/ws/v5/user/contactor/add", params.build(), callback);
    }

    /**
     * 修改联系人
     *
     * @param contact
     * @param callback
     */
    public static void updateContact(Contact contact, ApiCallback<BizResultOfModifyContact> callback) {

        FormParams params = FormParams.create();
        // id and userId are always sent. name, sex and birthday are added only when non-empty, so
        // a blank value leaves that key out of the request instead of sending it empty.
        params.put("id", contact.getId());
        params.put("userId", GuanaiApp.getInstance().getUserId2());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("name", contact.getName());
        if (!TextUtils.isEmpty(contact.getSex()))
            params.put("sex", contact.getSex());
        if (!TextUtils.isEmpty(contact.getBirthday()))
            params.put("birthday", contact.getBirthday());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("maritalStatus", contact.getMaritalStatus());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("phoneNum", contact.getPhoneNum());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("identityCard", contact.getIdentityCard());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("idType", contact.getIdType());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("toName", contact.getToName());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("toAdress", contact.getToAdress());
        if (!TextUtils.isEmpty(contact.getName()))
            params.put("toPhoneNum", contact.getToPhoneNum());

        HttpClient.post("/ws/v5/user/contactor/update", params.build(), callback);
    }

    /**
     * deleteContacts
     * @param contact
     * @param callback
     */


    public static void deleteContact(Contact contact, ApiCallback<BizResultOfModifyContact> callback) {
        FormParams params = FormParams.create();
        // Only the contact id is sent; unlike the other contact methods, no user id from GuanaiApp
        // is attached.
        params.put("id", contact.getId());

        HttpClient.post("/ws/v5/user/contactor/delete", params.build(), callback);
    }


}
