// Stand-in for the app's server: members, SMS codes, profile, patients, tests, cases, alarms, messages, collections, medicines, equipment.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Html;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Db.list;
import static backend.Db.obj;
import static backend.Db.pick;
import static backend.Db.put;
import static backend.Db.s;

class MemberApi {
    static final String[] USER = {"id", "token", "memberToken", "vhallUserId", "mobile", "userPwd", "nickName",
            "headImgUrlPath", "age", "sex", "identityCard", "hafName", "hasName", "positionalName", "positionalId", "hiName", "resume"};
    static final String[] PATIENT = {"id", "name", "sex", "mobile", "age", "identityCard", "telephone", "headUrl"};

    static void register(Map<String, Route> r, Db db) {
        // ---- SMS codes (the stand-in is the SMS gateway too: codes go to the console)
        r.put("rest/sms/code/sendCode.do", q -> {
            String mobile = mobile(q);
            if (byMobile(db, mobile) != null) throw new Fail("该手机号已注册");
            return sms(db, q, mobile);
        });
        r.put("rest/sms/code/sendLoginCode.do", q -> {
            String mobile = mobile(q);
            if (byMobile(db, mobile) == null) throw new Fail("该手机号未注册");
            return sms(db, q, mobile);
        });
        r.put("rest/sms/code/sendMobileCode.do", q -> {
            JsonObject m = q.member("id", "memberId");
            String mobile = mobile(q);
            JsonObject other = byMobile(db, mobile);
            if (other != null && other != m) throw new Fail("该手机号已被注册");
            return sms(db, q, mobile);
        });
        r.put("rest/sms/code/sendMobileCodePlatform.do", q -> {
            String mobile = mobile(q);
            sms(db, q, mobile);
            JsonObject m = byMobile(db, mobile);
            return m == null ? null : user(m);
        });

        // ---- register, log in, tokens
        r.put("rest/member/register.do", q -> {
            String mobile = mobile(q);
            String pwd = q.need("userPwd", "请输入密码");
            if (byMobile(db, mobile) != null) throw new Fail("该手机号已注册");
            checkCode(db, q, mobile);
            newMember(db, mobile, pwd, q.p("nickName"), "");
            q.msg = "注册成功";
            return null;
        });
        r.put("rest/member/login.do", q -> {
            JsonObject m = byMobile(db, mobile(q));
            if (m == null) throw new Fail("该手机号未注册");
            if (!s(m, "userPwd").equalsIgnoreCase(q.p("userPwd"))) throw new Fail("密码错误");
            put(m, "memberToken", Db.token());
            q.msg = "登录成功";
            return user(m);
        });
        r.put("rest/member/findLoginPlatform.do", q -> {
            String key = q.p("weChatKey");
            JsonObject m = key.isEmpty() ? null : db.first("members", o -> s(o, "weChatKey").equals(key));
            return m == null ? null : user(m);
        });
        r.put("rest/member/updateMobilePlatform.do", q -> {
            String mobile = mobile(q), key = q.need("weChatKey", "微信授权信息缺失");
            JsonObject m = byMobile(db, mobile);
            if (m == null) q.need("userPwd", "请设置登录密码");
            checkCode(db, q, mobile);
            if (m == null) m = newMember(db, mobile, q.p("userPwd"), q.p("nickName"), q.p("headImgUrlPath"));
            for (JsonObject o : db.table("members")) if (s(o, "weChatKey").equals(key)) o.remove("weChatKey");
            put(m, "weChatKey", key);
            if (s(m, "headImgUrlPath").isEmpty()) put(m, "headImgUrlPath", q.p("headImgUrlPath"));
            q.msg = "绑定成功";
            return user(m);
        });
        r.put("rest/member/updateUserPwd.do", q -> {
            String mobile = mobile(q);
            JsonObject m = byMobile(db, mobile);
            if (m == null) throw new Fail("该手机号未注册");
            String pwd = q.need("userPwd", "请输入新密码");
            checkCode(db, q, mobile);
            put(m, "userPwd", pwd);
            q.msg = "密码修改成功";
            return null;
        });
        r.put("rest/member/updateMobile.do", q -> {
            JsonObject m = q.member("id", "memberId");
            String mobile = mobile(q);
            if (!s(m, "userPwd").equalsIgnoreCase(q.p("userPwd"))) throw new Fail("密码错误");
            JsonObject other = byMobile(db, mobile);
            if (other != null && other != m) throw new Fail("该手机号已被注册");
            checkCode(db, q, mobile);
            put(m, "mobile", mobile);
            q.msg = "手机号修改成功";
            return null;
        });
        r.put("rest/member/findTokenVerify.do", q -> {
            JsonObject m = db.find("members", q.p("memberId"));
            if (m == null || !s(m, "memberToken").equals(q.p("memberToken"))) throw new Fail(-1, "登录已失效，请重新登录");
            put(m, "memberToken", Db.token());
            return obj("memberToken", s(m, "memberToken"));
        });

        // ---- profile (a member's own, or a doctor's when the id is a doctor)
        r.put("rest/member/findMember.do", q -> {
            String id = q.p("id", "memberId");
            JsonObject m = db.find("members", id);
            if (m != null) return put(user(m), "isCount", "-1");
            JsonObject d = q.found("doctors", id, "用户不存在");
            return put(CatalogueApi.doctor(db, d), "isCount", db.collected(q.p("memberId"), "2", id) ? "1" : "-1");
        });
        r.put("rest/member/updateMember.do", q -> {
            JsonObject m = q.member("id", "memberId");
            for (String k : new String[]{"nickName", "age", "sex", "identityCard"}) if (!q.p(k).isEmpty()) put(m, k, q.p(k));
            String head = upload(q, "headImgUrlPath");
            if (!head.isEmpty()) put(m, "headImgUrlPath", head);
            q.msg = "保存成功";
            return null;
        });
        r.put("rest/plat/leave/word/add.do", q -> {
            JsonObject m = q.member();
            db.insert("leaveWords", obj("memberId", s(m, "id"), "content", q.need("content", "请输入留言内容")));
            q.msg = "留言成功";
            return null;
        });

        // ---- patients (the people a member books and tests for)
        r.put("rest/member/patient/list.do", q -> q.paged(out(db.mine("patients", s(q.member(), "id"), o -> true), PATIENT)));
        r.put("rest/member/patient/findPatientList.do", q -> out(db.mine("patients", s(q.member(), "id"), o -> true), PATIENT));
        r.put("rest/member/patient/add.do", q -> {
            JsonObject m = q.member();
            JsonObject p = q.p("id").isEmpty() ? new JsonObject() : q.found("patients", q.p("id"), "患者不存在");
            if (p.has("memberId") && !s(p, "memberId").equals(s(m, "id"))) throw new Fail("患者不存在");
            put(p, "memberId", s(m, "id"), "name", q.need("name", "请输入姓名"), "identityCard", q.need("identityCard", "请输入身份证号"));
            for (String k : new String[]{"mobile", "telephone", "sex", "age"}) if (!q.p(k).isEmpty() || !p.has(k)) put(p, k, q.p(k));
            String head = upload(q, "headUrl");
            if (!head.isEmpty() || !p.has("headUrl")) put(p, "headUrl", head);
            if (!p.has("id")) db.insert("patients", p);
            q.msg = "保存成功";
            return null;
        });
        r.put("rest/member/patient/delete.do", q -> {
            db.table("patients").remove(q.found("patients", q.p("id"), "患者不存在"));
            q.msg = "删除成功";
            return null;
        });

        // ---- daily self-tests and pre-visit assessments
        r.put("rest/member/heart/testing/add.do", q -> {
            JsonObject m = q.member();
            JsonObject p = patient(db, q, m);
            JsonObject t = obj("memberId", s(m, "id"), "memberPatientId", s(p, "id"));
            boolean any = false;
            for (String k : new String[]{"hypotension", "hypertension", "bloodOxygen", "bloodGlucose", "heartRate"}) {
                put(t, k, q.p(k));
                any |= !q.p(k).isEmpty();
            }
            if (!any) throw new Fail("请填写测量数据");
            db.insert("tests", t);
            q.msg = "提交成功";
            return null;
        });
        r.put("rest/member/heart/testing/list.do", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : db.where("tests", o -> s(o, "memberPatientId").equals(q.p("memberPatientId")))) {
                rows.add(0, put(pick(t, "id", "hypertension", "hypotension", "bloodOxygen", "bloodGlucose", "heartRate"), "createDate", Db.epoch(t)));
            }
            return q.paged(rows);
        });
        r.put("rest/member/heart/assess/add.do", q -> {
            JsonObject m = q.member();
            JsonObject p = patient(db, q, m);
            JsonObject sym = q.found("symptoms", q.p("symptomId"), "评估结果不存在");
            db.insert("assessments", obj("memberId", s(m, "id"), "memberPatientId", s(p, "id"), "symptomId", s(sym, "id"), "symptom", s(sym, "symptom")));
            q.msg = "评估成功";
            return null;
        });

        // ---- medical cases
        r.put("rest/member/patient/medical/add.do", q -> {
            JsonObject m = q.member();
            JsonObject p = patient(db, q, m);
            JsonObject type = null;
            for (JsonObject t : list(db.seed.getAsJsonObject("dictionary").getAsJsonArray("reportType"))) if (s(t, "id").equals(q.p("reportTypeId"))) type = t;
            if (type == null) throw new Fail("请选择病历类型");
            String date = q.need("examineDate", "请选择时间");
            List<String> images = q.files.get("imageUrl");
            if (images == null || images.isEmpty()) throw new Fail("请添加检查报告");
            db.insert("cases", obj("memberId", s(m, "id"), "memberPatientId", s(p, "id"), "reportTypeId", s(type, "id"),
                    "shortZh", s(type, "shortZh"), "name", s(p, "name"), "examineDate", date, "imageUrl", String.join(",", images)));
            q.msg = "上传成功";
            return null;
        });
        r.put("rest/member/patient/medical/list.do", q -> {
            String patient = q.p("memberPatientId"), name = q.p("reportName");
            long from = Db.time(q.p("startDate")), to = Db.time(q.p("endDate"));
            return q.paged(out(db.mine("cases", s(q.member(), "id"), c -> {
                long t = Db.time(s(c, "examineDate"));
                return (patient.isEmpty() || patient.equals(s(c, "memberPatientId")))
                        && (name.isEmpty() || s(c, "shortZh").contains(name) || s(c, "name").contains(name))
                        && (from < 0 || t >= from) && (to < 0 || t < to + 86400000L);
            }), "id", "shortZh", "name", "examineDate", "imageUrl", "memberPatientId"));
        });
        r.put("rest/member/patient/medical/delete.do", q -> {
            db.table("cases").remove(q.found("cases", q.p("id"), "病历不存在"));
            q.msg = "删除成功";
            return null;
        });

        // ---- alarms
        r.put("rest/member/alarm/add.do", q -> {
            JsonObject m = q.member();
            db.insert("alarms", obj("memberId", s(m, "id"), "content", q.need("content", "请输入事件标题"),
                    "startDate", q.need("startDate", "请选择开始日期"), "endDate", q.need("endDate", "请选择结束日期"),
                    "dateTime", q.p("dateTime"), "dosage", q.p("dosage")));
            q.msg = "保存成功";
            return null;
        });
        r.put("rest/member/alarm/list.do", q -> q.paged(out(db.mine("alarms", s(q.member(), "id"), o -> true),
                "id", "startDate", "endDate", "dateTime", "content", "dosage")));
        r.put("rest/member/alarm/delete.do", q -> {
            db.table("alarms").remove(q.found("alarms", q.p("id"), "提醒不存在"));
            q.msg = "删除成功";
            return null;
        });

        // ---- messages
        r.put("rest/member/message/list.do", q -> q.paged(out(db.mine("messages", s(q.member(), "id"), o -> true),
                "id", "title", "isRead", "createDate", "msgContent")));
        r.put("rest/member/message/read.do", q -> {
            put(q.found("messages", q.p("id"), "消息不存在"), "isRead", "1");
            return null;
        });

        // ---- collections: type 2 doctor, 3 news, 5 article, 6 heart monitor, 7 video
        r.put("rest/patient/collect/add.do", q -> {
            JsonObject m = q.member();
            String type = q.p("type"), id = q.p("relevanceId");
            if (target(db, type, id) == null) throw new Fail("收藏的内容不存在");
            if (db.collected(s(m, "id"), type, id)) throw new Fail("已收藏");
            db.insert("collects", obj("memberId", s(m, "id"), "type", type, "relevanceId", id));
            q.msg = "收藏成功";
            return null;
        });
        r.put("rest/patient/collect/cancel.do", q -> {
            JsonObject c = db.collect(s(q.member(), "id"), q.p("type"), q.p("relevanceId"));
            if (c == null) throw new Fail("尚未收藏");
            db.table("collects").remove(c);
            q.msg = "取消收藏成功";
            return null;
        });
        r.put("rest/patient/collect/doctorList.do", q -> q.paged(collects(db, q, "2", (c, d) -> {
            JsonObject o = CatalogueApi.doctor(db, d);
            return put(pick(o, "headImgUrlPath", "nickName", "resume"), "shortZh", s(o, "positionalName"));
        })));
        r.put("rest/patient/collect/heartMonitorList.do", q -> q.paged(collects(db, q, "6", (c, t) -> pick(t, "type", "title", "description"))));
        r.put("rest/patient/collect/informationList.do", q -> q.paged(collects(db, q, "3", (c, t) ->
                obj("title", s(t, "title"), "createDate", s(t, "createDate"), "imgUrlPath", s(t, "imgUrlPath")))));
        r.put("rest/patient/collect/scienceArticleList.do", q -> q.paged(collects(db, q, "5", (c, t) -> pick(t, "title", "description", "createDate", "imageUrl"))));
        r.put("rest/patient/collect/scienceVideoList.do", q -> q.paged(collects(db, q, "7", (c, t) -> pick(t, "title", "description", "createDate", "imageUrl"))));

        // ---- medicines a doctor prescribed (given to each new member from the seed)
        r.put("rest/member/pharmacy/list.do", q -> q.paged(out(db.mine("pharmacy", s(q.member(), "id"), o -> true), "id", "name", "sex", "mobile", "age")));
        r.put("rest/member/pharmacy/detail.do", q -> {
            JsonObject ph = q.found("pharmacy", q.p("id"), "用药信息不存在");
            return obj("memberPharmacy", pick(ph, "nickName", "diagnoseResult", "startDate", "endDate", "pharmacyContent"), "list", ph.get("list"));
        });

        // ---- heart monitoring equipment and its reports (given to each new member from the seed)
        r.put("rest/member/equipment/list.do", q -> q.paged(out(db.mine("equipment", s(q.member(), "id"),
                e -> q.p("status").isEmpty() || q.p("status").equals(s(e, "status"))), "id", "title", "eqmtNo", "userName", "status", "endDate")));
        r.put("rest/member/equipment/detail.do", q -> {
            JsonObject e = q.found("equipment", q.p("id"), "设备不存在");
            JsonObject mon = db.find("monitors", s(e, "heartMonitorId"));
            return obj("me", pick(e, "id", "eqmtNo", "endDate", "status", "userName", "identityCard", "sex", "address"),
                    "heartMonitor", pick(mon, "id", "name", "imageUrl", "title"), "chargeList", mon.get("charges"));
        });
        r.put("rest/member/equipment/notify/list.do", q -> {
            String eq = q.p("memberEquipmentId"), day = q.p("createDate");
            JsonObject e = db.find("equipment", eq);
            String no = e != null ? s(e, "eqmtNo") : eq;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rep : db.mine("reports", s(q.member(), "id"), o -> no.isEmpty() || no.equals(s(o, "memberEquipmentId")))) {
                long t = Long.parseLong(s(rep, "created"));
                if (!day.isEmpty() && Db.time(day) >= 0 && !Db.day(t).equals(Db.day(Db.time(day)))) continue;
                rows.add(obj("id", s(rep, "id"), "memberEquipmentId", s(rep, "memberEquipmentId"), "createDate", Db.dayTime(t),
                        "report", db.origin + "/treatHeartFront/rest/member/equipment/notify/report.do?id=" + s(rep, "id")));
            }
            return q.paged(rows);
        });
        r.put("rest/member/equipment/notify/report.do", q -> {
            JsonObject rep = q.found("reports", q.p("id"), "报告不存在");
            return new Html("心电监测报告 " + s(rep, "memberEquipmentId"), Db.dayTime(Long.parseLong(s(rep, "created"))) + "<br>" + s(rep, "content"));
        });
    }

    // ---- helpers

    static JsonObject user(JsonObject m) {
        return pick(m, USER);
    }

    static List<JsonObject> out(List<JsonObject> rows, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(pick(o, keys));
        return out;
    }

    static JsonObject byMobile(Db db, String mobile) {
        return db.first("members", o -> s(o, "mobile").equals(mobile));
    }

    static String mobile(Req q) {
        String mobile = q.p("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return mobile;
    }

    static Object sms(Db db, Req q, String mobile) {
        String code = db.code();
        db.smsCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " code " + code);
        q.msg = "验证码已发送";
        return null;
    }

    static void checkCode(Db db, Req q, String mobile) {
        String code = q.p("validCode", "code");
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(db.smsCodes.get(mobile))) throw new Fail("验证码错误");
        db.smsCodes.remove(mobile);
    }

    /** The URL of the file uploaded under that field, or the field's text value (a URL the app already has). */
    static String upload(Req q, String field) {
        List<String> urls = q.files.get(field);
        return urls != null && !urls.isEmpty() ? urls.get(0) : q.p(field);
    }

    /** The member's patient named by memberPatientId. */
    static JsonObject patient(Db db, Req q, JsonObject m) {
        JsonObject p = db.find("patients", q.p("memberPatientId"));
        if (p == null || !s(p, "memberId").equals(s(m, "id"))) throw new Fail("请选择患者");
        return p;
    }

    static JsonObject newMember(Db db, String mobile, String pwd, String nickName, String head) {
        JsonObject m = db.insert("members", obj("mobile", mobile, "userPwd", pwd,
                "nickName", nickName.isEmpty() ? "用户" + mobile.substring(7) : nickName, "headImgUrlPath", head,
                "age", "", "sex", "", "identityCard", "", "token", Db.token(), "memberToken", ""));
        String id = s(m, "id");
        put(m, "vhallUserId", "vh" + id);
        long now = System.currentTimeMillis(), day = 86400000L;
        JsonObject seed = db.seed.getAsJsonObject("newMember");
        // Listed newest first, so the seed's first message is inserted last.
        for (JsonObject msg : reversed(list(seed.getAsJsonArray("messages")))) {
            db.insert("messages", put(msg.deepCopy(), "memberId", id, "isRead", "0", "createDate", Db.dayTime(now)));
        }
        for (JsonObject e : reversed(list(seed.getAsJsonArray("equipment")))) {
            JsonObject c = e.deepCopy();
            db.insert("equipment", put(c, "memberId", id, "eqmtNo", s(e, "eqmtNo") + id, "endDate", Db.day(now + Long.parseLong(s(e, "days")) * day)));
        }
        for (JsonObject rep : reversed(list(seed.getAsJsonArray("reports")))) {
            db.insert("reports", obj("memberId", id, "memberEquipmentId", s(rep, "eqmtNo") + id, "content", s(rep, "content"),
                    "created", String.valueOf(now - Long.parseLong(s(rep, "daysAgo")) * day)));
        }
        for (JsonObject ph : reversed(list(seed.getAsJsonArray("pharmacy")))) {
            db.insert("pharmacy", put(ph.deepCopy(), "memberId", id, "mobile", mobile, "startDate", Db.day(now),
                    "endDate", Db.day(now + Long.parseLong(s(ph, "days")) * day)));
        }
        return m;
    }

    static List<JsonObject> reversed(List<JsonObject> l) {
        java.util.Collections.reverse(l);
        return l;
    }

    /** The item a collection points at. */
    static JsonObject target(Db db, String type, String id) {
        switch (type) {
            case "2":
                return db.find("doctors", id);
            case "3":
                JsonObject n = db.find("news", id);
                return n != null ? n : db.find("carousel", id);
            case "5":
            case "7":
                return db.find("science", id);
            case "6":
                return db.find("monitors", id);
            default:
                return null;
        }
    }

    interface Row {
        JsonObject of(JsonObject collect, JsonObject target);
    }

    static List<JsonObject> collects(Db db, Req q, String type, Row row) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.mine("collects", s(q.member(), "id"), o -> s(o, "type").equals(type))) {
            JsonObject t = target(db, type, s(c, "relevanceId"));
            if (t != null) rows.add(put(row.of(c, t), "id", s(c, "id"), "relevanceId", s(c, "relevanceId")));
        }
        return rows;
    }
}
