/*
 * Checks for a newer app version by POSTing to the given url through HttpHelper, so the listener
 * methods run on the main thread. The reply's result object is compared with the installed long
 * version code. A larger server value posts an update event with the download link on the default
 * EventBus; otherwise a toast says the app is current. Malformed JSON, a missing field or a failed
 * lookup of the app's own package all end in the same failure toast as a network error.
 */
package com.u2tzjtne.lib_base.update;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.u2tzjtne.lib_base.event.UpdateForH5Event;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新
 */
public class UpdateUtils {

    /**
     * Shared by the parse failure branch and the network failure branch.
     */
    private static final String FAILED = "检查更新失败";

    /**
     * 请求 url，回复的 result 为 {"versionCode","downloadUrl"}。
     * 服务器的 versionCode 比本应用大时发送 UpdateForH5Event(downloadUrl)，否则提示已是最新版本。
     */
    public static void checkUpdate(String url, Activity activity) {
        HttpHelper.getInstance().add(NoHttp.createStringRequest(url, RequestMethod.POST), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject result = new JSONObject(response.get()).getJSONObject("result");
                    long versionCode = PackageInfoCompat.getLongVersionCode(
                            activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
                    // The comparison is strict: equal codes, for example 12 on the server and 12
                    // installed, count as up to date.
                    if (result.getLong("versionCode") > versionCode) {
                        EventBus.getDefault().post(new UpdateForH5Event(result.getString("downloadUrl")));
                    } else {
                        ToastUtils.s("已是最新版本");
                    }
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    ToastUtils.s(FAILED);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.s(FAILED);
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
}
