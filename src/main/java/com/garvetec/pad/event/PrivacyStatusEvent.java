/*
 * Event object carrying one public flag for the terms-agreement status.
 */
package com.garvetec.pad.event;

/**
 * 使用本app前的服务协议和隐私协议状态
 */

public class PrivacyStatusEvent {

    public boolean isAgree;

    public PrivacyStatusEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }
}
