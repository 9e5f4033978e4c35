// Part of the backend API's stand-in (ApiServer): the methods of the account area (sign-in by a
// third party, registration, password, balance and card codes, orders, feedback, help, about) and
// of the major/news/rankings/activities/notes/book store/points store screens.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.find;
import static apiserver.ApiServer.list;
import static apiserver.ApiServer.nextId;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.ok;
import static apiserver.ApiServer.str;
import static apiserver.ApiServer.where;
import static apiserver.CoreMethods.now;
import static apiserver.CoreMethods.pick;
import static apiserver.CoreMethods.student;

final class PersonMethods {

    private PersonMethods() {
    }

    static void register(Map<String, ApiServer.Method> m) {
        account(m);
        orders(m);
        extra(m);
        notes(m);
        store(m);
    }

    // ---- account ----

    private static void account(Map<String, ApiServer.Method> m) {
        // Codes of types 1-4 (register, forgot password, bind a third-party account, new phone)
        // come back in data: those screens compare the entered code themselves.
        ApiServer.Method coreSms = m.get("SendSmsCode");
        m.put("SendSmsCode", (req, db) -> {
            int type = num(req, "type");
            boolean known = find(db, "students", "studentPhone", str(req, "phone")) != null;
            if ((type == 1 || type == 4) && known) {
                return fail(300, "该手机号已注册");
            }
            if (type == 2 && !known) {
                return fail(300, "该手机号未注册");
            }
            JsonObject reply = coreSms.handle(req, db);
            if (num(reply, "statusCode") == 200 && type != 0) {
                JsonObject sent = null;
                for (JsonObject sms : where(db, "smsCodes", "phone", str(req, "phone"))) {
                    sent = sms;
                }
                reply.addProperty("data", str(sent, "code"));
            }
            return reply;
        });
        m.put("QueryStudentByOpenId", (req, db) -> {
            JsonObject student = find(db, "students", "openId", str(req, "openId"));
            return student == null ? fail(300, "该账号未绑定手机号") : ok(login(m, db, student, req));
        });
        m.put("WeixinOrQqRegister", (req, db) -> {
            if (str(req, "openid") == null || str(req, "phone") == null) {
                return fail(300, "注册失败");
            }
            JsonObject student = find(db, "students", "studentPhone", str(req, "phone"));
            if (student == null) {
                student = newStudent(db, str(req, "phone"), str(req, "studentName"), "", str(req, "countyCode"));
                student.addProperty("studentHeadPic", str(req, "studentHeadPic"));
            }
            student.addProperty("openId", str(req, "openid"));
            return ok(login(m, db, student, req));
        });
        m.put("RegStudent", (req, db) -> {
            String phone = str(req, "phone");
            if (find(db, "students", "studentPhone", phone) != null) {
                return fail(300, "该手机号已注册");
            }
            if (find(db, "students", "studentName", str(req, "username")) != null) {
                return fail(300, "该用户名已被使用");
            }
            JsonObject student = newStudent(db, phone, str(req, "username"), str(req, "password"), str(req, "countyCode"));
            return ok(login(m, db, student, req));
        });
        m.put("ForgetPassword", (req, db) -> {
            JsonObject student = find(db, "students", "studentPhone", str(req, "phone"));
            if (student == null) {
                return fail(300, "该手机号未注册");
            }
            student.addProperty("password", str(req, "password"));
            return ok("修改成功");
        });
        m.put("CardFee", (req, db) -> {
            JsonObject student = student(db, req);
            return student == null ? fail(300, "学员不存在") : ok(money(student.get("studentCardFee").getAsFloat()));
        });
        m.put("UseDiscount", (req, db) -> {
            JsonObject student = student(db, req);
            JsonObject card = find(db, "cards", "code", str(req, "code"));
            if (student == null) {
                return fail(300, "学员不存在");
            }
            if (card == null || num(card, "used") == 1) {
                return fail(300, card == null ? "兑换码不存在" : "兑换码已使用");
            }
            card.addProperty("used", 1);
            float balance = student.get("studentCardFee").getAsFloat() + card.get("fee").getAsFloat();
            student.addProperty("studentCardFee", balance);
            JsonObject record = new JsonObject();
            record.addProperty("studentId", num(student, "id"));
            record.addProperty("createTime", now());
            record.addProperty("orderNo", str(card, "code"));
            record.add("rechargeFee", card.get("fee"));
            list(db, "recharges").add(record);
            return ok(money(balance));
        });
        m.put("QueryRechargeRecord", (req, db) ->
                ok(page(newestFirst(where(db, "recharges", "studentId", num(req, "studentId"))), num(req, "pageNum"), 10)));
        m.put("Province", (req, db) -> ok(db.get("provinces")));
        m.put("City", (req, db) -> ok(children(db, "cities", "provinceId", num(req, "provinceId"))));
        m.put("County", (req, db) -> ok(children(db, "counties", "cityId", num(req, "cityId"))));
        m.put("SendFeekBack", (req, db) -> {
            String content = str(req, "content");
            if (student(db, req) == null || content == null || content.trim().isEmpty()) {
                return fail(300, "反馈失败");
            }
            JsonObject feedback = pick(req, "studentId", "content");
            feedback.addProperty("createTime", now());
            list(db, "feedbacks").add(feedback);
            return ok("反馈成功");
        });
        m.put("helpCenter", (req, db) -> ok(db.get("helpCenter")));
        m.put("AboutUs", (req, db) -> ok(db.get("aboutUs")));
        // The core handler adds the points; each grant is also kept for the points history.
        ApiServer.Method coreScore = m.get("QueryScoreRecord");
        m.put("QueryScoreRecord", (req, db) -> {
            JsonObject reply = coreScore.handle(req, db);
            if (num(reply, "statusCode") == 200) {
                JsonObject rule = find(db, "scoreRules", "code", str(req, "code"));
                String code = str(req, "code");
                scoreTrade(db, num(req, "studentId"), 1, num(rule, "points"),
                        "news".equals(code) ? "阅读新闻" : "share".equals(code) ? "分享" : "每日奖励");
            }
            return reply;
        });
    }

    private static JsonObject newStudent(JsonObject db, String phone, String name, String password, String countyCode) {
        JsonObject student = new JsonObject();
        student.addProperty("id", nextId(db));
        student.addProperty("studentName", name);
        student.addProperty("studentRealName", "");
        student.addProperty("studentPhone", phone);
        student.addProperty("password", password);
        student.addProperty("studentHeadPic", "");
        student.addProperty("studentType", 1);
        student.addProperty("studentStatus", 1);
        student.addProperty("studentPoints", 0);
        student.addProperty("studentExamNotePoints", 0);
        student.addProperty("studentRegTime", now());
        student.addProperty("studentAddress", "");
        student.addProperty("studentCardFee", 0);
        student.addProperty("countyCode", countyCode);
        student.add("boughtExamCourses", new JsonArray());
        student.add("boughtUnits", new JsonArray());
        list(db, "students").add(student);
        return student;
    }

    /** Logs in through the core's PasswordLogin, so the token handling stays in one place. */
    private static JsonElement login(Map<String, ApiServer.Method> m, JsonObject db, JsonObject student, JsonObject req) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("method", "PasswordLogin");
        login.addProperty("username", str(student, "studentPhone"));
        login.addProperty("password", str(student, "password"));
        login.addProperty("mobileCode", str(req, "mobileCode"));
        return m.get("PasswordLogin").handle(login, db).get("data");
    }

    // ---- orders (orderType 1 = purchases, 2 = points exchanges) ----

    private static void orders(Map<String, ApiServer.Method> m) {
        m.put("QueryOrderList", (req, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : newestFirst(where(db, "orders", "studentId", num(req, "studentId")))) {
                JsonObject row = order.has("orderType") ? order : purchaseRow(db, order);
                if (num(row, "orderType") == num(req, "orderType")) {
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        m.put("CancelOrder", (req, db) -> {
            JsonObject order = find(db, "orders", "orderId", num(req, "orderId"));
            if (order == null || num(order, "orderStatus") != 0) {
                return fail(300, order == null ? "订单不存在" : "订单已支付，不能取消");
            }
            list(db, "orders").remove(order);
            return ok("取消成功");
        });
        m.put("SendOrderDiscuss", (req, db) -> {
            JsonObject order = find(db, "orders", "orderId", num(req, "orderId"));
            String content = str(req, "appraiseContent");
            if (order == null || num(order, "orderStatus") != 1 || content == null || content.trim().isEmpty()) {
                return fail(300, "评价失败");
            }
            order.addProperty("appraiseContent", content);
            order.addProperty("appraiseStar", num(req, "appraiseStar"));
            return ok("评价成功");
        });
        m.put("CreateScoreOrder", (req, db) -> {
            JsonObject student = student(db, req);
            JsonObject product = find(db, "scoreProducts", "productId", num(req, "productId"));
            if (student == null || product == null) {
                return fail(300, "商品不存在");
            }
            JsonObject order = new JsonObject();
            int orderId = nextId(db);
            order.addProperty("orderId", orderId);
            order.addProperty("studentId", num(student, "id"));
            order.addProperty("orderType", 2);
            order.addProperty("tradeOrder", "JF" + orderId);
            order.addProperty("createtime", now());
            order.add("orderMoney", product.get("needMoney"));
            order.add("orderScore", product.get("needScore"));
            order.addProperty("orderStatus", 0);
            order.addProperty("appraiseContent", "");
            for (String field : new String[]{"orderReceiver", "orderPhone", "orderAddress"}) {
                order.addProperty(field, str(req, field) == null ? "" : str(req, field));
            }
            JsonObject discount = new JsonObject();
            discount.addProperty("fee", 0);
            order.add("discountInfo", discount);
            JsonObject sub = new JsonObject();
            sub.add("orderProductId", product.get("productId"));
            sub.add("orderProductName", product.get("name"));
            sub.add("orderProductPic", product.get("pic"));
            sub.add("orderPrice", product.get("needMoney"));
            // sub-order types as the exchange records read them: 1 video, 3 live, 4 book, 5 exam
            sub.addProperty("orderType", new int[]{0, 1, 3, 5, 4}[num(product, "type")]);
            JsonArray subs = new JsonArray();
            subs.add(sub);
            order.add("subOrderList", subs);
            list(db, "orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", orderId);
            return ok(data);
        });
        // Orders made elsewhere (CreateOrder) keep the payment handlers registered before these.
        final ApiServer.Method otherWeixin = m.get("GetWeixinOrderInfo");
        final ApiServer.Method otherAlipay = m.get("GetAlipayOrderInfo");
        final ApiServer.Method otherCardFee = m.get("PayByCardFee");
        // The payment services' stand-ins answer unpaid unless a test set them paid; a paid Alipay payment's
        // notice (to the order info's notify_url) pays the order as the balance does (VideoMethods.alipayNotice).
        m.put("GetWeixinOrderInfo", (req, db) -> {
            if (otherWeixin != null && !scoreOrder(db, req)) {
                return otherWeixin.handle(req, db);
            }
            JsonObject order = find(db, "orders", "orderId", num(req, "orderId"));
            if (order == null || num(order, "orderStatus") != 0) {
                return fail(300, "订单不存在或已支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("appid", "wx-standin");
            data.addProperty("partnerid", "standin-partner");
            data.addProperty("prepayid", "prepay-" + num(order, "orderId"));
            data.addProperty("noncestr", "standin" + nextId(db));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", "standin-sign");
            return ok(data);
        });
        m.put("GetAlipayOrderInfo", (req, db) -> {
            if (otherAlipay != null && !scoreOrder(db, req)) {
                return otherAlipay.handle(req, db);
            }
            JsonObject order = find(db, "orders", "orderId", num(req, "orderId"));
            if (order == null || num(order, "orderStatus") != 0) {
                return fail(300, "订单不存在或已支付");
            }
            return ok("app_id=standin&out_trade_no=" + str(order, "tradeOrder") + "&total_amount=" + str(order, "orderMoney")
                    + "&notify_url=" + ApiServer.base() + "/notify/alipay");
        });
        m.put("PayByCardFee", (req, db) -> {
            if (otherCardFee != null && !scoreOrder(db, req)) {
                return otherCardFee.handle(req, db);
            }
            JsonObject order = find(db, "orders", "orderId", num(req, "orderId"));
            JsonObject student = order == null ? null : find(db, "students", "id", num(order, "studentId"));
            if (student == null || num(order, "orderStatus") != 0) {
                return fail(300, "订单不存在或已支付");
            }
            float money = order.get("orderMoney").getAsFloat();
            float balance = student.get("studentCardFee").getAsFloat();
            if (balance < money) {
                return fail(300, "账户余额不足");
            }
            JsonObject refused = paid(db, order, student);
            if (refused != null) {
                return refused;
            }
            student.addProperty("studentCardFee", balance - money);
            return ok("支付成功");
        });
    }

    /**
     * Marks the order paid and grants what it bought (its points taken, a store product's buy count); the
     * order's products are then owned. Points short: the refusal, and the order stays unpaid.
     */
    static JsonObject paid(JsonObject db, JsonObject order, JsonObject student) {
        int score = num(order, "orderScore");
        if (num(student, "studentPoints") < score) {
            return fail(300, "积分不足");
        }
        student.addProperty("studentPoints", num(student, "studentPoints") - score);
        order.addProperty("orderStatus", 1);
        if (score > 0) {
            String name = str(order.getAsJsonArray("subOrderList").get(0).getAsJsonObject(), "orderProductName");
            scoreTrade(db, num(student, "id"), 2, score, "兑换" + name);
        }
        JsonObject product = find(db, "scoreProducts", "productId",
                num(order.getAsJsonArray("subOrderList").get(0).getAsJsonObject(), "orderProductId"));
        if (product != null) {
            product.addProperty("buyNum", num(product, "buyNum") + 1);
        }
        return null;
    }

    /** True for the points-store orders and the seeded orders that carry the order-list shape. */
    private static boolean scoreOrder(JsonObject db, JsonObject req) {
        JsonObject order = find(db, "orders", "orderId", num(req, "orderId"));
        return order != null && order.has("orderType");
    }

    /** A purchase made through CreateOrder, in the shape of the order list. */
    private static JsonObject purchaseRow(JsonObject db, JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("orderId", num(order, "orderId"));
        row.addProperty("orderType", 1);
        row.addProperty("tradeOrder", "ZR" + num(order, "orderId"));
        row.addProperty("createtime", str(order, "createTime"));
        row.add("orderMoney", order.get("total"));
        row.addProperty("orderScore", 0);
        row.addProperty("orderStatus", num(order, "orderStatus"));
        row.addProperty("appraiseContent", str(order, "appraiseContent") == null ? "" : str(order, "appraiseContent"));
        for (String field : new String[]{"orderReceiver", "orderPhone", "orderAddress"}) {
            row.addProperty(field, str(order, field) == null ? "" : str(order, field));
        }
        JsonObject discount = new JsonObject();
        JsonObject coupon = find(db, "coupons", "discountId", num(order, "discountId"));
        discount.addProperty("fee", coupon == null ? 0 : num(coupon, "fee"));
        row.add("discountInfo", discount);
        JsonArray subs = new JsonArray();
        int type = num(order, "productType");
        for (String id : String.valueOf(str(order, "productIds")).split(",")) {
            int productId = Integer.parseInt(id.trim());
            JsonObject product = type == 1 ? find(db, "classes", "classId", productId)
                    : type == 3 ? find(db, "liveClasses", "classId", productId) : null;
            JsonObject sub = new JsonObject();
            sub.addProperty("orderProductId", productId);
            sub.addProperty("orderProductName", product == null ? "商品" + productId : str(product, "className"));
            sub.addProperty("orderProductPic", product == null ? "" : str(product, "classPic"));
            sub.addProperty("orderPrice", product == null ? 0 : VideoMethods.price(product, type));
            sub.addProperty("orderType", type);
            subs.add(sub);
        }
        row.add("subOrderList", subs);
        return row;
    }

    // ---- news, rankings, activities ----

    private static void extra(Map<String, ApiServer.Method> m) {
        m.put("NewsCategory", (req, db) -> ok(db.get("newsCategories")));
        m.put("newsAll", (req, db) -> {
            List<JsonObject> rows = where(db, "news", "categoryId", num(req, "category"));
            return ok(page(rows, num(req, "pageNum"), 10));
        });
        m.put("QueryRankMain", (req, db) -> {
            JsonObject rank = find(db, "rankings", "studentId", num(req, "studentId"));
            JsonObject data = new JsonObject();
            JsonObject study = new JsonObject();
            JsonObject exam = new JsonObject();
            for (String key : new String[]{"dayNum", "weekNum", "totalNum"}) {
                study.addProperty(key, rank == null ? 0 : rank.getAsJsonObject("study").get(key).getAsDouble());
                exam.addProperty(key, rank == null ? 0 : num(rank.getAsJsonObject("exam"), key));
            }
            data.add("studyData", study);
            data.add("examData", exam);
            data.addProperty("loginNum", rank == null ? 0 : num(rank, "loginNum"));
            return ok(data);
        });
        m.put("QueryStudyRank", (req, db) -> ok(boards(db, "study", "learnTime")));
        m.put("QueryExamRank", (req, db) -> ok(boards(db, "exam", "num")));
        m.put("QueryLoginRank", (req, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject rank : sortedBy(db, r -> num(r, "loginNum"))) {
                JsonObject row = rankRow(db, rank);
                row.addProperty("num", num(rank, "loginNum"));
                rows.add(row);
            }
            return ok(rows);
        });
        m.put("QueryMoreCamp", (req, db) -> ok(db.get("camps")));
        m.put("QueryDealerSport", (req, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject sport : where(db, "sports", "courseId", num(req, "courseId"))) {
                JsonObject row = sport.deepCopy();
                row.addProperty("isAppoint", sportAppointed(db, num(sport, "id"), num(req, "studentId")) ? 1 : 0);
                rows.add(row);
            }
            return ok(rows);
        });
        m.put("AppointSport", (req, db) -> {
            if (find(db, "sports", "id", num(req, "id")) == null || student(db, req) == null) {
                return fail(300, "预约失败");
            }
            if (sportAppointed(db, num(req, "id"), num(req, "studentId"))) {
                return fail(300, "您已预约");
            }
            list(db, "sportAppointments").add(pick(req, "id", "studentId"));
            return ok("预约成功");
        });
    }

    private static boolean sportAppointed(JsonObject db, int id, int studentId) {
        for (JsonObject a : where(db, "sportAppointments", "id", id)) {
            if (num(a, "studentId") == studentId) {
                return true;
            }
        }
        return false;
    }

    private interface Score {
        double of(JsonObject rank);
    }

    private static List<JsonObject> sortedBy(JsonObject db, Score score) {
        List<JsonObject> ranks = new java.util.ArrayList<>();
        for (JsonElement e : list(db, "rankings")) {
            ranks.add(e.getAsJsonObject());
        }
        ranks.sort((a, b) -> Double.compare(score.of(b), score.of(a)));
        return ranks;
    }

    private static JsonObject rankRow(JsonObject db, JsonObject rank) {
        JsonObject student = find(db, "students", "id", num(rank, "studentId"));
        JsonObject row = new JsonObject();
        row.addProperty("studentId", num(rank, "studentId"));
        row.addProperty("studentName", str(student, "studentName"));
        row.addProperty("studentHeadPic", str(student, "studentHeadPic"));
        return row;
    }

    /** Day, week and total boards of one measure ("study" hours or "exam" questions). */
    private static JsonObject boards(JsonObject db, String kind, String field) {
        JsonObject data = new JsonObject();
        String[][] names = {{"dayRank", "dayNum"}, {"weekRank", "weekNum"}, {"totalRank", "totalNum"}};
        for (String[] name : names) {
            JsonArray rows = new JsonArray();
            for (JsonObject rank : sortedBy(db, r -> r.getAsJsonObject(kind).get(name[1]).getAsDouble())) {
                JsonObject row = rankRow(db, rank);
                row.add(field, rank.getAsJsonObject(kind).get(name[1]));
                rows.add(row);
            }
            data.add(name[0], rows);
        }
        return data;
    }

    // ---- notes ----

    private static void notes(Map<String, ApiServer.Method> m) {
        m.put("ExamNoteCategory", (req, db) -> ok(db.get("noteCategories")));
        m.put("ExamNote", (req, db) -> {
            List<JsonObject> rows = where(db, "notes", "courseId", num(req, "courseId"));
            rows.removeIf(n -> num(req, "categoryId") > 0 && num(n, "categoryId") != num(req, "categoryId")
                    || num(req, "type") == 2 && num(n, "isEssence") != 1);
            if (num(req, "type") == 3) {
                rows.sort((a, b) -> readers(b) - readers(a));
            } else {
                rows.sort((a, b) -> num(b, "id") - num(a, "id"));
            }
            JsonObject data = page(rows, num(req, "pageNum"), 10);
            for (JsonElement row : data.getAsJsonArray("list")) {
                markBought(db, row.getAsJsonObject(), num(req, "studentId"));
            }
            return ok(data);
        });
        m.put("ExamNoteById", (req, db) -> {
            JsonObject note = find(db, "notes", "id", num(req, "examNoteId"));
            if (note == null) {
                return fail(300, "干货不存在");
            }
            JsonObject detail = note.deepCopy();
            note.addProperty("totalCount", num(note, "totalCount") + 1);
            markBought(db, detail, num(req, "studentId"));
            JsonArray related = new JsonArray();
            for (JsonObject other : where(db, "notes", "categoryId", num(note, "categoryId"))) {
                if (num(other, "id") != num(note, "id")) {
                    JsonObject row = other.deepCopy();
                    markBought(db, row, num(req, "studentId"));
                    related.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("examNote", detail);
            data.add("examNoteList", related);
            return ok(data);
        });
        // noteShare 1 = pay with points, 2 = unlocked by sharing
        m.put("ExchangeNote", (req, db) -> {
            JsonObject student = student(db, req);
            JsonObject note = find(db, "notes", "id", num(req, "examNoteId"));
            if (student == null || note == null) {
                return fail(300, "兑换失败");
            }
            if (bought(db, num(note, "id"), num(student, "id"))) {
                return ok("已兑换");
            }
            int price = Math.round(note.get("price").getAsFloat());
            if (num(req, "noteShare") != 2) {
                if (num(student, "studentPoints") < price) {
                    return fail(300, "积分不足，无法兑换");
                }
                student.addProperty("studentPoints", num(student, "studentPoints") - price);
                scoreTrade(db, num(student, "id"), 2, price, "兑换干货：" + str(note, "title"));
            }
            list(db, "noteBuys").add(pick(req, "studentId", "examNoteId"));
            return ok("兑换成功");
        });
    }

    private static int readers(JsonObject note) {
        return num(note, "totalCount") + num(note, "basicNum");
    }

    private static boolean bought(JsonObject db, int noteId, int studentId) {
        for (JsonObject buy : where(db, "noteBuys", "examNoteId", noteId)) {
            if (num(buy, "studentId") == studentId) {
                return true;
            }
        }
        return false;
    }

    private static void markBought(JsonObject db, JsonObject note, int studentId) {
        boolean free = note.get("price").getAsFloat() <= 0;
        note.addProperty("isBuy", free || bought(db, num(note, "id"), studentId) ? 1 : 0);
    }

    // ---- book store and points store ----

    private static void store(Map<String, ApiServer.Method> m) {
        m.put("ProductInfoAll", (req, db) -> ok(page(where(db, "books", "courseId", num(req, "courseId")), num(req, "pageNum"), 10)));
        m.put("ProductInfoByID", (req, db) -> {
            JsonObject book = find(db, "books", "id", num(req, "id"));
            return book == null ? fail(300, "图书不存在") : ok(book);
        });
        m.put("QueryScoreMain", (req, db) -> {
            JsonObject student = find(db, "students", "id", num(req, "studentId"));
            JsonObject data = new JsonObject();
            data.addProperty("ruleUrl", str(db, "scoreRuleUrl"));
            data.addProperty("studentScore", num(student, "studentPoints"));
            String[] keys = {null, "classList", "lbClassList", "tmResourseList", "productList"};
            for (int type = 1; type <= 4; type++) {
                data.add(keys[type], new JsonArray());
            }
            for (JsonElement e : list(db, "scoreProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "courseId") == num(req, "courseId") || num(p, "courseId") == 0) {
                    data.getAsJsonArray(keys[num(p, "type")]).add(scoreItem(db, p));
                }
            }
            return ok(data);
        });
        m.put("QueryScoreProductDetail", (req, db) -> scoreDetail(db, num(req, "id"), 4));
        m.put("QueryScoreExamDetail", (req, db) -> scoreDetail(db, num(req, "id"), 3));
        m.put("QueryScoreClassDetail", (req, db) -> scoreDetail(db, num(req, "classId"), 1));
        m.put("QueryScoreLbClassDetail", (req, db) -> scoreDetail(db, num(req, "classId"), 2));
        m.put("QueryStudentScoreRecord", (req, db) -> {
            JsonObject student = student(db, req);
            if (student == null) {
                return fail(300, "学员不存在");
            }
            JsonArray records = new JsonArray();
            for (JsonObject r : newestFirst(where(db, "scoreRecords", "studentId", num(student, "id")))) {
                records.add(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("ruleUrl", str(db, "scoreRuleUrl"));
            data.addProperty("studentScore", num(student, "studentPoints"));
            data.add("recordList", records);
            return ok(data);
        });
    }

    /** A points-store product in the field names of its list (1 class, 2 live, 3 exam, 4 book). */
    private static JsonObject scoreItem(JsonObject db, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("classCourseName", courseName(db, num(p, "courseId")));
        o.addProperty("courseName", courseName(db, num(p, "courseId")));
        o.add("totalSectionNum", p.get("sectionNum"));
        o.add("totalUnitNum", p.get("sectionNum"));
        String prefix = num(p, "type") <= 2 ? "class" : "product";
        o.add(prefix + "Id", p.get("productId"));
        o.add(prefix + "Name", p.get("name"));
        o.add(prefix + "Pic", p.get("pic"));
        o.add(prefix + "Price", p.get("price"));
        o.add("needMoney", p.get("needMoney"));
        o.add("needScore", p.get("needScore"));
        o.add(num(p, "type") <= 2 ? "classBuyNum" : "buyNum", p.get("buyNum"));
        o.addProperty("baseBuyNum", 0);
        o.add("classDescription", p.get("desc"));
        o.add("productTypeName", p.get("desc"));
        o.add("sectionNum", p.get("sectionNum"));
        o.addProperty("classCourse", num(p, "courseId"));
        o.add("classTeacherList", seedList(p, "classTeacherList"));
        o.add("classTagList", seedList(p, "classTagList"));
        if (num(p, "type") == 2) {
            lessons(db, p, o);
        }
        return o;
    }

    /** A copy of the product's list in the seed, empty if it has none. */
    private static JsonArray seedList(JsonObject p, String key) {
        return p.has(key) ? p.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /**
     * A live product's lessons from the seed's live units: resourseList with each resource's
     * unitList, the lesson counts (a lesson is played once it is a replay or has a recording) and
     * unitInfo, the first lesson not yet played.
     */
    private static void lessons(JsonObject db, JsonObject p, JsonObject o) {
        JsonArray resources = new JsonArray();
        int total = 0;
        int played = 0;
        for (JsonElement r : seedList(p, "resourseList")) {
            JsonObject res = r.getAsJsonObject();
            JsonArray units = new JsonArray();
            int resPlayed = 0;
            for (JsonElement id : res.remove("unitIds").getAsJsonArray()) {
                JsonObject unit = find(db, "liveUnits", "unitId", id.getAsInt());
                if (unit == null) {
                    continue;
                }
                units.add(unit.deepCopy());
                String media = str(unit, "unitMediaId");
                if (num(unit, "isLiving") == -1 || media != null && !media.isEmpty()) {
                    resPlayed++;
                } else if (!o.has("unitInfo")) {
                    o.add("unitInfo", unit.deepCopy());
                }
            }
            res.add("unitList", units);
            res.addProperty("resourceUnitNum", units.size());
            res.addProperty("playedUnitNum", resPlayed);
            resources.add(res);
            total += units.size();
            played += resPlayed;
        }
        o.add("resourseList", resources);
        o.addProperty("unitNum", total);
        o.addProperty("totalUnitNum", total);
        o.addProperty("playedUnitNum", played);
    }

    private static JsonObject scoreDetail(JsonObject db, int id, int type) {
        JsonObject p = find(db, "scoreProducts", "productId", id);
        if (p == null || num(p, "type") != type) {
            return fail(300, "商品不存在");
        }
        JsonObject o = scoreItem(db, p);
        // the exam detail names its fields "resourse..."
        o.add("resourseId", p.get("productId"));
        o.add("resourseName", p.get("name"));
        o.add("resoursePic", p.get("pic"));
        o.add("resoursePrice", p.get("price"));
        o.add("resourseChapters", seedList(p, "resourseChapters"));
        o.add("list", seedList(p, "list"));
        o.add("productFrom", p.get("desc"));
        for (String key : new String[]{"detailUrl", "drectoryUrl", "shareUrl", "shareContent"}) {
            o.add(key, p.get(key));
        }
        o.add("classDetailUrl", p.get("detailUrl"));
        o.add("classShareUrl", p.get("shareUrl"));
        return ok(o);
    }

    // ---- helpers ----

    private static void scoreTrade(JsonObject db, int studentId, int tradeType, int score, String desc) {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", studentId);
        record.addProperty("tradeType", tradeType);
        record.addProperty("score", score);
        record.addProperty("tradeDesc", desc == null ? "积分奖励" : desc);
        record.addProperty("createTime", now());
        list(db, "scoreRecords").add(record);
    }

    private static JsonArray children(JsonObject db, String key, String field, int parentId) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : where(db, key, field, parentId)) {
            rows.add(o);
        }
        return rows;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** One page (from 1) of rows: {list, pages, pageNum, total}. */
    private static JsonObject page(List<JsonObject> rows, int pageNum, int size) {
        int page = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        data.addProperty("pageNum", page);
        data.addProperty("total", rows.size());
        return data;
    }

    private static String money(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** The name of a major (course) of the seed's two-level course list, "" if none. */
    private static String courseName(JsonObject db, int courseId) {
        for (JsonElement e : list(db, "courses")) {
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("list")) {
                if (num(child.getAsJsonObject(), "courseId") == courseId) {
                    return str(child.getAsJsonObject(), "courseName");
                }
            }
        }
        return "";
    }
}
