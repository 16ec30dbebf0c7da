// The state and the endpoint logic of the local backend stand-in (BackendServer): static data from data.json, the rest in memory.
package backend;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class BackendStore {

    /** A failed call: answered with this HTTP status and {code, msg, payload:{}}. */
    @SuppressWarnings("serial")
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** Fails the call with HTTP 400, code "400" and this message unless ok. */
    static void check(boolean ok, String msg) {
        if (!ok) throw new ApiError(400, "400", msg);
    }

    static final class User {
        final String id, phone;
        final String nickname;
        String avatarUrl;
        boolean closed;
        Map<String, Object> resume, location;
        final List<Enrol> enrols = new ArrayList<>();
        final List<Map<String, Object>> reports = new ArrayList<>(); // newest first

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickname = "工友" + phone.substring(7);
        }
    }

    /** An enrolment record: status 100 enrolled, 999 cancelled. */
    static final class Enrol {
        String id, orderId;
        int status;
        Instant applyAt, cancelAt;
    }

    static final class Order {
        String id, name;
        Instant published, willClose;
        JsonObject project; // orderProjectList[0] without showContactPhone
        final List<String> pictures = new ArrayList<>(); // file ids of the site pictures, served under /files/
        final List<Map<String, Object>> workTypes = new ArrayList<>();

        boolean open() {
            return willClose.isAfter(Instant.now());
        }
    }

    record SmsCode(String code, Instant sentAt) {}

    record StoredFile(String contentType, byte[] bytes) {}

    static final Duration CODE_LIFETIME = Duration.ofMinutes(5);

    final JsonObject data;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, JsonObject[]> workTypeById = new HashMap<>(); // level-3 id -> {level 1, level 2, level 3}
    final Map<String, SmsCode> pendingCodes = new HashMap<>(), outbox = new ConcurrentHashMap<>(); // outbox also read unlocked
    final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>(); // by phone, by token
    final Map<String, StoredFile> files = new ConcurrentHashMap<>(); // served unlocked
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    BackendStore(JsonObject data) {
        this.data = data;
        for (JsonObject one : objs(data, "workTypes")) {
            for (JsonObject two : objs(one, "twoLevelCategory")) {
                for (JsonObject three : objs(two, "workTypeList")) {
                    workTypeById.put(id(three), new JsonObject[] {one, two, three});
                }
            }
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        for (JsonObject o : objs(data, "orders")) {
            Order order = new Order();
            order.id = str(o, "id");
            order.name = str(o, "orderName");
            order.published = now.minus(Duration.ofHours(o.get("publishedHoursAgo").getAsLong()));
            order.willClose = now.plus(Duration.ofDays(o.get("closesInDays").getAsLong()));
            order.project = o.getAsJsonObject("project").deepCopy();
            for (JsonElement name : o.has("pictures") ? o.getAsJsonArray("pictures") : new JsonArray()) {
                order.pictures.add(name.getAsString());
                files.put(name.getAsString(), new StoredFile("image/png", loadFile(name.getAsString())));
            }
            for (JsonElement id : o.getAsJsonArray("workTypeIds")) {
                JsonObject[] t = workType(id.getAsInt());
                order.workTypes.add(m("workCategory", str(t[1], "name"), "workCategoryId", String.valueOf(id(t[1])),
                        "workType", str(t[2], "name"), "workTypeId", String.valueOf(id(t[2]))));
            }
            // province, city and district (names and codes) from the one area code
            List<JsonObject> place = areaPath(str(order.project, "areaCode"));
            String[] keys = {"province", "city", "district"};
            for (int i = 0; i < 3; i++) {
                order.project.addProperty(keys[i], i < place.size() ? str(place.get(i), "areaName") : "");
                order.project.addProperty(keys[i] + "Code", i < place.size() ? str(place.get(i), "areaCode") : null);
            }
            order.project.remove("areaCode");
            order.project.addProperty("salary", intOf(str(order.project, "salaryYuan"), 0));
            orders.put(order.id, order);
        }
    }

    /** Reads the classpath resource /backend/data.json, else the file stubs/backend/data.json. */
    static JsonObject loadData() {
        return JsonParser.parseString(new String(loadFile("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The classpath resource /backend/[name], else the file stubs/backend/[name]. */
    static byte[] loadFile(String name) {
        try (InputStream in = BackendStore.class.getResourceAsStream("/backend/" + name)) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(Path.of("stubs/backend", name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- account

    Object sendSmsCaptcha(String phone) {
        // No message is sent by this stub: the six-digit code is only printed to standard output
        // and kept in pendingCodes and outbox, which is where lastSms and the registerCaptcha
        // endpoint read it back from.
        checkPhone(phone);
        SmsCode sms = new SmsCode(String.format("%06d", random.nextInt(1_000_000)), Instant.now());
        pendingCodes.put(phone, sms);
        outbox.put(phone, sms);
        System.out.println("SMS to " + phone + ": " + sms.code());
        return true;
    }

    /** #2, the dev auto-login helper: {code: "yyyy-MM-dd'T'HH:mm:ss"} for the last code sent, or {}. */
    Object registerCaptcha(String phone) {
        SmsCode sms = outbox.get(phone);
        return sms == null ? Map.of() : Map.of(sms.code(), LocalDateTime.ofInstant(sms.sentAt(), ZoneId.systemDefault())
                .truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    Object login(JsonObject body) {
        // This stub turns down every one-tap login that carries a mobileToken, so the SMS code is
        // the only way to sign in here, even though endpoint 5 still hands out the mobile-auth
        // security key.
        check(!body.has("mobileToken"), "本机号码一键登录不可用，请使用短信验证码登录");
        String phone = str(body, "phoneNumber"), code = str(body, "verifyCode");
        checkPhone(phone);
        check(code != null && !code.isBlank(), "请输入验证码");
        SmsCode sms = pendingCodes.get(phone);
        if (sms != null && sms.sentAt().plus(CODE_LIFETIME).isBefore(Instant.now())) {
            pendingCodes.remove(phone);
            check(false, "验证码已过期，请重新获取");
        }
        check(sms != null && sms.code().equals(code.trim()), "验证码错误");
        pendingCodes.remove(phone); // single use
        User user = users.get(phone);
        if (user == null || user.closed) { // a closed account starts again, empty
            users.put(phone, user = new User(nextId(), phone));
        }
        String token = "SESSION=" + UUID.randomUUID();
        sessions.put(token, user);
        return m("jwtToken", token, "phoneNumber", phone, "phone", phone, "nickname", user.nickname, "avatarUrl", user.avatarUrl);
    }

    /** The user of the first known token in the Cookie headers: the whole value, or one of its name=value pairs. */
    User userFor(List<String> cookieHeaders) {
        for (String header : cookieHeaders == null ? List.<String>of() : cookieHeaders) {
            if (sessions.containsKey(header.trim())) return sessions.get(header.trim());
            for (String pair : header.split(";")) {
                if (sessions.containsKey(pair.trim())) return sessions.get(pair.trim());
            }
        }
        return null;
    }

    /** The user's home page; hasNewVersion when data.json's appVersion is newer than the version the app sent. */
    Object personInfo(User u, String appVersion) {
        return m("avatarUrl", u.avatarUrl, "nickname", u.nickname, "phoneNumber", u.phone, "hasResume", u.resume != null,
                "hasNewVersion", appVersion != null && newer(str(data.getAsJsonObject("appVersion"), "versionNo"), appVersion),
                "registrationRecord", String.valueOf(u.enrols.size()), "reportCount", String.valueOf(u.reports.size()));
    }

    /** Whether version a (1.2.10) is after version b (1.2.9), part by part; a missing part counts as 0. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? intOf(x[i], 0) : 0, i < y.length ? intOf(y[i], 0) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    // ---------------------------------------------------------------- static data

    /** The provinces (parentCode null), or the children of the area with this code. */
    Object areas(String parentCode) {
        List<JsonObject> path = areaPath(parentCode);
        check(parentCode == null || !path.isEmpty(), "地区不存在: " + parentCode);
        List<Object> list = new ArrayList<>();
        for (JsonObject a : objs(parentCode == null ? data : path.get(path.size() - 1), parentCode == null ? "areas" : "children")) {
            list.add(m("areaCode", str(a, "areaCode"), "areaName", str(a, "areaName"), "parentAreaCode", parentCode));
        }
        return list;
    }

    /** The chain province, city, district ending at the area with this code; empty when there is none. */
    List<JsonObject> areaPath(String code) {
        List<JsonObject> path = new ArrayList<>();
        return code != null && findArea(objs(data, "areas"), code, path) ? path : new ArrayList<>();
    }

    private boolean findArea(List<JsonObject> level, String code, List<JsonObject> path) {
        for (JsonObject a : level) {
            path.add(a);
            if (code.equals(str(a, "areaCode")) || findArea(objs(a, "children"), code, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** The whole tree; {@code total} = the number chosen under a category, 0 in a fresh tree (nothing isSelected). */
    Object allWorkTypes() {
        List<Object> ones = new ArrayList<>();
        for (JsonObject one : objs(data, "workTypes")) {
            List<Object> twos = new ArrayList<>();
            for (JsonObject two : objs(one, "twoLevelCategory")) {
                twos.add(m("categoryId", id(two), "name", str(two, "name"), "total", 0, "workTypeList", levelThree(two, "")));
            }
            ones.add(m("categoryId", id(one), "name", str(one, "name"), "total", 0, "twoLevelCategory", twos));
        }
        return ones;
    }

    /** Level-2 categories with the level-3 types whose name (or whose category's name) contains the query. */
    Object searchWorkTypes(String query) {
        List<Object> found = new ArrayList<>();
        String q = query == null ? "" : query.trim();
        for (JsonObject one : q.isEmpty() ? List.<JsonObject>of() : objs(data, "workTypes")) {
            for (JsonObject two : objs(one, "twoLevelCategory")) {
                List<Object> threes = levelThree(two, str(two, "name").contains(q) ? "" : q);
                if (!threes.isEmpty()) {
                    found.add(m("categoryAncestorIds", List.of(id(one), id(two)), "categoryId", id(two), "name", str(two, "name"), "workTypeList", threes));
                }
            }
        }
        return found;
    }

    private List<Object> levelThree(JsonObject two, String nameFilter) {
        List<Object> list = new ArrayList<>();
        List<JsonObject> threes = objs(two, "workTypeList");
        for (int i = 0; i < threes.size(); i++) {
            JsonObject t = threes.get(i);
            if (str(t, "name").contains(nameFilter)) {
                list.add(m("id", id(t), "categoryId", id(two), "name", str(t, "name"), "sortOrder", i + 1, "isSelected", false));
            }
        }
        return list;
    }

    /** The requested dictionary groups (a JSON array of group codes), keyed by group code; unknown groups are left out. */
    Object businessDict(JsonElement groups) {
        check(groups.isJsonArray(), "请求体应为分组编码数组");
        Map<String, Object> payload = new LinkedHashMap<>();
        for (JsonElement g : groups.getAsJsonArray()) {
            String code = g.getAsString();
            JsonObject group = data.getAsJsonObject("businessDict").getAsJsonObject(code);
            if (group == null) continue;
            List<Object> items = new ArrayList<>();
            List<JsonObject> raw = objs(group, "items");
            for (int i = 0; i < raw.size(); i++) {
                JsonObject it = raw.get(i);
                items.add(m("id", code + "_" + str(it, "itemCode"), "groupCode", code, "groupName", str(group, "groupName"),
                        "itemCode", str(it, "itemCode"), "itemName", str(it, "itemName"),
                        "itemValue", str(it, "itemCode"), "remark", it.has("remark") ? str(it, "remark") : "", "schemeVersion", "1",
                        "sortOrder", i + 1, "createdAt", "2024-01-01T00:00:00Z", "updatedAt", "2024-01-01T00:00:00Z"));
            }
            payload.put(code, items);
        }
        return payload;
    }

    private JsonObject dictItem(String group, String code) {
        JsonObject g = data.getAsJsonObject("businessDict").getAsJsonObject(group);
        for (JsonObject item : g == null ? List.<JsonObject>of() : objs(g, "items")) {
            if (str(item, "itemCode").equals(code)) return item;
        }
        return null;
    }

    /** legal 0 when a text contains a banned word, else 1. */
    Object greenScan(JsonObject body) {
        JsonElement texts = body.get("textList");
        for (JsonElement text : texts != null && texts.isJsonArray() ? texts.getAsJsonArray() : new JsonArray()) {
            for (JsonElement word : data.getAsJsonArray("bannedWords")) {
                if (!text.isJsonNull() && text.getAsString().toLowerCase().contains(word.getAsString().toLowerCase())) {
                    return m("legal", 0, "reason", "包含违规内容: " + word.getAsString());
                }
            }
        }
        return m("legal", 1);
    }

    // ---------------------------------------------------------------- orders and enrolments

    Order order(String id) {
        Order order = id == null ? null : orders.get(id);
        check(order != null, "订单不存在");
        return order;
    }

    /** The open orders as list items, newest first; nearest first when a position is given. */
    List<Object> openOrders(String longitude, String latitude) {
        List<Order> list = new ArrayList<>(orders.values());
        list.removeIf(o -> !o.open());
        list.sort(Comparator.comparing((Order o) -> o.published).reversed());
        Double lng = doubleOf(longitude), lat = doubleOf(latitude);
        if (lng != null && lat != null) {
            double x = Math.abs(lat) > 90 ? lat : lng, y = Math.abs(lat) > 90 ? lng : lat; // the app may swap them
            list.sort(Comparator.comparingDouble(o -> Math.hypot(doubleOf(str(o.project, "projectLongitude")) - x,
                    doubleOf(str(o.project, "projectLatitude")) - y)));
        }
        List<Object> items = new ArrayList<>();
        list.forEach(o -> items.add(listItem(o)));
        return items;
    }

    Map<String, Object> listItem(Order o) {
        JsonObject p = o.project;
        return m("id", o.id, "orderName", o.name, "salaryYuan", str(p, "salaryYuan"), "salaryUnit", str(p, "salaryUnit"),
                "salary", p.get("salary").getAsInt(), "projectDescription", str(p, "projectDescription"), "city", str(p, "city"),
                "district", str(p, "district"), "settleMode", str(p, "settleMode"), "workerCountDemand", str(p, "workerCountDemand"),
                "projectDuration", str(p, "projectDuration"), "publishedAt", iso(o.published));
    }

    /** WorkDetailBean.payload as this user sees it (applyStatus "100", "999" or ""; the phone shown while enrolled and open). */
    Object orderDetail(Order o, Enrol e, String base) {
        List<Object> pictures = new ArrayList<>();
        o.pictures.forEach(id -> pictures.add(m("fileId", id, "fileUrl", base + "/files/" + id)));
        JsonObject project = o.project.deepCopy();
        project.addProperty("showContactPhone", e != null && e.status == 100 && o.open());
        return m("orderName", o.name, "applyStatus", e == null ? "" : String.valueOf(e.status), "orderStatus", o.open() ? 100 : 999,
                "publishedAt", iso(o.published), "willCloseAt", iso(o.willClose), "closeAt", o.open() ? null : iso(o.willClose),
                "merchantAvatarUrl", null, "projectInfoPicList", pictures, "projectWorkTypeList", o.workTypes, "orderProjectList", List.of(project));
    }

    Enrol enrolFor(User u, String orderId) {
        return u.enrols.stream().filter(e -> e.orderId.equals(orderId)).findFirst().orElse(null);
    }

    Object enrolDetail(User u, String recordId, String base) {
        Enrol e = u.enrols.stream().filter(x -> x.id.equals(recordId)).findFirst().orElse(null);
        check(e != null, "报名记录不存在");
        return orderDetail(order(e.orderId), e, base);
    }

    /** Enrols in an open order; enrolling again after a cancel reuses the record. */
    Object apply(User u, String orderId) {
        Order o = order(orderId);
        check(o.open(), "该订单已停止招工");
        Enrol e = enrolFor(u, orderId);
        check(e == null || e.status != 100, "您已报名该订单");
        if (e == null) {
            u.enrols.add(e = new Enrol());
            e.id = nextId();
            e.orderId = orderId;
        }
        e.status = 100;
        e.applyAt = Instant.now();
        e.cancelAt = null;
        return null;
    }

    Object cancel(User u, String orderId) {
        Enrol e = enrolFor(u, order(orderId).id);
        check(e != null && e.status == 100, "您未报名该订单");
        e.status = 999;
        e.cancelAt = Instant.now();
        return null;
    }

    /** The enrolment records, newest first, each with its order as orderVo. */
    List<Object> enrolList(User u) {
        List<Enrol> list = new ArrayList<>(u.enrols);
        list.sort(Comparator.comparing((Enrol e) -> e.applyAt).reversed());
        List<Object> items = new ArrayList<>();
        for (Enrol e : list) {
            Order o = orders.get(e.orderId);
            Map<String, Object> vo = listItem(o);
            vo.put("orderStatus", o.open() ? "100" : "999");
            items.add(m("id", e.id, "orderId", e.orderId, "applyStatus", e.status, "applyAt", iso(e.applyAt),
                    "cancelApplyAt", e.cancelAt == null ? null : iso(e.cancelAt), "workerId", u.id, "orderVo", vo));
        }
        return items;
    }

    // ---------------------------------------------------------------- resume

    /** Creates or replaces the user's resume (status back to "100"), filling the display names from the codes. */
    Object saveResume(User u, JsonObject b) {
        String realName = str(b, "realName");
        check(realName != null && !realName.isBlank(), "请填写真实姓名");
        List<JsonObject> types = b.get("workTypeList") != null && b.get("workTypeList").isJsonArray() ? objs(b, "workTypeList") : List.of();
        check(!types.isEmpty(), "请选择工种");
        List<Object> workTypes = new ArrayList<>();
        for (JsonObject type : types) {
            JsonObject[] t = workType(intOf(str(type, "workTypeId"), -1));
            workTypes.add(m("name", str(t[2], "name"), "workType", str(t[2], "name"), "workTypeId", String.valueOf(id(t[2])),
                    "workCategory", str(t[1], "name"), "workCategoryId", String.valueOf(id(t[1])),
                    "categoryAncestorIds", List.of(String.valueOf(id(t[0])), String.valueOf(id(t[1])))));
        }
        String staff = str(b, "staffComposition");
        Map<String, Object> r = m("resumeId", u.resume == null ? nextId() : u.resume.get("resumeId"), "resumeStatus", "100",
                "realName", realName.trim(), "gender", intOf(str(b, "gender"), 0), "phoneNumber", u.phone,
                "staffComposition", staff, "staffCompositionName", itemName("worker_resume_staff_composition", staff),
                "teamSize", "person".equals(staff) ? null : str(b, "teamSize"), "selfIntroduction", str(b, "selfIntroduction"),
                "pics", pics(b.get("pics")), "workTypeList", workTypes);
        String[][] dict = {{"timeLimit", "worker_resume_time_limit"}, {"workMode", "worker_resume_work_mode"},
                {"proficiency", "worker_resume_proficiency"}, {"settleMode", "worker_resume_settle_mode"}};
        for (String[] d : dict) {
            r.put(d[0], itemName(d[1], str(b, d[0] + "Code")));
            r.put(d[0] + "Code", str(b, d[0] + "Code"));
        }
        JsonObject settle = dictItem("worker_resume_settle_mode", str(b, "settleModeCode"));
        r.put("expectedSalary", String.valueOf(intOf(str(b, "expectedSalary"), 0)));
        r.put("expectedSalaryUnit", settle == null ? "" : str(settle, "remark"));
        for (String key : new String[] {"province", "city", "district"}) {
            String code = str(b, key + "Code");
            boolean none = code == null || code.isEmpty() || "0".equals(code); // no district: "" and 0
            List<JsonObject> path = areaPath(code);
            r.put(key, none ? "" : path.isEmpty() ? str(b, key) : str(path.get(path.size() - 1), "areaName"));
            r.put(key + "Code", none ? null : code);
        }
        Map<String, Object> at = u.location == null ? Map.of() : u.location;
        r.put("address", str(b, "address"));
        r.put("latitude", b.has("latitude") ? str(b, "latitude") : at.get("latitude"));
        r.put("longitude", b.has("longitude") ? str(b, "longitude") : at.get("longitude"));
        u.resume = r;
        return null;
    }

    private String itemName(String group, String code) {
        JsonObject item = dictItem(group, code);
        return item == null ? null : str(item, "itemName");
    }

    Map<String, Object> resume(User u, String resumeId) {
        check(u.resume != null && (resumeId == null || resumeId.equals(u.resume.get("resumeId"))), "简历不存在");
        return u.resume;
    }

    /** publishResume ("200") and hidResume ("300"), body {id}. */
    Object setResumeStatus(User u, JsonObject body, String status) {
        resume(u, body.has("id") ? str(body, "id") : str(body, "resumeId")).put("resumeStatus", status);
        return null;
    }

    // ---------------------------------------------------------------- reports

    /** One report per order; the work type names and the description are copied from the order. */
    Object saveReport(User u, JsonObject b) {
        Order o = order(str(b, "orderId"));
        String text = str(b, "violationDescription");
        check(text != null && !text.isBlank(), "请填写举报内容");
        check(reportFor(u, o.id) == null, "您已举报过该订单");
        List<String> names = new ArrayList<>();
        o.workTypes.forEach(t -> names.add((String) t.get("workType")));
        u.reports.add(0, m("reportId", nextId(), "orderId", o.id, "workTypeName", String.join("、", names),
                "projectDescription", str(o.project, "projectDescription"), "violationDescription", text.trim(),
                "picList", pics(b.get("picList")), "createdAt", iso(Instant.now())));
        return null;
    }

    Map<String, Object> reportFor(User u, String orderId) {
        return u.reports.stream().filter(r -> r.get("orderId").equals(orderId)).findFirst().orElse(null);
    }

    Object report(User u, String reportId) {
        Map<String, Object> report = u.reports.stream().filter(r -> r.get("reportId").equals(reportId)).findFirst().orElse(null);
        check(report != null, "举报记录不存在");
        return report;
    }

    List<Object> reportList(User u) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : u.reports) {
            list.add(m("reportId", r.get("reportId"), "orderId", r.get("orderId"), "workTypeName", r.get("workTypeName"),
                    "violationDescription", r.get("violationDescription"), "createdAt", r.get("createdAt")));
        }
        return list;
    }

    String saveFile(String contentType, byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, new StoredFile(contentType, bytes));
        return id;
    }

    // ---------------------------------------------------------------- helpers

    /** Pictures as PicBean {fileId, fileUrl}; {id, url} is accepted too. */
    private static List<Object> pics(JsonElement list) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            out.add(m("fileId", p.has("fileId") ? str(p, "fileId") : str(p, "id"), "fileUrl", p.has("fileUrl") ? str(p, "fileUrl") : str(p, "url")));
        }
        return out;
    }

    private JsonObject[] workType(int id) {
        check(workTypeById.containsKey(id), "工种不存在: " + id);
        return workTypeById.get(id);
    }

    private static void checkPhone(String phone) {
        check(phone != null && phone.matches("\\d{11}"), "请输入正确的11位手机号");
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** The objects in the array o[key]; empty when there is none. */
    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement a = o.get(key);
        (a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray()).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int id(JsonObject o) {
        return (o.has("id") ? o.get("id") : o.get("categoryId")).getAsInt();
    }

    static int intOf(String s, int fallback) {
        Double d = doubleOf(s);
        return d == null ? fallback : d.intValue();
    }

    private static Double doubleOf(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String iso(Instant t) {
        return DateTimeFormatter.ISO_INSTANT.format(t.truncatedTo(ChronoUnit.SECONDS));
    }
}
