// Part of the backend API's stand-in (ApiServer): the question bank's methods (chapter practice, hard and
// easy errors, online mock exams, answers and results, collects, notes, error reports, high points, VIP
// banks, the entrance test). Sections and their questions are the seed's "sections"; what a student does
// is kept in examAnswers, examErrors, examCollects, examNotes, examCorrs, examRecords, entranceRecords.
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

final class ExamMethods {

    private ExamMethods() {
    }

    static void register(Map<String, ApiServer.Method> m) {
        // the section's questions with this student's collect flags and notes
        m.put("QuerySectionExam", (req, db) -> {
            JsonObject section = find(db, "sections", "sectionId", num(req, "sectionId"));
            if (section == null) {
                return fail(300, "小节不存在");
            }
            JsonObject data = section.deepCopy();
            data.add("examList", personal(db, num(req, "studentId"), section.getAsJsonArray("examList")));
            return ok(data);
        });
        m.put("QueryTmChapter", (req, db) -> ok(chapters(db, num(req, "courseId"), num(req, "studentId"), "chapter", 0, false)));
        m.put("QueryExamHardWrong", (req, db) -> ok(chapters(db, num(req, "courseId"), num(req, "studentId"), "chapter", 0, true)));
        m.put("QueryOnlineCategory", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : where(db, "onlineCategories", "courseId", num(req, "courseId"))) {
                data.add(c);
            }
            return ok(data);
        });
        m.put("QueryOnlineChapter", (req, db) -> ok(chapters(db, num(req, "courseId"), num(req, "studentId"), "online", num(req, "categoryId"), false)));
        m.put("SendExamResult", (req, db) -> {
            int studentId = num(req, "studentId");
            int examId = num(req, "examId");
            JsonObject answer = CoreMethods.pick(req, "examId", "studentId", "ansResult", "studentAns");
            list(db, "examAnswers").add(answer);
            if (num(req, "ansResult") != 1 && !has(db, "examErrors", studentId, examId)) {
                list(db, "examErrors").add(key(studentId, examId));
            }
            return ok("成功");
        });
        m.put("SendOnlineExamResult", (req, db) -> {
            int studentId = num(req, "studentId");
            int totalNum = num(req, "totalNum");
            JsonObject record = null;
            for (JsonObject r : where(db, "examRecords", "sectionId", num(req, "sectionId"))) {
                record = num(r, "studentId") == studentId ? r : record;
            }
            if (record == null) {
                record = CoreMethods.pick(req, "studentId", "sectionId");
                list(db, "examRecords").add(record);
            }
            int score = totalNum == 0 ? 0 : num(req, "rightNum") * 100 / totalNum;
            record.addProperty("sectionExamScore", Math.max(score, num(record, "sectionExamScore")));
            record.addProperty("sectionExamTimes", num(record, "sectionExamTimes") + 1);
            record.addProperty("sectionRankNum", 1);
            record.addProperty("sectionFinishedNum", totalNum);
            record.addProperty("lengthTime", num(req, "lengthTime"));
            record.addProperty("createtime", CoreMethods.now());
            record.addProperty("timeDesc", "刚刚");
            return ok("成功");
        });
        m.put("ChangeExamCollect", (req, db) -> {
            if (owner(db, num(req, "examId")) == null) {
                return fail(300, "试题不存在");
            }
            JsonObject row = row(db, "examCollects", num(req, "studentId"), num(req, "examId"));
            if (row != null) {
                list(db, "examCollects").remove(row);
                return ok("移除成功");
            }
            list(db, "examCollects").add(key(num(req, "studentId"), num(req, "examId")));
            return ok("收藏成功");
        });
        // an empty note removes it
        m.put("SendStudentNote", (req, db) -> {
            if (owner(db, num(req, "examId")) == null) {
                return fail(300, "试题不存在");
            }
            String note = str(req, "examNote");
            JsonObject row = row(db, "examNotes", num(req, "studentId"), num(req, "examId"));
            if (row != null) {
                list(db, "examNotes").remove(row);
            }
            if (note != null && !note.trim().isEmpty()) {
                if (note.length() > 200) {
                    return fail(300, "笔记过长");
                }
                JsonObject added = key(num(req, "studentId"), num(req, "examId"));
                added.addProperty("examNote", note);
                list(db, "examNotes").add(added);
            }
            return ok("成功");
        });
        m.put("QueryCorrType", (req, db) -> ok(db.get("corrTypes")));
        m.put("SendExamCorr", (req, db) -> {
            String description = str(req, "description");
            if (owner(db, num(req, "examId")) == null || description == null || description.trim().isEmpty()
                    || description.length() > 800 || str(req, "categoryIds") == null) {
                return fail(300, "反馈失败");
            }
            list(db, "examCorrs").add(CoreMethods.pick(req, "examId", "studentId", "description", "categoryIds"));
            return ok("反馈成功");
        });
        m.put("QueryCollectChapter", (req, db) -> ok(markedChapters(db, req, "examCollects")));
        m.put("QueryNoteChapter", (req, db) -> ok(markedChapters(db, req, "examNotes")));
        m.put("QueryErrorChapter", (req, db) -> ok(markedChapters(db, req, "examErrors")));
        m.put("QueryCollectExam", (req, db) -> ok(markedExams(db, req, "examCollects")));
        m.put("QueryNoteExam", (req, db) -> ok(markedExams(db, req, "examNotes")));
        m.put("QueryErrorExam", (req, db) -> ok(markedExams(db, req, "examErrors")));
        // removes the question's marks, also those of its parts
        m.put("DeleteExamError", (req, db) -> {
            JsonObject[] target = owner(db, num(req, "examId"));
            boolean removed = false;
            for (JsonObject row : where(db, "examErrors", "studentId", num(req, "studentId"))) {
                JsonObject[] owner = owner(db, num(row, "examId"));
                if (target != null && owner != null && owner[1] == target[1]) {
                    removed |= list(db, "examErrors").remove(row);
                }
            }
            return removed ? ok("移除成功") : fail(300, "移除失败");
        });
        m.put("QueryExamPointChapterList", (req, db) -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : where(db, "highPoints", "courseId", num(req, "courseId"))) {
                data.add(CoreMethods.pick(p, "chapterName", "pointUrl"));
            }
            return ok(data);
        });
        m.put("VipExam", (req, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject bank : where(db, "vipBanks", "courseId", num(req, "courseId"))) {
                rows.add(vipBank(db, bank, 0));
            }
            JsonObject data = new JsonObject();
            data.add("list", num(req, "pageNum") > 1 ? new JsonArray() : rows);
            data.addProperty("pages", 1);
            return ok(data);
        });
        m.put("QueryVipExamById", (req, db) -> {
            JsonObject bank = find(db, "vipBanks", "resourseId", num(req, "id"));
            return bank == null ? fail(300, "题库不存在") : ok(vipBank(db, bank, num(req, "studentId")));
        });
        m.put("VipSeifExam", (req, db) -> {
            JsonArray resources = new JsonArray();
            for (JsonObject bought : where(db, "vipPurchases", "studentId", num(req, "id"))) {
                JsonObject bank = find(db, "vipBanks", "resourseId", num(bought, "resourseId"));
                if (bank != null) {
                    resources.add(vipBank(db, bank, num(req, "id")));
                }
            }
            JsonObject data = new JsonObject();
            data.add("resourcesList", resources);
            data.add("chapterList", new JsonArray());
            return ok(data);
        });
        m.putIfAbsent("QueryProductDiscount", (req, db) -> ok(db.get("coupons")));
        m.put("EntranceExam", (req, db) -> {
            JsonObject test = find(db, "entranceTests", "courseId", num(req, "courseId"));
            if (test == null) {
                return fail(300, "暂无入学测试");
            }
            JsonObject data = CoreMethods.pick(test, "testName", "testTime", "totalTest", "sectionId");
            JsonObject record = null;
            for (JsonObject r : where(db, "entranceRecords", "studentId", num(req, "studentId"))) {
                record = num(r, "sectionId") == num(test, "sectionId") ? r : record;
            }
            data.addProperty("test", record != null);
            data.addProperty("recordId", record == null ? 0 : num(record, "recordId"));
            return ok(data);
        });
        m.put("AddEntrance", (req, db) -> {
            JsonObject record = CoreMethods.pick(req, "studentId", "sectionId", "lengthTime", "totalNum", "rightNum", "score");
            record.addProperty("recordId", nextId(db));
            list(db, "entranceRecords").add(record);
            return ok("成功");
        });
        m.put("EntranceInfo", (req, db) -> {
            JsonObject record = find(db, "entranceRecords", "recordId", num(req, "recordId"));
            return record == null ? fail(300, "报告不存在") : ok(CoreMethods.pick(record, "score", "totalNum", "rightNum", "lengthTime"));
        });
    }

    // ---- helpers ----

    static JsonObject key(int studentId, int examId) {
        JsonObject o = new JsonObject();
        o.addProperty("studentId", studentId);
        o.addProperty("examId", examId);
        return o;
    }

    static JsonObject row(JsonObject db, String table, int studentId, int examId) {
        for (JsonObject r : where(db, table, "examId", examId)) {
            if (num(r, "studentId") == studentId) {
                return r;
            }
        }
        return null;
    }

    static boolean has(JsonObject db, String table, int studentId, int examId) {
        return row(db, table, studentId, examId) != null;
    }

    /** The section and the top-level question that hold examId (a question or one of its parts), or null. */
    static JsonObject[] owner(JsonObject db, int examId) {
        for (JsonElement s : list(db, "sections")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("examList")) {
                JsonObject exam = e.getAsJsonObject();
                if (num(exam, "examId") == examId) {
                    return new JsonObject[]{s.getAsJsonObject(), exam};
                }
                for (JsonElement part : exam.getAsJsonArray("examList")) {
                    if (num(part.getAsJsonObject(), "examId") == examId) {
                        return new JsonObject[]{s.getAsJsonObject(), exam};
                    }
                }
            }
        }
        return null;
    }

    /** Copies of the questions with isCollect and examNote for this student (a part's mark counts for its question). */
    static JsonArray personal(JsonObject db, int studentId, JsonArray exams) {
        JsonArray out = new JsonArray();
        for (JsonElement e : exams) {
            JsonObject exam = e.getAsJsonObject().deepCopy();
            List<Integer> ids = new ArrayList<>();
            ids.add(num(exam, "examId"));
            for (JsonElement part : exam.getAsJsonArray("examList")) {
                ids.add(num(part.getAsJsonObject(), "examId"));
            }
            for (int id : ids) {
                if (has(db, "examCollects", studentId, id)) {
                    exam.addProperty("isCollect", 1);
                }
                JsonObject note = row(db, "examNotes", studentId, id);
                if (note != null) {
                    exam.addProperty("examNote", str(note, "examNote"));
                }
            }
            out.add(exam);
        }
        return out;
    }

    static int smallCount(JsonObject section) {
        int n = 0;
        for (JsonElement e : section.getAsJsonArray("examList")) {
            int parts = e.getAsJsonObject().getAsJsonArray("examList").size();
            n += parts > 0 ? parts : 1;
        }
        return n;
    }

    static String kind(JsonObject section) {
        String kind = str(section, "kind");
        return kind == null ? "chapter" : kind;
    }

    /** Chapters of the course's sections of one kind (online: of one category), each with its sections. */
    static JsonArray chapters(JsonObject db, int courseId, int studentId, String kind, int categoryId, boolean hardWrongOnly) {
        Map<Integer, JsonObject> byChapter = new LinkedHashMap<>();
        for (JsonObject section : where(db, "sections", "courseId", courseId)) {
            if (!kind.equals(kind(section)) || ("online".equals(kind) && num(section, "categoryId") != categoryId)
                    || (hardWrongOnly && !section.has("hardWrong"))) {
                continue;
            }
            int chapterId = num(section, "sectionChapter");
            JsonObject chapter = byChapter.get(chapterId);
            if (chapter == null) {
                JsonObject meta = find(db, "examChapters", "chapterId", chapterId);
                chapter = new JsonObject();
                chapter.addProperty("chapterId", chapterId);
                chapter.addProperty("chapterName", str(section, "sectionChapterName"));
                chapter.addProperty("chapterCourseName", str(section, "sectionCourseName"));
                chapter.addProperty("chapterExamProportion", num(meta, "chapterExamProportion"));
                chapter.addProperty("chapterHard", meta == null ? "" : str(meta, "chapterHard"));
                chapter.add("sectionList", new JsonArray());
                byChapter.put(chapterId, chapter);
            }
            int done = 0;
            int times = 0;
            int rank = 0;
            for (JsonObject record : where(db, "examRecords", "sectionId", num(section, "sectionId"))) {
                if (num(record, "studentId") == studentId) {
                    done = num(record, "sectionFinishedNum");
                    times = num(record, "sectionExamTimes");
                    rank = num(record, "sectionRankNum");
                }
            }
            JsonObject row = CoreMethods.pick(section, "sectionId", "sectionName", "sectionChapterName", "sectionCourseName", "sectionPurposeName");
            row.addProperty("sectionExamNum", smallCount(section));
            row.addProperty("sectionExamNumIncludeChild", smallCount(section));
            row.addProperty("sectionFinishedNum", done);
            row.addProperty("sectionExamTimes", times);
            row.addProperty("sectionRankNum", rank);
            chapter.getAsJsonArray("sectionList").add(row);
            chapter.addProperty("chapterExamNum", num(chapter, "chapterExamNum") + smallCount(section));
            chapter.addProperty("chapterExamNumIncludeChild", num(chapter, "chapterExamNum"));
            chapter.addProperty("chapterExamTimes", num(chapter, "chapterExamTimes") + times);
        }
        JsonArray out = new JsonArray();
        for (JsonObject chapter : byChapter.values()) {
            out.add(chapter);
        }
        return out;
    }

    /** Chapters and sections of the course holding a question that the student marked in table. */
    static JsonArray markedChapters(JsonObject db, JsonObject req, String table) {
        Map<Integer, JsonObject> byChapter = new LinkedHashMap<>();
        List<Integer> seenSections = new ArrayList<>();
        for (JsonObject mark : where(db, table, "studentId", num(req, "studentId"))) {
            JsonObject[] owner = owner(db, num(mark, "examId"));
            if (owner == null || num(owner[0], "courseId") != num(req, "courseId")) {
                continue;
            }
            JsonObject section = owner[0];
            int chapterId = num(section, "sectionChapter");
            JsonObject chapter = byChapter.get(chapterId);
            if (chapter == null) {
                chapter = new JsonObject();
                chapter.addProperty("chapterId", chapterId);
                chapter.addProperty("chapterName", str(section, "sectionChapterName"));
                chapter.add("sectionList", new JsonArray());
                byChapter.put(chapterId, chapter);
            }
            chapter.addProperty("chapterExamNum", num(chapter, "chapterExamNum") + 1);
            if (!seenSections.contains(num(section, "sectionId"))) {
                seenSections.add(num(section, "sectionId"));
                chapter.getAsJsonArray("sectionList").add(CoreMethods.pick(section, "sectionId", "sectionName"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject chapter : byChapter.values()) {
            out.add(chapter);
        }
        return out;
    }

    /** The section's questions that the student marked in table (a question once, also when parts are marked). */
    static JsonArray markedExams(JsonObject db, JsonObject req, String table) {
        JsonObject section = find(db, "sections", "sectionId", num(req, "sectionId"));
        JsonArray picked = new JsonArray();
        if (section == null) {
            return picked;
        }
        List<Integer> added = new ArrayList<>();
        for (JsonObject mark : where(db, table, "studentId", num(req, "studentId"))) {
            JsonObject[] owner = owner(db, num(mark, "examId"));
            if (owner != null && owner[0] == section && !added.contains(num(owner[1], "examId"))) {
                added.add(num(owner[1], "examId"));
                picked.add(owner[1]);
            }
        }
        return personal(db, num(req, "studentId"), picked);
    }

    /** A VIP bank as list row and detail: prices, counts, and its chapters with sections. */
    static JsonObject vipBank(JsonObject db, JsonObject bank, int studentId) {
        JsonObject data = bank.deepCopy();
        data.remove("chapters");
        boolean bought = false;
        for (JsonObject p : where(db, "vipPurchases", "studentId", studentId)) {
            bought |= num(p, "resourseId") == num(bank, "resourseId");
        }
        JsonArray chapters = new JsonArray();
        int sections = 0;
        for (JsonElement c : bank.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject().deepCopy();
            JsonArray sectionList = new JsonArray();
            int examNum = 0;
            for (JsonObject section : where(db, "sections", "sectionChapter", num(chapter, "chapterId"))) {
                chapter.addProperty("chapterName", str(section, "sectionChapterName"));
                JsonObject row = CoreMethods.pick(section, "sectionId", "sectionName", "sectionChapterName", "sectionCourseName");
                row.addProperty("sectionExamNum", smallCount(section));
                row.addProperty("sectionExamNumIncludeChild", smallCount(section));
                sectionList.add(row);
                examNum += smallCount(section);
            }
            sections += sectionList.size();
            chapter.addProperty("chapterSectionNum", sectionList.size());
            chapter.addProperty("chapterExamNum", examNum);
            chapter.addProperty("chapterExamNumIncludeChild", examNum);
            chapter.addProperty("isBuy", bought ? 1 : 0);
            chapter.add("sectionList", sectionList);
            chapters.add(chapter);
        }
        data.addProperty("resourseChapterNum", chapters.size());
        data.addProperty("testPaperNum", sections);
        data.addProperty("totalSectionNum", sections);
        data.addProperty("isBuy", bought ? 1 : 0);
        data.add("resourseChapters", chapters);
        return data;
    }
}
