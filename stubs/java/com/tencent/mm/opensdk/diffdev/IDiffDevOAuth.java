/*
 * Stand-in for WeChat's QR sign-in service (not served, not rebuilt): only the members the plug-in
 * calls.
 */
package com.tencent.mm.opensdk.diffdev;

/**
 * One QR sign-in at a time.
 */
public interface IDiffDevOAuth {

    /**
     * Starts a sign-in; the listener gets the QR image, then the scanned and finished events.
     */
    void auth(String appId, String scope, String nonceStr, String timeStamp, String signature,
              OAuthListener listener);

    /**
     * Stops the sign-in in flight; its listener hears nothing more.
     */
    void detach();
}
