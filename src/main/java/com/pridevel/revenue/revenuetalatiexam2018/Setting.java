/*
 * Settings screen that shows and stores the user's choices: night theme, language, browser mode
 * and two voice seekbars for speed and pitch. Each control is set from a SharedPref value in
 * onCreate before its listener is attached, and each change is written back at once. Theme and
 * language changes relaunch this screen through restartApp, so the new theme, chosen before
 * super.onCreate, takes effect. Back and up navigation both lead to DrawerMenu.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

public class Setting extends AppCompatActivity {

    private Switch myswitch,LanguageSwitch,BrowserSwitch;
    TextView TextLang,TextTheme,textBrowser,browser_switch,voiceMsg,voicePitch,voiceSpeed;
    Switch TextLangChild;
    private SeekBar Speed,Pinch;
/**
 * All six SharedPref objects open the same named preference files, so any of them reads what
 * another writes.
 */
SharedPref sharedpref,Languagepref,SoundSharedPref,BrowserSharedPref,SpeedseekBar,PinchseekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        sharedpref=new SharedPref(this);
        // setTheme must run before super.onCreate and setContentView, or the layout is inflated
        // with the previous theme.
        if(sharedpref.loadNightModeState()==true){
            setTheme(R.style.darktheme);
        }else{
            setTheme(R.style.AppTheme);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);



        Languagepref=new SharedPref(this);
        SoundSharedPref=new SharedPref(this);
        BrowserSharedPref=new SharedPref(this);
        SpeedseekBar=new SharedPref(this);
        PinchseekBar=new SharedPref(this);




        myswitch=(Switch)findViewById(R.id.myswitch);
        // The checked state is restored before the listener is attached, so restoring it neither
        // writes the preference nor restarts the screen.
        if(sharedpref.loadNightModeState()==true){
            myswitch.setChecked(true);
        }
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                 sharedpref.setNightModeState(true);
                 restartApp();
                }else{
                    sharedpref.setNightModeState(false);
                    restartApp();
                }
            }
        });
        LanguageSwitch=(Switch)findViewById(R.id.language_switch);
        if(Languagepref.loadLangModeState()==true){
            LanguageSwitch.setChecked(true);
        }
        LanguageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean langChecked) {
              if(langChecked){
            Languagepref.setLangModeState(true);
            restartApp();
            }else{
            Languagepref.setLangModeState(false);
            restartApp();
           }
            }
        });
        BrowserSwitch=(Switch)findViewById(R.id.browser_switch);
        // Reads through SoundSharedPref while the listener writes through BrowserSharedPref. Both
        // point at the same Browser file, so the switch shows the stored value.
        if(SoundSharedPref.loadBrowserModeState()==true){
            BrowserSwitch.setChecked(true);
        }
        BrowserSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    BrowserSharedPref.setBrowserModeState(true);
                }else {
                    BrowserSharedPref.setBrowserModeState(false);
                }
            }
        });

        
        Speed =(SeekBar)findViewById(R.id.seek_bar_speed);
// Starts at the stored speed, or at the SharedPref default when nothing has been saved. It is set
// before the listener is attached, so loading it is not written back.
int Cprogress=SpeedseekBar.loadSpeedModeState();
Speed.setProgress(Cprogress);
Speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Saves on every progress change, whether or not the user made it, with a synchronous
        // commit each time.
        SpeedseekBar.setSpeedModeState(i);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
});

        Pinch =(SeekBar)findViewById(R.id.seek_bar_pitch);
        int Pinchprogress=PinchseekBar.loadPinchModeState();
        Pinch.setProgress(Pinchprogress);
        Pinch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                PinchseekBar.setPinchModeState(i);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        TextLang=(TextView)findViewById(R.id.textLang);
        TextTheme=(TextView)findViewById(R.id.textTheme);
        TextLangChild=(Switch)findViewById(R.id.language_switch);


        textBrowser=(TextView)findViewById(R.id.textBrowser);
        // This id is the browser Switch; Switch extends TextView, so the cast holds.
        browser_switch=(TextView)findViewById(R.id.browser_switch);
        voiceMsg=(TextView)findViewById(R.id.voiceMsg);
        voicePitch=(TextView)findViewById(R.id.voicePitch);
        voiceSpeed=(TextView)findViewById(R.id.voiceSpeed);


    }

    /**
     * Starts a fresh Setting and finishes this one, so one copy stays on the back stack and the
     * new one reads the updated preferences.
     */
    public void restartApp(){
        Intent i=new Intent(getApplicationContext(),Setting.class);
        startActivity(i);
        finish();

    }


    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id is handled twice: this finish runs first, then the switch below also opens
        // DrawerMenu and returns true.
        if(item.getItemId()== android.R.id.home)
        {


            finish();
        }
        switch (item.getItemId()){
            case android.R.id.home:

                Intent intent=new Intent(this,DrawerMenu.class);
                // NEW_TASK with CLEAR_TOP reuses a DrawerMenu already in the task and clears what
                // sits above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens DrawerMenu and finishes this screen, and the event still goes on to the
        // default handler afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(getApplicationContext(), DrawerMenu.class);
            startActivity(i);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }
    
}
