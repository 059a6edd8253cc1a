// Stand-in for the unserved BaseRecyclerViewAdapterHelper library: only the members this project calls.
package com.chad.library.adapter.base.module;

/**
 * Marker: an adapter that implements it gets a BaseLoadMoreModule from getLoadMoreModule().
 */
public interface LoadMoreModule {
}
