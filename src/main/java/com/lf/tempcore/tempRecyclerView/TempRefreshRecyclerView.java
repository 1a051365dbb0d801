/*
 * A SwipeRefreshLayout that creates a RecyclerView filling it and passes the layout manager,
 * decorations and adapter through to it. It watches the current adapter and hides the refresh
 * spinner when the adapter reports a full data change, which is what TempRVCommonAdapter's update
 * methods send.
 */
package com.lf.tempcore.tempRecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView inside a pull-to-refresh layout. The spinner stops when the adapter's data
 * changes.
 */
public class TempRefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        // Only onChanged is overridden, so range notifications such as notifyItemInserted leave
        // the spinner running. notifyDataSetChanged is needed to stop it.
        @Override
        public void onChanged() {
            setRefreshing(false);
        }
    };
    private RecyclerView.Adapter mAdapter;

    public TempRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregisters from the previous adapter so that its changes no longer stop this spinner. A
        // null adapter throws when it is registered.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
        mRecyclerView.setAdapter(adapter);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
