/*
 * A stand-in for the app's education server, for runs and tests. It answers every endpoint of
 * ApiPaths (POST api/2000 … api/2034 with JSON envelopes, GET api/2035/about and /contact) from
 * state held in memory that starts from data.json, and serves the files (files/…) and pages
 * (page/…) its answers name. Captcha texts and SMS codes are written to its log instead of being
 * sent anywhere. Run on its own: java -cp <classes>:<gson.jar> stubserver.EducationServer <port> [data.json]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.Data.Course;
import stubserver.Data.Exam;
import stubserver.Data.Lesson;
import stubserver.Data.Notice;
import stubserver.Data.Order;
import stubserver.Data.Pop;
import stubserver.Data.Question;
import stubserver.Data.User;
import stubserver.Data.Watch;

public class EducationServer {

    /** Endpoints that need the token (the T column of the contract). */
    private static final Set<String> TOKEN_PATHS = new HashSet<>(Arrays.asList("2004", "2005", "2006", "2007", "2009",
            "2010", "2011", "2012", "2013", "2014", "2015", "2016", "2019", "2023", "2024", "2025", "2026", "2027",
            "2032", "2033", "2034"));
    /** A generated file under files/ for downloads. */
    public static final String COURSEWARE = "courseware.zip";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Data data;
    private final Path files;
    /** Token lifetime; system property stubserver.tokenTtlSeconds, default 6 hours. */
    private final long tokenTtlMillis = Long.getLong("stubserver.tokenTtlSeconds", 6 * 3600) * 1000;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static class Session {
        final int userId;
        final long expires;

        Session(int userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    /** A refused call: {"success":false,"message":…} plus "code" when it is not 0. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(message, 0);
        }

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) {
        start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the state read from dataFile. */
    public static EducationServer start(int port, Path dataFile) {
        try {
            return new EducationServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private EducationServer(int port, Path dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        files = dataFile.toAbsolutePath().getParent().resolve("files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("Education server on http://127.0.0.1:" + port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        byte[] body = read(ex.getRequestBody());
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            if (method.equals("POST") && path.matches("/api/20(0[0-79]|1\\d|2\\d|3[0234])")) {
                out = utf8(api(path.substring(5), ex, body, base));
            } else if (method.equals("GET") && path.matches("/api/2035/(about|contact)")) {
                type = "text/html;charset=UTF-8";
                out = utf8(path.endsWith("about")
                        ? page("关于我们", "职业技能在线培训平台，提供课程学习、在线考试与证书查询。")
                        : page("联系我们", "客服电话：400-000-0000<br>工作时间：周一至周五 9:00-17:00"));
            } else if (method.equals("GET") && path.matches("/page/[1-9]\\d{0,5}")
                    && Integer.parseInt(path.substring(6)) <= data.notices.size()) {
                Notice n = data.notices.get(Integer.parseInt(path.substring(6)) - 1);
                type = "text/html;charset=UTF-8";
                out = utf8(page(n.title, n.created_date + "<br>" + n.remark));
            } else if (method.equals("GET") && path.startsWith("/files/") && file(path.substring(7)) != null) {
                String name = path.substring(7);
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                        : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                out = file(name);
                // A resumed download asks for the rest of the file: "Range: bytes=<from>-".
                String range = ex.getRequestHeaders().getFirst("Range");
                int from = range != null && range.matches("bytes=\\d{1,9}-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
                if (from > 0 && from < out.length) {
                    status = 206;
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (out.length - 1) + "/" + out.length);
                    out = Arrays.copyOfRange(out, from, out.length);
                }
            } else {
                status = 404;
                type = "text/plain;charset=UTF-8";
                out = utf8("Not Found");
            }
        } catch (RuntimeException e) {
            status = 500;
            type = "text/plain;charset=UTF-8";
            out = utf8(String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        // Bodies over 64 KB go out in 16 KB pieces 20 ms apart, like a slow link, so that a
        // download of one can be paused on the way.
        for (int at = 0; at < out.length; at += 16384) {
            if (at > 0 && out.length > 65536) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            ex.getResponseBody().write(out, at, Math.min(16384, out.length - at));
        }
        ex.close();
        log(method + " " + ex.getRequestURI() + " -> " + status);
    }

    private String api(String no, HttpExchange ex, byte[] body, String base) {
        if (no.equals("2002")) {
            return GSON.toJson(captcha());
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            User user = null;
            if (TOKEN_PATHS.contains(no)) {
                Session s = token == null ? null : sessions.get(token);
                if (s != null && s.expires < System.currentTimeMillis()) {
                    sessions.remove(token);
                    s = null;
                }
                if (s == null) {
                    throw new Fail("登录已失效，请重新登录", 3);
                }
                user = data.user(s.userId);
            }
            Object result;
            if (no.equals("2013")) {
                result = upload(user, ex.getRequestHeaders().getFirst("Content-Type"), body, base);
            } else {
                String json = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject p = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
                result = call(no, p, user, token, base);
            }
            reply.put("success", true);
            if (result != null) {
                reply.put("data", result);
            }
        } catch (Fail f) {
            reply.put("success", false);
            reply.put("message", f.getMessage());
            if (f.code != 0) {
                reply.put("code", f.code);
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | UnsupportedOperationException
                | ClassCastException e) {
            // Unreadable JSON, numbers or fields.
            reply.put("success", false);
            reply.put("message", "参数错误");
        }
        return GSON.toJson(reply);
    }

    private Object call(String no, JsonObject p, User u, String token, String base) {
        switch (no) {
            case "2000":
                return register(p);
            case "2001": {
                User found = data.userByIdCard(s(p, "id_card"));
                if (found == null || !found.password.equals(s(p, "password"))) {
                    throw new Fail("身份证号或密码错误");
                }
                String t = UUID.randomUUID().toString().replace("-", "");
                sessions.put(t, new Session(found.id, System.currentTimeMillis() + tokenTtlMillis));
                return obj("token", t);
            }
            case "2003": {
                if (!s(p, "type").equals("register") || !s(p, "phone").matches("1\\d{10}")) {
                    throw new Fail("请输入正确的手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(s(p, "phone"), code);
                log("SMS to " + s(p, "phone") + ": " + code);
                return null;
            }
            case "2004":
                sessions.remove(token);
                return null;
            case "2017":
                for (User x : data.users) {
                    if (x.name.equals(s(p, "name")) && x.id_card.equals(s(p, "id_card"))) {
                        return obj("user_id", x.id);
                    }
                }
                throw new Fail("姓名与身份证号不匹配");
            case "2018": {
                User x = data.user(Integer.parseInt(s(p, "user_id")));
                if (x == null) {
                    throw new Fail("用户不存在");
                }
                if (s(p, "passwd").isEmpty() || !s(p, "passwd").equals(s(p, "passwd_confirm"))) {
                    throw new Fail("两次输入的密码不一致");
                }
                x.password = s(p, "passwd");
                return null;
            }
            case "2020":
                return filters(data.years);
            case "2021":
                return filters(data.types);
            case "2022":
                return courseList(p, base);
            case "2023": {
                Course c = course(p);
                return obj("id", c.id, "image", url(base, c.image), "price", c.price, "title", c.title,
                        "class_hour", c.class_hour, "begin_time", c.begin_time, "end_time", c.end_time,
                        "introduction", c.introduction, "is_purchased", data.purchased(u.id, c) ? 1 : 0);
            }
            case "2024": {
                Course c = bought(u, course(p));
                List<Object> list = new ArrayList<>();
                for (Lesson l : c.lessons) {
                    Watch w = data.watch(u.id, l);
                    list.add(obj("id", l.id, "title", l.title, "cover_url", url(base, l.cover_url), "hour", l.hour,
                            "video_url", url(base, l.video_url), "introduction", l.introduction,
                            "view_log", w == null ? null : obj("is_completed", data.completed(u.id, l) ? 1 : 0)));
                }
                return obj("title", c.title, "introduction", c.introduction, "course_list", list);
            }
            case "2025":
                return lessonDetail(u, lesson(p));
            case "2026": {
                Pop q = data.pop(i(p, "id", 0));
                if (q == null) {
                    throw new Fail("题目不存在");
                }
                if (!q.right.equalsIgnoreCase(s(p, "answer"))) {
                    throw new Fail("回答错误");
                }
                return null;
            }
            case "2027": {
                Lesson l = lesson(p);
                bought(u, data.courseOf(l));
                Watch w = data.watch(u.id, l);
                if (w == null) {
                    w = new Watch();
                    w.user_id = u.id;
                    w.lesson_id = l.id;
                    data.watches.add(w);
                }
                w.time = Math.max(w.time, Math.min((int) Double.parseDouble(s(p, "time")), l.video_time));
                return obj("progress", Data.percent(w.time, l.video_time));
            }
            case "2005":
                return study(u, p, base);
            case "2006":
                return exams(u, p, base);
            case "2007":
                return archive(u);
            case "2009":
                return orders(u, p, base);
            case "2010":
                return certificates(u, p, base);
            case "2011": {
                Order o = order(u, i(p, "id", 0), null);
                if (o.status != 0) {
                    throw new Fail("只能取消未支付的订单");
                }
                o.status = 2;
                return null;
            }
            case "2012":
                return obj("name", u.name, "avatar", url(base, u.avatar), "id_card", u.id_card, "sex", u.sex,
                        "email", u.email, "work_company", u.work_company, "work_time", u.work_time,
                        "company_area", u.company_area, "industry", u.industry, "major", u.major, "position", u.position);
            case "2014":
                if (!s(p, "image").isEmpty()) {
                    // Uploads of this server are kept by file name, so they follow the Host of later calls.
                    u.avatar = s(p, "image").startsWith(base + "files/") ? s(p, "image").substring(base.length() + 6) : s(p, "image");
                }
                u.sex = p.has("sex") ? s(p, "sex") : u.sex;
                u.email = p.has("email") ? s(p, "email") : u.email;
                u.work_company = p.has("work_company") ? s(p, "work_company") : u.work_company;
                u.work_time = p.has("work_time") ? s(p, "work_time") : u.work_time;
                u.industry = p.has("industry") ? s(p, "industry") : u.industry;
                u.major = p.has("major") ? s(p, "major") : u.major;
                u.position = p.has("position") ? s(p, "position") : u.position;
                u.company_area = p.has("company_area") ? s(p, "company_area") : u.company_area;
                return null;
            case "2015":
                return paper(u, examinable(u, course(p)));
            case "2016":
                return submit(u, examinable(u, course(p)), p);
            case "2019": {
                Order o = order(u, i(p, "id", 0), null);
                Course c = data.course(o.course_id);
                return obj("id", o.id, "money", o.money, "order_number", o.order_number, "status", o.status,
                        "classes", obj("price", c.price, "image", url(base, c.image), "title", c.title,
                                "class_hour", c.class_hour, "begin_time", c.begin_time));
            }
            case "2028": {
                List<Object> list = new ArrayList<>();
                for (Data.Banner b : data.banners) {
                    list.add(obj("image", url(base, b.image), "url", base + b.page));
                }
                return list;
            }
            case "2029":
                return obj("notice_list", notices(1, 1, 3, base), "high_list", notices(5, 1, 3, base),
                        "gov_list", notices(2, 1, 3, base));
            case "2030":
                return notices(i(p, "type", 0), i(p, "page", 1), i(p, "size", 12), base);
            case "2032":
                return createOrder(u, course(p));
            case "2033": {
                Order o = order(u, 0, s(p, "order_number"));
                if (o.status != 0 || o.money.equals("0.00")) {
                    throw new Fail("该订单无需支付");
                }
                return obj("string", orderString(o));
            }
            case "2034": {
                Order o = order(u, 0, s(p, "order_number"));
                if (o.status != 0 || !o.money.equals("0.00")) {
                    throw new Fail("该订单不是免费订单");
                }
                // This is the only place an order becomes status 1. Paid orders otherwise exist
                // only when data.json already holds them, so a course with a price other than
                // "0.00" can be opened here only through the data file.
                o.status = 1;
                log("Order " + o.order_number + " opened (free)");
                return null;
            }
            default:
                throw new IllegalStateException(no);
        }
    }

    private Object register(JsonObject p) {
        String key = s(p, "captcha_key");
        if (!captchas.containsKey(key) || !captchas.get(key).equalsIgnoreCase(s(p, "captcha"))) {
            throw new Fail("图形验证码错误");
        }
        String phone = s(p, "phone");
        if (!smsCodes.containsKey(phone) || !smsCodes.get(phone).equals(s(p, "code"))) {
            throw new Fail("短信验证码错误");
        }
        if (s(p, "name").isEmpty() || s(p, "id_card").isEmpty() || s(p, "password").isEmpty()) {
            throw new Fail("请填写姓名、身份证号和密码");
        }
        if (!s(p, "password").equals(s(p, "password_confirmation"))) {
            throw new Fail("两次输入的密码不一致");
        }
        if (data.userByIdCard(s(p, "id_card")) != null) {
            throw new Fail("该身份证号已注册");
        }
        User u = new User();
        for (User x : data.users) {
            u.id = Math.max(u.id, x.id);
        }
        u.id++;
        u.name = s(p, "name");
        u.id_card = s(p, "id_card");
        u.password = s(p, "password");
        u.phone = phone;
        u.company_area = s(p, "company_area");
        data.users.add(u);
        captchas.remove(key);
        smsCodes.remove(phone);
        log("Registered user " + u.id + " (" + u.name + ")");
        return null;
    }

    private Map<String, Object> captcha() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int n = 0; n < 4; n++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int n = 0; n < 5; n++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        for (int n = 0; n < 4; n++) {
            g.setColor(new Color(random.nextInt(0x80), random.nextInt(0x80), random.nextInt(0x80)));
            g.drawString(String.valueOf(text.charAt(n)), 10 + n * 26, 32 + random.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        captchas.put(key, text.toString());
        log("Captcha " + key + ": " + text);
        return obj("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()), "key", key);
    }

    private Object courseList(JsonObject p, String base) {
        List<Course> hits = new ArrayList<>();
        for (Course c : data.courses) {
            if ((s(p, "year").isEmpty() || s(p, "year").equals(c.year))
                    && (s(p, "is_require").isEmpty() || s(p, "is_require").equals(String.valueOf(c.is_require)))) {
                hits.add(c);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Course c : page(hits, p, 10)) {
            rows.add(obj("id", c.id, "image", url(base, c.image), "title", c.title, "author", obj("name", c.author)));
        }
        return obj("total", hits.size(), "data", rows);
    }

    private Object lessonDetail(User u, Lesson l) {
        bought(u, data.courseOf(l));
        Watch w = data.watch(u.id, l);
        Object viewLog = null;
        if (w != null) {
            String percent = Data.percent(data.watched(u.id, l), l.video_time);
            viewLog = obj("is_completed", data.completed(u.id, l) ? 1 : 0, "progress", Double.parseDouble(percent),
                    "percent", percent + "%");
        }
        List<Object> pops = new ArrayList<>();
        for (Pop q : l.pop_question) {
            pops.add(obj("id", q.id, "question", q.question, "options", q.options, "pop_time", q.pop_time));
        }
        return obj("id", l.id, "video_time", String.valueOf(l.video_time), "view_log", viewLog, "pop_question", pops);
    }

    private Object study(User u, JsonObject p, String base) {
        List<Course> hits = new ArrayList<>();
        for (Course c : data.purchased(u.id)) {
            String type = s(p, "type");
            boolean done = data.completed(u.id, c);
            if (type.equals("0") || type.equals("1") && !done || type.equals("2") && done) {
                hits.add(c);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Course c : page(hits, p, 10)) {
            rows.add(obj("progress", data.progress(u.id, c), "is_completed", data.completed(u.id, c) ? 1 : 0,
                    "class_detail", obj("id", c.id, "image", url(base, c.image), "title", c.title)));
        }
        return obj("total", hits.size(), "data", rows);
    }

    /** Tabs of MyExamActivity: type "1" waiting for the exam (status 0), "2" passed (1), "3" failed (2). */
    private Object exams(User u, JsonObject p, String base) {
        List<Course> hits = new ArrayList<>();
        for (Course c : data.purchased(u.id)) {
            Exam e = data.exam(u.id, c);
            if (String.valueOf((e == null ? 0 : e.status) + 1).equals(s(p, "type"))) {
                hits.add(c);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Course c : page(hits, p, 10)) {
            Exam e = data.exam(u.id, c);
            rows.add(obj("class_id", c.id, "progress", data.progress(u.id, c), "status", e == null ? 0 : e.status,
                    "is_completed", data.completed(u.id, c) ? 1 : 0, "exam_count", e == null ? 0 : e.exam_count,
                    "class_detail", obj("id", c.id, "image", url(base, c.image), "title", c.title,
                            "begin_time", c.begin_time, "end_time", c.end_time)));
        }
        return obj("total", hits.size(), "data", rows);
    }

    /** Per year of the user's courses: hours of passed courses against hours of all, required and elective. */
    private Object archive(User u) {
        Set<String> years = new TreeSet<>(Collections.reverseOrder());
        for (Course c : data.purchased(u.id)) {
            years.add(c.year);
        }
        List<Object> rows = new ArrayList<>();
        for (String year : years) {
            int[] hours = new int[4];
            for (Course c : data.purchased(u.id)) {
                if (c.year.equals(year)) {
                    Exam e = data.exam(u.id, c);
                    int k = c.is_require == 1 ? 0 : 2;
                    hours[k + 1] += Integer.parseInt(c.class_hour);
                    hours[k] += e != null && e.status == 1 ? Integer.parseInt(c.class_hour) : 0;
                }
            }
            int got = hours[0] + hours[2], all = hours[1] + hours[3];
            rows.add(obj("year", year, "required_hour", String.valueOf(hours[0]), "required_hour_total",
                    String.valueOf(hours[1]), "elective_hour", String.valueOf(hours[2]), "elective_hour_total",
                    String.valueOf(hours[3]), "has_get_hour", String.valueOf(got), "count_hour", String.valueOf(all),
                    "status", got >= all ? 1 : 0));
        }
        return rows;
    }

    private Object orders(User u, JsonObject p, String base) {
        List<Order> hits = new ArrayList<>();
        for (Order o : data.orders) {
            if (o.user_id == u.id && (s(p, "type").equals("0") || s(p, "type").equals("1") && o.status == 0)) {
                hits.add(0, o);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : page(hits, p, 10)) {
            Course c = data.course(o.course_id);
            rows.add(obj("id", o.id, "order_number", o.order_number, "status", o.status, "classes", obj("image",
                    url(base, c.image), "title", c.title, "class_hour", c.class_hour, "end_time", c.end_time)));
        }
        return obj("total", hits.size(), "data", rows);
    }

    private Object certificates(User u, JsonObject p, String base) {
        List<Exam> passed = new ArrayList<>();
        for (Exam e : data.exams) {
            if (e.user_id == u.id && e.status == 1) {
                passed.add(e);
            }
        }
        passed.sort((a, b) -> b.get_time.compareTo(a.get_time));
        List<Object> rows = new ArrayList<>();
        for (Exam e : page(passed, p, 10)) {
            rows.add(obj("cert_url", url(base, data.certificate), "get_time", e.get_time,
                    "cert_info", obj("title", data.course(e.course_id).title)));
        }
        return rows;
    }

    private Object paper(User u, Course c) {
        Exam e = data.exam(u.id, c);
        List<Object> list = new ArrayList<>();
        for (Question q : c.paper.questions) {
            list.add(obj("id", q.id, "class_id", c.id, "question", q.question, "options", q.options,
                    "is_single", q.is_single, "sort", list.size() + 1));
        }
        return obj("id", c.paper.id, "title", c.paper.title, "exam_time", c.paper.exam_time,
                "count_score", c.paper.per_score * c.paper.questions.size(), "per_score", c.paper.per_score,
                "pass_score", c.paper.pass_score, "exam_count", e == null ? 0 : e.exam_count, "exam_list", list);
    }

    /** A question counts only when the chosen codes equal its right codes; unanswered ones count as wrong. */
    private Object submit(User u, Course c, JsonObject p) {
        JsonElement answer = p.get("answer");
        log("Answers of course " + c.id + ": " + answer);
        int score = 0;
        for (Question q : c.paper.questions) {
            Set<String> chosen = new HashSet<>();
            if (answer != null && answer.isJsonObject() && answer.getAsJsonObject().has(String.valueOf(q.id))) {
                for (JsonElement code : answer.getAsJsonObject().getAsJsonArray(String.valueOf(q.id))) {
                    chosen.add(code.getAsString());
                }
            }
            score += chosen.equals(new HashSet<>(q.right)) ? c.paper.per_score : 0;
        }
        boolean pass = score >= c.paper.pass_score;
        Exam e = data.exam(u.id, c);
        if (e == null) {
            e = new Exam();
            e.user_id = u.id;
            e.course_id = c.id;
            data.exams.add(e);
        }
        e.exam_count++;
        e.score = score;
        if (pass && e.status != 1) {
            e.get_time = now();
        }
        e.status = pass || e.status == 1 ? 1 : 2;
        log("Exam of course " + c.id + " by user " + u.id + ": " + score + (pass ? " passed" : " failed"));
        return obj("is_pass", pass ? 1 : 0, "score", score);
    }

    private Object createOrder(User u, Course c) {
        if (data.purchased(u.id, c)) {
            throw new Fail("您已购买该课程");
        }
        int id = 0;
        for (Order o : data.orders) {
            if (o.user_id == u.id && o.course_id == c.id && o.status == 0) {
                return obj("id", o.id);
            }
            id = Math.max(id, o.id);
        }
        Order o = new Order();
        o.id = id + 1;
        o.user_id = u.id;
        o.course_id = c.id;
        o.money = c.price;
        o.created = now();
        o.order_number = "E" + o.created.replaceAll("\\D", "") + String.format("%04d", o.id);
        data.orders.add(o);
        log("Order " + o.order_number + " created for course " + c.id + " (" + o.money + ")");
        return obj("id", o.id);
    }

    /**
     * Alipay's app order string. The sign is a SHA-256 digest, not an RSA signature: no payment
     * provider is behind this server.
     */
    private String orderString(Order o) {
        String unsigned = "app_id=2021000000000000&biz_content=" + enc(GSON.toJson(obj("out_trade_no", o.order_number,
                "total_amount", o.money, "subject", data.course(o.course_id).title, "product_code", "QUICK_MSECURITY_PAY")))
                + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(utf8(unsigned));
            return unsigned + "&sign=" + enc(Base64.getEncoder().encodeToString(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object upload(User u, String contentType, byte[] body, String base) {
        if (contentType == null || !contentType.contains("boundary=")) {
            throw new Fail("请选择图片");
        }
        String delim = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(delim); at >= 0; ) {
            int head = at + delim.length() + 2, start = text.indexOf("\r\n\r\n", head);
            int end = start < 0 ? -1 : text.indexOf("\r\n" + delim, start);
            if (end < 0) {
                break;
            }
            String headers = text.substring(head, start);
            if (headers.contains("name=\"image\"")) {
                String ext = headers.matches("(?s).*filename=\"[^\"]*(\\.[A-Za-z0-9]+)\".*")
                        ? headers.replaceAll("(?s).*filename=\"[^\"]*(\\.[A-Za-z0-9]+)\".*", "$1").toLowerCase() : ".png";
                String name = "upload/" + u.id + "-" + (uploads.size() + 1) + ext;
                uploads.put(name, Arrays.copyOfRange(body, start + 4, end));
                log("Stored upload " + name + " (" + (end - start - 4) + " bytes)");
                return obj("url", base + "files/" + name);
            }
            at = end + 2;
        }
        throw new Fail("请选择图片");
    }

    /** A served file: an upload, the generated courseware, or a file under files/ (never outside it). */
    private byte[] file(String name) {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        if (name.equals(COURSEWARE)) {
            // 1 MB generated here rather than kept in files/: large enough to pause its download.
            byte[] body = new byte[1 << 20];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) (i % 251);
            }
            return body;
        }
        Path f = files.resolve(name).normalize();
        try {
            return f.startsWith(files) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<Object> filters(List<String> texts) {
        List<Object> list = new ArrayList<>();
        for (String t : texts) {
            list.add(obj("typeText", t));
        }
        return list;
    }

    private List<Object> notices(int type, int page, int size, String base) {
        List<Object> list = new ArrayList<>();
        for (int n = 0; n < data.notices.size(); n++) {
            Notice x = data.notices.get(n);
            if (x.type == type) {
                list.add(obj("title", x.title, "remark", x.remark, "created_date", x.created_date,
                        "detail_url", base + "page/" + (n + 1)));
            }
        }
        return list.subList(Math.min(list.size(), Math.max(0, (page - 1) * size)), Math.min(list.size(), Math.max(0, page * size)));
    }

    private Course course(JsonObject p) {
        Course c = data.course(i(p, "id", 0));
        if (c == null) {
            throw new Fail("课程不存在");
        }
        return c;
    }

    private Lesson lesson(JsonObject p) {
        Lesson l = data.lesson(i(p, "id", 0));
        if (l == null) {
            throw new Fail("课时不存在");
        }
        return l;
    }

    private Course bought(User u, Course c) {
        if (!data.purchased(u.id, c)) {
            throw new Fail("请先购买该课程");
        }
        return c;
    }

    private Course examinable(User u, Course c) {
        if (!data.purchased(u.id, c) || !data.completed(u.id, c)) {
            throw new Fail("您还未看完该课程，不能参加考试哦！");
        }
        return c;
    }

    /** The user's order by id, or by order number when number is not null. */
    private Order order(User u, int id, String number) {
        for (Order o : data.orders) {
            if (o.user_id == u.id && (number == null ? o.id == id : o.order_number.equals(number))) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private static <T> List<T> page(List<T> all, JsonObject p, int size) {
        int page = i(p, "page", 1), n = i(p, "size", size);
        return all.subList(Math.min(all.size(), Math.max(0, (page - 1) * n)), Math.min(all.size(), Math.max(0, page * n)));
    }

    private static String url(String base, String file) {
        return file == null || file.startsWith("http") ? file : base + "files/" + file;
    }

    private static String s(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static int i(JsonObject p, String key, int fallback) {
        return s(p, key).isEmpty() ? fallback : Integer.parseInt(s(p, key));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) {
            map.put((String) kv[n], kv[n + 1]);
        }
        return map;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
