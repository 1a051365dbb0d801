/*
 * Places header rows from TempRVItemView objects before the data items, inflates one layout for
 * every item and leaves item binding to a subclass. Adapter positions count headers first, so an
 * item's data index is its position minus the header count, in both binding and clicks.
 * onBindViewHolder sets a loading flag when it asks for more, and only updateRefresh or
 * updateLoadMore clears it. The caller must call one of them after every load-more request, even a
 * failed one, or no further request is made.
 */
package com.lf.tempcore.tempRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout, with optional header rows before the items.
 * Positions given to the item click listener count items only, not headers. With a load-more
 * listener set, binding the last item asks for the next page once; an empty page ends the paging
 * until the next refresh.
 */
public abstract class TempRVCommonAdapter<T> extends RecyclerView.Adapter<TempRVHolder> {
    private static final int TYPE_ITEM = 0;
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();
    private final List<TempRVItemView> mHeaders = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set from a load-more request until the next update call, so binding the last row again does
     * not repeat the request.
     */
    private boolean mLoading;
    /**
     * Becomes false after an empty appended page, and only updateRefresh sets it back to true.
     */
    private boolean mHasMore = true;

    public TempRVCommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void bindItemValues(TempRVHolder holder, T t);

    public void addHeader(TempRVItemView header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list are not
     * seen. A null list throws.
     */
    public void updateRefresh(List<T> data) {
        mData.clear();
        mData.addAll(data);
        mLoading = false;
        mHasMore = true;
        notifyDataSetChanged();
    }

    public void updateLoadMore(List<T> data) {
        mData.addAll(data);
        mLoading = false;
        mHasMore = !data.isEmpty();
        notifyDataSetChanged();
    }

    public void setMore(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers use their index + 1 as view type, items use 0.
        return position < mHeaders.size() ? position + 1 : TYPE_ITEM;
    }

    @Override
    public TempRVHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType != TYPE_ITEM) {
            // viewType - 1 gives the header index back: with two headers, position 1 has type 2
            // and uses mHeaders.get(1).
            return new TempRVHolder(mHeaders.get(viewType - 1).onCreateView(parent));
        }
        final TempRVHolder holder = new TempRVHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the holder is reused for other rows. Example: with 2
                // headers, adapter position 5 is item 3. The range check drops NO_POSITION (-1)
                // and header rows.
                int position = holder.getAdapterPosition() - mHeaders.size();
                if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                    mOnItemClickListener.onItemClick(parent, v, mData.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - mHeaders.size();
                return mOnItemClickListener != null && position >= 0 && position < mData.size()
                        && mOnItemClickListener.onItemLongClick(parent, v, mData.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TempRVHolder holder, int position) {
        if (position < mHeaders.size()) {
            mHeaders.get(position).bindItemValues(holder.itemView);
            return;
        }
        int index = position - mHeaders.size();
        bindItemValues(holder, mData.get(index));
        // With 10 items, binding index 9 calls onLoadMore once. Binding it again before an update
        // does nothing.
        if (index == mData.size() - 1 && mOnLoadMoreListener != null && !mLoading && mHasMore) {
            mLoading = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
