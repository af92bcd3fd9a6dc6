/*
 * Builds the One Liner page. It reads the table name from the hosting activity's intent and loads
 * that table's rows through OnelineAccess, which it opens just for this read and then closes. The
 * rows are shown in a ListView through OnelineAdapter.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * One Liner tab of Quizmenu: lists the one-liners of the table named by the card's "OnelineList"
 * extra.
 */
public class FragmentOneliner extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oneliner, container, false);
        // If the intent lacks the extra this is null, and it is passed on to getOnelinelist as it
        // is.
        String onelinelist = getActivity().getIntent().getStringExtra("OnelineList");

        OnelineAccess onelineAccess = OnelineAccess.getInstance(getActivity());
        onelineAccess.open();
        ArrayList<OnelineConnect> list = onelineAccess.getOnelinelist(onelinelist);
        // The rows are already in an ArrayList, so the adapter does not need the database after it
        // is closed.
        onelineAccess.close();

        ListView listView = (ListView) view.findViewById(R.id.onelineListView);
        listView.setAdapter(new OnelineAdapter(getActivity(), list));
        return view;
    }
}
