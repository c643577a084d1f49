/*
 * The backend stand-in's state, kept in memory: seeded from stubserver/seed.json (exchange rate,
 * cities, merchants with their services, packages, the hot activity, ads, the seed users), then
 * changed by the app's calls (SMS codes, users and their logins, favourites, bookings with their
 * orders, volumes and messages, integral exchanges, uploaded head images). Api holds the lock.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    static final long DAY = 24L * 3600 * 1000;

    static final class Seed {
        int integralPerGold, registerIntegral, validDays;
        String instructions, merchantPhoto, servicePhoto;
        List<Service> serviceKinds;
        List<City> cities;
        List<User> users;
        List<Pkg> packages;
        HotActivity hotActivity;
        List<Map<String, String>> ads;
        List<Merchant> merchants;
    }

    static final class City {
        long id;
        String name;
    }

    static final class Merchant {
        long id, cityId;
        String name, type, area, address, phone, openTime, closeTime;
        double latitude, longitude;
        int saleCount;
        float rating;
        List<String> facilities;
        List<Service> services;
    }

    /** A service; type and detail come from the seed's service kind of the same name. */
    static final class Service {
        long id;
        String name, detail;
        int type, discount, saleCount;
        float listPrice;
        transient Merchant merchant;

        float currentPrice() {
            return listPrice * discount / 100f;
        }
    }

    static final class HotActivity {
        int activityId;
        String title, description, hotActivityImageUrl, hotActivityHTML5Url, shareImageUrl;
    }

    static final class Pkg {
        String packageid, packageCode, packageName, packageCost, packageDetail;
        List<String> rule;
    }

    static final class User {
        long userid;
        String phone, password, nickname, headImg, currentVIPLevel;
        int identityType, currentGrowthValue, nextVIPLevelGrowthValue;
        Set<String> packages = new HashSet<>();
        List<Long> consumedServices = new ArrayList<>();
        transient int integral;
        transient String auth, authSign;
        transient long loginTime;
        transient Set<Long> favouriteMerchants = new HashSet<>();
        transient List<Order> orders = new ArrayList<>();
        transient List<Volume> volumes = new ArrayList<>();
        transient List<Message> messages = new ArrayList<>();
        transient List<Operation> integralOperations = new ArrayList<>(), goldOperations = new ArrayList<>();
    }

    /** An SMS code, bound to its phone and to the session it was sent in. */
    static final class Code {
        String code, sid;
        boolean verified;
    }

    static final class Order {
        long id, appointTime, useTime;
        Service service;
        Volume volume;
        boolean consumed;
    }

    static final class Volume {
        long id, beginTime, endTime;
        String code;
        Service service;
    }

    static final class Message {
        int id, time;
        String type, detail;
        boolean read;
    }

    static final class Operation {
        String detail, value;
        long time;

        Operation(String detail, String value, long time) {
            this.detail = detail;
            this.value = value;
            this.time = time;
        }
    }

    final Seed seed;
    final Map<Long, City> cities = new LinkedHashMap<>();
    final Map<Long, Merchant> merchants = new LinkedHashMap<>();
    final Map<Long, Service> services = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Services are on offer from the start of the server's first day for the seed's validDays. */
    final long serviceBegin, serviceEnd;
    private final Random random = new Random();
    private long nextId = 1;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        serviceBegin = now - now % DAY;
        serviceEnd = serviceBegin + seed.validDays * DAY;
        for (City city : seed.cities) {
            cities.put(city.id, city);
        }
        for (Merchant merchant : seed.merchants) {
            merchants.put(merchant.id, merchant);
            for (Service service : merchant.services) {
                for (Service kind : seed.serviceKinds) {
                    if (kind.name.equals(service.name)) {
                        service.type = kind.type;
                        service.detail = kind.detail;
                    }
                }
                service.merchant = merchant;
                services.put(service.id, service);
            }
        }
        for (User user : seed.users) {
            addUser(user);
            for (Long serviceId : user.consumedServices) {
                Order order = book(user, services.get(serviceId), now - 3 * DAY);
                order.consumed = true;
                order.useTime = now - 2 * DAY;
                user.volumes.remove(order.volume);
            }
        }
    }

    /** Registers a user: gives the seed's register integral and records it. */
    User addUser(User user) {
        for (long id = 10001; user.userid == 0; id++) {
            user.userid = users.containsKey(id) ? 0 : id;
        }
        user.integral = seed.registerIntegral;
        user.integralOperations.add(new Operation("注册奖励", "+" + seed.registerIntegral, System.currentTimeMillis()));
        users.put(user.userid, user);
        return user;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** Starts a login session: new user_auth and user_auth_sign values (hex, so never "sign"). */
    void login(User user) {
        user.auth = hex(16);
        user.authSign = hex(20);
        user.loginTime = System.currentTimeMillis();
    }

    /** Books a service: a volume with its code, an order not yet consumed and a message. */
    Order book(User user, Service service, long time) {
        Volume volume = new Volume();
        volume.id = nextId++;
        volume.code = digits(12);
        volume.beginTime = time;
        volume.endTime = serviceEnd;
        volume.service = service;
        user.volumes.add(0, volume);
        Order order = new Order();
        order.id = nextId++;
        order.appointTime = time;
        order.service = service;
        order.volume = volume;
        user.orders.add(0, order);
        Message message = new Message();
        message.id = (int) nextId++;
        message.time = (int) (time / 1000);
        message.type = "预约";
        message.detail = "您已成功预约" + service.merchant.name + "的" + service.name + "，券码" + volume.code + "。";
        user.messages.add(0, message);
        service.saleCount++;
        service.merchant.saleCount++;
        return order;
    }

    String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            s.append(String.format("%02x", random.nextInt(256)));
        }
        return s.toString();
    }

    String digits(int count) {
        StringBuilder s = new StringBuilder().append(1 + random.nextInt(9));
        while (s.length() < count) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }
}
