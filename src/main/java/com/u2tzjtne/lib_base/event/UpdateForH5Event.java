/*
 * Immutable event holding the address to open in a browser when a newer version is found.
 */
package com.u2tzjtne.lib_base.event;

/**
 * 检查到新版本，webUrl 是用浏览器打开的更新地址。
 */
public class UpdateForH5Event {

    public final String webUrl;

    public UpdateForH5Event(String webUrl) {
        this.webUrl = webUrl;
    }
}
