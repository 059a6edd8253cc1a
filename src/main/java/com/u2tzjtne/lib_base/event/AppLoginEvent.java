/*
 * Immutable event posted with a message for the user when the login is no longer valid.
 */
package com.u2tzjtne.lib_base.event;

/**
 * 登录失效事件，msg 是给用户的提示。
 */
public class AppLoginEvent {

    public final String msg;

    public AppLoginEvent(String msg) {
        this.msg = msg;
    }
}
