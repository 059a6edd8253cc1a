/*
 * Gives JavaScript a WeChat scan-to-login flow, in which a QR code is scanned on another device,
 * plus a local QR code generator. auth starts a session on the SDK's shared OAuth instance, and
 * its listener reports progress through one callback that is kept alive: code 0 carries the QR
 * image, code 1 means the code was scanned, and code 2 carries the final result and auth code.
 * stopAuth and destroy detach that same shared instance, so a session can be ended from any of
 * these calls. genQRCode hands its work to CommonUtils and answers exactly once.
 */
package com.seldatia.weixin;

import com.alibaba.fastjson.JSONObject;
import com.seldatia.weixin.model.QRCodeParam;
import com.seldatia.weixin.model.WeiXinAuthParam;
import com.seldatia.weixin.utils.CommonUtils;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniDestroyableModule;

import java.util.Base64;

/**
 * SeldatiaWeiXinModule Extension Module
 */
public class SeldatiaWeiXinModule extends UniDestroyableModule {

    @UniJSMethod(uiThread = true)
    public void auth(WeiXinAuthParam authParam, UniJSCallback jsCallback) {
        // Ends any earlier session on the shared instance before a new one starts, so a stale
        // listener is not left attached alongside the new one.
        DiffDevOAuthFactory.getDiffDevOAuth().detach();
        DiffDevOAuthFactory
                .getDiffDevOAuth().auth(authParam.appId, authParam.scope, authParam.nonceStr, authParam.timeStamp, authParam.signature, new OAuthListener() {

                    // 用户授权/取消
                    @Override
                    public void onAuthFinish(OAuthErrCode errCode, String authCode) {
                        JSONObject response = new JSONObject();
                        response.put("code", 2);
                        response.put("msg", "onAuthFinish");
                        JSONObject resultMap = new JSONObject();
                        // The numeric SDK code is passed through unchanged, and the switch only
                        // adds a readable message. For example, a timeout gives errCode -5 with
                        // the message for a timeout, and any code outside 0 to -5 falls to the
                        // generic terminated message.
                        resultMap.put("errCode", errCode.getCode());
                        switch (errCode.getCode()) {
                            case 0:
                                resultMap.put("errMsg", "授权成功");
                                break;
                            case -1:
                                resultMap.put("errMsg", "发生异常");
                                break;
                            case -2:
                                resultMap.put("errMsg", "网络异常");
                                break;
                            case -3:
                                resultMap.put("errMsg", "解析异常");
                                break;
                            case -4:
                                resultMap.put("errMsg", "取消授权");
                                break;
                            case -5:
                                resultMap.put("errMsg", "授权超时");
                                break;
                            default:
                                resultMap.put("errMsg", "授权终止");
                                break;

                        }
                        resultMap.put("authCode", authCode);
                        response.put("result", resultMap);

                        // Keep-alive lets this same JS callback receive all three event kinds, so
                        // JS must tell events apart by the code field.
                        jsCallback.invokeAndKeepAlive(response);
                    }

                    // 二维码加载完成
                    @Override
                    public void onAuthGotQrcode(String qrcodeUrl, byte[] imageData) {
                        JSONObject response = new JSONObject();
                        response.put("code", 0);
                        response.put("msg", "onAuthGotQrcode");
                        JSONObject resultMap = new JSONObject();
                        // Wraps the raw PNG bytes from the SDK as a data URI, so JS can use the
                        // string directly as an image source.
                        String imgBase64Str = "data:image/png;base64," + Base64.getEncoder().encodeToString(imageData);
                        resultMap.put("imgBase64Str", imgBase64Str);
                        response.put("result", resultMap);
                        jsCallback.invokeAndKeepAlive(response);
                    }

                    // 用户扫码成功
                    @Override
                    public void onQrcodeScanned() {
                        JSONObject response = new JSONObject();
                        response.put("code", 1);
                        response.put("msg", "onQrcodeScanned");
                        jsCallback.invokeAndKeepAlive(response);
                    }
                });

    }

    /**
     * 终止授权
     */
    @UniJSMethod(uiThread = true)
    public void stopAuth() {
        // Sends no event to JS, so the page gets no code 2 message from this call.
        DiffDevOAuthFactory.getDiffDevOAuth().detach();
    }

    @UniJSMethod(uiThread = true)
    public void genQRCode(QRCodeParam qrCodeParam, UniJSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any exception here, including one from the generator, ends in code 1 with no result
            // field.
            String result = CommonUtils.generateQRCode(qrCodeParam.content, qrCodeParam.width, qrCodeParam.height);
            jsonObject.put("code", 0);
            jsonObject.put("msg", "success");
            // The generator's string is taken to be base64 PNG data, and it gets the same data-URI
            // prefix as the login QR image.
            String base64Qrcode="data:image/png;base64," + result;
            jsonObject.put("result", base64Qrcode);
        } catch (Exception e) {
            jsonObject.put("code", 1);
            jsonObject.put("msg", "genQRCode error");
        }
        // Plain invoke suits this call because it sends only one reply.
        jsCallback.invoke(jsonObject);
    }

    @Override
    public void destroy() {
        // 组件销毁的时候被调用：结束未完成的扫码登录，监听不再回调已销毁的页面
        DiffDevOAuthFactory.getDiffDevOAuth().detach();
    }
}
