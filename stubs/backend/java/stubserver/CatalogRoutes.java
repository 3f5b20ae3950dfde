// Backend stand-in used by tests and the start profile (not the real service): the catalogue
// endpoints - startup info, cities, categories, deals, filters, comments, keywords, viewed deals,
// news, banners and merchant pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static final List<String> ORDERS = List.of("popular", "new_first", "cheap_first", "expensive_first", "having_reviews_first");

    static void register(BackendStub b) {
        b.api("GET", "v1/startup_info", c -> {
            Store st = c.st;
            JsonObject s = st.settings.deepCopy();
            JsonObject holiday = st.category(J.l(s, "prazdniki_id"));
            s.remove("prazdniki_id");
            s.remove("mono_declined_phones");
            if (holiday != null) s.add("prazdniki", st.categoryView(holiday, 0));
            JsonObject r = J.o("settings", s, "cities", cities(st), "game_is_active", false, "refund_config", s.get("refund_config"));
            return Res.ok(J.pick(r, c.q("fields")));
        });
        b.api("GET", "v1/cities", c -> c.page(cities(c.st)));
        b.api("GET", "v1/deals_categories", c -> {
            Store st = c.st;
            long city = c.qLong("city_id", 0), level = c.qLong("level", -1), parent = c.qLong("parent_id", -1);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject cat : st.categories)
                if ((level < 0 || J.l(cat, "level") == level) && (parent < 0 || J.l(cat, "parent_id") == parent))
                    out.add(J.pick(st.categoryView(cat, city), c.q("fields") == null ? null : c.q("fields") + ",deals_count"));
            return Res.ok(J.arr(out));
        });
        b.api("GET", "v1/categories/{id}", c -> {
            JsonObject cat = c.st.category(c.id("id"));
            if (cat == null) throw Halt.notFound("Категорію");
            return Res.ok(c.st.categoryView(cat, c.qLong("city_id", 0)));
        });
        b.api("GET", "v1/cities/{city_id}/popular_category", c -> {
            Store st = c.st;
            long city = needCity(c, "city_id");
            JsonArray children = new JsonArray();
            st.categories.stream().filter(x -> J.l(x, "level") == 0).map(x -> st.categoryView(x, city))
                    .filter(v -> J.l(v, "deals_count") > 0)
                    .sorted(Comparator.comparingLong(v -> -J.l(v, "deals_count")))
                    .forEach(v -> {
                        v.addProperty("picture_file_name", J.s(v, "sid") + ".png");
                        v.add("children", new JsonArray());
                        children.add(v);
                    });
            return Res.ok(J.o("id", 0, "parent_id", 0, "level", 0, "position", 0, "sid", "popular", "title", "Популярне",
                    "picture_file_name", "popular.png", "children", children));
        });
        b.api("GET", "v1/cities/{cityId}/categories/{categoryId}/top_deals", c -> {
            Store st = c.st;
            long city = needCity(c, "cityId");
            JsonObject cat = st.category(c.id("categoryId"));
            if (cat == null) throw Halt.notFound("Категорію");
            JsonObject user = c.user();
            List<JsonElement> top = st.deals.stream()
                    .filter(d -> st.active(d) && st.inCity(d, city) && st.inCategory(d, J.l(cat, "id")))
                    .sorted(Comparator.comparingLong(d -> -J.l(d, "sold"))).limit(10)
                    .map(d -> J.pick(st.dealView(d, user, null, null), c.q("fields"))).collect(Collectors.toList());
            return Res.ok(J.o("category_title", J.s(cat, "title"), "deals", J.arr(top)));
        });
        b.api("GET", "v1/cities/{cityId}/deals", c -> {
            Store st = c.st;
            long city = needCity(c, "cityId");
            boolean bonus = "true".equalsIgnoreCase(c.q("bonus_payment"));
            JsonObject user = c.user();
            return c.page(st.deals.stream().filter(d -> st.active(d) && st.inCity(d, city) && (!bonus || J.b(d, "bonus_payment")))
                    .sorted(Comparator.comparingLong(d -> J.l(d, "position")))
                    .map(d -> J.pick(st.dealView(d, user, null, null), c.q("fields"))).collect(Collectors.toList()));
        });
        b.api("GET", "v1/deals/search", c -> c.page(views(c, sorted(c, filtered(c), c.q("order")))));
        b.api("GET", "v1/deals/week_top", c -> {
            List<JsonObject> top = sorted(c, filtered(c), "popular");
            return c.page(views(c, top.subList(0, Math.min(10, top.size()))));
        });
        b.api("GET", "v1/deals/filters", c -> {
            Store st = c.st;
            long city = c.qLong("city_id", 0), catId = c.qLong("category_id", 0);
            List<JsonObject> ds = st.deals.stream().filter(d -> st.active(d) && st.inCity(d, city) && (catId == 0 || st.inCategory(d, catId)))
                    .collect(Collectors.toList());
            double min = ds.stream().mapToDouble(st::price).min().orElse(0), max = ds.stream().mapToDouble(st::price).max().orElse(0);
            Map<Long, Integer> perStation = new LinkedHashMap<>();
            for (JsonObject d : ds) {
                Set<Long> seen = new HashSet<>();
                for (JsonObject a : J.objs(d, "addresses")) if (a.has("station_id")) seen.add(J.l(a, "station_id"));
                for (long s : seen) perStation.merge(s, 1, Integer::sum);
            }
            JsonArray stations = new JsonArray();
            for (JsonObject s : st.stations)
                if (perStation.containsKey(J.l(s, "id")))
                    stations.add(J.o("id", J.l(s, "id"), "title", J.s(s, "title"), "line", J.s(s, "line"), "count", perStation.get(J.l(s, "id"))));
            JsonArray cats = new JsonArray(), subs = new JsonArray();
            for (JsonObject cat : st.categories) {
                long n = ds.stream().filter(d -> st.inCategory(d, J.l(cat, "id"))).count();
                JsonObject v = J.o("id", J.l(cat, "id"), "parent_id", J.l(cat, "parent_id"), "title", J.s(cat, "title"), "count", n);
                if (J.l(cat, "level") == 0) cats.add(v);
                else if (catId == 0 || J.l(cat, "parent_id") == catId) subs.add(v);
            }
            return Res.ok(J.o("location", J.o("radius", 50), "coupon_active_frames", true, "order", ORDERS,
                    "price", J.o("min", (long) Math.floor(min), "max", (long) Math.ceil(max)), "stations", stations,
                    "categories", cats, "subcategories", subs, "total", ds.size()));
        });
        b.api("GET", "v1/deals/{id}", c -> {
            JsonObject d = c.st.deal(c.id("id"));
            if (d == null) throw Halt.notFound("Акцію");
            return Res.ok(c.st.dealDetail(d, c.user()));
        });
        b.api("GET", "v1/deals/{deal_id}/comments", c -> {
            Store st = c.st;
            long id = c.id("deal_id");
            if (st.deal(id) == null) throw Halt.notFound("Акцію");
            JsonObject user = c.user();
            return c.page(st.comments.stream().filter(x -> J.l(x, "deal_id") == id && J.l(x, "parent_id") == 0)
                    .sorted(Comparator.comparing((JsonObject x) -> J.s(x, "created_at")).reversed())
                    .map(x -> st.commentView(x, user)).collect(Collectors.toList()));
        });
        b.api("GET", "v1/keywords/search", c -> {
            String q = c.q("q") == null ? "" : c.q("q").trim().toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (int pass = 0; pass < 2; pass++)
                for (JsonObject k : c.st.keywords) {
                    String v = J.s(k, "value", "").toLowerCase();
                    if ((pass == 0 ? v.startsWith(q) : !v.startsWith(q) && v.contains(q)) && out.size() < 10)
                        out.add(J.o("id", J.l(k, "id"), "value", J.s(k, "value")));
                }
            return Res.ok(J.arr(out));
        });
        b.api("GET", "v1/user/viewed_deals", c -> {
            Store st = c.st;
            JsonObject user = c.user();
            LinkedList<Long> ids = new LinkedList<>(st.viewedByDevice.getOrDefault(c.q("device_token") == null ? "" : c.q("device_token"), new LinkedList<>()));
            if (user != null) for (long id : st.viewedByUser.getOrDefault(J.l(user, "id"), new LinkedList<>())) if (!ids.contains(id)) ids.add(id);
            List<JsonElement> out = new ArrayList<>();
            for (long id : ids) if (st.deal(id) != null) out.add(J.pick(st.dealView(st.deal(id), user, null, null), c.q("fields")));
            return Res.ok(J.arr(out));
        });
        b.api("POST", "v1/user/viewed_deals", c -> {
            Store st = c.st;
            JsonObject user = c.user(), u = c.jo().has("user") && c.jo().get("user").isJsonObject() ? c.jo().getAsJsonObject("user") : c.jo();
            String device = J.s(u, "device_token", "");
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : J.a(u, "viewed_deal_ids")) if (e.getAsLong() > 0 && st.deal(e.getAsLong()) != null) ids.add(e.getAsLong());
            LinkedList<Long> list = user != null ? st.viewedByUser.computeIfAbsent(J.l(user, "id"), x -> new LinkedList<>())
                    : st.viewedByDevice.computeIfAbsent(device, x -> new LinkedList<>());
            for (long id : ids) {
                list.remove(id);
                list.addFirst(id);
            }
            if (user != null && !device.isEmpty()) {
                LinkedList<Long> dev = st.viewedByDevice.computeIfAbsent(device, x -> new LinkedList<>());
                for (long id : ids) {
                    dev.remove(id);
                    dev.addFirst(id);
                }
            }
            while (list.size() > 20) list.removeLast();
            return Res.ok(J.arr(list.stream().map(id -> J.o("id", id)).collect(Collectors.toList())));
        });
        b.api("GET", "v1/cities/{city_id}/news_items", c -> {
            Store st = c.st;
            long city = needCity(c, "city_id");
            JsonObject user = c.user();
            boolean onlyActive = !"false".equalsIgnoreCase(c.q("active"));
            long now = System.currentTimeMillis();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject n : st.news) {
                List<Long> cities = J.longs(J.a(n, "city_ids"));
                if (!cities.isEmpty() && !cities.contains(city)) continue;
                if (onlyActive && (Store.millis(J.s(n, "start_at")) > now || Store.millis(J.s(n, "end_at")) < now)) continue;
                boolean viewed = user != null && st.newsViews.getOrDefault(J.l(n, "id"), Set.of()).contains(J.l(user, "id"));
                out.add(J.o("id", J.l(n, "id"), "title", J.s(n, "title"), "body", J.s(n, "body"), "deal_id", J.l(n, "deal_id"),
                        "category_id", J.l(n, "category_id"), "start_at", J.s(n, "start_at"), "end_at", J.s(n, "end_at"),
                        "viewed", viewed, "city_ids", J.a(n, "city_ids")));
            }
            return Res.ok(J.arr(out));
        });
        b.api("POST", "v1/news_items/views", c -> {
            long uid = J.l(c.needUser(), "id");
            for (JsonObject n : c.st.news) c.st.newsViews.computeIfAbsent(J.l(n, "id"), x -> new HashSet<>()).add(uid);
            return Res.empty();
        });
        b.api("POST", "v1/news_items/{news_item_id}/views", c -> {
            long uid = J.l(c.needUser(), "id"), id = c.id("news_item_id");
            if (Store.find(c.st.news, id) == null) throw Halt.notFound("Новину");
            c.st.newsViews.computeIfAbsent(id, x -> new HashSet<>()).add(uid);
            return Res.empty();
        });
        b.api("GET", "v1/app_banners", c -> {
            Store st = c.st;
            long city = c.qLong("city_id", 0);
            List<JsonElement> out = new ArrayList<>();
            st.banners.stream().sorted(Comparator.comparingLong(x -> J.l(x, "position"))).forEach(x -> {
                List<Long> cities = J.longs(J.a(x, "city_ids"));
                if (city != 0 && !cities.isEmpty() && !cities.contains(city)) return;
                String file = J.s(x, "image"), base = st.cdn + "/banners/" + J.l(x, "id") + "/";
                out.add(J.o("id", J.l(x, "id"), "image_file_name", file, "position", J.l(x, "position"),
                        "large1440x680_url", base + "large1440x680/" + file, "main720x340_url", base + "main720x340/" + file,
                        "medium620x292_url", base + "medium620x292/" + file, "small305x145_url", base + "small305x145/" + file,
                        "category_id", J.l(x, "category_id"), "deal_id", J.l(x, "deal_id"), "link", J.s(x, "link")));
            });
            return Res.ok(J.arr(out));
        });
        b.api("GET", "v1/merchant_pages/{id}", c -> {
            Store st = c.st;
            JsonObject m = Store.find(st.merchants, c.id("id"));
            if (m == null) throw Halt.notFound("Сторінку партнера");
            List<JsonObject> ds = st.deals.stream().filter(d -> J.l(d, "merchant_id") == J.l(m, "id")).collect(Collectors.toList());
            JsonArray phones = new JsonArray(), addrs = new JsonArray(), cats = new JsonArray(), cs = new JsonArray();
            for (JsonElement p : J.a(m, "phones")) phones.add(J.o("id", phones.size() + 1, "phone", p.getAsString()));
            Set<Long> catIds = new HashSet<>(), cityIds = new HashSet<>(), addrIds = new HashSet<>();
            for (JsonObject d : ds) {
                for (JsonElement a : st.addressesView(d)) {
                    JsonObject ao = a.getAsJsonObject();
                    if (addrIds.add(J.l(ao, "id")))
                        addrs.add(J.o("id", J.l(ao, "id"), "note", "", "address", J.s(ao, "address"), "station", ao.get("station"), "phones", ao.get("phones")));
                }
                catIds.addAll(J.longs(J.a(d, "categories")));
                cityIds.addAll(J.longs(J.a(d, "city_ids")));
            }
            for (long id : catIds) if (st.category(id) != null) cats.add(st.categoryView(st.category(id), 0));
            for (long id : cityIds) if (st.city(id) != null) cs.add(st.cityView(st.city(id)));
            return Res.ok(J.o("id", J.l(m, "id"), "name", J.s(m, "name"), "rating", J.d(m, "rating"),
                    "short_description", J.s(m, "short_description", ""), "phones", phones, "work_schedule", J.a(m, "work_schedule"),
                    "addresses", addrs, "categories", cats, "cities", cs));
        });
    }

    static List<JsonObject> cities(Store st) {
        return st.cities.stream().map(st::cityView).collect(Collectors.toList());
    }

    static long needCity(Ctx c, String param) {
        long id = c.id(param);
        if (c.st.city(id) == null) throw Halt.notFound("Місто");
        return id;
    }

    static Set<Long> ids(Ctx c, String key) {
        Set<Long> out = new HashSet<>();
        String v = c.q(key);
        if (v != null) for (String s : v.split(",")) {
            if (s.isBlank()) continue;
            try {
                out.add(Long.parseLong(s.trim()));
            } catch (NumberFormatException e) {
                throw Halt.invalid(key, "Некоректне значення " + key);
            }
        }
        return out;
    }

    static Double dbl(Ctx c, String key) {
        String v = c.q(key);
        try {
            return v == null || v.isBlank() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw Halt.invalid(key, "Некоректне значення " + key);
        }
    }

    /** Epoch millis of an ISO-8601 date as the app formats it (yyyy-MM-dd'T'HH:mm:ss.SSSX), or a plain yyyy-MM-dd. */
    static Long date(Ctx c, String key) {
        String v = c.q(key);
        if (v == null || v.isBlank()) return null;
        for (String p : List.of("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSSXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")) {
            try {
                return OffsetDateTime.parse(v.trim(), DateTimeFormatter.ofPattern(p)).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        try {
            return java.time.LocalDate.parse(v.trim()).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw Halt.invalid(key, "Некоректна дата " + key);
        }
    }

    /** Active top-level deals matching the DealFilter query keys. */
    static List<JsonObject> filtered(Ctx c) {
        Store st = c.st;
        String q = c.q("q") == null ? "" : c.q("q").trim().toLowerCase();
        long cat = c.qLong("category_id", 0), city = c.qLong("city_id", 0);
        Set<Long> subs = ids(c, "subcategory_ids"), stations = ids(c, "station_ids");
        Long from = date(c, "coupon_active_frame_from"), until = date(c, "coupon_active_frame_until");
        Double min = dbl(c, "min_price_higher_or_equal"), max = dbl(c, "min_price_lower_or_equal");
        Double lat = dbl(c, "latitude"), lng = dbl(c, "longitude"), radius = dbl(c, "radius");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.deals) {
            if (!st.active(d) || !st.inCity(d, city) || cat != 0 && !st.inCategory(d, cat)) continue;
            List<Long> cats = J.longs(J.a(d, "categories"));
            if (!subs.isEmpty() && cats.stream().noneMatch(subs::contains)) continue;
            if (!stations.isEmpty() && J.objs(d, "addresses").stream().noneMatch(a -> a.has("station_id") && stations.contains(J.l(a, "station_id"))))
                continue;
            if (!q.isEmpty()) {
                JsonObject m = Store.find(st.merchants, J.l(d, "merchant_id"));
                String hay = (J.s(d, "title", "") + " " + J.s(d, "short_title", "") + " " + J.s(d, "description", "") + " "
                        + J.s(d, "keywords", "") + " " + J.s(m, "name", "")).toLowerCase();
                if (!hay.contains(q)) continue;
            }
            long dFrom = Store.millis(J.s(d, "coupon_from", "2024-01-01T00:00:00.000Z")), dUntil = Store.millis(J.s(d, "coupon_until", "2036-12-31T21:59:59.000Z"));
            if (until != null && dFrom > until || from != null && dUntil < from) continue;
            double price = st.price(d);
            if (min != null && price < min || max != null && price > max) continue;
            if (lat != null && lng != null && radius != null && radius > 0 && Store.nearest(d, lat, lng) > radius) continue;
            out.add(d);
        }
        return out;
    }

    static List<JsonObject> sorted(Ctx c, List<JsonObject> deals, String order) {
        Store st = c.st;
        Comparator<JsonObject> cmp = Comparator.comparingLong(d -> J.l(d, "position"));
        if (order != null && !order.isBlank() && !ORDERS.contains(order)) throw Halt.invalid("order", "Невідоме сортування " + order);
        if ("popular".equals(order)) cmp = Comparator.comparingLong(d -> -J.l(d, "sold"));
        if ("new_first".equals(order)) cmp = Comparator.comparing((JsonObject d) -> J.s(d, "start_at", "")).reversed();
        if ("cheap_first".equals(order)) cmp = Comparator.comparingDouble(st::price);
        if ("expensive_first".equals(order)) cmp = Comparator.comparingDouble(d -> -st.price(d));
        if ("having_reviews_first".equals(order))
            cmp = Comparator.comparingLong(d -> -st.comments.stream().filter(x -> J.l(x, "deal_id") == J.l(d, "id")).count());
        List<JsonObject> out = new ArrayList<>(deals);
        out.sort(cmp.thenComparingLong(d -> J.l(d, "id")));
        return out;
    }

    static List<JsonElement> views(Ctx c, List<JsonObject> deals) {
        JsonObject user = c.user();
        Double lat = dbl(c, "latitude"), lng = dbl(c, "longitude");
        return deals.stream().map(d -> J.pick(c.st.dealView(d, user, lat, lng), c.q("fields"))).collect(Collectors.toList());
    }
}
