/*
 * Shows the chat of a recorded live class in step with replay playback. History messages are
 * stored in allMessages. Every two seconds a Timer task reads the player position from the hosting
 * CCLiveReplayActivity, selects the messages whose whole-second time label has been reached, and
 * posts them to the UI thread. There they are appended to displayedMessages, the list the
 * RecyclerView adapter reads. A backward seek clears the shown list and rebuilds it up to the new
 * second. While the user is scrolled away from the newest message, new arrivals raise a "new
 * messages" hint instead of scrolling the list.
 */
package com.example.administrator.livezhengren.project.cclive.replay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.project.cclive.emoji.EmojiHelper;
import com.example.administrator.livezhengren.project.cclive.chat.ChatMessageBean;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ReplayChatFragment extends MyLazyFragment implements View.OnClickListener {

    /**
     * Read from the fragment arguments in initViews. It can be null, so both header fields that
     * use it are guarded.
     */
    RoomInfo2 roomInfo;
    View placeholderView;
    TextView teacherText, onlineNumText, giftNumText;
    LinearLayout giftLayout;
    /**
     * Decides what happens to new messages: when false they scroll the list to the bottom, when
     * true they are counted in the hint. It is set by the scroll listener and reset by
     * scrollToLatest.
     */
    boolean userScrolled = false;
    RelativeLayout contentLayout, emptyLayout;
    RecyclerView chatRecyclerView;
    TextView emptyWarningText, launchCommentText, courseText, onlineServiceText, shareText, newChatNumText;
    ChatAdapter chatAdapter;
    /**
     * The timer thread reads allMessages only inside synchronized (allMessages). displayedMessages
     * is changed in runnables posted to the RecyclerView or in addMessage, and the adapter reads
     * it directly.
     */
    ArrayList<ChatMessageBean> displayedMessages = new ArrayList<>(),
            allMessages = new ArrayList<>();//displayedMessages为当前展示的消息，allMessages为全部回放消息
    /**
     * Reset to 0 by clearNewMessageHint, which runs on every scroll to the latest message.
     */
    int newMessageCount;//新消息数量
    LinearLayoutManager layoutManager;

    /**
     * The task currently scheduled on timer, or null once stopReplaySync has run.
     */
    TimerTask replayTask;
    //礼物展示
    LinearLayout giftLayoutShow;
    ImageView sendHeadImage, giftIcon, giftNumImage;
    TextView sendNameText, sendGiftNameText, enterWelcomeText;

    /**
     * Puts the room info into the arguments bundle under "TRANSMIT_ENTITY", and initViews reads it
     * back with that key. RoomInfo2 is Serializable so that it can be stored there.
     */
    public static ReplayChatFragment newInstance(RoomInfo2 roomInfo) {
        ReplayChatFragment chatFragment = new ReplayChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRANSMIT_ENTITY", roomInfo);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    protected void initViews() {
        View view = getView();
        roomInfo = (RoomInfo2) getArguments().getSerializable("TRANSMIT_ENTITY");
        placeholderView = view.findViewById(R.id.view_placeholder);
        teacherText = (TextView) view.findViewById(R.id.tv_teacher);
        if (roomInfo != null) {
            teacherText.setText(roomInfo.teacherName);
        }
        onlineNumText = (TextView) view.findViewById(R.id.tv_online_num);
        // Replay has no live audience, so the online count is hidden here.
        onlineNumText.setVisibility(View.GONE);
        giftLayout = (LinearLayout) view.findViewById(R.id.ll_gift);
        giftNumText = (TextView) view.findViewById(R.id.tv_giftnum);
        if (roomInfo != null) {
            giftNumText.setText(String.valueOf(roomInfo.giftNum));
        }
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        chatRecyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rlEmpty);
        emptyWarningText = (TextView) view.findViewById(R.id.tvEmptyWarning);
        TextViewUtils.setTextSafely(emptyWarningText, "还没有人发言");
        launchCommentText = (TextView) view.findViewById(R.id.tv_launch_comment);
        launchCommentText.setOnClickListener(this);
        courseText = (TextView) view.findViewById(R.id.tv_course);
        courseText.setOnClickListener(this);
        onlineServiceText = (TextView) view.findViewById(R.id.tv_online_service);
        onlineServiceText.setOnClickListener(this);
        shareText = (TextView) view.findViewById(R.id.tv_share);
        shareText.setOnClickListener(this);
        newChatNumText = (TextView) view.findViewById(R.id.tvNewChatNum);
        newChatNumText.setVisibility(View.GONE);
        newChatNumText.setOnClickListener(this);
        // The layout manager is kept in a field because the scroll listener and scrollToLatest
        // query its item positions.
        chatRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(activity));
        chatRecyclerView.setAdapter(chatAdapter = new ChatAdapter());
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the final settle, first marks the user as
                // scrolled away, and only reaching the newest item clears it again. For example,
                // with 20 displayed messages, stopping with position 19 visible resets the flag
                // and hides the hint.
                userScrolled = true;
                if (layoutManager.findLastVisibleItemPosition() == displayedMessages.size() - 1) {//滚动到最新消息
                    userScrolled = false;
                    clearNewMessageHint();
                }
            }
        });

        //礼物展示
        giftLayoutShow = (LinearLayout) view.findViewById(R.id.ll_gift_show);
        sendHeadImage = (ImageView) view.findViewById(R.id.iv_send_head);
        sendNameText = (TextView) view.findViewById(R.id.tv_send_name);
        sendGiftNameText = (TextView) view.findViewById(R.id.tv_send_giftname);
        giftIcon = (ImageView) view.findViewById(R.id.iv_gift_icon);
        giftNumImage = (ImageView) view.findViewById(R.id.iv_gift_num);
        enterWelcomeText = (TextView) view.findViewById(R.id.tv_enter_welcome);
        enterWelcomeText.setVisibility(View.GONE);

        // Starting from -1 makes the first tick add every message whose time is at or before the
        // current play second, a message at second 0 included.
        lastPlayPosition = -1;
        startReplaySync();
    }

    /**
     * Appends one message straight to the visible list and skips the time filter. It then either
     * scrolls to the bottom or adds one to the hint count. It returns without effect before
     * initViews has created the views.
     */
    public void addMessage(final ChatMessageBean bean) {
        if (bean == null || chatRecyclerView == null || chatAdapter == null || displayedMessages == null)
            return;
        displayedMessages.add(bean);
        chatAdapter.notifyDataSetChanged();
        if (!userScrolled) {//跳到最新消息
            scrollToLatest();
        } else {
            newMessageCount++;
            showNewMessageHint();
        }
    }

    /**
     * Messages are only stored here. The replay timer moves them into displayedMessages as
     * playback reaches their times. The list is dropped if this is called before initViews has
     * set up the views.
     */
    public void addHistoryMessages(final ArrayList<ChatMessageBean> list) {
        if (list == null || chatRecyclerView == null || chatAdapter == null || displayedMessages == null)
            return;
        // Uses the same lock the timer task holds while it scans the list, so the list is never
        // changed in the middle of an iteration.
        synchronized (allMessages) {
            allMessages.addAll(list);
        }
    }

    /**
     * Scrolls in two steps. First it jumps so the last item sits at the top (offset 0). Then,
     * after layout, it uses the measured height of the last child to push that item to the bottom
     * edge. For example, a 600 px list and an 80 px last item give an offset of 520. If the last
     * child is still not laid out when the posted step runs, only the first jump applies.
     */
    private void scrollToLatest() {
        clearNewMessageHint();
        if (chatRecyclerView != null) {
            userScrolled = false;
            layoutManager.scrollToPositionWithOffset(displayedMessages.size() - 1, 0);//一直显示在底部
            //Deferred until after layout is done
            chatRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View lastChild = layoutManager.findViewByPosition(displayedMessages.size() - 1);
                    if (lastChild != null) {
                        layoutManager.scrollToPositionWithOffset(displayedMessages.size() - 1, chatRecyclerView.getMeasuredHeight() - lastChild.getMeasuredHeight());
                    }
                }
            });
        }
    }

    private void clearNewMessageHint() {
        newMessageCount = 0;
        if (newChatNumText != null) newChatNumText.setVisibility(View.GONE);
    }

    /**
     * The hint is shown only when the count is nonzero, with text such as "3条新消息" for a count of
     * 3.
     */
    private void showNewMessageHint() {
        if (newMessageCount != 0 && newChatNumText != null) {
            newChatNumText.setVisibility(View.VISIBLE);
            newChatNumText.setText(newMessageCount + "条新消息");
        }
    }

    /**
     * One background thread that runs the replay task. onDestroy cancels it, and after that no
     * further task can be scheduled on it.
     */
    Timer timer = new Timer();
    /**
     * The last playback second already processed: each message with a time label at or below it
     * has been handled.
     */
    int lastPlayPosition = 0;

    /**
     * Cancels any previous task first, so only one sync task runs at a time. The new task runs
     * immediately and then every 2000 ms on the timer thread.
     */
    private void startReplaySync() {
        stopReplaySync();
        replayTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and does nothing until initViews has created the views.
                if (chatRecyclerView == null) return;
                if (chatAdapter == null)
                    chatAdapter = new ChatAdapter();
                // The task only does work while the fragment is attached to a
                // CCLiveReplayActivity. When getActivity() is null the instanceof check fails and
                // the tick does nothing.
                if (getActivity() instanceof CCLiveReplayActivity) {
                    DWReplayPlayer player = ((CCLiveReplayActivity) getActivity()).getReplayPlayer();
                    // When playback is paused, lastPlayPosition stays unchanged, so the first tick
                    // after resuming picks up every label in the gap at once.
                    if (player == null || !player.isPlaying()) {
                        return;
                    }
                    final ArrayList<ChatMessageBean> addList = new ArrayList<>();
                    // The division is integer division and already truncates, so 14,999 ms gives
                    // second 14.
                    int playSecond = Math.round(player.getCurrentPosition() / 1000L);//毫秒转秒
                    // The position has moved backward, for example after a seek.
                    if (playSecond < lastPlayPosition) {//进度回退了，清除数据
                        // The clear is posted before the re-add below. Both run on the same UI
                        // queue in that order, so the rebuilt list never mixes with the old one.
                        chatRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                displayedMessages.clear();//清除全部数据
                                chatAdapter.notifyDataSetChanged();
                            }
                        });
                        // Times are read as whole playback seconds. Messages with an empty time
                        // are never shown.
                        synchronized (allMessages) {
                            for (ChatMessageBean cb : allMessages) {//遍历所有数据，保留应该显示出来的数据
                                // A rebuild has no lower bound. Seeking from 120 back to 30 clears
                                // the display and adds every label from 0 to 30 again.
                                if (!TextUtils.isEmpty(cb.getTime()) && playSecond >= Integer.valueOf(cb.getTime())) {
                                    addList.add(cb);
                                }
                            }
                        }
                        lastPlayPosition = playSecond;
                        if (addList.size() > 0) {
                            chatRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The rebuilt list is shown without auto-scrolling and without
                                    // changing the hint count.
                                    displayedMessages.addAll(addList);
                                    chatAdapter.notifyDataSetChanged();
                                    hideEmptyView();
                                }
                            });
                        }
                    } else {
                        // This keeps only messages whose time lies after the last checked second,
                        // up to the current one: that second's messages were added last time. For
                        // example, a last position of 10 and a current one of 14 takes labels 11 to 14.
                        synchronized (allMessages) {
                            for (ChatMessageBean cb : allMessages) {//遍历所有数据，保留应该显示出来的数据
                                if (!TextUtils.isEmpty(cb.getTime()) && playSecond >= Integer.valueOf(cb.getTime()) && lastPlayPosition < Integer.valueOf(cb.getTime())) {
                                    addList.add(cb);
                                }
                            }
                        }
                        lastPlayPosition = playSecond;
                        if (addList.size() > 0) {
                            chatRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    displayedMessages.addAll(addList);
                                    chatAdapter.notifyDataSetChanged();
                                    hideEmptyView();
                                    // userScrolled is read when the runnable runs on the UI
                                    // thread, not when the timer tick ran.
                                    if (!userScrolled) {
                                        scrollToLatest();
                                    } else {
                                        // The hint grows by the batch size. For example, 2 pending
                                        // messages plus a batch of 3 gives the text "5条新消息".
                                        newMessageCount += addList.size();
                                        showNewMessageHint();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };
        timer.schedule(replayTask, 0, 2 * 1000);
    }

    /**
     * Cancels only the task and keeps timer alive, so startReplaySync can schedule a new task
     * later.
     */
    public void stopReplaySync() {
        if (replayTask != null) {
            replayTask.cancel();
            replayTask = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livingself;
    }

    @Override
    public void onClick(View v) {
        // Sends each of the four clickable views in the bottom bar and the hint to its own action.
        // Course and share act only when the host is a CCLiveReplayActivity.
        switch (v.getId()) {
            // Switches the host activity to page index 1.
            case R.id.tv_course://课程
                if (getActivity() != null && getActivity() instanceof CCLiveReplayActivity) {
                    ((CCLiveReplayActivity) getActivity()).setCurrentPage(1);
                }
                break;
            case R.id.tv_online_service://联系客服
                HtmlActivity.openCustomerService(activity);
                break;
            case R.id.tv_share://分享
                if (getActivity() != null && getActivity() instanceof CCLiveReplayActivity) {
                    ((CCLiveReplayActivity) getActivity()).share();
                }
                break;
            // Tapping the hint jumps to the newest message, hides the hint and resets its count.
            case R.id.tvNewChatNum:
                scrollToLatest();
                break;
        }
    }

    public void setPlaceholderVisible(boolean visible) {
        if (placeholderView != null) {
            placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the "还没有人发言" view that initViews fills in.
     */
    public void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, so the empty view keeps its space in the layout. The timer task calls this
     * after each batch it adds.
     */
    public void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops the task and then ends the timer thread. After this, startReplaySync cannot schedule
     * on timer again.
     */
    @Override
    public void onDestroy() {
        stopReplaySync();
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Reads displayedMessages with no copy of its own, so its item count always equals the size of
     * the fragment's list. It uses one view type and one item layout.
     */
    class ChatAdapter extends RecyclerView.Adapter {
        @Override

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindMessage((ChatViewHolder) holder, position);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createChatViewHolder(parent, viewType);
        }

        public ChatAdapter.ChatViewHolder createChatViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatAdapter.ChatViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_living_comment, parent, false));
        }

        /**
         * Loads the avatar as a circle with the default avatar used both as placeholder and as
         * error image. It appends a full-width colon to the name and runs the content through the
         * emoji parser before display.
         */
        public void bindMessage(@NonNull ChatAdapter.ChatViewHolder chatViewHolder, int position) {
            final ChatMessageBean bean = displayedMessages.get(position);
            ImageLoaderUtil.loadCircleImage(ReplayChatFragment.this, bean.getAvatar(), chatViewHolder.avatarImage, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            chatViewHolder.nameText.setText(bean.getUserName() + "：");
            String content = bean.getContent();
            SpannableString spannableString = new SpannableString(content);
            chatViewHolder.contentText.setText(EmojiHelper.parseEmoji(activity, spannableString));
        }

        @Override
        public int getItemCount() {
            return displayedMessages.size();
        }

        /**
         * Keeps references to the avatar, name and content views of item_living_comment, so each
         * bind avoids new lookups.
         */
        class ChatViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarImage;
            TextView nameText, contentText;

            public ChatViewHolder(View itemView) {
                super(itemView);
                this.avatarImage = (ImageView) itemView.findViewById(R.id.iv_head);
                this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
                this.contentText = (TextView) itemView.findViewById(R.id.tv_content);

            }
        }
    }

    /**
     * Holds the header data, the teacher name and the gift count. It is Serializable so that
     * newInstance can put it in the arguments bundle.
     */
    public static class RoomInfo2 implements Serializable {
        String teacherName;
        int giftNum;

        public RoomInfo2(String teacherName, int giftNum) {
            this.teacherName = teacherName;
            this.giftNum = giftNum;
        }
    }

}
