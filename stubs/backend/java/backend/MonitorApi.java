package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The monitor part's endpoints: MonitorWarnService (warnings and their handling) and the
 * StationManagerService calls of the monitor screens (stations' demand orders, adding a demand
 * order, a box area's realtime readings and a sensor's history). Tables: "warnings" (WarnDealBean's
 * own fields plus status 0 undealt / 1 dealt; stationName and boxExpired come from the station),
 * "stationRequireOrders" (a station's purchase figures: StationRequireOrder's fields that are not
 * the station's own), "boxSensors" (a box area's sensors) and "sensorReadings" (boxId,
 * areaCode, sensorCode, value, time). Times are millisecond text; in the seed a field "xMinutesAgo"
 * gives x as that many minutes before the server starts. Stations are the rows of "stations"; a user
 * sees the warnings and orders of the stations of the companies in his companyIds. An added demand
 * order becomes a row of the distribution part's "deliveryBusinesses" (orderType REQUIRE, status 1:
 * waiting for the supplier to confirm).
 */
final class MonitorApi {

    private static final String[] TABLES = {"warnings", "stationRequireOrders", "sensorReadings"};
    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd-HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    static void register(BackendServer s) {
        Store db = s.store;
        long now = System.currentTimeMillis();
        for (String table : TABLES) {
            for (JsonObject row : db.rows(table)) {
                for (String key : new ArrayList<>(row.keySet())) {
                    if (key.endsWith("MinutesAgo")) {
                        row.addProperty(key.substring(0, key.length() - 10), String.valueOf(now - row.get(key).getAsLong() * 60000));
                        row.remove(key);
                    }
                }
            }
        }

        // 预警列表: status, alarmType, 站点, 报警日期范围(含结束日), 站名(包含), 站点的区域编码与性质; 报警时间倒序
        s.on("GET", "manage/monitor/alarm/app/list", r -> {
            long start = time(r.p("startTime"), 0), end = time(r.p("endTime"), Long.MAX_VALUE - 86400000L) + 86400000L - 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : BackendServer.filter(db.rows("warnings"), r, "status", "alarmType", "stationId")) {
                JsonObject st = station(db, r.user, str(w, "stationId"));
                long at = Long.parseLong(str(w, "alarmTime"));
                if (st != null && at >= start && at <= end && ofStation(st, r, "provinceCode", "cityCode", "districtCode")) {
                    JsonObject row = w.deepCopy();
                    row.add("stationName", st.get("stationName"));
                    row.addProperty("boxExpired", "true".equals(str(st, "boxExpired")));
                    rows.add(row);
                }
            }
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(Long.parseLong(str(b, "alarmTime")), Long.parseLong(str(a, "alarmTime")));
                }
            });
            return ok(BackendServer.page(rows, r));
        });
        // 处理报警: 记下处理信息、附件、处理人与时间, 转为已处理
        s.on("POST", "manage/monitor/alarm/handleAlarmInfo", r -> {
            JsonObject b = r.json(), w = db.find("warnings", "id", str(b, "id"));
            if (w == null || station(db, r.user, str(w, "stationId")) == null) return fail("报警不存在");
            if ("1".equals(str(w, "status"))) return fail("该报警已处理");
            JsonObject accessory = b.has("systemAccessory") && b.get("systemAccessory").isJsonObject()
                    ? b.getAsJsonObject("systemAccessory") : new JsonObject();
            w.addProperty("status", 1);
            w.addProperty("handleMessage", str(b, "handleMessage"));
            w.addProperty("physicspath", str(accessory, "physicspath"));
            w.addProperty("handleTime", String.valueOf(System.currentTimeMillis()));
            w.add("userName", r.user.get("realname"));
            w.add("phone", r.user.get("phone"));
            return ok(true);
        });
        // 站点需求单(采购预警): 站点性质、区域编码、站名(包含)
        s.on("GET", "manage/station/order/require/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.rows("stationRequireOrders")) {
                JsonObject st = station(db, r.user, str(o, "stationId"));
                if (st != null && ofStation(st, r, "provinceCode", "cityCode", "districtCode")) rows.add(order(o, st));
            }
            return ok(Collections.singletonMap("data", BackendServer.page(rows, r)));
        });
        // 新增需求单: 站点转为购气中
        s.on("POST", "manage/delivery/require-order/add", r -> {
            JsonObject body = r.json();
            JsonObject b = body.has("deliveryBusiness") && body.get("deliveryBusiness").isJsonObject()
                    ? body.getAsJsonObject("deliveryBusiness") : new JsonObject();
            JsonObject station = db.find("stationRequireOrders", "stationId", str(b, "stationId"));
            if (station == null || station(db, r.user, str(b, "stationId")) == null) return fail("站点不存在");
            if ("1".equals(str(station, "orderStatus"))) return fail("该站点已有购气中的需求单");
            try {
                if (Double.parseDouble(str(b, "requireQuantity")) <= 0) return fail("需求量须大于0");
            } catch (RuntimeException e) {
                return fail("需求量须为数字");
            }
            if (db.find("companies", "id", str(b, "traffickerId")) == null) return fail("供应商不存在");
            JsonObject order = b.deepCopy();
            String id = db.newId(), created = String.valueOf(System.currentTimeMillis());
            order.addProperty("id", id);
            order.addProperty("orderType", "REQUIRE");
            order.addProperty("code", "RQ" + id);
            order.addProperty("status", "1");
            order.addProperty("requireTime", String.valueOf(utc(str(b, "requireTime"))));
            order.addProperty("createTime", created);
            order.addProperty("updateTime", created);
            order.add("createPerson", r.user.get("userId"));
            db.rows("deliveryBusinesses").add(0, order);
            station.addProperty("orderStatus", "1");
            station.addProperty("isHandle", "-1");
            station.addProperty("requireOrderId", id);
            station.addProperty("requireQuantity", str(b, "requireQuantity"));
            return ok(id);
        });
        // 节点实时数据: 每个传感器的最新读数
        s.on("GET", "manage/hbase/getRealTimeDataByAreaCode", r -> {
            List<JsonObject> sensors = sensors(db, r.p("boxId"), r.p("areaCode"));
            if (sensors.isEmpty()) return fail("该节点暂无传感器");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sensor : sensors) {
                JsonObject row = copy(sensor, new JsonObject(), "sensorType", "chineseUnit", "sensorName", "sensorCode", "originalSensorCode");
                JsonObject last = null;
                for (JsonObject reading : readings(db, sensor, 0, Long.MAX_VALUE)) last = reading;
                row.addProperty("value", last == null ? "暂无" : str(last, "value"));
                row.addProperty("time", last == null ? null : str(last, "time"));
                list.add(row);
            }
            JsonObject area = new JsonObject(), data = copy(sensors.get(0), new JsonObject(), "boxId", "boxCode");
            area.add("realTimeDataList", BackendServer.GSON.toJsonTree(list));
            data.add("areaResult", BackendServer.GSON.toJsonTree(Collections.singletonList(area)));
            return ok(data);
        });
        // 图表数据: 时间范围内按 timeType (HOUR/DAY/WEEK) 取每段最后一个读数
        s.on("GET", "manage/hbase/history/intergral-point", r -> {
            JsonObject sensor = sensor(db, r);
            if (sensor == null) return fail("传感器不存在");
            JsonObject data = new JsonObject();
            data.addProperty("chartType", str(sensor, "chartType"));
            data.addProperty("sensorChineseUnit", str(sensor, "chineseUnit"));
            data.add("singleAllResult", BackendServer.GSON.toJsonTree(points(buckets(
                    readings(db, sensor, time(r.p("startTime"), 0), time(r.p("endTime"), Long.MAX_VALUE)), r.p("timeType")))));
            return ok(data);
        });
        // 历史数据: singlePageResult 为读数分页, singleTimeResult 为按 timeType 分段后的分页
        s.on("GET", "manage/hbase/getHistoryData", r -> {
            JsonObject sensor = sensor(db, r);
            if (sensor == null) return fail("传感器不存在");
            List<JsonObject> readings = readings(db, sensor, time(r.p("startTime"), 0), time(r.p("endTime"), Long.MAX_VALUE));
            JsonObject data = new JsonObject();
            data.addProperty("chartType", str(sensor, "chartType"));
            data.add("singlePageResult", BackendServer.GSON.toJsonTree(points(BackendServer.page(readings, r))));
            data.add("singleTimeResult", BackendServer.GSON.toJsonTree(points(BackendServer.page(buckets(readings, r.p("timeType")), r))));
            return ok(data);
        });
    }

    /** The station of that id, when it belongs to a company in the user's companyIds. */
    private static JsonObject station(Store db, JsonObject user, String id) {
        JsonObject st = db.find("stations", "id", id);
        return st != null && arr(user, "companyIds").contains(new JsonPrimitive(String.valueOf(str(st, "companyId")))) ? st : null;
    }

    /** Whether the station has the requested type, the region codes asked for and a name containing stationName. */
    private static boolean ofStation(JsonObject st, BackendServer.Req r, String... codes) {
        boolean keep = eq(st, "stationType", r.p("stationType")) && contains(st, "stationName", r.p("stationName"));
        for (String code : codes) keep &= eq(st, code, r.p(code));
        return keep;
    }

    /** A station's demand-order row as the app's StationRequireOrder: its purchase data and the station's. */
    private static JsonObject order(JsonObject o, JsonObject st) {
        JsonObject row = copy(st, o.deepCopy(), "stationName", "stationType", "companyId", "companyName");
        row.add("stationCode", st.get("lngBoxCode"));
        row.add("stationAddress", st.get("address"));
        row.add("leaderId", st.get("userId"));
        row.add("leaderName", st.get("username"));
        row.add("leaderPhone", st.get("phone"));
        for (String f : new String[] {"ProvinceCode", "ProvinceName", "CityCode", "CityName", "DistrictCode", "DistrictName"}) {
            row.add("station" + f, st.get(Character.toLowerCase(f.charAt(0)) + f.substring(1)));
        }
        row.addProperty("boxExpired", "true".equals(str(st, "boxExpired")));
        return row;
    }

    private static boolean eq(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(str(row, field));
    }

    private static boolean contains(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || String.valueOf(str(row, field)).contains(value);
    }

    /** The sensors of a box area. */
    private static List<JsonObject> sensors(Store db, String boxId, String areaCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sensor : db.rows("boxSensors")) {
            if (boxId != null && boxId.equals(str(sensor, "boxId")) && areaCode != null && areaCode.equals(str(sensor, "areaCode"))) {
                out.add(sensor);
            }
        }
        return out;
    }

    /** The request's sensor: boxId, areaCode and sensorCode, and originalSensorCode when sent. */
    private static JsonObject sensor(Store db, BackendServer.Req r) {
        for (JsonObject sensor : sensors(db, r.p("boxId"), r.p("areaCode"))) {
            if (String.valueOf(r.p("sensorCode")).equals(str(sensor, "sensorCode")) && eq(sensor, "originalSensorCode", r.p("originalSensorCode"))) {
                return sensor;
            }
        }
        return null;
    }

    /** A sensor's readings from start to end, oldest first. */
    private static List<JsonObject> readings(Store db, JsonObject sensor, long start, long end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reading : db.rows("sensorReadings")) {
            long at = Long.parseLong(str(reading, "time"));
            if (str(sensor, "boxId").equals(str(reading, "boxId")) && str(sensor, "areaCode").equals(str(reading, "areaCode"))
                    && str(sensor, "sensorCode").equals(str(reading, "sensorCode")) && at >= start && at <= end) out.add(reading);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(str(a, "time")), Long.parseLong(str(b, "time")));
            }
        });
        return out;
    }

    /** The last reading of each hour, day or week (Monday first), stamped with the period's start. */
    private static List<JsonObject> buckets(List<JsonObject> readings, String timeType) {
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject reading : readings) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(str(reading, "time")));
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (!"HOUR".equals(timeType)) c.set(Calendar.HOUR_OF_DAY, 0);
            if ("WEEK".equals(timeType)) c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            JsonObject point = new JsonObject();
            point.addProperty("value", str(reading, "value"));
            point.addProperty("time", String.valueOf(c.getTimeInMillis()));
            last.remove(c.getTimeInMillis());
            last.put(c.getTimeInMillis(), point);
        }
        return new ArrayList<>(last.values());
    }

    /** Readings as DataListBean rows: value, timeStamp and the time of day "HH:mm:ss". */
    private static List<JsonObject> points(List<JsonObject> readings) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reading : readings) {
            JsonObject point = new JsonObject();
            point.addProperty("value", str(reading, "value"));
            point.addProperty("timeStamp", str(reading, "time"));
            point.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(Long.parseLong(str(reading, "time"))));
            out.add(point);
        }
        return out;
    }

    /** The UTC text "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" as milliseconds. */
    private static long utc(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(text).getTime();
    }

    /** A time as the app sends it (one of TIME_PATTERNS, or milliseconds); def when absent. */
    private static long time(String text, long def) {
        if (text == null || text.isEmpty()) return def;
        if (text.matches("\\d{10,}")) return Long.parseLong(text);
        for (String pattern : TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                if (format.format(format.parse(text)).equals(text)) return format.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return def;
    }
}
