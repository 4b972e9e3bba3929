package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * StationManagerService's valve and report endpoints of the manager screens: a station's valves
 * with their states, the box's IO ports, opening or closing a valve, and the consumption report.
 * A valve is a sensor of MonitorApi's "boxSensors" of type 9 (IO) with its ioPort and
 * description; its state is its latest reading in "sensorReadings", 1 open / 2 closed, and a
 * command adds a reading. "stationConsumptions" hold a station area's meter readings of one day
 * (stationId, areaName, date "yyyy-MM-dd", startData, endData; in the seed "dateDaysAgo" gives
 * the date as that many days before the server starts). A user below privilege 90 confirms a
 * command with the SMS code last sent to his phone.
 */
final class ManagerMonitorApi {

    static void register(BackendServer s) {
        Store db = s.store;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject row : db.rows("stationConsumptions")) {
            if (row.has("dateDaysAgo")) {
                row.addProperty("date", day.format(System.currentTimeMillis() - row.remove("dateDaysAgo").getAsLong() * 86400000L));
            }
        }

        // 站点某类端口的传感器及其最新读数(阀门为 IO)
        s.on("GET", "manage/hbase/realtime/type", r -> {
            JsonObject st = ManagerStationApi.station(db, r.user, r.p("stationId"));
            if (st == null) return fail("站点不存在");
            JsonObject data = ManagerStationApi.realtime(db, st);
            String type = "IO".equals(r.p("portType")) ? "9" : String.valueOf(r.p("portType")); // ESensorType.IO
            JsonArray areas = new JsonArray();
            for (JsonElement area : data.getAsJsonArray("areaResult")) {
                JsonArray readings = new JsonArray();
                for (JsonElement reading : ((JsonObject) area).getAsJsonArray("realTimeDataList")) {
                    JsonObject sensor = sensor(db, str(st, "lngBoxCode"), str((JsonObject) reading, "areaCode"), "sensorCode",
                            str((JsonObject) reading, "sensorCode"));
                    if (type.equals(str(sensor, "sensorType"))) {
                        readings.add(copy(sensor, (JsonObject) reading, "description"));
                    }
                }
                ((JsonObject) area).add("realTimeDataList", readings);
                if (readings.size() > 0) areas.add(area);
            }
            data.add("areaResult", areas);
            return ok(data);
        });
        // 箱子的 IO 端口: 按节点分组的阀门
        s.on("GET", "manage/smartBox/io/list", r -> {
            if (ManagerStationApi.station(db, r.user, str(db.find("stations", "lngBoxCode", r.p("boxCode")), "id")) == null) {
                return fail("箱子不存在");
            }
            Map<String, JsonObject> ports = new LinkedHashMap<>();
            for (JsonObject sensor : db.rows("boxSensors")) {
                if (!String.valueOf(r.p("boxCode")).equals(str(sensor, "boxCode")) || str(sensor, "ioPort") == null) continue;
                JsonObject port = ports.get(str(sensor, "areaCode"));
                if (port == null) {
                    ports.put(str(sensor, "areaCode"), port = new JsonObject());
                    port.add("areaCode", sensor.get("areaCode"));
                    port.add("sensorList", new JsonArray());
                }
                JsonObject io = copy(sensor, new JsonObject(), "ioPort", "sensorCode");
                io.add("sensorname", sensor.get("sensorName"));
                port.getAsJsonArray("sensorList").add(io);
            }
            return ok(ports.values());
        });
        // 开关阀门: 记下阀门的新状态
        s.on("POST", "manage/smartBox/io/control", r -> {
            JsonObject st = ManagerStationApi.station(db, r.user, r.p("stationId"));
            JsonObject valve = st == null ? null : sensor(db, str(st, "lngBoxCode"), null, "ioPort", r.p("port"));
            if (valve == null || !String.valueOf(r.p("boxCode")).equals(str(st, "lngBoxCode"))) return fail("阀门不存在");
            if (!Arrays.asList("OPEN", "CLOSE").contains(r.p("type"))) return fail("指令不正确");
            if (r.user.get("privilege").getAsInt() < 90 && (!String.valueOf(r.p("phone")).equals(str(r.user, "phone"))
                    || r.p("verificationCode") == null || !r.p("verificationCode").equals(s.lastCode(r.p("phone"))))) {
                return fail("验证码不正确");
            }
            JsonObject reading = copy(valve, new JsonObject(), "boxId", "areaCode", "sensorCode");
            reading.addProperty("value", "OPEN".equals(r.p("type")) ? "1" : "2");
            reading.addProperty("time", String.valueOf(System.currentTimeMillis()));
            db.rows("sensorReadings").add(reading);
            return ok(null);
        });
        // 站点用气报表: 按日、月或年合计各节点的消耗量, 新的在前
        s.on("GET", "manage/station/v2/report", r -> {
            int length = "YEAR".equals(r.p("timeType")) ? 4 : "MONTH".equals(r.p("timeType")) ? 7 : 10;
            List<String> stationIds = Arrays.asList(String.valueOf(r.p("stationIds")).split(","));
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject c : db.rows("stationConsumptions")) {
                String date = str(c, "date");
                if (stationIds.contains(str(c, "stationId")) && ManagerStationApi.station(db, r.user, str(c, "stationId")) != null
                        && date.compareTo(String.valueOf(r.p("startTime"))) >= 0 && date.compareTo(String.valueOf(r.p("endTime"))) <= 0) days.add(c);
            }
            days.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject c : days) {
                String period = str(c, "date").substring(0, length), key = str(c, "stationId") + "|" + str(c, "areaName") + "|" + period;
                JsonObject row = rows.get(key);
                if (row == null) {
                    rows.put(key, row = copy(db.find("stations", "id", str(c, "stationId")), new JsonObject(), "stationName", "shortName", "companyName"));
                    row.addProperty("dateTime", period);
                    row.add("areaName", c.get("areaName"));
                    row.add("startData", c.get("startData"));
                    row.addProperty("consume", "0");
                }
                BigDecimal consume = new BigDecimal(str(c, "endData")).subtract(new BigDecimal(str(c, "startData")));
                total = total.add(consume);
                row.addProperty("consume", new BigDecimal(str(row, "consume")).add(consume).toPlainString());
                row.add("endData", c.get("endData"));
            }
            List<JsonObject> list = new ArrayList<>(rows.values());
            Collections.reverse(list);
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(list.size()));
            data.addProperty("totalConsumption", total.toPlainString());
            data.add("data", BackendServer.GSON.toJsonTree(BackendServer.page(list, r)));
            return ok(data);
        });
    }

    /** The box's sensor whose field equals the value (and in the area, when given). */
    private static JsonObject sensor(Store db, String boxCode, String areaCode, String field, String value) {
        for (JsonObject sensor : db.rows("boxSensors")) {
            if (boxCode != null && boxCode.equals(str(sensor, "boxCode")) && (areaCode == null || areaCode.equals(str(sensor, "areaCode")))
                    && value != null && value.equals(str(sensor, field))) return sensor;
        }
        return null;
    }
}
