/*
 * Base GridView adapter that keeps its items in a list and leaves two steps to subclasses:
 * creating a holder and binding it. getView reuses a recycled cell by reading back the holder
 * stored as that cell's tag, so only new cells call onCreateViewHolder, and every cell is bound.
 * The holder's constructor sets that tag, so holders must be built through it.
 */
package com.github.gzuliyujiang.hgv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView adapter over a list; subclasses create and bind view holders.
 */
public abstract class AbsGridAdapter<T> extends BaseAdapter {
    protected List<T> data = new ArrayList<>();

    public AbsGridAdapter() {}

    /**
     * The caller's list is kept, not copied, so later changes to it appear after the grid is told
     * that the data has changed.
     */
    public AbsGridAdapter(List<T> data) {
        this.data = data;
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null
                ? onCreateViewHolder(parent) : (ViewHolder) convertView.getTag();
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Holds a cell's root view, tagged on it so a recycled view finds its holder again. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }

        public View findView(int id) {
            return itemView.findViewById(id);
        }
    }
}
