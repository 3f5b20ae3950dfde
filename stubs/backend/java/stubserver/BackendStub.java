// Backend stand-in used by tests and the start profile (not the real service): an HTTPS server on
// 127.0.0.1:443 that answers the app's REST calls for both providers from in-memory stores.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Start with {@link #start()}; the provider is chosen by the Host header: api.shop-one.example
 * ("pokupon") and api.shop-two.example ("drabetor"). Other hosts (shop-one.example, cdn...) serve
 * the providers' static files: invoice and coupon PDFs, payment pages and generated pictures.
 */
public final class BackendStub {
    private static BackendStub running;

    private final HttpsServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    final Store pokupon, drabetor;
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;
    private final List<Object[]> api = new ArrayList<>(), web = new ArrayList<>();

    private BackendStub(int port) throws Exception {
        JsonObject seed;
        try (InputStream in = BackendStub.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        pokupon = new Store("pokupon", seed);
        drabetor = new Store("drabetor", seed);
        AuthRoutes.register(this);
        CatalogRoutes.register(this);
        ShopRoutes.register(this);
        ShopRoutes.registerWeb(this);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl()));
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    private static SSLContext ssl() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = BackendStub.class.getResourceAsStream("/stubserver/server.p12")) {
            if (in == null) throw new IllegalStateException("stubserver/server.p12 is not on the class path");
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Starts the server once per JVM (port from -Dstubserver.port, default 443) and returns it. */
    public static synchronized BackendStub start() {
        if (running == null) {
            try {
                running = new BackendStub(Integer.getInteger("stubserver.port", 443));
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in failed to start: " + e, e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        pool.shutdownNow();
        synchronized (BackendStub.class) {
            if (running == this) running = null;
        }
    }

    /** Waits, at most maxMs, until the running stand-in (if any) has had no request under way for quietMs. */
    public static void awaitQuiet(long quietMs, long maxMs) throws InterruptedException {
        BackendStub s;
        synchronized (BackendStub.class) {
            s = running;
        }
        long deadline = System.currentTimeMillis() + maxMs;
        while (s != null && System.currentTimeMillis() < deadline
                && (s.serving.get() > 0 || System.currentTimeMillis() - s.lastServed < quietMs)) Thread.sleep(20);
    }

    /** Re-seeds both providers' stores, so each test starts from the same state. */
    public void reset() {
        synchronized (pokupon) {
            pokupon.reset();
        }
        synchronized (drabetor) {
            drabetor.reset();
            }
    }

    public static void main(String[] args) throws Exception {
        BackendStub s = start();
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + s.server.getAddress().getPort()
                + " for api.shop-one.example and api.shop-two.example (Ctrl-C to stop)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ test-facing reads and actions

    /** The last SMS/phone code generated for this number (either provider), or null. */
    public String lastSmsCode(String phone) {
        String k = Store.normPhone(phone) == null ? phone : Store.normPhone(phone);
        return latest(s -> s.smsCodes.get(k), s -> s.stamps.get("sms" + k));
    }

    /** The last password-reset token generated for this email (either provider), or null. */
    public String lastResetToken(String email) {
        String k = email == null ? "" : email.trim().toLowerCase();
        return latest(s -> s.resetTokens.get(k), s -> s.stamps.get("reset" + k));
    }

    private String latest(Function<Store, String> value, Function<Store, Long> when) {
        String best = null;
        long bestAt = Long.MIN_VALUE;
        for (Store s : List.of(pokupon, drabetor)) {
            synchronized (s) {
                String v = value.apply(s);
                Long at = when.apply(s);
                if (v != null && at != null && at > bestAt) {
                    best = v;
                    bestAt = at;
                }
            }
        }
        return best;
    }

    /** Marks a payment transaction paid: its order becomes paid and the order's coupons become active. */
    public void markTransactionPaid(long transactionId) {
        for (Store s : List.of(pokupon, drabetor)) {
            synchronized (s) {
                JsonObject tx = Store.find(s.transactions, transactionId);
                if (tx != null) {
                    s.payOrder(Store.find(s.orders, J.l(tx, "order_id")));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no payment transaction " + transactionId);
    }

    /** Feedback forms the app sent (form fields, plus "provider"). */
    public List<Map<String, Object>> feedback() {
        return dump(s -> s.feedback);
    }

    /** Booking requests (ReservationDateBody fields, plus "provider" and "user_id"). */
    public List<Map<String, Object>> bookingRequests() {
        return dump(s -> s.bookings);
    }

    /** Accepted refund requests (RefundRequest fields, plus "provider" and "user_id"). */
    public List<Map<String, Object>> refundRequests() {
        return dump(s -> s.refunds);
    }

    /** Every coupon held, paid or not (used, is_finished, state, full_code, user_id, ..., plus "provider"). */
    public List<Map<String, Object>> coupons() {
        return dump(s -> s.coupons);
    }

    /** Users, seeded and signed up (email, phone, city_id, invited_by, utm_* of a sign-up, ..., plus "provider"). */
    public List<Map<String, Object>> users() {
        return dump(s -> s.users);
    }

    /** Comments the app posted (deal_id, content, author_name, rating, deal_address_id, picture_ids, user_id, provider). */
    public List<Map<String, Object>> comments() {
        return dump(s -> s.comments.stream().filter(c -> J.b(c, "posted")).collect(java.util.stream.Collectors.toList()));
    }

    private List<Map<String, Object>> dump(Function<Store, List<JsonObject>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store s : List.of(pokupon, drabetor)) {
            synchronized (s) {
                for (JsonObject o : f.apply(s)) {
                    Map<String, Object> m = Store.plain(o);
                    m.put("provider", s.name);
                    out.add(m);
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ routing

    /** Registers an API route; "{name}" segments are path parameters. First match wins. */
    void api(String method, String path, Handler h) {
        api.add(new Object[]{method, path.replaceAll("^/+", "").split("/"), h});
    }

    void web(String method, String path, Handler h) {
        web.add(new Object[]{method, path.replaceAll("^/+", "").split("/"), h});
    }

    private void serve(HttpExchange ex) {
        serving.incrementAndGet();
        Res res;
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase().replaceAll(":\\d+$", "");
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Store st = host.contains("shop-two") || host.contains("dealstwo") ? drabetor : pokupon;
            boolean isApi = host.startsWith("api.") || host.equals("localhost") || host.startsWith("127.");
            synchronized (st) {
                res = dispatch(isApi ? api : web, ex, st, path, body);
            }
        } catch (Halt h) {
            res = h.res;
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, J.o("message", "stub error: " + e, "id", "server_error", "display_to_user", false, "error", "server error"));
        }
        if (Boolean.getBoolean("stubserver.log"))
            System.out.println("[stub] " + ex.getRequestMethod() + " " + host + "/" + path + " -> " + res.status);
        try (OutputStream out = ex.getResponseBody()) {
            res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", res.type);
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(res.status, head ? -1 : res.body.length);
            if (!head) out.write(res.body);
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private static Res dispatch(List<Object[]> routes, HttpExchange ex, Store st, String path, byte[] body) throws Exception {
        String[] segs = path.split("/");
        String method = ex.getRequestMethod().toUpperCase();
        if (method.equals("HEAD")) method = "GET";
        boolean pathKnown = false;
        for (Object[] r : routes) {
            String[] pat = (String[]) r[1];
            boolean any = pat.length == 1 && pat[0].equals("**");
            if (pat.length != segs.length && !any) continue;
            Ctx probe;
            boolean ok = true;
            for (int i = 0; i < pat.length && ok && !any; i++)
                ok = pat[i].startsWith("{") || pat[i].equals(segs[i]);
            if (!ok) continue;
            pathKnown = true;
            if (!r[0].equals(method)) continue;
            probe = new Ctx(ex, st, path, body);
            for (int i = 0; i < pat.length && !any; i++)
                if (pat[i].startsWith("{")) probe.pp.put(pat[i].substring(1, pat[i].length() - 1), java.net.URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8));
            return ((Handler) r[2]).handle(probe);
        }
        if (pathKnown) return Halt.err(405, "method_not_allowed", "Метод не підтримується").res;
        return Halt.err(404, "not_found", "Шлях /" + path + " не знайдено").res;
    }

    // ------------------------------------------------------------------ generated files

    /** A small valid PNG (solid colour picked from the seed text). */
    static byte[] png(String seedText) {
        int w = 96, h = 64, rgb = seedText.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF with the given ASCII lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET\n");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
