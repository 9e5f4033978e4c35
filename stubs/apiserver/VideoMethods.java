// Part of the backend API's stand-in (ApiServer): the methods of the video area — course centre and
// details, coupons, reviews, orders and payment, learning centre and study records, live classes and
// replays, the free area and book appreciation. Purchases are kept on the student (boughtClasses,
// boughtResources, boughtLiveClasses), in purchases and in paid orders; study progress in sectionProgress.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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

final class VideoMethods {

    /** An ordered product's name, picture and price (camp price in a camp) by the order's productType, or null. */
    private static JsonObject orderProduct(JsonObject db, int type, int id) {
        JsonObject p = null;
        String name = null;
        String pic = "";
        float price = 0;
        if (type == 1 || type == 3) {
            p = find(db, type == 1 ? "classes" : "lbClasses", "classId", id);
            name = p == null ? null : str(p, "className");
            pic = p == null ? "" : str(p, "classPic");
            price = p == null ? 0 : price(p, type);
        } else if (type == 2) {
            p = resource(db, id);
            name = p == null ? null : str(p, "resourseName");
            price = p == null ? 0 : price(p, type);
        } else if (type == 4) {
            p = find(db, "books", "id", id);
            name = p == null ? null : str(p, "productName");
            pic = p == null ? "" : str(p, "productPic");
            price = p == null ? 0 : p.get(empty(str(p, "campName")) ? "productDiscountPrice" : "campPrice").getAsFloat();
        } else if (type == 5) {
            p = find(db, "vipBanks", "resourseId", id);
            name = p == null ? null : str(p, "resourseName");
            pic = p == null ? "" : str(p, "resoursePic");
            price = p == null ? 0 : p.get(empty(str(p, "campName")) ? "resourseDiscountPrice" : "campPrice").getAsFloat();
        } else if (type == 6) {
            for (JsonElement bank : list(db, "vipBanks")) {
                for (JsonElement c : bank.getAsJsonObject().getAsJsonArray("chapters")) {
                    if (num(c.getAsJsonObject(), "chapterId") == id) {
                        p = c.getAsJsonObject();
                        JsonObject section = find(db, "sections", "sectionChapter", id);
                        name = section == null ? "章节" + id : str(section, "sectionChapterName");
                        price = p.get("chapterDiscountPrice").getAsFloat();
                    }
                }
            }
        }
        if (p == null) {
            return null;
        }
        JsonObject product = new JsonObject();
        product.addProperty("name", name);
        product.addProperty("pic", pic == null ? "" : pic);
        product.addProperty("price", price);
        return product;
    }

    /** The class that holds a resource (its year and major name show on the resource's rows). */
    private static JsonObject classOf(JsonObject db, int resourseId) {
        for (JsonElement c : list(db, "classes")) {
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("list")) {
                if (num(r.getAsJsonObject(), "resourseId") == resourseId) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static final String FILES = "https://media.example/files/";

    private VideoMethods() {
    }

    static void register(Map<String, ApiServer.Method> m) {
        m.put("QueryClassList", (req, db) -> classList(db, req, "isVip", 0));
        m.put("QueryVipClassList", (req, db) -> classList(db, req, "isVip", 1));
        m.put("QueryAudClass", (req, db) -> classList(db, req, "isAud", 1));
        m.put("QueryClassDetail", (req, db) -> {
            JsonObject c = find(db, "classes", "classId", num(req, "classId"));
            return c == null ? ok((JsonElement) null) : ok(classDetail(db, c, num(req, "studentId")));
        });
        m.put("QueryResourse", (req, db) -> {
            JsonObject r = resource(db, num(req, "resourseId"));
            return r == null ? fail(300, "资源不存在") : ok(resourceFor(db, r, num(req, "studentId"), false));
        });
        m.put("QueryProductDiscount", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : list(db, "coupons")) {
                if (!e.getAsJsonObject().has("productId") || num(e.getAsJsonObject(), "productId") == num(req, "productId")) {
                    data.add(e);
                }
            }
            return ok(data);
        });
        m.put("QueryStudentDiscount", VideoMethods::studentCoupons);
        m.put("QueryProductDiscuss", VideoMethods::comments);
        m.put("CreateOrder", VideoMethods::createOrder);
        // GetWeixinOrderInfo, GetAlipayOrderInfo and PayByCardFee are answered by PersonMethods (orders),
        // SendSectionStudyProcess by LiveMethods (sectionProgress): a paid order makes its products owned.
        m.put("QueryStudentClass", VideoMethods::myClasses);
        m.put("QueryStudyHistory", VideoMethods::studyHistory);
        m.put("QueryOnlineExamHistory", VideoMethods::examHistory);
        m.put("CheckStudentBook", (req, db) -> {
            for (JsonObject code : where(db, "bookCodes", "studentId", num(req, "studentId"))) {
                return ok("1");
            }
            return ok("0");
        });
        m.put("CheckBookCode", (req, db) -> {
            JsonObject code = find(db, "bookCodes", "bookCode", str(req, "bookCode"));
            if (code == null || num(code, "studentId") != 0 || CoreMethods.student(db, req) == null) {
                return fail(300, "激活码无效或已被使用");
            }
            code.addProperty("studentId", num(req, "studentId"));
            return ok("绑定成功");
        });
        // lives
        m.put("QueryLbClassList", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : where(db, "lbClasses", "classCourse", num(req, "courseId"))) {
                data.add(liveClass(db, c, num(req, "studentId")));
            }
            return ok(data);
        });
        m.put("QueryLbClassDetail", (req, db) -> {
            JsonObject c = find(db, "lbClasses", "classId", num(req, "classId"));
            return c == null ? ok((JsonElement) null) : ok(liveClass(db, c, num(req, "studentId")));
        });
        m.put("QueryUnitClass", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : list(db, "lbClasses")) {
                if (unitIds(e.getAsJsonObject()).contains(num(req, "unitId"))) {
                    data.add(liveClass(db, e.getAsJsonObject(), num(req, "studentId")));
                }
            }
            return ok(data);
        });
        m.put("QueryStudentLbClass", VideoMethods::myLives);
        m.put("QueryLivePlan", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonObject unit : where(db, "liveUnits", "courseId", num(req, "courseId"))) {
                data.add(unit(db, unit, num(req, "studentId")));
            }
            return ok(data);
        });
        m.put("QueryLiveHistory", (req, db) -> byDate(db, req, false));
        m.put("QueryCenterLiveBack", (req, db) -> byDate(db, req, true));
        m.put("QueryLiveBackHistory", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonObject unit : where(db, "liveUnits", "courseId", num(req, "courseId"))) {
                if (num(unit, "isLiving") == -1 || !empty(str(unit, "unitMediaId"))) {
                    JsonObject u = unit.deepCopy();
                    u.addProperty("unitPlayNum", 100 + num(unit, "unitId") % 100);
                    u.addProperty("historyTimeDesc", str(unit, "unitBeginTime"));
                    data.add(u);
                }
            }
            return ok(data);
        });
        // free area
        m.put("QueryAudList", (req, db) -> {
            List<JsonObject> all = where(db, "freeSections", "courseId", num(req, "courseId"));
            int page = Math.max(1, num(req, "pageNum"));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                items.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", items);
            data.addProperty("pages", (all.size() + 9) / 10);
            return ok(data);
        });
        m.put("QueryAudDetail", (req, db) -> {
            JsonObject section = find(db, "freeSections", "sectionId", num(req, "sectionId"));
            if (section == null) {
                return fail(300, "视频不存在");
            }
            section.addProperty("viewNum", num(section, "viewNum") + 1);
            JsonObject data = recommend(db, num(section, "courseId"), num(req, "studentId"));
            JsonObject s = section.deepCopy();
            s.addProperty("sectionVideoUrl2", videoUrl(str(section, "sectionVideoUrl2"), num(section, "sectionId")));
            data.add("section", s);
            return ok(data);
        });
        m.put("QueryWapLive", (req, db) -> {
            JsonObject unit = find(db, "liveUnits", "unitId", num(req, "unitId"));
            return unit == null ? fail(300, "直播不存在") : ok(recommend(db, num(unit, "courseId"), num(req, "studentId")));
        });
    }

    // ---- courses ----

    private static JsonObject classList(JsonObject db, JsonObject req, String flag, int value) {
        JsonArray data = new JsonArray();
        for (JsonObject c : where(db, "classes", "classCourse", num(req, "courseId"))) {
            if (num(c, flag) == value && (!"isVip".equals(flag) || num(c, "isAud") == 0)) {
                JsonObject item = classDetail(db, c, num(req, "studentId"));
                item.remove("list");
                data.add(item);
            }
        }
        return ok(data);
    }

    private static JsonObject classDetail(JsonObject db, JsonObject c, int studentId) {
        JsonObject copy = c.deepCopy();
        boolean bought = has(db, studentId, "boughtClasses", num(c, "classId"));
        copy.addProperty("isBuy", bought ? 1 : 0);
        JsonArray resources = new JsonArray();
        int sections = 0;
        for (JsonElement e : c.getAsJsonArray("list")) {
            JsonObject r = resourceFor(db, e.getAsJsonObject(), studentId, bought);
            sections += num(r, "sectionNum");
            resources.add(r);
        }
        copy.add("list", resources);
        copy.addProperty("totalSectionNum", sections);
        return copy;
    }

    /** A resource with its counts, isBuy, the student's study times and reachable video addresses. */
    private static JsonObject resourceFor(JsonObject db, JsonObject r, int studentId, boolean classBought) {
        JsonObject copy = r.deepCopy();
        copy.addProperty("isBuy", classBought || has(db, studentId, "boughtResources", num(r, "resourseId")) ? 1 : 0);
        int chapters = 0;
        int sections = 0;
        for (JsonElement cat : copy.getAsJsonArray("courseCategoryList")) {
            int catSections = 0;
            JsonArray chapterList = cat.getAsJsonObject().getAsJsonArray("chapterList");
            for (JsonElement ch : chapterList) {
                for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sectionList")) {
                    JsonObject s = se.getAsJsonObject();
                    s.addProperty("sectionVideoUrl2", videoUrl(str(s, "sectionVideoUrl2"), num(s, "sectionId")));
                    s.addProperty("sectionDocUrl", fileUrl(str(s, "sectionDocUrl")));
                    JsonObject record = record(db, studentId, num(s, "sectionId"));
                    s.addProperty("studyTime", record == null ? 0 : num(record, "studyTime"));
                    catSections++;
                }
            }
            cat.getAsJsonObject().addProperty("chapterNum", chapterList.size());
            cat.getAsJsonObject().addProperty("sectionNum", catSections);
            chapters += chapterList.size();
            sections += catSections;
        }
        copy.addProperty("chapterNum", chapters);
        copy.addProperty("sectionNum", sections);
        return copy;
    }

    private static JsonObject resource(JsonObject db, int resourseId) {
        for (JsonElement c : list(db, "classes")) {
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("list")) {
                if (num(r.getAsJsonObject(), "resourseId") == resourseId) {
                    return r.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Every section of the classes, as [section, chapter, resource, class]. */
    private static List<JsonObject[]> allSections(JsonObject db) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement c : list(db, "classes")) {
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement cat : r.getAsJsonObject().getAsJsonArray("courseCategoryList")) {
                    for (JsonElement ch : cat.getAsJsonObject().getAsJsonArray("chapterList")) {
                        for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("sectionList")) {
                            out.add(new JsonObject[]{s.getAsJsonObject(), ch.getAsJsonObject(), r.getAsJsonObject(), c.getAsJsonObject()});
                        }
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject studentCoupons(JsonObject req, JsonObject db) {
        JsonArray data = new JsonArray();
        for (JsonObject claim : where(db, "claimedCoupons", "studentId", num(req, "studentId"))) {
            if (claim.has("orderId")) {
                continue;
            }
            JsonObject coupon = coupon(db, num(claim, "discountId"));
            if (coupon != null && (!coupon.has("productId") || num(coupon, "productId") == num(req, "productId"))) {
                data.add(CoreMethods.pick(coupon, "discountId", "fee"));
            }
        }
        return ok(data);
    }

    private static JsonObject coupon(JsonObject db, int discountId) {
        return find(db, "coupons", "discountId", discountId);
    }

    private static JsonObject comments(JsonObject req, JsonObject db) {
        List<JsonObject> all = where(db, "productComments", "productId", num(req, "productId"));
        int page = Math.max(1, num(req, "pageNum"));
        JsonArray items = new JsonArray();
        float stars = 0;
        int good = 0;
        for (int i = 0; i < all.size(); i++) {
            stars += all.get(i).get("appraiseStar").getAsFloat();
            good += all.get(i).get("appraiseStar").getAsFloat() >= 4 ? 1 : 0;
            if (i >= (page - 1) * 10 && i < page * 10) {
                items.add(all.get(i));
            }
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", items);
        pageInfo.addProperty("total", all.size());
        pageInfo.addProperty("pages", (all.size() + 9) / 10);
        JsonObject data = new JsonObject();
        data.add("pageInfo", pageInfo);
        data.addProperty("starNum", all.isEmpty() ? 5 : Math.round(stars / all.size()));
        data.addProperty("goodLevel", all.isEmpty() ? 100 : good * 100 / all.size());
        return ok(data);
    }

    // ---- orders ----

    /** productType: 1 class, 2 class subjects, 3 live class, 4 book, 5 VIP question bank, 6 its chapters. */
    private static JsonObject createOrder(JsonObject req, JsonObject db) {
        JsonObject student = CoreMethods.student(db, req);
        if (student == null || empty(str(req, "productIds"))) {
            return fail(300, "生成订单信息失败");
        }
        int type = num(req, "productType");
        float total = 0;
        JsonArray subOrders = new JsonArray();
        for (String id : str(req, "productIds").split(",")) {
            int productId = Integer.parseInt(id.trim());
            JsonObject product = orderProduct(db, type, productId);
            if (product == null) {
                return fail(300, "商品不存在");
            }
            float price = product.get("price").getAsFloat();
            total += price;
            JsonObject sub = new JsonObject();
            sub.addProperty("orderProductId", productId);
            sub.addProperty("orderProductName", str(product, "name"));
            sub.addProperty("orderProductPic", str(product, "pic"));
            sub.addProperty("orderPrice", price);
            sub.addProperty("orderType", type);
            subOrders.add(sub);
        }
        JsonObject order = CoreMethods.pick(req, "studentId", "productIds", "productType", "productNum", "orderReceiver", "orderPhone", "orderAddress");
        int discountId = num(req, "discountId");
        if (discountId > 0) {
            JsonObject claim = null;
            for (JsonObject c : where(db, "claimedCoupons", "studentId", num(req, "studentId"))) {
                if (num(c, "discountId") == discountId && !c.has("orderId")) {
                    claim = c;
                }
            }
            JsonObject coupon = coupon(db, discountId);
            if (claim == null || coupon == null) {
                return fail(300, "优惠券不可用");
            }
            total = Math.max(0, total - coupon.get("fee").getAsFloat());
            order.addProperty("discountId", discountId);
            claim.addProperty("orderId", -1);
        }
        int orderId = nextId(db);
        order.addProperty("orderId", orderId);
        order.addProperty("orderType", 1);
        order.addProperty("tradeOrder", "ZR" + orderId);
        order.addProperty("createtime", CoreMethods.now());
        order.addProperty("orderMoney", total);
        order.addProperty("orderScore", 0);
        order.addProperty("orderStatus", 0);
        order.addProperty("appraiseContent", "");
        JsonObject discount = new JsonObject();
        discount.addProperty("fee", discountId > 0 ? coupon(db, discountId).get("fee").getAsFloat() : 0);
        order.add("discountInfo", discount);
        order.add("subOrderList", subOrders);
        list(db, "orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        return ok(data);
    }

    static float price(JsonObject product, int type) {
        if (type == 2) {
            return product.get("resourseDiscountPrice").getAsFloat();
        }
        return empty(str(product, "campName")) ? product.get("classDiscountPrice").getAsFloat() : product.get("campPrice").getAsFloat();
    }

    // ---- learning centre ----

    private static JsonObject myClasses(JsonObject req, JsonObject db) {
        int studentId = num(req, "studentId");
        JsonObject student = CoreMethods.student(db, req);
        if (student == null) {
            return fail(300, "学员不存在");
        }
        JsonArray classList = new JsonArray();
        List<Integer> inClasses = new ArrayList<>();
        for (int id : owned(db, student, "boughtClasses")) {
            JsonObject c = find(db, "classes", "classId", id);
            if (c == null) {
                continue;
            }
            JsonObject item = classDetail(db, c, studentId);
            int total = 0;
            int studied = 0;
            for (JsonElement r : item.getAsJsonArray("list")) {
                inClasses.add(num(r.getAsJsonObject(), "resourseId"));
            }
            for (JsonObject[] s : allSections(db)) {
                if (num(s[3], "classId") == num(c, "classId")) {
                    total++;
                    studied += record(db, studentId, num(s[0], "sectionId")) != null ? 1 : 0;
                }
            }
            item.remove("list");
            item.addProperty("studyProcess", total == 0 ? 0 : studied * 100 / total);
            classList.add(item);
        }
        JsonArray resourseList = new JsonArray();
        for (int id : owned(db, student, "boughtResources")) {
            JsonObject r = resource(db, id);
            if (r != null && !inClasses.contains(id)) {
                JsonObject item = resourceFor(db, r, studentId, true);
                item.remove("courseCategoryList");
                item.addProperty("totalSectionNum", num(item, "sectionNum"));
                item.addProperty("resourseCourseName", str(classOf(db, id), "classCourseName"));
                item.addProperty("resourseYear", num(classOf(db, id), "classBelongYear"));
                resourseList.add(item);
            }
        }
        JsonArray history = new JsonArray();
        for (JsonObject record : newestFirst(where(db, "sectionProgress", "studentId", studentId))) {
            JsonObject h = sectionRecord(db, record);
            if (h != null && history.size() < 5) {
                history.add(h);
            }
        }
        JsonObject data = new JsonObject();
        data.add("classList", classList);
        data.add("resourseList", resourseList);
        data.add("studyHistory", history);
        return ok(data);
    }

    /** A study record joined with its section (the shape of the history rows). */
    private static JsonObject sectionRecord(JsonObject db, JsonObject record) {
        for (JsonObject[] s : allSections(db)) {
            if (num(s[0], "sectionId") == num(record, "sectionId")) {
                JsonObject h = s[0].deepCopy();
                h.addProperty("sectionResourse", num(s[2], "resourseId"));
                h.addProperty("courseName", str(s[2], "resourseName"));
                h.addProperty("sectionChapterName", str(s[1], "chapterName"));
                h.addProperty("studyTimes", num(record, "studyTime"));
                int length = num(s[0], "sectionVideoTimes");
                h.addProperty("studyProcess", length == 0 ? 0 : Math.min(100, num(record, "studyTime") * 100 / length));
                h.addProperty("historyTime", time(record));
                h.addProperty("historyTimeDesc", time(record));
                return h;
            }
        }
        return null;
    }

    private static JsonObject studyHistory(JsonObject req, JsonObject db) {
        Map<String, Map<String, JsonArray>> days = new LinkedHashMap<>();
        for (JsonObject record : newestFirst(where(db, "sectionProgress", "studentId", num(req, "studentId")))) {
            JsonObject h = sectionRecord(db, record);
            if (h == null) {
                continue;
            }
            String day = time(record).substring(0, 10);
            days.computeIfAbsent(day, k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(h, "sectionChapterName"), k -> new JsonArray()).add(h);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> day : days.entrySet()) {
            JsonArray chapters = new JsonArray();
            for (Map.Entry<String, JsonArray> chapter : day.getValue().entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("chapterName", chapter.getKey());
                c.add("sectionList", chapter.getValue());
                chapters.add(c);
            }
            JsonObject d = new JsonObject();
            d.addProperty("date", day.getKey());
            d.add("chapterList", chapters);
            data.add(d);
        }
        return ok(data);
    }

    private static JsonObject examHistory(JsonObject req, JsonObject db) {
        Map<String, JsonObject> chapters = new LinkedHashMap<>();
        for (JsonObject record : where(db, "examRecords", "studentId", num(req, "studentId"))) {
            JsonObject section = find(db, "sections", "sectionId", num(record, "sectionId"));
            if (section == null || (num(req, "courseId") != 0 && num(section, "courseId") != num(req, "courseId"))) {
                continue;
            }
            JsonObject chapter = chapters.computeIfAbsent(str(section, "sectionChapterName"), k -> {
                JsonObject c = new JsonObject();
                c.addProperty("chapterId", num(section, "sectionChapter"));
                c.addProperty("chapterName", k);
                c.add("sectionList", new JsonArray());
                return c;
            });
            JsonObject s = CoreMethods.pick(record, "sectionId", "sectionExamScore", "sectionExamTimes", "sectionRankNum");
            s.addProperty("sectionName", str(section, "sectionName"));
            s.addProperty("sectionChapterName", str(section, "sectionChapterName"));
            s.addProperty("sectionCourseName", str(section, "sectionCourseName"));
            chapter.getAsJsonArray("sectionList").add(s);
        }
        JsonArray data = new JsonArray();
        if (!chapters.isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", "全部");
            JsonArray list = new JsonArray();
            chapters.values().forEach(list::add);
            d.add("chapterList", list);
            data.add(d);
        }
        return ok(data);
    }

    // ---- lives ----

    private static List<Integer> unitIds(JsonObject liveClass) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement r : liveClass.getAsJsonArray("resourseList")) {
            for (JsonElement id : r.getAsJsonObject().getAsJsonArray("unitIds")) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    /** A live unit as the lists show it: isBuy (bought alone or through a class) and isAppoint. */
    private static JsonObject unit(JsonObject db, JsonObject unit, int studentId) {
        JsonObject copy = unit.deepCopy();
        int unitId = num(unit, "unitId");
        boolean bought = has(db, studentId, "boughtUnits", unitId);
        for (JsonElement c : list(db, "lbClasses")) {
            bought |= has(db, studentId, "boughtLiveClasses", num(c.getAsJsonObject(), "classId")) && unitIds(c.getAsJsonObject()).contains(unitId);
        }
        copy.addProperty("isBuy", bought ? 1 : 0);
        boolean appointed = false;
        for (JsonObject a : where(db, "appointments", "unitId", unitId)) {
            appointed |= num(a, "studentId") == studentId;
        }
        copy.addProperty("isAppoint", appointed ? 1 : 0);
        JsonObject record = record(db, studentId, unitId);
        copy.addProperty("studyTimes", record == null ? 0 : num(record, "studyTime"));
        copy.addProperty("unitTotalTimes", 3600);
        return copy;
    }

    private static boolean played(JsonObject unit) {
        return num(unit, "isLiving") == -1 || !empty(str(unit, "unitMediaId"));
    }

    private static JsonObject liveClass(JsonObject db, JsonObject c, int studentId) {
        JsonObject copy = c.deepCopy();
        copy.addProperty("isBuy", has(db, studentId, "boughtLiveClasses", num(c, "classId")) ? 1 : 0);
        JsonArray resources = new JsonArray();
        int total = 0;
        int played = 0;
        JsonObject next = null;
        for (JsonElement r : c.getAsJsonArray("resourseList")) {
            JsonObject res = r.getAsJsonObject().deepCopy();
            JsonArray units = new JsonArray();
            int resPlayed = 0;
            for (JsonElement id : res.getAsJsonArray("unitIds")) {
                JsonObject unit = find(db, "liveUnits", "unitId", id.getAsInt());
                if (unit != null) {
                    units.add(unit(db, unit, studentId));
                    resPlayed += played(unit) ? 1 : 0;
                    if (next == null && !played(unit)) {
                        next = unit;
                    }
                }
            }
            res.remove("unitIds");
            res.add("unitList", units);
            res.addProperty("resourceUnitNum", units.size());
            res.addProperty("playedUnitNum", resPlayed);
            total += units.size();
            played += resPlayed;
            resources.add(res);
        }
        copy.add("resourseList", resources);
        copy.addProperty("unitNum", total);
        copy.addProperty("totalUnitNum", total);
        copy.addProperty("playedUnitNum", played);
        copy.addProperty("liveProcess", total == 0 ? 0 : played * 100 / total);
        if (next != null) {
            copy.add("unitInfo", next.deepCopy());
        }
        return copy;
    }

    private static JsonObject myLives(JsonObject req, JsonObject db) {
        JsonObject student = CoreMethods.student(db, req);
        if (student == null) {
            return fail(300, "学员不存在");
        }
        JsonArray classList = new JsonArray();
        for (int id : owned(db, student, "boughtLiveClasses")) {
            JsonObject c = find(db, "lbClasses", "classId", id);
            if (c != null) {
                classList.add(liveClass(db, c, num(req, "studentId")));
            }
        }
        JsonArray history = new JsonArray();
        for (JsonObject h : newestFirst(where(db, "liveHistory", "studentId", num(req, "studentId")))) {
            JsonObject unit = find(db, "liveUnits", "unitId", num(h, "unitId"));
            if (unit != null && history.size() < 5) {
                JsonObject u = unit(db, unit, num(req, "studentId"));
                u.addProperty("historyTime", str(h, "historyTime"));
                u.addProperty("studyProcess", num(u, "studyTimes") * 100 / 3600);
                history.add(u);
            }
        }
        JsonObject data = new JsonObject();
        data.add("classList", classList);
        data.add("studyHistory", history);
        return ok(data);
    }

    /** Units the student entered (liveHistory) grouped by day; withProgress adds the study times. */
    private static JsonObject byDate(JsonObject db, JsonObject req, boolean withProgress) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject h : newestFirst(where(db, "liveHistory", "studentId", num(req, "studentId")))) {
            JsonObject unit = find(db, "liveUnits", "unitId", num(h, "unitId"));
            if (unit == null || seen.contains(num(h, "unitId"))) {
                continue;
            }
            seen.add(num(h, "unitId"));
            JsonObject u = unit(db, unit, num(req, "studentId"));
            u.addProperty("historyTime", str(h, "historyTime"));
            u.addProperty("historyTimeDesc", str(h, "historyTime"));
            if (withProgress) {
                u.addProperty("studyProcess", num(u, "studyTimes") * 100 / 3600);
            }
            days.computeIfAbsent(str(h, "historyTime").substring(0, 10), k -> new JsonArray()).add(u);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", day.getKey());
            d.add("unitList", day.getValue());
            data.add(d);
        }
        return ok(data);
    }

    /** Recommendations of a major: its classes (not free) and live classes. */
    private static JsonObject recommend(JsonObject db, int courseId, int studentId) {
        JsonObject req = new JsonObject();
        req.addProperty("courseId", courseId);
        req.addProperty("studentId", studentId);
        JsonObject data = new JsonObject();
        data.add("classList", classList(db, req, "isVip", 0).get("data"));
        JsonArray lives = new JsonArray();
        for (JsonObject c : where(db, "lbClasses", "classCourse", courseId)) {
            lives.add(liveClass(db, c, studentId));
        }
        data.add("lbClassList", lives);
        return data;
    }

    // ---- helpers ----

    private static JsonObject record(JsonObject db, int studentId, int sectionId) {
        for (JsonObject r : where(db, "sectionProgress", "studentId", studentId)) {
            if (num(r, "sectionId") == sectionId) {
                return r;
            }
        }
        return null;
    }

    private static String time(JsonObject record) {
        String t = str(record, "historyTime");
        return t == null ? CoreMethods.now() : t;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> String.valueOf(str(b, "historyTime")).compareTo(String.valueOf(str(a, "historyTime"))));
        return sorted;
    }

    /** Whether the student owns the product: in the student's own list or in purchases {studentId, key, id}. */
    private static boolean has(JsonObject db, int studentId, String key, int id) {
        JsonObject student = find(db, "students", "id", studentId);
        if (student == null) {
            return false;
        }
        return owned(db, student, key).contains(id);
    }

    private static List<Integer> owned(JsonObject db, JsonObject student, String key) {
        List<Integer> ids = new ArrayList<>();
        if (student.has(key)) {
            for (JsonElement e : student.getAsJsonArray(key)) {
                ids.add(e.getAsInt());
            }
        }
        for (JsonObject p : where(db, "purchases", "studentId", num(student, "id"))) {
            if (key.equals(str(p, "key"))) {
                ids.add(num(p, "id"));
            }
        }
        for (JsonObject order : where(db, "orders", "studentId", num(student, "id"))) {
            int type = num(order, "productType");
            String owns = type == 1 ? "boughtClasses" : type == 2 ? "boughtResources" : type == 3 ? "boughtLiveClasses" : null;
            if (num(order, "orderStatus") == 1 && key.equals(owns)) {
                for (String id : str(order, "productIds").split(",")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A seed media address on this server's /files/, at the address that the app reached it by. */
    private static String fileUrl(String url) {
        if (url == null || !url.startsWith(FILES)) {
            return url;
        }
        return ApiServer.base() + "/files/" + url.substring(FILES.length());
    }

    /** A section's video: one address a video, as a real server gives (the seed's sections share one file). */
    private static String videoUrl(String url, int sectionId) {
        return url == null || !url.startsWith(FILES) ? url : fileUrl(url) + "?section=" + sectionId;
    }

    /**
     * Alipay's notice of a payment (form fields out_trade_no, trade_status, total_amount): a TRADE_SUCCESS of
     * an unpaid order's amount pays it as the balance does; the answer is Alipay's "success" or "failure".
     */
    static String alipayNotice(JsonObject db, Map<String, String> form) {
        JsonObject order = find(db, "orders", "tradeOrder", form.get("out_trade_no"));
        JsonObject student = order == null ? null : find(db, "students", "id", num(order, "studentId"));
        if (student == null || !"TRADE_SUCCESS".equals(form.get("trade_status"))
                || !String.valueOf(str(order, "orderMoney")).equals(form.get("total_amount"))) {
            return "failure";
        }
        return num(order, "orderStatus") == 1 || PersonMethods.paid(db, order, student) == null ? "success" : "failure";
    }
}
