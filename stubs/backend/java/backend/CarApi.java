package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * StationManagerService's vehicle endpoints (manage/delivery/Carmanagement/*). Vehicles are rows of
 * "vehicles": the fields of the app's car.bean.Vehicle (annualDate as millisecond text), newest
 * first; a user sees the vehicles of the companies in his companyIds. Companies are the rows of
 * "companies".
 */
final class CarApi {

    /** The fields the add and edit screens send. */
    private static final String[] FIELDS = {"vehicleNumber", "trailerNumber", "vehicleType", "color", "brand", "capacity"};

    static void register(BackendServer s) {
        Store db = s.store;
        s.on("GET", "manage/delivery/Carmanagement/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String plate = r.p("vehicleNumber"), type = r.p("carType");
            for (JsonObject v : ofUser(db, r.user)) {
                if ((plate == null || String.valueOf(str(v, "vehicleNumber")).contains(plate))
                        && (type == null || type.equals(str(v, "vehicleType")))) rows.add(v);
            }
            return ok(Collections.singletonMap("records", BackendServer.page(rows, r)));
        });
        s.on("GET", "manage/delivery/Carmanagement/detail", r -> {
            JsonObject v = db.find("vehicles", "id", r.p("id"));
            if (v == null || !ofUser(db, r.user).contains(v)) return fail("车辆不存在");
            return ok(Collections.singletonMap("records", Collections.singletonList(v)));
        });
        s.on("GET", "manage/delivery/Carmanagement/add/widget", r -> {
            List<JsonObject> companys = new ArrayList<>();
            for (JsonObject c : db.rows("companies")) companys.add(copy(c, new JsonObject(), "id", "name"));
            return ok(Collections.singletonMap("companys", companys));
        });
        s.on("POST", "manage/delivery/Carmanagement/add", r -> {
            JsonObject b = r.json(), v = new JsonObject();
            String error = check(db, b, null);
            if (error != null) return fail(error);
            v.addProperty("id", db.newId());
            v.addProperty("vehicleOrgId", db.newId());
            save(db, b, v);
            db.rows("vehicles").add(0, v);
            return ok(null);
        });
        s.on("POST", "manage/delivery/Carmanagement/update", r -> {
            JsonObject b = r.json(), v = db.find("vehicles", "id", str(b, "id"));
            if (v == null || !ofUser(db, r.user).contains(v)) return fail("车辆不存在");
            String error = check(db, b, v);
            if (error != null) return fail(error);
            save(db, b, v);
            return ok(null);
        });
    }

    /** The vehicles of the user's companies. */
    private static List<JsonObject> ofUser(Store db, JsonObject user) {
        List<String> companyIds = new ArrayList<>();
        for (JsonElement id : arr(user, "companyIds")) companyIds.add(id.getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : db.rows("vehicles")) {
            if (companyIds.contains(str(v, "companyId"))) out.add(v);
        }
        return out;
    }

    /** The company of deliveryVehicleOrg.compId; the plate may belong to no other vehicle. */
    private static String check(Store db, JsonObject b, JsonObject self) {
        JsonObject org = b.has("deliveryVehicleOrg") && b.get("deliveryVehicleOrg").isJsonObject() ? b.getAsJsonObject("deliveryVehicleOrg") : null;
        if (db.find("companies", "id", str(org, "compId")) == null) return "所属公司不存在";
        JsonObject same = db.find("vehicles", "vehicleNumber", str(b, "vehicleNumber"));
        return same != null && same != self ? "该车牌号已存在" : null;
    }

    private static void save(Store db, JsonObject b, JsonObject v) throws Exception {
        copy(b, v, FIELDS);
        // 年检日期界面提交"yyyy-MM-dd",以毫秒时间戳保存
        String annual = str(b, "annualDate");
        if (annual != null && annual.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            v.addProperty("annualDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(annual).getTime()));
        }
        JsonObject company = db.find("companies", "id", str(b.getAsJsonObject("deliveryVehicleOrg"), "compId"));
        v.addProperty("companyId", str(company, "id"));
        v.addProperty("companyName", str(company, "name"));
    }
}
