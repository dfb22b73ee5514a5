/*
 * Shows the preferences defined in R.xml.alpha3 and shows a toast with the new value whenever one
 * of four boolean settings changes. onCreate loads the preference screen and registers this
 * activity as a change listener on the default SharedPreferences. When a key changes,
 * onSharedPreferenceChanged matches it against prefPrediction, prefVibrate, prefSound and
 * prefKeyPreview and toasts that setting's current value.
 */
package com.ws.korean.keyboard.myapplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

public class Settings extends PreferenceActivity  implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    @Override
    public final void onCreate( final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.alpha3);
        // The listener is registered on the default SharedPreferences, so toggling one of the
        // screen's preferences stored there triggers the callback below.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The four checks are independent, and any key outside these four produces no toast. Each
        // value is re-read with a default of true, so a key that has been removed is reported as
        // true.
        if (key.equals("prefPrediction")) {
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefPrediction", true);
            Toast.makeText(getApplicationContext(), "Prediction checkbox is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }
        if (key.equals("prefVibrate")) {
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefVibrate", true);
            Toast.makeText(getApplicationContext(), "Vibration checkbox is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }
        if (key.equals("prefSound")) {
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefSound", true);
            Toast.makeText(getApplicationContext(), "Sound checkbox is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }

        if (key.equals("prefKeyPreview")){
            boolean checkboxPreference = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefKeyPreview", true);
            Toast.makeText(getApplicationContext(), "Key Preview is "+checkboxPreference, Toast.LENGTH_LONG).show();
        }

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
}
