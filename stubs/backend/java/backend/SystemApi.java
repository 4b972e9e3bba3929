package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * SystemService's endpoints, the SMS code of StationManagerService.getIdentifyCode and the
 * upload. Users are rows of "users": the fields of the app's User bean plus password, token,
 * privilege, roleId, permissionIds, companyIds, organizationIds, stationIds, qqOpenId, wxUnionId
 * and "ext" (the UserExtends fields).
 */
final class SystemApi {

    static void register(BackendServer s) {
        Store db = s.store;
        s.open("POST", "upms/app/login", r -> login(userByName(db, r.p("userName")), r.p("password")));
        s.open("POST", "upms/app/qqLogin", r -> bound(db.find("users", "qqOpenId", r.p("openId"))));
        s.open("POST", "upms/app/wxLogin", r -> bound(db.find("users", "wxUnionId", r.p("unionId"))));
        s.open("POST", "upms/app/associateUser", r -> {
            JsonObject u = userByName(db, r.p("userName"));
            String uid = r.p("uid"), field = "QQ".equals(r.p("loginType")) ? "qqOpenId" : "WX".equals(r.p("loginType")) ? "wxUnionId" : null;
            if (u == null || !Objects.equals(r.p("password"), str(u, "password"))) return fail("用户名或密码错误");
            if (field == null || uid == null || uid.isEmpty()) return fail("第三方账号信息不完整");
            u.addProperty(field, uid);
            return login(u, r.p("password"));
        });
        s.open("GET", "upms/app/version", r -> {
            // 版本按发布顺序保存,该平台的最后一行即最新版本
            JsonObject v = null;
            for (JsonObject row : db.rows("versions")) {
                if (Objects.equals(str(row, "platform"), r.p("platform"))) v = row;
            }
            return ok(v == null ? null : copy(v, new JsonObject(), "appVersion", "localUrl", "description"));
        });
        s.open("GET", "app/*", r -> {
            // 版本行 localUrl 所指的安装包: 一个写明版本的小文件
            for (JsonObject row : db.rows("versions")) {
                String url = str(row, "localUrl");
                if (url != null && url.endsWith("/" + r.path)) {
                    return new BackendServer.Reply(200, "application/vnd.android.package-archive",
                            ("zhlng " + str(row, "appVersion") + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            return BackendServer.Reply.json(404, fail("文件不存在"));
        });
        s.open("POST", "message/sms/verificationCode", r -> {
            if (r.p("phone") == null || !r.p("phone").matches("1\\d{10}")) return fail("手机号格式不正确");
            s.newCode(r.p("phone"));
            return ok(null);
        });
        s.open("POST", "upms/app/register", r -> {
            String phone = r.p("phone");
            if (phone == null || userByName(db, phone) != null) return fail("该手机号已注册");
            if (!codeMatches(s, phone, r.p("pinCode"))) return fail("验证码错误");
            JsonObject u = BackendServer.GSON.fromJson("{\"sex\":\"\",\"avatar\":\"\",\"realname\":\"\",\"email\":\"\",\"privilege\":10,"
                    + "\"permissionIds\":[],\"companyIds\":[],\"organizationIds\":[],\"stationIds\":[],\"ext\":{}}", JsonObject.class);
            u.addProperty("userId", db.newId());
            u.addProperty("username", phone);
            u.addProperty("phone", phone);
            u.addProperty("password", r.p("password"));
            db.rows("users").add(u);
            return ok(null);
        });
        s.open("POST", "upms/app/resetPassword", r -> {
            JsonObject u = db.find("users", "phone", r.p("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!codeMatches(s, r.p("phone"), r.p("identifyCode"))) return fail("验证码错误");
            u.addProperty("password", r.p("password"));
            return ok(null);
        });
        s.on("POST", "upms/user/updatePassword", r -> {
            if (!Objects.equals(str(r.user, "password"), r.p("oldPassword"))) return fail("原密码错误");
            r.user.addProperty("password", r.p("newPassword"));
            return ok(null);
        });
        s.on("POST", "upms/app/pcLogin", r -> {
            JsonObject row = copy(r.json(), new JsonObject(), "qrUrl");
            if (str(row, "qrUrl") == null || str(row, "qrUrl").isEmpty()) return fail("二维码无效");
            row.addProperty("userId", str(r.user, "userId"));
            row.addProperty("confirmTime", System.currentTimeMillis());
            db.rows("pcLogins").add(row);
            return ok(null);
        });
        s.on("POST", "upms/app/loginOut", r -> {
            r.user.remove("token");
            return ok(null);
        });
        s.on("GET", "upms/user/detail", r -> {
            JsonObject d = new JsonObject(), e = ext(r.user).deepCopy();
            d.add("upmsUser", copy(r.user, new JsonObject(), "userId", "username", "realname", "avatar", "email", "phone", "sex"));
            e.add("userId", r.user.get("userId"));
            d.add("upmsUserExtends", e);
            JsonElement companyId = arr(r.user, "companyIds").size() > 0 ? arr(r.user, "companyIds").get(0) : null;
            JsonObject c = companyId == null ? null : db.find("companies", "id", companyId.getAsString());
            if (c != null) d.add("upmsLngcompanyExtend", copy(c, new JsonObject(), "id", "name"));
            return ok(d);
        });
        s.on("POST", "upms/user/update", r -> {
            JsonObject b = r.json(), other = userByName(db, str(b, "username"));
            if (other != null && other != r.user) return fail("用户名已存在");
            copy(b, r.user, "avatar", "email", "phone", "realname", "sex", "username");
            JsonObject e = b.has("upmsUserExtend") && b.get("upmsUserExtend").isJsonObject() ? b.getAsJsonObject("upmsUserExtend") : new JsonObject();
            // 生日以毫秒时间戳保存,界面提交的是"yyyy-MM-dd"
            String birthday = str(e, "birthday");
            if (birthday != null && birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                e.addProperty("birthday", String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime()));
            }
            copy(e, ext(r.user), "address", "age", "birthday", "identityCard", "qq", "avatar", "remark", "appBackground");
            return ok(null);
        });
        s.on("GET", "manage/company/supply", r -> {
            JsonObject c = db.find("companies", "id", r.p("companyId"));
            if (c == null) return fail("公司不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : arr(c, "suppliers")) {
                JsonObject supplier = db.find("companies", "id", id.getAsString());
                if (supplier != null) out.add(copy(supplier, new JsonObject(), "id", "name"));
            }
            return ok(out);
        });
        // 上传: 返回文件的访问地址,应用直接用它显示图片
        s.on("POST", "manage/upload/upload", r -> {
            BackendServer.Reply file = r.part("file");
            if (file == null) return fail("没有上传文件");
            String id = db.newId();
            s.files.put(id, file);
            return ok(Collections.singletonList(s.baseUrl() + "manage/upload/file/" + id));
        });
        s.open("GET", "manage/upload/file/*", r -> {
            BackendServer.Reply file = s.files.get(r.tail);
            return file != null ? file : BackendServer.Reply.json(404, fail("文件不存在"));
        });
    }

    /** The user by user name, or by phone. */
    private static JsonObject userByName(Store db, String name) {
        JsonObject u = db.find("users", "username", name);
        return u != null ? u : db.find("users", "phone", name);
    }

    private static Object login(JsonObject u, String password) {
        if (u == null || password == null || !password.equals(str(u, "password"))) return fail("用户名或密码错误");
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = copy(u, new JsonObject(), "token", "avatar", "phone", "userId", "username", "roleId", "privilege",
                "permissionIds", "companyIds", "organizationIds", "stationIds");
        info.add("realName", u.get("realname"));
        info.add("appBackground", ext(u).get("appBackground"));
        return ok(info);
    }

    /** Third-party login: data is null when no user is bound to that id. */
    private static Object bound(JsonObject u) {
        return u == null ? BackendServer.envelope(1, "该账号未绑定", null) : login(u, str(u, "password"));
    }

    /** The code must be the last one issued for the phone; it is used up by a match. */
    private static boolean codeMatches(BackendServer s, String phone, String code) {
        return code != null && code.equals(s.codes.get(phone)) && s.codes.remove(phone) != null;
    }

    private static JsonObject ext(JsonObject u) {
        if (!u.has("ext") || !u.get("ext").isJsonObject()) u.add("ext", new JsonObject());
        return u.getAsJsonObject("ext");
    }
}
