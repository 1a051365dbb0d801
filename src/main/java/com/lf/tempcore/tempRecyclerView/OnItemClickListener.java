/*
 * Callbacks for a tapped or long-pressed item. The long-press result tells whether the press was
 * consumed.
 */
package com.lf.tempcore.tempRecyclerView;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
