/*
 * Binds a list of OnelineConnect items to rows of the onelinerview layout, each showing a number,
 * a question and its answer. Each row's button reveals the answer and then hides itself. That
 * state lives only in the row view, not in the data list.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class OnelineAdapter extends BaseAdapter {

    Context context;
    ArrayList<OnelineConnect> onelinedataList;
    OnelineConnect oneListItems;
    OnelineOpenHelper onelineDbHelper;

    OnelineAccess onelinedbAccess;

    public OnelineAdapter(Context context, ArrayList<OnelineConnect> List) {
        this.context = context;
        this.onelinedataList = List;
        this.onelineadapter = this;
    }

    @Override
    public int getCount() {
        return onelinedataList.size();
    }

    @Override
    public Object getItem(int i) {
        return onelinedataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes if the list order changes.
        return i;
    }


    OnelineAdapter onelineadapter;

    /**
     * Every position is its own view type, so a recycled row only returns to the same position. A
     * revealed answer and its hidden button therefore stay on the right question. An empty list
     * still counts one type, the least a ListView takes.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());

    }

    @Override
    public int getItemViewType(int position) {
        // Position n is type n, which stays inside the range 0 to count minus 1 that
        // getViewTypeCount allows.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {


        // The shared oneListItems field is overwritten on each call and is read only within that
        // call.
        oneListItems = onelinedataList.get(position);
        onelineDbHelper = new OnelineOpenHelper(context);

        if (view == null) {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.onelinerview, null);
        }

        final Button showmedata = (Button) view.findViewById(R.id.showme);

        TextView ID = (TextView) view.findViewById(R.id.queid);
        TextView myquestion = (TextView) view.findViewById(R.id.myquestions);
        final TextView myanswer = (TextView) view.findViewById(R.id.myanswers);

        // position + 1 is added before the string is joined, so position 0 shows 1).
        ID.setText(String.valueOf(position + 1 + ")"));
        myquestion.setText(oneListItems.getQuestion());
        myanswer.setText(oneListItems.getAnswer());

        showmedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only this row's views change and the list data is untouched, so the reveal is
                // lost if the row view is discarded.
                showmedata.setVisibility(View.GONE);
                myanswer.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }
}
