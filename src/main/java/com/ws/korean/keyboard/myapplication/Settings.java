package com.ws.korean.keyboard.myapplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

public class Settings extends PreferenceActivity  implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    @Override
    public final void onCreate( final Bundle savedIs){
        super.onCreate(savedIs);
        addPreferencesFromResource(R.xml.alpha3);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key.equals("predict")) {
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("predict", true);
            Toast.makeText(getApplicationContext(), "Prediction checkbox is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }
        if (key.equals("vibration")) {
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("vibration", true);
            Toast.makeText(getApplicationContext(), "Vibration checkbox is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }
        if (key.equals("sounds")) {
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("sounds", true);
            Toast.makeText(getApplicationContext(), "Sound checkbox is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }

        if (key.equals("key_preview")){
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("key_preview", true);
            Toast.makeText(getApplicationContext(), "Key Preview is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Clicks are ignored.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
}
