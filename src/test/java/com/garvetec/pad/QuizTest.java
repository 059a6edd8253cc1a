/*
 * Runs the quiz opened from the video player and checks its grading rules. Through the UI it
 * answers video 11's four questions, reads the right or wrong mark on each option, and follows the
 * result screen to a saved card or a replay. Directly against QAActivity and its presenter, it
 * checks which option counts as right, behaviour when loading fails, and the 60 % pass mark using
 * injected questions. After each answer the clock is advanced 3.1 s so the quiz moves on.
 */
package com.garvetec.pad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetec.pad.bean.QABean;
import com.garvetec.pad.presenter.QAActivityPresenter;
import com.garvetec.pad.ui.activity.QAActivity;
import com.garvetec.pad.util.SPHelper;
import com.google.gson.Gson;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz from the player; its rules: rightPos from isRight, 60 % passes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class QuizTest {
    private final Device device = new Device();
    /**
     * The player that opened the quiz, kept so its video can be checked after the quiz closes.
     */
    private Activity player;

    /** Marks and answer audio per question; 3 of 4 pass; close saves the card; the video stays paused. */
    @Test
    public void passingSavesTheVideosCard() {
        Steps.login("13800070001");
        openQuiz();
        answer("红色");
        // A wrong answer marks the chosen option wrong and also reveals the right one.
        assertEquals(R.drawable.ic_qa_wrong, mark("红色"));
        assertEquals(R.drawable.ic_qa_right, mark("黄色"));
        // 3.1 s after an answer the quiz shows the next question, here 2/4.
        Steps.clock(3100);
        assertTrue(device.texts().contains("2/4"));
        answer("2");
        assertEquals(R.drawable.ic_qa_right, mark("2"));
        // An option that is neither chosen nor right carries no mark.
        assertEquals(0, mark("1"));
        Steps.clock(3100);
        answer("小猫");
        Steps.clock(3100);
        answer("星星");
        Steps.clock(3100);
        // 3 of 4 right is 75 %, above the pass mark; the result names the topic and episode.
        assertTrue(device.texts().containsAll(List.of("恭喜，闯关成功！", "认识颜色·第1集")));
        device.view(R.id.iv_close).performClick();
        // Closing a passed quiz saves the video's card; the server list for topic 1 then shows its
        // getFlag as 1.
        Steps.until(device, () -> "卡片已保存！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Steps.post("/app/selfPadMyCard/getList", "{\"memId\":" + SPHelper.getUserId()
                + ",\"videoTopicId\":1}").getAsJsonArray("result").get(0).getAsJsonObject().get("getFlag").getAsInt());
        // Coming back from the quiz does not restart the video.
        assertFalse(((NiceVideoPlayer) player.findViewById(R.id.video_view)).isPlaying());
    }

    /** The tip shows from half of the 120 s; 0 of 4 fails; replay starts over. */
    @Test
    public void tipFromHalfTimeAndReplayAfterFailing() {
        openQuiz();
        // At 58 s, under half of the 120 s limit, no tip is shown; 2.5 s later, past 60 s, it is.
        Steps.clock(58000);
        assertNull(device.view(R.id.iv_tip));
        Steps.clock(2500);
        device.view(R.id.iv_tip).performClick();
        for (String wrong : new String[]{"红色", "1", "小狗", "太阳"}) {
            answer(wrong);
            Steps.clock(3100);
        }
        // 0 of 4 right fails with the near-miss title.
        assertTrue(device.texts().contains("还差一点！"));
        QAActivity quiz = (QAActivity) device.top();
        device.view(R.id.iv_replay).performClick();
        device.idle(100);
        // Replay opens a new quiz activity, which starts again at question 1.
        assertNotSame(quiz, device.top());
        Steps.until(device, () -> device.texts().contains("1/4"));
    }

    /** When the questions fail to load, the countdown hides and speak and tip do nothing. */
    @Test
    public void speakAndTipWithoutQuestions() throws Exception {
        // A code-1 reply makes the question load fail.
        Steps.answering("GET_QA", body -> "{\"code\":1}", () -> {
            Activity quiz = device.start(new Intent(Device.app(), QAActivity.class).putExtra("videoId", 11));
            // The countdown bar hiding is the sign that loading has ended.
            Steps.until(device, () -> !quiz.findViewById(R.id.progress_bar).isShown());
            quiz.findViewById(R.id.iv_speak).performClick();
            quiz.findViewById(R.id.iv_tip).performClick();
            device.idle(100);
            // Neither speak nor tip opened another screen or closed the quiz.
            assertEquals(quiz, device.top());
        });
    }

    /** Video 11's questions mark options 1, 2, 0 and 2 right. */
    @Test
    public void rightPosIsTheOptionMarkedRight() {
        List<List<QABean.ResultBean>> replies = new ArrayList<>();
        QAActivityPresenter presenter = new QAActivityPresenter();
        // Each question list the presenter delivers is appended to replies.
        presenter.attachView(replies::add);
        presenter.getQAData(11);
        Steps.until(device, () -> !replies.isEmpty());
        // Each rightPos is the index of the option marked right in video 11's questions.
        assertEquals(List.of(1, 2, 0, 2), replies.get(0).stream().map(q -> q.rightPos).collect(Collectors.toList()));
    }

    /** 3 of 5 (60 %) passes, 2 of 4 (50 %) fails. */
    @Test
    public void sixtyPercentPasses() {
        // 3/5 is exactly 60 %, so the pass mark is inclusive; 2/4 is only 50 %.
        assertEquals("恭喜，闯关成功！", result(5, 3));
        assertEquals("还差一点！", result(4, 2));
    }

    /** A quiz of n questions (option 对 right), the first `right` answered right: the result title. */
    private String result(int n, int right) {
        QAActivity quiz = (QAActivity) device.start(new Intent(Device.app(), QAActivity.class).putExtra("videoId", 11));
        // Waits for the real questions first, so they cannot arrive later and replace the injected
        // ones.
        Steps.until(device, () -> device.texts().contains("1/4"));
        // One question with the two options 对 and 错; n copies joined into a JSON array give n
        // questions.
        String q = "{\"optList\":[{\"optionLabel\":\"对\"},{\"optionLabel\":\"错\"}]}";
        quiz.receiverQAData(Arrays.asList(new Gson().fromJson("[" + String.join(",", Collections.nCopies(n, q)) + "]",
                QABean.ResultBean[].class)));
        for (int i = 0; i < n; i++) {
            device.idle(50);
            answer(i < right ? "对" : "错");
            // 3.1 s lets the quiz move past each answer, and past the last one to the result
            // screen.
            Steps.clock(3100);
        }
        // After the last answer, tv_title holds the result title.
        return ((TextView) device.view(R.id.tv_title)).getText().toString();
    }

    private void openQuiz() {
        Steps.openTopic(device);
        device.tap("第1集");
        Steps.until(device, () -> device.view(R.id.iv_qa) != null);
        player = device.top();
        device.view(R.id.iv_qa).performClick();
        device.idle(100);
        assertEquals(QAActivity.class, device.top().getClass());
        // Loaded once the counter shows 1/4 and the first question's text is displayed.
        Steps.until(device, () -> device.texts().containsAll(List.of("1/4", "图片是什么颜色的？")));
    }

    private void answer(String label) {
        assertTrue(device.tap(label));
    }

    /** The mark drawable shown on the option with this label, 0 for none. */
    private int mark(String label) {
        // Only rows currently laid out as children of the list are searched.
        ViewGroup list = device.view(R.id.rv_answer);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView status = row.findViewById(R.id.iv_status);
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(label)) {
                // A shown icon yields the resource id its drawable was created from; a hidden one
                // counts as no mark.
                return status.isShown() ? shadowOf(status.getDrawable()).getCreatedFromResId() : 0;
            }
        }
        // A label with no matching row fails the test, with the label as the message.
        throw new AssertionError(label);
    }
}
