/*
 * Binds quizlistConnect rows to quizlistview rows, each showing id, name, question count, table
 * key, pass value and result, plus an icon picked from the score percentage. Tapping the icon
 * opens a dialog with the score, the total, and a message and colour for the same percentage,
 * along with a button that starts ResetQuiz. Tapping the row starts showquiz. Both launches pass
 * the row's table name and category as GETTable and Quizlist and then finish the host, so the
 * context given to the constructor must be an Activity.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class QuizlistAdapter extends BaseAdapter {

    Context context;
    ArrayList<quizlistConnect> QuizdataList;
    quizlistConnect QuizListItems;

    private AlertDialog myAlertdialog;

    QuizlistOpenHelper mQuizDatabaseHelper;
    QuizlistAccess mdatabaseAccess;

    public QuizlistAdapter(Context context, ArrayList<quizlistConnect> List) {
        this.context = context;
        this.QuizdataList = List;
        this.quizadapter = this;
    }

    @Override
    public int getCount() {
        return QuizdataList.size();
    }

    @Override
    public Object getItem(int i) {
        return QuizdataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    QuizlistAdapter quizadapter;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        QuizListItems = QuizdataList.get(i);
        mQuizDatabaseHelper = new QuizlistOpenHelper(context);

        if (view == null) {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.quizlistview, null);


        }

        final ImageView QuizStatus = (ImageView) view.findViewById(R.id.playBtn);
        LinearLayout QuizLayer = (LinearLayout) view.findViewById(R.id.QuizLayout);

        // toString is called on each value, so these four columns must not be null.
        final String tableName = QuizListItems.getTablename().toString();
        final String quizcat = QuizListItems.getQuizcat().toString();
        final String results = QuizListItems.getResult().toString();
        final String totalmarks = QuizListItems.getTotque().toString();

        TextView ID = (TextView) view.findViewById(R.id.txtID);
        TextView TableName = (TextView) view.findViewById(R.id.tableName);
        TextView QueNo = (TextView) view.findViewById(R.id.quesNo);
        TextView TableKey = (TextView) view.findViewById(R.id.tablekey);

        TextView QuizPass = (TextView) view.findViewById(R.id.quizpass);
        TextView QuizResult = (TextView) view.findViewById(R.id.quizresult);

        ID.setText(QuizListItems.getID());
        TableName.setText(QuizListItems.getName());
        QueNo.setText(QuizListItems.getTotque());
        TableKey.setText(QuizListItems.getTablename());
        QuizPass.setText(QuizListItems.getQuizpass());
        QuizResult.setText(QuizListItems.getResult());

        // Both strings must parse as numbers. For result 1 and total 2, marks is 0.5 and
        // ResultPresents is 50. The cast drops any fraction, so 0.999 gives 99. With a total of 0
        // and a result of 0 the division gives NaN, which casts to 0.
        Float marks = Float.valueOf(results) / Float.valueOf(String.valueOf(totalmarks));
        int ResultPresents = (int) (marks * 100);

        // The checks run in turn and a later match overwrites the image: 0 gives ic_trophy, 1 to
        // 20 ic_sad, 21 to 50 ic_trophy_1, 51 to 80 ic_trophy_2, and above 80 ic_trophy_3.
        if (ResultPresents == 0) {

            QuizStatus.setImageResource(R.drawable.ic_trophy);

        }

        if (ResultPresents >= 1) {

            QuizStatus.setImageResource(R.drawable.ic_sad);

        }
        if (ResultPresents > 20) {

            QuizStatus.setImageResource(R.drawable.ic_trophy_1);
        }
        if (ResultPresents > 50) {
            QuizStatus.setImageResource(R.drawable.ic_trophy_2);
        }
        if (ResultPresents > 80) {
            QuizStatus.setImageResource(R.drawable.ic_trophy_3);
        }


        QuizStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertadd = new AlertDialog.Builder(context,R.style.CustomAlertDialog);
                LayoutInflater factory = LayoutInflater.from(context);
                final View views = factory.inflate(R.layout.custompopup, null);
                final AlertDialog alertDialog = alertadd.create();

                final ImageView resetdata = (ImageView) views.findViewById(R.id.Reset);
                resetdata.setImageResource(R.drawable.ic_share_quiz);
                final ImageView dialogImageView = (ImageView) views.findViewById(R.id.Trophy);


                final ImageView close = (ImageView) views.findViewById(R.id.txtclose);
                close.setImageResource(R.drawable.ic_cancel_mark);


                TextView score = (TextView) views.findViewById(R.id.marksTxt);
                score.setText("Your Have Get Score :"+results);

                TextView totalmark = (TextView) views.findViewById(R.id.percentTxt);
                totalmark.setText("Total Mark :"+totalmarks);

                // Recomputes the same percentage for the dialog from the values captured when the
                // row was bound.
                Float mark = Float.valueOf(results) / Float.valueOf(String.valueOf(totalmarks));
                int ResultPresent = (int) (mark * 100);


                TextView getpercent = (TextView) views.findViewById(R.id.ResultTxt);

                // Unlike the row icon, 0 percent falls in the lowest band here. 0 to 20 shows the
                // red improvement message, 21 to 50 Good Effort, 51 to 80 Best Effort and above 80
                // Excellent Effort, with each later check overwriting the earlier one.
                if(ResultPresent >= 0){

                    dialogImageView.setImageResource(R.drawable.ic_sad);
                    getpercent.setText("You need to more Improvement");
                    getpercent.setTextColor(Color.parseColor("#ea1300"));
                }


                if(ResultPresent > 20){

                    dialogImageView.setImageResource(R.drawable.ic_trophy_1);
                    getpercent.setText("Good Effort");
                    getpercent.setTextColor(Color.parseColor("#ff7f0f"));
                }
                if(ResultPresent > 50){
                    getpercent.setText("Best Effort");
                    dialogImageView.setImageResource(R.drawable.ic_trophy_2);
                    getpercent.setTextColor(Color.parseColor("#49ba03"));
                }
                if(ResultPresent > 80){
                    getpercent.setText("Excellent Effort");
                    dialogImageView.setImageResource(R.drawable.ic_trophy_3);
                    getpercent.setTextColor(Color.parseColor("#8902ba"));
                }

                // A tap starts ResetQuiz for this row's table and category, then finishes the host
                // activity.
                resetdata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ResetQuiz.class);
                        intent.putExtra("GETTable", tableName);
                        intent.putExtra("Quizlist", quizcat);
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                        // ResetQuiz in the task, so the intent reaches that instance instead of
                        // stacking another one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();

                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                alertDialog.setView(views);
                alertDialog.setTitle("");
                // The empty listener still closes the dialog, since AlertDialog buttons dismiss it
                // after their listener runs.
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Close", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dlg, int sumthin) {
                    }
                });
                alertDialog.show();


            }
        });

        // A tap anywhere on the row layout starts showquiz for this table and category, then
        // finishes the host activity.
        QuizLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, showquiz.class);
                intent.putExtra("GETTable", tableName);
                intent.putExtra("Quizlist", quizcat);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        });

        return view;
    }

    private class ViewHolder {
        TextView title;
    }


}
