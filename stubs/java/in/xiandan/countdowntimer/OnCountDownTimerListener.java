// Stand-in for the unserved CountDownTimerSupport library: only the members this project calls.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {

    /**
     * Once at the start and then every interval while counting.
     */
    void onTick(long millisUntilFinished);

    /**
     * The time ran out.
     */
    void onFinish();

    /**
     * stop() ended the countdown.
     */
    void onCancel();
}
