/*
 * Shows live chat messages in three row layouts: messages from the local viewer, messages from
 * others and system broadcasts. getItemViewType picks the layout from the message fields and the
 * viewer id captured at construction. bindMessage repeats the same system test to decide which
 * TextViews to fill. addMessage appends each message and keeps at most 300, dropping the oldest.
 */
package com.example.administrator.livezhengren.project.cclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.cclive.emoji.EmojiHelper;
import com.example.administrator.livezhengren.project.cclive.chat.ChatMessageBean;

import java.util.ArrayList;

public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.ChatViewHolder> {
    private ArrayList<ChatMessageBean> messages = new ArrayList<>();
    private Context                    context;
    private LayoutInflater             inflater;
    private int                        VIEW_TYPE_OTHER  = 0;
    private int                        VIEW_TYPE_SELF   = 1;
    private int                        VIEW_TYPE_SYSTEM = 2;
    /**
     * Read once from DWLive in the constructor; if no viewer exists at that point it stays empty,
     * and a viewer that appears later does not change which rows count as self.
     */
    private String                     selfId;

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        bindMessage(holder, position);
    }

    public LiveChatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        Viewer viewer = DWLive.getInstance().getViewer();
        if(viewer == null) {
            selfId = "";
        }else {
            selfId = viewer.getId();
        }
    }

    /**
     * When the 301st message arrives the first one is removed, so the list holds the 300 newest;
     * the whole list is then refreshed because every position shifts.
     */
    public void addMessage(ChatMessageBean message) {
        messages.add(message);
        if(messages.size()>300)
            messages.remove(0);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it alter what the adapter binds,
     * and they need a notify call before they are drawn.
     */
    public ArrayList<ChatMessageBean> getMessages() {
        return messages;
    }

    public ChatViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SELF) {

            View view = inflater.inflate(R.layout.live_portrait_chat_single_self, parent, false);
            return new ChatViewHolder(view);

        }
        else if (viewType == VIEW_TYPE_OTHER) {


            View view = inflater.inflate(R.layout.live_portrait_chat_single_other, parent, false);
            return new ChatViewHolder(view);
        }
        else {

            View view = inflater.inflate(R.layout.live_protrait_system_broadcast, parent, false);
            return new ChatViewHolder(view);
        }

    }

    /**
     * The system test must match getItemViewType exactly. System rows fill only systemText, other
     * rows fill messageText and nameText, and each layout is expected to hold the views its branch
     * touches.
     */
    public void bindMessage(ChatViewHolder holder, int position) {
        ChatMessageBean message = messages.get(position);
        if (message.getUserId().isEmpty() && message.getUserName().isEmpty()
            && !message.isPrivate()
            && message.isSelf() && message.getTime()
            .isEmpty() && message.getAvatar()
                  .isEmpty()) {
            holder.systemText.setText(message.getContent());
        }
        else {
            String msg=message.getContent();
            SpannableString spannableString=new SpannableString(msg);
            // Message text goes through EmojiHelper.replaceEmoji as a SpannableString, while
            // system text is set unchanged.
            holder.messageText.setText(EmojiHelper.replaceEmoji(context, spannableString));
            holder.nameText.setText(message.getUserName());
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageBean message = messages.get(position);
        // A row counts as system only when the user id, name, time and avatar are all empty, it is
        // not private and isSelf is true.
        if (message.getUserId()
                  .isEmpty() && message.getUserName()
                 .isEmpty() && !message.isPrivate()
                && message.isSelf() && message.getTime()
                .isEmpty() && message.getAvatar()
                    .isEmpty()) {

            return VIEW_TYPE_SYSTEM;
        }
        else {
            // With an empty selfId, any non-system message whose user id is also empty is laid out
            // as self.
            if (message.getUserId().equals(selfId)) {
                return VIEW_TYPE_SELF;
            }
            else {
                return VIEW_TYPE_OTHER;
            }
        }
    }

    /**
     * All three lookups run for every layout, so any id a layout lacks leaves that field null.
     */
    final class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView nameText;
        TextView systemText;

        ChatViewHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.pc_chat_single_msg);
            nameText = v.findViewById(R.id.pc_chat_single_name);
            systemText = v.findViewById(R.id.pc_chat_system_broadcast);
        }
    }

}
