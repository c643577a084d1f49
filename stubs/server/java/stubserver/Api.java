/*
 * Stands in for the app backend's request handling: routes GET /index.php?s=/app/<user|o2o>/<action>
 * (POST with a form body for the calls that carry a password; GET /getAdList, the multipart head
 * image upload) to the Store, and answers in the JSON the client's network/entity and model/imp
 * classes parse: {success, errorCode, message, result}.
 * A failure is success:false with a message the app shows. Also serves /files/<name> (the images and
 * pages the data names, uploaded head images), and the mall and news pages at the paths ServerConst
 * names.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.BackendServer.Request;
import stubserver.BackendServer.Response;
import stubserver.Store.Code;
import stubserver.Store.Merchant;
import stubserver.Store.Operation;
import stubserver.Store.Order;
import stubserver.Store.Service;
import stubserver.Store.User;

final class Api {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int NOT_LOGGED_IN = 1001;

    private final Store store;
    private final Request req;
    /** The server's address as the caller reached it, and where its files are. */
    private final String base, files;
    /** The caller's position (0, 0 when not given) and the caller, when known. */
    private double lat, lon;
    private User user;

    /** One request; answered by handle(). */
    Api(Store store, int port, Request req) {
        this.store = store;
        this.req = req;
        base = "http://" + (req.header("Host") != null ? req.header("Host") : "127.0.0.1:" + port);
        files = base + "/files/";
    }

    Response handle() {
        try {
            synchronized (store) {
                if (req.path.startsWith("/files/")) {
                    return file(req.path.substring(7));
                } else if (req.path.equals("/getAdList")) {
                    return ok(store.seed.ads.stream().map(ad -> obj("adImageUrl", files + ad.get("adImageUrl"),
                            "adHTML5Url", files + ad.get("adHTML5Url"))).collect(Collectors.toList()));
                } else if (req.path.equals("/index.php")) {
                    lat = dbl("latitude");
                    lon = dbl("longitude");
                    user = user();
                    return action(req.query.getOrDefault("s", ""));
                }
                return error(404, "接口不存在");
            }
        } catch (NumberFormatException e) {
            return fail("参数错误");
        } catch (RuntimeException | IOException e) {
            return error(500, "服务器内部错误");
        }
    }

    private Response action(String s) throws IOException {
        switch (s) {
            case "news/index/index.html":
                return file("news.html");
            case "/shop/index/shop.html":
                return file("shop.html");
            case "/app/user/sendSmsVerificationCode":
                return sendCode();
            case "/app/user/smsVerify":
                return verify();
            case "/app/user/smslogin":
                return smsLogin();
            case "/app/user/regist":
                return regist();
            case "/app/user/login":
                return login();
            case "/app/user/forgetPassword":
                return forgetPassword();
            case "/app/user/getHotActivities":
                Store.HotActivity hot = store.seed.hotActivity;
                return ok(obj("activityId", hot.activityId, "title", hot.title, "description", hot.description,
                        "hotActivityImageUrl", files + hot.hotActivityImageUrl,
                        "hotActivityHTML5Url", files + hot.hotActivityHTML5Url,
                        "shareImageUrl", files + hot.shareImageUrl));
            case "/app/o2o/getMerchants":
                return ok(merchants());
            case "/app/o2o/getMerchantDetail":
                Merchant merchant = store.merchants.get(lng("merchantId"));
                return merchant == null ? fail("商家不存在") : ok(merchant(merchant, true));
            case "/app/o2o/getServiceDetail":
                Service service = store.services.get(lng("serviceId"));
                return service == null ? fail("服务不存在") : ok(service(service, true));
            case "/app/o2o/guessLike":
                List<Merchant> liked = sorted(store.merchants.values(), x -> true, Comparator.comparingDouble(x -> -x.rating));
                return ok(map(liked.subList(0, Math.min(6, liked.size())), x -> merchant(x, true)));
            case "/app/o2o/getNearbyMerchants":
                List<Merchant> near = sorted(store.merchants.values(), x -> distance(x) <= 10000,
                        Comparator.comparingDouble(x -> distance(x)));
                return ok(map(near.subList(0, Math.min(10, near.size())), x -> merchant(x, true)));
            case "/app/o2o/search":
                return search();
            default:
                break;
        }
        if (user == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (s) {
            case "/app/user/logout":
                user.auth = null;
                user.authSign = null;
                return ok(null);
            case "/app/user/getProfile":
                return ok(obj("user", user(user)));
            case "/app/user/getIntegralOperationList":
                return ok(obj("operations", operations(user.integralOperations)));
            case "/app/user/getGoldOperationList":
                return ok(obj("operations", operations(user.goldOperations)));
            case "/app/user/getComsumptionVolums":
                return ok(obj("volumes", map(page(user.volumes), v -> obj("volumesId", v.id, "merchantName", v.service.merchant.name,
                        "beginTime", v.beginTime, "endTime", v.endTime, "serviceName", v.service.name,
                        "serviceHeadImgUrl", files + store.seed.servicePhoto,
                        "qrCodeImageUrl", base + "/qrcode?code=" + v.code, "volumeCode", v.code))));
            case "/app/user/getOrderList":
                int state = num("orderState", 0);
                List<Order> orders = user.orders.stream().filter(o -> state == 0 || o.consumed == (state == 1)).collect(Collectors.toList());
                return ok(map(page(orders), o -> obj("orderId", o.id, "orderName", o.service.name,
                        "orderDetail", "¥" + o.service.currentPrice() + "  " + o.service.detail, "merchantName", o.service.merchant.name,
                        "orderHeadImageUrl", files + store.seed.servicePhoto, "isComsumption", o.consumed ? 1 : 0,
                        "appointTime", time(o.appointTime), "useTime", o.consumed ? time(o.useTime) : "")));
            case "/app/user/getPackageList":
                return ok(obj("packages", map(page(store.seed.packages), p -> obj("packageid", p.packageid,
                        "packageCode", p.packageCode, "packageName", p.packageName, "packageCost", p.packageCost,
                        "packageDetail", p.packageDetail, "rule", p.rule, "isOrdered", user.packages.contains(p.packageid) ? 1 : 0))));
            case "/app/user/getMessage":
                return ok(map(page(user.messages), m -> obj("messageId", m.id, "time", m.time, "messageType", m.type,
                        "isReaded", m.read, "messageDetail", m.detail)));
            case "/app/user/allMessageReaded":
                user.messages.forEach(m -> m.read = true);
                return ok(null);
            case "/app/user/cleanMessage":
                user.messages.clear();
                return ok(null);
            case "/app/user/uploadHeadImage":
                return upload();
            case "/app/o2o/appointment":
                return appointment();
            case "/app/o2o/favouriteMerchant":
                long merchantId = lng("merchantId");
                if (!store.merchants.containsKey(merchantId)) {
                    return fail("商家不存在");
                }
                boolean collect = num("isFavourite", 0) == 1;
                if (collect) {
                    user.favouriteMerchants.add(merchantId);
                } else {
                    user.favouriteMerchants.remove(merchantId);
                }
                return ok(collect ? "收藏成功" : "已取消收藏", obj("merchantId", merchantId, "isCollected", collect ? 1 : 0));
            case "/app/o2o/integralExchange":
                return exchange();
            default:
                return error(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- account

    /** The caller: by the UID header, which the app's interceptors send whenever a user is stored. */
    private User user() {
        String id = req.header("UID");
        return id == null || id.isEmpty() ? null : store.users.get(Long.parseLong(id));
    }

    private Map<String, Object> user(User u) {
        return obj("userid", u.userid, "phone_number", u.phone, "nickname", u.nickname, "headImg", files + u.headImg,
                "sessionID", u.auth, "identity_type", u.identityType, "currentGrowthValue", u.currentGrowthValue,
                "currentVIPLevel", u.currentVIPLevel, "nextVIPLevelGrowthValue", u.nextVIPLevelGrowthValue,
                "integral", u.integral, "isLogin", true, "loginTime", u.loginTime);
    }

    /** A login answer: the user, and the user_auth and user_auth_sign cookies of a new session. */
    private Response loggedIn(User user) {
        store.login(user);
        Response res = ok(obj("user", user(user)));
        res.cookies.add("user_auth=" + user.auth + "; path=/");
        res.cookies.add("user_auth_sign=" + user.authSign + "; path=/");
        return res;
    }

    /** operationType 0 register, 1 reset password, 2 SMS login; none when sent from a logged-in screen. */
    private Response sendCode() {
        String phone = str("phoneNumber");
        int type = num("operationType", -1);
        boolean known = store.userByPhone(phone) != null;
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        } else if (type == 0 && known) {
            return fail("该手机号已注册");
        } else if ((type == 1 || type == 2) && !known) {
            return fail("该手机号未注册");
        }
        Code code = new Code();
        code.code = store.digits(6);
        code.sid = req.cookie("PHPSESSID") != null ? req.cookie("PHPSESSID") : store.hex(13);
        store.codes.put(phone, code);
        // The code goes by SMS only; the answer names the phone it went to.
        Response res = ok(obj("user", obj("phone_number", phone)));
        res.cookies.add("PHPSESSID=" + code.sid + "; path=/");
        return res;
    }

    /** Null when the phone's latest code (whatever it was sent for) is the one given, else why not. */
    private String codeError(Code code) {
        if (code == null) {
            return "请先获取验证码";
        }
        return code.code.equals(str("sms_verification_code")) ? null : "验证码错误";
    }

    private Response verify() {
        Code code = store.codes.get(str("phoneNumber"));
        String error = codeError(code);
        if (error != null) {
            return fail(error);
        }
        code.verified = true;
        return ok(null);
    }

    private Response smsLogin() {
        String phone = str("phoneNumber");
        String error = codeError(store.codes.get(phone));
        User user = store.userByPhone(phone);
        if (error != null || user == null) {
            return fail(error != null ? error : "该手机号未注册");
        }
        store.codes.remove(phone);
        return loggedIn(user);
    }

    /** Needs a verified code of the phone, sent in the session named by sid. */
    private Response regist() {
        String phone = field("phone"), nickname = field("nickname").trim(), password = field("psw");
        String sid = field("sid").replaceAll(".*PHPSESSID=([^;]*).*", "$1");
        Code code = store.codes.get(phone);
        if (code == null || !code.verified) {
            return fail("请先验证手机号");
        } else if (!code.sid.equals(sid)) {
            return fail("验证已失效，请重新获取验证码");
        } else if (store.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        } else if (nickname.isEmpty() || password.isEmpty()) {
            return fail(nickname.isEmpty() ? "昵称不能为空" : "密码不能为空");
        }
        User user = new User();
        user.phone = phone;
        user.nickname = nickname;
        user.password = password;
        user.headImg = "head.png";
        user.currentVIPLevel = "1";
        user.nextVIPLevelGrowthValue = 500;
        store.addUser(user);
        store.codes.remove(phone);
        return loggedIn(user);
    }

    private Response login() {
        User user = store.userByPhone(field("phoneNumber"));
        if (user == null) {
            return fail("该手机号未注册");
        } else if (!user.password.equals(field("password"))) {
            return fail("密码错误");
        }
        return loggedIn(user);
    }

    private Response forgetPassword() {
        String phone = field("phoneNumber"), password = field("newPassword");
        Code code = store.codes.get(phone);
        User user = store.userByPhone(phone);
        if (code == null || !code.verified) {
            return fail("请先验证手机号");
        } else if (user == null) {
            return fail("该手机号未注册");
        } else if (password.isEmpty()) {
            return fail("密码不能为空");
        }
        user.password = password;
        store.codes.remove(phone);
        return ok("密码已重置", null);
    }

    private Response upload() {
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : b < 0 ? new String[0] : body.split(Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"fileContent\"") || part.length() <= end + 6) {
                continue;
            }
            String file = part.substring(0, end).replaceAll("(?s).*filename=\"[^\"]*?(\\.\\w+)?\".*", "$1");
            String name = "head_" + user.userid + "_" + store.hex(4) + (file.startsWith(".") ? file.toLowerCase() : ".jpg");
            store.uploads.put(name, part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            user.headImg = name;
            return ok(obj("userHeadImageUrl", files + name));
        }
        return fail("请选择图片");
    }

    // ---------------------------------------------------------------- services and wallet

    private Response appointment() {
        Service service = store.services.get(lng("serviceId"));
        if (service == null) {
            return fail("服务不存在");
        }
        Order order = store.book(user, service, System.currentTimeMillis());
        return ok("预约成功", obj("appintmentId", order.id, "user_phone", user.phone, "begin_time", order.volume.beginTime,
                "end_time", order.volume.endTime, "qr_code_url", base + "/qrcode?code=" + order.volume.code,
                "volume_code", order.volume.code, "instructions", store.seed.instructions, "service_name", service.name));
    }

    /**
     * Spends goldCount times the seed's integralPerGold of the user's integral for goldCount gold,
     * added to currentGrowthValue, which the app reads as the remaining gold.
     */
    private Response exchange() {
        int gold = num("goldCount", 0), cost = gold * store.seed.integralPerGold;
        if (gold <= 0) {
            return fail("请输入正确的金币数量");
        } else if (user.integral < cost) {
            return fail("积分不足，兑换" + gold + "金币需要" + cost + "积分");
        }
        user.integral -= cost;
        long now = System.currentTimeMillis();
        user.integralOperations.add(0, new Operation("兑换金币", "-" + cost, now));
        user.currentGrowthValue += gold;
        user.goldOperations.add(0, new Operation("积分兑换", "+" + gold, now));
        return ok("兑换成功", null);
    }

    private List<Map<String, Object>> operations(List<Operation> operations) {
        return map(page(operations), o -> obj("operationDetail", o.detail, "integralValue", o.value, "timeStamp", o.time));
    }

    // ---------------------------------------------------------------- merchants

    /** Filtered by city, type, keyword, region (city name or area) and radius, sorted by the sort code, paged. */
    private List<Map<String, Object>> merchants() {
        long cityId = lng("cityId");
        String type = str("type"), keyword = str("keyword"), region = str("region");
        int radius = num("radius", 0), sort = num("sort", 0);
        Comparator<Merchant> order = sort == 1 ? Comparator.comparingDouble(x -> distance(x))
                : sort == 2 ? Comparator.comparingInt(x -> -x.saleCount)
                : sort == 3 ? Comparator.comparingDouble(x -> -x.rating) : (x, y) -> 0;
        return map(page(sorted(store.merchants.values(), m -> {
            String city = store.cities.get(m.cityId).name;
            return (cityId <= 0 || m.cityId == cityId) && (type.isEmpty() || type.equals(m.type)) && matches(m, keyword)
                    && (region.isEmpty() || region.startsWith(city) || city.startsWith(region) || m.area.contains(region))
                    && (radius <= 0 || distance(m) <= radius);
        }, order)), m -> merchant(m, true));
    }

    private Response search() {
        String keyword = str("keyword");
        if (num("operationType", 0) == 0) {
            return ok(map(page(sorted(store.merchants.values(), m -> matches(m, keyword),
                    Comparator.comparingDouble(m -> distance(m)))), m -> merchant(m, true)));
        }
        return ok(map(page(sorted(store.services.values(), x -> x.name.contains(keyword) || x.merchant.name.contains(keyword),
                Comparator.comparingDouble(x -> distance(x.merchant)))), x -> service(x, true)));
    }

    private static boolean matches(Merchant m, String keyword) {
        return keyword.isEmpty() || (m.name + m.type + m.area + m.address).contains(keyword)
                || m.services.stream().anyMatch(x -> x.name.contains(keyword));
    }

    private Map<String, Object> merchant(Merchant m, boolean withServices) {
        int category = "洗车".equals(m.type) ? 0 : 1;
        Map<String, Object> o = obj("merchantId", m.id, "name", m.name, "address", m.address, "area", m.area,
                "latitude", m.latitude, "longitude", m.longitude, "phone", m.phone, "category", category, "serviceType", category,
                "saleCount", m.saleCount, "photo", files + store.seed.merchantPhoto, "rating", m.rating,
                "isCollected", user != null && user.favouriteMerchants.contains(m.id),
                "service_range", m.services.stream().map(x -> x.name).collect(Collectors.joining("、")),
                "service_beginTime", m.openTime, "service_endTime", m.closeTime,
                "probablyPos", store.cities.get(m.cityId).name + m.area, "distance", (float) distance(m));
        String[] facilities = {"Light", "light", "WIFI", "wifi", "Video", "video", "Snacks", "snacks", "Tee", "tea"};
        for (int i = 0; i < facilities.length; i += 2) {
            o.put("has" + facilities[i] + "Service", m.facilities.contains(facilities[i + 1]));
        }
        if (withServices) {
            o.put("services", map(m.services, x -> service(x, false)));
        }
        return o;
    }

    /** A service; with its merchant as one object under support_merchants when asked. */
    private Map<String, Object> service(Service s, boolean withMerchant) {
        Map<String, Object> o = obj("merchandiseId", s.id, "mid", s.merchant.id, "name", s.name, "type", s.type,
                "cost", Math.round(s.currentPrice()), "listPrice", s.listPrice, "currentPrice", s.currentPrice(), "discount", s.discount,
                "beginTime", store.serviceBegin, "endTime", store.serviceEnd, "saleCount", s.saleCount, "detail", s.detail,
                "instructions", store.seed.instructions, "photo", files + store.seed.servicePhoto, "merchantName", s.merchant.name,
                "latitude", s.merchant.latitude, "longitude", s.merchant.longitude, "distance", (float) distance(s.merchant));
        if (withMerchant) {
            o.put("support_merchants", merchant(s.merchant, false));
        }
        return o;
    }

    /** Metres from the given position, or 0 when none is given. */
    private double distance(Merchant m) {
        if (lat == 0 && lon == 0) {
            return 0;
        }
        double dLat = Math.toRadians(m.latitude - lat), dLon = Math.toRadians(m.longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(m.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- helpers

    private Response file(String name) throws IOException {
        byte[] data = store.uploads.get(name);
        if (data == null) {
            InputStream in = Store.class.getResourceAsStream("files/" + name);
            if (in == null) {
                return error(404, "文件不存在");
            }
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            }
        }
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        return new Response(200, type, data);
    }

    private static Response ok(Object result) {
        return ok("", result);
    }

    private static Response ok(String message, Object result) {
        return json(200, obj("success", true, "errorCode", 0, "message", message, "result", result));
    }

    private static Response fail(String message) {
        return fail(1, message);
    }

    private static Response fail(int errorCode, String message) {
        return json(200, obj("success", false, "errorCode", errorCode, "message", message));
    }

    /** A failure with that HTTP status (not found, server error). */
    private static Response error(int status, String message) {
        return json(status, obj("success", false, "errorCode", status, "message", message));
    }

    /** Plain JSON; BackendServer gzips it when the request accepts gzip. */
    private static Response json(int status, Object body) {
        return new Response(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static <T> List<T> sorted(java.util.Collection<T> all, Predicate<T> filter, Comparator<T> order) {
        return all.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    /** The rows from the row offset index, at most limit of them. */
    private <T> List<T> page(List<T> all) {
        int index = Math.max(0, num("index", 0)), limit = num("limit", 20);
        return index >= all.size() ? new ArrayList<>() : all.subList(index, Math.min(all.size(), limit > 0 ? index + limit : all.size()));
    }

    private static <T> List<Map<String, Object>> map(List<T> list, Function<T, Map<String, Object>> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    private String str(String name) {
        return req.query.getOrDefault(name, "");
    }

    /** A field of the form body, where the calls that carry a password send them. */
    private String field(String name) {
        return req.form.getOrDefault(name, "");
    }

    private int num(String name, int otherwise) {
        return str(name).isEmpty() ? otherwise : Integer.parseInt(str(name));
    }

    private long lng(String name) {
        return str(name).isEmpty() ? 0 : Long.parseLong(str(name));
    }

    private double dbl(String name) {
        return str(name).isEmpty() ? 0 : Double.parseDouble(str(name));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
