package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * StationManagerService's distribution endpoints (manage/delivery/business-order, require-order,
 * send-order, logistics-order) and the company contacts (manage/widget/getCompanyUserByCompanyId).
 * "deliveryBusinesses" hold the fields of the app's DeliveryBusiness plus orderType (BUSINESS or
 * REQUIRE); a seller sees the orders whose traffickerId is one of his companyIds. "sendOrders" hold
 * the fields of DeliverySend; "logisticsOrders" (the vehicle orders) hold the fields of LogisticsList
 * plus accessoryUrl (the weighbridge photo), history ([{status, time, remark}]) and route ([{latitude,
 * longitude}]); a driver sees the send orders that have a vehicle order of his. Drivers, escorts and
 * factory contacts are rows of "users", vehicles of "vehicles" (plus loadStatus), liquid factories of
 * "liquidFactories" (plus userId and companyId). Times are millisecond text.
 */
final class DistributeApi {

    /** Business order states (EBusinessOrderStatus) by the key of type-count. */
    private static final String[][] COUNTS = {{"UNCONFIRMED", "1"}, {"UNHANDLE", "2"}, {"PASSTO", "3"}, {"SEND_CAR", "4"},
            {"UNSIGN", "5"}, {"OVER", "6"}, {"REFUSE", "8"}, {"CANCEL", "9"}};

    static void register(BackendServer s) {
        Store db = s.store;
        s.on("GET", "manage/delivery/business-order/type-count", r -> {
            Map<String, String> count = new HashMap<>();
            for (String[] c : COUNTS) count.put(c[0], String.valueOf(businesses(db, r.user, c[1], true).size()));
            return ok(count);
        });
        s.on("GET", "manage/delivery/require-order/list", r -> records(s, r, businesses(db, r.user, "1", true)));
        s.on("GET", "manage/delivery/business-order/list", r ->
                records(s, r, businesses(db, r.user, r.p("orderStatus"), "true".equals(r.p("isContainRequire")))));
        s.on("GET", "manage/delivery/business-order/detail", r -> {
            JsonObject b = db.find("deliveryBusinesses", "id", r.p("businessId"));
            if (b == null || !businesses(db, r.user, null, true).contains(b)) return fail("订单不存在");
            return ok(businessBase(s, b));
        });
        // 确认订单: 需求单确认后成为业务单,进入待处理
        s.on("POST", "manage/delivery/business-order/confirm", r -> {
            JsonObject in = obj(r.json(), "deliveryBusiness"), b = db.find("deliveryBusinesses", "id", str(in, "id"));
            if (b == null || !businesses(db, r.user, null, true).contains(b)) return fail("订单不存在");
            if (!"1".equals(str(b, "status"))) return fail("订单已确认");
            if (str(in, "traffickerLeaderId") == null) return fail("请选择联系人");
            copy(in, b, "traffickerLeaderId", "traffickerLeaderName", "traffickerLeaderPhone");
            b.addProperty("orderType", "BUSINESS");
            b.addProperty("status", "2");
            b.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            return ok(null);
        });
        s.on("GET", "manage/widget/getCompanyUserByCompanyId", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                if (inCompany(u, r.p("companyId"))) {
                    out.add(copy(u, new JsonObject(), "userId", "username", "realname", "phone"));
                }
            }
            return ok(out);
        });
        s.on("GET", "manage/delivery/logistics-order/history-status", r -> {
            JsonObject o = db.find("logisticsOrders", "id", r.p("logisticsOrderId"));
            JsonObject b = o == null ? null : db.find("deliveryBusinesses", "id", str(o, "businessId"));
            if (b == null || !businesses(db, r.user, null, true).contains(b)) return fail("派车单不存在");
            JsonObject h = new JsonObject();
            h.add("logisticsStatus", arr(o, "history"));
            h.add("businessStatus", new JsonArray());
            return ok(h);
        });
        s.on("GET", "manage/delivery/send-order/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject send : BackendServer.page(sends(db, r.user), r)) rows.add(sendBase(s, send));
            return ok(records(rows));
        });
        s.on("GET", "manage/delivery/send-order/detail", r -> {
            JsonObject send = r.p("sendId") != null ? db.find("sendOrders", "id", r.p("sendId")) : db.find("sendOrders", "code", r.p("code"));
            if (send == null || !sends(db, r.user).contains(send)) return fail("配送单不存在");
            return ok(sendBase(s, send));
        });
        // 司机接单/拒单: 全部子单处理后配送单待装车(全部拒绝则取消)
        s.on("POST", "manage/delivery/logistics-order/driver-confirm", r -> advance(db, r, "0", "1", null));
        s.on("POST", "manage/delivery/logistics-order/driver-refuse", r -> advance(db, r, "0", "8", null));
        s.on("POST", "manage/delivery/logistics-order/arrive", r -> advance(db, r, "3", "4", null));
        s.on("POST", "manage/delivery/logistics-order/unloading", r -> {
            JsonObject change = obj(r.json(), "changeOrder");
            String quantity = str(change, "actualArriveQuantity"), time = str(change, "actualArriveTime"), photo = str(r.json(), "accessoryUrl");
            if (quantity == null || quantity.trim().isEmpty()) return fail("请输入卸货量");
            if (photo == null || photo.isEmpty()) return fail("请上传磅单");
            JsonObject arrive = new JsonObject();
            arrive.addProperty("actualArriveQuantity", quantity.trim());
            // 卸货时间为UTC文本,以毫秒时间戳保存
            arrive.addProperty("actualArriveTime", time == null ? String.valueOf(System.currentTimeMillis()) : String.valueOf(utc().parse(time).getTime()));
            arrive.addProperty("driverRemark", str(change, "driverRemark"));
            arrive.addProperty("accessoryUrl", photo);
            return advance(db, r, "4", "5", arrive);
        });
        s.on("POST", "manage/delivery/send-order/truck-loading", r -> load(db, r, "1", "2", null));
        s.on("POST", "manage/delivery/send-order/send", r -> {
            String quantity = str(obj(r.json(), "deliverySend"), "actualLoadingQuantity");
            if (quantity == null || quantity.trim().isEmpty()) return fail("请输入装车量");
            return load(db, r, "2", "3", quantity.trim());
        });
    }

    /** The seller's business orders, in store order: of his companies, of the status (any when null), requirements too or not. */
    private static List<JsonObject> businesses(Store db, JsonObject user, String status, boolean withRequire) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.rows("deliveryBusinesses")) {
            if (inCompany(user, str(b, "traffickerId"))
                    && (status == null || status.equals(str(b, "status")))
                    && (withRequire || !"REQUIRE".equals(str(b, "orderType")))) out.add(b);
        }
        return out;
    }

    private static boolean inCompany(JsonObject user, String companyId) {
        return companyId != null && arr(user, "companyIds").contains(new JsonPrimitive(companyId));
    }

    /** The driver's send orders: those with a vehicle order of his. */
    private static List<JsonObject> sends(Store db, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject send : db.rows("sendOrders")) {
            for (JsonObject o : logistics(db, "sendId", str(send, "id"))) {
                if (str(user, "userId").equals(str(o, "driverId")) && !out.contains(send)) out.add(send);
            }
        }
        return out;
    }

    private static List<JsonObject> logistics(Store db, String field, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.rows("logisticsOrders")) {
            if (id != null && id.equals(str(o, field))) out.add(o);
        }
        return out;
    }

    private static Object records(BackendServer s, BackendServer.Req r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : BackendServer.page(rows, r)) out.add(businessBase(s, b));
        return ok(records(out));
    }

    private static JsonObject records(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add("records", BackendServer.GSON.toJsonTree(rows));
        return o;
    }

    /** DeliveryBusinessBase: orderType and the order with its vehicle orders. */
    private static JsonObject businessBase(BackendServer s, JsonObject b) {
        JsonObject o = new JsonObject(), business = business(b);
        JsonArray list = new JsonArray();
        for (JsonObject l : logistics(s.store, "businessId", str(b, "id"))) list.add(logisticsOf(s, l, null));
        business.add("logisticsList", list);
        o.add("orderType", b.get("orderType"));
        o.add("deliveryBusiness", business);
        return o;
    }

    private static JsonObject business(JsonObject b) {
        JsonObject business = b.deepCopy();
        business.remove("orderType");
        return business;
    }

    /** DeliverySendBase: the send order with its vehicle orders, each with its business order. */
    private static JsonObject sendBase(BackendServer s, JsonObject send) {
        JsonObject o = new JsonObject(), d = send.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject l : logistics(s.store, "sendId", str(send, "id"))) {
            JsonObject b = s.store.find("deliveryBusinesses", "id", str(l, "businessId"));
            list.add(logisticsOf(s, l, b == null ? null : business(b)));
        }
        d.add("logisticsList", list);
        o.addProperty("orderType", "SEND");
        o.add("deliverySend", d);
        return o;
    }

    /** LogisticsList: the vehicle order with its vehicle, driver, escort, factory, photo and route. */
    private static JsonObject logisticsOf(BackendServer s, JsonObject l, JsonObject business) {
        Store db = s.store;
        JsonObject o = l.deepCopy(), v = db.find("vehicles", "id", str(l, "carId")), f = db.find("liquidFactories", "id", str(l, "liquidId"));
        o.remove("history");
        o.remove("route");
        o.remove("accessoryUrl");
        if (v != null) {
            JsonObject vehicle = copy(v, new JsonObject(), "id", "vehicleNumber", "vehicleType", "capacity"), load = new JsonObject(), at = new JsonObject();
            load.add("vehicleId", v.get("id"));
            load.add("status", v.get("loadStatus"));
            copy(v, at, "latitude", "longitude");
            vehicle.add("deliveryVehicleLoad", load);
            vehicle.add("deliveryVehicleLocation", at);
            o.add("deliveryVehicle", vehicle);
        }
        o.add("driver", person(db, str(l, "driverId")));
        o.add("supercargo", person(db, str(l, "supercargoId")));
        if (f != null) {
            JsonObject factory = copy(f, new JsonObject(), "id", "name", "shortName", "address", "latitude", "longitude", "qualityCode", "gasificationRate");
            factory.add("upmsUser", person(db, str(f, "userId")));
            JsonObject c = db.find("companies", "id", str(f, "companyId"));
            if (c != null) factory.add("upmsLngcompanyExtend", copy(c, new JsonObject(), "id", "name"));
            o.add("liquidFactory", factory);
        }
        String photo = str(l, "accessoryUrl");
        if (photo != null) {
            JsonObject accessory = new JsonObject();
            // 预置数据的磅单为相对地址,按本服务地址补全
            accessory.addProperty("physicspath", photo.startsWith("http") ? photo : s.baseUrl() + photo);
            o.add("systemAccessory", accessory);
        }
        o.add("deliveryVehicleRoute", arr(l, "route"));
        if (business != null) o.add("deliveryBusiness", business);
        return o;
    }

    private static JsonObject person(Store db, String userId) {
        JsonObject u = db.find("users", "userId", userId);
        return u == null ? null : copy(u, new JsonObject(), "userId", "realname", "phone");
    }

    /** Moves the driver's vehicle order (changeOrder) from one state to the next, then its send and business orders. */
    private static Object advance(Store db, BackendServer.Req r, String from, String to, JsonObject values) {
        JsonObject o = db.find("logisticsOrders", "id", str(obj(r.json(), "changeOrder"), "id"));
        if (o == null || !str(r.user, "userId").equals(str(o, "driverId"))) return fail("派车单不存在");
        if (!from.equals(str(o, "status"))) return fail("派车单状态已变更");
        if (values != null) copy(values, o, "actualArriveQuantity", "actualArriveTime", "driverRemark", "accessoryUrl");
        step(o, to);
        JsonObject send = db.find("sendOrders", "id", str(o, "sendId"));
        List<JsonObject> subs = active(logistics(db, "sendId", str(o, "sendId")));
        if (subs.isEmpty()) {
            send.addProperty("status", "9");
        } else if (to.equals("1") || to.equals("8")) {
            if (least(subs) >= 1) send.addProperty("status", "1");
        } else if (least(subs) >= Integer.parseInt(to)) {
            send.addProperty("status", to);
        }
        // 业务单的派车单全部卸货后待签收,到货量为卸货量之和
        List<JsonObject> ofBusiness = active(logistics(db, "businessId", str(o, "businessId")));
        if (to.equals("5") && least(ofBusiness) >= 5) {
            JsonObject b = db.find("deliveryBusinesses", "id", str(o, "businessId"));
            double quantity = 0;
            for (JsonObject l : ofBusiness) quantity += Double.parseDouble(str(l, "actualArriveQuantity"));
            b.addProperty("status", "5");
            b.addProperty("arriveQuantity", String.valueOf(quantity));
            b.addProperty("arriveTime", str(o, "actualArriveTime"));
        }
        return ok(null);
    }

    /** Moves the driver's send order (deliverySend) and its vehicle orders from one state to the next. */
    private static Object load(Store db, BackendServer.Req r, String from, String to, String quantity) {
        JsonObject send = db.find("sendOrders", "id", str(obj(r.json(), "deliverySend"), "id"));
        if (send == null || !sends(db, r.user).contains(send)) return fail("配送单不存在");
        if (!from.equals(str(send, "status"))) return fail("配送单状态已变更");
        send.addProperty("status", to);
        if (quantity != null) send.addProperty("actualLoadingQuantity", quantity);
        for (JsonObject o : active(logistics(db, "sendId", str(send, "id")))) step(o, to);
        return ok(null);
    }

    private static void step(JsonObject o, String status) {
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject h = new JsonObject();
        h.addProperty("status", status);
        h.addProperty("time", now);
        h.addProperty("remark", "");
        if (!o.has("history")) o.add("history", new JsonArray());
        o.getAsJsonArray("history").add(h);
        o.addProperty("status", status);
        o.addProperty("updateTime", now);
    }

    /** The vehicle orders that were neither refused nor cancelled. */
    private static List<JsonObject> active(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (!Arrays.asList("8", "9").contains(str(o, "status"))) out.add(o);
        }
        return out;
    }

    private static int least(List<JsonObject> rows) {
        int least = Integer.MAX_VALUE;
        for (JsonObject o : rows) least = Math.min(least, Integer.parseInt(str(o, "status")));
        return least;
    }

    private static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static SimpleDateFormat utc() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }
}
