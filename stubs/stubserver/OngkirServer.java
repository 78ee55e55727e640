// Replaces the RajaOngkir-style shipping-cost server: its cities and each courier service's cost,
// computed from the rate table in stubs/ongkir-data.json, served on 127.0.0.1.
package stubserver;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.util.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.ApiServer.map;

/**
 * Requests go through handle, which shares the class lock with reset so a reload cannot interleave
 * with a lookup, and wraps route's result, or a failure's code and message, in a rajaongkir status
 * object; route needs data loaded by reset, checks the key header, then prices every service of
 * the courier by whole kilograms, so 1500 g bills 2 kg.
 */
public class OngkirServer {
    public static class City { public int city_id; public String city_name, province; }
    /** Price per kg within the same province and to another province. */
    public static class Service { public String service, description, etd; public int same, other; }
    public static class Courier { public String name; public List<Service> services; }
    public static class Data { public String key; public List<City> cities; public Map<String, Courier> couriers; }

    public static Data data;
    public static String base = "http://127.0.0.1:8090";
    static HttpServer server;

    static void start(int port) throws IOException {
        server = ApiServer.serve(port, OngkirServer::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void reset() { data = ApiServer.load("stubs/ongkir-data.json", Data.class); }

    static synchronized void handle(HttpExchange ex) throws IOException {
        Object results = null;
        int code = 200;
        String description = "OK";
        try {
            results = route(ex);
        } catch (ApiServer.Fail f) {
            code = f.code;
            description = f.getMessage();
        } catch (RuntimeException e) {
            code = 400;
            description = "Bad request.";
        }
        Map<String, Object> r = map("status", map("code", code, "description", description));
        if (results != null) r.put("results", results);
        ApiServer.send(ex, code, "application/json", ApiServer.gson.toJson(map("rajaongkir", r)).getBytes(UTF_8));
    }

    static Object route(HttpExchange ex) throws IOException {
        if (!data.key.equals(ex.getRequestHeaders().getFirst("key"))) throw new ApiServer.Fail(400, "Invalid key.");
        String p = ex.getRequestURI().getPath(), m = ex.getRequestMethod();
        if (m.equals("GET") && p.equals("/city")) return data.cities;
        if (!m.equals("POST") || !p.equals("/cost")) throw new ApiServer.Fail(404, "Not found.");
        Map<String, String> f = ApiServer.form(new String(ApiServer.read(ex), UTF_8));
        City from = city(f.get("origin")), to = city(f.get("destination"));
        String code = String.valueOf(f.get("courier")).toLowerCase();
        Courier c = data.couriers.get(code);
        if (c == null) throw new ApiServer.Fail(400, "Invalid courier.");
        int grams;
        try { grams = Integer.parseInt(f.get("weight").trim()); } catch (RuntimeException e) { throw new ApiServer.Fail(400, "Invalid weight."); }
        int kg = Math.max(1, (grams + 999) / 1000);
        List<Object> costs = new ArrayList<>();
        for (Service s : c.services) {
            int value = kg * (from.province.equals(to.province) ? s.same : s.other);
            costs.add(map("service", s.service, "description", s.description,
                    "cost", Collections.singletonList(map("value", value, "etd", s.etd, "note", ""))));
        }
        return Collections.singletonList(map("code", code, "name", c.name, "costs", costs));
    }

    static City city(String id) {
        for (City c : data.cities) if (String.valueOf(c.city_id).equals(id == null ? null : id.trim())) return c;
        throw new ApiServer.Fail(400, "Invalid city: " + id + ".");
    }
}
