// Small working replacement of UltimateRecyclerView's adapter: plain rows, counted by getAdapterItemCount.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class UltimateViewAdapter<VH extends UltimateRecyclerviewViewHolder> extends RecyclerView.Adapter<VH> {
    /** Header row view; null here, as no header is ever set. */
    protected View customHeaderView;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    public abstract int getAdapterItemCount();

    /** Header and footer rows are never shown here: none by default. */
    public VH newFooterHolder(View view) {
        return null;
    }

    public VH newHeaderHolder(View view) {
        return null;
    }

    public long generateHeaderId(int position) {
        return 0;
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
