// Backend stand-in used by tests and the start profile (not the real service): the parsed request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The request as handlers see it. */
final class Ctx {
    final HttpExchange ex;
    final Store st;
    final String method, path;
    final Map<String, String> pp = new HashMap<>();
    final Map<String, List<String>> query;
    Map<String, List<String>> form = new LinkedHashMap<>();
    JsonElement json = JsonNull.INSTANCE;
    final List<Part> parts = new ArrayList<>();

    Ctx(HttpExchange ex, Store st, String path, byte[] body) {
        this.ex = ex;
        this.st = st;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form = parseForm(text);
        } else if (ct.startsWith("multipart/")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (!text.isBlank()) {
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                if (ct.contains("json")) throw Halt.err(400, "bad_json", "Некоректний JSON");
            }
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] body, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h), content = chunk.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename"), type = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file == null && name != null)
                form.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            else parts.add(new Part(name, file, type, data));
        }
    }

    private static String attr(String head, String key) {
        var m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String q(String k) {
        List<String> v = query.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String f(String k) {
        List<String> v = form.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> fl(String k) {
        return form.getOrDefault(k, List.of());
    }

    JsonObject jo() {
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** First non-blank value among the keys, looked up in the form, the JSON body, then the query. */
    String in(String... keys) {
        for (String k : keys) {
            String v = f(k);
            if (v == null) v = J.s(jo(), k);
            if (v == null) v = q(k);
            if (v != null && !v.isBlank()) return v.trim();
        }
        return null;
    }

    long qLong(String k, long def) {
        String v = q(k);
        try {
            return v == null || v.isBlank() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw Halt.invalid(k, "Некоректне значення " + k);
        }
    }

    long id(String k) {
        try {
            return Long.parseLong(pp.get(k));
        } catch (NumberFormatException e) {
            throw Halt.notFound("Запис");
        }
    }

    /** The signed-in user for the Authorization header, or null for a guest. */
    JsonObject user() {
        return st.userByAuth(ex.getRequestHeaders().getFirst("Authorization"));
    }

    JsonObject needUser() {
        JsonObject u = user();
        if (u == null) throw Halt.unauthorized();
        return u;
    }

    /** A list answer with the paging headers total, total_found, page, per_page, total_pages. */
    Res page(List<? extends JsonElement> all) {
        int per = (int) Math.max(1, Math.min(500, qLong("per_page", qLong("limit", 20))));
        int page = (int) Math.max(1, qLong("page", q("offset") != null ? qLong("offset", 0) / per + 1 : 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) out.add(all.get(i));
        int pages = (all.size() + per - 1) / per;
        return Res.ok(out).header("total", all.size()).header("total_found", all.size()).header("page", page)
                .header("per_page", per).header("total_pages", pages);
    }
}
