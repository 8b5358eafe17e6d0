// Stand-in for the app's backend: a local HTTP server (JDK httpserver + fastjson) that answers every
// path in URLConstans from in-memory state loaded from wobang-seed.json and changed by the requests.
package wobang.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class LocalServer {
    static class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }

    private HttpServer http;
    private ExecutorService pool;
    private JSONObject st;
    private final Map<String, JSONObject> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Random rnd = new SecureRandom();
    // the request being handled (handling is serialized on this object)
    private Map<String, String> p;
    private String upName;
    private byte[] upBytes;
    private String msg;

    public static LocalServer start(int port) {
        LocalServer s = new LocalServer();
        try (InputStream in = LocalServer.class.getResourceAsStream("/wobang-seed.json")) {
            s.st = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (String k : new String[]{"orders", "scenes", "follows", "warnings", "messages", "uledger", "cledger", "cards"})
                if (!s.st.containsKey(k)) s.st.put(k, new JSONArray());
            for (JSONObject u : s.all("users")) s.fillUser(u);
            for (JSONObject r : s.all("rooms")) { r.putIfAbsent("status", "0"); r.putIfAbsent("scene", 0); }
            for (JSONObject c : s.all("courses")) s.fillCourse(c);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) { throw new RuntimeException(e); }
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "wobang-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server running at " + s.base());
    }

    public int port() { return http.getAddress().getPort(); }

    public String base() { return "http://127.0.0.1:" + port() + "/"; }

    public synchronized String lastCode(String mobile) {
        JSONObject c = codes.get(mobile.trim());
        return c == null ? null : gs(c, "code");
    }

    /** The live state (users, courses, orders, rooms, scenes, ledgers...); read it while synchronized on this server. */
    public JSONObject state() { return st; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/") || path.startsWith("upload/") || path.startsWith("apk/") || path.equals("h5/index")) {
                file(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String fn = null;
            byte[] fb = null;
            if (ct.startsWith("multipart/form-data")) {
                String b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
                String s = new String(body, StandardCharsets.ISO_8859_1);
                for (int i = s.indexOf(b); i >= 0 && !s.startsWith("--", i + b.length()); ) {
                    int h = s.indexOf("\r\n\r\n", i), next = s.indexOf(b, h);
                    if (h < 0 || next < 0) break;
                    String head = utf8(s.substring(i + b.length(), h)), val = s.substring(h + 4, next - 2);
                    String name = attr(head, "name"), file = attr(head, "filename");
                    if (file != null && "userfile".equals(name)) { fn = file; fb = val.getBytes(StandardCharsets.ISO_8859_1); }
                    else if (name != null && file == null) params.put(name, utf8(val));
                    i = next;
                }
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            JSONObject r = new JSONObject(true);
            synchronized (this) {
                p = params; upName = fn; upBytes = fb; msg = "成功";
                try {
                    Object data = api(path);
                    r.put("error_code", 200);
                    r.put("error_msg", msg);
                    r.put("data", data);
                } catch (Err e) {
                    r.put("error_code", e.code);
                    r.put("error_msg", e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    r.put("error_code", 500);
                    r.put("error_msg", "服务器错误：" + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(r, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex, String path) throws Exception {
        byte[] b;
        String type;
        synchronized (this) {
            if (path.startsWith("img/")) {
                b = pngs.get(path);
                // Every img/ path gets a generated 48x48 PNG, filled with one colour taken from
                // the path's hash, and it is cached here. No stored image is read, so any img/
                // path answers 200, never 404.
                if (b == null) pngs.put(path, b = png(path));
                type = "image/png";
            } else if (path.startsWith("upload/")) {
                b = uploads.get("/" + path);
                String ext = path.substring(path.lastIndexOf('.') + 1);
                type = "image/" + (ext.equals("jpg") ? "jpeg" : ext);
            } else if (path.startsWith("apk/")) {
                // The response body is a single line of text naming the version, not a real
                // Android package. An APK is a ZIP archive, even though this response declares the
                // package-archive content type.
                b = ("APK " + st.getJSONObject("version").getString("version") + "\n").getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else {
                Map<String, String> q = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), q);
                JSONObject u = find("users", "invite_code", q.getOrDefault("invite_code", ""));
                b = ("<html><body><h3>" + (u == null ? "邀请码无效" : esc(gs(u, "nickname")) + " 邀请你加入，邀请码 " + gs(u, "invite_code"))
                        + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static byte[] png(String name) throws Exception {
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int c = name.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) im.setRGB(x, y, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            try { // a pair that does not decode is left out, so the handler reports it missing
                into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (IllegalArgumentException ignored) { }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin1) { return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8); }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---------------------------------------------------------------- dispatcher

    private Object api(String path) {
        switch (path) {
            case "mobile_code/get_mobile_code": return getCode();
            case "mobile_code/check_mobile_code": return login();
            case "common/get_live_sign": { JSONObject u = me(); coach(u); return loginBean(u); }
            case "index/live_banner": return banner();
            case "index/live": return plaza(false, false);
            case "index/like": return plaza(true, false);
            case "index/live_search": return plaza(false, true);
            case "index/like_search": return plaza(true, true);
            case "user/get_user_basic_info": return userInfo();
            case "user/get_user_detail_info": return userDetail();
            case "user/edit_user_profile": return editUser();
            case "live_private_fit/list_sort_data": return st.getJSONArray("sort");
            case "live_private_fit/list_filter_data": return filterData();
            case "live_private_fit/lists": return courseList(false);
            case "live_private_fit/lists_search": return courseList(true);
            case "live_private_fit/live_course_detail": return courseDetail();
            case "live_private_fit/buy": return buyPreview();
            case "live_private_fit/confirm_buy": return confirmBuy();
            case "live_private_fit/publish_live_course_list": return myCourses();
            case "live_private_fit/live_course_cate_list": return cateList();
            case "live_private_fit/publish_course": return publish();
            case "live_private_fit/del_publish_course": return delCourse();
            case "live_private_fit/record_end_log": return endLog();
            case "live_room/create_live_room": return createRoom();
            case "live_room/update_end_time_to_tab": { closeScene(ownScene()); msg = "直播已结束"; return null; }
            case "live_room/live_room_harvest": return harvest();
            case "live_room/living": return living();
            case "live_room/like_live_room": return follow(true);
            case "live_room/no_like_live_room": return follow(false);
            case "live_room/sub_admin_warning": return warn();
            case "live_room/give_gift_to_coach": return gift();
            case "live_room/user_out_live_room": return quit();
            case "live_room/gift_lists": return gifts();
            case "live_room/recharge_detail": return rechargeDetail();
            case "live_room/recharge": return recharge();
            case "coach_wallet/account_balance": return balance();
            case "user_live_account/account_list": return ledger("uledger", "user_lacnt_id", me());
            case "coach_wallet/lists": { JSONObject u = me(); coach(u); return ledger("cledger", "coa_lacnt_id", u); }
            case "coach_wallet/bank_card_list": return cards();
            case "coach_wallet/add_bank_card": return addCard();
            case "coach_wallet/remove_bank_card": return removeCard();
            case "coach_wallet/destoon_finance_cash": return withdraw();
            case "common/bank_list": return st.getJSONArray("banks");
            case "coach_live_order/user_order_list": return orders(false);
            case "coach_live_order/coach_order_list": return orders(true);
            case "coach_live_order/set_class_time": return setClassTime();
            case "coach_live_order/coach_operate_request": return coachOperate();
            case "coach_live_order/get_virtual_mobile": return virtualMobile();
            case "coach_live_order/apply_for_refund": return refund();
            case "coach/get_coach_detail_info": return coachDetail();
            case "coach/edit_coach_profile": return editCoach();
            case "message/msg_list": return messages();
            case "image/upload": return upload();
            case "common/get_newst_version": return version();
            default: throw new Err(404, "接口不存在：" + path);
        }
    }

    // ---------------------------------------------------------------- auth and profiles

    private Object getCode() {
        String m = need("mobile");
        if (!m.matches("1\\d{10}")) throw err("手机号格式不正确");
        String c = String.format("%06d", rnd.nextInt(1000000));
        codes.put(m, o("code", c, "exp", now() + cfg().getLongValue("code_ttl_sec") * 1000, "used", false));
        // The code is only printed to standard output, and no text message goes to the number. To
        // log in, read it from the console, or call lastCode(mobile).
        System.out.println("[local server] SMS code for " + m + ": " + c);
        msg = "验证码已发送";
        return null;
    }

    private Object login() {
        String m = need("mobile"), c = need("mobile_code");
        JSONObject k = codes.get(m);
        if (k == null || k.getBooleanValue("used") || !gs(k, "code").equals(c)) throw err("验证码错误");
        if (k.getLongValue("exp") < now()) throw err("验证码已过期");
        k.put("used", true);
        JSONObject u = find("users", "mobile", m);
        if (u == null) {
            u = o("id", next("users"), "mobile", m, "nickname", "用户" + m.substring(7), "coins", cfg().getIntValue("new_user_coins"));
            st.getJSONArray("users").add(fillUser(u));
            message(id(u), 1, "欢迎加入！新用户注册即送" + gi(u, "coins") + "币，快去直播间看看吧。");
        }
        msg = "登录成功";
        return loginBean(u);
    }

    private JSONObject fillUser(JSONObject u) {
        u.putIfAbsent("token", hex(16));
        u.putIfAbsent("invite_code", hex(3).toUpperCase());
        if (u.getJSONObject("coach") != null) fillCoach(u.getJSONObject("coach"));
        return fill(u, "user_defaults");
    }

    private JSONObject fillCoach(JSONObject c) {
        c.putIfAbsent("rand_str", hex(8));
        return fill(c, "coach_defaults");
    }

    private JSONObject fill(JSONObject o, String defaults) {
        for (Map.Entry<String, Object> e : st.getJSONObject(defaults).entrySet()) o.putIfAbsent(e.getKey(), e.getValue());
        return o;
    }

    private JSONObject loginBean(JSONObject u) {
        String t = gs(u, "token");
        return o("token", t, "u_UserID", "u_" + id(u), "u_UserSig", md5("u" + t), "c_UserID", "c_" + id(u), "c_UserSig", md5("c" + t));
    }

    private Object userInfo() {
        JSONObject u = me(), c = u.getJSONObject("coach"), k = c == null ? fillCoach(new JSONObject()) : c;
        JSONObject room = find("rooms", "coach", id(u));
        Set<Integer> buyers = new HashSet<>();
        for (JSONObject o : all("orders")) if (gi(o, "coach") == id(u) && gi(o, "status") >= 2 && gi(o, "status") <= 4) buyers.add(gi(o, "user"));
        return o("user_info", o("user_nickname", gs(u, "nickname"), "user_head_img", url(gs(u, "head")),
                        "user_have_wbc_num", s(gi(u, "coins")), "is_reg_coach", c == null ? 0 : 1, "coach_status", gs(k, "status"),
                        "unread_msg_num", unread(u, 1), "invite_code", gs(u, "invite_code"), "is_super_people", gi(u, "is_super_people"),
                        "user_balance", gs(u, "user_balance")),
                "coach_info", o("coach_name", gs(k, "name"), "coach_head_img", url(gs(k, "head_img")), "is_can_live", gs(k, "is_can_live"),
                        "coach_status", gs(k, "status"), "unread_msg_num", s(unread(u, 2)), "username", c == null ? "" : "c_" + id(u), "password", "",
                        "clive_room_id", room == null ? 0 : id(room), "clive_room_push_url", "",
                        "live_data", o("total_duration", s(Math.round(k.getLongValue("live_secs") / 6.0) / 10.0), "general_concern", s(gi(k, "general_concern")),
                                "total_reward", gs(k, "total_reward"), "max_visit_num", s(gi(k, "max_visit_num"))),
                        "live_course_data", o("total_income", gs(k, "total_income"), "total_class_num", s(gi(k, "total_class_num")),
                                "service_num", s(buyers.size()), "good_rate", gs(k, "good_rate"))));
    }

    private Object userDetail() {
        JSONObject u = me();
        List<String> fav = Arrays.asList(gs(u, "fav_ids").split(",")), hl = Arrays.asList(gs(u, "tag_ids").split(","));
        return o("user_head_img", url(gs(u, "head")), "user_nickname", gs(u, "nickname"), "gender", gs(u, "gender"),
                "birthday", gs(u, "birthday"), "address", gs(u, "address"), "height", gs(u, "height"), "weight", gs(u, "weight"),
                "fav_tag_list", map(all("fav_tags"), t -> o("id", s(id(t)), "name", gs(t, "name"), "selected", fav.contains(s(id(t))) ? 1 : 0)),
                "health_tag_list", map(all("health_tags"), t -> o("id", id(t), "name", gs(t, "name"), "selected", hl.contains(s(id(t))) ? 1 : 0)),
                "tag_content", gs(u, "tag_content"));
    }

    private Object editUser() {
        JSONObject u = me();
        String name = need("nickname"), g = q("gender");
        if (!g.isEmpty() && !g.matches("[12]")) throw err("性别参数错误");
        u.put("nickname", name);
        if (!q("profile_img").isEmpty()) u.put("head", q("profile_img"));
        if (!g.isEmpty()) u.put("gender", g);
        for (String[] k : new String[][]{{"birthday", "birthday"}, {"address", "address"}, {"height", "height"}, {"weight", "weight"},
                {"favorite_ids", "fav_ids"}, {"tag_ids", "tag_ids"}, {"tag_content", "tag_content"}}) u.put(k[1], q(k[0]));
        msg = "保存成功";
        return null;
    }

    private Object coachDetail() {
        JSONObject u = me(), c = u.getJSONObject("coach") == null ? fillCoach(new JSONObject()) : u.getJSONObject("coach");
        String[] np = (gs(c, "native_place") + ",").split(",", -1);
        List<String> sp = Arrays.asList(gs(c, "specialty_id").split(","));
        return o("coach_name", gs(c, "name"), "coach_head_img", url(gs(c, "head_img")), "height", gs(c, "height"),
                "weight", gs(c, "weight"), "gender", gs(c, "gender"), "area_province", np[0], "area_city", np[1], "area_district", "", "area_street", "", "birthday", gs(c, "birthday"),
                "work_date", gs(c, "work_date"), "profile", gs(c, "profile"), "coach_status", gs(c, "status"), "cityid", "",
                "city_name", gs(c, "city_name"),
                "specialty_tag_list", map(all("specialty_tags"), t -> o("specialty_id", s(id(t)), "specialty_name", gs(t, "name"), "selected", sp.contains(s(id(t))) ? 1 : 0)),
                "head_img", imgs("1", gs(c, "head_img")), "id_img", imgs("2", gs(c, "id_img")),
                "coach_img", imgs("3", gs(c, "coach_img")), "cert_img", imgs("4", gs(c, "cert_img")));
    }

    private List<JSONObject> imgs(String type, String subs) {
        List<JSONObject> l = new ArrayList<>();
        for (String sub : subs.split(",")) if (!sub.trim().isEmpty()) l.add(o("type", type, "img", url(sub.trim()), "imgSub", sub.trim()));
        return l;
    }

    private Object editCoach() {
        JSONObject u = me();
        for (String k : new String[]{"name", "gender", "birthday", "work_date", "head_img", "id_img", "coach_img", "cert_img"}) need(k);
        if (!q("gender").matches("[12]")) throw err("性别参数错误");
        if (count(q("id_img")) != 2) throw err("请上传身份证正反面照片");
        if (count(q("coach_img")) < 3 || count(q("coach_img")) > 5) throw err("请上传3-5张个人形象照");
        if (count(q("cert_img")) > 5) throw err("资格证书最多5张");
        JSONObject c = u.getJSONObject("coach");
        if (c == null) u.put("coach", c = fillCoach(new JSONObject()));
        // An approved coach's edit (type 2) keeps the status and the live right; an application or a refused coach's new one is approved.
        boolean edit = q("type").equals("2") && "1".equals(gs(c, "status"));
        for (String k : new String[]{"name", "gender", "height", "weight", "birthday", "profile", "city_name", "native_place", "work_date",
                "specialty_id", "head_img", "id_img", "coach_img", "cert_img"}) c.put(k, q(k));
        msg = "保存成功";
        if (edit) return null;
        c.put("status", "1");
        c.put("is_can_live", "1");
        message(id(u), 2, "您的教练认证已通过审核，现在可以发布课程和开播了。");
        msg = "提交成功，教练认证已通过";
        return null;
    }

    // ---------------------------------------------------------------- courses

    private Object filterData() {
        return o("clive_course_fit_people", st.getJSONArray("fit_people"), "clive_course_time", st.getJSONArray("times"),
                "clive_course_cate", map(all("cates"), c -> o("cate_id", s(id(c)), "cate_name", gs(c, "name"),
                        "cate_arr", map(list(c, "children"), k -> o("id", s(id(k)), "name", gs(k, "name"))))));
    }

    private Object cateList() {
        return map(all("cates"), c -> o("clive_cos_cate_main_item", id(c), "item_name", gs(c, "name"), "pid", 0,
                "child_list", map(list(c, "children"), k -> o("clive_cos_cate_id", s(id(k)), "clive_cos_cate_main_item", s(id(c)),
                        "clive_cos_cate_name", gs(k, "name"), "clive_cos_cate_desc", gs(k, "desc")))));
    }

    private Object courseList(boolean search) {
        String w = q("search_words");
        BigDecimal min = q("clive_course_price_mix").isEmpty() ? null : dec("clive_course_price_mix"),
                max = q("clive_course_price_max").isEmpty() ? null : dec("clive_course_price_max");
        List<String> fit = ids("clive_course_fit_people"), tm = ids("clive_course_time"), ct = ids("clive_cos_cate_id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : all("courses")) {
            JSONObject k = coachOf(c);
            if (!"1".equals(gs(c, "status")) || k == null || !"1".equals(gs(k, "status"))) continue;
            BigDecimal price = c.getBigDecimal("price");
            if (search ? !(gs(c, "name").contains(w) || gs(k, "name").contains(w) || (parent(gi(c, "cate")).getString("name") + child(gi(c, "cate")).getString("name")).contains(w))
                    : min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0 || !fit.isEmpty() && !fit.contains(gs(c, "fit"))
                    || !tm.isEmpty() && !tm.contains(gs(c, "time")) || !ct.isEmpty() && !ct.contains(s(gi(c, "cate")))) continue;
            l.add(c);
        }
        Comparator<JSONObject> newest = Comparator.comparing(c -> -id(c));
        String sort = q("sort");
        l.sort(sort.equals("2") ? Comparator.comparing((JSONObject c) -> c.getBigDecimal("price")).thenComparing(newest)
                : sort.equals("3") ? Comparator.comparing((JSONObject c) -> c.getBigDecimal("price")).reversed().thenComparing(newest)
                : sort.equals("4") ? Comparator.comparing((JSONObject c) -> -c.getDoubleValue("rate")).thenComparing(newest) : newest);
        return page(l, search ? 20 : 10, c -> {
            JSONObject k = coachOf(c), room = find("rooms", "coach", gi(c, "coach"));
            return o("clive_course_id", s(id(c)), "clive_course_name", gs(c, "name"), "clive_course_time", gs(c, "time"),
                    "clive_course_price", gs(c, "price"), "coach_id", s(gi(c, "coach")), "clive_course_favorable_rate", gs(c, "rate"),
                    "coach_name", gs(k, "name"), "head_img", url(gs(k, "head_img")), "clive_course_fit_people", gs(c, "fit"),
                    "clive_room_img", room == null ? "" : url(gs(room, "img")));
        });
    }

    private Object courseDetail() {
        JSONObject c = course(), k = coachOf(c);
        return o("courses", o("clive_course_id", s(id(c)), "clive_course_name", gs(c, "name"), "coach_id", s(gi(c, "coach")),
                        "clive_course_fit_people", gs(c, "fit"), "clive_course_time", gs(c, "time"), "clive_cos_cate_id", s(gi(c, "cate")),
                        "clive_course_price", gs(c, "price"), "clive_course_favorable_rate", gs(c, "rate"), "clive_course_desc", gs(c, "desc"),
                        "clive_course_create_time", gs(c, "created"), "clive_course_update_time", gs(c, "updated"), "clive_course_status", gs(c, "status"),
                        "clive_course_attention_item", map(c.getJSONArray("attention").toJavaList(String.class), a -> o("attention_content", a))),
                "coachs", o("coach_id", s(gi(c, "coach")), "head_img", url(gs(k, "head_img")), "coach_name", gs(k, "name"),
                        "work_date", gs(k, "work_date"), "birthday", gs(k, "birthday"), "profile", gs(k, "profile"),
                        "age", years(gs(k, "birthday")), "work_life", years(gs(k, "work_date")), "specialties", specialties(k)),
                "imgs", map(imgs("3", gs(k, "coach_img")), i -> gs(i, "img")));
    }

    private Object buyPreview() {
        JSONObject u = me(), c = course(), k = coachOf(c);
        if (gi(c, "coach") == id(u)) throw err("不能购买自己发布的课程");
        return o("clive_course_id", s(id(c)), "clive_course_name", gs(c, "name"), "coach_id", s(gi(c, "coach")), "clive_course_fit_people", gs(c, "fit"),
                "clive_course_time", gs(c, "time"), "clive_course_price", gs(c, "price"), "clive_course_desc", gs(c, "desc"),
                "coach_name", gs(k, "name"), "head_img", url(gs(k, "head_img")), "userid", s(id(u)), "surplus_amount", gs(u, "user_balance"));
    }

    private Object confirmBuy() {
        JSONObject u = me(), c = course();
        if (!s(gi(c, "coach")).equals(need("coach_id"))) throw err("课程与教练不匹配");
        if (gi(c, "coach") == id(u)) throw err("不能购买自己发布的课程");
        int n = num("class_num");
        if (n < 1 || n > 10) throw err("购买节数须为1-10节");
        String way = need("clive_order_pay_way");
        if (!way.equals("1") && !way.equals("3")) throw err("不支持的支付方式");
        BigDecimal total = c.getBigDecimal("price").multiply(BigDecimal.valueOf(n));
        JSONObject old = null; // the user's unpaid order of this course is paid (updated), not doubled
        for (JSONObject x : all("orders")) if (gi(x, "user") == id(u) && gi(x, "course") == id(c) && gs(x, "status").equals("1")) old = x;
        JSONObject o = o("id", old == null ? next("orders") : id(old), "course", id(c), "user", id(u), "coach", gi(c, "coach"), "price", gs(c, "price"),
                "class_num", n, "total", m(total), "pay_way", way, "status", way.equals("3") ? "2" : "1", "call", "0", "class_time", "",
                "elapsed", 0, "finish", "0", "refund_id", "", "refund_mark", "", "created", time(now()));
        if (way.equals("3")) {
            if (dec(u, "user_balance").compareTo(total) < 0) throw err("余额不足");
            u.put("user_balance", m(dec(u, "user_balance").subtract(total)));
            if (old == null) st.getJSONArray("orders").add(o); else old.putAll(o);
            ledger("uledger", id(u), false, "course", "购买课程「" + gs(c, "name") + "」×" + n, total);
            message(gi(c, "coach"), 2, gs(u, "nickname") + "购买了您的课程「" + gs(c, "name") + "」" + n + "节，请留意上课时间。");
            msg = "支付成功";
            return o("clive_order_id", s(id(o)));
        }
        if (old == null) st.getJSONArray("orders").add(o); else old.putAll(o);
        msg = "下单成功";
        return pay("order" + id(o));
    }

    private JSONObject pay(String ref) {
        // The prepayid is made up here from an MD5 of the reference and the time. WeChat Pay
        // issues it from its unified-order call. The sign below hashes the parameters without the
        // merchant key that WeChat Pay's MD5 signing appends as "&key=" before hashing. So the
        // WeChat SDK cannot complete a real payment with this data.
        String appid = cfg().getString("wx_appid"), partner = cfg().getString("wx_partnerid"), prepay = "wx" + md5(ref + now()).substring(0, 24),
                nonce = hex(16), ts = s(now() / 1000);
        return o("appid", appid, "partnerid", partner, "prepayid", prepay, "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce,
                "timestamp", ts, "sign", md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                        + "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase());
    }

    private Object myCourses() {
        JSONObject u = me();
        coach(u);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : all("courses")) if (gi(c, "coach") == id(u) && "1".equals(gs(c, "status"))) l.add(0, c);
        return page(l, 20, c -> o("clive_course_id", s(id(c)), "clive_course_name", gs(c, "name"), "coach_id", s(id(u)),
                "clive_course_fit_people", gs(c, "fit"), "clive_course_time", gs(c, "time"), "clive_cos_cate_id", s(gi(c, "cate")),
                "clive_course_price", gs(c, "price"), "clive_cos_cate_main_item", s(id(parent(gi(c, "cate")))),
                "item_name", parent(gi(c, "cate")).getString("name")));
    }

    private Object publish() {
        JSONObject u = me();
        coach(u);
        String cate = need("clive_cos_cate_id"), fit = need("clive_course_fit_people");
        child(parse(cate));
        if (!fit.matches("[1-4]")) throw err("适合人群参数错误");
        int t = num("clive_course_time");
        BigDecimal price = dec("clive_course_price");
        if (t <= 0 || price.signum() <= 0) throw err("课程时长和价格须大于0");
        JSONObject c = o("id", next("courses"), "coach", id(u), "cate", parse(cate), "time", s(t), "price", m(price), "fit", fit, "rate", "100");
        st.getJSONArray("courses").add(fillCourse(c));
        msg = "发布成功";
        return null;
    }

    private JSONObject fillCourse(JSONObject c) {
        JSONObject k = child(gi(c, "cate"));
        c.putIfAbsent("name", gs(k, "name"));
        c.putIfAbsent("desc", gs(k, "desc"));
        c.putIfAbsent("status", "1");
        c.putIfAbsent("created", time(now()));
        c.putIfAbsent("updated", gs(c, "created"));
        c.putIfAbsent("attention", cfg().getJSONArray("attention"));
        return c;
    }

    private Object delCourse() {
        JSONObject u = me(), c = course();
        if (gi(c, "coach") != id(u)) throw new Err(403, "只能删除自己发布的课程");
        c.put("status", "0");
        c.put("updated", time(now()));
        msg = "删除成功";
        return null;
    }

    // ---------------------------------------------------------------- orders

    private Object orders(boolean asCoach) {
        JSONObject u = me();
        if (asCoach) coach(u);
        int type = num("type");
        if (type < 1 || type > 3) throw err("订单类型参数错误");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all("orders")) {
            String s = gs(o, "status"), call = gs(o, "call");
            boolean in = asCoach ? gi(o, "coach") == id(u) && (type == 1 ? s.equals("2") && call.equals("2") || s.equals("3")
                    : type == 2 ? s.equals("2") && !call.equals("2") : type == 3 && s.equals("4"))
                    : gi(o, "user") == id(u) && (type == 1 ? s.equals("2") || s.equals("3") : type == 2 ? s.equals("4") : type == 3);
            if (in) l.add(0, o);
        }
        return page(l, 20, o -> {
            JSONObject c = find("courses", "id", gi(o, "course")), b = user(gi(o, "user")),
                    k = coachOf(o);
            int mins = gi(c, "time") * gi(o, "class_num");
            return o("clive_order_id", s(id(o)), "clive_course_id", s(id(c)), "clive_order_is_finish_class", gs(o, "finish"), "userid", s(id(b)),
                    "coach_id", s(gi(o, "coach")), "clive_order_price", gs(o, "price"), "clive_user_is_call_coach", gs(o, "call"),
                    "clive_order_class_time", gs(o, "class_time"), "clive_order_status", gs(o, "status"), "clive_order_is_comment", "0",
                    "clive_order_is_break", "0", "user_nickname", gs(b, "nickname"), "coach_name", gs(k, "name"),
                    "clive_course_name", gs(c, "name"), "list_img", url(asCoach ? gs(b, "head") : gs(k, "head_img")),
                    "clive_course_time", gs(c, "time"), "surplus_time", s(Math.max(0, mins - gi(o, "elapsed") / 60)),
                    "username", asCoach ? "u_" + id(b) : "c_" + gi(o, "coach"));
        });
    }

    private JSONObject order(JSONObject u, boolean asCoach) {
        JSONObject o = find("orders", "id", need("clive_order_id"));
        if (o == null || gi(o, asCoach ? "coach" : "user") != id(u)) throw new Err(404, "订单不存在");
        return o;
    }

    private Object setClassTime() {
        JSONObject u = me(), o = order(u, false);
        String t = need("class_time");
        if (!gs(o, "status").equals("2") || gs(o, "call").equals("2")) throw err("当前订单不能设置上课时间");
        o.put("class_time", t);
        o.put("call", "1");
        message(gi(o, "coach"), 2, gs(u, "nickname") + "预约了上课时间：" + t + "，请确认。");
        msg = "设置成功";
        return null;
    }

    private Object coachOperate() {
        JSONObject u = me(), o = order(u, true);
        int type = num("type");
        if (type != 1 && type != 2) throw err("操作类型参数错误");
        if (!gs(o, "status").equals("2")) throw err("当前订单不能操作");
        if (!gs(o, "call").equals("1")) throw err("用户尚未设置上课时间");
        o.put("call", type == 1 ? "3" : "2");
        message(gi(o, "user"), 1, "教练" + (type == 1 ? "拒绝了您预约的上课时间，请重新预约：" : "已确认上课时间：") + gs(o, "class_time"));
        msg = type == 1 ? "拒绝成功" : "确认成功";
        return null;
    }

    private Object virtualMobile() {
        JSONObject u = me(), o = find("orders", "id", need("clive_order_id"));
        if (o == null || gi(o, "user") != id(u) && gi(o, "coach") != id(u)) throw new Err(404, "订单不存在");
        JSONObject other = user(gi(o, gi(o, "coach") == id(u) ? "user" : "coach"));
        return o("mobile", gs(other, "mobile"));
    }

    private Object refund() {
        JSONObject u = me(), o = order(u, false);
        int why = num("refund_id");
        if (why < 1 || why > 3) throw err("请选择退款原因");
        if (!gs(o, "status").equals("2") || gi(o, "elapsed") > 0) throw err("当前订单不能退款");
        o.put("refund_id", s(why));
        o.put("refund_mark", q("refund_mark"));
        o.put("status", "7");
        BigDecimal total = o.getBigDecimal("total");
        u.put("user_balance", m(dec(u, "user_balance").add(total)));
        ledger("uledger", id(u), true, "refund", "订单" + id(o) + "退款", total);
        message(id(u), 1, "订单" + id(o) + "已退款，" + m(total) + "元已退回余额。");
        message(gi(o, "coach"), 2, gs(u, "nickname") + "的订单" + id(o) + "已退款。");
        msg = "退款成功";
        return null;
    }

    private Object endLog() {
        JSONObject u = me(), o = find("orders", "id", need("clive_order_id"));
        if (o == null || gi(o, "user") != id(u) && gi(o, "coach") != id(u)) throw new Err(404, "订单不存在");
        long secs;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            secs = (f.parse(need("end_time")).getTime() - f.parse(need("start_time")).getTime()) / 1000;
        } catch (java.text.ParseException e) { throw err("时间格式应为yyyy-MM-dd HH:mm:ss"); }
        if (secs < 0) throw err("结束时间早于开始时间");
        if (!gs(o, "status").equals("2") && !gs(o, "status").equals("3")) throw err("当前订单不在上课状态");
        JSONObject c = find("courses", "id", gi(o, "course"));
        o.put("elapsed", o.getLongValue("elapsed") + secs);
        o.put("status", "3");
        if (o.getLongValue("elapsed") >= c.getLongValue("time") * gi(o, "class_num") * 60) {
            o.put("status", "4");
            o.put("finish", "1");
            JSONObject k = coachOf(o);
            BigDecimal earn = o.getBigDecimal("total").multiply(BigDecimal.ONE.subtract(cfg().getBigDecimal("service_rate")));
            k.put("balance", m(dec(k, "balance").add(earn)));
            k.put("total_income", m(dec(k, "total_income").add(earn)));
            k.put("total_class_num", gi(k, "total_class_num") + gi(o, "class_num"));
            ledger("cledger", gi(o, "coach"), true, "course", "课程「" + gs(c, "name") + "」完成收入", earn);
            message(gi(o, "user"), 1, "您购买的课程「" + gs(c, "name") + "」已全部上完。");
        }
        msg = "记录成功";
        return null;
    }

    // ---------------------------------------------------------------- live rooms

    private Object banner() {
        return o("count", st.getJSONArray("banners").size(), "list", map(st.getJSONArray("banners").toJavaList(String.class), b -> o("banner_pic", url(b))));
    }

    private Object plaza(boolean liked, boolean search) {
        JSONObject u = liked ? me() : null;
        String w = q("coach_name");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : all("rooms")) {
            JSONObject k = coachOf(r);
            if (liked && !follows(u, r) || search && !(gs(k, "name").contains(w) || gs(r, "name").contains(w))) continue;
            l.add(r);
        }
        l.sort(Comparator.comparing((JSONObject r) -> gs(r, "status").equals("1") ? 0 : 1).thenComparing(r -> gi(r, "sort")).thenComparing(r -> id(r)));
        Function<JSONObject, JSONObject> item = r -> {
            JSONObject k = coachOf(r), sc = find("scenes", "id", gi(r, "scene"));
            boolean live = gs(r, "status").equals("1");
            return o("clive_room_id", s(id(r)), "clive_room_group_id", "group_" + id(r), "coach_id", s(gi(r, "coach")),
                    "clive_room_name", gs(r, "name"), "clive_room_img", url(gs(r, "img")), "clive_room_play_url", "",
                    "clive_room_visitor_num", live ? sc.getJSONArray("cur").size() : 0, "clive_rscene_id", s(gi(r, "scene")),
                    "clive_rscene_status", sc == null ? "0" : gs(sc, "status"), "clive_room_status", gs(r, "status"),
                    "coach_name", gs(k, "name"), "head_img", url(gs(k, "head_img")), "clive_room_sort", s(gi(r, "sort")));
        };
        return search ? o("count", l.size(), "list", map(l, item)) : page(l, 10, item);
    }

    private Object createRoom() {
        JSONObject u = me(), k = coach(u);
        if (!"1".equals(gs(k, "is_can_live"))) throw new Err(403, "请联系客服，开启直播权限");
        String name = need("clive_room_name");
        JSONObject r = find("rooms", "coach", id(u));
        if (r == null) st.getJSONArray("rooms").add(r = o("id", next("rooms"), "coach", id(u), "img", "", "sort", 0, "status", "0", "scene", 0));
        JSONObject old = find("scenes", "id", gi(r, "scene"));
        if (old != null) closeScene(old);
        r.put("name", name);
        if (!q("clive_room_img").isEmpty()) r.put("img", q("clive_room_img"));
        JSONObject sc = o("id", next("scenes"), "room", id(r), "open", now(), "end", 0L, "status", "1", "cur", new JSONArray(), "seen", new JSONArray(),
                "max", 0, "likes", 0, "gifts", new JSONObject(true), "coins", 0, "earned", "0.00");
        st.getJSONArray("scenes").add(sc);
        r.put("status", "1");
        r.put("scene", id(sc));
        msg = "开播成功";
        return o("clive_room_id", s(id(r)), "clive_rscene_id", s(id(sc)));
    }

    private JSONObject ownScene() {
        JSONObject u = me(), r = room(), sc = find("scenes", "id", need("clive_rscene_id"));
        if (gi(r, "coach") != id(u)) throw new Err(403, "这不是您的直播间");
        if (sc == null || gi(sc, "room") != id(r)) throw new Err(404, "直播场次不存在");
        return sc;
    }

    private void closeScene(JSONObject sc) {
        if (!gs(sc, "status").equals("1")) return;
        JSONObject r = find("rooms", "id", gi(sc, "room")), k = coachOf(r);
        sc.put("status", "0");
        sc.put("end", now());
        sc.getJSONArray("cur").clear();
        if (gi(r, "scene") == id(sc)) r.put("status", "0");
        k.put("live_secs", k.getLongValue("live_secs") + (now() - sc.getLongValue("open")) / 1000);
        k.put("max_visit_num", Math.max(gi(k, "max_visit_num"), gi(sc, "max")));
    }

    private Object harvest() {
        JSONObject sc = ownScene(), u = me(), k = u.getJSONObject("coach");
        closeScene(sc);
        long t = (sc.getLongValue("end") - sc.getLongValue("open")) / 1000;
        List<JSONObject> gl = new ArrayList<>();
        for (Map.Entry<String, Object> e : sc.getJSONObject("gifts").entrySet()) {
            JSONObject g = find("gifts", "id", e.getKey());
            gl.add(o("count", s(e.getValue()), "lroom_gift_id", e.getKey(), "lroom_gift_name", gs(g, "name"), "lroom_gift_img", url(gs(g, "img"))));
        }
        return o("user_info", o("username", gs(k, "name"), "profile_img", url(gs(k, "head_img")), "user_coin_num", s(gi(u, "coins"))),
                "see_p_num", s(sc.getJSONArray("seen").size()), "time_len", String.format("%02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60),
                "like_p_num", s(gi(sc, "likes")), "get_wbc_num", s(gi(sc, "coins")), "reward_amount", gs(sc, "earned"),
                "harvest_gift_info", gl);
    }

    private Object living() {
        JSONObject u = me(), r = room(), k = coachOf(r), sc = find("scenes", "id", gi(r, "scene"));
        boolean live = gs(r, "status").equals("1");
        int others = 0;
        if (live) {
            JSONArray cur = sc.getJSONArray("cur");
            cur.remove((Object) id(u));
            others = cur.size();
            cur.add(id(u));
            if (!sc.getJSONArray("seen").contains(id(u))) sc.getJSONArray("seen").add(id(u));
            sc.put("max", Math.max(gi(sc, "max"), cur.size()));
        }
        return o("clive_room_id", s(id(r)), "coach_id", s(gi(r, "coach")), "clive_room_name", gs(r, "name"), "clive_room_play_url", "",
                "head_img", url(gs(k, "head_img")), "clive_room_status", gs(r, "status"), "clive_rscene_id", s(gi(r, "scene")),
                "is_like", follows(u, r) ? 1 : 0, "like_nums", s(others), "clive_rscene_status", sc == null ? "0" : gs(sc, "status"),
                "clive_rscene_record_url", "", "clive_rscene_open_time", sc == null ? "" : time(sc.getLongValue("open")),
                "clive_rscene_end_time", sc == null || sc.getLongValue("end") == 0 ? "" : time(sc.getLongValue("end")),
                "clive_rscene_in_people_num", sc == null ? "0" : s(sc.getJSONArray("seen").size()));
    }

    private boolean follows(JSONObject u, JSONObject r) {
        for (JSONObject f : all("follows")) if (gi(f, "uid") == id(u) && gi(f, "room") == id(r)) return true;
        return false;
    }

    private Object follow(boolean on) {
        JSONObject u = me(), r = room(), k = coachOf(r);
        if (gi(r, "coach") == id(u)) throw err("不能关注自己的直播间");
        if (on && !follows(u, r)) {
            st.getJSONArray("follows").add(o("uid", id(u), "room", id(r)));
            k.put("general_concern", gi(k, "general_concern") + 1);
            JSONObject sc = find("scenes", "id", gi(r, "scene"));
            if (sc != null && gs(sc, "status").equals("1")) sc.put("likes", gi(sc, "likes") + 1);
        } else if (!on && follows(u, r)) {
            st.getJSONArray("follows").removeIf(f -> ((JSONObject) f).getIntValue("uid") == id(u) && ((JSONObject) f).getIntValue("room") == id(r));
            k.put("general_concern", Math.max(0, gi(k, "general_concern") - 1));
        }
        msg = on ? "关注成功" : "取消关注成功";
        return null;
    }

    private Object warn() {
        JSONObject u = me(), r = room();
        if (gi(u, "is_super_people") != 1) throw new Err(403, "无权限");
        String why = need("lroom_warn_reason");
        st.getJSONArray("warnings").add(o("room", id(r), "scene", gi(r, "scene"), "by", id(u), "reason", why, "time", time(now())));
        message(gi(r, "coach"), 2, "您的直播间收到超管警告：" + why);
        msg = "警告已发出";
        return null;
    }

    private Object gift() {
        JSONObject u = me(), r = room(), k = coachOf(r), g = find("gifts", "id", need("lroom_gift_id"));
        JSONObject sc = find("scenes", "id", gi(r, "scene"));
        if (g == null) throw new Err(404, "礼物不存在");
        if (!gs(r, "status").equals("1") || !q("clive_rscene_id").isEmpty() && !q("clive_rscene_id").equals(s(id(sc)))) throw err("直播已结束");
        if (gi(r, "coach") == id(u)) throw err("不能给自己送礼物");
        int coin = gi(g, "coin");
        if (gi(u, "coins") < coin) throw err("币不足，请先充值");
        u.put("coins", gi(u, "coins") - coin);
        JSONObject gifts = sc.getJSONObject("gifts");
        gifts.put(s(id(g)), gi(gifts, s(id(g))) + 1);
        sc.put("coins", gi(sc, "coins") + coin);
        BigDecimal rate = BigDecimal.valueOf(cfg().getIntValue("coin_per_rmb")),
                earn = BigDecimal.valueOf(coin).multiply(g.getBigDecimal("coach_proportion")).divide(rate, 2, RoundingMode.HALF_UP);
        sc.put("earned", m(dec(sc, "earned").add(earn)));
        k.put("balance", m(dec(k, "balance").add(earn)));
        k.put("total_reward", m(dec(k, "total_reward").add(earn)));
        ledger("uledger", id(u), false, "gift", "送出礼物「" + gs(g, "name") + "」（" + coin + "币）", BigDecimal.valueOf(coin).divide(rate, 2, RoundingMode.HALF_UP));
        ledger("cledger", gi(r, "coach"), true, "gift", "收到" + gs(u, "nickname") + "的礼物「" + gs(g, "name") + "」", earn);
        msg = "赠送成功";
        return null;
    }

    private Object quit() {
        JSONObject u = me(), sc = find("scenes", "id", need("clive_rscene_id"));
        if (sc == null) throw new Err(404, "直播场次不存在");
        sc.getJSONArray("cur").remove((Object) id(u));
        msg = "已退出直播间";
        return null;
    }

    private Object gifts() {
        return map(all("gifts"), g -> o("lroom_gift_id", s(id(g)), "lroom_gift_name", gs(g, "name"), "lroom_gift_img", url(gs(g, "img")),
                "lroom_gift_equal_wb_coin", s(gi(g, "coin")), "lroom_gift_plat_proportion", m(BigDecimal.ONE.subtract(g.getBigDecimal("coach_proportion"))),
                "lroom_gift_coach_proportion", gs(g, "coach_proportion"), "lroom_gift_create_time", "", "lroom_gift_update_time", "", "lroom_gift_status", "1"));
    }

    // ---------------------------------------------------------------- wallet

    private Object rechargeDetail() {
        JSONObject u = me();
        return o("user_info", Collections.singletonList(o("username", gs(u, "nickname"), "profile_img", url(gs(u, "head")),
                        "user_coin_num", s(gi(u, "coins")))),
                "coin_info", map(all("coins"), c -> o("clive_coin_id", s(id(c)), "clive_coin_wb_coin", s(gi(c, "wb_coin")),
                        "clive_coin_RMB", gs(c, "rmb"), "clive_coin_create_time", "", "clive_coin_status", "1")));
    }

    private Object recharge() {
        JSONObject u = me(), c = find("coins", "id", need("clive_coin_id"));
        String way = need("ulive_rchg_way");
        if (c == null) throw new Err(404, "充值套餐不存在");
        if (way.equals("1")) { msg = "下单成功"; return pay("coin" + id(u) + "_" + id(c)); }
        if (!way.equals("3")) throw err("不支持的支付方式");
        BigDecimal rmb = c.getBigDecimal("rmb");
        if (dec(u, "user_balance").compareTo(rmb) < 0) throw err("余额不足");
        u.put("user_balance", m(dec(u, "user_balance").subtract(rmb)));
        u.put("coins", gi(u, "coins") + gi(c, "wb_coin"));
        ledger("uledger", id(u), false, "recharge", "充值" + gi(c, "wb_coin") + "币", rmb);
        msg = "支付成功";
        return o("clive_coin_id", s(id(c)));
    }

    private Object balance() {
        JSONObject u = me(), c = u.getJSONObject("coach");
        return o("coach_account", o("last_cash_out_time", c == null ? "" : gs(c, "last_cash_out_time"), "coach_balance", c == null ? "0.00" : gs(c, "balance"),
                        "service_rate", cfg().getString("service_rate"), "rand_str", c == null ? "" : gs(c, "rand_str"),
                        "min_cash_out_money", cfg().getString("min_cash_out_money"), "min_cash_out_day", cfg().getString("min_cash_out_day")),
                "user_account", o("user_balance", gs(u, "user_balance"), "user_have_wbc_num", s(gi(u, "coins"))));
    }

    private void ledger(String arr, int uid, boolean in, String origin, String info, BigDecimal amount) {
        st.getJSONArray(arr).add(o("id", next(arr), "uid", uid, "change_type", in ? "1" : "2", "origin_type", origin, "origin_info", info,
                "amount", m(amount), "create_time", time(now())));
    }

    private Object ledger(String arr, String idKey, JSONObject u) {
        String t = q("type"), ym = q("year_month");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject e : all(arr))
            if (gi(e, "uid") == id(u) && (t.isEmpty() || t.equals(gs(e, "change_type"))) && gs(e, "create_time").startsWith(ym)) l.add(0, e);
        return page(l, 20, e -> o(idKey, s(id(e)), "change_type", gs(e, "change_type"), "origin_type", gs(e, "origin_type"),
                "origin_info", gs(e, "origin_info"), "amount", gs(e, "amount"), "create_time", gs(e, "create_time")));
    }

    private Object cards() {
        JSONObject u = me();
        coach(u);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : all("cards")) if (gi(c, "uid") == id(u)) l.add(c);
        return page(l, 100, c -> o("coa_c_card_id", s(id(c)), "coach_id", s(id(u)), "coa_c_card_number", gs(c, "number"),
                "coa_c_card_create_time", gs(c, "created"), "oper_bank_name", find("banks", "bank_id", gs(c, "bank")).getString("bank_name")));
    }

    private Object addCard() {
        JSONObject u = me();
        coach(u);
        String n = need("coa_c_card_number").replace(" ", ""), b = need("bank_id"), h = need("coa_c_card_holder");
        if (!n.matches("\\d{12,19}")) throw err("银行卡号格式不正确");
        if (find("banks", "bank_id", b) == null) throw err("请选择开户银行");
        for (JSONObject c : all("cards")) if (gi(c, "uid") == id(u) && gs(c, "number").equals(n)) throw err("该银行卡已添加");
        st.getJSONArray("cards").add(o("id", next("cards"), "uid", id(u), "number", n, "holder", h, "bank", b, "created", time(now())));
        msg = "添加成功";
        return null;
    }

    private JSONObject card(JSONObject u) {
        JSONObject c = find("cards", "id", need("coa_c_card_id"));
        if (c == null || gi(c, "uid") != id(u)) throw new Err(404, "银行卡不存在");
        return c;
    }

    private Object removeCard() {
        JSONObject u = me(), c = card(u);
        st.getJSONArray("cards").remove(c);
        msg = "删除成功";
        return null;
    }

    private Object withdraw() {
        JSONObject u = me(), k = coach(u), c = card(u);
        BigDecimal a = dec("coa_cout_cash_amount"), min = cfg().getBigDecimal("min_cash_out_money");
        if (!need("rand_str").equals(gs(k, "rand_str"))) throw err("请求已失效，请刷新后重试");
        if (a.compareTo(min) < 0) throw err("提现金额不能低于" + m(min) + "元");
        if (a.compareTo(dec(k, "balance")) > 0) throw err("余额不足");
        int days = cfg().getIntValue("min_cash_out_day");
        if (days > 0 && !gs(k, "last_cash_out_time").isEmpty() && k.getLongValue("last_cash_out_ms") + days * 86400000L > now())
            throw err(days + "天内只能提现一次");
        k.put("balance", m(dec(k, "balance").subtract(a)));
        k.put("rand_str", hex(8));
        k.put("last_cash_out_time", time(now()));
        k.put("last_cash_out_ms", now());
        String no = gs(c, "number");
        ledger("cledger", id(u), false, "cash", "提现到尾号" + no.substring(no.length() - 4) + "的银行卡", a);
        message(id(u), 2, "您申请的" + m(a) + "元提现已受理。");
        msg = "提现申请成功";
        return null;
    }

    // ---------------------------------------------------------------- messages, upload, version

    private void message(int uid, int aud, String text) {
        st.getJSONArray("messages").add(o("id", next("messages"), "uid", uid, "aud", aud, "content", text,
                "time", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()), "is_read", "0"));
    }

    private int unread(JSONObject u, int aud) {
        int n = 0;
        for (JSONObject m : all("messages")) if (gi(m, "uid") == id(u) && gi(m, "aud") == aud && "0".equals(gs(m, "is_read"))) n++;
        return n;
    }

    private Object messages() {
        JSONObject u = me();
        int aud = num("type");
        if (aud != 1 && aud != 2) throw err("消息类型参数错误");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject m : all("messages")) if (gi(m, "uid") == id(u) && gi(m, "aud") == aud) l.add(0, m);
        JSONObject r = page(l, 20, m -> o("live_unews_id", s(id(m)), "message_type", s(aud), "live_unews_content", gs(m, "content"),
                "live_unews_create_time", gs(m, "time"), "is_read", gs(m, "is_read")));
        for (Object m : r.getJSONArray("list")) find("messages", "id", ((JSONObject) m).getString("live_unews_id")).put("is_read", "1");
        return r;
    }

    private Object upload() {
        me();
        if (upBytes == null || upBytes.length == 0) throw err("请选择要上传的图片");
        String ext = upName.contains(".") ? upName.substring(upName.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!Arrays.asList("png", "jpg", "jpeg", "gif", "webp").contains(ext)) ext = "png";
        String sub = "/upload/" + (uploads.size() + 1) + "." + ext;
        uploads.put(sub, upBytes);
        msg = "上传成功";
        return o("url", url(sub), "url_sub", sub);
    }

    private Object version() {
        JSONObject v = st.getJSONObject("version");
        String[] a = gs(v, "version").split("\\."), b = q("version").split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0; i++)
            cmp = Integer.compare(i < a.length ? parse(a[i]) : 0, i < b.length && !b[i].isEmpty() ? parse(b[i]) : 0);
        JSONObject r = new JSONObject(true);
        r.putAll(v);
        r.put("url", base() + "apk/app-" + gs(v, "version") + ".apk");
        if (cmp <= 0 && !q("version").isEmpty()) r.put("alert_type", 1);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject me() {
        String t = q("token");
        if (t.isEmpty()) throw new Err(401, "请先登录");
        JSONObject u = find("users", "token", t);
        if (u == null) throw new Err(401, "登录已失效，请重新登录");
        return u;
    }

    private JSONObject coach(JSONObject u) {
        JSONObject c = u.getJSONObject("coach");
        if (c == null || !"1".equals(gs(c, "status"))) throw new Err(403, "您还不是认证教练");
        return c;
    }

    private JSONObject user(Object id) { return find("users", "id", id); }

    private JSONObject coachOf(JSONObject x) { return user(gi(x, "coach")).getJSONObject("coach"); }

    private JSONObject course() {
        JSONObject c = find("courses", "id", need("clive_course_id"));
        if (c == null || !"1".equals(gs(c, "status"))) throw new Err(404, "课程不存在或已下架");
        return c;
    }

    private JSONObject room() {
        JSONObject r = find("rooms", "id", need("clive_room_id"));
        if (r == null) throw new Err(404, "直播间不存在");
        return r;
    }

    private JSONObject child(int id) {
        for (JSONObject k : list(parent(id), "children")) if (id(k) == id) return k;
        throw err("课程类别不存在");
    }

    private JSONObject parent(int childId) {
        for (JSONObject c : all("cates")) for (JSONObject k : list(c, "children")) if (id(k) == childId) return c;
        throw err("课程类别不存在");
    }

    private String specialties(JSONObject k) {
        List<String> ids = Arrays.asList(gs(k, "specialty_id").split(",")), names = new ArrayList<>();
        for (JSONObject t : all("specialty_tags")) if (ids.contains(s(id(t)))) names.add(gs(t, "name"));
        return String.join(" ", names);
    }

    private static int years(String date) {
        try { return Period.between(LocalDate.parse(date), LocalDate.now()).getYears(); } catch (Exception e) { return 0; }
    }

    private JSONObject page(List<JSONObject> l, int defSize, Function<JSONObject, JSONObject> f) {
        int page = q("page").isEmpty() ? 1 : num("page"), size = q("page_size").isEmpty() ? defSize : num("page_size");
        if (page < 1 || size < 1) throw err("分页参数错误");
        int from = Math.min(l.size(), (page - 1) * size);
        return o("count", l.size(), "list", map(l.subList(from, Math.min(l.size(), from + size)), f));
    }

    private static <T, R> List<R> map(List<T> l, Function<T, R> f) {
        List<R> r = new ArrayList<>();
        for (T t : l) r.add(f.apply(t));
        return r;
    }

    private List<JSONObject> all(String k) { return list(st, k); }

    private static List<JSONObject> list(JSONObject o, String k) {
        List<JSONObject> l = new ArrayList<>();
        for (Object x : o.getJSONArray(k)) l.add((JSONObject) x);
        return l;
    }

    private JSONObject find(String arr, String key, Object val) {
        for (JSONObject o : all(arr)) if (String.valueOf(val).equals(gs(o, key))) return o;
        return null;
    }

    private int next(String arr) {
        int n = 0;
        for (JSONObject o : all(arr)) n = Math.max(n, id(o));
        return n + 1;
    }

    private static int id(JSONObject o) { return o.getIntValue("id"); }

    private static String gs(JSONObject o, String k) { return o.getString(k); }

    private static int gi(JSONObject o, String k) { return o.getIntValue(k); }

    private JSONObject cfg() { return st.getJSONObject("config"); }

    private static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private String q(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    private String need(String k) {
        if (q(k).isEmpty()) throw err("缺少参数：" + k);
        return q(k);
    }

    private int num(String k) { return parse(need(k)); }

    private int parse(String v) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw err("参数格式不正确：" + v); }
    }

    private BigDecimal dec(String k) {
        try { return new BigDecimal(need(k)); } catch (NumberFormatException e) { throw err("金额格式不正确：" + q(k)); }
    }

    private static BigDecimal dec(JSONObject o, String k) { return new BigDecimal(gs(o, k)); }

    private List<String> ids(String k) { return q(k).isEmpty() ? Collections.emptyList() : Arrays.asList(q(k).replace(" ", "").split(",")); }

    private static int count(String csv) { int n = 0; for (String x : csv.split(",")) if (!x.trim().isEmpty()) n++; return n; }

    private static String m(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String s(Object o) { return String.valueOf(o); }

    private static long now() { return System.currentTimeMillis(); }

    private static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    private String url(String sub) {
        return sub == null || sub.isEmpty() ? "" : sub.startsWith("http") ? sub : base() + (sub.startsWith("/") ? sub.substring(1) : sub);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static Err err(String msg) { return new Err(400, msg); }
}
