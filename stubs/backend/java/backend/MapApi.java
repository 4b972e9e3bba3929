package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * StationManagerService's map endpoints (manage/amap/*, the user's stations, yards, container-tank
 * tracks). Map objects are rows with latitude and longitude (number or text): "stations" (the app's
 * Station bean plus companyId, provinceCode, cityCode), "vehicles" (CarApi's rows; vehicleStatus
 * "1"/"2" has / has no task, loadStatus "1"/"2" loaded / empty), "emergencyOrgs" (the fields of
 * EmergencyMarker: signCode 1 fire, 2 medical, 3 shelter), "yards" (the fields of Yard plus
 * companyId). "mapLayers" hold type (stationType, carType or emergencyOrgType), signCode and name;
 * "tankLocations" hold boxCode, time (the app's UTC text) and the position. A station or yard of one
 * of the user's companies is his: it is in his station list and its detail may be opened.
 */
final class MapApi {

    /** Marker group of each station type, vehicle type and emergency sign code. */
    private static final Map<String, String> STATION_GROUPS = groups("1", "fillStation", "2", "gasifyStation",
            "3", "fillingStation", "4", "powerStation", "5", "shavingStation", "6", "storageStation",
            "7", "energyStation", "8", "tankStation", "9", "containerStation");
    private static final Map<String, String> CAR_GROUPS = groups("0", "tankCar", "1", "bus", "2", "taxi", "3", "heavyTank");
    private static final Map<String, String> EMERGENCY_GROUPS = groups("1", "fireOrganization", "2", "medicalOrganization", "3", "shelter");

    static void register(BackendServer s) {
        Store db = s.store;
        s.on("GET", "manage/amap/coverage", r -> {
            JsonObject layers = new JsonObject();
            for (String type : new String[] {"stationType", "carType", "emergencyOrgType"}) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : db.rows("mapLayers")) {
                    if (type.equals(str(l, "type"))) rows.add(copy(l, new JsonObject(), "signCode", "name"));
                }
                layers.add(type, BackendServer.GSON.toJsonTree(rows));
            }
            return ok(layers);
        });
        s.on("GET", "manage/amap/info", r -> {
            JsonObject data = new JsonObject();
            data.add("stationType", group(near(db, "stations", "stationType", r.p("stationTypes"), "stationName", r), STATION_GROUPS, "stationType", r, row -> stationMarker(row, r.user)));
            data.add("carType", group(near(db, "vehicles", "vehicleType", r.p("carType"), "vehicleNumber", r), CAR_GROUPS, "vehicleType", r, MapApi::carMarker));
            data.add("emergencyOrgType", group(near(db, "emergencyOrgs", "signCode", r.p("emergencyType"), "name", r), EMERGENCY_GROUPS, "signCode", r,
                    row -> copy(row, new JsonObject(), "name", "address", "contactName", "contactPhone", "level", "type", "signCode", "latitude", "longitude")));
            return ok(data);
        });
        s.on("GET", "manage/amap/station/outline", r -> {
            // 按省(level 1)或市(level 2)聚合站点,落点取各站坐标的平均值
            String key = "1".equals(r.p("level")) ? "provinceCode" : "cityCode";
            Map<String, List<JsonObject>> areas = new LinkedHashMap<>();
            for (JsonObject st : near(db, "stations", "stationType", r.p("stationTypes"), "stationName", r)) {
                String area = String.valueOf(str(st, key));
                if (!areas.containsKey(area)) areas.put(area, new ArrayList<>());
                areas.get(area).add(st);
            }
            List<JsonObject> outs = new ArrayList<>();
            for (List<JsonObject> area : areas.values()) {
                double lat = 0, lng = 0;
                for (JsonObject st : area) {
                    lat += num(st, "latitude") / area.size();
                    lng += num(st, "longitude") / area.size();
                }
                JsonObject out = new JsonObject();
                out.addProperty("latitude", lat);
                out.addProperty("longitude", lng);
                out.addProperty("stationNum", String.valueOf(area.size()));
                outs.add(out);
            }
            return ok(Collections.singletonMap("stationList", outs));
        });
        s.on("GET", "manage/station/app/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject st : db.rows("stations")) {
                if (own(r.user, st)) {
                    JsonObject o = st.deepCopy();
                    o.addProperty("allowJump", true);
                    mine.add(o);
                }
            }
            return ok(page(mine, r));
        });
        s.on("GET", "manage/yard/list", r -> {
            // infoLevel 1 只要落点, 2 还要边界; 给出四至时只要其中的场站
            List<JsonObject> yards = new ArrayList<>();
            boolean bounded = r.p("minLatitude") != null && r.p("maxLatitude") != null && r.p("minLongitude") != null && r.p("maxLongitude") != null;
            for (JsonObject y : db.rows("yards")) {
                if (!hasPosition(y) || bounded && (num(y, "latitude") < Double.parseDouble(r.p("minLatitude"))
                        || num(y, "latitude") > Double.parseDouble(r.p("maxLatitude")) || num(y, "longitude") < Double.parseDouble(r.p("minLongitude"))
                        || num(y, "longitude") > Double.parseDouble(r.p("maxLongitude")))) continue;
                JsonObject o = y.deepCopy();
                if (!"2".equals(r.p("infoLevel"))) o.remove("coordList");
                o.addProperty("allowJump", own(r.user, y));
                yards.add(o);
            }
            return ok(Collections.singletonMap("records", page(yards, r)));
        });
        s.on("GET", "manage/car/location/history", r -> {
            // 时间为同一 UTC 格式的文本,按文本比较即按时间比较
            String from = r.p("startTime"), to = r.p("endTime");
            List<JsonObject> points = new ArrayList<>();
            for (JsonObject p : db.rows("tankLocations")) {
                String time = String.valueOf(str(p, "time"));
                if (String.valueOf(r.p("boxCode")).equals(str(p, "boxCode"))
                        && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0)) {
                    points.add(copy(p, new JsonObject(), "time", "latitude", "longitude"));
                }
            }
            points.sort(Comparator.comparing(p -> str(p, "time")));
            return ok(points);
        });
    }

    /**
     * Rows of a table whose type field is one of the comma-separated types (none when no type is
     * asked for) and that have a position; with "name", those whose nameField contains it; with
     * "radius" (km), those within it of the origin. Nearest first.
     */
    private static List<JsonObject> near(Store db, String table, String typeField, String types, String nameField, BackendServer.Req r) {
        Set<String> wanted = new HashSet<>(Arrays.asList(String.valueOf(types).split(",")));
        String name = r.p("name"), radius = r.p("radius");
        double lat = parse(r.p("originLatitude")), lng = parse(r.p("originLongitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.rows(table)) {
            if (types == null || !wanted.contains(str(row, typeField)) || !hasPosition(row)) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(str(row, nameField)).contains(name)) continue;
            if (radius != null && !radius.isEmpty() && km(row, lat, lng) > Double.parseDouble(radius)) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(row -> km(row, lat, lng)));
        return rows;
    }

    /** One page of the rows, as markers in their groups, with the count of all rows as total. */
    private static JsonObject group(List<JsonObject> rows, Map<String, String> groups, String typeField, BackendServer.Req r,
                                    Function<JsonObject, JsonObject> marker) {
        JsonObject out = new JsonObject();
        for (String g : groups.values()) out.add(g, new JsonArray());
        for (JsonObject row : page(rows, r)) {
            String g = groups.get(str(row, typeField));
            if (g != null) out.getAsJsonArray(g).add(marker.apply(row));
        }
        out.addProperty("total", rows.size());
        return out;
    }

    private static JsonObject stationMarker(JsonObject st, JsonObject user) {
        JsonObject m = copy(st, new JsonObject(), "id", "stationType", "address", "status", "capacity", "latitude", "longitude",
                "setupTime", "lngBoxCode", "alarm");
        m.add("name", st.get("stationName"));
        m.addProperty("allowJump", own(user, st));
        JsonObject head = new JsonObject(), company = new JsonObject();
        head.add("realname", st.get("username"));
        head.add("phone", st.get("phone"));
        company.add("name", st.get("companyName"));
        m.add("upmsUser", head);
        m.add("upmsLngcompanyExtend", company);
        return m;
    }

    /** Unknown task or load states go out empty (the app shows them as unknown). */
    private static JsonObject carMarker(JsonObject v) {
        JsonObject m = copy(v, new JsonObject(), "id", "vehicleNumber", "vehicleType", "companyName", "capacity", "latitude", "longitude");
        m.addProperty("vehicleStatus", str(v, "vehicleStatus") == null ? "" : str(v, "vehicleStatus"));
        m.addProperty("status", str(v, "loadStatus") == null ? "" : str(v, "loadStatus"));
        return m;
    }

    private static boolean own(JsonObject user, JsonObject row) {
        for (JsonElement id : arr(user, "companyIds")) {
            if (id.getAsString().equals(str(row, "companyId"))) return true;
        }
        return false;
    }

    private static boolean hasPosition(JsonObject row) {
        return !Double.isNaN(num(row, "latitude")) && !Double.isNaN(num(row, "longitude"));
    }

    private static double num(JsonObject row, String field) {
        return parse(str(row, field));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NullPointerException | NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km from the origin; 0 without an origin. */
    private static double km(JsonObject row, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) return 0;
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(row, "latitude"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(num(row, "longitude") - lng) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static Map<String, String> groups(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }
}
