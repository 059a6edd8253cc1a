// Stand-in for the unserved BaseRecyclerViewAdapterHelper library: only the members this project calls.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more state of one adapter: idle, loading (a page was asked for) or ended (no more pages).
 */
public class BaseLoadMoreModule {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private boolean ended;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * The asked-for page has arrived and more may follow.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * The last page has arrived: nothing more is asked for.
     */
    public void loadMoreEnd() {
        loading = false;
        ended = true;
    }

    /**
     * Called by BaseQuickAdapter when it binds its last item: asks for the next page unless one is
     * already on its way or the end was reached.
     */
    public void onLastItemBound() {
        if (!loading && !ended) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
