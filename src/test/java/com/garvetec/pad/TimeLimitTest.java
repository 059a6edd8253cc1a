package com.garvetec.pad;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetec.pad.service.TimeLimitService;
import com.garvetec.pad.ui.activity.MineActivity;
import com.garvetec.pad.ui.activity.SettingsActivity;
import com.garvetec.pad.ui.activity.TimeLimitActivity;
import com.garvetec.pad.ui.dialog.ParentVerifyDialog;
import com.garvetec.pad.util.SPHelper;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import device.Device;

import static com.garvetec.pad.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A picked limit is stored and counted down; at its end the parent check blocks the screen until answered. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitTest {
    private final Device device = new Device();

    /** The parent check shown over the front screen, or null. */
    private ParentVerifyDialog dialog() {
        for (Fragment f : ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ParentVerifyDialog && f.isAdded()) {
                return (ParentVerifyDialog) f;
            }
        }
        return null;
    }

    /** Runs the main looper for simulated minutes, then carries out what the app asked for. */
    private void minutes(int minutes) {
        Steps.clock(minutes * 60_000L);
        device.idle(50);
    }

    /** The texts of the four slots and then the three options, once the check's digits have come. */
    private List<String> slots() {
        until(device, () -> !"?".equals(device.<TextView>view(R.id.tv_input_0).getText().toString()));
        List<String> texts = device.texts();
        return texts.subList(texts.size() - 7, texts.size());
    }

    /** Music off: Robolectric's looping MediaPlayer doubles its events each loop, too many for 30 min. */
    @Test
    public void limitEndsInTheParentCheck() {
        SPHelper.setAppMusic(false);
        Steps.logInToMine(device, "13800001501");
        device.tap("时间限制");
        device.<BubbleSeekBar>view(R.id.seek_time).setProgress(1);
        device.view(R.id.iv_back).performClick();
        device.idle(100);
        assertEquals(1, SPHelper.getTimeLimit());
        assertNotNull(device.service(TimeLimitService.class));
        minutes(29);
        assertNull(dialog());
        minutes(2);
        ParentVerifyDialog dialog = dialog();
        assertTrue(device.top() instanceof MineActivity);
        assertFalse(dialog.isCancelable());
        assertNull(device.service(TimeLimitService.class));
        List<String> slots = slots();
        assertEquals(List.of("?", "?", "?"), slots.subList(1, 4));
        List<String> options = new ArrayList<>(slots.subList(4, 7));
        Collections.sort(options);
        for (String option : options) {
            device.tap(option);
        }
        assertNull(dialog());
        assertNotNull(device.service(TimeLimitService.class));
    }

    /** Settings 1..5 end after 30/45/60/90/120 minutes; 0 and 6 start no countdown. */
    @Test
    public void minutesPerSetting() {
        SPHelper.setAppMusic(false);
        device.start(new Intent(Device.app(), SettingsActivity.class));
        int[] minutes = {0, 30, 45, 60, 90, 120, 0};
        for (int setting = 0; setting < minutes.length; setting++) {
            SPHelper.setTimeLimit(setting);
            TimeLimitService.start(Device.app());
            device.idle(50);
            assertEquals(minutes[setting] > 0, device.service(TimeLimitService.class) != null);
            minutes(Math.max(1, minutes[setting]) - 1);
            assertNull(dialog());
            minutes(2);
            assertEquals(minutes[setting] > 0, dialog() != null);
            if (dialog() != null) dialog().dismiss();
            device.idle(50);
        }
    }

    /** Picking 不限制 while a limit counts down ends the countdown. */
    @Test
    public void noLimitStopsTheCountdown() {
        SPHelper.setAppMusic(false);
        SPHelper.setTimeLimit(1);
        TimeLimitService.start(Device.app());
        device.start(new Intent(Device.app(), TimeLimitActivity.class));
        device.<BubbleSeekBar>view(R.id.seek_time).setProgress(0);
        device.view(R.id.iv_back).performClick();
        device.idle(100);
        device.start(new Intent(Device.app(), SettingsActivity.class));
        minutes(31);
        assertNull(dialog());
    }

    /** Each option fills the next slot; a wrong fourth digit tells so and restores the slots. */
    @Test
    public void wrongAnswerResetsTheSlots() {
        device.start(new Intent(Device.app(), SettingsActivity.class));
        new ParentVerifyDialog().show(((FragmentActivity) device.top()).getSupportFragmentManager());
        device.idle(50);
        List<String> start = slots();
        List<String> options = new ArrayList<>(start.subList(4, 7));
        options.sort(Collections.reverseOrder());
        device.tap(options.get(0));
        device.tap(options.get(1));
        assertEquals(List.of(start.get(0), options.get(0), options.get(1), "?"), slots().subList(0, 4));
        device.tap(options.get(2));
        assertEquals("验证失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(start, slots());
        assertNotNull(dialog());
    }
}
