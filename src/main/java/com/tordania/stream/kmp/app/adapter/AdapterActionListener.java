package com.tordania.stream.kmp.app.adapter;

/**
 * Hears a tap on a list row and gets the row's item.
 */
public interface AdapterActionListener {
    void onItemClickListener(int position, Object model);
}
