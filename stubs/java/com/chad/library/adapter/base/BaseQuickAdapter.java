// Stand-in for the unserved BaseRecyclerViewAdapterHelper library: only the members this project calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One layout per item, filled by convert. Adapters that implement LoadMoreModule ask for the next
 * page when the last item is bound.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private final BaseLoadMoreModule loadMoreModule;
    private List<T> data;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, new ArrayList<>());
    }

    /**
     * The given list is kept as the adapter's data, not copied.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
        this.loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule() : null;
    }

    protected abstract void convert(VH holder, T item);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // 本项目的适配器都直接用 BaseViewHolder 作 VH
        VH holder = (VH) new BaseViewHolder(view);
        if (onItemClickListener != null) {
            view.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
        if (loadMoreModule != null && position == getItemCount() - 1) {
            loadMoreModule.onLastItemBound();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The context of the RecyclerView this adapter is attached to.
     */
    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the data with this list (kept, not copied) and redraws everything.
     */
    public void setNewInstance(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * Appends the items at the end.
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /**
     * Must be set before the items are created: the click is wired when a holder is made.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Only for adapters that implement LoadMoreModule; null otherwise.
     */
    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }
}
