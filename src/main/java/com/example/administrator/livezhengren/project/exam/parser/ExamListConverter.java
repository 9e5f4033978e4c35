/*
 * Turns the server's raw exam list into a list of ExamQuestion objects, checking each item by its
 * exam type and dropping the ones that fail. Types 1–2, 5–8 and 11–13 map one item to one
 * question. Types 3–4 split a composite item into one top-level question per sub-item. Types 9, 10
 * and 14 keep one parent question whose children hold the sub-items. Each item is handled inside
 * its own try block, so an exception on one item is logged and the loop goes on with the next.
 * Items of any other type add nothing.
 */
package com.example.administrator.livezhengren.project.exam.parser;

import android.text.TextUtils;

import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;

import java.util.ArrayList;
import java.util.List;

public class ExamListConverter {

    /**
     * Returns a new list on every call and never returns null. ExamQuestion fields take whatever
     * the bean getters return; no list is copied here, so options and tags refer to the same lists
     * the beans hand out.
     */
    public static final ArrayList<ExamQuestion> convertExamList(List<ResponseExamEntity.DataBean.ExamListBean> list) {
        ArrayList<ExamQuestion> result = new ArrayList();

        // A null list and an empty list both give an empty result, so callers can iterate the
        // result without a null check.
        if (null == list) {
            return result;
        }
        if (0 == list.size()) {
            return result;
        }

        // 遍历
        for (int i = 0; i < list.size(); i = i + 1) {

            // 实例化原始题目
            ResponseExamEntity.DataBean.ExamListBean item = list.get(i);

            // 处理试题
            try {

                // A null entry is skipped; continue inside the try still moves on to the next
                // index.
                if (item == null) {

                    // 直接过滤
                    continue;
                }

                // 类型1、2：自带选项的题目
                if (item.getExamType() == 1 || item.getExamType() == 2) {
                    // A type 1 or 2 item needs a non-empty option list and a non-empty title. If
                    // either is missing, the item is dropped with nothing logged.
                    if (item.getOptionList() == null || item.getOptionList().size() == 0) {

                    } else {
                        if (TextUtils.isEmpty(item.getExamTitle())) {
                        } else {
                            if (item.getOptionList() == null || item.getOptionList().size() == 0) {

                            } else {

                                // 过滤
                                boolean filterFlag = false;
                                // Every option must be non-null and have a non-empty name. The
                                // first bad option sets filterFlag and stops the scan, which drops
                                // the whole question. For example, options A, B, null reject the
                                // item at the third entry.
                                for (int q = 0; q < item.getOptionList().size(); q = q + 1) {

                                    // 选项内容
                                    ResponseExamEntity.DataBean.ExamListBean.OptionListBean option = item.getOptionList().get(q);
                                    if (option == null) {
                                        filterFlag = true;
                                        break;
                                    }
                                    if (TextUtils.isEmpty(option.getOptionName())) {
                                        filterFlag = true;
                                        break;
                                    }
                                }

                                // 过滤数据
                                if (!filterFlag) {
                                    ExamQuestion parent = new ExamQuestion();
                                    result.add(parent);
                                    // 基本
                                    parent.type = item.getExamType();
                                    // examId and questionId both take the item's own id because a
                                    // single question has no sub-item. The composite types below
                                    // set questionId to the sub-item's id instead.
                                    parent.examId = item.getExamId();
                                    parent.questionId = item.getExamId();
                                    // 题目名称
                                    parent.title = item.getExamTitle();
                                    // 解析
                                    parent.resolution = item.getExamResolution();
                                    parent.videoUrl = item.getExamResolutionVideo();
                                    // 语音
                                    parent.voiceUrl = item.getExamVoiceUrl();
                                    // 知识点
                                    parent.examPoints = item.getTagList();
                                    // 备注
                                    parent.note = item.getExamNote();

                                    // 收藏
                                    parent.collected = item.getIsCollect() == 1;
                                    // collected is true only when isCollect is exactly 1; 0, 2 or
                                    // any other value reads as not collected. Counters and the
                                    // correct rate come straight from the item, and rightAnswer is
                                    // left unset for these option-based types.
                                    parent.collectNum = item.getExamCollectNum();
                                    // 正确数量
                                    parent.rightNum = item.getExamRightNum();
                                    // 错误数量
                                    parent.errorNum = item.getExamErrorNum();
                                    // 正确率
                                    parent.rightRate = item.getRightRate();

                                    // 选项
                                    parent.options = item.getOptionList();
                                    // 单选多选
                                    parent.isSingle = item.getIsSingle();
                                }
                            }
                        }
                    }
                }
                // 类型3、4：大题拆成多道带选项的小题
                else if (item.getExamType() == 3 || item.getExamType() == 4) {
                    // Types 3 and 4 are flattened: each valid sub-item becomes its own top-level
                    // question in coll, and coll joins the result only after the whole item has
                    // been checked.
                    if (item.getExamList() == null || item.getExamList().size() == 0) {
                    } else {

                        ArrayList<ExamQuestion> coll = new ArrayList();
                        // Three failures break out of this loop early: a null sub-item, an empty
                        // title on the parent item (checked against item, not part, on every
                        // pass), and a sub-item with no options. A bad option instead skips only
                        // that sub-item. In every one of these cases coll ends up shorter than the
                        // sub-item list.
                        for (int q = 0; q < item.getExamList().size(); q = q + 1) {

                            // 获取局部
                            ResponseExamEntity.DataBean.ExamListBean part = item.getExamList().get(q);
                            if (part == null) {
                                break;
                            }

                            // 题目不能为空
                            if (TextUtils.isEmpty(item.getExamTitle())) {
                                break;
                            }

                            // 过滤
                            boolean filterFlag = false;

                            // 没有选项不可以
                            if (part.getOptionList() == null || part.getOptionList().size() == 0) {
                                break;
                            } else {
                                // The option check is the same as for types 1 and 2: a null
                                // option, or one with an empty name, marks this sub-item for
                                // filtering.
                                for (int j = 0; j < part.getOptionList().size(); j = j + 1) {
                                    ResponseExamEntity.DataBean.ExamListBean.OptionListBean option = part.getOptionList().get(j);
                                    if (option == null) {
                                        filterFlag = true;
                                        break;
                                    }
                                    if (TextUtils.isEmpty(option.getOptionName())) {
                                        filterFlag = true;
                                        break;
                                    }
                                }
                            }


                            // 查看是否符合标准
                            if (!filterFlag) {
                                // Each flattened question keeps the parent item's id in examId and
                                // the sub-item's id in questionId, so all questions split from one
                                // item share the same examId.
                                ExamQuestion parent = new ExamQuestion();
                                coll.add(parent);
                                // 大题ID
                                parent.examId = item.getExamId();
                                // 类型
                                parent.type = item.getExamType();
                                // 小题ID
                                parent.questionId = part.getExamId();
                                // 题目总数量
                                parent.totalCount = item.getExamList().size();
                                // 小题顺序
                                parent.order = q + 1;
                                // 题目名称
                                StringBuffer stringBuffer = new StringBuffer();
                                // 大题名称
                                stringBuffer.append(item.getExamTitle());
                                // 换行
                                stringBuffer.append("<br/>");
                                // 序列号
                                String textIndex = "<font color=\"#FF4825\">(" + parent.order + "/" + parent.totalCount + ")</font>";
                                // The title is HTML: parent title, a line break, a colored
                                // counter, four non-breaking spaces, then the sub-item title.
                                // order is q + 1 and totalCount is the full sub-item list size, so
                                // the second of three sub-items shows (2/3).
                                stringBuffer.append(textIndex);
                                // 空格
                                stringBuffer.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                                // 小题名称
                                stringBuffer.append(part.getExamTitle());
                                // 输出
                                parent.title = stringBuffer.toString();

                                // 选项内容
                                parent.options = part.getOptionList();

                                // 是否单选
                                parent.isSingle = part.getIsSingle();

                                // 答案，为空
                                // 解析
                                parent.resolution = part.getExamResolution();
                                // Resolution, video, voice and tags come from the sub-item. Note,
                                // collection state, counters and correct rate come from the parent
                                // item, so every question split from one item shows the same
                                // statistics.
                                parent.videoUrl = part.getExamResolutionVideo();
                                // 语音
                                parent.voiceUrl = part.getExamVoiceUrl();
                                // 知识点
                                parent.examPoints = part.getTagList();
                                // 备注
                                parent.note = item.getExamNote();

                                // 收藏
                                parent.collected = item.getIsCollect() == 1;
                                parent.collectNum = item.getExamCollectNum();
                                // 正确数量
                                parent.rightNum = item.getExamRightNum();
                                // 错误数量
                                parent.errorNum = item.getExamErrorNum();
                                // 正确率
                                parent.rightRate = item.getRightRate();
                            }
                        }


                        // 全部小题都有效时才加入
                        if (coll.size() == 0) {

                        } else if (coll.size() == item.getExamList().size()) {
                            // coll is added only when its size equals the sub-item count, which
                            // means no sub-item was filtered and no early break happened.
                            // Otherwise the whole composite item is dropped: with 4 sub-items and
                            // 3 valid ones, nothing is added.
                            result.addAll(coll);
                        } else {

                        }
                    }
                }
                // 类型5-8、11-13：无选项的题目
                else if (
                        item.getExamType() == 5 || item.getExamType() == 6 || item.getExamType() == 7 || item.getExamType() == 8
                                || item.getExamType() == 11 || item.getExamType() == 12 || item.getExamType() == 13) {
                    // Types 5–8 and 11–13 carry no options, so the only check is a non-empty
                    // title. These types copy rightAnswer and leave rightRate, options and
                    // isSingle unset.
                    if (TextUtils.isEmpty(item.getExamTitle())) {
                    } else {

                        ExamQuestion parent = new ExamQuestion();
                        result.add(parent);
                        // 基本
                        parent.type = item.getExamType();
                        parent.examId = item.getExamId();
                        parent.questionId = item.getExamId();
                        // 题目名称
                        parent.title = item.getExamTitle();
                        // 答案
                        parent.rightAnswer = item.getExamAnswer();
                        // 解析
                        parent.resolution = item.getExamResolution();
                        parent.videoUrl = item.getExamResolutionVideo();
                        // 语音
                        parent.voiceUrl = item.getExamVoiceUrl();
                        // 知识点
                        parent.examPoints = item.getTagList();
                        // 备注
                        parent.note = item.getExamNote();

                        // 收藏
                        parent.collected = item.getIsCollect() == 1;
                        parent.collectNum = item.getExamCollectNum();
                        // 正确数量
                        parent.rightNum = item.getExamRightNum();
                        // 错误数量
                        parent.errorNum = item.getExamErrorNum();
                    }
                }
                // 类型9：带选项小题的大题，小题不带题目名称
                else if (item.getExamType() == 9) {
                    // Type 9 builds one parent question with the sub-items as children. The parent
                    // goes into the result only if every sub-item passes, so one bad sub-item
                    // drops the whole item.
                    if (item.getExamList() == null || item.getExamList().size() == 0) {
                    } else {

                        ExamQuestion parent = new ExamQuestion();
                        // 基本
                        parent.type = item.getExamType();
                        parent.examId = item.getExamId();
                        parent.questionId = item.getExamId();
                        // 题目名称
                        parent.title = item.getExamTitle();

                        // 收藏
                        parent.collected = item.getIsCollect() == 1;

                        // 是否通过
                        boolean pass = true;
                        // Each sub-item needs a non-null entry, a non-empty title, and a non-empty
                        // option list whose entries are non-null with non-empty names. The first
                        // failure clears pass and breaks.
                        for (int q = 0; q < item.getExamList().size(); q = q + 1) {

                            // 获取局部
                            ResponseExamEntity.DataBean.ExamListBean part = item.getExamList().get(q);
                            if (part == null) {
                                pass = false;
                                break;
                            }

                            // 题目不能为空
                            if (TextUtils.isEmpty(part.getExamTitle())) {
                                pass = false;
                                break;
                            }

                            // 没有选项不可以
                            if (part.getOptionList() == null) {
                                pass = false;
                                break;
                            } else if (part.getOptionList().size() == 0) {
                                pass = false;
                                break;
                            } else {
                                for (int j = 0; j < part.getOptionList().size(); j = j + 1) {
                                    ResponseExamEntity.DataBean.ExamListBean.OptionListBean option = part.getOptionList().get(j);
                                    if (option == null) {
                                        pass = false;
                                        break;
                                    }
                                    if (TextUtils.isEmpty(option.getOptionName())) {
                                        pass = false;
                                        break;
                                    }
                                }
                            }
                            // The option scan's break leaves only the inner loop, so this second
                            // check is what stops the outer loop after a bad option.
                            if (pass == false) {
                                break;
                            }

                            // 内容
                            ExamQuestion childrenItem = new ExamQuestion();

                            // children is created on the first valid sub-item. Because the
                            // sub-item list is known to be non-empty and every pass either breaks
                            // or adds a child, a parent that reaches the result always has at
                            // least one child.
                            if (parent.children == null) {
                                parent.children = new ArrayList();
                            }
                            parent.children.add(childrenItem);
                            // 基本
                            childrenItem.type = item.getExamType();
                            childrenItem.examId = item.getExamId();
                            // Children share the parent's examId and use the sub-item id as
                            // questionId, with order running from 1 to totalCount. Type 9 children
                            // get no title, although the check above still requires each sub-item
                            // to have one.
                            childrenItem.questionId = part.getExamId();
                            // 总数
                            childrenItem.totalCount = item.getExamList().size();
                            // 顺序
                            childrenItem.order = q + 1;
                            // 选项内容
                            childrenItem.options = part.getOptionList();
                            // 是否单选
                            childrenItem.isSingle = part.getIsSingle();

                            // 答案，为空
                            // 解析
                            childrenItem.resolution = part.getExamResolution();
                            childrenItem.videoUrl = part.getExamResolutionVideo();
                            // 语音
                            childrenItem.voiceUrl = part.getExamVoiceUrl();
                            // 备注
                            childrenItem.note = item.getExamNote();

                            // 收藏
                            childrenItem.collected = item.getIsCollect() == 1;
                            // These parent fields are rewritten on every pass. After the loop,
                            // rightNum, errorNum and rightRate hold the last sub-item's values;
                            // with three sub-items they come from the third. collectNum comes from
                            // the item each time, so it does not change.
                            parent.collectNum = item.getExamCollectNum();
                            // 正确数量
                            parent.rightNum = part.getExamRightNum();
                            // 错误数量
                            parent.errorNum = part.getExamErrorNum();
                            // 正确率
                            parent.rightRate = part.getRightRate();
                        }
                        // pass is still true only if the loop went through every sub-item without
                        // a failure.
                        if (pass) {
                            result.add(parent);
                        }
                    }
                }
                // 类型10：带选项小题的大题，小题带题目名称
                else if (item.getExamType() == 10) {
                    // Type 10 uses the same checks and the same all-or-nothing rule as type 9. The
                    // difference is that each child also receives the sub-item's title.
                    if (item.getExamList() == null || item.getExamList().size() == 0) {
                    } else {

                        ExamQuestion parent = new ExamQuestion();
                        // 基本
                        parent.type = item.getExamType();
                        parent.examId = item.getExamId();
                        parent.questionId = item.getExamId();
                        // 题目名称
                        parent.title = item.getExamTitle();

                        // 收藏
                        parent.collected = item.getIsCollect() == 1;

                        // 是否通过
                        boolean pass = true;
                        for (int q = 0; q < item.getExamList().size(); q = q + 1) {

                            // 获取局部
                            ResponseExamEntity.DataBean.ExamListBean part = item.getExamList().get(q);
                            if (part == null) {
                                pass = false;
                                break;
                            }

                            // 题目不能为空
                            if (TextUtils.isEmpty(part.getExamTitle())) {
                                pass = false;
                                break;
                            }

                            // 没有选项不可以
                            if (part.getOptionList() == null) {
                                pass = false;
                                break;
                            } else if (part.getOptionList().size() == 0) {
                                pass = false;
                                break;
                            } else {
                                for (int j = 0; j < part.getOptionList().size(); j = j + 1) {
                                    ResponseExamEntity.DataBean.ExamListBean.OptionListBean option = part.getOptionList().get(j);
                                    if (option == null) {
                                        pass = false;
                                        break;
                                    }
                                    if (TextUtils.isEmpty(option.getOptionName())) {
                                        pass = false;
                                        break;
                                    }
                                }
                            }
                            if (pass == false) {
                                break;
                            }

                            // 内容
                            ExamQuestion childrenItem = new ExamQuestion();

                            if (parent.children == null) {
                                parent.children = new ArrayList();
                            }
                            parent.children.add(childrenItem);
                            // 基本
                            childrenItem.type = item.getExamType();
                            childrenItem.examId = item.getExamId();
                            childrenItem.questionId = part.getExamId();
                            // 题目名称
                            childrenItem.title = part.getExamTitle();
                            // 总数
                            childrenItem.totalCount = item.getExamList().size();
                            // 顺序
                            childrenItem.order = q + 1;
                            // 选项内容
                            childrenItem.options = part.getOptionList();
                            // 是否单选
                            childrenItem.isSingle = part.getIsSingle();

                            // 答案，为空
                            // 解析
                            childrenItem.resolution = part.getExamResolution();
                            childrenItem.videoUrl = part.getExamResolutionVideo();
                            // 语音
                            childrenItem.voiceUrl = part.getExamVoiceUrl();
                            // 备注
                            childrenItem.note = item.getExamNote();

                            // 收藏
                            childrenItem.collected = item.getIsCollect() == 1;
                            // As in type 9, these parent counters end up holding the last
                            // sub-item's values.
                            parent.collectNum = item.getExamCollectNum();
                            // 正确数量
                            parent.rightNum = part.getExamRightNum();
                            // 错误数量
                            parent.errorNum = part.getExamErrorNum();
                            // 正确率
                            parent.rightRate = part.getRightRate();
                        }
                        if (pass) {
                            result.add(parent);
                        }
                    }
                }
                // 类型14：无选项小题的大题
                else if (item.getExamType() == 14) {
                    // Type 14 sub-items have no options, so a sub-item passes with just a non-null
                    // entry and a non-empty title. Any failure still drops the whole parent.
                    if (item.getExamList() == null || item.getExamList().size() == 0) {
                    } else {

                        ExamQuestion parent = new ExamQuestion();
                        // 基本
                        parent.type = item.getExamType();
                        parent.examId = item.getExamId();
                        parent.questionId = item.getExamId();
                        // 题目名称
                        parent.title = item.getExamTitle();

                        // 收藏
                        parent.collected = item.getIsCollect() == 1;

                        // 是否通过
                        boolean pass = true;
                        for (int q = 0; q < item.getExamList().size(); q = q + 1) {

                            // 获取局部
                            ResponseExamEntity.DataBean.ExamListBean part = item.getExamList().get(q);
                            if (part == null) {
                                pass = false;
                                break;
                            }

                            // 题目不能为空
                            if (TextUtils.isEmpty(part.getExamTitle())) {
                                pass = false;
                                break;
                            }

                            // 内容
                            ExamQuestion childrenItem = new ExamQuestion();

                            if (parent.children == null) {
                                parent.children = new ArrayList();
                            }
                            parent.children.add(childrenItem);
                            // 基本
                            childrenItem.type = item.getExamType();
                            childrenItem.examId = item.getExamId();
                            // Children here take the sub-item's answer as rightAnswer. Neither the
                            // children nor the parent get options, isSingle or rightRate.
                            childrenItem.questionId = part.getExamId();
                            // 题目名称
                            childrenItem.title = part.getExamTitle();
                            // 总数
                            childrenItem.totalCount = item.getExamList().size();
                            // 顺序
                            childrenItem.order = q + 1;
                            // 答案
                            childrenItem.rightAnswer = part.getExamAnswer();
                            // 解析
                            childrenItem.resolution = part.getExamResolution();
                            childrenItem.videoUrl = part.getExamResolutionVideo();
                            // 语音
                            childrenItem.voiceUrl = part.getExamVoiceUrl();

                            // 收藏
                            childrenItem.collected = item.getIsCollect() == 1;
                            // 备注
                            childrenItem.note = item.getExamNote();
                            // The parent counters are overwritten on each pass and end with the
                            // last sub-item's values, as in types 9 and 10.
                            parent.collectNum = item.getExamCollectNum();
                            // 正确数量
                            parent.rightNum = part.getExamRightNum();
                            // 错误数量
                            parent.errorNum = part.getExamErrorNum();
                        }
                        if (pass) {
                            result.add(parent);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception while reading an item is logged by its message alone, and the loop
                // moves on. The type 9, 10 and 14 parents and the type 3 and 4 coll are added only
                // at the end of their branch, so an exception there leaves nothing from that item
                // in the result.
                MingToolLogHelper.i(e.getMessage());
            }
        }

        // Questions appear in input order, and the split sub-items of a type 3 or 4 item sit next
        // to each other where their item stood.
        return result;
    }
}
