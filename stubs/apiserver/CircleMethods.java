// Part of the backend API's stand-in (ApiServer): the circle (community) methods. Posts, likes,
// collects, follows and notices live in the data (seed.json: posts, praises, collects, follows,
// circleMessages); a post's comments are CoreMethods' "comments". Pages hold 10 rows, newest first.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

final class CircleMethods {

    static final int PAGE_SIZE = 10;
    private CircleMethods() {
    }

    static void register(Map<String, ApiServer.Method> m) {
        // Feed: categoryId absent = every category; isTeacherSend 1 = teachers' posts only.
        m.put("QueryWapCircleDefault", (req, db) -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : newestFirst(db)) {
                if (num(req, "courseId") > 0 && num(post, "courseId") != num(req, "courseId")) {
                    continue;
                }
                if (req.has("categoryId") && !req.get("categoryId").isJsonNull()
                        && num(post, "categoryId") != num(req, "categoryId")) {
                    continue;
                }
                if (num(req, "isTeacherSend") == 1 && num(post, "isTeacherSend") != 1) {
                    continue;
                }
                posts.add(post);
            }
            JsonObject data = new JsonObject();
            data.add("pageInfo", page(db, posts, num(req, "pageNum"), num(req, "viewStudentId")));
            return ok(data);
        });
        // type 1 = like, 2 = collect; flag 1 = add, 0 = cancel.
        m.put("MedicinePraiseAttend", (req, db) -> {
            JsonObject post = find(db, "posts", "id", num(req, "id"));
            int type = num(req, "type");
            if (post == null || CoreMethods.student(db, req) == null || (type != 1 && type != 2)) {
                return fail(300, "操作失败");
            }
            String key = type == 1 ? "praises" : "collects";
            boolean present = mark(db, key, num(post, "id"), num(req, "studentId")) != null;
            if (num(req, "flag") == 1 && !present) {
                list(db, key).add(pair("postId", num(post, "id"), "studentId", num(req, "studentId")));
                if (type == 1) {
                    notice(db, num(post, "studentId"), num(req, "studentId"), "赞了你的帖子");
                }
            } else if (num(req, "flag") == 0 && present) {
                list(db, key).remove(mark(db, key, num(post, "id"), num(req, "studentId")));
            }
            return ok("操作成功");
        });
        // A user's page: type 1 = posts, 2 = posts commented on, 3 = collected posts.
        m.put("MedicineSelfType", (req, db) -> {
            JsonObject student = CoreMethods.student(db, req);
            if (student == null) {
                return fail(300, "用户不存在");
            }
            int id = num(student, "id");
            int type = num(req, "type");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : newestFirst(db)) {
                int postId = num(post, "id");
                boolean commented = false;
                for (JsonObject c : where(db, "comments", "postId", postId)) {
                    commented |= num(c, "studentId") == id;
                }
                if (type == 1 ? num(post, "studentId") == id
                        : type == 2 ? commented : mark(db, "collects", postId, id) != null) {
                    posts.add(post);
                }
            }
            int viewer = num(req, "viewStudentId");
            JsonObject info = new JsonObject();
            info.addProperty("studentName", str(student, "studentName"));
            info.addProperty("studentHeadPic", str(student, "studentHeadPic"));
            info.addProperty("follow", where(db, "follows", "fansId", id).size());
            info.addProperty("fans", where(db, "follows", "followId", id).size());
            info.addProperty("isFollow", follows(db, viewer, id) ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("student", info);
            data.add("pageInfo", page(db, posts, num(req, "pageNum"), viewer));
            return ok(data);
        });
        // fansId follows (flag 1) or stops following (flag 0) followId.
        m.put("FollowAndUnfollow", (req, db) -> {
            int followId = num(req, "followId");
            int fansId = num(req, "fansId");
            if (find(db, "students", "id", followId) == null || find(db, "students", "id", fansId) == null
                    || followId == fansId) {
                return fail(300, "操作失败");
            }
            JsonObject follow = null;
            for (JsonObject f : where(db, "follows", "followId", followId)) {
                follow = num(f, "fansId") == fansId ? f : follow;
            }
            if (num(req, "flag") == 1 && follow == null) {
                JsonObject f = pair("followId", followId, "fansId", fansId);
                f.addProperty("createTime", CoreMethods.now());
                list(db, "follows").add(f);
                notice(db, followId, fansId, "关注了你");
            } else if (num(req, "flag") == 0 && follow != null) {
                list(db, "follows").remove(follow);
            }
            return ok("操作成功");
        });
        // Whom followId follows (all, for the header) and their posts (paged, seen by fansId).
        m.put("FollowMedicine", (req, db) -> {
            JsonArray users = new JsonArray();
            List<Integer> ids = new ArrayList<>();
            for (JsonObject f : where(db, "follows", "fansId", num(req, "followId"))) {
                JsonObject user = find(db, "students", "id", num(f, "followId"));
                if (user != null) {
                    ids.add(num(user, "id"));
                    users.add(CoreMethods.pick(user, "id", "studentName", "studentHeadPic"));
                }
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : newestFirst(db)) {
                if (ids.contains(num(post, "studentId"))) {
                    posts.add(post);
                }
            }
            JsonObject data = new JsonObject();
            data.add("followUserList", users);
            data.add("followPage", page(db, posts, num(req, "pageNum"), num(req, "fansId")));
            return ok(data);
        });
        // followId's fans; interactive 3 = the viewer (fansId) already follows that fan.
        m.put("FollowOrFans", (req, db) -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> fans = where(db, "follows", "followId", num(req, "followId"));
            for (int i = fans.size() - 1; i >= 0; i--) {
                JsonObject fan = find(db, "students", "id", num(fans.get(i), "fansId"));
                if (fan == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("fansId", num(fan, "id"));
                row.addProperty("name", str(fan, "studentName"));
                row.addProperty("picUrl", str(fan, "studentHeadPic"));
                row.addProperty("createTime", str(fans.get(i), "createTime"));
                row.addProperty("interactive", follows(db, num(req, "fansId"), num(fan, "id")) ? 3 : 1);
                rows.add(row);
            }
            return ok(pageOf(rows, num(req, "pageNum")));
        });
        m.put("MedicineMessage", (req, db) -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> notices = where(db, "circleMessages", "studentId", num(req, "studentId"));
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject from = find(db, "students", "id", num(notices.get(i), "fansId"));
                JsonObject row = CoreMethods.pick(notices.get(i), "message", "createTime");
                row.addProperty("fansName", str(from, "studentName"));
                row.addProperty("fansHeadPicUrl", str(from, "studentHeadPic"));
                rows.add(row);
            }
            return ok(pageOf(rows, num(req, "pageNum")));
        });
        // picUrl: the comma-joined OSS keys of the uploaded pictures ("" when none); the post names them where this
        // server serves the objects that the app put.
        m.put("AddMedicine", (req, db) -> {
            JsonObject student = CoreMethods.student(db, req);
            String content = str(req, "content") == null ? "" : str(req, "content").trim();
            String picUrl = str(req, "picUrl") == null ? "" : str(req, "picUrl").trim();
            if (student == null || (content.isEmpty() && picUrl.isEmpty())) {
                return fail(300, "发布失败");
            }
            if (content.length() > 1800) {
                return fail(300, "帖子内容不能超过1800个字符");
            }
            JsonArray pics = new JsonArray();
            for (String key : picUrl.split(",")) {
                if (!key.trim().isEmpty()) {
                    pics.add(ApiServer.base() + "/" + key.trim());
                }
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId(db));
            post.addProperty("studentId", num(student, "id"));
            post.addProperty("courseId", num(req, "courseId"));
            post.addProperty("categoryId", num(req, "categoryId"));
            post.addProperty("isTeacherSend", num(student, "isTeacher"));
            post.addProperty("content", content);
            post.add("picUrls", pics);
            post.addProperty("createTime", CoreMethods.now());
            list(db, "posts").add(post);
            return ok("发布成功");
        });
    }

    private static List<JsonObject> newestFirst(JsonObject db) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : list(db, "posts")) {
            posts.add(0, e.getAsJsonObject());
        }
        return posts;
    }

    /** One page (1-based) of posts as the feed's pageInfo{list, pages}, seen by viewer. */
    private static JsonObject page(JsonObject db, List<JsonObject> posts, int pageNum, int viewer) {
        JsonObject info = pageOf(posts, pageNum);
        JsonArray shown = new JsonArray();
        for (JsonElement e : info.getAsJsonArray("list")) {
            shown.add(row(db, e.getAsJsonObject(), viewer));
        }
        info.add("list", shown);
        return info;
    }

    private static JsonObject pageOf(List<JsonObject> rows, int pageNum) {
        int page = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        info.addProperty("pages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        info.addProperty("pageNum", page);
        info.addProperty("total", rows.size());
        return info;
    }

    /** A post as the app reads it: author, course, counts, the viewer's marks, the last 3 replies. */
    private static JsonObject row(JsonObject db, JsonObject post, int viewer) {
        JsonObject row = post.deepCopy();
        int id = num(post, "id");
        JsonObject author = find(db, "students", "id", num(post, "studentId"));
        if (author != null) {
            row.addProperty("studentName", str(author, "studentName"));
            row.addProperty("studentHeadPic", str(author, "studentHeadPic"));
        }
        JsonObject course = course(db.getAsJsonArray("courses"), num(post, "courseId"));
        row.addProperty("courseName", course == null ? "" : str(course, "courseName"));
        row.addProperty("praiseNum", where(db, "praises", "postId", id).size());
        row.addProperty("isPraise", mark(db, "praises", id, viewer) != null ? 1 : 0);
        row.addProperty("attendNum", where(db, "collects", "postId", id).size());
        row.addProperty("isAttend", mark(db, "collects", id, viewer) != null ? 1 : 0);
        List<JsonObject> comments = where(db, "comments", "postId", id);
        row.addProperty("replyNum", comments.size());
        JsonArray replies = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && replies.size() < 3; i--) {
            replies.add(comments.get(i));
        }
        row.add("replyList", replies);
        return row;
    }

    private static JsonObject course(JsonArray courses, int courseId) {
        for (JsonElement e : courses == null ? new JsonArray() : courses) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "courseId") == courseId) {
                return c;
            }
            JsonObject inner = course(c.getAsJsonArray("list"), courseId);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The like/collect row of this student on this post, or null. */
    private static JsonObject mark(JsonObject db, String key, int postId, int studentId) {
        for (JsonObject o : where(db, key, "postId", postId)) {
            if (num(o, "studentId") == studentId) {
                return o;
            }
        }
        return null;
    }

    private static boolean follows(JsonObject db, int fansId, int followId) {
        for (JsonObject f : where(db, "follows", "followId", followId)) {
            if (num(f, "fansId") == fansId) {
                return true;
            }
        }
        return false;
    }

    /** A notice for studentId about what fansId did (not for one's own acts). */
    private static void notice(JsonObject db, int studentId, int fansId, String message) {
        if (studentId != fansId) {
            JsonObject n = pair("studentId", studentId, "fansId", fansId);
            n.addProperty("message", message);
            n.addProperty("createTime", CoreMethods.now());
            list(db, "circleMessages").add(n);
        }
    }

    private static JsonObject pair(String k1, int v1, String k2, int v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }
}
