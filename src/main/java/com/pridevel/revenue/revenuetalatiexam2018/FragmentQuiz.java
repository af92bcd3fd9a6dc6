package com.pridevel.revenue.revenuetalatiexam2018;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Quiz tab of Quizmenu: lists the quizzes of the list table named by the card's "Quizlist" extra.
 */
public class FragmentQuiz extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        String quizlist = getActivity().getIntent().getStringExtra("Quizlist");

        QuizlistAccess quizlistAccess = QuizlistAccess.getInstance(getActivity());
        quizlistAccess.open();
        ArrayList<quizlistConnect> list = quizlistAccess.getQuizlist(quizlist);
        quizlistAccess.close();

        // QuizlistAdapter casts its context to an Activity, so it gets the hosting activity.
        ListView listView = (ListView) view.findViewById(R.id.quizListView);
        listView.setAdapter(new QuizlistAdapter(getActivity(), list));
        return view;
    }
}
