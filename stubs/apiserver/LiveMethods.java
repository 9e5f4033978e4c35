// Part of the backend API's stand-in: the methods that the live rooms and replays post
// (watch time, replay progress, recommended live classes). QueryShare and QueryScoreRecord are in
// CoreMethods.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static apiserver.ApiServer.list;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.ok;
import static apiserver.ApiServer.where;

final class LiveMethods {
    private LiveMethods() {
    }

    static void register(Map<String, ApiServer.Method> m) {
        // Watch time of a section (live unit or replay), in seconds; each report is kept and the
        // student's total for the section is summed in learnTotals.
        m.put("SendLearnRecord", (req, db) -> {
            JsonObject record = CoreMethods.pick(req, "id", "studentId", "learnTimes");
            record.addProperty("time", CoreMethods.now());
            list(db, "learnRecords").add(record);
            JsonObject total = entry(db, "learnTotals", "id", num(req, "id"), num(req, "studentId"));
            total.addProperty("learnTimes", num(total, "learnTimes") + num(req, "learnTimes"));
            return ok("成功");
        });
        // Where a student stopped in a section's replay, in seconds (the last report wins).
        m.put("SendSectionStudyProcess", (req, db) -> {
            JsonObject progress = entry(db, "sectionProgress", "sectionId", num(req, "sectionId"), num(req, "studentId"));
            progress.addProperty("studyTime", num(req, "studyTime"));
            return ok("成功");
        });
        // Live classes of the room's course.
        m.put("QueryRecommonLbClass", (req, db) -> {
            JsonArray classes = new JsonArray();
            for (JsonObject c : where(db, "liveClasses", "classCourse", num(req, "courseId"))) {
                classes.add(c);
            }
            return ok(classes);
        });
    }

    /** The object of db[key] for this id and student, made if missing. */
    private static JsonObject entry(JsonObject db, String key, String idField, int id, int studentId) {
        for (JsonObject o : where(db, key, idField, id)) {
            if (num(o, "studentId") == studentId) {
                return o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty(idField, id);
        o.addProperty("studentId", studentId);
        list(db, key).add(o);
        return o;
    }
}
