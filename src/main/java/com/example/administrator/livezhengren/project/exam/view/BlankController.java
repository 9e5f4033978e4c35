/*
 * Turns question text with bracketed answers into fill-in-the-blank text. setupBlanks strips the
 * brackets, records where each pair sat in the stripped text and covers each range with a
 * BlankSpan, keeping the spans in order in the blanks list. fillBlank, fillFirstEmpty and
 * findFirstEmpty read or write one span's answer by its list index, and joinAnswers collects every
 * answer. getBlankBounds and positionEditor place an EditText over a blank and show the keyboard
 * through SoftInputHelper. setupBlanks must run first, because the other methods depend on the
 * textView and blanks it fills.
 */
package com.example.administrator.livezhengren.project.exam.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 *  <br>类描述: 填空题的核心控制类
 */
public class BlankController {
    /**
     * Text bounds relative to the baseline, measured once in getBlankBounds; textTop is negative
     * because it lies above the baseline.
     */
    private int textTop, textBottom;
    /**
     * Start and end offsets of the blanks in plainText, stored as consecutive pairs: entry 2k is
     * where blank k starts and entry 2k+1 is where it ends.
     */
    private ArrayList<Integer> bracketPositions = new ArrayList<Integer>();
    private TextView textView;

    //当前所有的空格集合,要在调用完setupBlanks后再使用,确保所有的已经添加
    private ArrayList<BlankSpan> blanks = new ArrayList<BlankSpan>();
    /**
     * Stripped text that carries the BlankSpans and becomes the TextView's text.
     */
    private SpannableStringBuilder spannable;
    private String plainText;
    /**
     * First word with the most characters in plainText when split on single spaces; every blank
     * gets it as its label.
     */
    public String longestWord;  //它是长度最长的

    //当前的索引
    public int currentIndex = -1;

    /**
     * Records a view only when toggleInput is asked to show the keyboard with a null view.
     */
    protected SoftInputHelper inputHelper = new SoftInputHelper();

    /**
     * 初始化要创建的函数
     * @param activity//传过来的上下文
     * @param txtView   //使用的控件
     * @param text  获取的字符串
     */
    public void setupBlanks(Activity activity, TextView txtView, String text) {
        // Without a view or text, nothing is set up and the TextView keeps its current text.
        if (txtView == null || TextUtils.isEmpty(text)) {
            return;
        }

        try {
            // The shared movement method turns taps on the text into BlankSpan callbacks.
            txtView.setMovementMethod(BlankSpan.blankMovement);
            textView = txtView;
            //寻找中括号'[]'的位置,方便后续的空格设置
            char b1 = '[';
            char b2 = ']';
            char[] arry = text.toCharArray();
            for (int i = 0; i < arry.length; i++) {
                if ((b1 == arry[i])) {
                    // Subtracting the number of brackets already seen maps the position into
                    // plainText. In "a [bc] d", '[' at 2 stores 2 and ']' at 5 stores 5 - 1 = 4,
                    // so the blank covers "bc".
                    bracketPositions.add(i - bracketPositions.size());
                } else if ((b2 == arry[i])) {
                    bracketPositions.add(i - bracketPositions.size());
                }
            }
            //去掉括号生成正常的TextView
            plainText = text.replace("[", "").replace("]", "");

            /**
             * 获取最长的一个单词 作为设置文本框的长度标准
             */
            int maxStrLen = 0;
            String[] textStr = plainText.split(" ");
            for (int i = 0; i < textStr.length; i++) {
                // The strict comparison keeps the earliest word when lengths tie.
                if (textStr[i].length() > maxStrLen) {
                    maxStrLen = textStr[i].length();
                    longestWord = textStr[i];
                }
            }

            //获取当前的TextView数据
            spannable = new SpannableStringBuilder(plainText);

            //在指定的index之间加上span
            int index = 0;
            // i advances by two per blank while index counts blanks, so blank k spans pair entries
            // 2k and 2k+1 and gets list position k.
            for (int i = 0; i < bracketPositions.size(); index++) {
                //1.设置文本框的长度
                BlankSpan blankSpan = new BlankSpan();
                blankSpan.setLabel(longestWord);  //设置文本框的长
                blankSpan.answer = "";
                blankSpan.index = index;  //设置文本框的在这个集合中是第几个
                blanks.add(blankSpan);

                //2.在文字的背景上面加上一层span，
                spannable.setSpan(blankSpan, bracketPositions.get(i), bracketPositions.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //下标从0开始
                i += 2;
            }
        } catch (Exception ex) {
            // A failure during setup is printed and swallowed, and blanks created before it stay
            // in the list.
            ex.printStackTrace();
        }
        // This runs even after a caught failure, so the view shows whatever spannable holds at
        // that point.
        txtView.setText(spannable);
    }

    /**
     * fillBlank:(填空). <br>
     * 填空
     * @param blankInput
     * @param tag
     * @param index
     */
    public void fillBlank(String blankInput, Object tag, int index) {
        if (textView == null) {
            return;
        }
        if (blanks == null || blanks.size() == 0) {
            return;
        }
        // An index outside 0..size-1 is ignored without an error.
        if (index < 0 || index > (blanks.size() - 1)) {
            return;
        }
        BlankSpan blankSpan = blanks.get(index);
        blankSpan.answer = blankInput;
        blankSpan.tag = tag;
        textView.invalidate();
    }

    /**
     * fillFirstEmpty:(填充第一个空). <br>
     * 填充第一个空
     * @param blankInout
     * @param tag
     * @return 填充的位置, 没有空位返回-1, 未初始化返回-2
     */
    public int fillFirstEmpty(String blankInout, Object tag) {
        if (textView == null) {
            return -2;//出错
        }
        for (int i = 0; i < blanks.size(); i++) {
            BlankSpan blankSpan = blanks.get(i);
            // A blank counts as empty when its answer is null or "".
            if (TextUtils.isEmpty(blankSpan.answer)) {
                blankSpan.answer = blankInout;
                // Sets index to the list position again, which matches the value setupBlanks
                // assigned.
                blankSpan.index = i;
                blankSpan.tag = tag;
                textView.invalidate();
                return i;
            }
        }
        return -1;
    }

    /**
     * findFirstEmpty:(寻找空的位置). <br>
     * @return 第一个空位的位置, 没有则返回-1
     */
    public int findFirstEmpty() {
        for (int i = 0; i < blanks.size(); i++) {
            BlankSpan blankSpan = blanks.get(i);
            if (TextUtils.isEmpty(blankSpan.answer)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A single RectF is reused by every getBlankBounds call, so a caller that keeps a result must
     * copy it before the next call.
     */
    private RectF cachedRect;

    /**
     * getBlankBounds:(获取文本框矩形). <br>
     *
     * @param widget
     * @param blankSpan
     * @return
     */
    public RectF getBlankBounds(TextView widget, BlankSpan blankSpan) {
        // Needs a laid-out widget whose text is the Spannable holding blankSpan, because getLayout
        // is null before layout.
        Layout layout = widget.getLayout();
        Spannable text = (Spannable) widget.getText();
        int startPostion = text.getSpanStart(blankSpan);
        int endPostion = text.getSpanEnd(blankSpan);
        int startLine = layout.getLineForOffset(startPostion);
        int endLine = layout.getLineForOffset(endPostion);
        // Text bounds are measured only once, together with the first RectF, using the widget's
        // paint at that time.
        if (cachedRect == null) {
            cachedRect = new RectF();
            Rect rect = new Rect();
            /**
             * 用带上下伸部的字母测量文字的上下边界
             */
            widget.getPaint().getTextBounds("TgQyYjJ", 0, 7, rect);
            textTop = rect.top;
            textBottom = rect.bottom;
        }
        /**
         * 设置文本框在 控件的 位置
         */
        cachedRect.left = layout.getPrimaryHorizontal(startPostion);
        cachedRect.right = layout.getSecondaryHorizontal(endPostion);
        // The height uses only the start line's baseline: with baseline 100, textTop -30 and
        // textBottom 8, the box spans from 70 to 108.
        int baseLine = layout.getLineBaseline(startLine);
        cachedRect.top = baseLine + textTop;
        cachedRect.bottom = baseLine + textBottom;

        return cachedRect;
    }

    /**
     * positionEditor:(定位文本框). <br>
     *
     * @param widget
     * @param editText
     * @param rect
     */
    public void positionEditor(TextView widget, EditText editText, RectF rect) {
        // The cast requires the editor to sit in a RelativeLayout.
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        llParams.width = (int) (rect.right - rect.left);
        llParams.height = (int) (rect.bottom - rect.top);
        // getLeft and getTop are relative to the widget's parent, so the margins line up with the
        // blank only when the editor shares that parent.
        llParams.leftMargin = (int) (widget.getLeft() + rect.left);
        llParams.topMargin = (int) (widget.getTop() + rect.top);
        editText.setLayoutParams(llParams);
        editText.setFocusable(true);
        editText.requestFocus();

        // Shows the keyboard for the editor that has just taken focus.
        toggleInput(true, editText);
    }

    /**
     * joinAnswers:(获取所有空集合). <br>
     * 获取所有空集合
     *
     * @return 以逗号连接的所有答案
     */
    public String joinAnswers() {
        // Answers are joined in list order with commas, so a, "" and c give "a,,c".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < blanks.size(); i++) {
            BlankSpan blankSpan = blanks.get(i);
            if (i == blanks.size() - 1) {
                buffer.append(blankSpan.answer);
            } else {
                buffer.append(blankSpan.answer + ",");
            }
        }
        return buffer.toString();
    }

    public ArrayList<BlankSpan> getBlanks() {
        // Returns the live list, so changes made by a caller affect this controller.
        return blanks;
    }

    /**
     * 是否显示软键盘
     * @param available
     * @param view
     */
    public void toggleInput(boolean available, View view) {
        // A failure while showing or hiding the keyboard is printed and swallowed.
        try {
            if (available) {
                if (view != null) {
                    SoftInputHelper.setSoftInputVisible(true, view);
                } else {
                    //view 为null 说明当前没有焦点
                    inputHelper.setFocusedView(view);
                }
            } else {
                //隐藏键盘
                SoftInputHelper.setSoftInputVisible(false, view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
