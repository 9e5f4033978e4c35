// Part of the backend API's stand-in (ApiServer): the methods of the start, the five tabs and the
// dialogs of the core area, plus the account basics they need (SMS code, login, profile).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.find;
import static apiserver.ApiServer.list;
import static apiserver.ApiServer.nextId;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.ok;
import static apiserver.ApiServer.str;
import static apiserver.ApiServer.where;

final class CoreMethods {

    private CoreMethods() {
    }

    static void register(Map<String, ApiServer.Method> m) {
        m.put("QueryAllCourse", (req, db) -> ok(db.get("courses")));
        m.put("QueryMainData", CoreMethods::mainData);
        m.put("AppointLiveUnit", (req, db) -> {
            if (find(db, "liveUnits", "unitId", num(req, "unitId")) == null || student(db, req) == null) {
                return fail(300, "预约失败");
            }
            if (appointed(db, req)) {
                return fail(300, "已预约");
            }
            list(db, "appointments").add(pick(req, "unitId", "studentId"));
            return ok("预约成功");
        });
        m.put("QueryPcUnit", (req, db) -> {
            JsonObject unit = find(db, "liveUnits", "unitId", num(req, "unitId"));
            return unit == null ? fail(300, "直播不存在") : ok(liveUnit(db, unit, num(req, "studentId")));
        });
        m.put("SendLiveHistory", (req, db) -> {
            JsonObject record = pick(req, "unitId", "studentId");
            record.addProperty("historyTime", now());
            list(db, "liveHistory").add(record);
            return ok("成功");
        });
        m.put("QueryExamSign", (req, db) -> {
            JsonArray dates = new JsonArray();
            for (JsonObject sign : where(db, "signs", "studentId", num(req, "studentId"))) {
                if (num(sign, "courseId") == num(req, "courseId")) {
                    dates.add(sign.get("date"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("signList", dates);
            return ok(data);
        });
        m.put("SendExamSign", (req, db) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            for (JsonObject sign : where(db, "signs", "studentId", num(req, "studentId"))) {
                if (num(sign, "courseId") == num(req, "courseId") && today.equals(str(sign, "date"))) {
                    return ok("今日已签到");
                }
            }
            JsonObject sign = pick(req, "studentId", "courseId");
            sign.addProperty("date", today);
            list(db, "signs").add(sign);
            return ok("签到成功");
        });
        m.put("FetchDayExam", (req, db) -> {
            JsonArray exams = new JsonArray();
            for (JsonObject section : where(db, "sections", "courseId", num(req, "courseId"))) {
                exams.addAll(section.getAsJsonArray("examList"));
            }
            return ok(exams);
        });
        m.put("QueryStudentToken", (req, db) -> {
            JsonObject student = student(db, req);
            return student == null ? fail(300, "学员不存在") : ok(str(student, "studentToken"));
        });
        m.put("QueryStudentLogout", (req, db) -> ok("成功"));
        m.put("QueryShare", (req, db) -> {
            JsonObject share = find(db, "shares", "typeId", num(req, "typeId"));
            return ok(share != null ? share : find(db, "shares", "typeId", 0));
        });
        m.put("QueryScoreRecord", (req, db) -> {
            JsonObject student = student(db, req);
            JsonObject rule = find(db, "scoreRules", "code", str(req, "code"));
            if (student == null || rule == null) {
                return fail(300, "无积分");
            }
            student.addProperty("studentPoints", num(student, "studentPoints") + num(rule, "points"));
            return ok("积分+" + num(rule, "points"));
        });
        m.put("FetchExamMain", CoreMethods::examMain);
        m.put("QueryPcMyExamDefault", (req, db) -> {
            JsonArray data = new JsonArray();
            JsonObject student = student(db, req);
            if (student != null) {
                for (JsonElement courseId : student.getAsJsonArray("boughtExamCourses")) {
                    JsonObject item = new JsonObject();
                    item.add("courseId", courseId);
                    data.add(item);
                }
            }
            return ok(data);
        });
        m.put("QuerySectionExam", (req, db) -> {
            JsonObject section = find(db, "sections", "sectionId", num(req, "sectionId"));
            return section == null ? fail(300, "小节不存在") : ok(section);
        });
        m.put("QueryStudentData", (req, db) -> {
            JsonObject student = student(db, req);
            return student == null ? fail(300, "学员不存在") : ok(publicStudent(student));
        });
        m.put("GetCenterAgreement", (req, db) -> ok(str(db, "centerAgreementUrl")));
        m.put("MedicineComment", (req, db) -> {
            int page = Math.max(1, num(req, "pageNum"));
            JsonArray all = new JsonArray();
            for (JsonObject c : where(db, "comments", "postId", num(req, "id"))) {
                all.add(c);
            }
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * 10, n = 0; i >= 0 && n < 10; i--, n++) {
                rows.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", rows);
            data.addProperty("pages", (all.size() + 9) / 10);
            data.addProperty("pageNum", page);
            data.addProperty("total", all.size());
            return ok(data);
        });
        m.put("AddMedicineComment", (req, db) -> {
            JsonObject student = student(db, req);
            String content = str(req, "content");
            if (student == null || content == null || content.trim().isEmpty()) {
                return fail(300, "评论失败");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId(db));
            comment.addProperty("postId", num(req, "id"));
            comment.addProperty("parentId", num(req, "parentId"));
            comment.addProperty("studentId", num(student, "id"));
            comment.addProperty("studentName", str(student, "studentName"));
            comment.addProperty("studentHeadPic", str(student, "studentHeadPic"));
            comment.addProperty("content", content);
            comment.addProperty("createTime", now());
            JsonObject target = find(db, "comments", "id", num(req, "parentId"));
            comment.addProperty("replyNameDesc", target == null ? "" : str(target, "studentName"));
            list(db, "comments").add(comment);
            return ok("评论成功");
        });
        m.put("FetchDiscount", (req, db) -> {
            if (student(db, req) == null || find(db, "coupons", "discountId", num(req, "discountId")) == null) {
                return fail(300, "优惠券不存在");
            }
            for (JsonObject claim : where(db, "claimedCoupons", "studentId", num(req, "studentId"))) {
                if (num(claim, "discountId") == num(req, "discountId")) {
                    return fail(300, "您已领取过该优惠券");
                }
            }
            list(db, "claimedCoupons").add(pick(req, "studentId", "discountId"));
            return ok("领取成功");
        });
        m.put("NoteMail", (req, db) -> {
            String email = str(req, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail(300, "邮箱格式不正确");
            }
            list(db, "sentMails").add(pick(req, "examNoteId", "email"));
            return ok("发送成功");
        });

        // account basics: the code last sent to a phone is what a phone login accepts
        m.put("SendSmsCode", (req, db) -> {
            String phone = str(req, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail(300, "手机号格式不正确");
            }
            JsonObject sms = pick(req, "phone", "type");
            sms.addProperty("code", String.format(Locale.ROOT, "%06d", (nextId(db) * 7919) % 1000000));
            list(db, "smsCodes").add(sms);
            System.out.println("[apiserver] SMS to " + phone + ": " + str(sms, "code"));
            return ok("验证码已发送");
        });
        m.put("PhoneLogin", (req, db) -> {
            String phone = str(req, "phone");
            JsonObject sent = null;
            for (JsonObject sms : where(db, "smsCodes", "phone", phone)) {
                sent = sms;
            }
            if (sent == null || !str(sent, "code").equals(str(req, "code"))) {
                return fail(300, "验证码错误");
            }
            list(db, "smsCodes").remove(sent);
            JsonObject student = find(db, "students", "studentPhone", phone);
            return student == null ? fail(300, "该手机号未注册") : ok(login(student, req));
        });
        m.put("PasswordLogin", (req, db) -> {
            JsonObject student = find(db, "students", "studentPhone", str(req, "username"));
            if (student == null) {
                student = find(db, "students", "studentName", str(req, "username"));
            }
            if (student == null || !str(student, "password").equals(str(req, "password"))) {
                return fail(300, "用户名或密码错误");
            }
            return ok(login(student, req));
        });
        m.put("ModifyStudentInfo", (req, db) -> {
            JsonObject student = student(db, req);
            if (student == null) {
                return fail(300, "学员不存在");
            }
            if (str(req, "studentPassword") != null) {
                if (str(req, "oldStudentPassword") != null && !str(req, "oldStudentPassword").equals(str(student, "password"))) {
                    return fail(300, "原密码错误");
                }
                student.addProperty("password", str(req, "studentPassword"));
            }
            for (String field : new String[]{"studentHeadPic", "studentRealName", "studentPhone", "studentAddress"}) {
                if (str(req, field) != null) {
                    student.addProperty(field, str(req, field));
                }
            }
            return ok("修改成功");
        });
    }

    static JsonObject student(JsonObject db, JsonObject req) {
        return find(db, "students", "id", num(req, "studentId"));
    }

    /** A new token on every login: a login elsewhere makes the old one stale. */
    private static JsonObject login(JsonObject student, JsonObject req) {
        student.addProperty("studentToken", UUID.randomUUID().toString());
        student.addProperty("studentAndroidToken", str(req, "mobileCode"));
        student.addProperty("studentLoginTime", now());
        return publicStudent(student);
    }

    private static JsonObject publicStudent(JsonObject student) {
        JsonObject copy = student.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject mainData(JsonObject req, JsonObject db) {
        JsonObject home = find(db, "homes", "courseId", num(req, "courseId"));
        if (home == null) {
            home = find(db, "homes", "courseId", 0);
        }
        JsonObject data = home.deepCopy();
        data.remove("courseId");
        JsonArray lives = new JsonArray();
        for (JsonObject unit : where(db, "liveUnits", "courseId", num(req, "courseId"))) {
            lives.add(liveUnit(db, unit, num(req, "studentId")));
        }
        data.add("liveList", lives);
        int signs = 0;
        for (JsonObject sign : where(db, "signs", "studentId", num(req, "studentId"))) {
            signs += num(sign, "courseId") == num(req, "courseId") ? 1 : 0;
        }
        data.addProperty("signDayNum", signs);
        return ok(data);
    }

    private static JsonObject liveUnit(JsonObject db, JsonObject unit, int studentId) {
        JsonObject copy = unit.deepCopy();
        JsonObject key = new JsonObject();
        key.addProperty("unitId", num(unit, "unitId"));
        key.addProperty("studentId", studentId);
        copy.addProperty("isAppoint", appointed(db, key) ? 1 : 0);
        JsonObject student = find(db, "students", "id", studentId);
        boolean bought = false;
        if (student != null) {
            for (JsonElement id : student.getAsJsonArray("boughtUnits")) {
                bought |= id.getAsInt() == num(unit, "unitId");
            }
        }
        copy.addProperty("isBuy", bought ? 1 : 0);
        return copy;
    }

    private static boolean appointed(JsonObject db, JsonObject req) {
        for (JsonObject a : where(db, "appointments", "unitId", num(req, "unitId"))) {
            if (num(a, "studentId") == num(req, "studentId")) {
                return true;
            }
        }
        return false;
    }

    /** Records of the student's online exams and the progress in the chapter last practised. */
    private static JsonObject examMain(JsonObject req, JsonObject db) {
        int studentId = num(req, "studentId");
        int courseId = num(req, "courseId");
        JsonArray online = new JsonArray();
        JsonObject lastSection = null;
        for (JsonObject record : where(db, "examRecords", "studentId", studentId)) {
            JsonObject section = find(db, "sections", "sectionId", num(record, "sectionId"));
            if (section == null || num(section, "courseId") != courseId) {
                continue;
            }
            lastSection = section;
            JsonObject row = record.deepCopy();
            row.addProperty("chapterName", str(section, "sectionChapterName"));
            row.addProperty("courseName", str(section, "sectionCourseName"));
            row.addProperty("sectionName", str(section, "sectionName"));
            row.addProperty("sectionExamNum", section.getAsJsonArray("examList").size());
            online.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("onlineHistory", online);
        if (lastSection != null) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("chapterId", num(lastSection, "sectionChapter"));
            chapter.addProperty("chapterName", str(lastSection, "sectionChapterName"));
            chapter.addProperty("chapterCourseName", str(lastSection, "sectionCourseName"));
            JsonArray sections = new JsonArray();
            for (JsonObject section : where(db, "sections", "sectionChapter", num(lastSection, "sectionChapter"))) {
                JsonObject row = pick(section, "sectionId", "sectionName", "sectionChapterName", "sectionCourseName");
                row.addProperty("sectionExamNum", section.getAsJsonArray("examList").size());
                int finished = 0;
                for (JsonObject record : where(db, "examRecords", "sectionId", num(section, "sectionId"))) {
                    finished = num(record, "studentId") == studentId ? Math.max(finished, num(record, "sectionFinishedNum")) : finished;
                }
                row.addProperty("sectionFinishedNum", finished);
                sections.add(row);
            }
            chapter.add("sectionList", sections);
            data.add("sectionHistory", chapter);
        }
        return ok(data);
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key));
            }
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
