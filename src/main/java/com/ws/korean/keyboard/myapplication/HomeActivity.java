/*
 * Runs the home screen: it wires buttons that share and rate the app, open the privacy page, and
 * open the quotes and keyboard screens, and it loads native ads into template views. onCreate
 * starts a full-screen ad load that reports to HomeAdCallback, then loads a native ad into the
 * layout's template. A back press builds an exit dialog with its own countdown timer and its own
 * native ad. The quotes and keyboard buttons share quotesClickCount and interstitialAd. The first
 * click in a cycle opens its screen directly. Later clicks show the interstitial when one is set,
 * and its callbacks clear the ad before navigating. This class only reads and clears
 * interstitialAd; it never assigns a loaded ad to it.
 */
package com.ws.korean.keyboard.myapplication;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.DismissClickListener;
import app.dictionary.ExitClickListener;
import app.dictionary.HomeAdCallback;
import app.dictionary.HomeCountdownTimer;
import app.dictionary.RateAppClickListener;
import app.dictionary.WebsiteClickListener;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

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

import interstitial.ContentCallback;
import interstitial.FullScreenAd;

import nativead.LoadedNativeAd;

import templates.TemplateStyle;

public class HomeActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Button shareButton;
    public Button rateButton;
    public Button privacyButton;
    public Button quotesButton;
    public Button keyboardButton;
    public FullScreenAd interstitialAd;
    /**
     * Both the quotes and keyboard buttons increment this counter, so clicks on either count
     * toward the same threshold. For example, a quotes click moves it from 0 to 1 and opens
     * directly, then a keyboard click moves it to 2 and takes the ad branch.
     */
    public int quotesClickCount = 0;

    public AlertDialog exitDialog;
    public Button cancelButton, exitButton;

    /**
     * Kept in a field so the next back press can cancel the timer started by the previous press
     * before starting a new one.
     */
    public CountDownTimer countdownTimer;
    public TextView countdownTextView;

    /**
     * super is not called, so back never finishes the activity by itself; leaving goes through the
     * dialog's buttons. Each press builds a new dialog and view and overwrites the dialog fields.
     * Any exception in the body is only printed, and the activity stays on screen.
     */
    @Override
    public final void onBackPressed() {
        try {
            exitDialog = new AlertDialog.Builder(HomeActivity.this).create();
            View dialogExitView = getLayoutInflater().inflate(R.layout.exit_dialog, null, false);
            ImageView dialogRate = dialogExitView.findViewById(R.id.rate);
            exitButton = dialogExitView.findViewById(R.id.exit);
            TemplateView templateView = dialogExitView.findViewById(R.id.my_templates);
            countdownTextView = dialogExitView.findViewById(R.id.countdownTextView);

            // Touches outside the dialog are ignored, so it closes through its buttons instead.
            exitDialog.setCanceledOnTouchOutside(false);
            cancelButton = dialogExitView.findViewById(R.id.cancel);
            cancelButton.setOnClickListener(new DismissClickListener(HomeActivity.this));

            // Cancelling here and starting a timer only at 89 means at most one timer from this
            // method runs at a time.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            exitButton.setOnClickListener(new ExitClickListener(HomeActivity.this));

            dialogRate.setOnClickListener(new RateAppClickListener(HomeActivity.this));

            exitDialog.setView(dialogExitView);
            // The dialog was created a few lines above, so isShowing is false and this branch runs
            // on every press.
            if (!exitDialog.isShowing()) {
                exitDialog.show();
                countdownTimer = new HomeCountdownTimer(HomeActivity.this).start();
            }


            // Repeats the native ad sequence from onCreate, but targets the dialog's template
            // view. The load starts after the dialog is shown, so the ad fills the already visible
            // dialog whenever onLoaded fires.
            ClientApi clientApi = AdClientRegistry.instance.clientApi;
            String adUnitId = "ca-app-pub-0000000000000000/0000000001"; // Replace with your Ad Unit ID
            AdapterCreator adapterCreator = new AdapterCreator();

            // If call returns anything other than an AdLoaderBuilderStub, the cast throws into the
            // outer catch: the ad is skipped and the dialog stays shown.
            AdLoaderBuilderStub adLoaderBuilder = (AdLoaderBuilderStub) new AdLoaderBuilderCall(clientApi, HomeActivity.this, adUnitId, adapterCreator).call(HomeActivity.this, false);
            LoadedNativeAd.OnLoadedListener nativeAdListener = new LoadedNativeAd.OnLoadedListener() {

                @Override
                public void onLoaded(LoadedNativeAd nativeAd) {
                    ColorDrawable colorDrawable = null;
                    // Context.getColor(int) exists from API 23 on, so below that the template
                    // background stays null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        colorDrawable = new ColorDrawable(getColor(R.color.LavenderWhite));
                    }
                    // Set up styles for the native ad template
                    TemplateStyle styles = new TemplateStyle();
                    styles.mainBackgroundColor = colorDrawable;

                    // Apply styles to TemplateView
                    templateView.setStyles(styles);
                    // templateView belongs to the dialog view built by this press, so a late load
                    // fills that dialog's template.
                    templateView.setNativeAd(nativeAd);
                }
            };

            try {
                // A failed registration is only logged; the load below still runs, but the loaded
                // ad would have no listener to reach the template.
                adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            // Build the AdLoader
            NativeAdLoader adLoader;
            try {
                // On a RemoteException the loader wraps an EmptyAdLoader instead, so the load call
                // below always has an object to call.
                adLoader = new NativeAdLoader(HomeActivity.this, adLoaderBuilder.buildLoader());
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                EmptyLoaderBuilder emptyLoaderBuilder = new EmptyLoaderBuilder();
                adLoader = new NativeAdLoader(HomeActivity.this, new EmptyAdLoader(emptyLoaderBuilder));
            }
            // Create an ad request
            AdRequestConfig.Builder adRequestBuilder = new AdRequestConfig.Builder();

            // Load the native ad
            adLoader.load(new AdRequestConfig(adRequestBuilder));
        } catch (Exception e) {
            // Catches failures from both the dialog setup and the ad loading; they are printed
            // only.
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        shareButton = findViewById(R.id.shareus);
        privacyButton = findViewById(R.id.privcypolicy);
        keyboardButton = findViewById(R.id.keyboard);
        quotesButton = findViewById(R.id.Quotes);
        rateButton = findViewById(R.id.rateus);


        AdRequestConfig.Builder adRequestBuilder = new AdRequestConfig.Builder();

        // Starts the interstitial load with a default request; HomeAdCallback receives this
        // activity to act on the result.
        FullScreenAd.load(this, "ca-app-pub-0000000000000000/0000000002", new AdRequestConfig(adRequestBuilder), new HomeAdCallback(this));

        ClientApi clientApi = AdClientRegistry.instance.clientApi;
        String adUnitId = "ca-app-pub-0000000000000000/0000000003"; // Replace with your Ad Unit ID
        AdapterCreator adapterCreator = new AdapterCreator();

        // Same builder-listener-loader sequence as the exit dialog, here for the template on the
        // home layout.
        AdLoaderBuilderStub adLoaderBuilder = (AdLoaderBuilderStub) new AdLoaderBuilderCall(clientApi, HomeActivity.this, adUnitId, adapterCreator).call(HomeActivity.this, false);

        LoadedNativeAd.OnLoadedListener nativeAdListener = new LoadedNativeAd.OnLoadedListener() {

            @Override
            public void onLoaded(LoadedNativeAd nativeAd) {
                // Set up styles for the native ad template
                TemplateStyle styles = new TemplateStyle();
                // As in the exit dialog, the background stays null below API 23.
                styles.mainBackgroundColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new ColorDrawable(getColor(R.color.LavenderWhite)) : null;

                // Apply styles to TemplateView
                TemplateView templateView = findViewById(R.id.temp);
                // The template is looked up when the ad arrives, from the activity's own layout.
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            }
        };

        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        // Build the AdLoader
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(HomeActivity.this, adLoaderBuilder.buildLoader());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            EmptyLoaderBuilder emptyLoaderBuilder = new EmptyLoaderBuilder();
            adLoader = new NativeAdLoader(HomeActivity.this, new EmptyAdLoader(emptyLoaderBuilder));
        }

        // Create an ad request
        AdRequestConfig.Builder nativeAdRequestBuilder = new AdRequestConfig.Builder();

        // Load the native ad
        adLoader.load(new AdRequestConfig(nativeAdRequestBuilder));
        // Each listener setup has its own try, so an exception in one block is printed and the
        // following blocks still run.
        try {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSub = "korean Keyboard";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    // The shared text is the store listing URL built from this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser asks the user to pick a target app on every share.
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            rateButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // Opens the same listing URL in whatever app handles
                                                  // it.
                                                  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                                  startActivity(browserIntent);
                                              }
                                          }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        privacyButton.setOnClickListener(new WebsiteClickListener(HomeActivity.this));

        try {
            quotesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increase quotesClickCount
                    quotesClickCount++;

                    // Open directly until the second click
                    if (quotesClickCount < 2) {
                        // Go directly to QuotesActivity
                        Intent i = new Intent(HomeActivity.this, QuotesActivity.class);
                        startActivity(i);
                    } else {
                        // Show the interstitial ad if loaded
                        if (interstitialAd != null) {
                            // The content callback is set right after show. Both onAdDismissed and onAdFailedToShow clear
                            // interstitialAd, so one loaded ad is shown at most once.
                            interstitialAd.show(HomeActivity.this);

                            // onAdDismissed resets the count but onAdFailedToShow does not. After a
                            // failure to show, the count stays at 2 or more, so every later click
                            // takes this branch and, with no ad loaded, opens directly.
                            interstitialAd.setContentCallback(new ContentCallback() {
                                @Override
                                public void onAdDismissed() {
                                    // Drop the ad, reset the click count and go on
                                    interstitialAd = null;
                                    // Resetting to 0 makes the next click on either button open
                                    // directly again, so a cycle is: click 1 direct, click 2 ad,
                                    // then back to 0.
                                    quotesClickCount = 0;
                                    Intent i = new Intent(HomeActivity.this, QuotesActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void onAdFailedToShow() {
                                    // Drop the ad and go on
                                    interstitialAd = null;
                                    Intent i = new Intent(HomeActivity.this, QuotesActivity.class);
                                    startActivity(i);

                                }
                            });
                        } else {
                            // Handle the case when the ad is not loaded
                            Intent i = new Intent(HomeActivity.this, QuotesActivity.class);
                            // The count is not reset here, so with a count of 2 or more every
                            // later click checks interstitialAd again and shows an ad if one is
                            // set by then.
                            startActivity(i);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same flow as the quotes button, with the same shared counter and ad, but it leads to
            // KeyboardActivity.
            keyboardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increase quotesClickCount
                    quotesClickCount++;

                    // Open directly until the second click
                    if (quotesClickCount < 2) {
                        // Go directly to KeyboardActivity
                        Intent intent = new Intent(HomeActivity.this, KeyboardActivity.class);
                        startActivity(intent);
                    } else {
                        // Show the interstitial ad if loaded
                        if (interstitialAd != null) {
                            // As in the quotes handler, the content callback is attached right
                            // after show.
                            interstitialAd.show(HomeActivity.this);

                            interstitialAd.setContentCallback(new ContentCallback() {
                                @Override
                                public void onAdDismissed() {
                                    // Drop the ad, reset the click count and go on
                                    interstitialAd = null;
                                    // Clears the counter shared with the quotes button.
                                    quotesClickCount = 0;
                                    Intent intent = new Intent(HomeActivity.this, KeyboardActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdFailedToShow() {
                                    // Drop the ad and go on
                                    interstitialAd = null;
                                    Intent intent = new Intent(HomeActivity.this, KeyboardActivity.class);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            // The count is kept at 2 or more, so the ad branch is checked again on
                            // the next click.
                            Intent intent = new Intent(HomeActivity.this, KeyboardActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
