/*
 * Enforces a timed free trial for a feature and prompts for payment when it runs out. judgeNeedPay
 * returns early if CacheUtils reports access. Otherwise it adds a configured trial length to the
 * stored start time USE_TIME, then either calls jumpPay at once or starts an Rx countdown that
 * calls it on completion. jumpPay rechecks access, posts NeedPayEvent on EventBus and shows a
 * reusable dialog leading to login or payment. countDownDispose cancels a pending countdown so
 * that its completion never triggers jumpPay.
 */
package com.dravetix.beidou.utils;

import android.content.Context;
import android.content.Intent;

import com.ly.tool.activity.LoginActivity;
import com.ly.tool.activity.PayActivity;
import com.ly.tool.bean.NeedPayEvent;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.SpUtils;
import com.ly.tool.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UseTimeChargeUtil {
    private Context context;
    /**
     * Set by countDown and cleared by countDownDispose.
     */
    private Disposable mdDisposable;
    /**
     * Built lazily by the first showPay call and reused afterwards.
     */
    private DialogTextViewBuilder dialogTextViewBuilder;

    public UseTimeChargeUtil(Context context) {
        this.context = context;
    }

    public void judgeNeedPay() {
        LogUtil.e("useTime", "judgeNeedPay");
        try {
            if (CacheUtils.isFreeOrCanUse(FeatureEnum.BEIDOU_HELPER)){
                return;
            }
            // config format: "<amount>-<unit>"
            String s = CacheUtils.getConfig(SysConfigEnum.FREE_TIMES);
            String[] split = s.split("-");
            long l = Long.parseLong(split[0]);
            String s1 = split[1];
            // Any unit other than HOUR or MINUTE leaves the amount as seconds; for example,
            // "2-HOUR" becomes 7200 s, then 7,200,000 ms below.
            if (s1.equals("HOUR")) {
                l = l * 60 * 60;
            } else if (s1.equals("MINUTE")) {
                l = l * 60;
            }
            l = l * 1000;
            // USE_TIME holds a start time in epoch ms. The default of 0 puts expiry far in the
            // past, so payment is prompted immediately.
            long useTimeStr = (Long) SpUtils.get("USE_TIME", 0L);
            LogUtil.e("useTime", "useTimeStr" + useTimeStr);
            // Example: start at 1,000,000 ms with a 600,000 ms trial, checked at 1,300,000 ms,
            // gives (1,600,000 - 1,300,000) / 1000 = 300 s left.
            long leftSeconds = (useTimeStr + l - System.currentTimeMillis()) / 1000;
            if (leftSeconds <= 0) {
                jumpPay();
            } else {
                countDown(leftSeconds);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtil.e("useTime", "Exception" + exception.getMessage());
        }
    }

    private void countDown(long leftSeconds) {
        LogUtil.e("useTime", "countDown");
        // Emits leftSeconds + 3 ticks, the first at once and then one per second, so it completes
        // about leftSeconds + 2 seconds later; for 300 left, that is 303 ticks and completion near
        // 302 s. Observing on the main thread keeps the dialog work on the UI thread.
        mdDisposable = Flowable.intervalRange(0, leftSeconds + 3, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtil.e("useTime", "accept：" + aLong);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.e("useTime", "doOnComplete");
                        jumpPay();
                    }
                })
                .subscribe();
    }

    private void jumpPay() {
        // Rechecked because access may change between judgeNeedPay and the timer finishing; if
        // access is now granted, nothing is posted or shown.
        if (!CacheUtils.isFreeOrCanUse(FeatureEnum.BEIDOU_HELPER)) {
            EventBus.getDefault().post(new NeedPayEvent());
            showPay();
        }
    }

    public void countDownDispose() {
        // Disposing also drops the pending doOnComplete, so jumpPay will not run for this
        // countdown.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
            mdDisposable = null;
        }
    }

    private void showPay() {
        if (dialogTextViewBuilder == null) {
            // The first call creates the dialog with build(false). Later calls reshow the existing
            // one, returning early if it is already visible.
            dialogTextViewBuilder = new DialogTextViewBuilder.Builder(context,
                    "温馨提示", "已超过体验时间，如需使用请购买会员，享受无限功能体验。", "购买会员")
                    .twoButton("取消")
                    .listener(new DialogTextViewBuilder.ListenerRealize() {
                        @Override
                        public void oneClick() {
                            super.oneClick();
                            // The purchase button sends users who are not logged in to
                            // LoginActivity with a toast, and everyone else to PayActivity.
                            if (!CacheUtils.isLogin()) {
                                ToastUtils.show("请先登录账号");
                                context.startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                            context.startActivity(new Intent(context, PayActivity.class));
                        }
                    }).build(false);
            LogUtil.e("useTime", "tipBuild");
        } else {
            if (dialogTextViewBuilder.getAlertDialog().isShowing()) {
                return;
            }
            dialogTextViewBuilder.getAlertDialog().show();
            LogUtil.e("useTime", "tipShow");
        }
    }
}
