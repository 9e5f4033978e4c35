/*
 * Runs a comment-entry screen that switches one EditText between the soft keyboard and a
 * seven-column emoji grid. The inputMode field records which of the two panels is open.
 * setInputMode first calls hideKeyboard to close the panel of the old mode, then opens the panel
 * of the new one. Pressing send posts the trimmed text as a TextValue on the default EventBus and
 * finishes. Tapping the view_click area stores the raw text in the static pendingComment and
 * finishes, and initListeners puts that draft back into the field on the next open.
 */
package com.example.administrator.livezhengren.project.cclive;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.cclive.emoji.EmojiHelper;
import com.example.administrator.livezhengren.project.cclive.holder.TextValue;
import com.example.administrator.livezhengren.util.SoftKeyboardResizer;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.util.qmui.QMUIKeyboardHelper;

import org.greenrobot.eventbus.EventBus;

public class LivingLaunchCommentActivity extends MyActivity implements View.OnClickListener {
    EditText commentInput;
    ImageView emojiButton;
    TextView  sendButton;
    RecyclerView emojiList;
    /**
     * Static, so the draft outlives this activity and is restored on the next open. It is saved
     * on the outside-tap path and cleared when the comment is sent.
     */
    public static String pendingComment;

    /**
     * NONE is only the starting value, so the first setInputMode(TEXT) call in initListeners
     * passes the change guard and opens the keyboard.
     */
    enum InputMode {TEXT, EMOTICON, NONE}

    /**
     * Fills the grid with one cell per entry of EmojiHelper.emojiIcons, and each tap edits
     * commentInput in place.
     */
    class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EmojiViewHolder(
                    LayoutInflater.from(LivingLaunchCommentActivity.this).inflate(R.layout.item_new_emoji, parent, false));
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, int position) {
            holder.icon.setImageResource(EmojiHelper.emojiIcons[position]);
            // The bound position doubles as the emoji index passed to insertEmoji; for example,
            // with 21 icons, indexes 0 to 19 insert and index 20 deletes.
            final int index = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (commentInput != null) {
                        // 最后一项为删除键
                        if(index == EmojiHelper.emojiIcons.length - 1){
                            EmojiHelper.deleteEmoji(commentInput);
                            return;
                        }
                        EmojiHelper.insertEmoji(LivingLaunchCommentActivity.this, commentInput, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return EmojiHelper.emojiIcons.length;
        }

        class EmojiViewHolder extends RecyclerView.ViewHolder {

            ImageView icon;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.iv_emoji);
            }
        }
    }

    /**
     * Holds the mode whose panel is open now; hideKeyboard reads it to know what to close, so it
     * changes only inside setInputMode and only after that call.
     */
    private InputMode inputMode = InputMode.NONE;



    /**
     * Message 1001 makes the emoji grid visible; no other what value has any effect.
     */
    Handler handler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {


                        // 显示表情面板
                        case 1001:
                            if (emojiList != null) {
                                emojiList.setVisibility(View.VISIBLE);
                            }
                            break;


                    }
                }
            };

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_live_launch_comment;
    }

    @Override
    protected void initListeners() {

        MingToolStatusBarHelper.translucent(this); // 沉浸式状态栏
        MingToolStatusBarHelper.setStatusBarLightMode(this); // 深色状态栏

        SoftKeyboardResizer.attach(findViewById(R.id.rootview));



        commentInput = findViewById(R.id.et_launch_comment);
        emojiButton = findViewById(R.id.iv_emoji);
        emojiButton.setOnClickListener(this);
        sendButton = findViewById(R.id.tv_send_msg);
        sendButton.setOnClickListener(this);

        // The draft is re-formatted with EmojiHelper.replaceEmoji, the same call LiveChatAdapter
        // uses for message text, before it is put in the field.
        if(!TextUtils.isEmpty(pendingComment)){
            SpannableString spannableString=new SpannableString(pendingComment); //这个内容就是你的EditText内要显示的内容
            commentInput.setText(EmojiHelper.replaceEmoji(this,spannableString));//得到格式化的内容
        }


        // Tapping the field while the emoji grid is open gains focus and switches back to TEXT.
        // When setInputMode(TEXT) itself requests focus, this listener fires again, but the mode
        // already equals TEXT, so the guard stops a second pass.
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus){
                if(hasFocus){
                    setInputMode(InputMode.TEXT);
                }
            }
        });

        // The grid starts hidden and is shown only by setInputMode(EMOTICON) or by handler message
        // 1001.
        emojiList = findViewById(R.id.rv_emoji);
        emojiList.setVisibility(View.GONE);
        emojiList.setLayoutManager(new GridLayoutManager(this, 7));
        emojiList.setAdapter(new EmojiAdapter());

        sendButton.setOnClickListener(this);
        findViewById(R.id.view_click).setOnClickListener(this);

        // Must run after commentInput and emojiButton are assigned, since the TEXT branch of
        // setInputMode uses both.
        setInputMode(InputMode.TEXT);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emoji:
                // Toggles the mode: TEXT becomes EMOTICON, and EMOTICON or NONE becomes TEXT.
                setInputMode(inputMode == InputMode.TEXT ? InputMode.EMOTICON : InputMode.TEXT);
                break;

            case R.id.tv_send_msg:
                // Blank or whitespace-only input shows a toast and leaves the screen open with the
                // draft untouched.
                String msg = commentInput.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show("评论内容不能为空");
                    break;
                }
                QMUIKeyboardHelper.hideKeyboard(commentInput);
                EventBus.getDefault().post(new TextValue(msg));
                // Clearing the draft here keeps a sent comment from reappearing the next time the
                // screen opens.
                pendingComment = null;
                finish();
                break;

            // Unlike send, this path stores the text untrimmed and without an empty check; an
            // empty string is skipped by the isEmpty test on restore.
            case R.id.view_click:
                // 保存用户输入数据，为了下次调出输入面板带上次的输入数据
                pendingComment = commentInput.getText().toString();
                QMUIKeyboardHelper.hideKeyboard(commentInput);
                finish();
                break;
        }
    }



    /**
     * The assignment to this.inputMode comes after hideKeyboard, which still needs the old mode,
     * and before requestFocus, whose focus listener re-enters this method. For example, EMOTICON
     * to TEXT hides the grid, then focuses the field and asks for the keyboard with SHOW_IMPLICIT.
     */
    private void setInputMode(InputMode inputMode) {
        // 防止多次设置模式的判断
        if (inputMode != this.inputMode) {
            hideKeyboard();
            this.inputMode = inputMode;
            switch (inputMode) {

                case EMOTICON:
                    emojiButton.setImageResource(R.drawable.icon_living_keybord);
                    emojiList.setVisibility(View.VISIBLE);
                    break;
                case TEXT:
                 // The keyboard is requested only when the field actually took focus; the icon is
                 // switched either way.
                 if(commentInput.requestFocus()) {
                     InputMethodManager inputMethodManager = (InputMethodManager)
                         getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
                }
                    emojiButton.setImageResource(R.drawable.icon_living_exprission);


                break;
            }
        }
    }


    /**
     * Closes the panel of the current mode, not the requested one; NONE matches neither case and
     * does nothing.
     */
    private void hideKeyboard() {
        switch (inputMode) {
            case TEXT:
                // Any focused view supplies the window token; commentInput is the fallback when
                // nothing has focus.
                View view = getCurrentFocus() != null ? getCurrentFocus() : commentInput;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (commentInput != null) {
                    // Dropping focus lets a later tap on the field fire onFocusChange with
                    // hasFocus true and return to TEXT mode.
                    commentInput.clearFocus();
                }
                break;

            case EMOTICON:
                if (emojiList != null) {
                    emojiList.setVisibility(View.GONE);
                }
                break;
        }
    }

}
