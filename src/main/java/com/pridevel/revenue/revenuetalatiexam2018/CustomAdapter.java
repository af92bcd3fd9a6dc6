/*
 * Feeds a ListView from a list of connectAdapter rows. Each row shows a question, four options,
 * the user's answer and a favorite marker. A recycled row view is reused when the ListView passes
 * one in; otherwise a new one is inflated from the customview layout.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
    DatabaseOpenHelper mDatabaseHelper;
    Context context;
    CustomAdapter adapter;
    /**
     * Backing list held by reference; getCount and getItem read it directly, so its size must not
     * change without notifying the ListView.
     */
    ArrayList<connectAdapter> contactList;
    connectAdapter contactListItems;

    public CustomAdapter(Context context, ArrayList<connectAdapter> List) {
        this.context = context;
        contactList = List;
        adapter = this;
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public Object getItem(int location) {
        return contactList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This shared field is overwritten on every call, so it only ever refers to the row being
        // bound.
        contactListItems = contactList.get(position);
        mDatabaseHelper=new DatabaseOpenHelper(context);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent skips the parent's layout params, and the views below
            // are looked up again on every call, whether the row is recycled or new.
            convertView = inflater.inflate(R.layout.customview, null);
        }

        String begin = contactListItems.getQuoteList().toString();

        TextView quoteTxt = (TextView) convertView.findViewById(R.id.quoteTxt);
        TextView option1txt=(TextView) convertView.findViewById(R.id.option1);
        TextView option2txt=(TextView) convertView.findViewById(R.id.option2);
        TextView option3txt=(TextView) convertView.findViewById(R.id.option3);
        TextView option4txt=(TextView) convertView.findViewById(R.id.option4);
        TextView answer = (TextView) convertView.findViewById(R.id.answer);
        TextView fav = (TextView) convertView.findViewById(R.id.favItem);


        quoteTxt.setText(contactListItems.getQuoteList());
        option1txt.setText(contactListItems.getOption1());
        option2txt.setText(contactListItems.getOption2());
        option3txt.setText(contactListItems.getOption3());
        option4txt.setText(contactListItems.getOption4());
        answer.setText(contactListItems.getUserans());
        fav.setText(contactListItems.getFav());

        return convertView;
    }

    private class ViewHolder {
        TextView title;
    }

}
