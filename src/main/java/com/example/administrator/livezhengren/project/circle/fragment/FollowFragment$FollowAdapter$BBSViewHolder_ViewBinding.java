/*
 * Connects each view field of a feed row holder to the view with the matching resource id inside
 * that row's layout, and undoes this on request. The constructor fills all eighteen fields of the
 * holder from the given root view in one pass. unbind() later sets the same fields back to null
 * and marks this binding as used. The holder's own constructor creates this binding through
 * ButterKnife.bind, so the fields can be read once that constructor returns.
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

public class FollowFragment$FollowAdapter$BBSViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it stays set while the fields are bound, and
   * unbind() sets it to null to mark that this binding has been cleared.
   */
  private FollowFragment.FollowAdapter.BBSViewHolder target;

  @UiThread
  public FollowFragment$FollowAdapter$BBSViewHolder_ViewBinding(
      FollowFragment.FollowAdapter.BBSViewHolder target, View source) {
    this.target = target;

    // Each lookup searches `source` by id and casts the view to the field's type; a missing id or
    // a view of another type makes the Utils lookup throw, naming the field in the message.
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
    // The resource id here is fl_comment while the field is flComment, so a rename in the layout
    // must keep this id and not the field name.
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.ivCollectFlag = Utils.findRequiredViewAsType(source, R.id.ivCollectFlag, "field 'ivCollectFlag'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tvCollectNum, "field 'tvCollectNum'", TextView.class);
    target.llCollectClick = Utils.findRequiredViewAsType(source, R.id.llCollectClick, "field 'llCollectClick'", LinearLayout.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.llCommentContainer, "field 'llCommentContainer'", LinearLayout.class);
    target.playerViewContainer = Utils.findRequiredViewAsType(source, R.id.playerViewContainer, "field 'playerViewContainer'", CardView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", CircleAliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment.FollowAdapter.BBSViewHolder target = this.target;
    // A second call to unbind() throws instead of nulling the fields again, because target was
    // already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder stops referring to views
    // from the old row layout.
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
