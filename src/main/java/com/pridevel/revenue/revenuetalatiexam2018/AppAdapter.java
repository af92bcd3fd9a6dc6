/*
 * Feeds a RecyclerView grid from a list of AppShow entries. onCreateViewHolder inflates one card
 * per cell, and MyViewHolder finds the cell's name text and card once. onBindViewHolder writes the
 * entry's name and gives the card a tap listener that opens the entry's link with an ACTION_VIEW
 * intent. getItemCount reports the list size, so there is one cell per entry.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Grid cells of MoreApps: each shows an app's name, and a tap opens its Applink.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.MyViewHolder> {

    /**
     * Used both to inflate cells and to start the link's activity from a tap.
     */
    private Context mContext;
    /**
     * Held by reference as passed in, so later changes to the caller's list appear once the
     * adapter is notified.
     */
    private List<AppShow> mData;

    public AppAdapter(Context mContext, List<AppShow> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item_app, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.appName.setText(mData.get(position).getAppname());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when the card is tapped, from the entry at the position this
                // cell was bound to.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.get(position).getApplink()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView appName;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled cell does not search its view tree
            // again.
            appName = (TextView) itemView.findViewById(R.id.app_name_id);
            cardView = (CardView) itemView.findViewById(R.id.cardview_id);
        }
    }
}
