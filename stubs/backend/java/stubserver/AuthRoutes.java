// Backend stand-in used by tests and the start profile (not the real service): sign-in, sign-up,
// phone confirmation, password reset, token merge and the profile endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    /** 422 with ErrorResponse fields and per-field messages under "errors" ({field: [message]}). */
    static Halt fieldErrors(Map<String, String> errors) {
        JsonObject errs = new JsonObject();
        errors.forEach((k, v) -> errs.add(k, J.arr(List.of(v))));
        String first = errors.values().iterator().next();
        return new Halt(Res.json(422, J.o("message", first, "id", errors.keySet().iterator().next(), "display_to_user", true,
                "error", first, "success", false, "errors", errs)));
    }

    static void register(BackendStub b) {
        // Email+password login, or a phone alone (answers PhoneConfirmationDTO and sends an SMS code)
        b.api("POST", "oauth/signin", c -> {
            Store st = c.st;
            String password = c.in("password", "user[password]");
            String login = c.in("email", "login", "username", "user[email]");
            String phone = c.in("phone", "phone_number", "user[phone]");
            if (password != null) {
                String id = login != null ? login : phone;
                if (id == null) throw Halt.invalid("login", "Вкажіть email або телефон");
                JsonObject u = id.contains("@") ? st.userByEmail(id) : st.userByPhone(id);
                if (u == null || !password.equals(J.s(u, "password")))
                    throw Halt.err(401, "invalid_credentials", "Невірний логін або пароль");
                return Res.ok(st.login(u));
            }
            String norm = Store.normPhone(phone != null ? phone : login);
            if (norm == null) throw Halt.invalid("phone", "Невірний номер телефону");
            JsonObject u = st.userByPhone(norm);
            if (u != null && J.b(u, "blocked"))
                return Res.ok(J.o("call_to_user", false, "call_id", "", "phone_block", true, "phone_number", norm));
            st.newSmsCode(norm);
            // The stand-in always confirms by SMS code; an empty call_id ends the app's call polling.
            return Res.ok(J.o("call_to_user", false, "call_id", "", "phone_block", false, "phone_number", norm));
        });
        Handler checkCode = c -> {
            Store st = c.st;
            String norm = Store.normPhone(c.in("phone", "phone_number", "login"));
            String code = c.in("code", "sms_code", "verification_code");
            if (code == null && c.jo().has("call_id")) throw Halt.invalid("call_id", "Дзвінок не знайдено");
            if (norm == null || code == null) throw Halt.invalid("code", "Вкажіть телефон і код");
            if (!code.equals(st.smsCodes.get(norm)))
                return Res.ok(J.o("verify_status", "declined", "message", "Невірний код"));
            st.smsCodes.remove(norm);
            JsonObject u = st.userByPhone(norm);
            if (u == null) u = st.newUser(null, norm, null, 1);
            u.addProperty("is_confirmed", true);
            JsonObject r = st.login(u);
            r.addProperty("verify_status", "authorized");
            return Res.ok(r);
        };
        b.api("POST", "oauth/sms_auth_check", checkCode);
        b.api("POST", "oauth/phone_auth_check", checkCode);

        b.api("POST", "oauth/{provider}/signin", c -> {
            Store st = c.st;
            String provider = c.pp.get("provider").toLowerCase();
            if (!List.of("google", "facebook", "apple").contains(provider)) throw Halt.notFound("Провайдер " + provider);
            String uid = c.in("auth[uid]", "uid"), token = c.in("auth[access_token]", "access_token"), email = c.in("email");
            if (uid == null || token == null) throw Halt.err(401, "social_token_invalid", "Не вдалося увійти через " + provider);
            JsonObject u = null;
            for (JsonObject x : st.users) if (uid.equals(J.s(x, "social_" + provider))) u = x;
            if (u == null && email != null) u = st.userByEmail(email);
            if (u == null) {
                u = st.newUser(email, null, null, 1);
                invitedBy(st, u, c.in("invitation_token"));
            }
            u.addProperty("social_" + provider, uid);
            return Res.ok(st.login(u));
        });

        b.api("POST", "oauth/signup", c -> {
            Store st = c.st;
            String email = c.in("user[email]", "email"), password = c.in("user[password]", "password");
            String confirm = c.in("user[password_confirmation]", "password_confirmation");
            String phone = c.in("user[phone]", "phone");
            Map<String, String> errors = new LinkedHashMap<>();
            if (email == null && phone == null) errors.put("email", "Вкажіть email");
            else if (email != null && !email.matches(EMAIL)) errors.put("email", "Невірний формат email");
            else if (email != null && st.userByEmail(email) != null) errors.put("email", "Email вже зайнятий");
            if (phone != null && Store.normPhone(phone) == null) errors.put("phone", "Невірний номер телефону");
            else if (phone != null && st.userByPhone(phone) != null) errors.put("phone", "Телефон вже зайнятий");
            if (email != null && (password == null || password.length() < 6)) errors.put("password", "Пароль має містити щонайменше 6 символів");
            else if (confirm != null && !confirm.equals(password)) errors.put("password_confirmation", "Паролі не збігаються");
            long cityId = parseLong(c.in("user[city_id]", "city_id"));
            if (!errors.isEmpty()) throw fieldErrors(errors);
            JsonObject u = st.newUser(email, Store.normPhone(phone), password, st.city(cityId) == null ? 1 : cityId);
            String sex = c.in("user[sex]", "sex");
            if ("M".equals(sex) || "F".equals(sex)) u.addProperty("sex", sex);
            String name = c.in("user[first_name]", "first_name", "name");
            if (name != null) u.addProperty("first_name", name);
            if (c.in("user[last_name]", "last_name") != null) u.addProperty("last_name", c.in("user[last_name]", "last_name"));
            invitedBy(st, u, c.in("user[invitation_token]", "invitation_token"));
            for (String k : List.of("utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term"))
                if (c.in("user[" + k + "]", k) != null) u.addProperty(k, c.in("user[" + k + "]", k));
            JsonObject r = st.login(u);
            r.addProperty("message", "Реєстрація успішна");
            return Res.ok(r);
        });

        // Form and JSON map: the login may be an email or a phone
        b.api("POST", "oauth/reset_password_token", c -> {
            Store st = c.st;
            String login = c.in("email", "login", "user[email]", "phone");
            if (login == null) throw Halt.invalid("email", "Вкажіть email");
            JsonObject u = login.contains("@") ? st.userByEmail(login) : st.userByPhone(login);
            if (u == null || J.s(u, "email", "").isEmpty())
                throw Halt.invalid("email", "Користувача з таким email не знайдено");
            String token = st.newResetToken(J.s(u, "email"));
            if (!login.contains("@")) st.resetTokens.put(login.toLowerCase(), token);
            return Res.ok(J.o("success", true, "error", "Ключ сброса пароля отправлен", "message", "Ключ сброса пароля отправлен"));
        });
        b.api("GET", "oauth/check_reset_password_token", c -> {
            String email = c.q("email"), token = c.q("token");
            if (email == null || token == null || !token.equals(c.st.resetTokens.get(email.trim().toLowerCase())))
                throw Halt.invalid("token", "Ключ сброса пароля невалидный");
            return Res.ok(J.o("success", true, "error", "Ключ сброса пароля валидный", "message", "Ключ сброса пароля валидный"));
        });
        b.api("PUT", "oauth/update_password", c -> {
            Store st = c.st;
            String email = c.in("email"), token = c.in("token"), pass = c.in("password"), confirm = c.in("password_confirmation");
            JsonObject u = st.userByEmail(email);
            if (u == null || token == null || !token.equals(st.resetTokens.get(email.toLowerCase())))
                throw Halt.invalid("token", "Ключ сброса пароля невалидный");
            if (pass == null || pass.length() < 6) throw Halt.invalid("password", "Пароль має містити щонайменше 6 символів");
            if (!pass.equals(confirm)) throw Halt.invalid("password_confirmation", "Паролі не збігаються");
            u.addProperty("password", pass);
            st.resetTokens.remove(email.toLowerCase());
            return Res.ok(J.o("success", true, "error", "Пароль изменен", "message", "Пароль изменен"));
        });

        // Tokens {pn_token (shop-one), sd_token (shop-two)}: answers the ones still valid, null for the others
        b.api("POST", "oauth/change_token", c -> {
            JsonObject in = c.jo(), out = new JsonObject();
            for (String[] k : new String[][]{{"pn_token", "pokupon"}, {"sd_token", "drabetor"}}) {
                String t = J.s(in, k[0]);
                Store s = k[1].equals("pokupon") ? b.pokupon : b.drabetor;
                boolean valid;
                synchronized (s) {
                    valid = t != null && s.userByAuth(t) != null;
                }
                if (valid) out.addProperty(k[0], t);
                else out.add(k[0], com.google.gson.JsonNull.INSTANCE);
            }
            return Res.ok(out);
        });

        b.api("GET", "v1/user/profile", c -> Res.ok(c.st.userView(c.needUser())));
        b.api("PUT", "v1/user/profile", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            Map<String, String> errors = new LinkedHashMap<>();
            String email = c.in("user[email]", "email"), sex = c.in("user[sex]", "sex"), city = c.in("user[city_id]", "city_id");
            String pass = c.in("user[password]", "password"), current = c.in("user[current_password]", "current_password");
            String confirm = c.in("user[password_confirmation]", "password_confirmation");
            if (email != null && !email.equalsIgnoreCase(J.s(u, "email"))) {
                if (!email.matches(EMAIL)) errors.put("email", "Невірний формат email");
                else if (st.userByEmail(email) != null) errors.put("email", "Email вже зайнятий");
            }
            if (sex != null && !List.of("M", "F", "").contains(sex)) errors.put("sex", "Невідома стать");
            if (city != null && st.city(parseLong(city)) == null) errors.put("city_id", "Місто не знайдено");
            if (pass != null) {
                if (current != null && !current.equals(J.s(u, "password"))) errors.put("current_password", "Невірний поточний пароль");
                else if (pass.length() < 6) errors.put("password", "Пароль має містити щонайменше 6 символів");
                else if (confirm != null && !confirm.equals(pass)) errors.put("password_confirmation", "Паролі не збігаються");
            }
            if (!errors.isEmpty()) throw fieldErrors(errors);
            if (email != null) u.addProperty("email", email);
            if (sex != null) u.addProperty("sex", sex);
            if (city != null) u.addProperty("city_id", parseLong(city));
            if (pass != null) u.addProperty("password", pass);
            for (String k : List.of("first_name", "last_name", "mass_mailing", "proposal_mailing")) {
                String v = c.in("user[" + k + "]", k);
                if (v != null) u.addProperty(k, v);
            }
            return Res.ok(st.userView(u));
        });
        b.api("POST", "v1/user/phone/send_code", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            String norm = Store.normPhone(c.in("number", "phone"));
            if (norm == null)
                throw new Halt(Res.json(422, J.o("message", "Невірний номер телефону", "id", "phone", "display_to_user", true,
                        "error", "Невірний номер телефону", "success", false,
                        "errors", J.o("bonus_activation", J.o("phone", J.arr(List.of("Невірний номер телефону")))))));
            JsonObject other = st.userByPhone(norm);
            if (other != null && other != u) throw Halt.invalid("phone", "Цей номер вже використовується");
            st.newSmsCode(norm);
            st.pendingPhone.put(J.l(u, "id"), norm);
            return Res.base("Код надіслано");
        });
        b.api("POST", "v1/user/phone/verify", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            String pending = st.pendingPhone.get(J.l(u, "id")), code = c.in("code");
            if (pending == null || code == null || !code.equals(st.smsCodes.get(pending)))
                throw new Halt(Res.json(422, J.o("message", "Невірний код", "id", "code", "display_to_user", true,
                        "error", "Невірний код", "success", false, "errors", J.o("token", J.arr(List.of("Невірний код"))))));
            u.addProperty("phone", pending);
            u.addProperty("is_confirmed", true);
            st.pendingPhone.remove(J.l(u, "id"));
            st.smsCodes.remove(pending);
            return Res.base("Телефон підтверджено");
        });
        b.api("POST", "v1/user/delete_user_data", c -> {
            Store st = c.st;
            JsonObject u = c.needUser();
            String pass = c.q("password");
            if (J.s(u, "password") != null && !J.s(u, "password").equals(pass))
                throw Halt.invalid("password", "Невірний пароль");
            long id = J.l(u, "id");
            st.users.remove(u);
            st.tokens.values().removeIf(v -> v == id);
            st.favourites.removeIf(f -> J.l(f, "user_id") == id);
            return Res.empty();
        });
        b.api("POST", "v1/one_signal_player", c -> {
            JsonObject u = c.user(), body = c.jo();
            String player = J.s(body, "player_id"), device = J.s(body, "device_token", "");
            if (player == null || player.isBlank()) throw Halt.invalid("player_id", "Порожній player_id");
            c.st.players.removeIf(p -> J.s(p, "device_token", "").equals(device));
            c.st.players.add(J.o("player_id", player, "device_token", device, "user_id", u == null ? 0 : J.l(u, "id")));
            return Res.empty();
        });
        b.api("DELETE", "v1/one_signal_player", c -> {
            String device = c.q("device_token");
            c.st.players.removeIf(p -> J.s(p, "device_token", "").equals(device));
            return Res.empty();
        });
    }

    static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void invitedBy(Store st, JsonObject u, String code) {
        if (code == null) return;
        for (JsonObject x : st.users)
            if (x != u && code.equals(J.s(x, "invite_code"))) u.addProperty("invited_by", J.l(x, "id"));
    }
}
