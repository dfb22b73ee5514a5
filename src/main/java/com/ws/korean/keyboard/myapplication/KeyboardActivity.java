/*
 * Shows the screen for setting up the keyboard. It has a toolbar whose up arrow finishes the
 * activity, an icon that opens Settings, an icon that opens the system input method picker, and an
 * icon handled by SettingsClickListener. It also loads a native ad into its template using the
 * same builder, listener, loader and request sequence as the home screen. Each click target is
 * wired in its own try block, so an exception in one setup is printed and the rest are still
 * wired.
 */
package com.ws.korean.keyboard.myapplication;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import app.dictionary.SettingsClickListener;

import ads.AdRequestConfig;
import ads.NativeAdLoader;

import adclient.AdClientRegistry;
import adclient.AdLoaderBuilderCall;
import adclient.AdLoaderBuilderStub;
import adclient.ClientApi;
import adclient.EmptyAdLoader;
import adclient.EmptyLoaderBuilder;

import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdListenerWrapper;

import nativead.LoadedNativeAd;

import templates.TemplateStyle;

public class KeyboardActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView settingsButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard);

        Toolbar toolbar = findViewById(R.id.tools);
        getDelegate().setSupportActionBar(toolbar);
        // setSupportActionBar with the toolbar gives a non-null action bar here; the up arrow it
        // enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // setting
        settingsButton = findViewById(R.id.setting);

        ClientApi clientApi = AdClientRegistry.instance.clientApi;
        // This is the same ad unit string that HomeActivity uses for its on-screen native ad.
        String adUnitId = "ca-app-pub-0000000000000000/0000000003"; // Replace with your Ad Unit ID
        AdapterCreator adapterCreator = new AdapterCreator();

        AdLoaderBuilderStub adLoaderBuilder = (AdLoaderBuilderStub) new AdLoaderBuilderCall(clientApi, KeyboardActivity.this, adUnitId, adapterCreator).call(KeyboardActivity.this, false);

        LoadedNativeAd.OnLoadedListener nativeAdListener = new LoadedNativeAd.OnLoadedListener() {

            @Override
            public void onLoaded(LoadedNativeAd nativeAd) {
                // Set up styles for the native ad template
                TemplateStyle styles = new TemplateStyle();
                styles.mainBackgroundColor = new ColorDrawable(getColor(R.color.LavenderWhite));

                // Apply styles to TemplateView
                TemplateView templateView = findViewById(R.id.my_templatee);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);

            }
        };

        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            // Only logged; the loader is still built and loaded, but no listener places the ad.
            AdLog.warn("Failed to add google native ad listener", e);
        }

        // Build the AdLoader
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(KeyboardActivity.this, adLoaderBuilder.buildLoader());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            EmptyLoaderBuilder emptyLoaderBuilder = new EmptyLoaderBuilder();
            // The fallback wraps an EmptyAdLoader, so load below still has a loader to call.
            adLoader = new NativeAdLoader(KeyboardActivity.this, new EmptyAdLoader(emptyLoaderBuilder));
        }

        // Create an ad request
        AdRequestConfig.Builder adRequestBuilder = new AdRequestConfig.Builder();

        // Load the native ad
        adLoader.load(new AdRequestConfig(adRequestBuilder));

        try {
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(KeyboardActivity.this, Settings.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ImageView defaultKeyboard = findViewById(R.id.actKeyboard);
            defaultKeyboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Opens the system dialog for choosing the active keyboard among those already
                    // enabled.
                    imeManager.showInputMethodPicker();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ImageView enableKeyboard = findViewById(R.id.enableKeyboard);
            enableKeyboard.setOnClickListener(new SettingsClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and finishes this screen, returning true
     * to consume it; other items go to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
