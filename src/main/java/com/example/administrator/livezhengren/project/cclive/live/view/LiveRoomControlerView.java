/*
 * Overlay for a live room player that holds top and bottom control bars, a loading spinner, a
 * warning/tip panel, a PPT page text and a movable video frame with its own close button. A tap on
 * the click mask or on the warning panel slides both bars in or out together through
 * toggleControls. Once shown, the bars hide by themselves five seconds later through a delayed
 * handler message. Taps on the back, share, switch and fullscreen buttons are passed only to the
 * listener set by setOnLiveRoomControlerClickListener, and are dropped while none is set.
 */
package com.example.administrator.livezhengren.project.cclive.live.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.project.cclive.view.InterceptSingleTouchEventView;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.zalnoza.live.cclive.CCLiveManager;

public class LiveRoomControlerView extends RelativeLayout {

    private Context context;
    RelativeLayout topBar;
    ImageView backButton;
    TextView pptProgressText;
    ImageView shareButton;
    ProgressBar loadingBar;
    RelativeLayout warningLayout;
    TextView warningText;
    RelativeLayout bottomBar;
    ImageView switchButton;
    ImageView fullscreenButton;

    /**
     * True from the start to the end of a bar animation; the mask tap, the warning tap and the
     * auto-hide message all skip toggleControls while it is set, so a second toggle cannot start
     * mid-slide.
     */
    boolean animating;
    LiveRoomControlerListener listener;

    public LiveRoomControlerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LiveRoomControlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LiveRoomControlerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the layout's children are added straight into this
        // view; this must run before any findViewById call below, or every lookup returns null.
        LayoutInflater.from(context).inflate(R.layout.layout_liveroom_controler, this, true);

        topBar = (RelativeLayout) findViewById(R.id.rl_topbar);
        // Both bars start GONE, so the first tap takes the show branch of toggleControls.
        topBar.setVisibility(GONE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // The listener may not be set yet; the null check drops the click rather than
                // failing.
                if(listener != null) {
                    listener.onBackClick();
                }
            }
        });
        pptProgressText = (TextView) findViewById(R.id.tv_ppt_progress);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if(listener != null) {
                    listener.onShareClick();
                }
            }
        });

        loadingBar = (ProgressBar) findViewById(R.id.progressBar_live_loading);

        warningLayout = (RelativeLayout) findViewById(R.id.rl_warning);
        warningText = (TextView) findViewById(R.id.tv_warning);
        warningLayout.setVisibility(GONE);

        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottombar);
        bottomBar.setVisibility(GONE);
        switchButton = (ImageView) findViewById(R.id.iv_switch);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if(listener != null) {
                    listener.onSwitchClick();
                }
            }
        });
        fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if(listener != null) {
                    listener.onFullscreenClick();
                }
            }
        });
        // 文档模式才可切换视频/文档
        CCLiveManager liveManager = CCLiveManager.getInstance();
        // If the manager instance is null, the switch button keeps whatever visibility the layout
        // gives it.
        if (liveManager != null) {
            if (!liveManager.isPdfViewEnabled()) {
                hideSwitchButton();
            }
        }

        findViewById(R.id.view_click_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Taps that arrive while the bars are sliding are ignored rather than queued.
                if(!animating) {
                    toggleControls();
                }
            }
        });
        warningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if(!animating) {
                    toggleControls();
                }
            }
        });

        moveVideoTop = (FrameLayout) findViewById(R.id.move_video_top);
        // The movable video frame starts hidden; only showContainer makes it visible.
        moveVideoTop.setVisibility(View.GONE);
        moveVideoContainer = (InterceptSingleTouchEventView) findViewById(R.id.flMoveVideo);
        closeMoveButton = (ImageView) findViewById(R.id.ivCloseMove);
        moveVideoTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeMoveButton != null) {
                    // Any state other than GONE, including INVISIBLE, flips to GONE, so repeated
                    // taps alternate between shown and gone.
                    if (View.GONE == closeMoveButton.getVisibility()) {
                        closeMoveButton.setVisibility(View.VISIBLE);
                    } else {
                        closeMoveButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        closeMoveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the frame is hidden; the close button keeps its visibility, so the next
                // showContainer shows it as it was left.
                if (moveVideoTop != null) {
                    moveVideoTop.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnLiveRoomControlerClickListener(LiveRoomControlerListener listener) {
        this.listener = listener;
    }

    FrameLayout moveVideoTop;
    InterceptSingleTouchEventView moveVideoContainer;
    ImageView closeMoveButton;

    /**
     * Gives callers the view into which the movable video is placed; initViews assigns it during
     * construction.
     */
    public InterceptSingleTouchEventView getContainer() {
        return moveVideoContainer;
    }

    public void showContainer() {
        if (moveVideoTop != null) {
            moveVideoTop.setVisibility(View.VISIBLE);
        }
    }

    public void hideContainer() {
        if (moveVideoTop != null) {
            moveVideoTop.setVisibility(View.GONE);
        }
    }

    /**
     * Each call makes the text visible again, even after hidePPTTxt.
     */
    public void setPPTTxt(String ppt) {
        if (pptProgressText != null) {
            pptProgressText.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(pptProgressText, ppt);
        }
    }

    public void hidePPTTxt() {
        if (pptProgressText != null) {
            pptProgressText.setVisibility(View.GONE);
        }
    }

    /**
     * The panel's text is left unchanged, so it shows whatever showTip last set, or the layout's
     * own text.
     */
    public void showWarning() {
        hideLoading();
        if(warningLayout != null) {
            warningLayout.setVisibility(VISIBLE);
        }
    }

    public void showTip(String message) {
        hideLoading();
        if(warningLayout != null) {
            warningLayout.setVisibility(VISIBLE);
            TextViewUtils.setTextSafely(warningText, message);
        }
    }

    public void hideTip() {
        if(warningLayout != null) {
            warningLayout.setVisibility(GONE);
        }
    }

    public void hideLoading() {
        if(loadingBar != null) {
            loadingBar.setVisibility(GONE);
        }
    }

    public void showLoading() {
        if(loadingBar != null) {
            loadingBar.setVisibility(VISIBLE);
        }
    }

    public void hideSwitchButton() {
        if(switchButton != null) {
            switchButton.setVisibility(GONE);
        }
    }

    /**
     * Message code that tags the auto-hide message; handleMessage and the removeMessages call in
     * toggleControls both match on it.
     */
    final int hideDelayMessage = 1102;

    public interface LiveRoomControlerListener {
        void onBackClick();

        void onShareClick();

        void onSwitchClick();

        void onFullscreenClick();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, so
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This message is only sent after the show animation ends, so when it fires with the
            // bars still up, toggleControls takes the hide branch.
            if(msg.what == hideDelayMessage) {
                if(!animating) {
                    toggleControls();
                }
            }
        }
    };

    private void toggleControls() {
        // Drops any pending auto-hide, so a manual hide or a fresh show is not followed by a
        // leftover toggle from an earlier show.
        handler.removeMessages(hideDelayMessage);
        // isShown is true only when topBar and every ancestor are visible; if the whole overlay is
        // hidden, this takes the show branch even though topBar itself is VISIBLE.
        if(topBar.isShown()) {
            // Each bar slides by its own height: with a 120 px bottom bar and a 96 px top bar, the
            // bottom moves to +120 (down) and the top to -96 (up), both over 500 ms.
            ObjectAnimator bottomBarAnimator = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getHeight());
            ObjectAnimator topBarAnimator = ObjectAnimator.ofFloat(topBar, "translationY", topBar.getHeight() * -1);

            AnimatorSet animSet = new AnimatorSet();
            animSet.play(topBarAnimator).with(bottomBarAnimator);
            animSet.setDuration(500);
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bars become GONE only after they have slid out, so the next toggle sees
                    // isShown false; their translation stays at the off-screen offset until the
                    // show branch resets it.
                    bottomBar.setVisibility(GONE);
                    topBar.setVisibility(GONE);
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animSet.start();
        }
        else {
            // The bars are made visible before animating, so they are seen sliding back from the
            // offset left by the hide branch; on the first show the translation is already 0, so
            // they appear at once.
            topBar.setVisibility(VISIBLE);
            bottomBar.setVisibility(VISIBLE);

            ObjectAnimator bottomBarAnimator = ObjectAnimator.ofFloat(bottomBar, "translationY", 0);
            ObjectAnimator topBarAnimator = ObjectAnimator.ofFloat(topBar, "translationY", 0);
            AnimatorSet set = new AnimatorSet();

            set.play(topBarAnimator).with(bottomBarAnimator);
            set.setDuration(500);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    // Starts the five-second auto-hide only after the slide-in has finished.
                    handler.sendEmptyMessageDelayed(hideDelayMessage, 5000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            set.start();
        }
    }
}
