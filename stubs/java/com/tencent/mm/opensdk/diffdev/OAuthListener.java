/*
 * Stand-in for WeChat's QR sign-in service (not served, not rebuilt): only the members the plug-in
 * calls.
 */
package com.tencent.mm.opensdk.diffdev;

/**
 * The events of one sign-in, delivered on the main thread.
 */
public interface OAuthListener {

    void onAuthGotQrcode(String qrcodeImgPath, byte[] imgBuf);

    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
