package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Tab screen holding the Quiz and One Liner fragments. Connectivity is checked before the tabs are
 * built.
 */
public class Quizmenu extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizmenu);
        // The returned flag is ignored; the only effect is the dialog shown when offline.
        checkInternetConenction();

        tabLayout = (TabLayout) findViewById(R.id.tabLayout_id);
        viewPager = (ViewPager) findViewById(R.id.viewPaper_id);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order added, titled by the second argument.
        adapter.AddFragment(new FragmentQuiz(),"Quiz");
        adapter.AddFragment(new FragmentOneliner(),"One Liner");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * CHECK INTERNET CONNECTION
     **/
    private boolean checkInternetConenction() {
        // Mobile and Wi-Fi are checked, and CONNECTING counts as online. The dialog
        // shows only when neither is connected or connecting and at least one reports
        // DISCONNECTED. Any other state shows nothing.
        boolean isConnected = false;
        // get Connectivity Manager object to check connection
        ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio, such as a Wi-Fi-only tablet, has no mobile network.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.UNKNOWN : mobile.getState();
        //Check for network connections
        if ( mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {
            //if connected with internet
            isConnected = true;
        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED ) {
            onCreateDialog();
        }
        return isConnected;
    }

    private void onCreateDialog() {
        // The dialog is skipped if the activity is already finishing. Any exception while building
        // or showing it falls back to a toast.
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
// Setting Dialog Title
            alertDialog.setTitle(R.string.internet).toString();
// Setting Dialog Message
            alertDialog.setMessage(R.string.internetDialog).toString();
// Setting Icon to Dialog
            alertDialog.setIcon(R.drawable.ic_internet);
// Setting OK Button
            alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                // Goes to DrawerMenu. If DrawerMenu is already in the back stack, CLEAR_TOP also
                // closes this screen and everything above it.
                public void onClick(DialogInterface dialog, int which) {
                    //this line is for intent to another activity
                    Intent MenuIntent = new Intent(Quizmenu.this, DrawerMenu.class);
                    MenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(MenuIntent);
                }
            });
// Showing Alert Message
            if (!isFinishing())
                alertDialog.show();
        } catch (Exception e) {
            Toast.makeText( this, "Internet Not Connect", Toast.LENGTH_LONG ).show();
        }
    }
}
