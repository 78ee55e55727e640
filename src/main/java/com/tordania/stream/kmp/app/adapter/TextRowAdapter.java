/*
 * Shows a list of arbitrary objects as two-line rows, where the RowText given at construction
 * decides the title and detail text of each item. add appends items and clear empties them, and
 * both refresh the view. A tap reports the row's position and item to the listener if one is set.
 */
package com.tordania.stream.kmp.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.tordania.stream.kmp.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists items as a title and a detail line each; the screen says which texts an item shows.
 */
public class TextRowAdapter extends UltimateViewAdapter<TextRowAdapter.Holder> {

    /**
     * Both methods run on each bind and get the item as Object, so the implementation casts it to
     * the type the screen added.
     */
    public interface RowText {
        String title(Object item);

        String detail(Object item);
    }

    private final List<Object> items = new ArrayList<>();
    private final RowText rowText;
    private AdapterActionListener listener;

    public TextRowAdapter(RowText rowText) {
        this.rowText = rowText;
    }

    public static class Holder extends UltimateRecyclerviewViewHolder {
        final TextView title;
        final TextView detail;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            detail = (TextView) itemView.findViewById(R.id.detail);
        }
    }

    public void setAdapterActionListener(AdapterActionListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a list of any element type, since rows are rendered only through RowText; items are
     * appended, not replaced.
     */
    public void add(List<?> listData) {
        items.addAll(listData);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final Object model = items.get(position);
        holder.title.setText(rowText.title(model));
        holder.detail.setText(rowText.detail(model));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setAdapterActionListener is called.
                if (listener != null) {
                    listener.onItemClickListener(position, model);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }
}
