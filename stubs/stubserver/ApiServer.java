// Replaces the app's backend API server: accounts, config, polls, locations, shop, orders and info
// lists, kept in memory (seeded from stubs/api-data.json) and served on 127.0.0.1.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

public class ApiServer {
    public static class User {
        public int id_user;
        public String email = "", nama = "", nomer_telepon = "", photo = "", flag = "basic", cabang = "", tingkat = "",
                tempat_lahir = "", tanggal_lahir = "", jenis_kelamin = "", nik = "", pekerjaan = "",
                jabatan_pengurus = "", kolat = "", pengda = "";
        public String password, question;
        public List<String> tokens = new ArrayList<>();
        /** id_polling -> id of the answer chosen. */
        public Map<Integer, Integer> polls = new HashMap<>();
    }
    public static class Answer { public int id; public String jawaban; }
    public static class Poll { public int id_polling; public String pertanyaan; public List<Answer> jawaban; }
    public static class Location { public int id, id_user; public double latitude, longitude; public String nama, place, image = ""; }
    public static class Product { public int id_product, price; public String category, nama; }
    public static class Line {
        public int id_product, qlt, total_price;
        Line(int p, int q, int t) { id_product = p; qlt = q; total_price = t; }
    }
    public static class Order {
        public int id, id_user, total_item, total_price, voucher;
        public String tanggal, lokasi_pengiriman, voucher_code;
        public List<Line> lines = new ArrayList<>();
    }
    public static class Info { public int id; public String judul, tanggal, keterangan = "", url = ""; }
    public static class Upload { public String type; public byte[] bytes; }
    public static class Data {
        /** ConfigEntity without its two addresses, which are added when served. */
        public JsonObject config;
        public List<User> users; public List<Poll> polls; public List<Location> locations; public List<Product> products;
        public List<Order> orders; public Map<String, Integer> vouchers; public Map<String, List<Info>> info;
    }
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** The backend's state, as tests may read it. */
    public static Data data;
    /** Uploaded photos by the name served at /files/NAME. */
    public static Map<String, Upload> files;
    public static String base = "http://127.0.0.1:8089";
    static final Gson gson = new Gson();
    static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? Integer.parseInt(args[1]) : 8090);
        System.out.println("API server: " + base + "\nShipping-cost server: " + OngkirServer.base);
    }

    /** Starts both servers on the default ports, once per JVM. */
    public static synchronized void startAll() {
        if (server == null) try { start(8089, 8090); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static synchronized void start(int port, int ongkirPort) throws IOException {
        server = serve(port, ApiServer::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        OngkirServer.start(ongkirPort);
        reset();
    }

    /** Reloads both servers' states from the data files. */
    public static synchronized void reset() {
        data = load("stubs/api-data.json", Data.class);
        files = new HashMap<>();
        for (User u : data.users) u.photo = abs(u.photo);
        for (List<Info> l : data.info.values()) for (Info i : l) i.url = abs(i.url);
        OngkirServer.reset();
    }

    public static User byEmail(String email) {
        for (User u : data.users) if (email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            out = route(ex);
            if (out == null) return;
        } catch (Fail f) {
            code = f.code;
            out = map("message", f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = map("message", "Permintaan tidak valid.");
        }
        send(ex, code, "application/json; charset=UTF-8", gson.toJson(out).getBytes(UTF_8));
    }

    static Object route(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath(), s[] = p.split("/");
        String a = s.length > 1 ? s[1] : "", b = s.length == 3 ? s[2] : null;
        if (ex.getRequestMethod().equals("GET")) {
            if (p.equals("/config")) {
                JsonObject c = data.config.deepCopy();
                c.getAsJsonObject("config").addProperty("image_card", base + "/files/card.png");
                c.getAsJsonObject("config").addProperty("stream", base + "/files/live.mp4");
                return c;
            }
            if (p.equals("/product")) return map("value", data.products);
            if (p.equals("/product_price")) {
                Set<String> ids = new HashSet<>();
                for (String id : String.valueOf(form(ex.getRequestURI().getRawQuery()).get("id")).split(",")) ids.add(id.trim());
                List<Product> l = new ArrayList<>();
                for (Product x : data.products) if (ids.contains("" + x.id_product)) l.add(x);
                return map("value", l);
            }
            if (b != null && a.equals("files")) {
                Upload f = files.get(b);
                if (b.equals("card.png")) send(ex, 200, "image/png", Files.readAllBytes(Paths.get("stubs/card.png")));
                else if (f != null) send(ex, 200, f.type, f.bytes);
                else throw new Fail(404, "Berkas tidak ditemukan.");
                return null;
            }
            if (b != null && a.equals("info")) {
                if (!data.info.containsKey(b)) throw new Fail(404, "Kategori tidak ditemukan.");
                List<Info> l = new ArrayList<>(data.info.get(b));
                l.sort((x, y) -> y.tanggal.compareTo(x.tanggal));
                return map("value", l);
            }
            User u = b != null && a.matches("polling|location|orders") ? user(Integer.parseInt(b)) : null;
            if (u != null && a.equals("polling")) {
                Poll open = null;
                for (Poll x : data.polls) if (!u.polls.containsKey(x.id_polling) && (open == null || x.id_polling > open.id_polling)) open = x;
                return map("value", open == null ? new JsonObject() : open);
            }
            if (u != null && a.equals("location")) {
                List<Location> l = new ArrayList<>();
                for (Location x : data.locations) if (x.id_user == u.id_user) l.add(x);
                return map("value", l);
            }
            if (u != null && a.equals("orders")) {
                List<JsonObject> l = new ArrayList<>();
                for (int i = data.orders.size() - 1; i >= 0; i--) {
                    Order o = data.orders.get(i);
                    if (o.id_user == u.id_user) l.add(tree(o, "id_user", "total_item", "voucher", "voucher_code", "lines"));
                }
                return map("value", l);
            }
        } else if (ex.getRequestMethod().equals("POST")) {
            if (p.equals("/register") || p.equals("/update_user")) return account(p.equals("/update_user"), multipart(ex));
            JsonObject j = gson.fromJson(new String(read(ex), UTF_8), JsonObject.class);
            if (j == null) j = new JsonObject();
            switch (p) {
                case "/login": {
                    User u = byEmail(str(j, "email"));
                    if (u == null || u.password == null || !u.password.equals(str(j, "password")))
                        throw new Fail(403, "Email atau password salah.");
                    return map("value", shown(u));
                }
                case "/login_google": {
                    String email = str(j, "email");
                    if (blank(email)) throw new Fail(400, "Email wajib diisi.");
                    User u = byEmail(email);
                    if (u == null) {
                        u = new User();
                        u.id_user = next(data.users, x -> x.id_user);
                        u.email = email.trim();
                        u.nama = str(j, "nama");
                        u.photo = str(j, "photo");
                        data.users.add(u);
                    }
                    return map("value", shown(u));
                }
                case "/lost_password": {
                    User u = byEmail(str(j, "email"));
                    if (u == null || u.question == null || !u.question.equals(str(j, "sercurity_code")))
                        throw new Fail(400, "Email atau kode keamanan salah.");
                    if (blank(str(j, "new_password"))) throw new Fail(400, "Password baru wajib diisi.");
                    u.password = str(j, "new_password");
                    return map("message", "Password berhasil diubah.");
                }
                case "/update_password": {
                    User u = user(num(j, "id_user"));
                    String pw = str(j, "password");
                    if (pw.trim().length() < 6) throw new Fail(400, "Password minimal 6 karakter.");
                    u.password = pw;
                    return map("message", "Password berhasil diubah.");
                }
                case "/register_device": {
                    User u = user(num(j, "id_user"));
                    String t = str(j, "gcm_id");
                    if (blank(t)) throw new Fail(400, "Token perangkat kosong.");
                    if (!u.tokens.contains(t)) u.tokens.add(t);
                    return map("message", "Perangkat terdaftar.");
                }
                case "/polling": {
                    User u = user(num(j, "id_user"));
                    int id = num(j, "id_polling"), ans = num(j, "id_polling_answer");
                    Poll poll = null;
                    for (Poll x : data.polls) if (x.id_polling == id) poll = x;
                    if (poll == null) throw new Fail(400, "Polling tidak ditemukan.");
                    boolean ok = false;
                    for (Answer x : poll.jawaban) ok |= x.id == ans;
                    if (!ok) throw new Fail(400, "Jawaban tidak ada pada polling ini.");
                    if (u.polls.containsKey(id)) throw new Fail(409, "Anda sudah mengisi polling ini.");
                    u.polls.put(id, ans);
                    return map("message", "Terima kasih atas jawaban Anda.");
                }
                case "/location": {
                    Location l = gson.fromJson(j, Location.class);
                    if (blank(l.nama) || blank(l.place)) throw new Fail(400, "Nama dan alamat lokasi wajib diisi.");
                    user(l.id_user);
                    l.id = next(data.locations, x -> x.id);
                    l.image = "";
                    data.locations.add(l);
                    return map("message", "Lokasi berhasil disimpan.");
                }
                case "/orders": {
                    User u = user(num(j, "id_user"));
                    Order o = new Order();
                    o.id_user = u.id_user;
                    o.total_item = num(j, "total_item");
                    o.total_price = num(j, "total_price");
                    o.lokasi_pengiriman = str(j, "lokasi_pengiriman");
                    if (blank(o.lokasi_pengiriman)) throw new Fail(400, "Alamat pengiriman wajib diisi.");
                    o.id = next(data.orders, x -> x.id);
                    o.voucher_code = str(j, "voucher");
                    Integer v = data.vouchers.get(o.voucher_code);
                    o.voucher = v == null ? 0 : v;
                    o.tanggal = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    data.orders.add(o);
                    return map("value", o.id, "voucher", o.voucher);
                }
                case "/orders_details": {
                    Order o = null;
                    for (Order x : data.orders) if (x.id == num(j, "id_orders") && x.id_user == num(j, "id_user")) o = x;
                    if (o == null) throw new Fail(400, "Pesanan tidak ditemukan.");
                    int[] prod = ints(j, "id_product"), qlt = ints(j, "qlt"), price = ints(j, "total_price");
                    if (prod.length != qlt.length || prod.length != price.length) throw new Fail(400, "Rincian pesanan tidak lengkap.");
                    for (int q : qlt) if (q < 1) throw new Fail(400, "Jumlah barang minimal 1.");
                    for (int i = 0; i < prod.length; i++) o.lines.add(new Line(prod[i], qlt[i], price[i]));
                    return map("message", "Pesanan berhasil disimpan.");
                }
            }
        }
        throw new Fail(404, "Alamat tidak ditemukan.");
    }

    static final String[] FIELDS = {"nama", "nomer_telepon", "password", "question", "tempat_lahir", "tanggal_lahir",
            "jenis_kelamin", "cabang", "tingkat", "nik", "pekerjaan", "jabatan_pengurus", "kolat", "pengda"};

    /** /register and /update_user from their multipart parts. */
    static Object account(boolean update, Map<String, Object> f) {
        User u;
        if (update) u = user(Integer.parseInt(String.valueOf(f.get("id_user")).trim()));
        else {
            Object email = f.get("email");
            if (blank(email) || blank(f.get("password")) || blank(f.get("nama")))
                throw new Fail(400, "Email, password dan nama wajib diisi.");
            if (byEmail((String) email) != null) throw new Fail(409, "Email sudah terdaftar.");
            u = new User();
            u.id_user = next(data.users, x -> x.id_user);
            u.email = ((String) email).trim();
            data.users.add(u);
        }
        for (String k : FIELDS) {
            Object v = f.get(k);
            if (v instanceof String && !(k.equals("password") && blank(v)))
                try { User.class.getField(k).set(u, v); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }
        Object ph = f.get("photo[]");
        if (ph instanceof Upload && ((Upload) ph).bytes.length > 0) {
            String type = ((Upload) ph).type;
            String name = "foto-" + u.id_user + "-" + (files.size() + 1) + (type.matches("image/[a-z]+") ? "." + type.substring(6) : "");
            files.put(name, (Upload) ph);
            u.photo = base + "/files/" + name;
        }
        return map("value", shown(u));
    }

    static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*([^\r\n]*)");

    /** Parts of a multipart/form-data body: text parts as String, file parts as Upload. */
    static Map<String, Object> multipart(HttpExchange ex) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int i = ct.indexOf("boundary=");
        if (i < 0) throw new Fail(400, "Formulir tidak valid.");
        String boundary = ct.substring(i + 9).split(";")[0].replace("\"", "").trim();
        Map<String, Object> parts = new HashMap<>();
        for (String part : new String(read(ex), ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part), t = TYPE.matcher(part);
            if (h < 0 || !n.find() || n.start() > h) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            byte[] bytes = (val.endsWith("\r\n") ? val.substring(0, val.length() - 2) : val).getBytes(ISO_8859_1);
            if (FILE.matcher(head).find()) {
                Upload up = new Upload();
                up.type = t.find() && t.start() < h ? t.group(1).trim() : "application/octet-stream";
                up.bytes = bytes;
                parts.put(n.group(1), up);
            } else parts.put(n.group(1), new String(bytes, UTF_8));
        }
        return parts;
    }

    static User user(int id) {
        for (User u : data.users) if (u.id_user == id) return u;
        throw new Fail(404, "Pengguna tidak ditemukan.");
    }

    static <T> int next(List<T> l, java.util.function.ToIntFunction<T> id) {
        int n = 1;
        for (T x : l) n = Math.max(n, id.applyAsInt(x) + 1);
        return n;
    }

    /** A user as the app sees it: no password, security answer, tokens or poll answers. */
    static JsonObject shown(User u) { return tree(u, "password", "question", "tokens", "polls"); }

    static JsonObject tree(Object o, String... drop) {
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        for (String k : drop) j.remove(k);
        return j;
    }

    static String abs(String s) { return s != null && s.startsWith("/") ? base + s : s; }

    static boolean blank(Object s) { return s == null || s.toString().trim().isEmpty(); }

    static String str(JsonObject j, String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static int num(JsonObject j, String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }

    static int[] ints(JsonObject j, String k) { int[] a = gson.fromJson(j.get(k), int[].class); return a == null ? new int[0] : a; }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Fields of a query string or form-urlencoded body. */
    static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        return m;
    }

    static <T> T load(String path, Class<T> type) {
        try { return gson.fromJson(new String(Files.readAllBytes(Paths.get(path)), UTF_8), type); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    static HttpServer serve(int port, HttpHandler h) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.createContext("/", h);
        s.start();
        return s;
    }
}
