// Backend stand-in used by tests and the start profile (not the real service): favourites,
// comments, coupons, orders, checkout and payments, refunds, feedback, booking, invites, cards, and
// the files served on the web and CDN hosts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(BackendStub b) {
        // ---------------------------------------------------------------- favourites
        b.api("GET", "v1/user/favorites", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            String type = c.q("favorite[favoritable_type]"), active = c.q("is_active");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.favourites) {
                if (J.l(f, "user_id") != J.l(u, "id") || type != null && !type.equals(J.s(f, "favoritable_type"))) continue;
                JsonObject d = st.deal(J.l(f, "favoritable_id"));
                if (active != null && d != null && st.active(d) != Boolean.parseBoolean(active)) continue;
                out.add(st.favouriteView(f, u));
            }
            out.sort(Comparator.comparingLong(f -> -J.l(f, "id")));
            return c.page(out).header("Total-Favorite-Count", favCount(st, u));
        });
        b.api("POST", "v1/user/favorites", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            String type = c.in("favorite[favoritable_type]");
            long dealId = AuthRoutes.parseLong(c.in("favorite[favoritable_id]")), city = AuthRoutes.parseLong(c.in("favorite[city_id]"));
            if (type != null && !type.equals("Campaign")) throw Halt.invalid("favoritable_type", "Непідтримуваний тип обраного " + type);
            if (st.deal(dealId) == null) throw Halt.notFound("Акцію");
            JsonObject f = st.addFavourite(J.l(u, "id"), dealId, city);
            return Res.ok(st.favouriteView(f, u)).header("Total-Favorite-Count", favCount(st, u));
        });
        b.api("DELETE", "v1/user/favorites/{favoriteId}", c -> {
            Store st = c.st;
            JsonObject u = c.needUser(), f = Store.find(st.favourites, c.id("favoriteId"));
            if (f == null || J.l(f, "user_id") != J.l(u, "id")) throw Halt.notFound("Обране");
            st.favourites.remove(f);
            return Res.ok(st.favouriteView(f, u)).header("Total-Favorite-Count", favCount(st, u));
        });

        // ---------------------------------------------------------------- comments
        b.api("POST", "v1/comment_pictures", c -> {
            Store st = c.st;
            c.needUser();
            if (c.parts.isEmpty()) throw Halt.invalid("comment_picture", "Додайте фото");
            List<JsonObject> out = new ArrayList<>();
            for (Part p : c.parts) {
                if (p.data.length == 0) throw Halt.invalid("comment_picture", "Порожній файл " + p.filename);
                long id = st.next();
                String name = p.filename == null || p.filename.isBlank() ? id + ".png" : p.filename, base = st.cdn + "/comment_pictures/" + id + "/";
                JsonObject pic = J.o("id", id, "data_file_name", name, "cdn_urls", J.o("small", base + "small/" + name,
                        "medium", base + "medium/" + name, "large", base + "large/" + name, "original", base + "original/" + name));
                st.pictures.add(pic);
                out.add(pic);
            }
            return Res.ok(J.arr(out));
        });
        b.api("POST", "v1/user/comments", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            long dealId = AuthRoutes.parseLong(c.in("comment[deal_id]"));
            String content = c.in("comment[content]"), author = c.in("comment[author_name]"), rating = c.in("comment[rating]");
            if (st.deal(dealId) == null) throw Halt.notFound("Акцію");
            if (content == null) throw Halt.invalid("content", "Напишіть відгук");
            double r;
            try {
                r = rating == null ? 0 : Double.parseDouble(rating);
            } catch (NumberFormatException e) {
                r = -1;
            }
            if (r < 0 || r > 5) throw Halt.invalid("rating", "Оцінка має бути від 0 до 5");
            JsonArray pics = new JsonArray();
            for (String p : c.fl("comment[picture_ids][]")) {
                if (Store.find(st.pictures, AuthRoutes.parseLong(p)) == null) throw Halt.invalid("picture_ids", "Фото " + p + " не знайдено");
                pics.add(AuthRoutes.parseLong(p));
            }
            String name = author != null ? author : (J.s(u, "first_name", "") + " " + J.s(u, "last_name", "")).trim();
            JsonObject cm = J.o("id", st.next(), "user_id", J.l(u, "id"), "deal_id", dealId, "parent_id", 0, "content", content,
                    "author_name", name, "rating", r, "created_at", Store.now(), "picture_ids", pics,
                    "deal_address_id", AuthRoutes.parseLong(c.in("comment[deal_address_id]")), "status", "published", "posted", true);
            st.comments.add(cm);
            return Res.ok(st.commentView(cm, u));
        });
        Handler vote = c -> {
            Store st = c.st;
            JsonObject u = c.needUser(), cm = Store.find(st.comments, c.id("id"));
            if (cm == null) throw Halt.notFound("Відгук");
            String v = c.q("vote");
            if (v != null && !v.equals("upvote") && !v.equals("downvote")) throw Halt.invalid("vote", "vote має бути upvote або downvote");
            Map<Long, String> vs = st.votes.computeIfAbsent(J.l(cm, "id"), x -> new HashMap<>());
            long uid = J.l(u, "id");
            if (c.method.equals("POST")) {
                if (v == null) throw Halt.invalid("vote", "vote має бути upvote або downvote");
                vs.put(uid, v);
            } else if (v == null || v.equals(vs.get(uid))) vs.remove(uid);
            JsonObject view = st.commentView(cm, u);
            String mine = vs.get(uid);
            return Res.ok(J.o("id", J.l(cm, "id"), "upvotes", J.l(view, "upvotes"), "downvotes", J.l(view, "downvotes"),
                    "liked", "upvote".equals(mine), "disliked", "downvote".equals(mine), "vote", mine));
        };
        b.api("POST", "v1/comments/{id}/vote", vote);
        b.api("DELETE", "v1/comments/{id}/vote", vote);

        // ---------------------------------------------------------------- coupons and orders
        b.api("GET", "v1/user/coupons", c -> c.page(coupons(c, false)));
        b.api("GET", "v1/user/coupons/finished", c -> c.page(coupons(c, true)));
        b.api("GET", "v1/user/coupons/{id}", c -> Res.ok(c.st.couponView(ownCoupon(c))));
        b.api("PATCH", "v1/user/coupons/{id}", c -> {
            JsonObject cp = ownCoupon(c);
            String used = c.in("used");
            if (used == null || !used.matches("true|false")) throw Halt.invalid("used", "Вкажіть used=true|false");
            cp.addProperty("used", Boolean.parseBoolean(used));
            return Res.ok(c.st.couponView(cp));
        });
        b.api("GET", "v1/user/orders", c -> {
            Store st = c.st;
            long uid = J.l(c.needUser(), "id");
            Set<String> statuses = new HashSet<>();
            for (String s : (c.q("status") == null ? "" : c.q("status")).split(","))
                if (!s.isBlank()) statuses.add(s.trim().equals("unpaid") || s.trim().equals("not_paid") ? "pending" : s.trim());
            Set<Long> ids = CatalogRoutes.ids(c, "ids");
            return c.page(st.orders.stream().filter(o -> J.l(o, "user_id") == uid)
                    .filter(o -> statuses.isEmpty() || statuses.contains(J.s(o, "status")))
                    .filter(o -> ids.isEmpty() || ids.contains(J.l(o, "id")))
                    .sorted(Comparator.comparingLong(o -> -J.l(o, "id"))).map(st::orderView).collect(Collectors.toList()));
        });
        b.api("GET", "v1/user/orders/{id}", c -> {
            JsonObject o = Store.find(c.st.orders, c.id("id"));
            if (o == null || J.l(o, "user_id") != J.l(c.needUser(), "id")) throw Halt.notFound("Замовлення");
            return Res.ok(c.st.orderView(o));
        });
        b.api("POST", "v1/user/order_attempts", c -> {
            JsonObject u = c.needUser();
            long dealId = J.l(c.jo(), "deal_id");
            if (c.st.deal(dealId) == null) throw Halt.notFound("Акцію");
            c.st.attempts.add(J.o("user_id", J.l(u, "id"), "deal_id", dealId, "city_id", J.l(c.jo(), "city_id"), "created_at", Store.now()));
            return Res.empty();
        });

        // ---------------------------------------------------------------- checkout
        b.api("GET", "v1/deals/{deal_id}/payment_methods", c -> {
            JsonObject d = c.st.deal(c.id("deal_id"));
            if (d == null) throw Halt.notFound("Акцію");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement k : J.a(d, "methods")) {
                JsonObject m = c.st.methodByKey(k.getAsString());
                JsonObject v = J.o("id", J.l(m, "id"), "type", J.s(m, "type"), "sid", J.s(m, "key"), "title", J.s(m, "title"),
                        "path", "/v1/user/payments/" + J.s(m, "key"), "ask_phone_for_mono", J.b(m, "ask_phone"));
                if (m.has("months")) v.add(J.s(m, "key").equals("mono_parts") ? "mono_part_months" : "privat_part_months", m.get("months"));
                out.add(v);
            }
            return Res.ok(J.arr(out));
        });
        b.api("GET", "v1/purchase_coupons/{code}", c -> {
            Store st = c.st;
            JsonObject promo = promo(st, c.pp.get("code"));
            long dealId = c.qLong("deal_id", 0), count = c.qLong("count", 1);
            JsonObject d = st.deal(dealId);
            if (d == null) throw Halt.notFound("Акцію");
            if (count < 1) throw Halt.invalid("count", "Кількість має бути більше 0");
            double total = J.d(d, "coupon_price") * count, discount = discount(promo, d, total, count);
            return Res.ok(J.o("id", J.s(promo, "code"), "active", true, "discount", J.l(promo, "value"),
                    "discount_in_percents", J.b(promo, "percent"), "result_discount", discount, "result_price", total - discount,
                    "min_total_price", J.d(promo, "min_total_price"), "min_order_amount", Math.max(1, J.l(promo, "min_order_amount")),
                    "max_uses_count", J.l(promo, "max_uses_count"), "uses_count", J.l(promo, "uses_count"), "categories", J.a(promo, "categories")));
        });
        b.api("POST", "v1/user/orders/add_order_with_transaction", ShopRoutes::order);
        b.api("POST", "v1/user/payments/mono_parts/validate_mono_phone", c -> {
            c.needUser();
            String n = Store.normPhone(c.q("phone"));
            return Res.ok(J.o("valid", n != null && !J.a(c.st.settings, "mono_declined_phones").toString().contains(n)));
        });
        b.api("GET", "v1/user/payments/mono_parts/check_transaction", c ->
                check(c, "mono_parts", c.q("mono_part_transaction") != null ? c.qLong("mono_part_transaction", 0) : c.qLong("payment_transaction_id", 0)));
        b.api("GET", "v1/user/payments/{type}/check_transaction", c -> check(c, c.pp.get("type"), c.qLong("payment_transaction_id", 0)));

        // ---------------------------------------------------------------- refunds, feedback, booking, invites, cards
        b.api("POST", "v1/user/coupon_refund_requests", ShopRoutes::refund);
        b.api("POST", "v1/feedbacks", c -> {
            Map<String, String> m = new java.util.LinkedHashMap<>();
            c.form.forEach((k, v) -> m.put(k, v.isEmpty() ? "" : v.get(0)));
            for (var e : c.jo().entrySet()) m.put(e.getKey(), J.s(c.jo(), e.getKey()));
            if (m.values().stream().allMatch(v -> v == null || v.isBlank())) throw Halt.invalid("text", "Порожнє звернення");
            if (m.containsKey("email") && !m.get("email").isBlank() && !m.get("email").trim().matches(AuthRoutes.EMAIL))
                throw Halt.invalid("email", "Невірний формат email");
            JsonObject f = J.GSON.toJsonTree(m).getAsJsonObject();
            JsonObject u = c.user();
            f.addProperty("user_id", u == null ? 0 : J.l(u, "id"));
            c.st.feedback.add(f);
            return Res.base("Дякуємо за звернення");
        });
        b.api("POST", "v1/send_online_room_booking", ShopRoutes::booking);
        b.api("POST", "v1/user/invite_statistics", c -> {
            JsonObject u = c.needUser();
            String type = c.in("invite_type");
            if (type == null) throw Halt.invalid("invite_type", "Вкажіть invite_type");
            c.st.invites.add(J.o("user_id", J.l(u, "id"), "invite_type", type, "created_at", Store.now()));
            return Res.base("Збережено");
        });
        b.api("GET", "v1/user/credit_cards", c -> {
            long uid = J.l(c.needUser(), "id");
            return Res.ok(J.arr(c.st.cards.stream().filter(x -> J.l(x, "user_id") == uid).map(ShopRoutes::card).collect(Collectors.toList())));
        });
        b.api("DELETE", "v1/user/credit_cards/{id}", c -> {
            JsonObject card = Store.find(c.st.cards, c.id("id"));
            if (card == null || J.l(card, "user_id") != J.l(c.needUser(), "id")) throw Halt.notFound("Картку");
            c.st.cards.remove(card);
            return Res.ok(card(card));
        });
    }

    /** Files on the web and CDN hosts. */
    static void registerWeb(BackendStub b) {
        b.web("GET", "transactions/{id}/download_invoice.pdf", c -> {
            JsonObject tx = Store.find(c.st.transactions, c.id("id"));
            if (tx == null || J.l(tx, "user_id") != J.l(c.needUser(), "id") || !"UkrainianBankPaymentMethod".equals(J.s(tx, "payment_method_type")))
                throw Halt.notFound("Рахунок");
            return Res.bytes("application/pdf", BackendStub.pdf("Invoice for payment transaction " + J.l(tx, "id"),
                    "Order " + J.l(tx, "order_id"), "Amount: " + J.d(tx, "amount") + " UAH", "Backend stand-in (test data)"));
        });
        b.web("GET", "coupons/{file}", c -> {
            String file = c.pp.get("file");
            if (!file.endsWith(".pdf")) throw Halt.notFound("Файл");
            c.pp.put("id", file.substring(0, file.length() - 4));
            JsonObject cp = ownCoupon(c);
            return Res.bytes("application/pdf", BackendStub.pdf("Coupon " + J.s(cp, "full_code"), "Deal " + J.l(cp, "deal_id"),
                    "Backend stand-in (test data)"));
        });
        for (String kind : List.of("monopay", "privat_parts")) {
            b.web("GET", kind + "/{id}", c -> {
                JsonObject tx = Store.find(c.st.transactions, c.id("id"));
                if (tx == null) throw Halt.notFound("Платіж");
                String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + kind + "</title></head><body><h1>" + kind
                        + " payment " + J.l(tx, "id") + "</h1><p>" + J.d(tx, "amount") + " UAH</p><p>Backend stand-in page.</p></body></html>";
                return Res.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            });
        }
        b.web("GET", "**", c -> {
            if (!c.path.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)$")) throw Halt.notFound("Файл /" + c.path);
            return Res.bytes("image/png", BackendStub.png(c.path)).header("Cache-Control", "public, max-age=86400");
        });
    }

    static long favCount(Store st, JsonObject u) {
        return st.favourites.stream().filter(f -> J.l(f, "user_id") == J.l(u, "id")).count();
    }

    static JsonObject card(JsonObject x) {
        String pan = J.s(x, "pan", "");
        String masked = pan.length() > 10 ? pan.substring(0, 6) + "*".repeat(pan.length() - 10) + pan.substring(pan.length() - 4) : pan;
        return J.o("id", J.l(x, "id"), "card_id", J.s(x, "card_id"), "phone", J.s(x, "phone", ""), "pan", masked,
                "number", pan.length() >= 4 ? "**** **** **** " + pan.substring(pan.length() - 4) : pan,
                "exp_month", J.s(x, "exp_month", ""), "exp_year", J.s(x, "exp_year", ""), "cvv", "", "holder", J.s(x, "holder", ""));
    }

    static JsonObject ownCoupon(Ctx c) {
        JsonObject cp = Store.find(c.st.coupons, c.id("id"));
        if (cp == null || !J.b(cp, "paid") || J.l(cp, "user_id") != J.l(c.needUser(), "id")) throw Halt.notFound("Купон");
        return cp;
    }

    /** Paid coupons of the user; archive = used or finished. Query flags active/used/finished narrow the list. */
    static List<JsonObject> coupons(Ctx c, boolean archive) {
        Store st = c.st;
        JsonObject u = c.needUser();
        String active = c.q("active"), used = c.q("used"), finished = c.q("finished");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cp : st.userCoupons(J.l(u, "id"))) {
            boolean isUsed = J.b(cp, "used"), isFin = J.b(cp, "is_finished"), isActive = !isUsed && !isFin;
            if (archive && isActive) continue;
            if (active != null && isActive != Boolean.parseBoolean(active)) continue;
            if (used != null && isUsed != Boolean.parseBoolean(used)) continue;
            if (finished != null && isFin != Boolean.parseBoolean(finished)) continue;
            out.add(st.couponView(cp));
        }
        out.sort(Comparator.comparingLong(x -> -J.l(x, "id")));
        return out;
    }

    static JsonObject promo(Store st, String code) {
        for (JsonObject p : st.promos)
            if (J.s(p, "code", "").equalsIgnoreCase(code == null ? "" : code.trim())) {
                if (Store.millis(J.s(p, "valid_until", "2036-01-01T00:00:00.000Z")) < System.currentTimeMillis())
                    throw Halt.invalid("purchase_coupon_code", "Термін дії промокоду минув");
                if (J.l(p, "max_uses_count") > 0 && J.l(p, "uses_count") >= J.l(p, "max_uses_count"))
                    throw Halt.invalid("purchase_coupon_code", "Промокод вже використано");
                return p;
            }
        throw Halt.err(404, "promocode_not_found", "Промокод не знайдено");
    }

    /** The promo's discount on this deal (checks categories, minimum count and minimum total). */
    static double discount(JsonObject promo, JsonObject deal, double total, long count) {
        List<Long> cats = J.longs(J.a(promo, "categories"));
        if (!cats.isEmpty() && J.longs(J.a(deal, "categories")).stream().noneMatch(cats::contains))
            throw Halt.invalid("purchase_coupon_code", "Промокод не діє на цю акцію");
        if (count < Math.max(1, J.l(promo, "min_order_amount")))
            throw Halt.invalid("purchase_coupon_code", "Замало купонів для промокоду");
        if (total < J.d(promo, "min_total_price"))
            throw Halt.invalid("purchase_coupon_code", "Сума замовлення замала для промокоду");
        return J.b(promo, "percent") ? Math.round(total * J.d(promo, "value")) / 100.0 : Math.min(total, J.d(promo, "value"));
    }

    /** OneStepPurchaseBody or GPayRequestInfoBody; creates the order, its coupons and a payment transaction. */
    static Res order(Ctx c) throws Exception {
        Store st = c.st;
        JsonObject u = c.needUser(), body = c.jo();
        String type = J.s(body, "payment_method");
        if ((type == null || type.isBlank()) && body.has("gp_token")) type = "GooglePayPaymentMethod";
        JsonObject method = st.methodByKey(type);
        if (method == null) throw Halt.invalid("payment_method", "Невідомий спосіб оплати");
        List<JsonObject> attrs = J.objs(body, "ordered_coupons_attributes");
        if (attrs.isEmpty()) throw Halt.invalid("ordered_coupons_attributes", "Кошик порожній");
        String code = J.s(body, "purchase_coupon_code");
        JsonObject promo = code == null || code.isBlank() ? null : promo(st, code);
        List<long[]> items = new ArrayList<>();
        double total = 0;
        for (JsonObject a : attrs) {
            JsonObject d = st.deal(J.l(a, "deal_id"));
            long count = J.l(a, "count");
            if (d == null) throw Halt.notFound("Акцію " + J.l(a, "deal_id"));
            if (!st.active(d)) throw Halt.invalid("deal_id", "Акція завершилась");
            if (count < 1 || count > 10) throw Halt.invalid("count", "Кількість купонів має бути від 1 до 10");
            if (!J.a(d, "methods").toString().contains("\"" + J.s(method, "key") + "\""))
                throw Halt.invalid("payment_method", "Цей спосіб оплати недоступний для акції");
            if (promo != null) discount(promo, d, J.d(d, "coupon_price") * count, count);
            items.add(new long[]{J.l(d, "id"), count});
            total += J.d(d, "coupon_price") * count;
        }
        String key = J.s(method, "key");
        if (key.equals("gpay") && J.s(body, "gp_token", "").isBlank()) throw Halt.invalid("gp_token", "Немає токена Google Pay");
        if (key.equals("privat") && !J.a(method, "months").contains(body.get("privat_part_months")))
            throw Halt.invalid("privat_part_months", "Оберіть кількість платежів");
        if (key.equals("mono_parts")) {
            if (Store.normPhone(J.s(body, "mono_phone")) == null) throw Halt.invalid("mono_phone", "Невірний номер телефону");
            if (!J.a(method, "months").contains(body.get("mono_part_months"))) throw Halt.invalid("mono_part_months", "Оберіть кількість платежів");
        }
        if (key.equals("balance")) {
            double due = total - (promo == null ? 0 : J.b(promo, "percent") ? Math.round(total * J.d(promo, "value")) / 100.0 : Math.min(total, J.d(promo, "value")));
            if (J.d(u, "real_balance") < due) throw Halt.invalid("real_balance", "Недостатньо коштів на балансі");
        }
        JsonObject order = st.createOrder(u, items, method, promo, null);
        for (String k : List.of("utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term", "mono_phone", "privat_part_months", "mono_part_months"))
            if (body.has(k)) order.add(k, body.get(k));
        if (promo != null) promo.addProperty("uses_count", J.l(promo, "uses_count") + 1);
        long orderId = J.l(order, "id"), txId = J.l(order, "transaction_id");
        double price = J.d(order, "total_price");
        if (key.equals("balance")) {
            // a balance purchase is settled at once: the money is already on the stand-in's books
            u.addProperty("real_balance", J.d(u, "real_balance") - price);
            st.payOrder(order);
        }
        JsonObject r = J.o("id", orderId, "order_id", orderId, "total_price", price, "return_discount_amount", J.d(order, "discount"),
                "ordered_coupons", st.orderedCoupons(order), "transaction_id", txId, "html", "", "mono_part_transaction_id", 0,
                "paid", J.b(order, "paid"), "status", J.s(order, "status"));
        switch (key) {
            case "liqpay": {
                // The public and private keys here are fixed strings, unlike a live LiqPay
                // checkout, where the data must carry the merchant's own public key and be signed
                // with that merchant's private key, so these credentials fit only test runs.
                String data = Base64.getEncoder().encodeToString(J.GSON.toJson(J.o("version", 3, "public_key", "stub_public_key",
                        "action", "pay", "amount", price, "currency", "UAH", "description", "Order " + orderId, "order_id", String.valueOf(txId),
                        "result_url", st.site + "/orders/" + orderId)).getBytes(StandardCharsets.UTF_8));
                byte[] sig = MessageDigest.getInstance("SHA-1").digest(("stub_private_key" + data + "stub_private_key").getBytes(StandardCharsets.UTF_8));
                r.add("credentials", J.o("data", data, "signature", Base64.getEncoder().encodeToString(sig),
                        "liqpay_url", "https://www.liqpay.ua/api/3/checkout", "transaction_id", String.valueOf(txId)));
                break;
            }
            case "monopay":
                r.addProperty("monopay_page_url", st.site + "/monopay/" + txId);
                r.addProperty("monopay_transaction_id", txId);
                break;
            case "privat":
                r.addProperty("privat_part_token_url", st.site + "/privat_parts/" + txId);
                break;
            case "mono_parts":
                r.addProperty("mono_part_transaction_id", txId);
                break;
            default:
                break;
        }
        return Res.ok(r);
    }

    /** TransactionStatusDTO / WFPTransactionStatusResponse for the user's transaction. */
    static Res check(Ctx c, String type, long txId) {
        JsonObject u = c.needUser(), tx = Store.find(c.st.transactions, txId);
        if (tx == null || J.l(tx, "user_id") != J.l(u, "id")) throw Halt.notFound("Транзакцію");
        String expected = J.s(tx, "check");
        if (expected != null && !expected.equals(type)) throw Halt.invalid("type", "Транзакція " + txId + " оплачується через " + expected);
        if ("success".equals(J.s(tx, "status")))
            return Res.ok(J.o("transaction_status", "success", "reason", "Ok", "reason_code", 1100));
        return Res.ok(J.o("transaction_status", "not-ready", "reason", "Очікує оплати", "reason_code", 0));
    }

    static Res refund(Ctx c) {
        Store st = c.st;
        JsonObject u = c.needUser(), r = c.jo();
        List<JsonObject> errors = new ArrayList<>();
        JsonObject cp = Store.find(st.coupons, J.l(r, "coupon_id"));
        JsonObject view = cp == null ? null : st.couponView(cp);
        if (cp == null || !J.b(cp, "paid") || J.l(cp, "user_id") != J.l(u, "id")) err(errors, "coupon_id", "Купон не знайдено");
        else if (!J.s(cp, "state", "").isEmpty()) err(errors, "coupon_id", "Заявку на повернення вже подано");
        else if (J.b(cp, "used")) err(errors, "coupon_id", "Використаний купон не можна повернути");
        long method = J.l(r, "refund_method");
        boolean byCard = view != null && J.b(view, "paid_by_card");
        if (method < 1 || method > 4 || method == 2 && !byCard || method == 4 && byCard)
            err(errors, "refund_method", "Оберіть доступний спосіб повернення");
        if (J.s(r, "fio", "").trim().split("\\s+").length < 2) err(errors, "fio", "Вкажіть прізвище та ім'я");
        if (Store.normPhone(J.s(r, "phone")) == null) err(errors, "phone", "Невірний номер телефону");
        String reason = J.s(r, "reason", "");
        if (reason.isBlank() || !J.a(st.settings.getAsJsonObject("refund_config"), "reasons").toString().contains("\"" + reason + "\""))
            err(errors, "reason", "Оберіть причину повернення");
        if (method == 2 && !J.b(r, "use_same_bankcard") && !J.s(r, "bankcard_number", "").replaceAll("\\s", "").matches("\\d{16}"))
            err(errors, "bankcard_number", "Невірний номер картки");
        if (method == 3) {
            for (String k : List.of("region", "city", "street", "house_number")) if (J.s(r, k, "").isBlank()) err(errors, k, "Заповніть поле");
            if (!J.s(r, "zip_code", "").matches("\\d{5}")) err(errors, "zip_code", "Індекс має містити 5 цифр");
        }
        if (method == 4) {
            if (!J.s(r, "inn", "").matches("\\d{10}")) err(errors, "inn", "ІПН має містити 10 цифр");
            if (!J.s(r, "bank_account", "").replaceAll("\\s", "").matches("UA\\d{27}")) err(errors, "bank_account", "Невірний IBAN");
        }
        if (!errors.isEmpty())
            throw new Halt(Res.json(422, J.o("message", J.s(errors.get(0), "title"), "id", "validation_failed", "display_to_user", true,
                    "errors", J.o("errors", J.arr(errors)))));
        JsonObject saved = r.deepCopy();
        saved.addProperty("id", st.next());
        saved.addProperty("user_id", J.l(u, "id"));
        saved.addProperty("created_at", Store.now());
        st.refunds.add(saved);
        cp.addProperty("state", "WAITING_FOR_REFUND");
        return Res.ok(J.o("success", true, "error", "", "message", "Заявку на повернення прийнято", "id", J.l(saved, "id")));
    }

    private static void err(List<JsonObject> errors, String id, String title) {
        errors.add(J.o("id", id, "title", title));
    }

    static LocalDate day(String s) {
        if (s != null)
            for (String p : List.of("dd.MM.yyyy", "yyyy-MM-dd", "d.M.yyyy"))
                try {
                    return LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim(), DateTimeFormatter.ofPattern(p));
                } catch (RuntimeException ignored) {
                    // next pattern
                }
        return null;
    }

    /** ReservationDateBody. */
    static Res booking(Ctx c) {
        Store st = c.st;
        JsonObject r = c.jo(), d = st.deal(J.l(r, "campaign_id"));
        if (d == null) throw Halt.notFound("Акцію");
        if (!J.b(d, "turn_on_reservation")) throw Halt.invalid("campaign_id", "Для цієї акції бронювання недоступне");
        if (J.s(r, "full_name", "").isBlank()) throw Halt.invalid("full_name", "Вкажіть ім'я");
        if (Store.normPhone(J.s(r, "phone")) == null) throw Halt.invalid("phone", "Невірний номер телефону");
        if (!J.s(r, "email", "").matches(AuthRoutes.EMAIL)) throw Halt.invalid("email", "Невірний формат email");
        if (J.l(r, "room_counter_booking") < 1 || J.l(r, "adults_counter_booking") < 1)
            throw Halt.invalid("adults_counter_booking", "Потрібні щонайменше 1 номер і 1 дорослий");
        JsonArray ages = J.a(r, "children_age");
        if (ages.size() != J.l(r, "children_counter_booking")) throw Halt.invalid("children_age", "Вкажіть вік кожної дитини");
        for (JsonElement a : ages) if (a.getAsInt() < 0 || a.getAsInt() > 17) throw Halt.invalid("children_age", "Вік дитини має бути від 0 до 17");
        LocalDate in = day(J.s(r, "checkin_date")), out = day(J.s(r, "checkout_date"));
        if (in == null || out == null) throw Halt.invalid("checkin_date", "Вкажіть дати заїзду та виїзду");
        if (!out.isAfter(in)) throw Halt.invalid("checkout_date", "Дата виїзду має бути пізніше за дату заїзду");
        JsonObject saved = r.deepCopy();
        JsonObject u = c.user();
        saved.addProperty("user_id", u == null ? 0 : J.l(u, "id"));
        st.bookings.add(saved);
        return Res.empty();
    }
}
