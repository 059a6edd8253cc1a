/*
 * Runs the Mine area from a fresh app start as a logged-in user. It uses a landscape 1280x800 mdpi
 * configuration and native graphics, so downloaded images are decoded into real bitmaps. Image
 * checks sample an ImageView's centre pixel and compare it with one of three plain colours the
 * test server serves, telling a coloured collected card from a grey one and recognising the
 * avatar. Asynchronous replies and image loads are awaited with Steps.until rather than fixed
 * delays before each assertion.
 */
package com.garvetec.pad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetec.pad.ui.activity.AboutActivity;
import com.garvetec.pad.ui.activity.AccountSettingsActivity;
import com.garvetec.pad.ui.activity.AppVersionActivity;
import com.garvetec.pad.ui.activity.CardDetailActivity;
import com.garvetec.pad.ui.activity.FeedbackActivity;
import com.garvetec.pad.ui.activity.MineActivity;
import com.garvetec.pad.ui.activity.MyCardActivity;
import com.garvetec.pad.ui.activity.SettingsActivity;
import com.garvetec.pad.ui.activity.TimeLimitActivity;
import com.garvetec.pad.ui.activity.VipActivity;
import com.garvetec.pad.ui.activity.VipInfoActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import device.Device;

import static com.garvetec.pad.Steps.item;
import static com.garvetec.pad.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mine and what it opens (my cards, VIP purchase, VIP info), each from the app's start as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MineTest {
    /**
     * RGB values without alpha: red is what a collected card shows, grey an uncollected one, and
     * the light orange the avatar. Only the red, green and blue channels are compared, so the
     * missing alpha byte does not matter.
     */
    private static final int RED = 0xEF5350, GREY = 0x9E9E9E, AVATAR = 0xFFCC80;
    private final Device device = new Device();

    /** Mine shows the user's name and avatar, and each entry opens its screen. */
    @Test
    public void mineShowsTheUserAndOpensEachEntry() {
        Steps.logInToMine(device, "13930031101");
        until(device, () -> looks(view(R.id.iv_user_img), AVATAR));
        // LinkedHashMap keeps insertion order, so the entries are tapped in a fixed, predictable
        // order.
        Map<String, Class<?>> entries = new LinkedHashMap<>();
        entries.put("关于我们", AboutActivity.class);
        entries.put("会员中心", VipActivity.class);
        entries.put("我的卡片", MyCardActivity.class);
        entries.put("账号设置", AccountSettingsActivity.class);
        entries.put("设置", SettingsActivity.class);
        entries.put("时间限制", TimeLimitActivity.class);
        entries.put("意见反馈", FeedbackActivity.class);
        entries.put("版本信息", AppVersionActivity.class);
        for (Map.Entry<String, Class<?>> e : entries.entrySet()) {
            // The entry's label is the assertion message, naming which entry could not be tapped.
            assertTrue(e.getKey(), device.tap(e.getKey()));
            until(device, () -> device.top().getClass() == e.getValue());
            // Finishing the opened screen and waiting for Mine again starts each tap from the same
            // screen.
            device.top().finish();
            until(device, () -> device.top() instanceof MineActivity);
        }
    }

    /** 我的卡片 pages topics 40 at a time; a topic's collected card is in colour and opens the big card. */
    @Test
    public void myCardsPageTopicsAndShowCollectedCards() {
        Steps.logInToMine(device, "13930030801");
        // Collects card 11 for this member through the server API first, where code 0 is success,
        // so the topic holding it shows that card in colour.
        assertEquals(0, Steps.post("/app/padMemberCard/getCard", "{\"memId\":" + SPHelper.getUserId() + ",\"cardId\":11}").get("code").getAsInt());
        device.tap("我的卡片");
        RecyclerView topics = view(R.id.rv_list);
        // The first page holds 40 topics in a 4-column grid. Scrolling to the last loaded item
        // fetches the next page, bringing the count to 49.
        until(device, () -> topics.getAdapter().getItemCount() == 40);
        assertEquals(4, ((GridLayoutManager) topics.getLayoutManager()).getSpanCount());
        topics.scrollToPosition(39);
        until(device, () -> topics.getAdapter().getItemCount() == 49);
        topics.scrollToPosition(0);
        device.idle(200);
        item(topics, 0).performClick();
        // Also waits for the adapter, since the card list fills only after its data arrives.
        until(device, () -> device.top() instanceof CardDetailActivity && this.<RecyclerView>view(R.id.rv_list).getAdapter() != null);
        RecyclerView cards = view(R.id.rv_list);
        assertEquals(4, cards.getAdapter().getItemCount());
        // Of the topic's 4 cards, the first is the collected one and shows red, while the second
        // stays grey.
        until(device, () -> looks(item(cards, 0).findViewById(R.id.iv_cover), RED));
        until(device, () -> looks(item(cards, 1).findViewById(R.id.iv_cover), GREY));
        item(cards, 1).performClick();
        device.idle(200);
        // Tapping the uncollected card opens no big image.
        assertNull(view(R.id.iv_img));
        item(cards, 0).performClick();
        // The collected card opens the big image, drawn in the same red.
        until(device, () -> view(R.id.iv_img) != null && looks(view(R.id.iv_img), RED));
    }

    /** Plans with the recommended one picked, consult toast, then WeChat pay shows the order's QR code and polls until paid. */
    @Test
    public void vipPurchaseShowsPayCodeAndPollsTheOrder() throws Exception {
        Steps.logIn(device, "13930030901");
        device.view(R.id.iv_vip).performClick();
        // On arrival the recommended plan, the second row, is selected and the button shows ¥198.
        until(device, () -> device.top() instanceof VipActivity && device.texts().contains("¥198    立即开通"));
        TextView submit = view(R.id.tv_submit);
        RecyclerView plans = view(R.id.rv_list);
        assertEquals(View.VISIBLE, item(plans, 1).findViewById(R.id.iv_selected).getVisibility());
        // Choosing the first plan moves the selection mark and reprices the button to ¥30.
        item(plans, 0).performClick();
        device.idle(200);
        assertEquals("¥30    立即开通", submit.getText().toString());
        assertEquals(View.VISIBLE, item(plans, 0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, item(plans, 1).findViewById(R.id.iv_selected).getVisibility());

        device.view(R.id.iv_consult).performClick();
        device.idle(300);
        device.tap("拨打客服电话");
        assertEquals("功能开发中...", ShadowToast.getTextOfLatestToast());
        device.view(R.id.iv_close).performClick();
        device.idle(300);

        submit.performClick();
        device.idle(300);
        device.tap("微信支付");
        // The confirm label carries the chosen ¥30 price.
        assertTrue(device.tap("¥30     确认支付"));
        until(device, () -> device.texts().contains("手机扫码支付"));
        // Steps.qrText decodes the displayed QR bitmap into a WeChat pay URL; the part after pr=
        // is what the server is told to mark paid below.
        String code = Steps.qrText(((BitmapDrawable) this.<ImageView>view(R.id.iv_qr_code).getDrawable()).getBitmap());
        assertTrue(code, code.startsWith("weixin://wxpay/bizpayurl?pr="));
        // After 2.5 s with the order still unpaid, the dialog stays open while it polls.
        device.idle(2500);
        assertTrue(device.texts().contains("手机扫码支付"));
        // indexOf("pr=") + 3 skips the three characters of "pr=", leaving the order id. Marking it
        // paid makes the next poll succeed.
        Device.server().markOrderPaid(code.substring(code.indexOf("pr=") + 3));
        until(device, () -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(device.texts().contains("手机扫码支付"));
    }

    /** A paid member's 会员中心 shows name, avatar and end date; 立即续费 opens the purchase screen. */
    @Test
    public void vipInfoShowsTheMembershipAndRenews() {
        Steps.logIn(device, "13930031001");
        // The expected end date below is 12 months from today, matching the membership
        // Steps.pay(2) sets up.
        Steps.pay(2);
        device.view(R.id.card_user).performClick();
        until(device, () -> device.top() instanceof MineActivity && device.texts().contains("用户1001"));
        device.tap("会员中心");
        until(device, () -> device.top() instanceof VipInfoActivity && this.<TextView>view(R.id.tv_info).length() > 0);
        // The date is taken from the device clock when the assertion runs.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 12);
        assertEquals("用户1001", this.<TextView>view(R.id.tv_username).getText().toString());
        assertEquals("尊贵的黄金会员用户\n您的会员将于" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + "过期",
                this.<TextView>view(R.id.tv_info).getText().toString());
        until(device, () -> looks(view(R.id.iv_user_img), AVATAR));
        device.tap("立即续费");
        until(device, () -> device.top() instanceof VipActivity);
    }

    /** A profile reply without its result closes 会员中心 with a toast. */
    @Test
    public void vipInfoWithoutTheProfileCloses() throws Exception {
        Steps.login("13930031002");
        // The profile request is answered with code 0 but no result field, which the page must
        // treat as failure.
        Steps.answering("GET_USERINFO", body -> "{\"code\":0}", () -> {
            Activity page = device.start(new Intent(Device.app(), VipInfoActivity.class));
            // isFinishing becomes true as soon as the page calls finish, before it is destroyed.
            until(device, page::isFinishing);
            assertEquals("获取用户信息失败！", ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * Generic, so callers get the view already typed; the cast is checked only where the result is
     * used.
     */
    private <T extends View> T view(int id) {
        return device.view(id);
    }

    /** Whether the image's centre has this colour (the server's images are plain colours). */
    private static boolean looks(ImageView view, int rgb) {
        // A placeholder or any non-bitmap drawable counts as no match, so until keeps waiting.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is sampled, which is enough because each served image is a single
        // colour.
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The summed channel difference must stay under 12 to tolerate small decoding and scaling
        // shifts. For example, pixel 0xEE5252 against RED 0xEF5350 differs by 1+1+2 = 4 and
        // matches.
        return Math.abs(Color.red(c) - Color.red(rgb)) + Math.abs(Color.green(c) - Color.green(rgb))
                + Math.abs(Color.blue(c) - Color.blue(rgb)) < 12;
    }
}
