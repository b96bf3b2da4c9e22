// Stand-in for the app's server: visit bookings, package orders, heart monitoring orders and (always unpaid) pay orders.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Db.obj;
import static backend.Db.pick;
import static backend.Db.put;
import static backend.Db.s;
import static backend.MemberApi.out;

class OrderApi {
    static final String[] MEAL_ORDER = {"id", "setMealId", "orderSn", "title", "description", "price", "imageUrl", "payWay", "state"};
    static final String[] HEART_ORDER = {"id", "orderSn", "heartMonitorId", "heartMonitorPriceId", "type", "name", "price", "days", "userName",
            "identityCard", "linkphone", "sex", "birthday", "address", "renewOrderId", "memberEquipmentId", "payWay", "state"};

    static void register(Map<String, Route> r, Db db) {
        // ---- visit bookings: state 0 applied, 1 accepted, 2/3 in visit, 4 cancelled by patient,
        // 5 cancelled by doctor, 6 failed, 7 other doctor recommended, 8 finished (doctor-side changes are not part of the app)
        r.put("rest/see/order/add.do", q -> {
            JsonObject m = q.member();
            JsonObject doctor = q.found("doctors", q.p("doctorId"), "请选择医生");
            JsonObject p = MemberApi.patient(db, q, m);
            String seeDate = q.need("seeDate", "请选择就诊时间");
            if (db.first("assessments", a -> s(a, "memberPatientId").equals(s(p, "id"))) == null) throw new Fail(-5, "该患者还没有诊前评估");
            JsonObject meal = new JsonObject();
            if (!q.p("setMealOrderId").isEmpty()) {
                meal = q.found("mealOrders", q.p("setMealOrderId"), "套餐订单不存在");
                if (!s(meal, "memberId").equals(s(m, "id")) || !"1".equals(s(meal, "state"))) throw new Fail("该套餐不可使用");
                put(meal, "state", "2");
            }
            db.insert("visits", obj("memberId", s(m, "id"), "doctorId", s(doctor, "id"), "memberPatientId", s(p, "id"),
                    "name", s(p, "name"), "mobile", s(p, "mobile"), "sex", s(p, "sex"), "age", s(p, "age"),
                    "setMealOrderId", s(meal, "id"), "title", s(meal, "title"), "description", s(meal, "description"),
                    "seeDate", seeDate, "isRecommend", q.p("isRecommend").isEmpty() ? "0" : q.p("isRecommend"),
                    "state", "0", "cancelReason", "", "diagnoseResult", "", "recommendDoctorName", ""));
            q.msg = "提交成功";
            return null;
        });
        r.put("rest/see/order/list.do", q -> {
            List<String> states = Arrays.asList(q.p("isState", "state").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : db.mine("visits", s(q.member(), "id"), o -> q.p("isState", "state").isEmpty() || states.contains(s(o, "state")))) {
                rows.add(obj("id", s(v, "id"), "nickName", s(v, "name"), "name", s(db.find("doctors", s(v, "doctorId")), "nickName"),
                        "title", s(v, "title"), "state", s(v, "state"), "seeDate", s(v, "seeDate")));
            }
            return q.paged(rows);
        });
        r.put("rest/see/order/detail.do", q -> {
            JsonObject v = q.found("visits", q.p("id"), "预约不存在");
            JsonObject d = CatalogueApi.doctor(db, db.find("doctors", s(v, "doctorId")));
            return put(pick(v, "id", "state", "seeDate", "recommendDoctorName", "title", "description", "name", "mobile", "sex", "age",
                            "diagnoseResult", "isRecommend", "cancelReason", "memberPatientId", "doctorId"),
                    "nickName", s(d, "nickName"), "positionalName", s(d, "positionalName"), "hasName", s(d, "hasName"),
                    "hiName", s(d, "hiName"), "createDate", Db.epoch(v));
        });
        r.put("rest/see/order/finish.do", q -> {
            JsonObject v = q.found("visits", q.p("id"), "预约不存在");
            if (!"3".equals(s(v, "state"))) throw new Fail("等待医生完成就诊");
            put(v, "state", "8");
            q.msg = "完成就诊";
            return null;
        });
        r.put("rest/see/order/cancel.do", q -> {
            JsonObject v = q.found("visits", q.p("id"), "预约不存在");
            if (!"0".equals(s(v, "state")) && !"1".equals(s(v, "state"))) throw new Fail("该预约不能取消");
            put(v, "state", "4", "cancelReason", "您已取消该预约");
            JsonObject meal = db.find("mealOrders", s(v, "setMealOrderId"));
            if (meal != null) put(meal, "state", "1");
            q.msg = "已取消";
            return null;
        });

        // ---- package orders: state 0 unpaid, 1 to use, 2 used, 3 refunding, 4 refunded
        r.put("rest/set/meal/order/add.do", q -> {
            JsonObject m = q.member();
            JsonObject pk = q.found("packages", q.p("setMealId"), "套餐不存在");
            JsonObject o = db.insert("mealOrders", put(pick(pk, "title", "description", "price", "imageUrl", "positionalId"),
                    "memberId", s(m, "id"), "setMealId", s(pk, "id"), "orderSn", db.sn("TC"), "payWay", "", "state", "0"));
            q.msg = "下单成功";
            return pick(o, "id", "orderSn", "price");
        });
        r.put("rest/set/meal/order/list.do", q -> q.paged(out(db.mine("mealOrders", s(q.member(), "id"),
                o -> (q.p("state").isEmpty() || q.p("state").equals(s(o, "state")))
                        && (q.p("positionalId").isEmpty() || q.p("positionalId").equals(s(o, "positionalId")))), MEAL_ORDER)));
        r.put("rest/set/meal/order/detail.do", q -> pick(q.found("mealOrders", q.p("id"), "订单不存在"), MEAL_ORDER));
        r.put("rest/set/meal/order/return/add.do", q -> {
            JsonObject o = q.found("mealOrders", q.p("setMealOrderId", "id"), "订单不存在");
            if (!"1".equals(s(o, "state"))) throw new Fail("该订单不能退款");
            put(o, "state", "3");
            db.insert("refunds", obj("memberId", s(o, "memberId"), "setMealOrderId", s(o, "id"), "orderSn", s(o, "orderSn"), "price", s(o, "price")));
            q.msg = "已提交退款申请";
            return null;
        });

        // ---- heart monitoring orders: state 0 unpaid, 1 to activate / to use, 2 activated / used
        r.put("rest/heart/monitor/order/add.do", q -> {
            JsonObject m = q.member();
            JsonObject price = q.found("prices", q.p("heartMonitorPriceId"), "请选择服务价格");
            JsonObject mon = db.find("monitors", s(price, "heartMonitorId"));
            if (!q.p("heartMonitorId").isEmpty() && !q.p("heartMonitorId").equals(s(mon, "id"))) throw new Fail("服务价格不属于该服务");
            JsonObject o = obj("memberId", s(m, "id"), "userName", q.need("userName", "请输入姓名"),
                    "identityCard", q.need("identityCard", "请输入身份证号"), "linkphone", q.need("linkphone", "请输入联系电话"));
            for (String k : new String[]{"sex", "birthday", "address", "renewOrderId"}) put(o, k, q.p(k));
            q.msg = "下单成功";
            return pick(heartOrder(db, o, mon, price), "id", "orderSn", "price");
        });
        r.put("rest/heart/monitor/order/addReNew.do", q -> {
            JsonObject e = q.found("equipment", q.p("memberEquipmentId"), "设备不存在");
            JsonObject mon = db.find("monitors", s(e, "heartMonitorId"));
            JsonObject price = db.first("prices", p -> s(p, "heartMonitorId").equals(s(mon, "id")));
            JsonObject o = put(pick(e, "memberId", "userName", "identityCard", "sex", "address"), "linkphone", "", "memberEquipmentId", s(e, "id"));
            q.msg = "下单成功";
            return obj("order", pick(heartOrder(db, o, mon, price), "id", "orderSn", "price"));
        });
        r.put("rest/heart/monitor/order/findMemberHeartOrderList.do", q -> q.paged(heartOrders(db, q, true)));
        r.put("rest/heart/monitor/order/findOtherHeartOrderList.do", q -> q.paged(heartOrders(db, q, false)));
        r.put("rest/heart/monitor/order/detail.do", q -> {
            JsonObject o = q.found("heartOrders", q.p("id"), "订单不存在");
            return put(pick(o, HEART_ORDER), "createDate", Db.epoch(o));
        });

        // ---- pay: each call makes an unpaid pay order; nothing here marks it paid
        r.put("rest/pay/order/wechat/weChatPay.do", q -> {
            JsonObject pay = payOrder(db, q, "1");
            String sn = s(pay, "paySn");
            return obj("appid", "wx-standin", "mch_id", "standin", "prepay_id", sn, "package", "Sign=WXPay", "mPackage", "Sign=WXPay",
                    "nonce_str", Db.token().substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "signNew", Db.token());
        });
        r.put("rest/pay/order/alipay/findAlipayUrl.do", q -> {
            JsonObject pay = payOrder(db, q, "2");
            return obj("signResult", "app_id=standin&out_trade_no=" + s(pay, "orderSn") + "&pay_sn=" + s(pay, "paySn") + "&total_amount=" + s(pay, "price"));
        });
    }

    static JsonObject heartOrder(Db db, JsonObject o, JsonObject mon, JsonObject price) {
        return db.insert("heartOrders", put(o, "orderSn", db.sn("XD"), "heartMonitorId", s(mon, "id"), "heartMonitorPriceId", s(price, "id"),
                "type", s(mon, "type"), "name", s(mon, "name"), "price", s(price, "price"), "days", s(price, "days"), "payWay", "", "state", "0"));
    }

    /** Paid orders of the member, devices (type 1) or the other services; state 1/2 as asked, else both. */
    static List<JsonObject> heartOrders(Db db, Req q, boolean devices) {
        String state = q.p("state");
        return out(db.mine("heartOrders", s(q.member(), "id"), o -> devices == "1".equals(s(o, "type"))
                && (state.isEmpty() ? !"0".equals(s(o, "state")) : state.equals(s(o, "state")))), HEART_ORDER);
    }

    static JsonObject order(Db db, String orderSn) {
        JsonObject o = db.first("mealOrders", x -> s(x, "orderSn").equals(orderSn));
        return o != null ? o : db.first("heartOrders", x -> s(x, "orderSn").equals(orderSn));
    }

    static JsonObject payOrder(Db db, Req q, String way) {
        JsonObject o = order(db, q.p("orderSn"));
        if (o == null) throw new Fail("订单不存在");
        if (!"0".equals(s(o, "state"))) throw new Fail("订单已支付");
        try {
            if (!q.p("price").isEmpty() && Math.abs(Double.parseDouble(q.p("price")) - Double.parseDouble(s(o, "price"))) > 0.001) throw new Fail("支付金额有误");
        } catch (NumberFormatException e) {
            throw new Fail("支付金额有误");
        }
        return db.insert("payOrders", obj("orderSn", s(o, "orderSn"), "paySn", db.sn("PAY"), "price", s(o, "price"), "payWay", way, "state", "0"));
    }

    /** Test hook behind BackendServer.pay: the order and its pay orders become paid; a renewal extends the device. */
    static boolean paid(Db db, String orderSn) {
        JsonObject o = order(db, orderSn);
        if (o == null || !"0".equals(s(o, "state"))) return false;
        String way = "1";
        for (JsonObject p : db.where("payOrders", x -> s(x, "orderSn").equals(orderSn))) {
            put(p, "state", "1");
            way = s(p, "payWay");
        }
        put(o, "state", "1", "payWay", way);
        JsonObject e = db.find("equipment", s(o, "memberEquipmentId"));
        if (e != null) {
            long end = Math.max(System.currentTimeMillis(), Db.time(s(e, "endDate")));
            put(e, "status", "2", "endDate", Db.day(end + Long.parseLong(s(o, "days")) * 86400000L));
            put(o, "state", "2");
        }
        return true;
    }
}
