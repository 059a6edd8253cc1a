/*
 * Stand-in for the uni-app runtime (not served, not rebuilt): only the host types this plug-in
 * uses.
 */
package io.dcloud.feature.uniapp.bridge;

/**
 * The JS callback handed to a module method. invoke delivers one result and ends the callback;
 * invokeAndKeepAlive keeps it for more.
 */
public interface UniJSCallback {

    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
