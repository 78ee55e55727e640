/*
 * Adapts a list of LocationInfo to rows showing name, place and an image, and filters them by
 * text. It keeps two lists: mOriginalValues holds everything added, mDisplayedValues holds what
 * the rows show; add and clear change both, while the filter only replaces mDisplayedValues. Row
 * count and getItem read the displayed list, so a filter narrows what is bound and clicked. A row
 * tap reports its position and model to the AdapterActionListener set on the adapter.
 */
package com.tordania.stream.kmp.app.ui.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.adapter.AdapterActionListener;
import com.tordania.stream.kmp.app.data.api.entity.sport.LocationInfo;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends UltimateViewAdapter<LocationAdapter.HolderListCell>
        implements Filterable {

    /**
     * Source for every filter run; kept whole so that narrowing and then widening the query can
     * bring items back.
     */
    private List<LocationInfo> mOriginalValues; // Original Values
    /**
     * Can be replaced by the filter's result list, after which it is no longer the list created in
     * the constructor.
     */
    private List<LocationInfo> mDisplayedValues;    // Values to be displayed
    AdapterActionListener listener;
    Context context;

    public LocationAdapter(Context context){
        this.context = context;
        mOriginalValues = new ArrayList<>();
        mDisplayedValues = new ArrayList<>();
    }

    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.nama) TextView nama;
        @Bind(R.id.desc) TextView desc;
        @Bind(R.id.image_location) ImageView image_location;
        /**
         * Only holders created with isItem true get their views bound; with false the three fields
         * stay null.
         */
        public HolderListCell(View itemView, boolean isItem) {
            super(itemView);

            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

    public void setAdapterActionListener(AdapterActionListener listener){
        this.listener = listener;
    }

    @Override
    public HolderListCell onCreateViewHolder(final ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_location, parent, false);
        HolderListCell vh = new HolderListCell(v, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(HolderListCell holder, final int position) {

        // getItem gives null for a position past the displayed list, and such a row is left
        // unbound.
        final LocationInfo model = getItem(position);
        if (model != null) {
            holder.nama.setText(model.nama);
            holder.desc.setText(model.place);

            // The image name is appended to a fixed base address; a blank name skips the request.
            if (!StringUtils.isBlank(model.image))
                Picasso.with(context).load("http://media.example/img/"+model.image).into(holder.image_location);

            // The listener captures position and model as they were at bind time; with no listener
            // set the tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClickListener(position, model);
                    }
                }
            });

        }
    }

    public void add(List<LocationInfo> listData) {

        // Items are appended, not merged, so adding the same list twice shows each location twice;
        // the activity clears first to replace.
        mDisplayedValues.addAll(listData);
        mOriginalValues.addAll(listData);
        notifyDataSetChanged();
    }

    public void clear(){
        mDisplayedValues.clear();
        mOriginalValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return mDisplayedValues.size();
    }

    @Override
    public HolderListCell newFooterHolder(View view) {
        return null;
    }

    @Override
    public HolderListCell newHeaderHolder(View view) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }


    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; Android runs performFiltering on a worker thread and
        // publishResults on the UI thread, so the displayed list is only swapped on the UI thread.
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The unchecked cast holds because both branches of performFiltering store an
                // ArrayList<LocationInfo> in values.
                mDisplayedValues = (ArrayList<LocationInfo>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<LocationInfo> filteredArrList = new ArrayList<LocationInfo>();

                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<LocationInfo>(mDisplayedValues); // saves the original data in mOriginalValues
                }

        /*******
         *
         *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
         *  else does the Filtering and returns filteredArrList(Filtered)
         *
         *******/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    // An empty query returns a copy of the original list, so add() does not put
                    // new items into one list twice.
                    results.values = new ArrayList<LocationInfo>(mOriginalValues);
                }
                else {
                    // Lowercasing both sides makes the match case-insensitive: the query "PARK"
                    // becomes "park" and matches a name "Central Park" or a place "park street" by
                    // substring.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String nama    = mOriginalValues.get(i).nama;
                        String place  = mOriginalValues.get(i).place;
                        if (nama.toLowerCase().contains(constraint.toString())  || place.toLowerCase().contains(constraint.toString()) )  {
                            // Matches are copied into new LocationInfo objects with the same seven
                            // fields, so a click on a filtered row receives a copy, not the
                            // instance held in mOriginalValues.
                            filteredArrList.add(
                                    new LocationInfo(
                                            mOriginalValues.get(i).id_user,
                                            mOriginalValues.get(i).latitude,
                                            mOriginalValues.get(i).longitude,
                                            mOriginalValues.get(i).nama,
                                            mOriginalValues.get(i).place,
                                            mOriginalValues.get(i).id,
                                            mOriginalValues.get(i).image
                            ));
                        }
                    }

                    // set the Filtered result to return
                    results.count = filteredArrList.size();
                    results.values = filteredArrList;
                }
                return results;
            }
        };
        return filter;
    }

    public LocationInfo getItem(int position) {

        // A custom header occupies adapter position 0, so positions shift down by one: with a
        // header, position 3 reads displayed item 2.
        if (customHeaderView != null) {
            position--;
        }

        // Positions past the end give null rather than an exception, which onBindViewHolder checks
        // for.
        if (position < mDisplayedValues.size())
            return mDisplayedValues.get(position);
        else
            return null;
    }
}
