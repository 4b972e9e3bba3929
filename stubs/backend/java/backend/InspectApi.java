/*
 * Serves station inspection from in-memory store tables. One handler returns a station's check-in
 * data and one returns its inspection items. Submitting a record requires each sent item to match
 * one of the station's terms and each abnormal item to carry a description, and the item count
 * must equal the term count. The UTC start and end times become millisecond text, the record is
 * stored, and the first matching "unInspects" row for that station and user is removed. The
 * caller's records can be listed, newest endTime first and paged, or read in detail, and an
 * equipment row can be read by id.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * StationManagerService's inspection and equipment endpoints. Of the shared "stations" rows this
 * part reads id, stationName, stationType, latitude, longitude and threshold (the check-in range
 * in metres, on the stations that are inspected); "inspectTerms" hold the fields of InspectItem
 * plus stationId; "inspectRecords" hold id, stationId, stationName, userId, result ("1" normal,
 * "0" abnormal), startTime and endTime (millisecond text) and equipInspectRecords (the fields of
 * EquipInspectRecord); "equips" hold the fields of Equip plus id. The waiting inspections are
 * MessageApi's "unInspects": a record submitted for a station ends the user's waiting row of it.
 */
final class InspectApi {

    static void register(BackendServer s) {
        Store db = s.store;
        s.on("GET", "manage/station/inpect", r -> {
            // 未知站点: data 为空,由应用提示
            JsonObject st = db.find("stations", "id", r.p("stationId"));
            if (st == null) return ok(null);
            JsonObject o = copy(st, new JsonObject(), "stationName", "stationType", "latitude", "longitude", "threshold");
            o.add("stationId", st.get("id"));
            return ok(o);
        });
        s.on("GET", "manage/equip/equipInspect/term/item", r -> ok(terms(db, r.p("stationId"))));
        s.on("POST", "manage/equip/equipInspect/app/record/add", r -> {
            JsonObject b = r.json(), rec = new JsonObject();
            String stationId = str(b, "stationId");
            List<JsonObject> terms = terms(db, stationId);
            if (terms.isEmpty()) return fail("该站点没有巡检项");
            JsonArray items = new JsonArray();
            boolean normal = true;
            for (JsonElement e : arr(b, "equipInspectRecords")) {
                JsonObject in = e.getAsJsonObject(), term = null;
                for (JsonObject t : terms) {
                    if (Objects.equals(str(t, "id"), str(in, "termId"))) term = t;
                }
                if (term == null) return fail("巡检项不存在");
                String isNormal = "0".equals(str(in, "isNormal")) ? "0" : "1", text = str(in, "inpectResult");
                if ("0".equals(isNormal) && (text == null || text.trim().isEmpty())) return fail("请填写异常情况描述");
                normal &= "1".equals(isNormal);
                JsonObject item = copy(in, new JsonObject(), "systemAccessory", "inpectResult");
                item.add("equipInspectTerm", copy(term, new JsonObject(), "id", "item", "content"));
                item.addProperty("isNormal", isNormal);
                items.add(item);
            }
            if (items.size() != terms.size()) return fail("巡检项不完整");
            try {
                rec.addProperty("startTime", millis(str(b, "startTime")));
                rec.addProperty("endTime", millis(str(b, "endTime")));
            } catch (ParseException | NullPointerException e) {
                return fail("巡检时间不正确");
            }
            rec.addProperty("id", db.newId());
            rec.addProperty("stationId", stationId);
            // 站点表中没有的站点,用待巡检中的站点名
            JsonObject st = db.find("stations", "id", stationId), named = st != null ? st : db.find("unInspects", "stationId", stationId);
            rec.add("stationName", named == null ? null : named.get("stationName"));
            rec.add("userId", r.user.get("userId"));
            rec.addProperty("result", normal ? "1" : "0");
            rec.add("equipInspectRecords", items);
            db.rows("inspectRecords").add(rec);
            for (JsonObject u : db.rows("unInspects")) {
                if (Objects.equals(str(u, "stationId"), stationId) && Objects.equals(str(u, "userId"), str(r.user, "userId"))) {
                    db.rows("unInspects").remove(u);
                    break;
                }
            }
            return ok(str(rec, "id"));
        });
        s.on("GET", "manage/equip/equipInspect/record/list", r -> {
            // result 3 为已巡检(正常和异常),按巡检结束时间倒序分页
            String result = r.p("result");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : db.rows("inspectRecords")) {
                String ret = str(rec, "result");
                if (Objects.equals(str(rec, "userId"), str(r.user, "userId")) && (result == null || result.equals(ret)
                        || "3".equals(result) && ("0".equals(ret) || "1".equals(ret)))) rows.add(rec);
            }
            rows.sort(Comparator.comparing((JsonObject rec) -> Long.parseLong(str(rec, "endTime"))).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : BackendServer.page(rows, r)) out.add(view(db, rec));
            return ok(Collections.singletonMap("records", out));
        });
        s.on("GET", "manage/equip/equipInspect/app/equip/detail", r -> {
            JsonObject rec = db.find("inspectRecords", "id", r.p("id"));
            if (rec == null || !Objects.equals(str(rec, "userId"), str(r.user, "userId"))) return fail("巡检记录不存在");
            JsonObject o = view(db, rec);
            o.add("equipInspectRecords", rec.get("equipInspectRecords"));
            return ok(o);
        });
        s.on("GET", "manage/equip/base/equip/detail", r -> {
            JsonObject equip = db.find("equips", "id", r.p("equipId"));
            if (equip == null) return fail("设备不存在");
            return ok(copy(equip, new JsonObject(), "productCode", "name", "type", "status", "productDate", "expiryTime",
                    "factory", "factoryPhone", "address"));
        });
    }

    /** The inspection items of a station. */
    private static List<JsonObject> terms(Store db, String stationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.rows("inspectTerms")) {
            if (stationId != null && stationId.equals(str(t, "stationId"))) out.add(copy(t, new JsonObject(), "id", "item", "content"));
        }
        return out;
    }

    /** A record as the app's InspectRecord: its station, inspector, result and times. */
    private static JsonObject view(Store db, JsonObject rec) {
        JsonObject o = copy(rec, new JsonObject(), "id", "result", "startTime", "endTime"), station = new JsonObject();
        station.add("name", rec.get("stationName"));
        o.add("stationBasic", station);
        o.add("user", copy(db.find("users", "userId", str(rec, "userId")), new JsonObject(), "userId", "username", "realname"));
        return o;
    }

    /** UTC text as the app sends it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') to millisecond text. */
    private static String millis(String utc) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return String.valueOf(f.parse(utc).getTime());
    }
}
