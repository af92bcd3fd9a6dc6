package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences will help to load the data on app startup and save the data on any changes of the user.
 */

public class SharedPref {

    /**
     * Each setting lives in its own private preference file. The file names and keys are the
     * stored format, so renaming them loses saved values.
     */
    SharedPreferences mySharedPref;
      SharedPreferences myLangSharedPref;
    SharedPreferences NotiSoundSharedPref;
    SharedPreferences BrowserPref;
    SharedPreferences Speedseekbar;
    SharedPreferences Pinchseekbar;

    /**
     * Android caches preferences per file name, so separate SharedPref instances share the same
     * underlying data.
     */
    public SharedPref(Context context) {
        mySharedPref = context.getSharedPreferences("filename",Context.MODE_PRIVATE);
          myLangSharedPref = context.getSharedPreferences("Language",Context.MODE_PRIVATE);
        NotiSoundSharedPref = context.getSharedPreferences("Sound",Context.MODE_PRIVATE);
        BrowserPref = context.getSharedPreferences("Browser",Context.MODE_PRIVATE);
       Speedseekbar = context.getSharedPreferences("voiceSpeed",Context.MODE_PRIVATE);
       Pinchseekbar = context.getSharedPreferences("voicePinch",Context.MODE_PRIVATE);
    }

    //this method will save the nightMode State : True or False
    public void setNightModeState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPref.edit();
        editor.putBoolean("NightMode", state);
        // commit writes synchronously and blocks the caller until the value is stored.
        editor.commit();
    }

    //this method will load the Night Mode State
    public Boolean loadNightModeState (){
        // This defaults to false, so night mode is off until the user sets it.
        Boolean state = mySharedPref.getBoolean("NightMode", false);
        return state;
    }
    //Selecting Language...
    public void setLangModeState(Boolean state) {
        SharedPreferences.Editor editor = myLangSharedPref.edit();
        editor.putBoolean("SelectLang", state);
        editor.commit();
    }

    //this method will load the Language Mode State
    public Boolean loadLangModeState (){
        Boolean state = myLangSharedPref.getBoolean("SelectLang", false);
        return state;
    }
    //Selecting Browser...
    public void setBrowserModeState(Boolean state) {
        SharedPreferences.Editor editor = BrowserPref.edit();
        editor.putBoolean("SelectBrowser", state);
        editor.commit();
    }

    //this method will load the Browser Mode State
    public Boolean loadBrowserModeState (){
        Boolean state = BrowserPref.getBoolean("SelectBrowser", false);
        return state;
    }
    //Selecting speed as per the user click on seekbar and set to voice
    public void setSpeedModeState(int value) {
        SharedPreferences.Editor editor = Speedseekbar.edit();
        editor.putInt("SelectSpeed", value);
        editor.commit();
    }

    //this method will load the speed Mode State
    public int loadSpeedModeState (){
      // With nothing saved, 53 is returned; Setting uses it as the speed bar's first position.
      int state = Speedseekbar.getInt("SelectSpeed", 53);
        return state;
    }
    //Selecting pinch as per the user click on seekbar and set to voice
    public void setPinchModeState(int value) {
        SharedPreferences.Editor editor = Pinchseekbar.edit();
        editor.putInt("SelectPinch", value);
        editor.commit();
    }
    //this method will load the pinch Mode State
    public int loadPinchModeState (){
        // With nothing saved, 70 is returned as the pitch bar's first position.
        int state = Pinchseekbar.getInt("SelectPinch", 70);


        return state;
    }


}
