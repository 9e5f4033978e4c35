/*
 * Offers sharing to two Umeng targets, WEIXIN and WEIXIN_CIRCLE, and shows a title and a rounded
 * avatar with a close icon. The setters turn null into an empty string, and builderView reads the
 * values once, so they must be called first. Each target reports its SHARE_MEDIA value to
 * ShareListener and then closes the dialog.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends MingUIBaseDialogBuilder<ShareDialog>{

    String avatarUrl;
    String title;
    /**
     * Optional; with none set, a tap on a share target just closes the dialog.
     */
    ShareListener listener;

    public ShareDialog setTitle(String title) {
        // Null becomes "", so the text setter and the image loader receive an empty string rather
        // than null.
        this.title = title == null? "" : title;
        return this;
    }

    public ShareDialog setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl == null? "" : avatarUrl;
        return this;
    }

    public ShareDialog setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareDialog(Context context) {
        super(context);
    }

    public interface ShareListener{
        public void onShare(View view, SHARE_MEDIA shareMedia);
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_publiclive_share_dialog,null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextViewUtils.setTextSafely(tvTitle,title);
        ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        // The corner radius is 5dp, converted to pixels for the current screen density.
        ImageLoaderUtil.loadRounderImage(ivAvatar,avatarUrl,ivAvatar, MingToolDisplayHelper.dp2px(getBaseContext(),5), RoundedCornersTransformation.CornerType.ALL);
        View weChat = view.findViewById(R.id.viewWeChat);
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // The listener runs before dismissal and receives the tapped view and the
                    // chosen target.
                    listener.onShare(view,SHARE_MEDIA.WEIXIN);
                }
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        View frindCircle = view.findViewById(R.id.viewFrindCircle);
        frindCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // The second target differs from the first only in the SHARE_MEDIA value it
                    // sends.
                    listener.onShare(view,SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        return view;
    }
}
