package com.garvetec.pad;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8–J11: Mine and what it opens (my cards, VIP purchase, VIP info), each from the app's start as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MineTest {
    private static final int RED = 0xEF5350, GREY = 0x9E9E9E, AVATAR = 0xFFCC80;
    private final Device device = new Device();

    /** J11: Mine shows the user's name and avatar, and each entry opens its screen. */
    @Test
    public void mineShowsTheUserAndOpensEachEntry() {
        login("13930031101");
        mine("13930031101");
        assertTrue(await(() -> looks(view(R.id.iv_user_img), AVATAR)));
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
            assertTrue(e.getKey(), device.tap(e.getKey()));
            assertTrue(e.getKey(), await(() -> device.top().getClass() == e.getValue()));
            device.top().finish();
            assertTrue(await(() -> device.top() instanceof MineActivity));
        }
    }

    /** J8: 我的卡片 pages topics 40 at a time; a topic's collected card is in colour and opens the big card. */
    @Test
    public void myCardsPageTopicsAndShowCollectedCards() throws IOException {
        login("13930030801");
        mine("13930030801");
        post("/app/padMemberCard/getCard", "{\"memId\":" + SPHelper.getUserId() + ",\"cardId\":11}");
        device.tap("我的卡片");
        RecyclerView topics = view(R.id.rv_list);
        assertTrue(await(() -> topics.getAdapter().getItemCount() == 40));
        assertEquals(4, ((GridLayoutManager) topics.getLayoutManager()).getSpanCount());
        topics.scrollToPosition(39);
        assertTrue(await(() -> topics.getAdapter().getItemCount() == 49));
        topics.scrollToPosition(0);
        device.idle(200);
        item(topics, 0).performClick();
        assertTrue(await(() -> device.top() instanceof CardDetailActivity && this.<RecyclerView>view(R.id.rv_list).getAdapter() != null));
        RecyclerView cards = view(R.id.rv_list);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertTrue(await(() -> looks(item(cards, 0).findViewById(R.id.iv_cover), RED)));
        assertTrue(await(() -> looks(item(cards, 1).findViewById(R.id.iv_cover), GREY)));
        item(cards, 1).performClick();
        device.idle(200);
        assertNull(view(R.id.iv_img));
        item(cards, 0).performClick();
        assertTrue(await(() -> view(R.id.iv_img) != null && looks(view(R.id.iv_img), RED)));
    }

    /** J9: plans with the recommended one picked, consult toast, then WeChat pay shows the order's QR code and polls until paid. */
    @Test
    public void vipPurchaseShowsPayCodeAndPollsTheOrder() throws Exception {
        login("13930030901");
        device.view(R.id.iv_vip).performClick();
        assertTrue(await(() -> device.top() instanceof VipActivity && device.texts().contains("¥198    立即开通")));
        TextView submit = view(R.id.tv_submit);
        RecyclerView plans = view(R.id.rv_list);
        assertEquals(View.VISIBLE, item(plans, 1).findViewById(R.id.iv_selected).getVisibility());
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
        assertTrue(device.tap("¥30     确认支付"));
        assertTrue(await(() -> device.texts().contains("手机扫码支付")));
        String code = qrText(view(R.id.iv_qr_code));
        assertTrue(code, code.startsWith("weixin://wxpay/bizpayurl?pr="));
        device.idle(2500);
        assertTrue(device.texts().contains("手机扫码支付"));
        Device.server().markOrderPaid(code.substring(code.indexOf("pr=") + 3));
        assertTrue(await(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(device.texts().contains("手机扫码支付"));
    }

    /** J10: a paid member's 会员中心 shows name, avatar and end date; 立即续费 opens the purchase screen. */
    @Test
    public void vipInfoShowsTheMembershipAndRenews() throws IOException {
        login("13930031001");
        JsonObject order = post("/app/wxpay/unifiedOrder",
                "{\"memId\":" + SPHelper.getUserId() + ",\"productId\":2,\"deviceInfo\":\"pad\"}");
        Device.server().markOrderPaid(order.getAsJsonObject("result").get("orderNo").getAsString());
        mine("13930031001");
        device.tap("会员中心");
        assertTrue(await(() -> device.top() instanceof VipInfoActivity && this.<TextView>view(R.id.tv_info).length() > 0));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 12);
        assertEquals("用户1001", this.<TextView>view(R.id.tv_username).getText().toString());
        assertEquals("尊贵的黄金会员用户\n您的会员将于" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + "过期",
                this.<TextView>view(R.id.tv_info).getText().toString());
        assertTrue(await(() -> looks(view(R.id.iv_user_img), AVATAR)));
        device.tap("立即续费");
        assertTrue(await(() -> device.top() instanceof VipActivity));
    }

    /** From the app's start: agree, Home's user card → Login, the SMS code from the server's log, 登录 → Home. */
    private void login(String phone) {
        device.launch();
        device.idle(200);
        device.tap("同意");
        device.idle(500);
        device.tap("请注册/登陆");
        device.type("et_phone", phone);
        device.tap("获取验证码");
        assertTrue(await(() -> Device.server().smsCode(phone) != null));
        device.type("et_code", Device.server().smsCode(phone));
        device.tap("登录");
        assertTrue(await(() -> device.texts().contains("用户" + phone.substring(7))));
    }

    /** Home's user card → Mine, once it shows the user. */
    private void mine(String phone) {
        device.tap("用户" + phone.substring(7));
        assertTrue(await(() -> device.top() instanceof MineActivity && device.texts().contains("用户" + phone.substring(7))));
    }

    /** A call to the server as the logged-in app makes it (test set-up only). */
    private static JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Device.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", SPHelper.getToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(0, reply.get("code").getAsInt());
        return reply;
    }

    private <T extends View> T view(int id) {
        return device.view(id);
    }

    private View item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles until the condition holds, at most 5 s; gives the condition's last value. */
    private boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            device.idle(50);
        }
        return condition.getAsBoolean();
    }

    /** Whether the image's centre has this colour (the server's images are plain colours). */
    private static boolean looks(ImageView view, int rgb) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(c) - Color.red(rgb)) + Math.abs(Color.green(c) - Color.green(rgb))
                + Math.abs(Color.blue(c) - Color.blue(rgb)) < 12;
    }

    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
