package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * StationManagerService's endpoints of the user's own messages, push settings and waiting
 * inspections. Rows of "messages" hold the fields of the app's Message bean plus userId (state
 * "1" unread, "0" read); "messageSettings" hold id, userId, messageType and receive ("0" yes,
 * "1" no); "unInspects" hold the fields of the app's UnInspect bean plus userId.
 */
final class MessageApi {

    private static final String[] MESSAGE_FIELDS = {"messageUserId", "type", "state", "message", "createTime", "stationId", "stationName"};

    static void register(BackendServer s) {
        Store db = s.store;
        s.on("GET", "manage/mylng/app/message/list", r -> {
            // status 为 UN_READ / READ 时只列出未读 / 已读,按时间倒序分页
            String state = "UN_READ".equals(r.p("status")) ? "1" : "READ".equals(r.p("status")) ? "0" : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(db, "messages", r)) {
                if (state == null || state.equals(str(m, "state"))) rows.add(m);
            }
            rows.sort(Comparator.comparing((JsonObject m) -> Long.parseLong(str(m, "createTime"))).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : BackendServer.page(rows, r)) out.add(copy(m, new JsonObject(), MESSAGE_FIELDS));
            return ok(out);
        });
        s.on("POST", "manage/mylng/message/update", r -> {
            JsonObject m = message(db, r);
            if (m == null) return fail("消息不存在");
            m.addProperty("state", "0");
            return ok(null);
        });
        s.on("POST", "manage/mylng/message/delete", r -> {
            JsonObject m = message(db, r);
            if (m == null) return fail("消息不存在");
            db.rows("messages").remove(m);
            return ok(null);
        });
        s.on("GET", "manage/mylng/messageSetting/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject set : mine(db, "messageSettings", r)) out.add(copy(set, new JsonObject(), "id", "messageType", "receive"));
            return ok(out);
        });
        s.on("POST", "manage/mylng/user/setMessage", r -> {
            // 带 id 的改该条设置,不带 id 的按消息类型改或新建
            for (JsonElement e : r.jsonBody().getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), set = null;
                for (JsonObject row : mine(db, "messageSettings", r)) {
                    if (in.has("id") ? Objects.equals(str(row, "id"), str(in, "id"))
                            : Objects.equals(str(row, "messageType"), str(in, "messageType"))) set = row;
                }
                if (set == null && in.has("id")) return fail("消息设置不存在");
                if (set == null) {
                    set = new JsonObject();
                    set.addProperty("id", db.newId());
                    set.add("userId", r.user.get("userId"));
                    db.rows("messageSettings").add(set);
                }
                copy(in, set, "messageType", "receive");
            }
            return ok(null);
        });
        s.on("GET", "manage/equip/equipInspect/app/unequip/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : BackendServer.page(mine(db, "unInspects", r), r)) {
                out.add(copy(u, new JsonObject(), "stationId", "stationName", "leaderName", "beginTime", "endTIme", "currentNumber"));
            }
            return ok(out);
        });
        s.on("GET", "manage/equip/equipInspect/app/unequip/count", r -> ok(String.valueOf(mine(db, "unInspects", r).size())));
    }

    /** The rows of a table that belong to the logged-in user. */
    private static List<JsonObject> mine(Store db, String table, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : db.rows(table)) {
            if (Objects.equals(str(row, "userId"), str(r.user, "userId"))) out.add(row);
        }
        return out;
    }

    /** The user's message named by the form field id. */
    private static JsonObject message(Store db, BackendServer.Req r) {
        for (JsonObject m : mine(db, "messages", r)) {
            if (Objects.equals(str(m, "messageUserId"), r.p("id"))) return m;
        }
        return null;
    }
}
