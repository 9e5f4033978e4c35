/*
 * Wires each view field of a BBSViewHolder to a child of the item view by resource ID, and clears
 * those fields again on unbind. The constructor looks up all eighteen views in source, and each
 * lookup requires the view to exist and to have the stated type. unbind nulls the same eighteen
 * fields and drops the target, so the pair must be called in that order and unbind only once.
 */
package com.example.administrator.livezhengren.project.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.circle.player.CircleAliyunVodPlayerView;
import com.example.administrator.livezhengren.view.ExpandableTextView;
import com.example.administrator.livezhengren.view.nineimage.NineGridLayoutImp;

public class MineCircleContentFragment$CircleContentAdapter$BBSViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It is set in the constructor and nulled in unbind,
     * and that null is how a repeated unbind is detected.
     */
    private MineCircleContentFragment.CircleContentAdapter.BBSViewHolder target;

    /**
     * Must run on the UI thread. The quoted string in each lookup names the field in the error
     * raised when the ID is missing from the layout or the view has another type, so a layout
     * without, for example, playerView fails here rather than at first use.
     */
    @UiThread
    public MineCircleContentFragment$CircleContentAdapter$BBSViewHolder_ViewBinding(MineCircleContentFragment.CircleContentAdapter.BBSViewHolder target, View source) {
        this.target = target;

        target.llIntoOtherMine = Utils.findRequiredViewAsType(source, R.id.llIntoOtherMine, "field 'llIntoOtherMine'", LinearLayout.class);
        target.ivBBSAvatar = Utils.findRequiredViewAsType(source, R.id.ivBBSAvatar, "field 'ivBBSAvatar'", ImageView.class);
        target.tvBBSName = Utils.findRequiredViewAsType(source, R.id.tvBBSName, "field 'tvBBSName'", TextView.class);
        target.tvBBSDesc = Utils.findRequiredViewAsType(source, R.id.tvBBSDesc, "field 'tvBBSDesc'", TextView.class);
        target.tvBBSContent = Utils.findRequiredViewAsType(source, R.id.tvBBSContent, "field 'tvBBSContent'", ExpandableTextView.class);
        target.nineGridImageLayout = Utils.findRequiredViewAsType(source, R.id.nineGridImageLayout, "field 'nineGridImageLayout'", NineGridLayoutImp.class);
        target.ivSupportFlag = Utils.findRequiredViewAsType(source, R.id.ivSupportFlag, "field 'ivSupportFlag'", ImageView.class);
        target.tvSupportNum = Utils.findRequiredViewAsType(source, R.id.tvSupportNum, "field 'tvSupportNum'", TextView.class);
        target.llSupportClick = Utils.findRequiredViewAsType(source, R.id.llSupportClick, "field 'llSupportClick'", LinearLayout.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        target.llCommentClick = Utils.findRequiredViewAsType(source, R.id.llCommentClick, "field 'llCommentClick'", LinearLayout.class);
        // The layout ID fl_comment is spelled differently from the field flComment; both must
        // match the @BindView on the holder.
        target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
        target.ivCollectFlag = Utils.findRequiredViewAsType(source, R.id.ivCollectFlag, "field 'ivCollectFlag'", ImageView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tvCollectNum, "field 'tvCollectNum'", TextView.class);
        target.llCollectClick = Utils.findRequiredViewAsType(source, R.id.llCollectClick, "field 'llCollectClick'", LinearLayout.class);
        target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.llCommentContainer, "field 'llCommentContainer'", LinearLayout.class);
        target.playerViewContainer = Utils.findRequiredViewAsType(source, R.id.playerViewContainer, "field 'playerViewContainer'", CardView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", CircleAliyunVodPlayerView.class);
    }

    /**
     * Copies the target to a local and clears this.target before touching the fields. A second
     * call then finds null and throws IllegalStateException instead of nulling the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineCircleContentFragment.CircleContentAdapter.BBSViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each line here mirrors one assignment in the constructor, so adding or removing a bound
        // view means changing both places.
        target.llIntoOtherMine = null;
        target.ivBBSAvatar = null;
        target.tvBBSName = null;
        target.tvBBSDesc = null;
        target.tvBBSContent = null;
        target.nineGridImageLayout = null;
        target.ivSupportFlag = null;
        target.tvSupportNum = null;
        target.llSupportClick = null;
        target.tvCommentNum = null;
        target.llCommentClick = null;
        target.flComment = null;
        target.ivCollectFlag = null;
        target.tvCollectNum = null;
        target.llCollectClick = null;
        target.llCommentContainer = null;
        target.playerViewContainer = null;
        target.playerView = null;
    }
}
