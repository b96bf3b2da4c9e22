// Stand-in for the app's server (and the SMS gateway and the Vhall web API): in-memory HTTP on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Db.obj;
import static backend.Db.s;

public class BackendServer {
    /** A handler: returns the envelope's data (or an {@link Html} page), or throws {@link Fail}. */
    interface Route {
        Object run(Req q);
    }

    /** A failed call: the envelope's result (not 1) and msg. */
    static class Fail extends RuntimeException {
        final int result;

        Fail(int result, String msg) {
            super(msg);
            this.result = result;
        }

        Fail(String msg) {
            this(0, msg);
        }
    }

    /** A web page answered as HTML (detail and share pages the app shows in a WebView). */
    static class Html {
        final String title, body;

        Html(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    /** One request: its form/query params, the URLs of the files it uploaded, and the reply's msg. */
    static class Req {
        final Db db;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        String msg = "操作成功";

        Req(Db db) {
            this.db = db;
        }

        /** The first non-empty value among the given names ("" if none). */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }

        String need(String name, String failMsg) {
            String v = p(name);
            if (v.isEmpty()) throw new Fail(failMsg);
            return v;
        }

        /** The member named by memberId (or by the given other names). */
        JsonObject member(String... names) {
            String id = p(names.length == 0 ? new String[]{"memberId"} : names);
            JsonObject m = db.find("members", id);
            if (m == null) throw new Fail("请先登录");
            return m;
        }

        JsonObject found(String table, String id, String failMsg) {
            JsonObject o = db.find(table, id);
            if (o == null) throw new Fail(failMsg);
            return o;
        }

        int page() {
            return Math.max(1, num(p("page"), 1));
        }

        int pageSize() {
            return Math.max(1, num(p("pageSize"), 15));
        }

        /** A paged answer: data.rows (the asked page) and data.pages. */
        JsonObject paged(List<JsonObject> all) {
            int size = pageSize(), from = (page() - 1) * size;
            List<JsonObject> rows = all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
            return obj("rows", new ArrayList<>(rows), "pages", (all.size() + size - 1) / size,
                    "total", all.size(), "page", page(), "pageSize", size);
        }
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    private final HttpServer server;
    private final Db db;
    private final Path uploads;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        this.db = new Db(origin());
        this.uploads = Files.createTempDirectory("backend-uploads");
        MemberApi.register(routes, db);
        CatalogueApi.register(routes, db);
        OrderApi.register(routes, db);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer b = new BackendServer(s);
            s.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        java.io.File[] stored = uploads.toFile().listFiles();
        if (stored != null) for (java.io.File f : stored) f.delete();
        uploads.toFile().delete();
    }

    /** The last SMS code issued to that mobile (for tests). */
    public synchronized String smsCode(String mobile) {
        return db.smsCodes.get(mobile);
    }

    /** Marks a pay order paid: for tests only (nothing in the stand-in pays). */
    public synchronized boolean pay(String orderSn) {
        return OrderApi.paid(db, orderSn);
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("backend stand-in at " + b.origin());
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Path f = uploads.resolve(path.substring(7)).normalize();
                if (f.startsWith(uploads) && Files.isRegularFile(f)) send(ex, 200, type(f.toString()), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Req q = new Req(db);
            form(ex.getRequestURI().getRawQuery(), q.params);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.startsWith("multipart/form-data")) multipart(body, ctype, q);
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), q.params);
            if (path.startsWith("/api/vhallapi/")) {
                synchronized (this) {
                    send(ex, 200, "application/json;charset=utf-8", gson.toJson(Vhall.answer(db, path, q)).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            int i = path.indexOf("/treatHeartFront/");
            String key = i >= 0 ? path.substring(i + "/treatHeartFront/".length()) : path.substring(1);
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, "application/json;charset=utf-8",
                        gson.toJson(obj("result", 0, "msg", "没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = new JsonObject();
            Object data;
            try {
                synchronized (this) {
                    data = route.run(q);
                }
                reply.addProperty("result", 1);
                reply.addProperty("msg", q.msg);
                if (data instanceof Html) {
                    Html h = (Html) data;
                    String page = "<html><head><meta charset=\"utf-8\"><title>" + h.title + "</title></head><body><h3>"
                            + h.title + "</h3><div>" + h.body + "</div></body></html>";
                    send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data != null) reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Fail f) {
                reply = new JsonObject();
                reply.addProperty("result", f.result);
                reply.addProperty("msg", f.getMessage());
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    gson.toJson(obj("result", 0, "msg", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Parses multipart/form-data: text parts become params, file parts are stored and served under /files/. */
    private void multipart(byte[] body, String ctype, Req q) throws IOException {
        String boundary = ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename == null) q.params.put(name, new String(content, StandardCharsets.UTF_8));
                else if (!filename.isEmpty()) {
                    String stored = db.id() + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                    Files.write(uploads.resolve(stored), content);
                    String url = origin() + "/files/" + stored;
                    q.files.computeIfAbsent(name.replace("[]", ""), k -> new ArrayList<>()).add(url);
                    db.insert("uploads", obj("field", name, "filename", filename, "url", url));
                    System.out.println("[upload] " + name + " " + filename + " -> " + url);
                }
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    }

    /** A plain solid-colour placeholder picture; the colour follows the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The Vhall web API calls the app makes (GET with query strings), answered in Vhall's own envelope. */
    static class Vhall {
        static JsonObject answer(Db db, String path, Req q) {
            if (path.endsWith("/user/get-user-info")) {
                JsonObject m = db.first("members", o -> s(o, "vhallUserId").equals(q.p("user_id")));
                if (m == null) return obj("code", 10040, "msg", "用户不存在");
                return ok(obj("user_id", s(m, "vhallUserId"), "third_user_id", s(m, "id"), "name", s(m, "nickName")));
            }
            JsonObject live = db.first("lives", o -> s(o, "vhallLiveId").equals(q.p("webinar_id")));
            if (live == null) return obj("code", 10030, "msg", "活动不存在");
            String id = s(live, "vhallLiveId");
            if (path.endsWith("/webinar/fetch")) {
                db.viewers.merge(id, 1, Integer::sum);
                return ok(obj("id", id, "host", s(live, "doctorNames"), "type", s(live, "liveType"),
                        "user_id", "host" + s(live, "id"), "live_start_time", s(live, "liveStartTime")));
            }
            if (path.endsWith("/webinar/current-online-number")) {
                int n = db.viewers.getOrDefault(id, 0);
                if (q.p("limit").isEmpty()) return ok(new com.google.gson.JsonPrimitive(n));
                return ok(obj("count", n, "list", new ArrayList<>()));
            }
            return obj("code", 10001, "msg", "接口不存在");
        }

        private static JsonObject ok(JsonElement data) {
            JsonObject o = obj("code", 200, "msg", "success");
            o.add("data", data);
            return o;
        }
    }
}
