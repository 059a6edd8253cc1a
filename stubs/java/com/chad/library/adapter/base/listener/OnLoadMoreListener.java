// Stand-in for the unserved BaseRecyclerViewAdapterHelper library: only the members this project calls.
package com.chad.library.adapter.base.listener;

/**
 * Asked for the next page when the list has been shown to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
