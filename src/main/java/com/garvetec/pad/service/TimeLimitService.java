/*
 * Runs a usage countdown as a started service and, when it runs out, shows a non-cancelable parent
 * verification dialog on the current activity. Callers use the static start, pause, resume, update
 * and stop helpers, each sending an Intent whose action onStartCommand routes through handleIntent
 * to the matching private method. The countdown length comes from the stored time-limit setting
 * via getTimeMillis. The single mTimer field is built lazily, dropped on stop, and rebuilt on the
 * next start; stopping also ends the service with stopSelf.
 */
package com.garvetec.pad.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.garvetec.pad.App;
import com.garvetec.pad.ui.dialog.ParentVerifyDialog;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.util.LogUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

public class TimeLimitService extends Service {
    /**
     * Null until a start, resume or update builds it, and null again after stop; each method's
     * null check decides whether to build a new countdown or reuse this one.
     */
    private CountDownTimerSupport mTimer;
    private static final String ACTION_START = "action_start";
    private static final String ACTION_PAUSE = "action_pause";
    private static final String ACTION_STOP = "action_stop";
    private static final String ACTION_RESUME = "action_resume";
    private static final String ACTION_UPDATE = "action_update";
    
    public TimeLimitService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    protected void handleIntent(Intent intent) {
        // A null intent carries no action and is ignored; an unknown action also falls through
        // every branch and does nothing.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                startTimer();
            } else if (ACTION_PAUSE.equals(action)) {
                pauseTimer();
            } else if (ACTION_STOP.equals(action)) {
                stopTimer();
            } else if (ACTION_RESUME.equals(action)) {
                resumeTimer();
            } else if (ACTION_UPDATE.equals(action)) {
                updateTimer();
            }
        }
    }

    private void initTimer() {

        int millis = getTimeMillis();
        // For setting 0 or any value outside 1..5, millis is 0 and no timer is built, leaving
        // mTimer null.
        if (millis > 0) {
            // Counts down from millis, ticking every 1000 ms; setting 2, for example, gives
            // 2,700,000 ms, about 2,700 ticks, each only logged.
            mTimer = new CountDownTimerSupport(millis, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.d("时间管控服务倒计时中："+millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    LogUtils.d("时间管控服务倒计时结束");
                    // stopTimer runs only after the dialog was shown; an exception while showing
                    // it is printed instead, and the timer and service are left as they were.
                    try{
                        ParentVerifyDialog parentVerifyDialog = new ParentVerifyDialog();
                        parentVerifyDialog.setCancelable(false);
                        parentVerifyDialog.show(App.currentActivity.getSupportFragmentManager());
                        // Clears the timer and ends the service once the dialog is up, so the next
                        // start builds a fresh countdown.
                        stopTimer();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    LogUtils.d("时间管控服务倒计时取消");
                }
            });
        }

    }

    /**
     * Maps the stored setting to minutes: 1→30, 2→45, 3→60, 4→90, 5→120; setting 3, for example,
     * gives 1000*60*60 = 3,600,000 ms. Any other value gives 0, which the callers treat as no
     * limit; the largest result, 7,200,000, fits easily in an int.
     */
    private int getTimeMillis() {
        int millis = 0;
        switch (SPHelper.getTimeLimit()) {
            case 1:
                millis = 1000 * 60 * 30;
                break;
            case 2:
                millis = 1000 * 60 * 45;
                break;
            case 3:
                millis = 1000 * 60 * 60;
                break;
            case 4:
                millis = 1000 * 60 * 90;
                break;
            case 5:
                millis = 1000 * 60 * 120;
                break;
            default:
                break;
        }
        return millis;
    }

    private void startTimer() {
        // An existing timer is reused rather than rebuilt, so repeated starts keep one countdown
        // object.
        if (mTimer == null) {
            initTimer();
        }
        mTimer.start();
    }

    /**
     * 当管控后，更新计时
     */
    private void updateTimer() {
        if (mTimer == null) {
            initTimer();
            mTimer.start();
            return;
        }
        // An existing countdown is reset and given the new length, so a changed setting counts
        // from now: switching from 30 to 60 minutes mid-countdown starts a full 60 minutes. If the
        // new setting maps to 0, the timer stays reset and is not started.
        mTimer.reset();
        if (getTimeMillis() > 0) {
            mTimer.setMillisInFuture(getTimeMillis());
            mTimer.start();
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.stop();
        }
        // Set to null even when already null; the next start or resume then builds a new timer.
        mTimer = null;
        stopSelf();
    }

    private void pauseTimer() {
        // Pausing with no timer does nothing.
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    private void resumeTimer() {
        if (mTimer == null) {
            startTimer();//空的话，重新创建
        } else {
            mTimer.resume();
        }
    }


    public static void start(Context context) {
        // start, resume and update send only for settings 1..5, the same range getTimeMillis maps
        // (update with any other setting sends stop). pause and stop always send, since they
        // either do nothing or end the service.
        if(SPHelper.getTimeLimit()>0 && SPHelper.getTimeLimit()<=5){
            Intent intent = new Intent(context, TimeLimitService.class);
            intent.setAction(ACTION_START);
            context.startService(intent);
        }
    }

    public static void pause(Context context) {
        Intent intent = new Intent(context, TimeLimitService.class);
        intent.setAction(ACTION_PAUSE);
        context.startService(intent);
    }

    public static void resume(Context context) {
        if(SPHelper.getTimeLimit()>0 && SPHelper.getTimeLimit()<=5) {
            Intent intent = new Intent(context, TimeLimitService.class);
            intent.setAction(ACTION_RESUME);
            context.startService(intent);
        }
    }

    public static void update(Context context) {
        if(SPHelper.getTimeLimit()>0 && SPHelper.getTimeLimit()<=5) {
            Intent intent = new Intent(context, TimeLimitService.class);
            intent.setAction(ACTION_UPDATE);
            context.startService(intent);
        } else {
            // 不限制：结束正在进行的倒计时
            stop(context);
        }
    }

    /**
     * Sending stop starts the service if it isn't running, and stopTimer then ends it again with
     * stopSelf.
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, TimeLimitService.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("时间管控服务终止了");
    }
}
