/*
 * Feeds a ListView from a list of Quiz objects; each row is inflated from one layout, and its five
 * TextViews show a quiz's name, publish date, key, serial number and question. Row views are
 * recycled through a holder kept in the view's tag, so the id lookups happen only once for each
 * inflated row.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CurrentAffairAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear the next time
     * the ListView refreshes.
     */
    private ArrayList<Quiz> objects;



    public CurrentAffairAdapter(Context context, ArrayList<Quiz> objects) {

        inflater = LayoutInflater.from(context);
        this.objects = objects;

    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View quizview, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null quizview means there is no recycled row, so a new one is inflated and its views
        // looked up; otherwise the holder saved in the tag is reused.
        if (quizview == null) {
            holder = new ViewHolder();
            quizview = inflater.inflate(R.layout.user_info, null);
            holder.Quiztitle = (TextView) quizview.findViewById(R.id.QuizTitle);
            holder.Quizdate = (TextView) quizview.findViewById(R.id.QuizeDate);
            holder.Quizkey = (TextView) quizview.findViewById(R.id.Quizekey);
            holder.Quizsno = (TextView) quizview.findViewById(R.id.QuizeSno);
            holder.Quizquestion = (TextView) quizview.findViewById(R.id.QuizeQue);



            quizview.setTag(holder);
        } else {
            holder = (ViewHolder) quizview.getTag();
        }

        holder.Quiztitle.setText(objects.get(position).getQuizName());
        holder.Quizdate.setText(objects.get(position).getPublishDate());
        holder.Quizkey.setText(objects.get(position).getKey());
        holder.Quizsno.setText(objects.get(position).getSno());
        holder.Quizquestion.setText(objects.get(position).getQuestion());


        return quizview;
    }

    private class ViewHolder {
        TextView  Quiztitle, Quizdate,Quizkey,Quizsno,Quizquestion;

    }
}
