package com.example.administrator.livezhengren.project.exam.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** EXAM-32: the server's exam list (the stand-in's seed bank, one section per reply) becomes display questions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamListConverterTest {

    private static List<ResponseExamEntity.DataBean.ExamListBean> section(int sectionId) throws Exception {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get("stubs/apiserver/seed.json")), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("sections")) {
                if (e.getAsJsonObject().get("sectionId").getAsInt() == sectionId) {
                    return new Gson().fromJson(e, ResponseExamEntity.DataBean.class).getExamList();
                }
            }
        }
        throw new AssertionError("no section " + sectionId);
    }

    private static Map<Integer, List<ExamQuestion>> byType(List<ExamQuestion> questions) {
        Map<Integer, List<ExamQuestion>> map = new HashMap<>();
        for (ExamQuestion q : questions) {
            if (!map.containsKey(q.type)) {
                map.put(q.type, new ArrayList<ExamQuestion>());
            }
            map.get(q.type).add(q);
        }
        return map;
    }

    @Test
    public void everyQuestionTypeOfTheSeedBankConverts() throws Exception {
        List<ResponseExamEntity.DataBean.ExamListBean> all = new ArrayList<>();
        for (int id : new int[]{501, 503, 504, 505}) {
            all.addAll(section(id));
        }
        Map<Integer, List<ExamQuestion>> types = byType(ExamListConverter.convertExamList(all));
        for (int type = 1; type <= 14; type++) {
            assertTrue("type " + type, types.containsKey(type));
        }
        // 1, 2: one question with its options
        ExamQuestion single = types.get(1).get(0);
        assertEquals(9001, single.questionId);
        assertEquals(4, single.options.size());
        assertEquals(1, single.isSingle);
        assertEquals(0, types.get(2).get(0).isSingle);
        // 3, 4: one flat question per part, parent id in examId, "(i/n)" in the title
        List<ExamQuestion> shared = types.get(3);
        assertEquals(2, shared.size());
        assertEquals(9101, shared.get(1).examId);
        assertEquals(9112, shared.get(1).questionId);
        assertEquals(2, shared.get(1).order);
        assertEquals(2, shared.get(1).totalCount);
        assertTrue(shared.get(1).title.contains("(2/2)</font>&nbsp;&nbsp;&nbsp;&nbsp;应换用的药物是"));
        assertEquals("钙通道阻滞药", shared.get(0).examPoints.get(0).getCategoryName());
        assertEquals(2, types.get(4).size());
        // 5-8, 11-13: the answer is kept, no options
        assertEquals("代谢|排泄", types.get(5).get(0).rightAnswer);
        assertNull(types.get(5).get(0).options);
        assertEquals("https://media.example/exam/9105.mp4", types.get(7).get(0).videoUrl);
        assertEquals("drug interaction", types.get(11).get(0).rightAnswer);
        // 9, 10, 14: one parent with children carrying the parent's id
        ExamQuestion cloze = types.get(9).get(0);
        assertEquals(2, cloze.children.size());
        assertEquals(9107, cloze.children.get(1).examId);
        assertEquals(9172, cloze.children.get(1).questionId);
        assertNull(cloze.children.get(0).title);
        assertEquals("应监测的指标是", types.get(10).get(0).children.get(1).title);
        assertEquals("5", types.get(14).get(0).children.get(0).rightAnswer);
        assertNull(types.get(14).get(0).children.get(0).options);
    }

    @Test
    public void nullInvalidAndUnknownItemsAreDropped() throws Exception {
        List<ResponseExamEntity.DataBean.ExamListBean> list = new ArrayList<>(section(501));
        String json = "[{\"examId\":1,\"examType\":1,\"examTitle\":\"t\",\"optionList\":[{\"optionName\":\"\"}]},"
                + "{\"examId\":2,\"examType\":15,\"examTitle\":\"t\"},"
                + "{\"examId\":3,\"examType\":5,\"examTitle\":\"\"},"
                + "{\"examId\":4,\"examType\":3,\"examTitle\":\"t\",\"examList\":[{\"examId\":5,\"optionList\":[{\"optionName\":\"a\"}]},{\"examId\":6}]}]";
        ResponseExamEntity.DataBean.ExamListBean[] bad = new Gson().fromJson(json, ResponseExamEntity.DataBean.ExamListBean[].class);
        list.add(null);
        for (ResponseExamEntity.DataBean.ExamListBean b : bad) {
            list.add(b);
        }
        ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(list);
        assertEquals(2, questions.size());
        assertEquals(9001, questions.get(0).examId);
        assertEquals(9002, questions.get(1).examId);
        assertEquals(0, ExamListConverter.convertExamList(null).size());
    }
}
