/*
 * Chat-and-gift panel for a live room. It shows a scrolling list of chat messages that follows new
 * messages unless the user has scrolled away, in which case it shows an unread-count badge
 * instead. It also offers a bottom-sheet gift dialog: picking a gift and a count of 1, 5 or 10
 * adds that count to the teacher's total and slides a banner in, then out again. The host pushes
 * messages in through addComment/addComments and updates the online count and placeholder. Clicks
 * on the bottom buttons either start other screens or call back into a CCLivePlayActivity host.
 */
package com.example.administrator.livezhengren.project.cclive.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.project.cclive.LivingLaunchCommentActivity;
import com.example.administrator.livezhengren.project.cclive.emoji.EmojiHelper;
import com.example.administrator.livezhengren.project.cclive.chat.ChatMessageBean;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class LivingChatFragment extends MyLazyFragment implements View.OnClickListener {
    /**
     * The only message handled by the handler below; it slides the gift banner back off-screen.
     */
    public static final int MSG_HIDE_GIFT_SHOW = 1001;
    LinearLayout giftShowLayout;
    ImageView sendHeadImage;
    TextView sendNameText;
    TextView sendGiftNameText;
    ImageView giftIconImage;
    ImageView giftNumImage;
    TextView welcomeText;
    TeacherInfo teacherInfo;

    GiftAdapter giftAdapter;
    GiftItem selectedGift;

    View placeholderView;

    TextView teacherNameText;
    TextView onlineNumText;

    LinearLayout giftLayout;
    TextView giftNumText;
    TextView newChatNumText;
    RelativeLayout contentLayout;
    RecyclerView chatRecyclerView;
    RelativeLayout emptyLayout;

    TextView launchCommentText;
    TextView courseText;
    TextView onlineServiceText;
    TextView shareText;

    int unreadCount;
    LinearLayoutManager layoutManager;
    CommentAdapter commentAdapter;
    /**
     * True once the list's scroll state changes and the last message is not visible; while true,
     * new messages raise the unread badge instead of jumping to the bottom.
     */
    boolean userScrolling = false;//用户是否正在滚动

    ArrayList<ChatMessageBean> comments = new ArrayList<>();

    Dialog giftDialog = null;
    View giftDialogView = null;

    /**
     * Created during construction, so it handles messages on the thread that created the fragment;
     * it is used only for the delayed banner hide.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_GIFT_SHOW:
                    hideGiftShow();
                    break;
            }
        }
    };

    /**
     * Stores the teacher info under "TRANSMIT_ENTITY"; initViews reads it back from the arguments,
     * and the info may be null.
     */
    public static LivingChatFragment newInstance( TeacherInfo teacherInfo) {
        LivingChatFragment fragment = new LivingChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSMIT_ENTITY", teacherInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the eight gift choices; the gifts list is initialized by its field declaration before
     * this body runs. The dialog's four-column grid shows them in two rows.
     */
    public LivingChatFragment() {
        gifts.add(new GiftItem(R.drawable.icon_living_gift_rose,R.drawable.icon_living_gift_rose_big,"玫瑰"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_cake,R.drawable.icon_living_gift_cake_big,"蛋糕"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_box,R.drawable.icon_living_gift_box_big,"礼物"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_coffe,R.drawable.icon_living_gift_coffe_big,"咖啡"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_cherry,R.drawable.icon_living_gift_cherry_big,"樱桃"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_sun,R.drawable.icon_living_gift_sun_big,"太阳"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_support,R.drawable.icon_living_gift_support_big,"点赞"));
        gifts.add(new GiftItem(R.drawable.icon_living_gift_watermelon,R.drawable.icon_living_gift_watermelon_big,"西瓜"));
    }

    @Override
    protected void initViews() {
        View mainView=getView();
        teacherInfo = (TeacherInfo) getArguments().getSerializable("TRANSMIT_ENTITY");
        placeholderView = mainView.findViewById(R.id.view_placeholder);
        teacherNameText = (TextView) mainView.findViewById(R.id.tv_teacher);
        // Without teacher info, the name and gift-count texts keep their layout defaults.
        if (teacherInfo != null)
            teacherNameText.setText(teacherInfo.teacherName);
        onlineNumText = (TextView) mainView.findViewById(R.id.tv_online_num);

        giftLayout = (LinearLayout) mainView.findViewById(R.id.ll_gift);
        giftLayout.setOnClickListener(this);
        giftNumText = (TextView) mainView.findViewById(R.id.tv_giftnum);
        if (teacherInfo != null)
            giftNumText.setText(String.valueOf(teacherInfo.giftCount));
        contentLayout = (RelativeLayout) mainView.findViewById(R.id.rl_content);
        chatRecyclerView = (RecyclerView) mainView.findViewById(R.id.rv_content);
        emptyLayout = (RelativeLayout) mainView.findViewById(R.id.rlEmpty);

        launchCommentText = (TextView) mainView.findViewById(R.id.tv_launch_comment);
        launchCommentText.setOnClickListener(this);
        courseText = (TextView) mainView.findViewById(R.id.tv_course);
        courseText.setOnClickListener(this);
        onlineServiceText = (TextView) mainView.findViewById(R.id.tv_online_service);
        onlineServiceText.setOnClickListener(this);
        shareText = (TextView) mainView.findViewById(R.id.tv_share);
        shareText.setOnClickListener(this);
        newChatNumText = (TextView) mainView.findViewById(R.id.tvNewChatNum);
        newChatNumText.setVisibility(View.GONE);
        newChatNumText.setOnClickListener(this);
        // The layout manager is kept in a field because scrollToBottom and the scroll listener
        // query item positions through it.
        chatRecyclerView.setLayoutManager(layoutManager =
                new LinearLayoutManager(activity));
        chatRecyclerView.setAdapter(commentAdapter = new CommentAdapter());
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            // Any scroll-state change marks the user as scrolling, unless the last message is
            // visible. For example, with 10 messages, settling with item 9 visible clears the flag
            // and the badge. With no messages, findLastVisibleItemPosition returns -1, which
            // equals size - 1, so the flag clears as well.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                userScrolling = true;
                if (layoutManager.findLastVisibleItemPosition() ==  comments.size() - 1) {//已经滑动到最后一个
                    userScrolling = false;
                    resetUnreadCount();
                }
            }
        });

        giftShowLayout = (LinearLayout) mainView.findViewById(R.id.ll_gift_show);
        sendHeadImage = (ImageView) mainView.findViewById(R.id.iv_send_head);
        sendNameText = (TextView) mainView.findViewById(R.id.tv_send_name);
        sendGiftNameText = (TextView) mainView.findViewById(R.id.tv_send_giftname);
        giftIconImage = (ImageView) mainView.findViewById(R.id.iv_gift_icon);
        giftNumImage = (ImageView) mainView.findViewById(R.id.iv_gift_num);
        welcomeText = (TextView) mainView.findViewById(R.id.tv_enter_welcome);
        // Starts the welcome slide as soon as the views are found.
        startWelcomeAnimation();
    }
    /**
     * Ignores input before the views exist. If the user is reading older messages, the view stays
     * where it is and the unread count goes up by one; otherwise the list jumps to the new
     * message.
     */
    public void addComment(ChatMessageBean chatMessageBean) {
        if (chatMessageBean == null || chatRecyclerView == null || commentAdapter == null || comments == null)
            return;
        comments.add(chatMessageBean);
        commentAdapter.notifyDataSetChanged();
        if (!userScrolling) {
            scrollToBottom();
        } else {
            unreadCount++;
            showUnreadCount();
        }
        if (emptyLayout != null)
            emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike addComment, a batch always scrolls to the bottom, whatever the user's scroll
     * position, and so it clears any unread badge.
     */
    public void addComments(ArrayList<ChatMessageBean> chatMessageBeans) {
        if (chatMessageBeans == null || chatRecyclerView == null || commentAdapter == null || comments == null)
            return;
        comments.addAll(chatMessageBeans);
        commentAdapter.notifyDataSetChanged();
        scrollToBottom();
        if (emptyLayout != null)
            emptyLayout.setVisibility(View.GONE);
    }


    /**
     * Works in two steps. It first brings the last item to the top edge. After the next layout
     * pass, when that item has a measured view, it scrolls again with offset = list height - item
     * height, so the item's bottom lines up with the list's bottom. Example: a 800px list and a
     * 120px item give an offset of 680. If the item is not laid out by then, only the first step
     * takes effect.
     */
    private void scrollToBottom() {
        resetUnreadCount();
        if (chatRecyclerView != null) {
            userScrolling = false;
            layoutManager.scrollToPositionWithOffset(comments.size() - 1, 0);
            chatRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View view = layoutManager.findViewByPosition(comments.size() - 1);
                    if (view != null) {
                        layoutManager.scrollToPositionWithOffset(comments.size() - 1, chatRecyclerView.getMeasuredHeight() - view.getMeasuredHeight());
                    }
                }
            });
        }
    }
    private void resetUnreadCount() {
        unreadCount = 0;
        if (newChatNumText != null)
            newChatNumText.setVisibility(View.GONE);

    }

    /**
     * A zero count leaves the badge as it is; resetUnreadCount is what hides it.
     */
    private void showUnreadCount() {
        if (unreadCount == 0)
            return;
        if (newChatNumText != null) {
            newChatNumText.setVisibility(View.VISIBLE);
            newChatNumText.setText(unreadCount + "条新消息");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livingself;
    }

    /**
     * Slides the welcome text linearly over 3 seconds from x = screen width to x = -screen width /
     * 2. For example, on a 1080px screen it moves from 1080 to -540. Fill-after keeps it at the
     * end position, and the listener shows the text at start and hides it at the end.
     */
    private void startWelcomeAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(MingToolDisplayHelper.getScreenWidth(activity), - MingToolDisplayHelper.getScreenWidth(activity) / 2, 0, 0);
        translateAnimation.setDuration(3000);
        translateAnimation.setInterpolator(new LinearInterpolator());
        welcomeText.setAnimation(translateAnimation);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.startNow();
        // startNow only records the start time, and callbacks fire when frames are drawn, so this
        // listener, although set afterwards, still receives onAnimationStart.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (welcomeText != null)
                    welcomeText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (welcomeText != null)
                    welcomeText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gift://打赏
                showGiftDialog();
                break;
            // The host's skipResume flag is set before leaving for another activity; the same is
            // done for customer service below.
            case R.id.tv_launch_comment:
                if (getActivity() instanceof CCLivePlayActivity)
                    ((CCLivePlayActivity) getActivity()).skipResume = true;
                startActivity(new Intent(activity, LivingLaunchCommentActivity.class));
                break;
            case R.id.tv_course: //课程
                // Switches the host's pager to page index 1.
                if (getActivity() != null && getActivity() instanceof CCLivePlayActivity)
                    ((CCLivePlayActivity) getActivity()).setCurrentPage(1);
                break;
            case R.id.tv_online_service:
                if (getActivity() instanceof CCLivePlayActivity)
                    ((CCLivePlayActivity) getActivity()).skipResume = true;
                HtmlActivity.openCustomerService(activity);
                break;
            case R.id.tv_share:
                if (getActivity() != null && getActivity() instanceof CCLivePlayActivity)
                    ((CCLivePlayActivity) getActivity()).shareLive();
                break;
            case R.id.tvNewChatNum:
                scrollToBottom();
                break;
        }
    }

    /**
     * Moves the banner left by its own width plus 60px so it ends fully past its left edge.
     * Example: a 400px-wide banner ends at translationX -460.
     */
    private void hideGiftShow() {
        if (giftShowLayout != null) {
            ObjectAnimator animatorHide = ObjectAnimator.ofFloat(giftShowLayout, "translationX", -(giftShowLayout.getWidth() + 60));
            animatorHide.setDuration(300);
            animatorHide.start();
        }
    }

    /**
     * Slides the banner back to its laid-out position over 300 ms, and after it arrives, schedules
     * the hide 500 ms later through the handler.
     */
    private void showGiftShow() {
        if (giftShowLayout != null) {
            ObjectAnimator animatorShow = ObjectAnimator.ofFloat(giftShowLayout, "translationX", 0);
            animatorShow.setDuration(300);
            animatorShow.start();
            animatorShow.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    handler.sendEmptyMessageDelayed(MSG_HIDE_GIFT_SHOW, 500);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * The dialog and its views are built once and reused on later opens. The adapter refresh on
     * each show redraws the highlight, because dismissing clears selectedGift.
     */
    private void showGiftDialog() {
        if (getActivity() == null)
            return;
        if (giftDialog == null) {
            giftDialog = new Dialog(activity, R.style.MaterialDialogSheet);
            giftDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_living_gift, null);
            giftDialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    giftDialog.dismiss();
                }
            });
            RecyclerView giftRecycler = (RecyclerView) giftDialogView.findViewById(R.id.rv_content);
            giftRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
            giftRecycler.setAdapter(giftAdapter = new GiftAdapter());

            TextView num1Text = (TextView) giftDialogView.findViewById(R.id.tv_gift_num1);
            TextView num5Text = (TextView) giftDialogView.findViewById(R.id.tv_gift_num5);
            TextView num10Text = (TextView) giftDialogView.findViewById(R.id.tv_gift_num10);
            // The three count buttons act as a radio group: the tapped one gets the focused style,
            // the other two are reset, and giftCount takes its value. giftCount is not reset on
            // dismiss, so the last choice carries into the next send.
            num1Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (giftCount != 1) {
                        num1Text.setTextColor(Color.WHITE);
                        num1Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg_focus);
                        num5Text.setTextColor(Color.parseColor("#333333"));
                        num5Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg);
                        num10Text.setTextColor(Color.parseColor("#333333"));
                        num10Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg);
                        giftCount = 1;
                    }
                }
            });
            num5Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (giftCount != 5) {
                        num5Text.setTextColor(Color.WHITE);
                        num5Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg_focus);
                        num1Text.setTextColor(Color.parseColor("#333333"));
                        num1Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg);
                        num10Text.setTextColor(Color.parseColor("#333333"));
                        num10Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg);
                        giftCount = 5;
                    }
                }
            });
            num10Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (giftCount != 10) {
                        num10Text.setTextColor(Color.WHITE);
                        num10Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg_focus);
                        num5Text.setTextColor(Color.parseColor("#333333"));
                        num5Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg);
                        num1Text.setTextColor(Color.parseColor("#333333"));
                        num1Text.setBackgroundResource(R.drawable.shape_living_gift_dialog_sendgift_num_bg);
                        giftCount = 10;
                    }
                }
            });
            // Requires a selected gift. sendGift runs before dismiss because the dismiss listener
            // clears selectedGift, which sendGift reads.
            giftDialogView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedGift == null) {
                        ToastUtils.show("请选择您要赠送的礼物");
                        return;
                    }
                    sendGift();
                    giftDialog.dismiss();
                }
            });
            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    selectedGift = null;
                }
            });
            giftDialog.setContentView(giftDialogView);
            giftDialog.setCancelable(true);
            giftDialog.setCanceledOnTouchOutside(true);
            // Width -1 is MATCH_PARENT; the height is 280/667 of the screen height. Example: a
            // 1334px-tall screen gives 560px.
            giftDialog.getWindow().setLayout(-1, MingToolDisplayHelper.getScreenHeight(activity) * 280 / 667);
            giftDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        if (giftAdapter != null)
            giftAdapter.notifyDataSetChanged();

        giftDialog.show();
    }

    /**
     * Adds the chosen count to the teacher's gift total, when teacher info exists. It then fills
     * the banner with the user's stored avatar, the gift's large icon and a count image. A
     * giftCount of 1, 5 or 10 picks the matching image; any other value leaves the previous one.
     */
    private void sendGift() {
        if (teacherInfo != null && giftNumText != null) {
            teacherInfo.giftCount += giftCount;
            giftNumText.setText(String.valueOf(teacherInfo.giftCount));
        }
        giftShowLayout.setVisibility(View.VISIBLE);
        showGiftShow();
        ImageLoaderUtil.loadCircleImage(this, MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERAVATAR"), sendHeadImage, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        sendNameText.setText("您");
        sendGiftNameText.setText("送给老师" + selectedGift.giftName);
        giftIconImage.setImageResource(selectedGift.bigIconRes);
        if (giftCount == 1)
            giftNumImage.setImageResource(R.drawable.icon_living_gift_1);
        else if (giftCount == 5)
            giftNumImage.setImageResource(R.drawable.icon_living_gift_5);
        else if (giftCount == 10)
            giftNumImage.setImageResource(R.drawable.icon_living_gift_10);
    }

    public void setPlaceholderVisible(boolean visible) {
        if (placeholderView != null)
            placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Negative counts show as zero; for example, -3 displays "0人在线".
     */
    public void setOnlineCount(int onlineCount) {
        int count = onlineCount < 0 ? 0 : onlineCount;
        TextViewUtils.setTextSafely(onlineNumText,count + "人在线");
    }

    @Override
    public void onDestroy() {
        // Dismisses the reused dialog so its window does not stay open after the fragment is
        // destroyed.
        if (giftDialog != null)
            giftDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Renders the fragment's comments list directly. Callers change that list and then call
     * notifyDataSetChanged; there is only one view type.
     */
    class CommentAdapter extends RecyclerView.Adapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCommentViewHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCommentViewHolder((CommentViewHolder) holder, position);
        }

        public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(LayoutInflater.from(activity).inflate(
                    R.layout.item_living_comment, parent, false));
        }
        /**
         * Appends a full-width colon to the user name, and passes the content through
         * EmojiHelper.parseEmoji as a SpannableString.
         */
        public void bindCommentViewHolder(CommentViewHolder viewHolder, int position) {
            ChatMessageBean pointsRankingBean = comments.get(position);
            MingToolLogHelper.i(pointsRankingBean.getAvatar()+"======================avatar===================");
            ImageLoaderUtil.loadCircleImage(LivingChatFragment.this, pointsRankingBean.getAvatar(), viewHolder.headImage, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            viewHolder.nameText.setText(pointsRankingBean.getUserName() + "：");
            String content=pointsRankingBean.getContent();
            final SpannableString msp = new SpannableString(content);
            viewHolder.contentText.setText(EmojiHelper.parseEmoji(activity, msp));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            ImageView headImage;
            TextView nameText;
            TextView contentText;
            public CommentViewHolder(View itemView) {
                super(itemView);
                headImage = (ImageView) itemView.findViewById(R.id.iv_head);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }

    /**
     * Filled once in the constructor and read by GiftAdapter by position.
     */
    ArrayList<GiftItem> gifts = new ArrayList<>();

    /**
     * Selection is compared by reference against selectedGift, so each entry counts as a distinct
     * choice.
     */
    class GiftItem{
        int iconRes;
        int bigIconRes;
        String giftName;
        public int displayDuration=60;
        public GiftItem(int iconRes, int bigIconRes, String giftName) {
            this.iconRes = iconRes;
            this.bigIconRes = bigIconRes;
            this.giftName = giftName;
        }
    }

    class GiftAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createGiftViewHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGiftViewHolder((GiftViewHolder) holder, position);
        }

        public GiftViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutInflater.from(activity).inflate(
                    R.layout.item_living_gift, parent, false));
        }


        /**
         * Only the entry that is the same object as selectedGift gets the highlight background.
         * Tapping another entry selects it and rebinds the whole grid to move the highlight.
         * Tapping the selected entry again does nothing, so there is no deselect.
         */
        public void bindGiftViewHolder(GiftViewHolder viewHolder, int position) {

            final GiftItem gift = gifts.get(position);
            viewHolder.giftImage.setImageResource(gift.iconRes);
            viewHolder.nameText.setText(gift.giftName);
            if ( gift == selectedGift)
                viewHolder.itemView.setBackgroundResource(R.drawable.shape_living_gift_dialog_item_bg);
            else
                viewHolder.itemView.setBackgroundResource(R.drawable.shape_null);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gift != selectedGift) {
                        selectedGift = gift;
                        notifyDataSetChanged();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        class GiftViewHolder extends RecyclerView.ViewHolder {
            ImageView giftImage;
            TextView nameText;
            public GiftViewHolder(View itemView) {
                super(itemView);

                giftImage = (ImageView) itemView.findViewById(R.id.iv_gift);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
    /**
     * Number of gifts sent per send: 1 by default, then whatever count button was last tapped.
     */
    int giftCount = 1;

    /**
     * Serializable so it can be stored in the fragment arguments; sendGift increments giftCount on
     * the instance the fragment holds.
     */
    public static class TeacherInfo implements Serializable{
        String teacherName;
        int giftCount;

        public TeacherInfo(String teacherName, int giftCount) {
            this.teacherName = teacherName;
            this.giftCount = giftCount;
        }
    }
}
