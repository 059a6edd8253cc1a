/*
 * Stand-in for the uni-app runtime (not served, not rebuilt): only the host types this plug-in
 * uses.
 */
package io.dcloud.feature.uniapp;

import android.app.Application;

/**
 * The application hook interface a plug-in's AppProxy implements; the runtime calls it when the app
 * or a sub-process starts.
 */
public interface UniAppHookProxy {

    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
