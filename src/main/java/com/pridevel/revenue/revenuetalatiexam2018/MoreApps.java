/*
 * Shows a three-column grid of app entries read from the AppList node of Firebase Realtime
 * Database. onCreate shows a wait dialog, attaches a value listener to that node, and binds an
 * adapter over the still-empty mUserList, so the grid exists before data arrives. Each data or
 * error callback dismisses the dialog. onDestroy detaches the listener kept in appListener.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class MoreApps extends AppCompatActivity {
    /**
     * Shared by the empty adapter set at the end of onCreate and by every listener callback, which
     * clears and refills it.
     */
    private ArrayList<AppShow> mUserList = new ArrayList<>();
    private FirebaseDatabase mFirebaseInstance;
    private DatabaseReference mDatabase;
    Dialog myDialog2;
    ImageView pTimer;
    TextView pWait,title;
    private ValueEventListener appListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        mFirebaseInstance = FirebaseDatabase.getInstance();
        mDatabase = mFirebaseInstance.getReference("AppList");
        myDialog2 = new Dialog(this);
        myDialog2.setContentView(R.layout.webprograss);
        pTimer = (ImageView) myDialog2.findViewById(R.id.timer);
        pWait = (TextView)myDialog2.findViewById(R.id.Txtwait);
        ShowDiaPopup();
        // This listener fires once with the current data and again on every later change until
        // onDestroy, so each call rebuilds the grid from the whole snapshot.
        appListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                mUserList.clear();
                for (DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                    AppShow user = userSnapshot.getValue(AppShow.class);
                    mUserList.add(user);
                }

                // Firebase gives children in key order, and this reverses it so the last child
                // shows first; for keys a, b, c the grid shows c, b, a.
                Collections.reverse(mUserList);
                RecyclerView myrv = (RecyclerView) findViewById(R.id.recyclerview_id);
                // On each callback a new adapter and layout manager replace the ones set at the
                // end of onCreate.
                AppAdapter myAdapter = new AppAdapter(MoreApps.this,mUserList);
                myrv.setLayoutManager(new GridLayoutManager(MoreApps.this,3));
                myrv.setAdapter(myAdapter);
                myDialog2.dismiss();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(MoreApps.this, "Server not Respose Please Try Again..", Toast.LENGTH_LONG).show();
                myDialog2.dismiss();
            }
        });

        // Runs before any data callback can arrive, so the grid starts with an adapter over the
        // empty list.
        RecyclerView myrv = (RecyclerView) findViewById(R.id.recyclerview_id);
        AppAdapter myAdapter = new AppAdapter(this,mUserList);
        myrv.setLayoutManager(new GridLayoutManager(this,3));
        myrv.setAdapter(myAdapter);

    }



    public void ShowDiaPopup() {

        myDialog2.setContentView(R.layout.webprograss);
        pWait = (TextView)myDialog2.findViewById(R.id.Txtwait);
        pWait.setText("Please wait server is busy.");
        // A transparent window background leaves only the webprograss layout visible.
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        myDialog2.show();
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops later data changes from rebuilding the views of a destroyed
        // activity.
        mDatabase.removeEventListener(appListener);
        super.onDestroy();
    }
}
