/*
 * Shows a timed task as a progress bar that asks the server for a reward once the bar is full and
 * the host has resumed the view, then reveals the reward in an animated envelope. The host drives
 * time by calling updateProgress with elapsed milliseconds, which fills the bar toward a 20-second
 * total. The progress view's completion runnable sets progressComplete. An award request needs
 * both progressComplete and resumed, so whichever of those arrives second sends it. A failed
 * request sets a retry flag after three seconds, and the next updateProgress with a network
 * connection repeats the request; release stops pending work and makes late server callbacks do
 * nothing.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quavafen.template.StringCipher;
import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.adcore.web.net.WebViewNetController;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.AwardResult;
import unnamed.RewardLimitHelper;
import unnamed.ResultCallback;

/**
 * 任务进度条view的布局
 */

public class WebTaskView extends ConstraintLayout {

    /**
     * Full task length; elapsedMillis is clamped to it so the computed progress never passes 100.
     */
    private static final long TOTAL_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(20);

    private TextView descriptionText;

    private WebTaskProgressView progressView;

    private RelativeLayout bigEnvelopeParent;

    private TextView rewardAmountText;
    private TextView rewardItemText;

    private Group gifGroup;
    private GifImageView gifImageView;
    private ImageView smallEnvelopeView;

    private WebViewNetController netController;

    /**
     * Time counted toward the task; the intro animation sets it to 5000, and each updateProgress
     * call adds its duration.
     */
    private long elapsedMillis = 0;

    /**
     * Once true, updateProgress stops adding time.
     */
    private boolean progressComplete = false;
    /**
     * Set once by resume.
     */
    private boolean resumed = false;
    /**
     * Set three seconds after a failed request, and cleared by updateProgress when the network is
     * connected.
     */
    private boolean retryPending = false;

    /**
     * Set by release and checked in the server callbacks, so a result arriving after release does
     * not touch the view.
     */
    private boolean destroyed;

    /**
     * Set when a reward is displayed, after which requestAward sends nothing.
     */
    private boolean awardShown = false;

    // 请求失败后标记待重试，网络恢复时在 updateProgress 中重新请求
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retryPending = true;
        }
    };

    /**
     * Every constructor ends with initView, so inflation and the intro animation run however the
     * view is created.
     */
    public WebTaskView(Context context) {
        super(context);
        initView();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setProgress(int progress) {
        progressView.setProgressWithAnim(progress);
    }

    /**
     * 进度条开始动画
     */
    private void startProgressAnimation() {
        // Later updateProgress calls count on from 5000 ms: 5000 plus a 1000 ms update gives 6000,
        // drawn as 30.
        this.elapsedMillis = 1000 * 5;
        // This animation fills the bar from 0 to 17 over two seconds, apart from the elapsedMillis
        // count.
        ValueAnimator animator = ObjectAnimator.ofFloat(0, 17);
        animator.setDuration(2 * 1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                progressView.setProgressWithAnim(progress);
            }
        });
        animator.start();
    }

    private void showReward(Award award) {
        // The limit is marked before the amount check, so it is recorded even when nothing is
        // displayed.
        if (award.isAwardMoreThanLimit()) {
            RewardLimitHelper.markLimitReached();
        }
        int rewardAmount = award.getAwardCoin();
        String rewardItem = award.getCoinName();
        // A zero amount or an empty item name shows nothing and leaves awardShown false.
        if (rewardAmount != 0 && !TextUtils.isEmpty(rewardItem)) {
            awardShown = true;
            gifGroup.setVisibility(VISIBLE);
            rewardAmountText.setText(String.format(Locale.CHINA, StringCipher.decrypt(""), rewardAmount));
            rewardItemText.setText(rewardItem);

            // Over 500 ms the big envelope grows from 0 to full scale while the small one shrinks
            // to 0, so one replaces the other in place.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    bigEnvelopeParent.setScaleX(progress);
                    bigEnvelopeParent.setScaleY(progress);
                    smallEnvelopeView.setScaleY(1.0f - progress);
                    smallEnvelopeView.setScaleX(1.0f - progress);

                }
            });
            animator.start();
            ToastUtils.showSingleToast(getContext(), String.format(Locale.CHINA, StringCipher.decrypt(""), rewardAmount, rewardItem));
        }
    }

    private void resetEnvelope() {
        smallEnvelopeView.setVisibility(VISIBLE);
        gifGroup.setVisibility(INVISIBLE);
        progressComplete = false;
    }

    private void requestAward() {
        // Once a reward is shown, triggers from resume, completion or a retry send no further
        // request.
        if (awardShown) {
            return;
        }
        netController.fetchAward(new ResultCallback<AwardResult<Award>>() {
            @Override
            public void accept(AwardResult<Award> result) {
                handleResult(result);
            }

            public void handleResult(AwardResult<Award> result) {
                // The first callback handles a returned Award; the Runnable path schedules a retry
                // instead of requesting again at once.
                result.subscribe(new ResultCallback<Award>() {
                    @Override
                    public void accept(Award award) {
                        handleAward(award);
                    }

                    public void handleAward(Award award) {
                        if (destroyed ) {
                            return;
                        }

                        if (award.isSuccess()) {
                            showReward(award);
                        } else {

                            // Any failure code other than 10000 hides the whole view and marks the
                            // limit; code 10000 leaves the view as it is and schedules no retry.
                            if ( award.getCode() != 10000 ) {

                                setVisibility(GONE);
                                RewardLimitHelper.markLimitReached();
                            }
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed ) {
                            return;
                        }

                        // This only sets the flag after 3000 ms; the request itself waits for an
                        // updateProgress call made while connected.
                        postDelayed(retryRunnable, 3000);
                    }
                });
            }
        });
    }

    /**
     * If resume has not run yet, resume will send the request later.
     */
    private void onProgressComplete() {
        progressComplete = true;
        if (resumed) {
            requestAward();
        }
    }

    private void initView() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this , true);

        descriptionText = findViewById(R.id.webview_task_view_description);
        progressView  = findViewById(R.id.webview_task_view_proress_view);
        bigEnvelopeParent = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountText = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemText = findViewById(R.id.webview_task_view_rewarditem);
        gifGroup = findViewById(R.id.webview_task_view_gifview_group);
        gifImageView = findViewById(R.id.webview_task_view_gifview);
        smallEnvelopeView = findViewById(R.id.webview_task_view_red_envelope_small);

        netController = new WebViewNetController(getContext());

        descriptionText.setText(Html.fromHtml(StringCipher.decrypt("")));

        // A GIF that fails to load is only logged; the task view still works without the star
        // animation.
        try {
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            gifImageView.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress view calls this when it completes, and that is the only place
        // progressComplete becomes true.
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                onProgressComplete();
            }
        });

        startProgressAnimation();
    }

    public void release() {
        // destroyed is set first, so responses still in flight are ignored; removing retryRunnable
        // stops a recent failure from setting retryPending.
        destroyed = true;
        if (progressView != null) {
            progressView.release();
        }

        if (retryRunnable != null) {
            removeCallbacks(retryRunnable);
        }
    }

    public void resume() {
        // Repeat calls are ignored, so resume triggers at most one request.
        if (resumed) {
            return;
        }
        resumed = true;
        if (progressComplete) {
            requestAward();
        }
    }

    public void updateProgress( long duration ) {
        // This check comes before the progressComplete return, so retries still run after the bar
        // is full.
        if (retryPending && NetUtil.isNetworkConnected(getContext())) {
            retryPending = false;
            requestAward();
        }

        if (progressComplete) {
            return;
        }
        elapsedMillis += duration;

        // Example: 19500 plus a 1000 ms update gives 20500, which is clamped to 20000 and drawn as
        // 100.
        if (elapsedMillis > TOTAL_DURATION_MILLIS) {
            elapsedMillis = TOTAL_DURATION_MILLIS;
        }
        // Example: 11000 elapsed gives 11000 / 20000 * 100 = 55; the int cast drops any fraction.
        int progress = (int) (elapsedMillis * 1.0 / TOTAL_DURATION_MILLIS * 100);
        setProgress(progress);
    }
}
