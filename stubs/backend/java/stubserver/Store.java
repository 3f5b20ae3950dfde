// Backend stand-in used by tests and the start profile (not the real service): the in-memory
// store of one provider, seeded from seed.json, and the JSON views the app's models read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps one provider's data in memory: `reset()` builds every list from deep copies of the seed's
 * `common` section and the provider's own section, so a later `reset()` can restore the seeded
 * state. While loading, `reset()` flattens each category's children into top-level entries
 * carrying `parent_id`, `level` and `position`, turns each deal option into a merged child deal
 * reachable through `dealById`, and moves comment votes into the `votes` map. It then replays the
 * seeded favourites and orders through the same `addFavourite`, `createOrder` and `payOrder`
 * methods that other callers use. `createOrder` leaves coupons unpaid until `payOrder` runs, and
 * `userCoupons` lists only paid ones. New ids for users, orders, items, coupons, transactions and
 * favourites all come from one counter, `seq`, which starts at 500000 for "drabetor" and 100000
 * otherwise. The view methods rebuild their JSON from the stored records on each call, computing
 * counts, prices, discounts and distances as they go.
 */
final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final SecureRandom RND = new SecureRandom();

    final String name;   // "pokupon" or "drabetor"
    final String site;   // web site, e.g. https://shop-one.example
    final String cdn;    // picture host for banners and comment pictures
    JsonObject common, part, settings;
    List<JsonObject> cities, stations, methods, categories, deals, merchants, comments, banners, news, keywords,
            promos, users, cards, orders, coupons, transactions, favourites, pictures;
    final Map<Long, JsonObject> dealById = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();      // phone -> last code
    final Map<String, String> resetTokens = new HashMap<>();   // email -> last reset token
    final Map<String, Long> stamps = new HashMap<>();          // "sms"+phone / "reset"+email -> when
    final Map<Long, String> pendingPhone = new HashMap<>();    // user -> number waiting for verify
    final Map<Long, Map<Long, String>> votes = new HashMap<>(); // comment -> user -> upvote/downvote
    final Map<Long, java.util.Set<Long>> newsViews = new HashMap<>();
    final Map<String, LinkedList<Long>> viewedByDevice = new HashMap<>();
    final Map<Long, LinkedList<Long>> viewedByUser = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>(), bookings = new ArrayList<>(), refunds = new ArrayList<>(),
            invites = new ArrayList<>(), attempts = new ArrayList<>(), players = new ArrayList<>();
    long seq;

    Store(String name, JsonObject seed) {
        this.name = name;
        this.part = seed.getAsJsonObject(name);
        this.common = seed.getAsJsonObject("common");
        this.site = J.s(part, "site");
        this.cdn = J.s(part, "cdn");
        reset();
    }

    synchronized void reset() {
        JsonObject c = common.deepCopy(), p = part.deepCopy();
        seq = name.equals("drabetor") ? 500000 : 100000;
        cities = J.objs(c, "cities");
        stations = J.objs(c, "stations");
        methods = J.objs(c, "payment_methods");
        settings = c.getAsJsonObject("settings");
        for (var e : p.getAsJsonObject("settings").entrySet()) settings.add(e.getKey(), e.getValue());
        settings.add("refund_config", c.get("refund_config"));
        categories = new ArrayList<>();
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject root : J.objs(p, "categories")) {
            int pos = 0;
            for (JsonObject ch : J.objs(root, "children")) {
                ch.addProperty("parent_id", J.l(root, "id"));
                ch.addProperty("level", 1);
                ch.addProperty("position", ++pos);
                children.add(ch);
            }
            root.remove("children");
            root.addProperty("parent_id", 0);
            root.addProperty("level", 0);
            categories.add(root);
        }
        categories.addAll(children);
        merchants = J.objs(p, "merchants");
        comments = J.objs(p, "comments");
        banners = J.objs(p, "banners");
        news = J.objs(p, "news");
        keywords = J.objs(p, "keywords");
        promos = J.objs(p, "promos");
        users = J.objs(p, "users");
        cards = J.objs(p, "cards");
        deals = J.objs(p, "deals");
        dealById.clear();
        for (JsonObject d : deals) {
            dealById.put(J.l(d, "id"), d);
            for (JsonObject o : J.objs(d, "options")) {
                JsonObject child = d.deepCopy();
                child.remove("options");
                for (var e : o.entrySet()) child.add(e.getKey(), e.getValue());
                child.addProperty("parent_id", J.l(d, "id"));
                if (!o.has("short_title")) child.add("short_title", o.get("title"));
                dealById.put(J.l(o, "id"), child);
            }
        }
        orders = new ArrayList<>();
        coupons = new ArrayList<>();
        transactions = new ArrayList<>();
        favourites = new ArrayList<>();
        pictures = new ArrayList<>();
        tokens.clear();
        smsCodes.clear();
        resetTokens.clear();
        stamps.clear();
        pendingPhone.clear();
        votes.clear();
        newsViews.clear();
        viewedByDevice.clear();
        viewedByUser.clear();
        feedback.clear();
        bookings.clear();
        refunds.clear();
        invites.clear();
        attempts.clear();
        players.clear();
        for (JsonObject cm : comments) {
            for (JsonElement v : J.a(cm, "votes")) {
                JsonObject vo = v.getAsJsonObject();
                votes.computeIfAbsent(J.l(cm, "id"), x -> new HashMap<>()).put(J.l(vo, "user_id"), J.s(vo, "vote"));
            }
            cm.remove("votes");
        }
        for (JsonObject f : J.objs(p, "favourites")) addFavourite(J.l(f, "user_id"), J.l(f, "deal_id"), J.l(f, "city_id"));
        for (JsonObject o : J.objs(p, "orders")) seedOrder(o);
    }

    private void seedOrder(JsonObject o) {
        JsonObject user = userById(J.l(o, "user_id"));
        List<long[]> items = new ArrayList<>();
        for (JsonObject it : J.objs(o, "items")) items.add(new long[]{J.l(it, "deal_id"), J.l(it, "count")});
        JsonObject order = createOrder(user, items, methodByKey(J.s(o, "method")), null, J.s(o, "created_at"));
        List<JsonObject> states = J.objs(o, "coupons");
        int i = 0;
        if (J.b(o, "paid")) payOrder(order);
        for (JsonObject cp : couponsOfOrder(J.l(order, "id"))) {
            if (i < states.size()) {
                JsonObject s = states.get(i++);
                cp.addProperty("used", J.b(s, "used"));
                cp.addProperty("is_finished", J.b(s, "finished"));
            }
        }
    }

    // ---------------------------------------------------------------- ids, time, lookups

    long next() {
        return ++seq;
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    static long millis(String iso) {
        try {
            return Instant.parse(iso).toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static JsonObject find(List<JsonObject> list, long id) {
        for (JsonObject o : list) if (J.l(o, "id") == id) return o;
        return null;
    }

    JsonObject deal(long id) {
        return dealById.get(id);
    }

    JsonObject city(long id) {
        return find(cities, id);
    }

    JsonObject category(long id) {
        return find(categories, id);
    }

    JsonObject station(long id) {
        return find(stations, id);
    }

    JsonObject userById(long id) {
        return find(users, id);
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users) if (email.trim().equalsIgnoreCase(J.s(u, "email"))) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        String n = normPhone(phone);
        for (JsonObject u : users) if (n != null && n.equals(normPhone(J.s(u, "phone")))) return u;
        return null;
    }

    JsonObject methodByKey(String key) {
        for (JsonObject m : methods) if (key != null && (key.equals(J.s(m, "key")) || key.equals(J.s(m, "type")))) return m;
        return null;
    }

    /** +380XXXXXXXXX for anything that reads as a Ukrainian number, else null. */
    static String normPhone(String p) {
        if (p == null) return null;
        String d = p.replaceAll("[^0-9]", "");
        if (d.length() == 10 && d.startsWith("0")) d = "38" + d;
        if (d.length() == 9) d = "380" + d;
        return d.length() == 12 && d.startsWith("380") ? "+" + d : null;
    }

    // ---------------------------------------------------------------- auth

    String issueToken(JsonObject user) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(RND.nextInt(16)));
        tokens.put(b.toString(), J.l(user, "id"));
        return b.toString();
    }

    String newSmsCode(String phone) {
        String code = code(4);
        smsCodes.put(phone, code);
        stamps.put("sms" + phone, System.nanoTime());
        return code;
    }

    String newResetToken(String email) {
        String token = code(6);
        resetTokens.put(email.toLowerCase(), token);
        stamps.put("reset" + email.toLowerCase(), System.nanoTime());
        return token;
    }

    JsonObject newUser(String email, String phone, String password, long cityId) {
        JsonObject u = J.o("id", next(), "email", email == null ? "" : email, "phone", phone == null ? "" : phone,
                "password", password, "first_name", "", "last_name", "", "real_balance", 0, "bonus_balance", 0,
                "city_id", cityId, "sex", "", "is_confirmed", phone != null, "created_at", now());
        u.addProperty("invite_code", "U" + J.l(u, "id"));
        users.add(u);
        return u;
    }

    static String bare(String header) {
        if (header == null) return "";
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    JsonObject userByAuth(String header) {
        Long id = tokens.get(bare(header));
        return id == null ? null : userById(id);
    }

    /** LoginDTO / PhoneConfirmationStatusDTO parts: {token:{access_token, token_type}, user}. */
    JsonObject login(JsonObject user) {
        return J.o("token", J.o("access_token", issueToken(user), "token_type", "Bearer"), "user", userView(user), "message", "");
    }

    // ---------------------------------------------------------------- views

    JsonObject userView(JsonObject u) {
        long id = J.l(u, "id");
        JsonObject v = J.o("id", id, "email", J.s(u, "email", ""), "phone", J.s(u, "phone", ""),
                "first_name", J.s(u, "first_name", ""), "last_name", J.s(u, "last_name", ""),
                "real_balance", J.d(u, "real_balance"), "bonus_balance", J.d(u, "bonus_balance"),
                "city_id", J.l(u, "city_id"), "partner_id", 0, "sex", J.s(u, "sex", ""),
                "is_confirmed", J.b(u, "is_confirmed"), "mass_mailing", J.b(u, "mass_mailing"),
                "proposal_mailing", J.b(u, "proposal_mailing"), "device_token", "");
        v.addProperty("coupons_count", userCoupons(id).stream().filter(c -> !J.b(c, "used") && !J.b(c, "is_finished")).count());
        v.addProperty("unpaid_orders_count", orders.stream().filter(o -> J.l(o, "user_id") == id && !J.b(o, "paid")).count());
        v.addProperty("invitation_url", site + "/dashboard/landing?ref=" + J.s(u, "invite_code", "U" + id));
        List<JsonObject> invited = users.stream().filter(x -> J.l(x, "invited_by") == id).collect(Collectors.toList());
        v.addProperty("invited_users_count", invited.size());
        v.addProperty("invitation_sent_count", invites.stream().filter(x -> J.l(x, "user_id") == id).count());
        v.addProperty("invited_users_with_order_count",
                invited.stream().filter(x -> orders.stream().anyMatch(o -> J.l(o, "user_id") == J.l(x, "id"))).count());
        v.addProperty("invites_bonus_amount_summary", 0);
        v.add("viewed_deal_ids", J.arr(viewedByUser.getOrDefault(id, new LinkedList<>())));
        return v;
    }

    JsonObject cityView(JsonObject c) {
        return J.o("id", J.l(c, "id"), "sid", J.s(c, "sid"), "title", J.s(c, "title"),
                "latitude", J.d(c, "latitude"), "longitude", J.d(c, "longitude"));
    }

    JsonObject categoryView(JsonObject c, long cityId) {
        JsonObject v = J.o("id", J.l(c, "id"), "parent_id", J.l(c, "parent_id"), "sid", J.s(c, "sid"),
                "position", J.l(c, "position"), "title", J.s(c, "title"), "level", J.l(c, "level"));
        v.addProperty("deals_count", deals.stream().filter(d -> active(d) && inCity(d, cityId) && inCategory(d, J.l(c, "id"))).count());
        return v;
    }

    boolean active(JsonObject d) {
        return millis(J.s(d, "finish_at")) > System.currentTimeMillis();
    }

    boolean inCity(JsonObject d, long cityId) {
        return cityId <= 0 || J.longs(J.a(d, "city_ids")).contains(cityId);
    }

    boolean inCategory(JsonObject d, long catId) {
        return J.longs(J.a(d, "categories")).contains(catId);
    }

    JsonObject stationView(long id) {
        JsonObject s = station(id);
        return s == null ? null : J.o("id", id, "title", J.s(s, "title"), "line", J.s(s, "line"));
    }

    JsonArray addressesView(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonObject a : J.objs(d, "addresses")) {
            JsonObject v = J.o("id", J.l(a, "id"), "address", J.s(a, "address"), "latitude", J.d(a, "latitude"),
                    "longitude", J.d(a, "longitude"), "work_schedule", J.a(a, "work_schedule"),
                    "phones", J.arr(List.of(J.o("id", J.l(a, "id"), "phone", J.s(a, "phone", "+380440000000")))));
            if (a.has("station_id")) v.add("station", stationView(J.l(a, "station_id")));
            out.add(v);
        }
        return out;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(r / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(g / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Distance in km from a point to the deal's nearest address (MAX_VALUE without addresses). */
    static double nearest(JsonObject d, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (JsonObject a : J.objs(d, "addresses")) best = Math.min(best, distanceKm(lat, lng, J.d(a, "latitude"), J.d(a, "longitude")));
        return best;
    }

    double price(JsonObject d) {
        double p = J.d(d, "coupon_price");
        for (JsonObject o : J.objs(d, "options")) p = Math.min(p, J.d(o, "coupon_price"));
        return p;
    }

    long favouriteId(JsonObject user, long dealId) {
        if (user == null) return 0;
        for (JsonObject f : favourites)
            if (J.l(f, "user_id") == J.l(user, "id") && J.l(f, "favoritable_id") == dealId) return J.l(f, "id");
        return 0;
    }

    /** The Deal model (list card). lat/lng (nullable) pick nearest_user_address. */
    JsonObject dealView(JsonObject d, JsonObject user, Double lat, Double lng) {
        long id = J.l(d, "id");
        double price = price(d), full = J.d(d, "full_price");
        if (d.has("options") && !J.objs(d, "options").isEmpty()) {
            for (JsonObject o : J.objs(d, "options")) if (J.d(o, "coupon_price") == price) full = J.d(o, "full_price");
        }
        List<JsonObject> addrs = J.objs(d, "addresses");
        JsonObject first = addrs.isEmpty() ? null : addrs.get(0), near = first;
        if (lat != null && lng != null)
            for (JsonObject a : addrs)
                if (distanceKm(lat, lng, J.d(a, "latitude"), J.d(a, "longitude")) < distanceKm(lat, lng, J.d(near, "latitude"), J.d(near, "longitude"))) near = a;
        JsonObject city = city(J.longs(J.a(d, "city_ids")).isEmpty() ? 0 : J.longs(J.a(d, "city_ids")).get(0));
        JsonArray pics = new JsonArray();
        for (JsonObject p : J.objs(d, "pictures")) pics.add(J.o("id", J.l(p, "id"), "name", J.s(p, "name")));
        List<Long> cats = J.longs(J.a(d, "categories"));
        JsonObject v = J.o("id", id, "type", J.s(d, "type", "1"), "position", J.l(d, "position"),
                "title", J.s(d, "title"), "short_title", J.s(d, "short_title", J.s(d, "title")),
                "coupon_price", price, "min_children_coupon_price", price, "full_price", full,
                "discount_price", full - price, "discount_percentage", full > 0 ? Math.round(100 * (full - price) / full) : 0,
                "sold_coupons_count", J.l(d, "sold"), "finish_at", J.s(d, "finish_at"),
                "address", first == null ? "" : J.s(first, "address"),
                "nearest_user_address", near == null ? "" : J.s(near, "address"),
                "address_with_cities", first == null ? "" : (city == null ? "" : J.s(city, "title") + ", ") + J.s(first, "address"),
                "picture", pics.size() > 0 ? pics.get(0) : null, "pictures", pics, "addresses", addressesView(d),
                "favorite_id", favouriteId(user, id), "campaign_url", site + "/deals/" + id,
                "breadcrumb_category_id", cats.isEmpty() ? 0 : cats.get(cats.size() - 1),
                "badges", J.a(d, "badges"), "displayed_fields", J.a(d, "displayed_fields"));
        if (d.has("parent_id")) v.addProperty("parent_id", J.l(d, "parent_id"));
        return v;
    }

    /** The DealDetailed / DealDetailedDTO model. */
    JsonObject dealDetail(JsonObject d, JsonObject user) {
        JsonObject v = dealView(d, user, null, null);
        JsonObject m = find(merchants, J.l(d, "merchant_id"));
        JsonArray children = new JsonArray(), groupIds = new JsonArray();
        for (JsonObject o : J.objs(d, "options")) {
            children.add(dealView(deal(J.l(o, "id")), user, null, null));
            groupIds.add(J.l(o, "id"));
        }
        JsonArray phones = new JsonArray();
        if (m != null) for (JsonElement p : J.a(m, "phones")) phones.add(J.o("id", phones.size() + 1, "phone", p.getAsString()));
        J.put(v, "merchant_id", J.l(d, "merchant_id"));
        J.put(v, "merchant_title", m == null ? "" : J.s(m, "name"));
        J.put(v, "merchant_type", "Merchant");
        J.put(v, "merchant_page_type", "MerchantPage");
        if (m != null) J.put(v, "merchant_page", J.o("id", J.l(m, "id"), "name", J.s(m, "name"), "type", "MerchantPage"));
        J.put(v, "certificate", J.b(d, "certificate"));
        J.put(v, "description", J.s(d, "description", ""));
        J.put(v, "new_description", J.s(d, "description", ""));
        if (d.has("payment_includes")) J.put(v, "payment_includes", J.s(d, "payment_includes"));
        if (d.has("features_of_use")) J.put(v, "features_of_use", J.s(d, "features_of_use"));
        J.put(v, "has_features", J.b(d, "has_features"));
        J.put(v, "service_description", J.s(d, "service_description", ""));
        J.put(v, "feature", J.s(d, "feature", ""));
        J.put(v, "coupon_can_be_activated_until", J.s(d, "coupon_until", "2036-12-31T21:59:59.000Z"));
        J.put(v, "terms", J.s(d, "terms", "Купон діє у вказаний період. Попередній запис обов'язковий."));
        J.put(v, "websites", m == null ? new JsonArray() : J.arr(List.of(J.o("name", J.s(m, "name"), "url", J.s(m, "website", site)))));
        J.put(v, "phones", phones);
        J.put(v, "children", children);
        J.put(v, "categories", J.a(d, "categories"));
        J.put(v, "coupon_how_to_use_certificate_correctly", J.s(d, "how_to_use", "Покажіть купон на касі."));
        J.put(v, "coupon_additional_charges", J.s(d, "additional_charges", ""));
        J.put(v, "coupon_cost_included", J.s(d, "cost_included", ""));
        J.put(v, "is_product", "2".equals(J.s(d, "type")));
        J.put(v, "savings_amount", J.d(v, "discount_price"));
        J.put(v, "turn_on_reservation", J.b(d, "turn_on_reservation"));
        J.put(v, "last_minute_deal", J.b(d, "last_minute_deal"));
        if (d.has("refund_text")) J.put(v, "refund_text", J.s(d, "refund_text"));
        J.put(v, "subdeal_groups", groupIds.size() == 0 ? new JsonArray()
                : J.arr(List.of(J.o("id", J.l(d, "id"), "position", 1, "title", "Варіанти", "subdeal_ids", groupIds, "dealId", J.l(d, "id")))));
        return v;
    }

    /** OrderedDeal / OrderedDealDTO. */
    JsonObject orderedDeal(long dealId) {
        JsonObject d = deal(dealId), v = dealView(d, null, null, null);
        return J.o("id", dealId, "friendly_id", dealId + "-" + J.s(d, "sid", "deal"), "categories", J.a(d, "categories"),
                "title", J.s(d, "title"), "parent_id", J.l(d, "parent_id"), "is_finished", !active(d),
                "address", J.s(v, "address"), "discount_percentage", J.l(v, "discount_percentage"),
                "terms", J.s(d, "terms", "Купон діє у вказаний період."), "full_price", J.d(d, "full_price"),
                "coupon_price", J.d(d, "coupon_price"), "picture", v.get("picture"), "coupon_template", "barcode_ean_13");
    }

    JsonObject couponView(JsonObject c) {
        JsonObject d = deal(J.l(c, "deal_id"));
        JsonObject tx = find(transactions, J.l(find(orders, J.l(c, "order_id")), "transaction_id"));
        String type = J.s(tx, "payment_method_type", "");
        return J.o("id", J.l(c, "id"), "full_code", J.s(c, "full_code"), "user_id", J.l(c, "user_id"),
                "city_id", J.l(c, "city_id"), "used", J.b(c, "used"),
                "coupon_active_time_frames", J.arr(List.of(J.o("active_from", J.s(d, "coupon_from", "2024-01-01T00:00:00.000Z"),
                        "active_until", J.b(c, "is_finished") ? "2024-12-31T21:59:59.000Z" : J.s(d, "coupon_until", "2036-12-31T21:59:59.000Z")))),
                "created_at", J.s(c, "created_at"), "deal", orderedDeal(J.l(c, "deal_id")),
                "scan_coupon_url", site + "/coupons/scan/" + J.s(c, "full_code"),
                "paid_by_card", List.of("LiqpayPaymentMethod", "GooglePayPaymentMethod", "MonopayPaymentMethod").contains(type),
                "max_refund_amount", J.d(c, "price"), "state", J.s(c, "state", ""),
                "order_is_paid_by_bonuses", false, "is_finished", J.b(c, "is_finished"),
                "pdf_path", site + "/coupons/" + J.l(c, "id") + ".pdf");
    }

    JsonObject transactionView(JsonObject t) {
        return J.o("id", J.l(t, "id"), "order_id", J.l(t, "order_id"), "payment_method_id", J.l(t, "payment_method_id"),
                "payment_method_type", J.s(t, "payment_method_type"), "amount", J.d(t, "amount"), "status", J.s(t, "status"),
                "discount_amount", J.d(t, "discount_amount"), "currency", "UAH", "order_title", J.s(t, "order_title"),
                "deal_ids", J.a(t, "deal_ids"));
    }

    JsonArray orderedCoupons(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject it : J.objs(o, "items"))
            out.add(J.o("id", J.l(it, "id"), "price", J.d(it, "price"), "city_id", J.l(it, "city_id"),
                    "count", J.l(it, "count"), "type", "OrderedCoupon", "deal", orderedDeal(J.l(it, "deal_id"))));
        return out;
    }

    JsonObject orderView(JsonObject o) {
        return J.o("id", J.l(o, "id"), "paid", J.b(o, "paid"), "status", J.s(o, "status"), "total_price", J.d(o, "total_price"),
                "bonus_paid_amount", 0, "money", true, "purchase_coupon_id", J.l(o, "purchase_coupon_id"),
                "outgoing_amount", Math.round(J.d(o, "total_price")), "return_discount_amount", J.d(o, "discount"),
                "purchase_coupon_in_percents", J.b(o, "promo_percent"), "purchase_coupon_discount", J.l(o, "promo_value"),
                "payment_transaction", transactionView(find(transactions, J.l(o, "transaction_id"))),
                "ordered_coupons", orderedCoupons(o), "created_at", J.s(o, "created_at"), "error", "");
    }

    JsonObject favouriteView(JsonObject f, JsonObject user) {
        JsonObject d = deal(J.l(f, "favoritable_id"));
        return J.o("id", J.l(f, "id"), "user_id", J.l(f, "user_id"), "city_id", J.l(f, "city_id"),
                "favoritable_id", J.l(f, "favoritable_id"), "favoritable_type", J.s(f, "favoritable_type"),
                "favoritable", d == null ? null : dealView(d, user, null, null));
    }

    JsonObject commentView(JsonObject c, JsonObject user) {
        long id = J.l(c, "id");
        Map<Long, String> vs = votes.getOrDefault(id, Map.of());
        String mine = user == null ? null : vs.get(J.l(user, "id"));
        JsonArray answers = new JsonArray(), pics = new JsonArray();
        for (JsonObject a : comments) if (J.l(a, "parent_id") == id) answers.add(commentView(a, user));
        for (JsonElement p : J.a(c, "picture_ids")) {
            JsonObject pic = find(pictures, p.getAsLong());
            if (pic != null) pics.add(pic);
        }
        return J.o("id", id, "user_id", J.l(c, "user_id"), "deal_id", J.l(c, "deal_id"), "parent_id", J.l(c, "parent_id"),
                "content", J.s(c, "content"), "created_at", J.s(c, "created_at"), "author_name", J.s(c, "author_name"),
                "status", J.s(c, "status", "published"), "visibility", "visible",
                "upvotes", vs.values().stream().filter("upvote"::equals).count(),
                "downvotes", vs.values().stream().filter("downvote"::equals).count(),
                "has_user_upvoted", mine == null ? null : "upvote".equals(mine),
                "liked", "upvote".equals(mine), "disliked", "downvote".equals(mine), "rating", J.d(c, "rating"),
                "pictures", pics, "answers", answers, "position", 0, "deal_address_id", J.l(c, "deal_address_id"));
    }

    // ---------------------------------------------------------------- mutations shared by handlers and seeding

    JsonObject addFavourite(long userId, long dealId, long cityId) {
        for (JsonObject f : favourites)
            if (J.l(f, "user_id") == userId && J.l(f, "favoritable_id") == dealId) return f;
        JsonObject f = J.o("id", next(), "user_id", userId, "city_id", cityId, "favoritable_id", dealId, "favoritable_type", "Campaign");
        favourites.add(f);
        return f;
    }

    List<JsonObject> userCoupons(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) if (J.l(c, "user_id") == userId && J.b(c, "paid")) out.add(c);
        return out;
    }

    List<JsonObject> couponsOfOrder(long orderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) if (J.l(c, "order_id") == orderId) out.add(c);
        return out;
    }

    /** Creates an unpaid order, its coupons (not paid) and a pending payment transaction. items = {deal_id, count}. */
    JsonObject createOrder(JsonObject user, List<long[]> items, JsonObject method, JsonObject promo, String createdAt) {
        long orderId = next(), txId = next(), uid = J.l(user, "id");
        String created = createdAt == null ? now() : createdAt;
        double total = 0;
        JsonArray its = new JsonArray(), dealIds = new JsonArray();
        StringBuilder title = new StringBuilder();
        for (long[] it : items) {
            JsonObject d = deal(it[0]);
            double price = J.d(d, "coupon_price");
            long cityId = J.longs(J.a(d, "city_ids")).isEmpty() ? 0 : J.longs(J.a(d, "city_ids")).get(0);
            its.add(J.o("id", next(), "deal_id", it[0], "count", it[1], "price", price, "city_id", cityId));
            dealIds.add(it[0]);
            total += price * it[1];
            title.append(title.length() > 0 ? "; " : "").append(J.s(d, "title"));
            for (int i = 0; i < it[1]; i++)
                coupons.add(J.o("id", next(), "order_id", orderId, "deal_id", it[0], "user_id", uid, "city_id", cityId,
                        "price", price, "used", false, "is_finished", false, "paid", false, "created_at", created,
                        "full_code", String.format("%04d%04d%04d", RND.nextInt(10000), RND.nextInt(10000), RND.nextInt(10000)))); // 12 digits: the deals carry an EAN-13 barcode template
        }
        double discount = 0;
        if (promo != null) {
            discount = J.b(promo, "percent") ? Math.round(total * J.d(promo, "value")) / 100.0 : Math.min(total, J.d(promo, "value"));
        }
        JsonObject order = J.o("id", orderId, "user_id", uid, "status", "pending", "paid", false, "items", its,
                "total_price", total - discount, "discount", discount, "transaction_id", txId, "created_at", created);
        if (promo != null) {
            J.put(order, "purchase_coupon_id", J.l(promo, "id"));
            J.put(order, "promo_percent", J.b(promo, "percent"));
            J.put(order, "promo_value", J.l(promo, "value"));
        }
        orders.add(order);
        transactions.add(J.o("id", txId, "order_id", orderId, "user_id", uid, "payment_method_id", J.l(method, "id"),
                "payment_method_type", J.s(method, "type"), "check", J.s(method, "check"), "amount", total - discount,
                "status", "pending", "discount_amount", discount, "order_title", title.toString(), "deal_ids", dealIds));
        return order;
    }

    /** Marks the order, its transaction and its coupons paid. */
    void payOrder(JsonObject order) {
        order.addProperty("paid", true);
        order.addProperty("status", "paid");
        JsonObject tx = find(transactions, J.l(order, "transaction_id"));
        if (tx != null) tx.addProperty("status", "success");
        for (JsonObject c : couponsOfOrder(J.l(order, "id"))) c.addProperty("paid", true);
    }

    static Map<String, Object> plain(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (var e : o.entrySet()) m.put(e.getKey(), J.GSON.fromJson(e.getValue(), Object.class));
        return m;
    }
}
