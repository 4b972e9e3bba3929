package backend;

import static backend.BackendServer.envelope;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * StationManagerService's station and yard endpoints of the manager screens: the stations' realtime
 * list, a station's detail, adding and editing a station, its contacts and employees, the user's
 * companies, a station's realtime readings and containers, a yard's detail and edit, its tanks and
 * their in/out records. Stations are rows of "stations" (MapApi's shape: stationName, companyName,
 * and the contact as userId, username, phone, email; plus the other StationDetail fields, boxStatus
 * 1 offline / 2 online and boxExpired). Container tanks are stations of type 8 whose yardId or
 * containerStationId tells where they are and whose tankStatus is 1 empty / 2 heavy. A box's
 * readings are MonitorApi's "boxSensors" (with the box's code as lngBoxCode; a reading above a
 * sensor's upperLimit alarms) and "sensorReadings". Yards are rows of "yards" (the fields of Yard);
 * "yardRecords" hold a tank's entering (turnoverType 1) or leaving (2) a yard, time as millisecond
 * text. Employees are the users whose stationIds hold the station (roleName is their role). A user
 * sees the stations, yards and companies of his companyIds.
 */
final class ManagerStationApi {

    /** The StationDetail fields kept as they are on a station's row. */
    private static final String[] DETAIL = {"shortName", "stationType", "status", "threshold", "address", "remark", "setupTime",
            "capacity", "lngUnit", "introduction", "companyId", "lngBoxCode", "provinceCode", "provinceName", "cityCode", "cityName",
            "districtCode", "districtName", "latitude", "longitude", "stationBasics", "stationBasicSysaccs", "stationVideoUrls", "stationVideo"};
    /** The Yard fields the edit screen sends. */
    private static final String[] YARD = {"name", "shortName", "status", "capacity", "floorSpace", "address", "latitude", "longitude",
            "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName"};

    static void register(BackendServer s) {
        Store db = s.store;
        s.on("GET", "manage/hbase/realtime/station/list", r -> {
            // 站名(包含)、站点性质、设备在线状态与区域编码
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : BackendServer.filter(mine(r.user, db.rows("stations")), r,
                    "stationType", "boxStatus", "provinceCode", "cityCode", "districtCode")) {
                if (!contains(st, "stationName", r.p("stationName"))) continue;
                JsonObject row = copy(st, new JsonObject(), "stationName", "boxStatus", "alarm");
                row.add("stationId", st.get("id"));
                row.addProperty("boxExpired", expired(st));
                JsonArray readings = new JsonArray();
                for (JsonElement area : areas(db, st)) readings.addAll(((JsonObject) area).getAsJsonArray("realTimeDataList"));
                row.add("realTimeDataList", readings);
                rows.add(row);
            }
            return ok(Collections.singletonMap("records", page(rows, r)));
        });
        s.on("GET", "manage/station/getDetail", r -> {
            JsonObject st = station(db, r.user, r.p("stationId"));
            return st == null ? fail("站点不存在") : ok(detail(st));
        });
        s.on("POST", "manage/station/add", r -> {
            JsonObject b = r.json();
            String error = check(db, r.user, b);
            if (error != null) return fail(error);
            for (JsonObject st : db.rows("stations")) {
                if (String.valueOf(str(b, "name")).equals(str(st, "stationName"))) return fail("站点名称已存在");
            }
            JsonObject st = new JsonObject();
            st.addProperty("id", db.newId());
            save(db, b, st);
            db.rows("stations").add(0, st);
            return ok(str(st, "id"));
        });
        s.on("POST", "manage/station/update", r -> {
            JsonObject b = r.json(), st = station(db, r.user, str(b, "id"));
            if (st == null) return fail("站点不存在");
            String error = check(db, r.user, b);
            if (error != null) return fail(error);
            save(db, b, st);
            return ok(str(st, "id"));
        });
        s.on("GET", "manage/station/addStationUser", r -> {
            // 可选作站点联系人的: 该公司的用户
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                if (holds(u, "companyIds", r.p("companyId"))) users.add(copy(u, new JsonObject(), "userId", "realname", "phone", "email"));
            }
            return ok(users);
        });
        s.on("GET", "manage/station/getStationUsers", r -> {
            if (station(db, r.user, r.p("stationId")) == null) return fail("站点不存在");
            List<JsonObject> employees = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                if (holds(u, "stationIds", r.p("stationId"))) employees.add(copy(u, new JsonObject(), "realname", "roleName", "phone"));
            }
            return ok(employees);
        });
        s.on("GET", "manage/widget/v2/getCompanyByUserId", r -> {
            List<JsonObject> companies = new ArrayList<>();
            for (JsonObject c : db.rows("companies")) {
                if (holds(r.user, "companyIds", str(c, "id"))) companies.add(copy(c, new JsonObject(), "id", "name"));
            }
            JsonObject data = new JsonObject();
            data.add("defaultCompany", companies.isEmpty() ? null : companies.get(0));
            List<JsonObject> named = new ArrayList<>();
            for (JsonObject c : companies) {
                if (contains(c, "name", r.p("companyName"))) named.add(c);
            }
            data.add("companyList", BackendServer.GSON.toJsonTree(Collections.singletonMap("records", page(named, r))));
            return ok(data);
        });
        s.on("GET", "manage/hbase/getRealTimeData", r -> {
            // 站点(或罐箱)所绑设备各节点的最新读数; 设备过期为 2001
            JsonObject st = station(db, r.user, r.p("stationId"));
            if (st == null) return fail("站点不存在");
            if (expired(st)) return envelope(2001, "该站点设备已过期", null);
            return ok(realtime(db, st));
        });
        s.on("GET", "manage/hbase/realtime/station/container/list", r -> {
            JsonObject station = station(db, r.user, r.p("stationId"));
            if (station == null) return fail("站点不存在");
            List<JsonObject> containers = new ArrayList<>();
            for (JsonObject tank : db.rows("stations")) {
                if (!String.valueOf(r.p("stationId")).equals(str(tank, "containerStationId"))) continue;
                JsonObject c = copy(tank, new JsonObject(), "lngBoxCode", "boxStatus", "alarm");
                c.add("containerId", tank.get("id"));
                c.add("containerName", tank.get("stationName"));
                c.add("stationId", station.get("id"));
                c.add("stationName", station.get("stationName"));
                c.add("boxCode", tank.get("lngBoxCode"));
                c.addProperty("boxExpired", expired(tank));
                c.add("realTimeResult", realtime(db, tank));
                containers.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("containerList", BackendServer.GSON.toJsonTree(page(containers, r)));
            data.addProperty("total", containers.size());
            return ok(data);
        });
        s.on("GET", "manage/yard/detail", r -> {
            JsonObject y = yard(db, r.user, r.p("yardId"));
            return y == null ? fail("场站不存在") : ok(y);
        });
        s.on("POST", "manage/yard/update", r -> {
            JsonObject b = r.json(), y = yard(db, r.user, str(b, "id"));
            if (y == null) return fail("场站不存在");
            if (str(b, "name") == null || str(b, "name").trim().isEmpty()) return fail("场站名称不能为空");
            JsonObject company = b.has("upmsLngcompanyExtend") && b.get("upmsLngcompanyExtend").isJsonObject()
                    ? b.getAsJsonObject("upmsLngcompanyExtend") : new JsonObject();
            String companyId = str(b, "companyId") != null ? str(b, "companyId") : str(company, "id");
            if (!holds(r.user, "companyIds", companyId)) return fail("无权选择该公司");
            copy(b, y, YARD);
            y.addProperty("companyId", companyId);
            y.add("upmsLngcompanyExtend", companyOf(db, companyId));
            JsonObject leader = b.has("leader") && b.get("leader").isJsonObject() ? b.getAsJsonObject("leader") : null;
            JsonObject user = leader == null ? null : db.find("users", "userId", str(leader, "userId"));
            if (user != null) y.add("leader", copy(user, new JsonObject(), "userId", "realname", "phone"));
            return ok(str(y, "id"));
        });
        s.on("GET", "manage/yard/record/container/list", r -> {
            // 在场罐箱: 罐名或设备编号(包含)、空满、设备在线状态, alarmStatus 0 只要报警的
            List<String> yardIds = Arrays.asList(String.valueOf(r.p("yardIds")).split(","));
            List<JsonObject> tanks = new ArrayList<>();
            for (JsonObject tank : mine(r.user, db.rows("stations"))) {
                if (!yardIds.contains(str(tank, "yardId")) || !eq(tank, "tankStatus", r.p("status")) || !eq(tank, "boxStatus", r.p("boxStatus"))
                        || "0".equals(r.p("alarmStatus")) && !"true".equals(str(tank, "alarm"))
                        || !contains(tank, "stationName", r.p("keyword")) && !contains(tank, "lngBoxCode", r.p("keyword"))) continue;
                JsonObject t = copy(tank, new JsonObject(), "yardId", "boxStatus", "alarm");
                t.add("id", tank.get("id"));
                t.add("carrierId", tank.get("id"));
                t.add("carrierName", tank.get("stationName"));
                t.add("carrierType", tank.get("stationType"));
                t.add("boxCode", tank.get("lngBoxCode"));
                t.add("status", tank.get("tankStatus"));
                t.addProperty("boxExpired", expired(tank));
                t.add("realTimeResult", realtime(db, tank));
                tanks.add(t);
            }
            return ok(Collections.singletonMap("records", page(tanks, r)));
        });
        s.on("GET", "manage/yard/record/count", r -> {
            // YardRecordCount reads the two counts under "enter" and "exit"
            JsonObject count = new JsonObject();
            int enter = 0, exit = 0;
            for (JsonObject record : records(db, r)) {
                if ("1".equals(str(record, "turnoverType"))) enter++;
                if ("2".equals(str(record, "turnoverType"))) exit++;
            }
            count.addProperty("yardId", r.p("yardIds"));
            count.addProperty("startTime", r.p("startTime"));
            count.addProperty("endTime", r.p("endTime"));
            count.addProperty("enter", String.valueOf(enter));
            count.addProperty("exit", String.valueOf(exit));
            return ok(count);
        });
        s.on("GET", "manage/yard/record/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : records(db, r)) {
                if (eq(record, "turnoverType", r.p("turnoverType"))) rows.add(record);
            }
            return ok(Collections.singletonMap("records", page(rows, r)));
        });
    }

    /** The rows of the companies in the user's companyIds. */
    private static List<JsonObject> mine(JsonObject user, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (holds(user, "companyIds", str(row, "companyId"))) out.add(row);
        }
        return out;
    }

    static JsonObject station(Store db, JsonObject user, String id) {
        JsonObject st = db.find("stations", "id", id);
        return st != null && holds(user, "companyIds", str(st, "companyId")) ? st : null;
    }

    private static JsonObject yard(Store db, JsonObject user, String id) {
        JsonObject y = db.find("yards", "id", id);
        return y != null && holds(user, "companyIds", str(y, "companyId")) ? y : null;
    }

    /** Whether the row's array field holds the value. */
    private static boolean holds(JsonObject row, String field, String value) {
        for (JsonElement e : arr(row, field)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static boolean eq(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(str(row, field));
    }

    private static boolean contains(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || String.valueOf(str(row, field)).contains(value);
    }

    private static boolean expired(JsonObject st) {
        return "true".equals(str(st, "boxExpired"));
    }

    /** A station's row as the app's StationDetail. */
    private static JsonObject detail(JsonObject st) {
        JsonObject d = copy(st, new JsonObject(), DETAIL);
        d.add("id", st.get("id"));
        d.add("name", st.get("stationName"));
        JsonObject company = new JsonObject(), user = new JsonObject();
        company.add("id", st.get("companyId"));
        company.add("name", st.get("companyName"));
        d.add("upmsLngcompanyExtend", company);
        if (str(st, "userId") != null) {
            user.add("userId", st.get("userId"));
            user.add("realname", st.get("username"));
            user.add("phone", st.get("phone"));
            user.add("email", st.get("email"));
            d.add("upmsUser", user);
        }
        return d;
    }

    /** What a saved StationDetail must have: a name, a type and a company of the user's. */
    private static String check(Store db, JsonObject user, JsonObject b) {
        if (str(b, "name") == null || str(b, "name").trim().isEmpty()) return "站点名称不能为空";
        if (str(b, "stationType") == null) return "站点类型不能为空";
        if (!holds(user, "companyIds", str(b, "companyId"))) return "无权选择该公司";
        if (str(b, "setupTime") != null && !str(b, "setupTime").matches("\\d+")) return "建站时间格式不正确";
        JsonObject contact = b.has("upmsUser") && b.get("upmsUser").isJsonObject() ? b.getAsJsonObject("upmsUser") : null;
        if (contact != null && db.find("users", "userId", str(contact, "userId")) == null) return "联系人不存在";
        return null;
    }

    /** Copies a StationDetail onto a station's row, the company and contact from their own rows. */
    private static void save(Store db, JsonObject b, JsonObject st) {
        copy(b, st, DETAIL);
        st.add("stationName", b.get("name"));
        st.add("companyName", companyOf(db, str(b, "companyId")).get("name"));
        JsonObject contact = b.has("upmsUser") && b.get("upmsUser").isJsonObject() ? b.getAsJsonObject("upmsUser") : null;
        JsonObject user = contact == null ? null : db.find("users", "userId", str(contact, "userId"));
        if (user != null) {
            st.add("userId", user.get("userId"));
            st.add("username", user.get("realname"));
            st.add("phone", user.get("phone"));
            st.add("email", user.get("email"));
        }
    }

    private static JsonObject companyOf(Store db, String id) {
        return copy(db.find("companies", "id", id) == null ? new JsonObject() : db.find("companies", "id", id), new JsonObject(), "id", "name");
    }

    /** A station's (or tank's) box and its areas with their latest readings, as MonitoDataBean. */
    static JsonObject realtime(Store db, JsonObject st) {
        JsonObject data = new JsonObject();
        data.add("boxCode", st.get("lngBoxCode"));
        data.add("boxStatus", st.get("boxStatus"));
        data.add("stationName", st.get("stationName"));
        String time = null;
        JsonArray areas = areas(db, st);
        for (JsonElement area : areas) {
            for (JsonElement reading : ((JsonObject) area).getAsJsonArray("realTimeDataList")) {
                String t = str((JsonObject) reading, "time");
                if (t != null && (time == null || Long.parseLong(t) > Long.parseLong(time))) time = t;
            }
        }
        for (JsonObject sensor : db.rows("boxSensors")) {
            if (str(st, "lngBoxCode") != null && str(st, "lngBoxCode").equals(str(sensor, "boxCode"))) data.add("boxId", sensor.get("boxId"));
        }
        data.addProperty("time", time);
        data.add("areaResult", areas);
        return data;
    }

    /** The areas of the station's box (by its lngBoxCode), each with its sensors' latest readings. */
    private static JsonArray areas(Store db, JsonObject st) {
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject sensor : db.rows("boxSensors")) {
            if (str(st, "lngBoxCode") == null || !str(st, "lngBoxCode").equals(str(sensor, "boxCode"))) continue;
            JsonObject area = areas.get(str(sensor, "areaCode"));
            if (area == null) {
                area = new JsonObject();
                area.add("areaCode", sensor.get("areaCode"));
                area.add("name", sensor.get("areaName"));
                area.add("realTimeDataList", new JsonArray());
                areas.put(str(sensor, "areaCode"), area);
            }
            JsonObject reading = copy(sensor, new JsonObject(), "areaCode", "areaName", "sensorName", "sensorCode", "originalSensorCode",
                    "sensorType", "unit", "chineseUnit", "chartType");
            JsonObject last = null;
            for (JsonObject r : db.rows("sensorReadings")) {
                if (str(sensor, "boxId").equals(str(r, "boxId")) && str(sensor, "areaCode").equals(str(r, "areaCode"))
                        && str(sensor, "sensorCode").equals(str(r, "sensorCode"))
                        && (last == null || Long.parseLong(str(r, "time")) > Long.parseLong(str(last, "time")))) last = r;
            }
            reading.addProperty("value", last == null ? "暂无" : str(last, "value"));
            reading.addProperty("time", last == null ? null : str(last, "time"));
            reading.addProperty("sensorIsAlarm", last != null && str(sensor, "upperLimit") != null
                    && Double.parseDouble(str(last, "value")) > Double.parseDouble(str(sensor, "upperLimit")));
            area.getAsJsonArray("realTimeDataList").add(reading);
        }
        JsonArray out = new JsonArray();
        for (JsonObject area : areas.values()) out.add(area);
        return out;
    }

    /** The in/out records of the requested yards from startTime to endTime ("yyyy-MM-dd HH:mm:ss"), newest first. */
    private static List<JsonObject> records(Store db, BackendServer.Req r) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long from = format.parse(r.p("startTime")).getTime(), to = format.parse(r.p("endTime")).getTime();
        List<String> yardIds = Arrays.asList(String.valueOf(r.p("yardIds")).split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : db.rows("yardRecords")) {
            long at = Long.parseLong(str(record, "time"));
            if (yardIds.contains(str(record, "yardId")) && yard(db, r.user, str(record, "yardId")) != null && at >= from && at <= to) {
                out.add(record);
            }
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(str(b, "time")), Long.parseLong(str(a, "time"))));
        return out;
    }
}
