/*
 * Hooks into uni-app application startup; both callbacks, for the main process and for
 * sub-processes, do nothing.
 */
package com.seldatia.weixin;

import android.app.Application;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class SeldatiaWeiXinAppProxy implements UniAppHookProxy {

	/**
	 * 生命周期方法执行
	 **/
	@Override
	public void onCreate(Application application) {}

	@Override
	public void onSubProcessCreate(Application application) {}
}
