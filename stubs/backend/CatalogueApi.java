// Stand-in for the app's server: the catalogue the app only reads (from seed.json) and its web pages.
package backend;

import backend.BackendServer.Html;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.Db.obj;
import static backend.Db.pick;
import static backend.Db.put;
import static backend.Db.s;
import static backend.MemberApi.out;

class CatalogueApi {
    static void register(Map<String, Route> r, Db db) {
        // ---- system
        r.put("rest/system/carousel/list.do", q -> out(db.table("carousel"), "id", "title", "imgUrlPath"));
        r.put("rest/system/carousel/detail.do", q -> page(q.found("carousel", q.p("id"), "内容不存在"), "content"));
        r.put("rest/systemDictionary/list.do", q -> {
            JsonArray a = db.seed.getAsJsonObject("dictionary").getAsJsonArray(q.p("typeCode"));
            return a == null ? new JsonArray() : a;
        });
        r.put("rest/systemSetting/detail.do", q -> q.found("settings", q.p("id"), "设置不存在"));
        r.put("systemFullText.do", q -> {
            JsonObject t = db.first("fullTexts", o -> s(o, "code").equals(q.p("code")));
            if (t == null) throw new BackendServer.Fail("内容不存在");
            return page(t, "content");
        });

        // ---- hospitals and their professional groups
        r.put("rest/hospital/info/findHospitalList.do", q -> q.paged(hospitals(db,
                h -> q.p("isTeam").isEmpty() || q.p("isTeam").equals(s(h, "isTeam")))));
        r.put("rest/hospital/info/findHealthHospitalList.do", q -> q.paged(hospitals(db,
                h -> !doctors(db, s(h, "id"), "", q.p("symptom")).isEmpty())));
        r.put("rest/hospital/info/detail.do", q -> {
            JsonObject h = q.found("hospitals", q.p("id"), "医院不存在");
            return obj("hospital", pick(h, "id", "name", "address", "imageUrl", "logoUrl", "content"),
                    "secondList", out(db.where("groups", g -> s(g, "hospitalId").equals(s(h, "id"))), "id", "name", "imageUrl"));
        });
        r.put("rest/hospital/administrative/second/findSeconds.do", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : db.where("groups", o -> s(o, "hospitalId").equals(q.p("hospitaId", "hospitalId")))) {
                rows.add(put(pick(g, "id", "name", "description", "imageUrl"), "doctorNumber", String.valueOf(doctors(db, "", s(g, "id"), "").size())));
            }
            return rows;
        });

        // ---- doctors
        r.put("rest/member/findHospitalMemberList.do", q -> q.paged(doctors(db, q.p("hospitalId"), q.p("administrativeTwoId"), "")).get("rows"));
        r.put("rest/hospital/team/doctor/findHealthDoctorList.do", q -> q.paged(doctors(db, q.p("hospitalId"), "", q.p("symptom"))));
        r.put("rest/member/label/list.do", q -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject d = db.find("doctors", q.p("memberId"));
            if (d != null) for (String l : s(d, "labels").split(",")) if (!l.isEmpty()) rows.add(obj("shortZh", l));
            return rows;
        });
        r.put("rest/doctor/week/date/weekList.do", q -> week(db, q.found("doctors", q.p("memberId", "doctorId"), "医生不存在")));
        r.put("rest/member/shareDoctor.do", q -> {
            JsonObject d = doctor(db, q.found("doctors", q.p("id"), "医生不存在"));
            return new Html(s(d, "nickName") + " " + s(d, "positionalName"), s(d, "hiName") + " " + s(d, "hasName") + "<br>" + s(d, "resume"));
        });

        // ---- science (articles and videos)
        r.put("rest/polular/science/type/list.do", q -> out(db.table("scienceTypes"), "id", "name"));
        r.put("rest/polular/science/article/list.do", q -> {
            String typeId = q.p("polularScienceTypeId"), typeName = q.p("polularScienceTypeName");
            return q.paged(out(db.where("science", o -> (typeId.isEmpty() || typeId.equals(s(o, "typeId")))
                            && (typeName.isEmpty() || typeName.equals(s(db.find("scienceTypes", s(o, "typeId")), "name")))),
                    "id", "title", "type", "description", "createDate", "imageUrl"));
        });
        r.put("rest/polular/science/article/detail.do", q -> {
            JsonObject a = q.found("science", q.p("id"), "文章不存在");
            JsonObject article = put(pick(a, "id", "title", "description", "imageUrl"), "name", typeName(db, a),
                    "createDate", Db.epoch(a), "isCount", db.collected(q.p("memberId"), "5", s(a, "id")) ? 1 : -1);
            List<JsonObject> related = db.where("science", o -> s(o, "typeId").equals(s(a, "typeId")) && "2".equals(s(o, "type")) && o != a);
            return obj("article", article, "list", out(related.subList(0, Math.min(5, related.size())), "id", "title", "description", "createDate", "imageUrl"));
        });
        r.put("rest/polular/science/video/detail.do", q -> {
            JsonObject v = q.found("science", q.p("id"), "视频不存在");
            return put(pick(v, "id", "title", "description", "videoUrl"), "name", typeName(db, v), "videoPicUrl", s(v, "imageUrl"),
                    "isCount", db.collected(q.p("memberId"), "7", s(v, "id")) ? 1 : -1);
        });
        for (String p : new String[]{"article/contentDetail.do", "article/shareArticle.do", "video/contentDetail.do", "video/shareVideo.do"}) {
            r.put("rest/polular/science/" + p, q -> page(q.found("science", q.p("id"), "内容不存在"), "description"));
        }

        // ---- news
        r.put("rest/information/info/list.do", q -> q.paged(out(db.table("news"), "id", "title", "createDate", "imgUrlPath")));
        r.put("rest/information/info/findInformationDetail.do", q -> {
            JsonObject n = news(db, q);
            return put(pick(n, "id", "title", "createDate", "imgUrlPath"), "isCount", db.collected(q.p("memberId"), "3", s(n, "id")) ? 1 : -1);
        });
        r.put("rest/information/info/findDetail.do", q -> page(news(db, q), "content"));
        r.put("rest/information/info/sharePatientInformation.do", q -> page(news(db, q), "content"));

        // ---- service packages
        r.put("rest/set/meal/info/list.do", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String rec : new String[]{"1", "0"}) {
                rows.addAll(db.where("packages", o -> rec.equals(s(o, "isRecommend"))
                        && (q.p("positionalId").isEmpty() || q.p("positionalId").equals(s(o, "positionalId")))));
            }
            return q.paged(out(rows, PACKAGE));
        });
        r.put("rest/set/meal/info/detail.do", q -> pick(q.found("packages", q.p("id"), "套餐不存在"), PACKAGE));
        r.put("rest/set/meal/info/findDetail.do", q -> page(q.found("packages", q.p("id"), "套餐不存在"), "description"));

        // ---- heart monitoring services
        r.put("rest/heart/monitor/list.do", q -> q.paged(out(db.where("monitors",
                o -> q.p("type").isEmpty() || q.p("type").equals(s(o, "type"))), "id", "type", "title", "description")));
        r.put("rest/heart/monitor/otherList.do", q -> q.paged(out(db.where("monitors", o -> !"1".equals(s(o, "type"))),
                "id", "type", "title", "description")));
        r.put("rest/heart/monitor/detail.do", q -> {
            JsonObject m = q.found("monitors", q.p("id"), "服务不存在");
            JsonObject hm = put(pick(m, "id", "type", "name", "manufacturer", "introduction", "hotline", "imageUrl", "title", "description", "price"),
                    "isCount", db.collected(q.p("memberId"), "6", s(m, "id")) ? 1 : -1);
            return obj("answerList", m.get("answers"), "chargeList", m.get("charges"), "heartMonitor", hm);
        });
        r.put("rest/heart/monitor/price/list.do", q -> out(db.where("prices", o -> s(o, "heartMonitorId").equals(q.p("heartMonitorId"))),
                "id", "price", "days", "company", "content"));
        r.put("rest/heart/monitor/shareHeartMonitor.do", q -> page(q.found("monitors", q.p("id"), "服务不存在"), "introduction"));
        r.put("rest/heart/monitor/findRecommendPage.do", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.where("packages", o -> "1".equals(s(o, "isRecommend")))) rows.add(put(pick(p, "id", "title", "description", "price", "imageUrl"), "resouceType", "1", "type", ""));
            for (JsonObject m : db.where("monitors", o -> "1".equals(s(o, "isRecommend")))) {
                rows.add(put(pick(m, "id", "type", "title", "description", "price", "imageUrl"), "resouceType", "1".equals(s(m, "type")) ? "2" : "3"));
            }
            for (String kind : new String[]{"2", "1"}) {
                for (JsonObject a : db.where("science", o -> "1".equals(s(o, "isRecommend")) && kind.equals(s(o, "type")))) {
                    rows.add(put(pick(a, "id", "type", "title", "description", "imageUrl"), "resouceType", "1".equals(kind) ? "5" : "4", "createDate", Db.epoch(a)));
                }
            }
            return q.paged(rows);
        });

        // ---- pre-visit assessment: questions (topics) and their options
        r.put("rest/health/assess/topic/list.do", q -> questions(db, o -> s(o, "typeId").equals(q.p("typeId"))));
        r.put("rest/health/assess/topic/findSecondHealthAssessTopicList.do", q -> questions(db, o -> s(o, "superiorId").equals(q.p("superiorId"))));
        r.put("rest/health/assess/topic/option/list.do", q -> options(db, q.p("superiorId")));

        // ---- live lectures
        r.put("rest/live/info/list.do", q -> q.paged(out(db.where("lives", o -> !"1".equals(q.p("isHot")) || "1".equals(s(o, "isHot"))),
                "id", "title", "description", "imageUrl", "vhallLiveId", "doctorNames", "hospitalNames")));
    }

    static final String[] PACKAGE = {"id", "title", "description", "shortZh", "price", "imageUrl", "isRecommend", "positionalId"};

    static Html page(JsonObject o, String bodyKey) {
        String more = bodyKey.equals("content") || s(o, "content").isEmpty() ? "" : "<br>" + s(o, "content");
        return new Html(s(o, "title"), s(o, bodyKey) + more);
    }

    static String typeName(Db db, JsonObject science) {
        return s(db.find("scienceTypes", s(science, "typeId")), "name");
    }

    /** A news item by id; MyTestCollectFragment sends the collection's id instead, so that is followed too; the home banners open as news, so a carousel id is one too. */
    static JsonObject news(Db db, Req q) {
        JsonObject n = db.find("news", q.p("id"));
        JsonObject c = n == null ? db.find("collects", q.p("id")) : null;
        if (c != null) n = MemberApi.target(db, "3", s(c, "relevanceId"));
        if (n == null) n = db.find("carousel", q.p("id"));
        if (n == null) throw new BackendServer.Fail("资讯不存在");
        return n;
    }

    /** A doctor as the app reads it (UserBean / DoctorBean keys). */
    static JsonObject doctor(Db db, JsonObject d) {
        String group = s(db.find("groups", s(d, "administrativeTwoId")), "name");
        String title = db.positional(s(d, "positionalId"));
        return put(pick(d, "id", "nickName", "headImgUrlPath", "positionalId", "resume", "hospitalId", "administrativeTwoId"),
                "positionalName", title, "shortZh", title, "hasName", group, "hafName", group,
                "hiName", s(db.find("hospitals", s(d, "hospitalId")), "name"), "mobile", "");
    }

    /** Doctors of a hospital and/or group treating a symptom (each filter optional). */
    static List<JsonObject> doctors(Db db, String hospitalId, String groupId, String symptom) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : db.table("doctors")) {
            if ((hospitalId.isEmpty() || hospitalId.equals(s(d, "hospitalId"))) && (groupId.isEmpty() || groupId.equals(s(d, "administrativeTwoId")))
                    && (symptom.isEmpty() || Arrays.asList(s(d, "symptoms").split(",")).contains(symptom))) {
                rows.add(doctor(db, d));
            }
        }
        return rows;
    }

    static List<JsonObject> hospitals(Db db, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : db.where("hospitals", p)) {
            rows.add(put(pick(h, "id", "name", "address", "logoUrl"), "doctorCount", String.valueOf(doctors(db, s(h, "id"), "", "").size())));
        }
        return rows;
    }

    /** The doctor's visiting hours for the next seven days, from the doctor's own or the seed's default week. */
    static List<JsonObject> week(Db db, JsonObject d) {
        JsonObject plan = d.has("week") ? d.getAsJsonObject("week") : db.seed.getAsJsonObject("week");
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<JsonObject> rows = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int wd = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            String am = "", pm = "";
            for (String w : s(plan, String.valueOf(wd + 1)).split(",")) {
                if (w.contains("-")) {
                    if (w.compareTo("12:00") < 0) am = w;
                    else pm = w;
                }
            }
            if (am.isEmpty() && pm.isEmpty()) continue;
            rows.add(obj("weekDay", names[wd], "day", Db.day(c.getTimeInMillis()),
                    "amStartTime", part(am, 0), "amEndTime", part(am, 1), "pmStartTime", part(pm, 0), "pmEndTime", part(pm, 1)));
        }
        return rows;
    }

    private static String part(String window, int i) {
        return window.isEmpty() ? "" : window.split("-")[i];
    }

    static List<JsonObject> questions(Db db, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : db.where("topics", p)) {
            rows.add(obj("id", s(t, "id"), "name", s(t, "name"), "category", s(t, "category"), "secondList", options(db, s(t, "id"))));
        }
        return rows;
    }

    /** Options under a topic or under another option, with their symptom and the topic they lead to filled in. */
    static List<JsonObject> options(Db db, String superiorId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.where("options", x -> s(x, "superiorId").equals(superiorId))) {
            JsonObject sym = db.find("symptoms", s(o, "symptomId")), next = db.find("topics", s(o, "oneHealthAssessTopicId"));
            rows.add(put(pick(o, "id", "name", "content", "symptomId", "oneHealthAssessTopicId", "category"),
                    "symptom", s(sym, "symptom"), "description", s(sym, "description"),
                    "hatCategory", s(next, "category"), "htName", s(next, "name")));
        }
        return rows;
    }
}
