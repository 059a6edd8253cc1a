package com.u2tzjtne.lib_base.base;

/**
 * MVP 中 View 的标记接口，各页面的契约接口都继承它。
 */
public interface IContract {
}
