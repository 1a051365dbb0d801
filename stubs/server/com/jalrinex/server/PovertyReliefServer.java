/*
 * Replacement for the app's server (http://203.0.113.10:8083/againstpoor/...), which can't be had
 * here. It answers every call of api/TempAction.java at its path, with the JSON shape the app's
 * bean reads (type 1 with the data, or another type with a msg), serves the pages the app shows in
 * a WebView, the images that URIConfig names and the update file, all worked out from the data
 * file (stubs/server/data.json) and the request. Changes (positions, reports, uploads, passwords)
 * live in memory until the server stops.
 *
 * How the data file's fields are read where the app does not say:
 * - villages: "year" is the year the village is to leave poverty; the "time" parameter of the
 *   project and funds calls filters on it, and getProjectCountry groups by it (type 1: years before
 *   the current one, 已脱贫; type 2: the current year and later, 拟脱贫).
 * - farmers: AAC006 "01" counts as 一般贫困户 (YBPK) and "04" as 低保贫困户 (DBPK) in
 *   queryPoorProsonCount; size is the number of people; lat/lng the position; TYPE the map kind.
 * - projects: plant/actual are "1" when the planned / actual funds are in place; money in 万元.
 *   In every grouping COUNT (funds) or ALLTOTAL (projects) is the number of projects, PRESSTYPE1-4
 *   the numbers at each stage, PROJECT1/PRICE1 the number and planned money of the projects whose
 *   planned funds are in place, PROJECT2/PRICE2 the number and actual money of those whose actual
 *   funds arrived, PLANT the planned money of all, and COUNT in the project overview the total
 *   investment.
 * - reportMessag lists the cadres with reports in the period, latest report first.
 * - Lists page by pageNum/pageSize (10 when absent); an empty pageNum in the grouped totals means
 *   every group. An empty or absent filter is no filter; area codes match by prefix.
 *
 * Start: mvn -q exec:java -Dexec.args="[port] [data file]" (127.0.0.1, 8083 by default).
 */
package com.jalrinex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class PovertyReliefServer {
    private static final String APP = "/againstpoor/app/";
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private final JsonObject mData;
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private HttpServer mServer;

    public PovertyReliefServer(String json) {
        mData = new JsonParser().parse(json).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8083;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        PovertyReliefServer server = new PovertyReliefServer(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        server.start(port);
        System.out.println("Server replacement on http://127.0.0.1:" + server.getPort() + "/againstpoor/app/");
    }

    public void start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/againstpoor/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public JsonObject getData() {
        return mData;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/againstpoor/homeImage/") || path.startsWith("/againstpoor/upload/")) {
            String key = path.substring(path.indexOf('/', 13) + 1);
            byte[] upload = mUploads.get(key);
            // No picture files are read from disk: an image is either bytes uploaded while this
            // process runs or, for any other path, a generated single-colour square.
            send(exchange, 200, "image/png", upload != null ? upload : placeholderImage(key));
            return;
        }
        if (path.equals("/againstpoor/download/povertyrelief.apk")) {
            // The update download is one short text line naming the version, not an installable
            // package.
            send(exchange, 200, "application/vnd.android.package-archive",
                    ("povertyrelief " + mData.getAsJsonObject("version").get("VERSION_NO").getAsString()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!path.startsWith(APP)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = path.substring(APP.length());
        if (name.endsWith(".html") && page(exchange, name, q)) {
            return;
        }
        Object answer;
        switch (name) {
            case "login.html": answer = login(q); break;
            case "updatePassword.html": answer = updatePassword(q); break;
            case "queryVerConfiguration.html": answer = ok("data", mData.get("version")); break;
            case "saveFarmerPosition.html": answer = saveFarmerPosition(q); break;
            case "queryPoorProsonCount.html": answer = statistical(q); break;
            case "projectList.html": answer = projectList(q, false); break;
            case "priceProjectList.html": answer = projectList(q, true); break;
            case "articlesList.html": answer = articlesList(q); break;
            case "messageCollection.html": answer = messageCollection(q); break;
            case "getProjectCountry.html": answer = projectCountry(q); break;
            case "getProjectCountryTotal.html": answer = projectCountryTotal(); break;
            case "imageUpload.action": answer = imageUpload(exchange); break;
            case "getFarmerList.html": answer = farmerListOfVillage(q); break;
            case "getNearFarmerList.html": answer = nearFarmerList(q); break;
            case "projectDetail.html": answer = projectDetail(q); break;
            case "projectCount.html": answer = ok("data", projectStats(projects(q.get("time")))); break;
            case "projectCountArea.html": answer = grouped(q, "area", false); break;
            case "projectCountDepartment.html": answer = grouped(q, "department", false); break;
            case "projectCountImpleTime.html": answer = grouped(q, "implementTime", false); break;
            case "priceProjectCount.html": answer = ok("data", moneyStats(projects(q.get("time")))); break;
            case "priceProjectArea.html": answer = grouped(q, "area", true); break;
            case "priceProjectDepart.html": answer = grouped(q, "department", true); break;
            case "priceProjectImpleTime.html": answer = grouped(q, "implementTime", true); break;
            case "farmerList.html": answer = farmerList(q); break;
            case "farmerDetail.html": answer = farmerDetail(q); break;
            case "poorAreaTown.html": answer = areas(array("towns"), q); break;
            case "poorAreaCountry.html": answer = areas(filter(array("villages"), "town", q.get("code")), q); break;
            case "projectType.html": answer = ok("data", mData.get("projectTypes")); break;
            case "reportMessag.html": answer = reportMessag(q); break;
            case "messageCollectionDetailes.html": answer = reportsOf(q.get("accId")); break;
            case "getAdvertismentList.html": answer = ok("data", mData.get("ads")); break;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        send(exchange, 200, "application/json;charset=utf-8", mGson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- users

    private Object login(Map<String, String> q) {
        JsonObject user = find(array("users"), "userName", decode(q.get("username")));
        if (user == null || !user.get("password").getAsString().equals(q.get("password"))) {
            return fail("用户名或密码错误");
        }
        Map<String, Object> answer = ok("data", loginData(user));
        answer.put("msg", "登录成功");
        return answer;
    }

    private Map<String, Object> loginData(JsonObject user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sueid", str(user, "sueid"));
        data.put("userName", str(user, "userName"));
        data.put("passWord", str(user, "password"));
        data.put("onLineKey", str(user, "onLineKey"));
        return data;
    }

    private Object updatePassword(Map<String, String> q) {
        JsonObject user = find(array("users"), "onLineKey", q.get("validateCode"));
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        if (!str(user, "password").equals(q.get("password_1"))) {
            return fail("原密码错误");
        }
        String password = q.get("password_2");
        if (password == null || password.isEmpty() || !password.equals(q.get("password_3"))) {
            return fail("两次输入的新密码不一致");
        }
        user.addProperty("password", password);
        user.addProperty("onLineKey", "k-" + UUID.randomUUID());
        Map<String, Object> answer = ok("data", loginData(user));
        answer.put("msg", "密码修改成功，请重新登录");
        return answer;
    }

    // ---------------------------------------------------------------- areas and households

    private Object areas(List<JsonObject> list, Map<String, String> q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject area : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(area, "code"));
            row.put("code", str(area, "code"));
            row.put("address", str(area, "name"));
            rows.add(row);
        }
        return paged(rows, q, "data");
    }

    private JsonObject village(String code) {
        return find(array("villages"), "code", code);
    }

    private String townName(String townCode) {
        JsonObject town = find(array("towns"), "code", townCode);
        return town == null ? "" : str(town, "name");
    }

    private Map<String, Object> farmerRow(JsonObject f) {
        JsonObject village = village(str(f, "village"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("AAC001", f.get("AAC001").getAsLong());
        for (String key : new String[]{"NAME", "AAB003", "AGE", "AAB007", "AAB008", "PHOTO"}) {
            row.put(key, f.get(key));
        }
        row.put("ADDRESS", townName(str(village, "town")) + str(village, "name"));
        return row;
    }

    private Object farmerList(Map<String, String> q) {
        String name = decode(q.get("name"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : filter(array("farmers"), "village", q.get("area"))) {
            if (empty(name) || str(f, "NAME").contains(name)) {
                rows.add(farmerRow(f));
            }
        }
        return paged(rows, q, "rows");
    }

    private Object farmerListOfVillage(Map<String, String> q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : filter(array("farmers"), "village", q.get("areaCode"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AAC001", f.get("AAC001").getAsLong());
            row.put("NAME", str(f, "NAME"));
            rows.add(row);
        }
        Map<String, Object> answer = ok("rows", rows);
        answer.put("total", rows.size());
        return answer;
    }

    private Object farmerDetail(Map<String, String> q) {
        JsonObject f = find(array("farmers"), "AAC001", q.get("id"));
        if (f == null) {
            return fail("没有找到该农户");
        }
        JsonObject data = new JsonParser().parse(f.toString()).getAsJsonObject();
        JsonObject village = village(str(f, "village"));
        data.addProperty("area", townName(str(village, "town")));
        data.addProperty("country", str(village, "name"));
        return ok("data", data);
    }

    private Object saveFarmerPosition(Map<String, String> q) {
        JsonObject f = find(array("farmers"), "AAC001", q.get("aac001"));
        if (f == null) {
            return fail("没有找到该农户");
        }
        try {
            f.addProperty("lng", Double.parseDouble(q.get("lng")));
            f.addProperty("lat", Double.parseDouble(q.get("lat")));
        } catch (RuntimeException e) {
            return fail("坐标有误");
        }
        Map<String, Object> answer = ok("data", null);
        answer.put("msg", "位置信息提交成功");
        return answer;
    }

    private Object nearFarmerList(Map<String, String> q) {
        final double lng;
        final double lat;
        try {
            lng = Double.parseDouble(q.get("lng"));
            lat = Double.parseDouble(q.get("lat"));
        } catch (RuntimeException e) {
            return fail("坐标有误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : array("farmers")) {
            JsonObject village = village(str(f, "village"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AAC001", str(f, "AAC001"));
            row.put("NAME", str(f, "NAME"));
            row.put("TOWN", townName(str(village, "town")));
            row.put("COUNTRY", str(village, "name"));
            row.put("PHONE", str(f, "AAR012"));
            row.put("TYPE", str(f, "TYPE"));
            row.put("AAG001", f.get("lng").getAsDouble());
            row.put("AAT001", f.get("lat").getAsDouble());
            row.put("DISTANCE", distanceKm(lat, lng, f.get("lat").getAsDouble(), f.get("lng").getAsDouble()));
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) a.get("DISTANCE"), (Double) b.get("DISTANCE"));
            }
        });
        return ok("data", rows);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)), 3);
    }

    private Object statistical(Map<String, String> q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject village : filter(array("villages"), "code", q.get("areaCode"))) {
            int people = 0;
            int households = 0;
            int ybpk = 0;
            int dbpk = 0;
            for (JsonObject f : filter(array("farmers"), "village", str(village, "code"))) {
                households++;
                people += f.get("size").getAsInt();
                ybpk += "01".equals(str(f, "AAC006")) ? 1 : 0;
                dbpk += "04".equals(str(f, "AAC006")) ? 1 : 0;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AREANAME", townName(str(village, "town")) + str(village, "name"));
            row.put("PEOPLECOUN", String.valueOf(people));
            row.put("YBPKCOUN", String.valueOf(ybpk));
            row.put("DBPKCOUN", String.valueOf(dbpk));
            row.put("YBPKPERCENT", households == 0 ? 0 : round(100.0 * ybpk / households, 1));
            row.put("DBPKPERCENT", households == 0 ? 0 : round(100.0 * dbpk / households, 1));
            rows.add(row);
        }
        return paged(rows, q, "rows");
    }

    // ---------------------------------------------------------------- projects and funds

    /**
     * The projects of villages leaving poverty in the given year (all for an empty year).
     */
    private List<JsonObject> projects(String time) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : array("projects")) {
            if (empty(time) || time.equals(str(village(str(p, "village")), "year"))) {
                list.add(p);
            }
        }
        return list;
    }

    private Object projectList(Map<String, String> q, boolean money) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject p : projects(q.get("time"))) {
            if (!matches(str(p, "type"), q.get("type")) || !matches(str(p, "pressType"), q.get("pressType"))
                    || !matches(str(p, "department"), q.get("department")) || !matches(str(p, "implementTime"), q.get("implementTime"))
                    || !str(p, "village").startsWith(nonNull(q.get("areaCode")))) {
                continue;
            }
            if (money ? !matches(str(p, "plant"), q.get("plant")) || !matches(str(p, "actual"), q.get("actual"))
                    : !matches(str(p, "kind"), q.get("kind")) || !str(p, "village").startsWith(nonNull(q.get("address")))) {
                continue;
            }
            JsonObject village = village(str(p, "village"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", p.get("id").getAsLong());
            row.put("name", str(p, "name"));
            if (money) {
                row.put("plantNum", str(p, "plantNum"));
                row.put("totalInvestment", str(p, "totalInvestment"));
                row.put("specialPrice", str(p, "specialPrice"));
            } else {
                row.put("kind", str(p, "kind"));
                row.put("pressType", str(p, "pressType"));
                row.put("time", str(p, "implementTime"));
                row.put("town", townName(str(village, "town")));
                row.put("country", str(village, "name"));
            }
            rows.add(row);
        }
        return paged(rows, q, "rows");
    }

    private Object projectDetail(Map<String, String> q) {
        JsonObject p = find(array("projects"), "id", q.get("id"));
        if (p == null) {
            return fail("没有找到该项目");
        }
        JsonObject village = village(str(p, "village"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ID", str(p, "id"));
        data.put("AREA", townName(str(village, "town")));
        data.put("COUNTRY", str(village, "name"));
        data.put("KIND", str(p, "kind"));
        data.put("PRESS_TYPE", str(p, "pressType"));
        data.put("IMPLEMENT_TIME", str(p, "implementTime"));
        data.put("DEPARTMENT", str(find(array("departments"), "code", str(p, "department")), "name"));
        String[][] fields = {{"PLANT_CONTENT", "plantContent"}, {"COMPLETE_CONTENT", "completeContent"}, {"DETAIL", "detail"},
                {"REMARK", "remark"}, {"PLANT_NUM", "plantNum"}, {"TOTAL_INVESTMENT", "totalInvestment"}, {"REPONS_PLANT", "reponsPlant"},
                {"COMPLETE_ROUND", "completeRound"}, {"SPECIAL_PRICE", "specialPrice"}, {"OTHER_PRICE", "otherPrice"},
                {"SOCIAL_PRICE", "socialPrice"}, {"SELF_PRICE", "selfPrice"}, {"ISSUED_PRICE", "issuedPrice"}};
        for (String[] field : fields) {
            data.put(field[0], str(p, field[1]));
        }
        return ok("data", data);
    }

    private Map<String, Object> projectStats(List<JsonObject> list) {
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("COUNT", list.size());
        for (int stage = 1; stage <= 4; stage++) {
            int n = 0;
            for (JsonObject p : list) {
                n += ("0" + stage).equals(str(p, "pressType")) ? 1 : 0;
            }
            stats.put("PRESSTYPE" + stage, n);
        }
        return stats;
    }

    private Map<String, Object> moneyStats(List<JsonObject> list) {
        int project1 = 0;
        int project2 = 0;
        BigDecimal plant = BigDecimal.ZERO;
        BigDecimal price1 = BigDecimal.ZERO;
        BigDecimal price2 = BigDecimal.ZERO;
        for (JsonObject p : list) {
            plant = plant.add(p.get("plantPrice").getAsBigDecimal());
            if ("1".equals(str(p, "plant"))) {
                project1++;
                price1 = price1.add(p.get("plantPrice").getAsBigDecimal());
            }
            if ("1".equals(str(p, "actual"))) {
                project2++;
                price2 = price2.add(p.get("actualPrice").getAsBigDecimal());
            }
        }
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("COUNT", String.valueOf(list.size()));
        stats.put("PLANT", plant.toPlainString());
        stats.put("PROJECT1", String.valueOf(project1));
        stats.put("PRICE1", price1.toPlainString());
        stats.put("PROJECT2", String.valueOf(project2));
        stats.put("PRICE2", price2.toPlainString());
        return stats;
    }

    /**
     * Totals of the projects of one time, grouped by village ("area"), department or
     * implementTime, in the order the groups first appear.
     */
    private Object grouped(Map<String, String> q, String by, boolean money) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject p : projects(q.get("time"))) {
            String key = str(p, by.equals("area") ? "village" : by);
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<JsonObject>());
            }
            groups.get(key).add(p);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            if (by.equals("area")) {
                JsonObject village = village(group.getKey());
                row.put("AREA", str(village, "town"));
                row.put("TOWN", townName(str(village, "town")));
                row.put("COUNTRY", group.getKey());
                row.put("COUNTRYNAME", str(village, "name"));
            } else if (by.equals("department")) {
                row.put("DEPARTMENT", group.getKey());
                row.put("DEPARTMENTNAME", str(find(array("departments"), "code", group.getKey()), "name"));
            } else {
                row.put("IMPLEMENT_TIME", group.getKey());
            }
            Map<String, Object> stats = money ? moneyStats(group.getValue()) : projectStats(group.getValue());
            for (Map.Entry<String, Object> stat : stats.entrySet()) {
                row.put(stat.getKey(), String.valueOf(stat.getValue()));
            }
            rows.add(row);
        }
        if (!empty(q.get("pageNum"))) {
            rows = page(rows, q);
        }
        Map<String, Object> answer = ok("data", rows);
        answer.put("time", nonNull(q.get("time")));
        return answer;
    }

    /**
     * Overview row of a set of projects, in the project overview's fields.
     */
    private Map<String, Object> overview(List<JsonObject> list) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> money = moneyStats(list);
        row.put("ALLTOTAL", String.valueOf(list.size()));
        for (Map.Entry<String, Object> stat : projectStats(list).entrySet()) {
            if (stat.getKey().startsWith("PRESSTYPE")) {
                row.put(stat.getKey(), String.valueOf(stat.getValue()));
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : list) {
            total = total.add(p.get("totalInvestment").getAsBigDecimal());
        }
        row.put("COUNT", total.toPlainString());
        for (String key : new String[]{"PROJECT1", "PRICE1", "PROJECT2", "PRICE2"}) {
            row.put(key, money.get(key));
        }
        return row;
    }

    private Object projectCountryTotal() {
        List<JsonObject> list = projects(null);
        Map<String, Object> row = overview(list);
        row.put("NUMBER", String.valueOf(array("villages").size()));
        row.put("ROWNO", "1");
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        Map<String, Object> answer = ok("rows", rows);
        answer.put("total", 1);
        return answer;
    }

    private Object projectCountry(Map<String, String> q) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        boolean planned = "2".equals(q.get("type"));
        List<String> years = new ArrayList<>();
        for (JsonObject village : array("villages")) {
            int y = Integer.parseInt(str(village, "year"));
            if ((y >= year) == planned && !years.contains(String.valueOf(y))) {
                years.add(String.valueOf(y));
            }
        }
        Collections.sort(years);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String y : years) {
            Map<String, Object> row = overview(projects(y));
            row.put("ALLECIATION_TIME", Integer.parseInt(y));
            row.put("ROWNO", String.valueOf(rows.size() + 1));
            rows.add(row);
        }
        return paged(rows, q, "rows");
    }

    // ---------------------------------------------------------------- articles

    private Object articlesList(Map<String, String> q) {
        List<JsonObject> list = filter(array("articles"), "typeId", q.get("typeId"));
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "artiCreateTime").compareTo(str(a, "artiCreateTime"));
            }
        });
        return paged(list, q, "rows");
    }

    // ---------------------------------------------------------------- cadres' reports

    private Object imageUpload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return fail("没有图片");
        }
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String path = null;
        for (String part : text.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            String header = part.substring(0, head);
            String fileName = header.substring(header.indexOf("filename=\"") + 10);
            fileName = fileName.substring(0, fileName.indexOf('"'));
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            path = "report/" + (mUploads.size() + 1) + "_" + fileName;
            mUploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        if (path == null) {
            return fail("没有图片");
        }
        Map<String, Object> answer = ok("data", path);
        answer.put("msg", "上传成功");
        return answer;
    }

    private Object messageCollection(Map<String, String> q) {
        if (find(array("users"), "sueid", q.get("accId")) == null) {
            return fail("请先登录");
        }
        if (find(array("farmers"), "AAC001", q.get("farmId")) == null) {
            return fail("请先选择扶贫对象");
        }
        String details = decode(q.get("details"));
        if (empty(details) || empty(q.get("image"))) {
            return fail("请填写完整信息");
        }
        JsonObject report = new JsonObject();
        report.addProperty("accId", q.get("accId"));
        report.addProperty("farmId", Long.parseLong(q.get("farmId")));
        report.addProperty("address", nonNull(q.get("address")));
        report.addProperty("details", details);
        report.addProperty("image", q.get("image"));
        report.addProperty("time", new SimpleDateFormat(DATE).format(new Date()));
        mData.getAsJsonArray("reports").add(report);
        Map<String, Object> answer = ok("data", null);
        answer.put("msg", "提交成功");
        return answer;
    }

    private Object reportMessag(Map<String, String> q) {
        Date since = null;
        if (!empty(q.get("type"))) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -Integer.parseInt(q.get("type")));
            since = calendar.getTime();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject user : array("users")) {
            int count = 0;
            String latest = null;
            for (JsonObject report : filter(array("reports"), "accId", str(user, "sueid"))) {
                if (!str(report, "address").startsWith(nonNull(q.get("areaCode"))) || (since != null && parse(str(report, "time")).before(since))) {
                    continue;
                }
                count++;
                latest = latest == null || str(report, "time").compareTo(latest) > 0 ? str(report, "time") : latest;
            }
            if (count > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ACCID", Long.parseLong(str(user, "sueid")));
                row.put("NAME", str(user, "name"));
                row.put("COUNT", count);
                row.put("TIME", latest);
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get("TIME")).compareTo((String) a.get("TIME"));
            }
        });
        return paged(rows, q, "rows");
    }

    private Object reportsOf(String accId) {
        List<JsonObject> reports = filter(array("reports"), "accId", accId);
        Collections.sort(reports, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "time").compareTo(str(a, "time"));
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject report : reports) {
            JsonObject farmer = find(array("farmers"), "AAC001", str(report, "farmId"));
            JsonObject village = village(str(farmer, "village"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", str(farmer, "NAME"));
            row.put("address", townName(str(village, "town")) + str(village, "name"));
            row.put("details", str(report, "details"));
            row.put("image", str(report, "image"));
            row.put("strTime", str(report, "time"));
            rows.add(row);
        }
        return ok("data", rows);
    }

    // ---------------------------------------------------------------- pages

    private boolean page(HttpExchange exchange, String name, Map<String, String> q) throws IOException {
        StringBuilder body = new StringBuilder();
        String title;
        switch (name) {
            case "articlesDetail.html": {
                JsonObject article = find(array("articles"), "artiId", q.get("artiId"));
                if (article == null) {
                    return false;
                }
                title = str(article, "artiName");
                body.append("<p>").append(str(article, "artiAuthor")).append(' ').append(str(article, "artiCreateTime"))
                        .append("</p><img src=\"../homeImage/").append(str(article, "artiImage")).append("\"><p>")
                        .append(str(article, "artiContent")).append("</p>");
                break;
            }
            case "advertismentDetail.html": {
                JsonObject ad = find(array("ads"), "id", q.get("advId"));
                if (ad == null) {
                    return false;
                }
                title = str(ad, "title");
                body.append("<img src=\"../homeImage/").append(str(ad, "image")).append("\">");
                break;
            }
            case "aboutUs.html":
                title = "关于我们";
                body.append("<p>石柱精准扶贫：贫困户档案、扶贫项目与资金、驻村干部和信息采集。</p>");
                break;
            case "poorCountryInfo.html":
                title = "扶贫村信息";
                body.append("<table><tr><th>乡镇</th><th>村</th><th>脱贫年度</th><th>贫困户</th><th>项目</th></tr>");
                for (JsonObject village : array("villages")) {
                    body.append("<tr><td>").append(townName(str(village, "town"))).append("</td><td>").append(str(village, "name"))
                            .append("</td><td>").append(str(village, "year")).append("</td><td>")
                            .append(filter(array("farmers"), "village", str(village, "code")).size()).append("</td><td>")
                            .append(filter(array("projects"), "village", str(village, "code")).size()).append("</td></tr>");
                }
                body.append("</table>");
                break;
            case "statistical.html":
                title = "统计";
                body.append("<table><tr><th>乡镇</th><th>贫困户</th><th>贫困人口</th><th>项目</th></tr>");
                for (JsonObject town : array("towns")) {
                    int people = 0;
                    List<JsonObject> farmers = filter(array("farmers"), "village", str(town, "code"));
                    for (JsonObject f : farmers) {
                        people += f.get("size").getAsInt();
                    }
                    body.append("<tr><td>").append(str(town, "name")).append("</td><td>").append(farmers.size()).append("</td><td>")
                            .append(people).append("</td><td>").append(filter(array("projects"), "village", str(town, "code")).size())
                            .append("</td></tr>");
                }
                body.append("</table>");
                break;
            default:
                return false;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * A plain image for a path that holds no upload: one solid colour chosen by the path.
     */
    private static byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int color = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> array(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mData.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /**
     * The objects whose key starts with value; all of them for an empty value.
     */
    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) {
            if (str(o, key).startsWith(nonNull(value))) {
                result.add(o);
            }
        }
        return result;
    }

    private static boolean matches(String field, String value) {
        return empty(value) || field.equals(value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static double round(double value, int places) {
        return new BigDecimal(value).setScale(places, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(DATE).parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * The app URL-encodes some values itself before the request encodes them again: they arrive
     * here encoded once more.
     */
    private static String decode(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static <T> List<T> page(List<T> rows, Map<String, String> q) {
        int pageNum = Math.max(1, intParam(q, "pageNum", 1));
        int pageSize = Math.max(1, intParam(q, "pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    private static <T> Map<String, Object> paged(List<T> rows, Map<String, String> q, String key) {
        Map<String, Object> answer = ok(key, page(rows, q));
        answer.put("total", rows.size());
        answer.put("pageNum", Math.max(1, intParam(q, "pageNum", 1)));
        answer.put("pageSize", Math.max(1, intParam(q, "pageSize", 10)));
        return answer;
    }

    private static Map<String, Object> ok(String key, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", 1);
        answer.put("msg", "成功");
        answer.put(key, data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", 0);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
