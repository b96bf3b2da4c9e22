// Stand-in for the app's server: its in-memory data (seed catalogue plus what members post) and JSON helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

class Db {
    /** Seed tables (catalogue) and member tables, each a list of flat JSON records with an "id". */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject seed;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> viewers = new HashMap<>();
    final String origin;
    private long seq = 100000;
    private final Random random = new Random();

    Db(String origin) {
        this.origin = origin;
        try (Reader r = new InputStreamReader(Db.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
            // "@/" in the seed names a path on this stand-in, e.g. "@/img/h1.png".
            seed = JsonParser.parseString(sb.toString().replace("\"@/", "\"" + origin + "/")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) tables.put(e.getKey(), list(e.getValue().getAsJsonArray()));
        }
        // Monitors carry their prices; prices are looked up by id on their own.
        for (JsonObject m : table("monitors")) {
            for (JsonObject p : list(m.getAsJsonArray("prices"))) {
                p.addProperty("heartMonitorId", s(m, "id"));
                table("prices").add(p);
            }
        }
    }

    synchronized String id() {
        return String.valueOf(++seq);
    }

    String sn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String id) {
        if (id == null) return null;
        for (JsonObject o : table(table)) if (id.equals(s(o, "id"))) return o;
        return null;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    /** Member-owned rows, newest first. */
    List<JsonObject> mine(String table, String memberId, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (s(o, "memberId").equals(memberId) && p.test(o)) out.add(0, o);
        return out;
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", id());
        if (!o.has("created")) o.addProperty("created", String.valueOf(System.currentTimeMillis()));
        table(table).add(o);
        return o;
    }

    // ---- catalogue derived values

    String positional(String id) {
        for (JsonElement e : seed.getAsJsonObject("dictionary").getAsJsonArray("positional")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return s(e.getAsJsonObject(), "shortZh");
        }
        return "";
    }

    boolean collected(String memberId, String type, String relevanceId) {
        return collect(memberId, type, relevanceId) != null;
    }

    JsonObject collect(String memberId, String type, String relevanceId) {
        return first("collects", c -> s(c, "memberId").equals(memberId) && s(c, "type").equals(type)
                && s(c, "relevanceId").equals(relevanceId));
    }

    // ---- JSON helpers

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new record from key/value pairs; numbers stay numbers, other values become strings. */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof List) o.add((String) kv[i], array((List<?>) v));
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    static JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : new com.google.gson.JsonPrimitive(String.valueOf(o)));
        return a;
    }

    /** A copy holding only the given keys (missing ones as ""). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonPrimitive() && !e.isJsonNull()) o.add(k, e);
            else o.addProperty(k, s(src, k));
        }
        return o;
    }

    // ---- dates: records keep "created" as epoch millis; seed dates are "yyyy-MM-dd[ HH:mm]"

    static long time(String text) {
        if (text == null || text.isEmpty()) return -1;
        if (text.matches("\\d{9,}")) return Long.parseLong(text);
        for (String f : new String[]{"yyyy-M-d HH:mm:ss", "yyyy-M-d HH:mm", "yyyy-M-d"}) {
            SimpleDateFormat df = new SimpleDateFormat(f);
            df.setLenient(false);
            Date d = df.parse(text.trim(), new ParsePosition(0));
            if (d != null) return d.getTime();
        }
        return -1;
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String dayTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    /** Epoch-millis string of a record's date field ("created" or a seed "createDate"). */
    static String epoch(JsonObject o) {
        return String.valueOf(o.has("created") ? Long.parseLong(s(o, "created")) : time(s(o, "createDate")));
    }

    /** Display date ("yyyy-MM-dd") of a record's date field. */
    static String shown(JsonObject o) {
        return o.has("created") ? day(Long.parseLong(s(o, "created"))) : s(o, "createDate");
    }
}
