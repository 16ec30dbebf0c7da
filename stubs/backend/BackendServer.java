// A local stand-in for the app's HTTP backend (ref/api.md), for runs and tests on this machine: 127.0.0.1 only, state in memory.
package backend;

import backend.BackendStore.ApiError;
import backend.BackendStore.StoredFile;
import backend.BackendStore.User;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendStore.check;
import static backend.BackendStore.m;
import static backend.BackendStore.str;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final boolean OPEN = true, AUTH = false;

    /** One endpoint: given the request, returns the payload (or a Bare / Raw answer), or throws ApiError. */
    interface Handler {
        Object handle(Req r);
    }

    record Route(boolean open, Handler handler) {}

    /** An answer sent as JSON without the envelope. */
    record Bare(Object value) {}

    /** An answer sent as it is. */
    record Raw(String contentType, byte[] bytes) {}

    /** What a handler sees of a request. */
    static final class Req {
        final String method, path, host, contentType, appVersion;
        final Map<String, String> query;
        final byte[] body;
        User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            query = form(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            host = ex.getRequestHeaders().getFirst("Host");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            appVersion = ex.getRequestHeaders().getFirst("X-APP-VERSION");
        }

        String q(String key) {
            return query.get(key);
        }

        int qi(String key, int fallback) {
            return BackendStore.intOf(query.get(key), fallback);
        }

        /** The body: JSON, or name=value pairs as a JSON object of strings; empty means {}. */
        JsonElement tree() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{") || s.startsWith("[")) return JsonParser.parseString(s);
            JsonObject o = new JsonObject();
            form(s).forEach(o::addProperty);
            return o;
        }

        JsonObject json() {
            JsonElement e = tree();
            check(e.isJsonObject(), "请求体应为 JSON 对象");
            return e.getAsJsonObject();
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final BackendStore store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(HttpServer http, BackendStore store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        routes();
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http, new BackendStore(BackendStore.loadData()));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS gateway's outbox: the last code sent to this phone, or null. */
    public String lastSms(String phone) {
        BackendStore.SmsCode sms = store.outbox.get(phone);
        return sms == null ? null : sms.code();
    }

    /** Serves on the port given (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---------------------------------------------------------------- the 37 endpoints (ref/api.md numbering)

    private void routes() {
        BackendStore s = store;
        String w = "/workerapi";
        // account
        on("GET", w + "/account/accountHasClosed", AUTH, r -> r.user.closed);                                // 1
        on("GET", "/captcha/register", OPEN, r -> new Bare(s.registerCaptcha(r.q("phoneNumber"))));           // 2
        on("POST", w + "/account/logout", AUTH, r -> {                                                        // 3: ends the token
            s.sessions.values().removeIf(u -> u == r.user);
            return null;
        });
        on("POST", w + "/account/close", AUTH, r -> {                                                         // 4: token stays valid
            r.user.closed = true;
            return null;
        });
        on("GET", w + "/app/sdkConfig/getMobileAuthAppConfig", OPEN, r -> m("securityKey", s.data.get("securityKey"))); // 5
        on("GET", w + "/personalCenter/getNameAndPhone", AUTH,
                r -> m("name", r.user.resume == null ? null : r.user.resume.get("realName"), "phoneNumber", r.user.phone)); // 6
        on("POST", w + "/account/login", OPEN, r -> s.login(r.json()));                                       // 7
        on("GET", w + "/agreementPolicy/getAgreementPolicyContent", OPEN, r -> agreement(r.q("type")));      // 8
        on("GET", w + "/personalCenter/getPersonalHomepageInfo", AUTH, r -> s.personInfo(r.user, r.appVersion)); // 9
        on("POST", w + "/captcha/sendSmsCaptcha", OPEN, r -> s.sendSmsCaptcha(r.q("phoneNumber")));           // 10
        // common
        on("POST", w + "/file/upload", AUTH, this::upload);                                                   // 11
        on("GET", w + "/app/version/getNewAppVersion", OPEN, r -> s.data.get("appVersion"));                    // 12
        on("POST", w + "/green/greenSyncScan", AUTH, r -> s.greenScan(r.json()));                             // 13
        // areas
        on("GET", w + "/baseData/getProvinceList", OPEN, r -> s.areas(null));                                 // 14
        on("GET", w + "/baseData/getCityByAreaCode", OPEN, r -> s.areas(required(r, "parentAreaCode")));     // 15
        on("GET", w + "/baseData/getDistrictByAreaCode", OPEN, r -> s.areas(required(r, "parentAreaCode"))); // 16
        // reports
        on("GET", w + "/reportViolation/getReportListPage", AUTH, r -> page(s.reportList(r.user), r));        // 17
        on("GET", w + "/reportViolation/getReportByReportId", AUTH, r -> s.report(r.user, r.q("reportId")));  // 18
        on("GET", w + "/reportViolation/getReportByOrderId", AUTH, r -> s.reportFor(r.user, r.q("orderId"))); // 19
        on("POST", w + "/reportViolation/saveReport", AUTH, r -> s.saveReport(r.user, r.json()));             // 20
        // work types, dictionary, resume
        on("GET", w + "/baseData/getAllOfWorkType", OPEN, r -> s.allWorkTypes());                             // 21
        on("GET", w + "/baseData/getWorkTypeByNameQuery", OPEN, r -> s.searchWorkTypes(r.q("workTypeName"))); // 22
        on("POST", w + "/baseData/getBusinessDict", OPEN, r -> s.businessDict(r.tree()));                     // 23
        on("GET", w + "/worker/resume/checkWorkerIsHasResume", AUTH,
                r -> r.user.resume == null ? null : r.user.resume.get("resumeId"));                            // 24
        on("GET", w + "/worker/resume/getResume", AUTH, r -> s.resume(r.user, r.q("resumeId")));              // 25
        on("POST", w + "/worker/resume/publishResume", AUTH, r -> s.setResumeStatus(r.user, r.json(), "200")); // 26
        on("POST", w + "/worker/resume/saveResume", AUTH, r -> s.saveResume(r.user, r.json()));               // 27
        on("POST", w + "/worker/resume/hidResume", AUTH, r -> s.setResumeStatus(r.user, r.json(), "300"));    // 28
        on("GET", w + "/worker/resume/getWorkerResumeStatus", AUTH, r -> r.user.resume == null ? null           // 29
                : m("resumeId", r.user.resume.get("resumeId"), "resumeStatus", r.user.resume.get("resumeStatus")));
        // orders
        on("GET", w + "/order/getDefaultOrderListPage", OPEN,
                r -> page(s.openOrders(r.q("longitude"), r.q("latitude")), r));                                // 30
        on("GET", w + "/order/getOrderListPage", AUTH, r -> page(s.openOrders(null, null), r));               // 31
        on("POST", w + "/workerBaseData/workerLocation", AUTH, r -> {                                         // 32
            JsonObject b = r.json();
            r.user.location = m("longitude", str(b, "longitude"), "latitude", str(b, "latitude"));
            return Map.of();
        });
        on("GET", w + "/order/getOrderDetails", AUTH,
                r -> s.orderDetail(s.order(required(r, "orderId")), s.enrolFor(r.user, r.q("orderId")), base(r)));         // 33
        on("GET", w + "/projectWorker/getProjectWorkerDetails", AUTH, r -> s.enrolDetail(r.user, required(r, "id"), base(r))); // 34
        on("GET", w + "/projectWorker/getApplyOrderListPage", AUTH, r -> page(s.enrolList(r.user), r));       // 35
        on("POST", w + "/order/applyOrderForWorker", AUTH, r -> s.apply(r.user, str(r.json(), "orderId")));  // 36
        on("POST", w + "/order/cancelOrderForWorker", AUTH, r -> s.cancel(r.user, str(r.json(), "orderId"))); // 37
    }

    private void on(String method, String path, boolean open, Handler handler) {
        routes.put(method + " " + path, new Route(open, handler));
    }

    private static String required(Req r, String key) {
        check(r.q(key) != null && !r.q(key).isBlank(), "缺少参数 " + key);
        return r.q(key);
    }

    /** Page `page` (from 1) of `pageSize` (default 10) items, in the CommonListPayload shape. */
    private static Object page(List<Object> all, Req r) {
        int page = Math.max(1, r.qi("page", 1)), size = r.qi("pageSize", 10) < 1 ? 10 : r.qi("pageSize", 10);
        int from = (int) Math.min((long) (page - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return m("currentPageNum", page, "currentPageSize", size, "elementList", new ArrayList<>(all.subList(from, to)),
                "totalElements", all.size(), "totalPages", (all.size() + size - 1) / size, "responseAt", BackendStore.iso(Instant.now()));
    }

    private static Object agreement(String type) {
        String title = "2".equals(type) ? "用户协议" : "3".equals(type) ? "隐私政策" : null;
        if (title == null) throw new ApiError(404, "404", "没有该协议: " + type);
        // Both agreement types get the same fixed placeholder page with only the title changed, so
        // no real agreement or privacy text is ever served by this stub.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>本页面由本地测试服务提供，仅用于开发和测试。</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** This server's address as the client reached it, for the URLs of stored files. */
    private String base(Req r) {
        return r.host == null ? baseUrl() : "http://" + r.host;
    }

    /** Stores each multipart part named "files"; answers the bare list of FileUploadBean. */
    private Object upload(Req r) {
        String base = base(r);
        List<Object> answer = new ArrayList<>();
        for (Part part : multipart(r.body, r.contentType)) {
            if ("files".equals(part.name())) {
                String id = store.saveFile(part.contentType(), part.data());
                answer.add(m("id", id, "url", base + "/files/" + id, "success", true, "contentType", part.contentType(),
                        "uploadedAt", BackendStore.iso(Instant.now())));
            }
        }
        check(!answer.isEmpty(), "没有收到文件（multipart 的 files 部分）");
        return new Bare(answer);
    }

    record Part(String name, String contentType, byte[] data) {}

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)"),
            NAME = Pattern.compile("(?i)content-disposition:.*?[; ]name=\"([^\"]*)\""), TYPE = Pattern.compile("(?im)^content-type:\\s*(.+)$");

    /** The parts of a multipart/form-data body; the bytes go through ISO-8859-1 strings, which keep them as they are. */
    static List<Part> multipart(byte[] body, String contentType) {
        Matcher boundary = BOUNDARY.matcher(contentType);
        check(boundary.find(), "请求不是 multipart/form-data");
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1), delimiter = "\r\n--" + boundary.group(1);
        List<Part> parts = new ArrayList<>();
        for (int at = all.indexOf(delimiter), next; at >= 0 && !all.startsWith("--", at + delimiter.length()); at = next) {
            int start = at + delimiter.length() + 2, headersEnd = all.indexOf("\r\n\r\n", start);
            next = all.indexOf(delimiter, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(all.substring(start, headersEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), type = TYPE.matcher(headers);
            parts.add(new Part(name.find() ? name.group(1) : null, type.find() ? type.group(1).trim() : "application/octet-stream",
                    all.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req r = new Req(ex);
            answer = dispatch(r, ex.getRequestHeaders().get("Cookie"));
        } catch (ApiError e) {
            status = e.status;
            answer = new Bare(envelope(e.code, e.getMessage(), Map.of()));
        } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            status = 400;
            answer = new Bare(envelope("400", "请求格式错误: " + e.getMessage(), Map.of()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = new Bare(envelope("500", "服务器内部错误: " + e, Map.of()));
        }
        Raw raw = answer instanceof Raw x ? x
                : new Raw("application/json; charset=utf-8", GSON.toJson(answer instanceof Bare b ? b.value() : envelope("200", "ok", answer))
                        .getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.contentType());
        ex.sendResponseHeaders(status, raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes());
        }
    }

    private Object dispatch(Req r, List<String> cookies) {
        if (r.method.equals("GET") && r.path.startsWith("/files/")) {
            StoredFile file = store.files.get(r.path.substring("/files/".length()));
            if (file == null) throw new ApiError(404, "404", "文件不存在");
            return new Raw(file.contentType(), file.bytes());
        }
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
            throw otherMethod ? new ApiError(405, "405", "不支持的请求方法 " + r.method) : new ApiError(404, "404", "没有该接口: " + r.path);
        }
        synchronized (store) {
            if (!route.open()) {
                r.user = store.userFor(cookies);
                if (r.user == null) throw new ApiError(401, "401", "登录已失效，请重新登录");
            }
            return route.handler().handle(r);
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object payload) {
        return m("code", code, "msg", msg, "payload", payload);
    }

    /** Decodes a=1&b=2 (query strings and form bodies). */
    static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
