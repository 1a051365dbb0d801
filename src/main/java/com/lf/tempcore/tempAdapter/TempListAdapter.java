/*
 * Base list adapter that inflates one layout for each new row and reuses recycled rows. For a new
 * row, getView calls createHolder and initHolder and stores the holder in the row's tag. A
 * recycled row gets its holder back from that tag. bunldHolderValue then runs for every row, so it
 * must set each view's value.
 */
package com.lf.tempcore.tempAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over one item layout; each row keeps a holder of type H in its tag.
 */
public abstract class TempListAdapter<T, H> extends BaseAdapter {
    private final List<T> mList;
    private final Context mContext;
    private final int mResource;

    public TempListAdapter(List<T> list, Context context, int resource) {
        mList = list;
        mContext = context;
        mResource = resource;
    }

    protected abstract H createHolder();

    protected abstract void initHolder(int position, View convertView, H holder);

    public abstract void bunldHolderValue(int position, H holder, T entity);

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mResource, parent, false);
            holder = createHolder();
            // initHolder gets the position the row was first built for. Once the row is recycled,
            // that no longer matches the position it shows.
            initHolder(position, convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        bunldHolderValue(position, holder, getItem(position));
        return convertView;
    }
}
