/*
 * Shows the signed-in user's class list, self-bought course list and recent study history. When
 * there is no user, no data or a load failure, it shows a prompt card instead. Every reload goes
 * through refreshData: it reads the stored user id, then checkLoginToken compares the server's
 * token with the stored one, and only then does loadMyClass fetch the lists. A token mismatch logs
 * the user out and opens a dialog. Every other token outcome, including a network failure, still
 * reaches loadMyClass. The loadFailed flag, set by the result renderers, decides whether the
 * card's button retries the load or opens class selection.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.dialog.NotifyDialog2.NotifyListener;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOverEntity;
import com.example.administrator.livezhengren.model.request.RequestMyClassEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyClassEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyClassEntity.DataBean.ClassListBean;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.project.extra.activity.RankingListActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity.PlayArgs;
import com.example.administrator.livezhengren.project.video.activity.SelectClassCenterActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的课程
 */

public class MyClassFragment extends MyLazyFragment {

  /**
   * The view fields below are assigned by MyClassFragment_ViewBinding and set back to null by its
   * unbind, which is why loadMyClass's callback checks llClassCourseContainer before drawing.
   */
  @BindView(R.id.llClassCourseContainer)
  LinearLayout llClassCourseContainer;
  @BindView(R.id.llEmpty)
  LinearLayout llEmpty;
  @BindView(R.id.tvEmptyWarning)
  TextView tvEmptyWarning;
  @BindView(R.id.tvGoBuy)
  TextView tvGoBuy;
  @BindView(R.id.tv_more_record)
  TextView tvMoreRecord;
  @BindView(R.id.rlLearnRecordTitle)
  RelativeLayout rlLearnRecordTitle;
  @BindView(R.id.llLearnRecordContainer)
  LinearLayout llLearnRecordContainer;
  @BindView(R.id.hsLearnRecordContainer)
  HorizontalScrollView hsLearnRecordContainer;
  @BindView(R.id.rlRanking)
  RelativeLayout rlRanking;

  public static MyClassFragment newInstance() {
    return new MyClassFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_myclass;
  }

  /**
   * The EventBus registration here is paired with the unregister in onDestroy. The first load
   * starts at once instead of waiting for a visibility change.
   */
  @Override
  protected void initViews() {
    //注册订阅者
    EventBus.getDefault().register(this);
    refreshData();
  }

  @Override
  protected void onVisibleChanged(boolean isVisible) {
    super.onVisibleChanged(isVisible);
    // Tests isVisibleToUser() rather than the isVisible argument. Each return to this page re-runs
    // the token check and the list request.
    if (isVisibleToUser()) {
      refreshData();
    }
  }

  /**
   * Login and refresh events both arrive on the main thread, because refreshData ends in view
   * updates.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventLogin(EventBusLoginEntity userEntity) {
    refreshData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventRefresh(EventBusRefreshEntity refreshEntity) {
    refreshData();
  }

  /**
   * The single reload entry. A stored id of 0 or below is treated as signed out and only the login
   * prompt is shown. Any other id starts the token check, which then leads to loadMyClass.
   */
  public void refreshData() {
    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
    if (userId <= 0) {
      showNotLoggedIn();
    } else {
      checkLoginToken();
    }
  }

  /**
   * Hides the list, the study-record strip and the ranking row, and turns the card into a login
   * prompt. It leaves loadFailed unchanged; onViewClicked checks login state before that flag
   * anyway.
   */
  private void showNotLoggedIn() {
    ViewUtils.setVisibilityValue(llClassCourseContainer, View.GONE);
    ViewUtils.setVisibilityValue(llEmpty, View.VISIBLE);
    tvEmptyWarning.setText("还未登录，请登录");
    tvGoBuy.setText("去登录");
    ViewUtils.setVisibilityValue(rlLearnRecordTitle, View.GONE);
    ViewUtils.setVisibilityValue(hsLearnRecordContainer, View.GONE);
    ViewUtils.setVisibilityValue(rlRanking, View.GONE);
  }

  /**
   * 检查用户是否在其他设备登录
   */
  private void checkLoginToken() {
    // Re-reads the id with an explicit default of 0. If it has dropped to 0 or below since
    // refreshData ran, going back through refreshData shows the signed-out prompt.
    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
    if (userId <= 0) {
      //尚未登录
      refreshData();
    } else {
      // Sent with this fragment's tag, so onDestroy's HttpRequester.cancel(tag) covers it.
      HttpRequester.postJson(new RequestUserTokenEntity(userId), tag, new ResultCallback() {
        @Override
        public void onSuccess(String body) {
          // The user may log out while this request is pending. Calling onFailure(null) hands
          // control to loadMyClass, whose own id check then shows the prompt.
          int checkUserId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
          if (checkUserId <= 0) {
            //尚未登录
            onFailure(null);
          } else {
            ResponseUserTokenEntity response =
                MingToolGsonHelper.toBean(body, ResponseUserTokenEntity.class);
            // Only a parsed response with a non-empty token is compared. A failed parse or an
            // empty token is treated like a match and goes on to load the list.
            if (response != null && !TextUtils.isEmpty(response.getData())) {
              String userToken = MingToolSPHelper.getInstance("SP_NAME_USER")
                  .getString("SP_USERTOKEN");
              // The logout happens before the dialog, and this branch never calls loadMyClass, so
              // the page ends on the signed-out prompt.
              if (!response.getData().equals(userToken)) {
                //其他设备登录
                SettingActivity.logout(getHostActivity());
                // Posting to the container's queue defers the dialog until this callback and the
                // logout call have returned.
                llClassCourseContainer.post(new Runnable() {
                  @Override
                  public void run() {
                    NotifyDialog2 dialog = new NotifyDialog2(getHostActivity());
                    dialog.setTitle("退出提醒")
                        .setContent("您的账户在其他设备上面登录")
                        .setConfirmText("重新登录")
                        .setListener(new NotifyListener() {
                          @Override
                          public void onConfirm(View v) {
                            // Confirming only opens the login screen; the refresh that follows
                            // arrives later through the login event.
                            LoginActivity.start(getHostActivity());
                          }
                        })
                        .show();
                  }
                });
                showNotLoggedIn();
              } else {
                //token验证通过
                onFailure(null);
              }
            } else {
              //token为空
              onFailure(null);
            }
          }
        }

        // Reached on real network errors and, with a null argument, from the onSuccess branches.
        // Either way the class list still loads, so the token check never blocks it.
        @Override
        public void onFailure(Exception e) {
          loadMyClass();
        }
      });
    }
  }

  /**
   * Same id check as refreshData (getInt without a default), repeated because the token callback
   * can reach here after a logout.
   */
  private void loadMyClass() {
    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
    if (userId <= 0) {
      //尚未登录
      showNotLoggedIn();
    } else {
      HttpRequester.postJson(new RequestMyClassEntity(userId), tag, new ResultCallback() {
        @Override
        public void onSuccess(String body) {
          // A late response after the host is gone or the views are unbound is dropped without
          // drawing anything.
          if (ActivityUtils.isActivityInvalid(MyClassFragment.this)) {
            return;
          }
          if (ViewUtils.isNull(llClassCourseContainer)) {
            return;
          }
          // Checked again because the user can log out while the request is in flight.
          int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
          if (userId <= 0) {
            //尚未登录
            showNotLoggedIn();
          } else {
            ResponseMyClassEntity response =
                MingToolGsonHelper.toBean(body, ResponseMyClassEntity.class);
            if (response != null) {
              // Status 200 with data goes to bindData, and status 200 without data shows the empty
              // card. Any other status, or a body that fails to parse, shows a toast plus the
              // retry card.
              if (response.getStatusCode() == 200) {
                if (response.getData() != null) {
                  bindData(response.getData());
                } else {
                  showEmptyCourses();
                }
              } else {
                ToastUtils.show(R.string.response_300_error);
                showLoadError();
              }
            } else {
              ToastUtils.show(R.string.response_parse_error);
              showLoadError();
            }
          }
        }

        @Override
        public void onFailure(Exception e) {
          ToastUtils.show(e.getMessage());
          showLoadError();
        }

        // Notifies EventBusRefreshOverEntity subscribers that the list request has ended. The
        // token request defines no such hook.
        @Override
        public void onFinish() {
          EventBus.getDefault().post(new EventBusRefreshOverEntity());
        }
      });
    }
  }

  /**
   * 课程页面空布局处理
   */
  private void showEmptyCourses() {
    // Clears loadFailed so that the card's button opens class selection. It does not hide
    // llClassCourseContainer.
    loadFailed = false;
    ViewUtils.setVisibilityValue(llEmpty, View.VISIBLE);
    TextViewUtils.setTextSafely(tvEmptyWarning, "还未购买课程");
    TextViewUtils.setTextSafely(tvGoBuy, "去购课");
  }

  /**
   * 课程页面加载失败
   */
  private void showLoadError() {
    // Setting loadFailed makes the card's button re-run refreshData instead of opening class
    // selection.
    loadFailed = true;
    ViewUtils.setVisibilityValue(llEmpty, View.VISIBLE);
    TextViewUtils.setTextSafely(tvEmptyWarning, "加载失败");
    TextViewUtils.setTextSafely(tvGoBuy, "点击重试");
  }

  /**
   * If both lists are empty, the empty card is shown first. Filling still continues, and each fill
   * method hides the card only when its own list has entries, so the card stays up. Example: two
   * classes and no courses gives two class rows, and fillClassList hides the card.
   */
  private void bindData(ResponseMyClassEntity.DataBean data) {
    loadFailed = false;
    if ((data.getClassList() == null || data.getClassList().size() == 0) && (data.getResourseList() == null || data.getResourseList().size() == 0)) {
      showEmptyCourses();
    }
    // Class rows and course rows share this container, so it is cleared once here; classes are
    // added first, then courses.
    llClassCourseContainer.removeAllViews();
    fillClassList(data.getClassList());
    fillCourseList(data.getResourseList());
    fillStudyHistory(data.getStudyHistory());
    ViewUtils.setVisibilityValue(rlRanking, View.VISIBLE);
  }

  /**
   * 学习记录
   */
  private void fillStudyHistory(List<ResponseMyClassEntity.DataBean.StudyHistoryBean> data) {
    // With no history, the title and the horizontal scroller are both hidden.
    if (data == null || data.size() == 0) {
      rlLearnRecordTitle.setVisibility(View.GONE);
      hsLearnRecordContainer.setVisibility(View.GONE);
      return;
    }
    rlLearnRecordTitle.setVisibility(View.VISIBLE);
    hsLearnRecordContainer.setVisibility(View.VISIBLE);
    // Old record cards are removed on every refresh so that repeated loads do not stack them.
    llLearnRecordContainer.removeAllViews();
    for (int i = 0; i < data.size(); i++) {
      final ResponseMyClassEntity.DataBean.StudyHistoryBean history = data.get(i);
      if (history == null) {
        continue;
      }
      // Inflating against the parent with attachToRoot false gives the item the parent's layout
      // params; it is added further down.
      View itemView =
          LayoutInflater.from(activity).inflate(R.layout.layout_myclass_record, llLearnRecordContainer, false);
      // Comes back as the same string (or as "" when null or empty).
      String timeText = formatHistoryTime(history.getHistoryTime());
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvTime), timeText);
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvChapterName),
          history.getSectionChapterName());
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvSectionName),
          history.getSectionName());
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvViedeoProgress),
          "已学"
              + CountdownFormatter.formatTime(history.getStudyTimes())
              + "/"
              + CountdownFormatter.formatTime(history.getSectionVideoTimes()));
      final ProgressBar pbVideoProgress = itemView.findViewById(R.id.pbVideoProgress);
      // The same studyProcess value drives the bar; the bar's maximum comes from the item layout.
      pbVideoProgress.setProgress(history.getStudyProcess());
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Plays the section resource with an empty second argument and false as the last one, as
          // course rows do; class rows pass true. The section id is then set as the resource id.
          PlayArgs playArgs = new PlayArgs(history.getSectionResourse(), "",
              history.getCourseName(), false);
          playArgs.setResourceId(history.getSectionId());
          PlayVideoActivity.launch(activity, playArgs);
        }
      });
      // Only the last card gets explicit params: 13dp margins on both sides and a 292dp width. The
      // other cards keep their inflated params.
      if (i == data.size() - 1) {
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
        layoutParams.leftMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
        layoutParams.width = MingToolDisplayHelper.dp2px(activity, 292);
        llLearnRecordContainer.addView(itemView, layoutParams);
      } else {
        llLearnRecordContainer.addView(itemView);
      }
    }
  }

  /**
   * 自购课程
   */
  private void fillCourseList(List<ResponseMyClassEntity.DataBean.ResourseListBean> data) {
    // An empty list returns without touching the card, so whatever bindData or fillClassList set
    // stays in place.
    if (data == null || data.size() == 0) {
      return;
    }
    ViewUtils.setVisibilityValue(llEmpty, View.GONE);
    ViewUtils.setVisibilityValue(llClassCourseContainer, View.VISIBLE);
    for (int i = 0; i < data.size(); i++) {
      final ResponseMyClassEntity.DataBean.ResourseListBean resource = data.get(i);
      if (resource == null) {
        //数据为空丢弃
        continue;
      }
      View itemView =
          LayoutInflater.from(activity)
              .inflate(R.layout.layout_mycourse_item, llClassCourseContainer, false);
      // The title is year, a dash, then name; a year "A" and a name "B" give "A-B".
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvCourseName),
          resource.getResourseYear() + "-" + resource.getResourseName());
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvCourseDesc),
          resource.getResourseCourseName());
      llClassCourseContainer.addView(itemView);
      // Only the study button reacts in course rows, whereas class rows make the whole row
      // clickable.
      itemView.findViewById(R.id.tvStudy).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PlayArgs playArgs = new PlayArgs(resource.getResourseId(),
              resource.getResourseName(),
              resource.getResourseCourseName(),
              false);
          startVideo(playArgs);
        }
      });
    }
  }

  /**
   * 班级课程
   */
  private void fillClassList(List<ClassListBean> data) {
    if (data == null || data.size() == 0) {
      return;
    }
    ViewUtils.setVisibilityValue(llEmpty, View.GONE);
    ViewUtils.setVisibilityValue(llClassCourseContainer, View.VISIBLE);
    for (int i = 0; i < data.size(); i++) {
      final ClassListBean classBean = data.get(i);
      if (classBean == null) {
        //数据为空丢弃
        continue;
      }
      View itemView =
          LayoutInflater.from(activity)
              .inflate(R.layout.layout_myclas_item, llClassCourseContainer, false);
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvClassName),
          classBean.getClassBelongYear() + "-" + classBean.getClassName());
      TextView tvClassDesc = itemView.findViewById(R.id.tvClassDesc);
      StringBuffer classDesc = new StringBuffer();
      classDesc.append(classBean.getClassCourseName());
      // The section count is appended only when it is nonzero. A course name "C" with 24 sections
      // gives "C   |   共24课时"; with 0 sections it gives just "C".
      if (classBean.getTotalSectionNum() != 0) {
        classDesc.append("   ").append('|').append("   ").append('共')
            .append(classBean.getTotalSectionNum()).append("课时");
      }
      TextViewUtils.setTextSafely(tvClassDesc, classDesc.toString());
      ImageView ivClassCover = (ImageView) itemView.findViewById(R.id.ivClassCover);

      // Rounded cover image with 10dp corners on all four sides, plus one drawable while loading
      // and another when no image is available.
      ImageLoaderUtil.loadRounderImage(this, classBean.getClassPic(), ivClassCover,
          R.drawable.shape_gray_raduis_5_bg,
          R.drawable.icon_no_image,
          MingToolDisplayHelper.dpToPx(10),
          RoundedCornersTransformation.CornerType.ALL);

      // studyProcess serves both as the percent text and as the bar's value.
      TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvLearnProgress),
          "已学" + classBean.getStudyProcess() + "%");
      ((ProgressBar) itemView.findViewById(R.id.pbLearnProgress)).setProgress(
          classBean.getStudyProcess());

      TextView tvClassStudy = itemView.findViewById(R.id.tvClassStudy);
      // A progress of exactly 0 shows the start label; anything else shows the continue label.
      if (classBean.getStudyProcess() == 0) {
        tvClassStudy.setText("开始学习");
      } else {
        tvClassStudy.setText("继续学习");
      }
      llClassCourseContainer.addView(itemView);

      // The whole row opens the player with true as the last argument, unlike study-record and
      // course items.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PlayArgs playArgs = new PlayArgs(classBean.getClassId(),
              classBean.getClassName(),
              classBean.getClassCourseName(),
              true);
          startVideo(playArgs);
        }
      });
    }
  }

  private void startVideo(PlayArgs playArgs) {
    PlayVideoActivity.launch(activity, playArgs);
  }

  /**
   * For tvGoBuy, a signed-out user goes to login. A signed-in user retries when the last load
   * failed, otherwise opens class selection. Example: after showLoadError with a signed-in user,
   * tapping re-runs refreshData.
   */
  @OnClick({R.id.tvGoBuy, R.id.tv_more_record, R.id.rlRanking})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvGoBuy:
        if (UserLoginChecker.isLoggedIn()) {
          if (loadFailed) {
            refreshData();
          } else {
            SelectClassCenterActivity.start(activity);
          }
        } else {
          LoginActivity.start(activity);
        }
        break;
      case R.id.tv_more_record:
        StudyRecordActivity.start(activity, 1);
        break;
      case R.id.rlRanking:
        RankingListActivity.start(activity);
        break;
    }
  }

  //加载异常
  boolean loadFailed = false;

  /**
   * Unregistering stops event delivery to a destroyed fragment. The cancel targets requests sent
   * with this fragment's tag, which covers both requests above.
   */
  @Override
  public void onDestroy() {
    //反注册
    EventBus.getDefault().unregister(this);
    HttpRequester.cancel(tag);
    super.onDestroy();
  }

  /**
   * 校验时间格式，原样返回
   *
   * @param timeStr 记录时间
   */
  private String formatHistoryTime(String timeStr) {
    // Null or empty input yields "". Any other input comes back unchanged whether or not it
    // matches yyyy-MM-dd HH:mm:ss; a failed parse only prints its stack trace.
    if (TextUtils.isEmpty(timeStr)) {
      timeStr = "";
      return timeStr;
    }
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      dateFormat.parse(timeStr).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return timeStr;
  }
}
