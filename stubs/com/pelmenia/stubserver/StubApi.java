/*
 * State and rules of the API stand-in server (see ApiStubServer and the README): the app's REST
 * API can't be had, so this holds its data in memory, seeded from seed.json, and computes every
 * reply from that state and the request. Replies use the field names of the app's model classes,
 * in the two envelopes they read: {code, error, ...} and {IsSuccessful, Code, Message, ReturnObject}.
 * Seed keys that start with "_" are the server's own and never leave it.
 */
package com.pelmenia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class StubApi {

    /** One request as the server received it: form fields, uploaded files and the headers read. */
    static final class Request {
        final String path;
        final Map<String, String> form;
        final Map<String, List<byte[]>> files;
        final String token;
        final int dataVersion;
        boolean staleToken;

        Request(String path, Map<String, String> form, Map<String, List<byte[]>> files, String token, int dataVersion) {
            this.path = path;
            this.form = form;
            this.files = files;
            this.token = token;
            this.dataVersion = dataVersion;
        }

        String p(String key) {
            return form.get(key);
        }

        int page(String key) {
            return Math.max(1, (int) num(form.get(key)));
        }
    }

    /** A request the rules turn down; the reply carries the reason in the path's envelope. */
    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** The paths whose replies use the {IsSuccessful, Code, Message, ReturnObject} envelope. */
    private static final List<String> MESSAGE_PATHS = Arrays.asList("/ws/v5/prod/ecard/login", "/ws/v5/prod/ecard/book",
            "/ws/v5/prod/hcs/filter", "/ws/v5/hcs/list/filter", "/ws/v5/hcs/prod/filter", "/ws/v5/hcs/schedule", "/ws/v5/prod/group/list",
            "/ws/v5/prod/tag/list", "/ws/v5/prod/card/list/filter", "/ws/v5/order/book", "/ws/v5/order/create",
            "/ws/v5/user/account/id", "/ws/v5/user/account/promotion/code", "/ws/v5/user/inovice/edit", "/ws/v5/user/addr/add",
            "/ws/v5/user/addr/getAddrList", "/ws/v5/user/addr/updateAddr", "/ws/v5/user/addr/deleteAddr");
    private static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject db;
    private final String base;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 90000;

    StubApi(String seed, String base) {
        this.base = base;
        this.db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
    }

    synchronized String verificationCode(String phone) {
        return codes.get(phone);
    }

    synchronized byte[] file(String id) {
        return files.get(id);
    }

    /** Copies of the records held under that name (feedback, marketingCodes, devices, ...). */
    synchronized List<JsonObject> records(String name) {
        List<JsonObject> copies = new ArrayList<>();
        all(name).forEach(o -> copies.add(o.deepCopy()));
        return copies;
    }

    /** The reply to one API call, or null for an unknown path or a stale access-token. */
    synchronized JsonObject handle(Request r) {
        if (r.token != null && !r.token.isEmpty() && !tokens.containsKey(r.token)) {
            r.staleToken = true;
            return null;
        }
        try {
            return route(r);
        } catch (Refusal e) {
            return MESSAGE_PATHS.contains(r.path) ? obj("IsSuccessful", false, "Code", "0000", "Message", e.getMessage())
                    : obj("code", 0, "error", e.getMessage());
        }
    }

    private JsonObject route(Request r) {
        switch (r.path) {
            case "/ws/v5/user/getVerificationCode": return sendCode(r);
            case "/ws/v5/user/register": return register(r);
            case "/ws/v5/user/login": return login(r);
            case "/ws/v5/user/updatePassword": return resetPassword(r);
            case "/ws/v5/user/getUserInfo": return userReply(user(r.p("userId")));
            case "/ws/v5/user/update": return updateProfile(r);
            case "/ws/v5/user/account/id": return account(r);
            case "/ws/v5/user/account/promotion/code": return promoCode(r);
            case "/ws/v5/user/giftcard/bind": return bindGiftCard(r);
            case "/ws/v5/user/contactor/list": return biz("userContector", pubAll(mine("contacts", r.p("userId"))));
            case "/ws/v5/user/contactor/add": return saveContact(r, null);
            case "/ws/v5/user/contactor/update": return saveContact(r, find("contacts", "id", r.p("id")));
            case "/ws/v5/user/contactor/delete": return remove("contacts", find("contacts", "id", r.p("id")), biz());
            case "/ws/v5/user/addr/add": return saveAddress(r, null);
            case "/ws/v5/user/addr/updateAddr": return saveAddress(r, find("addresses", "Id", r.p("AddressId")));
            case "/ws/v5/user/addr/deleteAddr": return deleteAddress(r);
            case "/ws/v5/user/addr/getAddrList": return msg(pubAll(addresses(r.p("UserId"))));
            case "/ws/v5/user/preferences/list": return tagTypes(1, 3, preferenceHolder(r.p("userId")));
            case "/ws/v5/user/preferences/save": return savePreferences(r);
            case "/ws/v5/booking/assessment/list": return tagTypes(5, 10, null);
            case "/ws/v5/booking/assessment/save": return assess(r);
            case "/ws/v5/archive/health/add": return addHealthDoc(r);
            case "/ws/v5/archive/health/list": return healthDocs(r);
            case "/ws/v5/user/updateDeviceProperty": return record("devices", r);
            case "/ws/v5/user/feedback": return feedback(r);
            case "/ws/v5/user/saveMarketingCode": return record("marketingCodes", r);
            case "/checkAppUpdate": return appUpdate(r);
            case "/ws/v5/sys/conf": return conf("conf");
            case "/ws/v5/sys/confSwitch": return conf("switches");
            case "/ws/v5/sys/confByWeekend": return biz("booking", db.get("weekendBooking").getAsBoolean());
            case "/ws/v5/location/list": return areas(r.p("cityId"), r.p("level"));
            case "/ws/v5/location/all": return areas(r.p("parentId"), r.p("level"));
            case "/ws/v5/product/areaListe": return areasWithProducts(r);
            case "/ws/v5/location/effective/list": return effectiveLocations(r);
            case "/ws/v5/user/home": return home(r);
            case "/ws/v5/product/specialcategory": return biz("categoryBtnList", buttons(r.p("buttonType")));
            case "/ws/v5/hotService/list": return hotServices();
            case "/ws/v5/product/activeCategory": return activeSections(r);
            case "/ws/v5/company/list": return companies(r);
            case "/ws/v5/product/servicelist": return serviceProducts(r);
            case "/ws/v5/shop/list": return shops(r);
            case "/ws/v5/company/detail": return companyDetail(r);
            case "/ws/v5/product/list": return companyProducts(r);
            case "/ws/v5/product/detail": return productDetail(r);
            case "/ws/v5/booking/create": return createBooking(r);
            case "/ws/v5/booking/detail": return bookingDetail(serviceBooking(r.p("bookingId")));
            case "/ws/v5/orderbiz/list": return serviceBookings(r);
            case "/ws/v5/orderbiz/detail": return trackedBooking(serviceBooking(r.p("bookingId")));
            case "/ws/v5/orderbiz/delete": return deleteBooking(r);
            case "/ws/v5/payment/charge/create": return createCharge(r);
            case "/ws/v5/prod/group/list": return msg(pubAll(all("productGroups")));
            case "/ws/v5/prod/tag/list": return msg(pubAll(matching("tags", "Group", r.p("group"))));
            case "/ws/v5/prod/card/list/filter": return cardProducts(r);
            case "/ws/v5/prod/hcs/filter":
                return checkupStores(r.p("AreaId"), null, r.p("ProductId"), r.p("Mi_Id"), r.p("BookingStoreDate"),
                        null, r.p("Latitude"), r.p("Longitude"), r.page("PageIndex"));
            case "/ws/v5/hcs/list/filter":
                return checkupStores(r.p("areaId"), r.p("ProductGroupId"), null, null, null,
                        r.p("keyword"), r.p("Latitude"), r.p("Longitude"), r.page("PageIndex"));
            case "/ws/v5/hcs/prod/filter": return msg(pubAll(storeProducts(checkupStore(r.p("StoreId")))));
            case "/ws/v5/hcs/schedule": return schedule(r);
            case "/ws/v5/prod/ecard/login": return ecardLogin(r);
            case "/ws/v5/prod/ecard/book": return ecardBook(r);
            case "/ws/v5/order/book": return bookCheckup(r);
            case "/ws/v5/order/create": return createOrder(r);
            case "/ws/v5/order/list": return orders(r);
            case "/ws/v5/user/booking/list": return checkupBookings(r);
            case "/ws/v5/user/inovice/edit": return invoice(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendCode(Request r) {
        boolean known = find("users", "userMobilePhone", r.p("phone")) != null;
        if ("1".equals(r.p("transType")) && known) {
            return obj("code", 1004, "error", "该手机号已注册");
        } else if (!"1".equals(r.p("transType")) && !known) {
            return obj("code", 1001, "error", "该手机号尚未注册");
        }
        codes.put(r.p("phone"), String.format("%06d", random.nextInt(1000000)));
        return biz();
    }

    private boolean codeMatches(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    private JsonObject register(Request r) {
        if (find("users", "userMobilePhone", r.p("account")) != null) {
            return obj("code", 1004, "error", "该手机号已注册");
        } else if (!codeMatches(r.p("account"), r.p("verificationCode"))) {
            throw new Refusal("验证码错误");
        }
        String id = String.valueOf(++nextId);
        String promoCode = "P" + (1000001 + list("users").size());
        JsonObject user = obj("userId", id, "relatedUserId", String.valueOf(++nextId), "personName", "", "nickName", "",
                "headSculptureURL", "", "personCID", "", "userMobilePhone", r.p("account"), "married", "",
                "gender", "", "promoCode", promoCode, "userLevel", "1", "_password", r.p("password"),
                "_anonymousUserId", r.p("anonymousUserId"), "_balance", 0);
        list("users").add(user);
        list("promoCodes").add(obj("PromoCode", promoCode, "PromoAmt", db.get("userPromoAmt")));
        return session(user);
    }

    private JsonObject login(Request r) {
        JsonObject user = find("users", "userMobilePhone", r.p("account"));
        if (user == null) {
            return obj("code", 1001, "error", "该手机号尚未注册");
        }
        if ("2".equals(r.p("transType"))) {
            if (s(user, "_password") == null) {
                return obj("code", 1002, "error", "尚未设置密码");
            } else if (!s(user, "_password").equals(r.p("password"))) {
                return obj("code", 1003, "error", "密码错误");
            }
        } else if (!codeMatches(r.p("account"), r.p("verificationCode"))) {
            throw new Refusal("验证码错误");
        }
        return session(user);
    }

    /** Issues a new access-token; the user's earlier one goes stale. */
    private JsonObject session(JsonObject user) {
        tokens.values().removeIf(s(user, "userId")::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userId"));
        user.addProperty("accessToken", token);
        return userReply(user);
    }

    private JsonObject resetPassword(Request r) {
        JsonObject user = find("users", "userMobilePhone", r.p("account"));
        if (user == null) {
            return obj("code", 1001, "error", "该手机号尚未注册");
        } else if (!codeMatches(r.p("account"), r.p("verificationCode"))) {
            throw new Refusal("验证码错误");
        }
        user.addProperty("_password", r.p("password"));
        return biz();
    }

    private JsonObject userReply(JsonObject user) {
        JsonObject reply = pub(user);
        reply.addProperty("code", 1);
        return reply;
    }

    /** userId or relatedUserId: the app sends either, depending on the call. */
    private JsonObject user(String id) {
        JsonObject user = find("users", "userId", id);
        user = user != null ? user : find("users", "relatedUserId", id);
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    private JsonObject updateProfile(Request r) {
        JsonObject user = user(r.p("userId"));
        for (String key : new String[] {"nickName", "gender"}) {
            if (r.p(key) != null) {
                user.addProperty(key, r.p(key));
            }
        }
        if (r.files.containsKey("image")) {
            user.addProperty("headSculptureURL", store(r.files.get("image").get(0)));
        }
        return userReply(user);
    }

    private String store(byte[] file) {
        String id = String.valueOf(++nextId);
        files.put(id, file);
        return base + "/files/" + id;
    }

    private JsonObject account(Request r) {
        JsonObject user = find("users", "userMobilePhone", r.p("AccountId"));
        if (user == null) {
            throw new Refusal("账户不存在");
        }
        JsonObject promo = find("promoCodes", "PromoCode", s(user, "promoCode"));
        return msg(obj("Balance", money(num(s(user, "_balance"))), "PromoCode", s(user, "promoCode"),
                "PromoAmt", promo == null ? null : promo.get("PromoAmt"), "User_Id", s(user, "relatedUserId")));
    }

    private JsonObject promoCode(Request r) {
        JsonObject promo = find("promoCodes", "PromoCode", r.p("PromoCode"));
        if (promo == null) {
            throw new Refusal("优惠码无效");
        }
        return msg(pub(promo));
    }

    private JsonObject bindGiftCard(Request r) {
        JsonObject user = user(r.p("userId"));
        JsonObject card = find("giftCards", "card", r.p("card"));
        if (card == null || !s(card, "_password").equals(r.p("password"))) {
            throw new Refusal("卡号或密码错误");
        } else if (card.has("_user")) {
            throw new Refusal("该卡已被绑定");
        }
        card.addProperty("_user", s(user, "userId"));
        user.addProperty("userLevel", "2");
        return biz();
    }

    private JsonObject saveContact(Request r, JsonObject contact) {
        if (contact == null) {
            if (empty(r.p("name"))) {
                throw new Refusal("请填写姓名");
            }
            contact = obj("id", ++nextId, "_user", s(user(r.p("userId")), "userId"));
            list("contacts").add(contact);
        }
        for (String key : new String[] {"name", "sex", "birthday", "maritalStatus", "phoneNum", "identityCard",
                "idType", "toName", "toAdress", "toPhoneNum"}) {
            if (r.p(key) != null || !contact.has(key)) {
                contact.addProperty(key, r.p(key) == null ? "" : r.p(key));
            }
        }
        contact.addProperty("userId", s(contact, "_user"));
        return biz();
    }

    private List<JsonObject> addresses(String userId) {
        return mine("addresses", userId);
    }

    /** Fills the district, city and province of an address from the area tree. */
    private JsonObject saveAddress(Request r, JsonObject address) {
        String userId = s(user(r.p("User_Id")), "userId");
        if (address == null) {
            address = obj("Id", ++nextId, "_user", userId, "User_Id", (int) num(s(user(userId), "relatedUserId")), "IsDefault", false);
            list("addresses").add(address);
        }
        for (String key : new String[] {"Contact", "CellPhone", "Telephone", "Addr", "PostCode"}) {
            if (r.p(key) != null || !address.has(key)) {
                address.addProperty(key, r.p(key) == null ? "" : r.p(key));
            }
        }
        JsonObject district = find("areas", "id", r.p("Area_DistrictId"));
        if (district != null) {
            JsonObject city = find("areas", "id", s(district, "_parent"));
            JsonObject province = find("areas", "id", s(city, "_parent"));
            address.addProperty("Area_DistrictId", (int) num(s(district, "id")));
            address.addProperty("Area_DistrictName", s(district, "areaName"));
            address.addProperty("Area_CityId", (int) num(s(city, "id")));
            address.addProperty("Area_CityName", s(city, "areaName"));
            address.addProperty("Area_ProvinceId", (int) num(s(province, "id")));
            address.addProperty("Area_ProvinceName", s(province, "areaName"));
        }
        List<JsonObject> mine = addresses(userId);
        if (Boolean.parseBoolean(r.p("IsDefault")) || mine.size() == 1) {
            mine.forEach(a -> a.addProperty("IsDefault", false));
            address.addProperty("IsDefault", true);
        }
        return r.p("AddressId") == null ? msg(s(address, "Id")) : msg(true);
    }

    private JsonObject deleteAddress(Request r) {
        JsonObject address = find("addresses", "Id", r.p("AddressId"));
        remove("addresses", address, null);
        List<JsonObject> rest = addresses(s(address, "_user"));
        if (address.get("IsDefault").getAsBoolean() && !rest.isEmpty()) {
            rest.get(0).addProperty("IsDefault", true);
        }
        return msg(true);
    }

    private JsonObject invoice(Request r) {
        if (empty(r.p("Title"))) {
            throw new Refusal("请填写发票抬头");
        }
        JsonObject invoice = obj("Id", String.valueOf(++nextId), "_user", s(user(r.p("User_Id")), "userId"));
        r.form.forEach(invoice::addProperty);
        list("invoices").add(invoice);
        return msg(s(invoice, "Id"));
    }

    /** Preference (1-3) or assessment (5-10) tag types; the user's saved preferences come selected. */
    private JsonObject tagTypes(int first, int last, JsonObject user) {
        JsonArray types = new JsonArray();
        for (JsonObject type : all("tagTypes")) {
            int id = type.get("tagTypeId").getAsInt();
            if (id >= first && id <= last) {
                JsonObject out = pub(type);
                for (JsonElement tag : user == null || !user.has("_preferences") ? new JsonArray() : out.getAsJsonArray("tagList")) {
                    tag.getAsJsonObject().addProperty("selected", user.getAsJsonArray("_preferences").contains(tag.getAsJsonObject().get("tagId")));
                }
                types.add(out);
            }
        }
        return biz("tagTypeList", types);
    }

    private JsonObject savePreferences(Request r) {
        JsonArray ids = new JsonArray();
        for (String id : split(r.p("tagIds"))) {
            ids.add((int) num(id));
        }
        String id = r.p("userId");
        boolean guest = !empty(id) && find("users", "userId", id) == null && find("users", "relatedUserId", id) == null;
        if (guest && find("guests", "userId", id) == null) {
            list("guests").add(obj("userId", id));
        }
        (guest ? find("guests", "userId", id) : user(id)).add("_preferences", ids);
        return biz();
    }

    /** The account with that id, or the guest whose anonymous id (one that is no account's) it is. */
    private JsonObject preferenceHolder(String id) {
        JsonObject user = find("users", "userId", id);
        return user != null ? user : find("guests", "userId", id);
    }

    private JsonObject addHealthDoc(Request r) {
        JsonObject user = user(r.p("userId"));
        if (empty(r.p("organizationName")) || empty(r.p("examinationDate"))) {
            throw new Refusal("请填写体检机构和体检日期");
        }
        List<String> urls = new ArrayList<>();
        r.files.getOrDefault("images", Collections.emptyList()).forEach(f -> urls.add(store(f)));
        list("healthDocs").add(obj("_id", ++nextId, "_user", s(user, "userId"), "organizationName", r.p("organizationName"),
                "productName", r.p("productName"), "examinationDate", r.p("examinationDate"),
                "reportFormat", urls.isEmpty() ? "0" : "1", "imageUrls", String.join(",", urls)));
        return biz();
    }

    private JsonObject healthDocs(Request r) {
        List<JsonObject> docs = mine("healthDocs", r.p("userId"));
        Collections.reverse(docs);
        return biz("archiveList", page(docs, r.page("pageNo")));
    }

    private JsonObject record(String name, Request r) {
        JsonObject entry = new JsonObject();
        r.form.forEach(entry::addProperty);
        list(name).add(entry);
        return biz();
    }

    private JsonObject feedback(Request r) {
        if (empty(r.p("feedbackContent"))) {
            throw new Refusal("反馈内容不能为空");
        }
        return record("feedback", r);
    }

    /** A forced update when the app's dataVersion cookie is below the oldest version still served. */
    private JsonObject appUpdate(Request r) {
        JsonObject version = pub(db.getAsJsonObject("appVersion"));
        boolean force = r.dataVersion > 0 && r.dataVersion < db.getAsJsonObject("appVersion").get("_minVersionCode").getAsInt();
        version.addProperty("isForceUpdate", force ? "1" : "0");
        version.addProperty("code", 1);
        return version;
    }

    private JsonObject conf(String name) {
        JsonArray list = new JsonArray();
        db.getAsJsonObject(name).entrySet().forEach(e -> list.add(obj("key", e.getKey(), "value", e.getValue())));
        return biz("confList", list);
    }

    // ---------------------------------------------------------------- areas, merchants, service products

    private JsonObject areas(String parent, String level) {
        JsonArray areas = new JsonArray();
        for (JsonObject area : all("areas")) {
            if ((empty(level) || level.equals(s(area, "_level"))) && (empty(parent) || parent.equals(s(area, "_parent")))) {
                areas.add(pub(area));
            }
        }
        return biz("areaList", areas);
    }

    /** True when the district lies in the area (itself, its city or its province); an empty area holds all. */
    private boolean within(String district, String area) {
        for (String id = district; id != null; id = s(find("areas", "id", id), "_parent")) {
            if (empty(area) || id.equals(area)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject areasWithProducts(Request r) {
        JsonArray areas = new JsonArray();
        for (JsonObject area : matching("areas", "_parent", r.p("areaId"))) {
            for (JsonObject product : all("serviceProducts")) {
                if ((empty(r.p("categoryId")) || r.p("categoryId").equals(s(product, "_category")))
                        && nearestShop(s(product, "_company"), s(area, "id"), null, null) != null) {
                    areas.add(obj("areaId", s(area, "id"), "areaName", s(area, "areaName"), "level", s(area, "_level")));
                    break;
                }
            }
        }
        return biz("areaList", areas);
    }

    private JsonObject home(Request r) {
        String area = r.p("areaId");
        JsonArray banners = new JsonArray();
        matching("banners", "_type", r.p("bannerType")).forEach(b -> banners.add(pub(b)));
        List<JsonObject> products = commodities(area, null, null, null, r.p("latitude"), r.p("longitude"));
        products.sort(Comparator.comparingDouble(p -> -num(s(find("serviceProducts", "productId", s(p, "productId")), "salesCount"))));
        List<JsonObject> companies = merchants(area, null, null, r.p("latitude"), r.p("longitude"));
        return biz("bannerList", banners, "categoryBtnList", buttons(r.p("buttonType")),
                "productList", products.subList(0, Math.min(4, products.size())),
                "companyList", companies.subList(0, Math.min(4, companies.size())), "floorList", pubAll(all("floors")));
    }

    private JsonArray buttons(String type) {
        List<JsonObject> buttons = matching("buttons", "buttonType", type);
        buttons.sort(Comparator.comparingDouble(b -> num(s(b, "sortNum"))));
        return pubAll(buttons);
    }

    private JsonObject hotServices() {
        JsonArray list = new JsonArray();
        for (JsonObject service : all("hotServices")) {
            JsonObject out = pub(service);
            out.addProperty("typeCount", String.valueOf(matching("serviceProducts", "_category", s(service, "id")).size()));
            list.add(out);
        }
        return biz("hotServiceList", list);
    }

    private JsonObject activeSections(Request r) {
        JsonArray sections = new JsonArray();
        List<String> links = split(r.p("linkIds"));
        for (JsonObject section : matching("activeSections", "_attribute", r.p("attributeId"))) {
            if (links.isEmpty() || links.contains(s(section, "_links"))) {
                JsonArray products = new JsonArray();
                for (JsonElement id : section.getAsJsonArray("_products")) {
                    JsonObject product = find("serviceProducts", "productId", id.getAsString());
                    if (nearestShop(s(product, "_company"), r.p("areaId"), null, null) != null) {
                        products.add(pick(product, "productId", "productLogo", "productName", "retailedPrice",
                                "discountedPrice", "cardPrice"));
                    }
                }
                JsonObject out = pub(section);
                out.add("activeProductList", products);
                sections.add(out);
            }
        }
        return biz("activeBannerResults", sections);
    }

    /** The company's shop in the area nearest to the given point (the first one without a point). */
    private JsonObject nearestShop(String company, String area, String lat, String lon) {
        JsonObject nearest = null;
        for (JsonObject shop : matching("shops", "_company", company)) {
            if (within(s(shop, "_area"), area)) {
                JsonObject out = pub(shop);
                out.addProperty("distance", distance(lat, lon, s(shop, "latitude"), s(shop, "longitude")));
                if (nearest == null || num(s(out, "distance")) < num(s(nearest, "distance"))) {
                    nearest = out;
                }
            }
        }
        return nearest;
    }

    private static boolean companyMatches(JsonObject company, String category, String grade) {
        return (empty(category) || category.equals(s(company, "_category"))) && (empty(grade) || grade.equals(s(company, "grade")));
    }

    private List<JsonObject> merchants(String area, String category, String grade, String lat, String lon) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject company : all("companies")) {
            JsonObject shop = nearestShop(s(company, "companyId"), area, lat, lon);
            if (shop != null && companyMatches(company, category, grade)) {
                JsonArray products = new JsonArray();
                matching("serviceProducts", "_company", s(company, "companyId")).forEach(p -> products.add(
                        pick(p, "productId", "productName", "retailedPrice", "discountedPrice", "cardPrice")));
                JsonObject out = pick(company, "companyId", "grade", "appLogo", "companyName", "companyAlias");
                out.addProperty("shopId", s(shop, "shopId"));
                out.addProperty("shopAddress", s(shop, "address"));
                out.addProperty("shopCount", String.valueOf(shopsOf(s(company, "companyId"), area).size()));
                out.addProperty("distance", s(shop, "distance"));
                out.addProperty("areaName", cityOf(s(shop, "shopId")));
                out.add("productList", products);
                list.add(out);
            }
        }
        byDistance(list);
        return list;
    }

    /** The name of the city the shop's district lies in: list items show it before the shop's address. */
    private String cityOf(String shopId) {
        return s(find("areas", "id", s(find("areas", "id", s(find("shops", "shopId", shopId), "_area")), "_parent")), "areaName");
    }

    private List<JsonObject> shopsOf(String company, String area) {
        List<JsonObject> shops = matching("shops", "_company", company);
        shops.removeIf(shop -> !within(s(shop, "_area"), area));
        return shops;
    }

    private List<JsonObject> commodities(String area, String category, String grade, String attribute, String lat, String lon) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : all("serviceProducts")) {
            JsonObject company = find("companies", "companyId", s(product, "_company"));
            JsonObject shop = nearestShop(s(product, "_company"), area, lat, lon);
            if (shop != null && companyMatches(company, null, grade) && (empty(category) || category.equals(s(product, "_category")))
                    && (empty(attribute) || attribute.equals(s(product, "_attribute")))) {
                JsonObject out = pick(product, "productId", "productName", "productLogo", "retailedPrice", "discountedPrice", "cardPrice");
                out.addProperty("companyName", s(company, "companyName"));
                out.addProperty("shopId", s(shop, "shopId"));
                out.addProperty("shopAddress", s(shop, "address"));
                out.addProperty("distance", s(shop, "distance"));
                out.addProperty("areaName", cityOf(s(shop, "shopId")));
                list.add(out);
            }
        }
        byDistance(list);
        return list;
    }

    private JsonObject companies(Request r) {
        List<JsonObject> list = merchants(r.p("areaId"), r.p("categoryId"), r.p("grade"), r.p("latitude"), r.p("longitude"));
        if (!empty(r.p("keyword"))) {
            list.removeIf(c -> !(s(c, "companyName") + s(c, "companyAlias") + c.get("productList")).contains(r.p("keyword")));
        }
        return biz("companyList", page(list, r.page("pageNo")));
    }

    private JsonObject serviceProducts(Request r) {
        return biz("productList", page(commodities(r.p("areaId"), r.p("categoryId"), r.p("grade"), r.p("attributeId"),
                r.p("latitude"), r.p("longitude")), r.page("pageNo")));
    }

    private JsonObject shops(Request r) {
        JsonObject product = find("serviceProducts", "productId", r.p("productId"));
        String company = empty(r.p("companyId")) && product != null ? s(product, "_company") : r.p("companyId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : shopsOf(company, r.p("areaId"))) {
            JsonObject out = pub(shop);
            out.addProperty("distance", distance(r.p("latitude"), r.p("longitude"), s(shop, "latitude"), s(shop, "longitude")));
            list.add(out);
        }
        byDistance(list);
        return biz("shopList", page(list, r.page("pageNo")));
    }

    private JsonObject companyDetail(Request r) {
        JsonObject company = find("companies", "companyId", r.p("companyId"));
        if (company == null) {
            throw new Refusal("商户不存在");
        }
        JsonObject shop = find("shops", "shopId", r.p("shopId"));
        shop = shop == null ? nearestShop(s(company, "companyId"), r.p("areaId"), r.p("latitude"), r.p("longitude")) : pub(shop);
        JsonObject out = pick(company, "companyId", "companyName", "companyAlias", "grade", "showType", "resourceList");
        if (shop != null) {
            out.addProperty("shopId", s(shop, "shopId"));
            out.addProperty("shopName", s(shop, "shopName"));
            out.addProperty("shopAddress", s(shop, "address"));
            out.addProperty("businessHours", s(shop, "businessHours"));
            out.addProperty("distance", distance(r.p("latitude"), r.p("longitude"), s(shop, "latitude"), s(shop, "longitude")));
        }
        out.addProperty("shopCount", String.valueOf(shopsOf(s(company, "companyId"), r.p("areaId")).size()));
        return biz("companyDetail", out);
    }

    private JsonObject companyProducts(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject product : matching("serviceProducts", "_company", r.p("companyId"))) {
            JsonObject out = pick(product, "productId", "productLogo", "productName", "description", "retailedPrice",
                    "discountedPrice", "cardPrice", "salesCount");
            out.addProperty("supportShopInfo", shopsOf(r.p("companyId"), r.p("areaId")).size() + "家门店通用");
            list.add(out);
        }
        return biz("productList", list);
    }

    private JsonObject productDetail(Request r) {
        JsonObject product = find("serviceProducts", "productId", r.p("productId"));
        if (product == null) {
            throw new Refusal("产品不存在");
        }
        JsonObject company = find("companies", "companyId", s(product, "_company"));
        JsonObject shop = nearestShop(s(company, "companyId"), r.p("areaId"), r.p("latitude"), r.p("longitude"));
        shop = shop != null ? shop : nearestShop(s(company, "companyId"), null, r.p("latitude"), r.p("longitude"));
        JsonObject out = pick(product, "productId", "productName", "productLogo", "description", "retailedPrice", "discountedPrice",
                "cardPrice", "showType", "imageTextList", "noteList", "itemList");
        out.addProperty("companyId", s(company, "companyId"));
        out.addProperty("companyName", s(company, "companyName"));
        out.addProperty("shopId", s(shop, "shopId"));
        out.addProperty("shopName", s(shop, "shopName"));
        out.addProperty("shopAddress", s(shop, "address"));
        out.addProperty("businessHours", s(shop, "businessHours"));
        out.addProperty("distance", s(shop, "distance"));
        out.addProperty("shopCount", String.valueOf(shopsOf(s(company, "companyId"), r.p("areaId")).size()));
        return biz("product", out);
    }

    // ---------------------------------------------------------------- service bookings

    /** Card prices for card holders (userLevel "2"), else the discounted price; booked, and unpaid while above 0. */
    private JsonObject createBooking(Request r) {
        JsonObject user = user(r.p("userId"));
        JsonObject product = find("serviceProducts", "productId", r.p("productId"));
        JsonObject shop = find("shops", "shopId", r.p("shopId"));
        if (product == null || shop == null || !s(shop, "_company").equals(s(product, "_company"))) {
            throw new Refusal("该门店不提供此服务");
        } else if (day(r.p("bookingDate")) == null || day(r.p("bookingDate")).isBefore(LocalDate.now())) {
            throw new Refusal("请选择预约日期");
        }
        JsonArray persons = new JsonArray();
        JsonArray contacts = new JsonArray();
        for (String id : split(r.p("bookingUsers"))) {
            JsonObject contact = find("contacts", "id", id);
            if (contact == null || !s(user, "userId").equals(s(contact, "_user"))) {
                throw new Refusal("联系人不存在");
            }
            contacts.add(pub(contact));
            persons.add(obj("personName", s(contact, "name"), "personSex", (int) num(s(contact, "sex")), "personTel", s(contact, "phoneNum")));
        }
        String price = "2".equals(s(user, "userLevel")) ? "cardPrice" : "discountedPrice";
        BigDecimal amount = money(num(s(product, price)) * Math.max(1, num(r.p("serviceCount"))));
        String id = String.valueOf(++nextId);
        JsonObject booking = obj("bookingId", id, "_user", s(user, "userId"), "orderSn", "SN" + id, "_product", s(product, "productId"),
                "_shop", s(shop, "shopId"), "bookingDate", r.p("bookingDate"), "bookingCount", r.p("serviceCount"),
                "realPrice", amount, "bookingUsers", persons, "bookingContects", contacts, "_track", new JsonArray(),
                "_receiver", obj("toId", r.p("toId"), "toName", r.p("toName"), "toPhone", r.p("toPhone")));
        list("serviceBookings").add(booking);
        if (amount.signum() > 0) {
            track(booking, 0, "订单已提交，待付款");
        }
        track(booking, 1, "预约成功");
        return biz("bookingId", id, "amount", amount);
    }

    private void track(JsonObject booking, int status, String text) {
        booking.addProperty("_status", status);
        booking.getAsJsonArray("_track").add(obj("status", status, "describtion", text, "updateDate", LocalDateTime.now().format(TIME)));
    }

    /** A booked service whose day has passed is served and finished: it waits for the user's assessment. */
    private JsonObject serviceBooking(String id) {
        JsonObject booking = find("serviceBookings", "bookingId", id);
        if (booking == null) {
            throw new Refusal("订单不存在");
        }
        if (booking.get("_status").getAsInt() == 1 && day(s(booking, "bookingDate")).isBefore(LocalDate.now())) {
            track(booking, 9, "服务已完成，待评价");
            track(booking, 11, "订单已完成");
        }
        return booking;
    }

    private JsonObject bookingDetail(JsonObject booking) {
        JsonObject product = find("serviceProducts", "productId", s(booking, "_product"));
        JsonObject shop = find("shops", "shopId", s(booking, "_shop"));
        JsonObject out = pick(product, "productName", "discountedPrice", "cardPrice", "retailedPrice");
        out.addProperty("companyName", s(find("companies", "companyId", s(product, "_company")), "companyName"));
        out.addProperty("shopName", s(shop, "shopName"));
        out.addProperty("address", s(shop, "address"));
        out.addProperty("businessHours", s(shop, "businessHours"));
        for (String key : new String[] {"bookingDate", "bookingCount", "orderSn", "realPrice", "bookingContects"}) {
            out.add(key, booking.get(key));
        }
        return biz("bookingDetail", out);
    }

    private JsonObject serviceBookings(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject booking : mine("serviceBookings", r.p("userId"))) {
            int status = serviceBooking(s(booking, "bookingId")).get("_status").getAsInt();
            JsonObject product = find("serviceProducts", "productId", s(booking, "_product"));
            list.add(0, obj("bookingId", s(booking, "bookingId"), "bookingStatus", status, "amount", booking.get("realPrice"),
                    "bookingDate", s(booking, "bookingDate"), "confirmedDate", status == 0 ? "" : s(booking, "bookingDate"),
                    "companyName", s(find("companies", "companyId", s(product, "_company")), "companyName"),
                    "orderSn", s(booking, "orderSn"), "productName", s(product, "productName"),
                    "shopAddress", s(find("shops", "shopId", s(booking, "_shop")), "address")));
        }
        return biz("bookingList", page(list, r.page("pageNo")));
    }

    /** The booking's track, newest first: its first entry holds the current status. */
    private JsonObject trackedBooking(JsonObject booking) {
        JsonObject shop = find("shops", "shopId", s(booking, "_shop"));
        JsonArray track = new JsonArray();
        booking.getAsJsonArray("_track").forEach(step -> {
            JsonObject out = step.getAsJsonObject().deepCopy();
            out.addProperty("longitude", s(shop, "longitude"));
            out.addProperty("latitude", s(shop, "latitude"));
            track.add(out);
        });
        List<JsonElement> steps = new ArrayList<>(track.asList());
        Collections.reverse(steps);
        return biz("trackList", steps, "productName", s(find("serviceProducts", "productId", s(booking, "_product")), "productName"),
                "orderSn", s(booking, "orderSn"), "shopName", s(shop, "shopName"), "shopAddress", s(shop, "address"),
                "price", booking.get("realPrice"), "bookingUsers", booking.get("bookingUsers"));
    }

    private JsonObject assess(Request r) {
        JsonObject booking = serviceBooking(r.p("bookingId"));
        if (booking.get("_status").getAsInt() != 11 || find("assessments", "bookingId", r.p("bookingId")) != null
                || !s(booking, "_user").equals(s(user(r.p("userId")), "userId"))) {
            throw new Refusal("该订单暂不能评价");
        }
        return record("assessments", r);
    }

    private JsonObject deleteBooking(Request r) {
        JsonObject booking = serviceBooking(r.p("bookingId"));
        int status = booking.get("_status").getAsInt();
        if (status != 11 && status != 13 && status != 100 || !s(booking, "_user").equals(s(user(r.p("userId")), "userId"))) {
            throw new Refusal("该订单不能删除");
        }
        return remove("serviceBookings", booking, biz());
    }

    /**
     * A Ping++-style charge for what the order or booking still owes (a booking owes when its first
     * step is the unpaid one: no payment reaches the stand-in); charges start unpaid.
     */
    private JsonObject createCharge(Request r) {
        JsonObject booking = "1".equals(r.p("owner")) ? find("serviceBookings", "orderSn", r.p("orderNo")) : null;
        JsonObject order = booking == null ? find("orders", "_id", r.p("orderNo")) : null;
        if (booking == null && order == null) {
            throw new Refusal("订单不存在");
        } else if (!Arrays.asList("alipay", "wx").contains(r.p("channel"))) {
            throw new Refusal("不支持的支付方式");
        }
        BigDecimal due = booking != null ? booking.get("realPrice").getAsBigDecimal()
                : order.getAsJsonObject("OrderHeader").get("PayAmount").getAsBigDecimal();
        boolean settled = booking != null ? booking.getAsJsonArray("_track").get(0).getAsJsonObject().get("status").getAsInt() != 0
                : order.getAsJsonObject("OrderHeader").get("PaymentStatus").getAsInt() == 1;
        if (settled || due.signum() == 0) {
            throw new Refusal("该订单无需支付");
        }
        // A Ping++ charge also carries a credential object with the channel's payment parameters;
        // this one has none.
        JsonObject charge = obj("id", "ch_" + (++nextId), "object", "charge", "livemode", false, "paid", false,
                "order_no", r.p("orderNo"), "amount", due.movePointRight(2).intValue(), "currency", "cny",
                "channel", r.p("channel"), "subject", r.p("subject"), "body", r.p("body"),
                "created", System.currentTimeMillis() / 1000);
        list("charges").add(charge);
        return biz("charge", charge.toString());
    }

    // ---------------------------------------------------------------- checkups, cards and orders

    private JsonObject checkupStore(String id) {
        JsonObject store = find("checkupStores", "Id", id);
        if (store == null) {
            throw new Refusal("体检中心不存在");
        }
        return store;
    }

    private List<JsonObject> storeProducts(JsonObject store) {
        List<JsonObject> products = new ArrayList<>();
        store.getAsJsonArray("_products").forEach(id -> products.add(find("checkupProducts", "Id", id.getAsString())));
        return products;
    }

    private JsonObject checkupStores(String area, String group, String productId, String institution, String date,
                                     String keyword, String lat, String lon, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject store : all("checkupStores")) {
            List<JsonObject> products = storeProducts(store);
            products.removeIf(p -> !empty(productId) && !productId.equals(s(p, "Id")) || !empty(group) && !group.equals(s(p, "_group")));
            if (within(s(store, "_area"), area) && !products.isEmpty() && (empty(institution) || "0".equals(institution) || institution.equals(s(store, "Mi_Id")))
                    && (empty(keyword) || (s(store, "Name") + s(store, "Address") + s(store, "MI_Name")).contains(keyword))
                    && (empty(date) || placesLeft(store, day(date)) > 0)) {
                JsonObject out = pub(store);
                out.add("Products", pubAll(products));
                out.addProperty("Distance", distance(lat, lon, s(store, "_lat"), s(store, "_lng")));
                list.add(out);
            }
        }
        list.sort(Comparator.comparingDouble(o -> num(s(o, "Distance"))));
        return msg(obj("HealthCheckupStore", page(list, page), "PageInfo", obj("PageIndex", page, "PageSize", PAGE_SIZE, "TotalCount", list.size())));
    }

    /** The weekday's capacity (Sunday first) less the checkups booked that day; none at weekends while the weekend switch is off. */
    private int placesLeft(JsonObject store, LocalDate day) {
        if (day == null || day.isBefore(LocalDate.now())) {
            return 0;
        }
        int weekday = day.getDayOfWeek().getValue() % 7;
        if (weekday % 6 == 0 && !db.get("weekendBooking").getAsBoolean()) {
            return 0;
        }
        int taken = 0;
        for (JsonObject booking : matching("checkupBookings", "_store", s(store, "Id"))) {
            taken += day.toString().equals(s(booking, "BookingDate")) ? 1 : 0;
        }
        return store.getAsJsonArray("_capacity").get(weekday).getAsInt() - taken;
    }

    private JsonObject schedule(Request r) {
        JsonObject store = checkupStore(r.p("StoreId"));
        LocalDate begin = day(r.p("BeginDate"));
        LocalDate end = day(r.p("EndDate"));
        JsonArray days = new JsonArray();
        for (LocalDate d = begin; d != null && end != null && !d.isAfter(end) && days.size() < 100; d = d.plusDays(1)) {
            int left = placesLeft(store, d);
            days.add(obj("Date", d + " 00:00:00", "isFull", left <= 0, "bookableCount", Math.max(0, left), "hcs_id", store.get("Id")));
        }
        return msg(days);
    }

    private JsonObject cardProducts(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : all("checkupProducts")) {
            boolean offered = false;
            for (JsonObject store : all("checkupStores")) {
                offered |= within(s(store, "_area"), r.p("AreaId")) && holds(store.getAsJsonArray("_products"), s(product, "Id"));
            }
            if (offered && product.getAsJsonArray("Tags").size() > 0 && tagged(product, r.p("TagId1")) && tagged(product, r.p("TagId2"))) {
                list.add(pub(product));
            }
        }
        int page = r.page("PageIndex");
        return msg(obj("Products", page(list, page), "PageInfo", obj("PageIndex", page, "PageSize", PAGE_SIZE, "TotalCount", list.size())));
    }

    private static boolean tagged(JsonObject product, String tagId) {
        boolean found = empty(tagId);
        for (JsonElement tag : product.getAsJsonArray("Tags")) {
            found |= tagId != null && tagId.equals(s(tag.getAsJsonObject(), "Id"));
        }
        return found;
    }

    /**
     * Effective (district, type) pairs of the area: for service "2" the districts whose shops offer the service products
     * of a special-inspection (type-4 button) category, else those whose checkup stores offer products of the group.
     */
    private JsonObject effectiveLocations(Request r) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        if ("2".equals(r.p("service"))) {
            for (JsonObject button : matching("buttons", "buttonType", "4")) {
                for (JsonObject product : matching("serviceProducts", "_category", s(button, "linkIds"))) {
                    shopsOf(s(product, "_company"), r.p("areaId")).forEach(shop ->
                            effective(list, seen, r, s(shop, "_area"), s(button, "linkIds"), s(button, "buttonName")));
                }
            }
        } else {
            for (JsonObject store : all("checkupStores")) {
                if (within(s(store, "_area"), r.p("areaId"))) {
                    storeProducts(store).forEach(product ->
                            effective(list, seen, r, s(store, "_area"), s(product, "_group"), s(product, "ProductGroupName")));
                }
            }
        }
        return biz("effectiveDropdown", list);
    }

    private void effective(JsonArray list, List<String> seen, Request r, String district, String groupId, String groupName) {
        String key = district + "-" + groupId;
        if ((empty(r.p("groupId")) || r.p("groupId").equals(groupId)) && !seen.contains(key)) {
            seen.add(key);
            list.add(obj("id", key, "areaId", district, "areaName", s(find("areas", "id", district), "areaName"), "groupId", groupId,
                    "groupName", groupName, "service", r.p("service")));
        }
    }

    /** E-card login by card number and password, or by the name and ID number of its booking ("1026" once booked). */
    private JsonObject ecardLogin(Request r) {
        JsonObject card = null;
        for (JsonObject c : all("ecards")) {
            JsonObject person = c.getAsJsonObject("_booking");
            if (r.p("CardNumber") != null ? r.p("CardNumber").equals(s(c, "CardNumber")) && s(c, "_password").equals(r.p("Password"))
                    : person != null && s(person, "BookingUserName").equals(r.p("BookingName")) && s(person, "IDNumber").equals(r.p("IDNumber"))) {
                card = c;
            }
        }
        if (card == null) {
            throw new Refusal("卡号或密码错误");
        } else if (!Arrays.asList("Active", "Reserved").contains(s(card, "Status"))) {
            throw new Refusal("此卡不可用");
        } else if (day(s(card, "ExpiredDate")).isBefore(LocalDate.now())) {
            throw new Refusal("此卡已过期");
        }
        JsonObject electronicCard = pub(card);
        electronicCard.add("Product", pub(find("checkupProducts", "Id", s(card, "_product"))));
        JsonObject login = obj("BookingPerson", card.get("_booking"), "ElectronicCard", electronicCard, "ReportAddressee", card.get("_addressee"));
        return obj("IsSuccessful", true, "Code", card.has("_booking") ? "1026" : "0001", "Message", card.has("_booking") ? "此卡已预约" : "登录成功",
                "ReturnObject", login);
    }

    private void reserve(JsonObject store, String productId, LocalDate day, JsonObject booking) {
        if (!holds(store.getAsJsonArray("_products"), productId)) {
            throw new Refusal("该体检中心不提供此套餐");
        } else if (placesLeft(store, day) <= 0) {
            throw new Refusal("该日期已约满");
        }
        booking.addProperty("bookingId", String.valueOf(++nextId));
        booking.addProperty("_store", s(store, "Id"));
        booking.addProperty("BookingDate", day.toString());
        booking.addProperty("BookingStoreName", s(store, "Name"));
        booking.addProperty("productId", productId);
        booking.addProperty("Name", s(find("checkupProducts", "Id", productId), "Name"));
        list("checkupBookings").add(booking);
    }

    private JsonObject ecardBook(Request r) {
        JsonObject card = find("ecards", "Id", r.p("ElecCardId"));
        if (card == null || !"Active".equals(s(card, "Status"))) {
            throw new Refusal(card == null ? "卡不存在" : "此卡已预约");
        }
        JsonObject store = checkupStore(r.p("BookingStoreId"));
        String owner = r.token == null ? null : tokens.get(r.token);
        reserve(store, s(card, "_product"), day(r.p("BookingStoreDate")), obj("cardId", s(card, "Id"), "_user", owner));
        card.add("_booking", obj("BookingUserName", r.p("UserName"), "BookingStoreDate", day(r.p("BookingStoreDate")).toString(),
                "IDNumber", r.p("IDNumber"), "Married", (int) num(r.p("Married")), "IDType", (int) num(r.p("IDType")), "BookingStoreName", s(store, "Name"),
                "BookingStoreId", s(store, "Id"), "BookingPhoneNumber", r.p("PhoneNumber"), "Gender", (int) num(r.p("Gender")), "Status", "Reserved"));
        card.add("_addressee", obj("ReceiverName", r.p("ReportReceiver"), "ReceiverPhoneNumber", r.p("ReportReceiverPhoneNumber"),
                "Address", r.p("ReportReceiveAddr")));
        card.addProperty("Status", "Reserved");
        return obj("IsSuccessful", true, "Code", "0001", "Message", "预约成功", "returnObject", true);
    }

    /**
     * An order of a checkup product: the promo code and the balance are checked and taken off the
     * total, the balance is drawn from the account, and what is left is owed (paid when nothing is).
     */
    private JsonObject placeOrder(Request r, String orderType) {
        JsonObject user = user(r.p("UserId"));
        JsonObject product = find("checkupProducts", "Id", r.p("ProductId"));
        if (product == null) {
            throw new Refusal("产品不存在");
        }
        double quantity = Math.max(1, num(r.p("ProductQty")));
        double total = num(s(product, "SalesPrice")) * quantity;
        double promo = num(r.p("PromoCodeChargeAmt"));
        double balance = num(r.p("BanlanceChargeAmt"));
        JsonObject code = find("promoCodes", "PromoCode", r.p("PromoCode"));
        if (promo > 0 && (code == null || promo > num(s(code, "PromoAmt")))) {
            throw new Refusal("优惠码无效");
        } else if (balance > num(s(user, "_balance"))) {
            throw new Refusal("余额不足");
        }
        user.addProperty("_balance", num(s(user, "_balance")) - balance);
        BigDecimal pay = money(Math.max(0, total - promo - balance));
        String id = String.valueOf(++nextId);
        JsonObject header = obj("Id", id, "CreateDate", LocalDateTime.now().format(TIME), "TotalAmount", money(total), "PayAmount", pay,
                "BalanceCharge", money(balance), "PromoCodeCharge", money(promo), "Discount", money(0), "OrderType", orderType,
                "PaymentMethod", r.p("OrderPaymentMethod"), "PaymentStatus", pay.signum() == 0 ? 1 : 0, "ProductType", r.p("ProductType"),
                "Status", "1", "DeliverStatus", "0");
        JsonObject line = obj("Product_Id", s(product, "Id"), "ProductName", s(product, "Name"), "Qutity", String.valueOf((int) quantity),
                "ReturnQutity", "0", "TotalAmount", money(total), "TotalDiscount", money(promo + balance), "UnitPrice", product.get("SalesPrice"));
        JsonObject order = obj("_id", id, "_user", s(user, "userId"), "OrderHeader", header, "OrderDetailCollection", Collections.singletonList(line));
        for (String key : new String[] {"AddressId", "UserInvoiceId", "ContactId", "ContactName", "ContactPhoneNum", "Remark"}) {
            order.addProperty("_" + key, r.p(key));
        }
        list("orders").add(order);
        return order;
    }

    private JsonObject bookCheckup(Request r) {
        JsonArray persons = JsonParser.parseString(empty(r.p("BookingsParam")) ? "[]" : r.p("BookingsParam")).getAsJsonArray();
        if (persons.size() == 0) {
            throw new Refusal("请填写体检人信息");
        }
        List<Object[]> places = new ArrayList<>();
        for (JsonElement person : persons) {
            JsonObject p = person.getAsJsonObject();
            JsonObject store = checkupStore(s(p, "BookingStoreId"));
            places.add(new Object[] {store, day(s(p, "BookingStoreDate")), p});
        }
        JsonObject order = placeOrder(r, r.p("OrderType"));
        for (Object[] place : places) {
            JsonObject p = (JsonObject) place[2];
            reserve((JsonObject) place[0], r.p("ProductId"), (LocalDate) place[1],
                    obj("_user", s(order, "_user"), "_order", s(order, "_id"), "_person", p));
        }
        return msg(s(order, "_id"));
    }

    private JsonObject createOrder(Request r) {
        if (!empty(r.p("AddressId")) && find("addresses", "Id", r.p("AddressId")) == null) {
            throw new Refusal("收货地址不存在");
        }
        return msg(s(placeOrder(r, r.p("OrderType")), "_id"));
    }

    /** PaymentStatus "0" lists what is still owed, "1" what is paid; none lists all, newest first. */
    private JsonObject orders(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : mine("orders", r.p("UserId"))) {
            String status = s(order.getAsJsonObject("OrderHeader"), "PaymentStatus");
            if (empty(r.p("PaymentStatus")) || r.p("PaymentStatus").equals(status)) {
                list.add(0, pub(order));
            }
        }
        int page = r.page("PageIndex");
        return biz("ReturnObject", obj("Orders", page(list, page),
                "PageInfo", obj("PageIndex", page, "PageSize", PAGE_SIZE, "TotalCount", list.size())));
    }

    private JsonObject checkupBookings(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject booking : mine("checkupBookings", r.p("UserId"))) {
            JsonObject out = pub(booking);
            out.addProperty("Status", day(s(booking, "BookingDate")).isBefore(LocalDate.now()) ? "Arrived" : "UnArrived");
            list.add(0, out);
        }
        return biz("bookingDetailList", page(list, r.page("PageIndex")));
    }

    // ---------------------------------------------------------------- web pages

    /** The pages the configuration reply points the app's web views at, filled from the state. */
    synchronized String webPage(String path, String query) {
        String name = path.replaceAll(".*/", "").replace(".html", "");
        String title = name;
        String text = query == null ? "" : query;
        JsonObject product = find("checkupProducts", "Id", name);
        product = product != null ? product : find("serviceProducts", "productId", name);
        JsonObject store = find("checkupStores", "Id", name);
        JsonObject company = find("companies", "companyId", name);
        if (path.startsWith("/h5/product/") && product != null) {
            title = product.has("Name") ? s(product, "Name") : s(product, "productName");
            text = product.has("Description") ? s(product, "Description") : s(product, "description");
        } else if (path.startsWith("/h5/store/") && store != null) {
            title = s(store, "Name");
            text = s(store, "Address") + " " + s(store, "Telephone");
        } else if (path.startsWith("/h5/company/") && company != null) {
            title = s(company, "companyName");
            text = shopsOf(name, null).size() + "家门店";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- JSON helpers

    private JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> items = new ArrayList<>();
        list(name).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private List<JsonObject> matching(String name, String key, String value) {
        List<JsonObject> items = all(name);
        items.removeIf(o -> empty(value) || !value.equals(s(o, key)));
        return items;
    }

    private JsonObject find(String name, String key, String value) {
        List<JsonObject> items = matching(name, key, value);
        return items.isEmpty() ? null : items.get(0);
    }

    /** The user's own entries of a list, in the order they were made. */
    private List<JsonObject> mine(String name, String userId) {
        return matching(name, "_user", s(user(userId), "userId"));
    }

    private JsonObject remove(String name, JsonObject item, JsonObject reply) {
        if (item == null) {
            throw new Refusal("记录不存在");
        }
        list(name).remove(item);
        return reply;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static double num(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : empty(ids) ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** A day written as y-M-d (time after a space ignored), or as java.util.Date prints it. */
    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim().split("[ T]")[0].replace('/', '-'), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            try {
                return ZonedDateTime.parse(text, DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)).toLocalDate();
            } catch (RuntimeException ignored) {
                return null;
            }
        }
    }

    /** Metres between two points, or "" when either is unknown. */
    private static String distance(String lat1, String lon1, String lat2, String lon2) {
        if (empty(lat1) || empty(lon1) || empty(lat2) || empty(lon2)) {
            return "";
        }
        double p1 = Math.toRadians(num(lat1));
        double p2 = Math.toRadians(num(lat2));
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(num(lon2) - num(lon1)) / 2), 2);
        return String.valueOf(Math.round(12742000 * Math.asin(Math.sqrt(a))));
    }

    private static void byDistance(List<JsonObject> list) {
        list.sort(Comparator.comparingDouble(o -> num(s(o, "distance"))));
    }

    private static boolean holds(JsonArray ids, String id) {
        boolean found = false;
        for (JsonElement e : ids) {
            found |= e.getAsString().equals(id);
        }
        return found;
    }

    private static JsonArray page(List<?> items, int page) {
        JsonArray out = new JsonArray();
        items.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .forEach(i -> out.add(i instanceof JsonObject ? pub((JsonObject) i) : GSON.toJsonTree(i)));
        return out;
    }

    /** A copy without the server's own "_" keys. */
    private static JsonObject pub(JsonObject o) {
        JsonObject copy = o.deepCopy();
        o.keySet().stream().filter(k -> k.startsWith("_")).forEach(copy::remove);
        return copy;
    }

    private static JsonArray pubAll(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(i -> out.add(pub(i)));
        return out;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                out.add(key, o.get(key).deepCopy());
            }
        }
        return out;
    }

    /** An object from key, value pairs; null values are left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
            }
        }
        return o;
    }

    /** The camelCase envelope: code 1 and the payload beside it. */
    private static JsonObject biz(Object... payload) {
        JsonObject o = obj(payload);
        o.addProperty("code", 1);
        return o;
    }

    /** The PascalCase envelope with its ReturnObject. */
    private static JsonObject msg(Object returnObject) {
        return obj("IsSuccessful", true, "Code", "0001", "ReturnObject", returnObject);
    }
}
