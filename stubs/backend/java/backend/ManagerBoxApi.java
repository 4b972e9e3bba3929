/*
 * Keeps boxes, their sensor parameters and their triggers in the store's tables, scoped to the
 * caller's companyIds. A box is visible only when its companyId is in that list, and parameters
 * and triggers are reached only through a visible box. Each add or update first runs a check
 * method that returns the first error text or null, then copies the allowed fields into a new or
 * existing row, and new rows go to the front of their table. eq and contains count a missing or
 * empty filter as a match, so every list filter is optional. Views join names from the dictionary
 * tables. A box user is a "boxUsers" row or, failing that, a station carrying its stationName. A
 * trigger view sets boxExpired when activationTime plus effectiveTime years of 365 days lies
 * before now.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * StationManagerService's endpoints of the LNG boxes, their sensor parameters and their triggers
 * (manage/smartBox/*, manage/station/unbound, manage/widget/getBoxUserByType). Tables:
 * "boxes" (LngBoxDetailJson fields plus status, 1 offline / 2 online; activationTime as
 * millisecond text), "boxUsers" (what a box is installed on: id, name, vehicleNumber for vehicles,
 * type = box type, companyId; a station of "stations" may be one too, by its id), the dictionaries
 * "installAreas" (id, code, name, type), "sensors" (id, code, name, type = ESensorType index),
 * "units" (id, code, name), "ports" (code, name, type = the sensor type they take) and "tanks"
 * (id, name), "boxParameters" (smartBoxId, areaCode, sensorCode, unitCode, tankId,
 * collectionPortCode, portDetailId and the signal and range limits) and "triggers" (smartBoxId,
 * areaId, sensorId, type, typeNickName, alarmType, parameterX/Y/M, status and
 * smartBoxTriggerUserList; the rest is read from the box, area and sensor). Contacts are the
 * rows of "users". A user sees the boxes of the companies in his companyIds, and what hangs on them.
 */
final class ManagerBoxApi {

    /** The fields of a box that the add and edit screens send. */
    private static final String[] BOX_FIELDS = {"code", "type", "companyId", "boxUser", "productCompany", "effectiveTime",
            "activationTime", "allowNegativeValue", "allowOverdraft", "statisticsTime"};
    private static final String[] TRIGGER_FIELDS = {"smartBoxId", "areaId", "sensorId", "type", "typeNickName", "alarmType",
            "parameterX", "parameterY", "parameterM", "status"};
    private static final String[] LIMITS = {"maxSignal", "minSignal", "maxRange", "minRange"};

    static void register(BackendServer s) {
        Store db = s.store;
        // 箱子列表: 类型、在线状态、编号(包含)
        s.on("GET", "manage/smartBox/smartBox/app/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : boxes(db, r.user)) {
                if (eq(b, "type", r.p("boxType")) && eq(b, "status", r.p("boxStatus")) && contains(str(b, "code"), r.p("code"))) {
                    rows.add(listRow(db, b));
                }
            }
            return ok(BackendServer.page(rows, r));
        });
        s.on("GET", "manage/smartBox/smartBox/detail", r -> {
            JsonObject b = box(db, r.user, r.p("boxId"));
            if (b == null) return fail("箱子不存在");
            JsonObject d = copy(b, new JsonObject(), "id", "code", "type", "status", "boxUser", "productCompany", "effectiveTime",
                    "activationTime", "allowNegativeValue", "allowOverdraft", "statisticsTime", "qrCode");
            JsonObject company = company(db, str(b, "companyId")), user = boxUser(db, str(b, "boxUser"));
            d.add("upmsLngcompanyExtend", company);
            if ("1".equals(str(b, "type"))) {
                d.add("deliveryVehicle", copy(user, new JsonObject(), "vehicleNumber"));
            } else if (user != null) {
                JsonObject station = copy(user, new JsonObject(), "name");
                station.add("upmsLngcompanyExtend", company(db, str(user, "companyId")));
                d.add("stationBasic", station);
            }
            return ok(d);
        });
        s.on("POST", "manage/smartBox/smartBox/add", r -> {
            JsonObject in = r.json(), b = new JsonObject();
            String error = checkBox(db, r.user, in, null);
            if (error != null) return fail(error);
            b.addProperty("id", db.newId());
            copy(in, b, BOX_FIELDS);
            b.addProperty("status", "1");
            b.addProperty("activationTime", String.valueOf(System.currentTimeMillis()));
            db.rows("boxes").add(0, b);
            return ok(str(b, "id"));
        });
        s.on("POST", "manage/smartBox/smartBox/update", r -> {
            JsonObject in = r.json(), b = box(db, r.user, str(in, "id"));
            if (b == null) return fail("箱子不存在");
            String error = checkBox(db, r.user, in, b);
            if (error != null) return fail(error);
            copy(in, b, BOX_FIELDS);
            return ok(null);
        });
        // 未绑定箱子的箱子用户: 按公司与箱子类型
        s.on("GET", "manage/station/unbound", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.rows("boxUsers")) {
                if (eq(u, "companyId", r.p("companyId")) && eq(u, "type", r.p("type")) && db.find("boxes", "boxUser", str(u, "id")) == null) {
                    out.add(copy(u, new JsonObject(), "id", "name", "vehicleNumber"));
                }
            }
            return ok(out);
        });
        // 按箱子类型分页的箱子用户, boundBox=1 时只要已绑定箱子的, 关键字匹配名称
        s.on("GET", "manage/widget/getBoxUserByType", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : users(db, r.user)) {
                boolean bound = db.find("boxes", "boxUser", str(u, "id")) != null;
                if (eq(u, "type", r.p("boxType")) && (!"1".equals(r.p("boundBox")) || bound) && contains(name(u), r.p("keyWords"))) {
                    JsonObject row = copy(u, new JsonObject(), "id");
                    row.addProperty("value", name(u));
                    rows.add(row);
                }
            }
            return ok(Collections.singletonMap("records", BackendServer.page(rows, r)));
        });
        s.on("GET", "manage/smartBox/trigger/type/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : boxes(db, r.user)) {
                if (eq(b, "type", r.p("type")) && eq(b, "boxUser", r.p("searchId"))) out.add(listRow(db, b));
            }
            return ok(out);
        });

        // 参数: 箱子的传感器参数分页
        s.on("GET", "manage/smartBox/boxParameter/app/list", r -> {
            if (box(db, r.user, r.p("boxId")) == null) return fail("箱子不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.rows("boxParameters")) {
                if (eq(p, "smartBoxId", r.p("boxId"))) rows.add(parameter(db, p));
            }
            return ok(BackendServer.page(rows, r));
        });
        // 新增参数页的选项: 安装区域、单位、端口、传感器、储罐
        s.on("GET", "manage/smartBox/boxParameter/add", r -> {
            JsonObject d = new JsonObject();
            d.add("area", rows(db, "installAreas", "code", "name", "type"));
            d.add("unit", rows(db, "units", "code", "name"));
            d.add("port", rows(db, "ports", "code", "name"));
            d.add("sensor", rows(db, "sensors", "id", "code", "name", "type"));
            d.add("tank", rows(db, "tanks", "id", "name"));
            return ok(d);
        });
        s.on("GET", "manage/smartBox/boxParameter/port/add", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.rows("ports")) {
                if (eq(p, "type", r.p("type"))) out.add(copy(p, new JsonObject(), "code", "name"));
            }
            return ok(out);
        });
        s.on("POST", "manage/smartBox/boxParameter/add", r -> {
            JsonObject in = r.json(), p = new JsonObject();
            String error = checkParameter(db, r.user, in, null);
            if (error != null) return fail(error);
            p.addProperty("id", db.newId());
            p.addProperty("portDetailId", db.newId());
            saveParameter(in, p);
            db.rows("boxParameters").add(0, p);
            return ok(str(p, "id"));
        });
        s.on("POST", "manage/smartBox/boxParameter/update", r -> {
            JsonObject in = r.json(), p = db.find("boxParameters", "id", str(in, "id"));
            if (p == null || box(db, r.user, str(p, "smartBoxId")) == null) return fail("参数不存在");
            in.add("smartBoxId", p.get("smartBoxId"));
            String error = checkParameter(db, r.user, in, p);
            if (error != null) return fail(error);
            saveParameter(in, p);
            return ok(null);
        });
        // 触发器可选的安装区域与传感器: 箱子参数里配置过的
        s.on("GET", "manage/smartBox/trigger/area/add", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : parameters(db, r.user, r.p("boxId"))) {
                JsonObject a = copy(db.find("installAreas", "code", str(p, "areaCode")), new JsonObject(), "id", "code", "name");
                if (!out.contains(a)) out.add(a);
            }
            return ok(out);
        });
        s.on("GET", "manage/smartBox/trigger/sensor/add", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : parameters(db, r.user, r.p("boxId"))) {
                JsonObject sensor = copy(db.find("sensors", "code", str(p, "sensorCode")), new JsonObject(), "id", "code", "name", "type");
                if (eq(p, "areaCode", r.p("areaCode")) && !out.contains(sensor)) out.add(sensor);
            }
            return ok(out);
        });

        // 触发器列表: 箱子类型、箱子用户(包含)、箱子编号(包含)
        s.on("GET", "manage/smartBox/trigger/app/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : triggers(db, r.user)) {
                JsonObject v = trigger(db, t);
                if (eq(v, "boxType", r.p("boxType")) && contains(str(v, "installUser"), r.p("keywords"))
                        && contains(str(v, "smartBoxCode"), r.p("boxCode"))) rows.add(v);
            }
            return ok(BackendServer.page(rows, r));
        });
        s.on("GET", "manage/smartBox/trigger/app/detail", r -> {
            JsonObject t = db.find("triggers", "id", r.p("triggerId"));
            return t == null || !triggers(db, r.user).contains(t) ? ok(null) : ok(trigger(db, t));
        });
        s.on("POST", "manage/smartBox/trigger/add", r -> {
            JsonObject in = r.json(), t = new JsonObject();
            String error = checkTrigger(db, r.user, in);
            if (error != null) return fail(error);
            t.addProperty("id", db.newId());
            saveTrigger(in, t);
            db.rows("triggers").add(0, t);
            return ok(str(t, "id"));
        });
        s.on("POST", "manage/smartBox/trigger/update", r -> {
            JsonObject in = r.json(), t = db.find("triggers", "id", str(in, "id"));
            if (t == null || !triggers(db, r.user).contains(t)) return fail("触发器不存在");
            String error = checkTrigger(db, r.user, in);
            if (error != null) return fail(error);
            saveTrigger(in, t);
            return ok(null);
        });
    }

    /** The boxes of the user's companies. */
    private static List<JsonObject> boxes(Store db, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.rows("boxes")) {
            if (arr(user, "companyIds").contains(b.get("companyId"))) out.add(b);
        }
        return out;
    }

    private static JsonObject box(Store db, JsonObject user, String id) {
        JsonObject b = db.find("boxes", "id", id);
        return b != null && boxes(db, user).contains(b) ? b : null;
    }

    /** The box users of the user's companies. */
    private static List<JsonObject> users(Store db, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.rows("boxUsers")) {
            if (arr(user, "companyIds").contains(u.get("companyId"))) out.add(u);
        }
        return out;
    }

    /** A box user by id: a row of "boxUsers", else a station (its name the station's). */
    private static JsonObject boxUser(Store db, String id) {
        JsonObject u = db.find("boxUsers", "id", id), station = db.find("stations", "id", id);
        if (u != null || station == null) return u;
        u = copy(station, new JsonObject(), "id", "companyId");
        u.add("name", station.get("stationName"));
        return u;
    }

    /** A box user's name as lists show it: a vehicle's plate. */
    private static String name(JsonObject u) {
        return str(u, "name") != null ? str(u, "name") : str(u, "vehicleNumber");
    }

    private static JsonObject company(Store db, String id) {
        JsonObject c = db.find("companies", "id", id);
        return c == null ? null : copy(c, new JsonObject(), "id", "name");
    }

    /** A box as the lists show it (LngBox). */
    private static JsonObject listRow(Store db, JsonObject b) {
        JsonObject row = copy(b, new JsonObject(), "id", "code", "status", "type", "companyId");
        JsonObject user = boxUser(db, str(b, "boxUser"));
        row.addProperty("name", user == null ? null : name(user));
        return row;
    }

    /**
     * Code and type given, the code no other box's, the validity in years, the company one of the
     * user's, the box user of that company and bound to no other box.
     */
    private static String checkBox(Store db, JsonObject user, JsonObject in, JsonObject self) {
        String code = str(in, "code");
        if (code == null || code.trim().isEmpty()) return "箱子编号不能为空";
        JsonObject same = db.find("boxes", "code", code);
        if (same != null && same != self) return "该箱子编号已存在";
        if (str(in, "type") == null || !str(in, "type").matches("[1-5]")) return "箱子类型不正确";
        if (str(in, "effectiveTime") == null || !str(in, "effectiveTime").matches("\\d{1,2}")) return "有效期不正确";
        if (!arr(user, "companyIds").contains(in.get("companyId"))) return "所属公司不存在";
        JsonObject boxUser = boxUser(db, str(in, "boxUser"));
        if (boxUser == null || !eq(boxUser, "companyId", str(in, "companyId"))) return "箱子用户不存在";
        JsonObject bound = db.find("boxes", "boxUser", str(in, "boxUser"));
        if (bound != null && bound != self) return "该箱子用户已绑定箱子";
        String time = str(in, "activationTime");
        return time != null && !time.matches("\\d+") ? "启用时间格式不正确" : null;
    }

    /** The parameters of one of the user's boxes. */
    private static List<JsonObject> parameters(Store db, JsonObject user, String boxId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.rows("boxParameters")) {
            if (box(db, user, boxId) != null && eq(p, "smartBoxId", boxId)) out.add(p);
        }
        return out;
    }

    /** A parameter with the names of its area, sensor, unit, port and tank (Parameter). */
    private static JsonObject parameter(Store db, JsonObject p) {
        JsonObject v = copy(p, new JsonObject(), "id", "areaCode", "sensorCode", "unitCode", "tankId", "collectionPortCode",
                "portDetailId", "maxSignal", "minSignal", "maxRange", "minRange");
        JsonObject area = db.find("installAreas", "code", str(p, "areaCode")), sensor = db.find("sensors", "code", str(p, "sensorCode")),
                unit = db.find("units", "code", str(p, "unitCode")), port = db.find("ports", "code", str(p, "collectionPortCode")),
                tank = db.find("tanks", "id", str(p, "tankId"));
        v.add("areaId", area.get("id"));
        v.add("areaName", area.get("name"));
        v.add("areaType", area.get("type"));
        v.add("sensorId", sensor.get("id"));
        v.add("sensorName", sensor.get("name"));
        v.add("sensorType", sensor.get("type"));
        v.add("unitId", unit == null ? null : unit.get("id"));
        v.add("unitName", unit == null ? null : unit.get("name"));
        v.add("portName", port.get("name"));
        v.add("portType", port.get("type"));
        v.add("tankName", tank == null ? null : tank.get("name"));
        return v;
    }

    /** Area, sensor and port known, the port one of the sensor's type and free on the box, the unit known when sent. */
    private static String checkParameter(Store db, JsonObject user, JsonObject in, JsonObject self) {
        if (box(db, user, str(in, "smartBoxId")) == null) return "箱子不存在";
        if (db.find("installAreas", "code", str(in, "areaCode")) == null) return "安装区域不存在";
        JsonObject sensor = db.find("sensors", "code", str(in, "sensorCode")), port = db.find("ports", "code", str(in, "collectionPortCode"));
        if (sensor == null) return "传感器不存在";
        if (str(in, "unitCode") != null && db.find("units", "code", str(in, "unitCode")) == null) return "单位不存在";
        if (port == null || !eq(port, "type", str(sensor, "type"))) return "端口与传感器类型不符";
        for (JsonObject p : db.rows("boxParameters")) {
            if (p != self && eq(p, "smartBoxId", str(in, "smartBoxId")) && eq(p, "collectionPortCode", str(port, "code"))) return "该端口已被占用";
        }
        return null;
    }

    private static void saveParameter(JsonObject in, JsonObject p) {
        copy(in, p, "smartBoxId", "areaCode", "sensorCode", "unitCode", "tankId", "collectionPortCode");
        JsonObject limits = in.has("smartBoxPortDetail") && in.get("smartBoxPortDetail").isJsonObject()
                ? in.getAsJsonObject("smartBoxPortDetail") : new JsonObject();
        for (String f : LIMITS) p.add(f, limits.get(f));
    }

    /** The triggers on the user's boxes. */
    private static List<JsonObject> triggers(Store db, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.rows("triggers")) {
            if (box(db, user, str(t, "smartBoxId")) != null) out.add(t);
        }
        return out;
    }

    /** A trigger with its box, box user, area, sensor and first contact (Trigger). */
    private static JsonObject trigger(Store db, JsonObject t) {
        JsonObject v = copy(t, new JsonObject(), "id", "smartBoxId", "areaId", "sensorId", "type", "typeNickName", "alarmType",
                "parameterX", "parameterY", "parameterM", "status", "smartBoxTriggerUserList");
        JsonObject b = db.find("boxes", "id", str(t, "smartBoxId")), user = boxUser(db, str(b, "boxUser")),
                area = db.find("installAreas", "id", str(t, "areaId")), sensor = db.find("sensors", "id", str(t, "sensorId"));
        v.add("boxTriggerId", t.get("id"));
        v.add("boxType", b.get("type"));
        v.add("smartBoxCode", b.get("code"));
        v.add("companyId", b.get("companyId"));
        v.addProperty("installUser", user == null ? null : name(user));
        v.add("areaCode", area.get("code"));
        v.add("areaName", area.get("name"));
        v.add("sensorName", sensor.get("name"));
        JsonArray contacts = arr(t, "smartBoxTriggerUserList");
        JsonObject first = contacts.size() == 0 ? null : contacts.get(0).getAsJsonObject();
        v.addProperty("username", str(first, "realname"));
        v.addProperty("phone", str(first, "phone"));
        // 有效期(年)自启用时间起算
        long years = str(b, "effectiveTime") == null ? 0 : Long.parseLong(str(b, "effectiveTime"));
        v.addProperty("boxExpired", Long.parseLong(str(b, "activationTime")) + years * 365 * 86400000L < System.currentTimeMillis());
        return v;
    }

    /** The box one of the user's, the area and sensor configured on it, condition and alarm way known, one contact or more of the box's company. */
    private static String checkTrigger(Store db, JsonObject user, JsonObject in) {
        JsonObject b = box(db, user, str(in, "smartBoxId"));
        if (b == null) return "箱子不存在";
        JsonObject area = db.find("installAreas", "id", str(in, "areaId")), sensor = db.find("sensors", "id", str(in, "sensorId"));
        boolean configured = false;
        for (JsonObject p : parameters(db, user, str(b, "id"))) {
            configured |= area != null && sensor != null && eq(p, "areaCode", str(area, "code")) && eq(p, "sensorCode", str(sensor, "code"));
        }
        if (!configured) return "该箱子未配置此区域的传感器";
        if (str(in, "type") == null || !str(in, "type").matches("[1-9]|1[0-2]")) return "触发条件不正确";
        if (str(in, "alarmType") == null || !str(in, "alarmType").matches("[1-3]")) return "报警方式不正确";
        JsonArray contacts = arr(in, "smartBoxTriggerUserList");
        if (contacts.size() == 0) return "请选择联系人";
        for (JsonElement c : contacts) {
            JsonObject u = c.isJsonObject() ? db.find("users", "userId", str(c.getAsJsonObject(), "upmsuserId")) : null;
            if (u == null || !arr(u, "companyIds").contains(b.get("companyId"))) return "联系人不存在";
        }
        return null;
    }

    private static void saveTrigger(JsonObject in, JsonObject t) {
        copy(in, t, TRIGGER_FIELDS);
        // 未选运行状态时为开启
        if (str(t, "status") == null || str(t, "status").isEmpty()) t.addProperty("status", "1");
        t.add("smartBoxTriggerUserList", arr(in, "smartBoxTriggerUserList"));
    }

    /** The given fields of every row of a table. */
    private static JsonArray rows(Store db, String table, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : db.rows(table)) out.add(copy(row, new JsonObject(), fields));
        return out;
    }

    /** The field equals the value, or no value is given. */
    private static boolean eq(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(str(row, field));
    }

    private static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }
}
