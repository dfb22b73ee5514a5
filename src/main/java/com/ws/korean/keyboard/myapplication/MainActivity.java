/*
 * Runs the launch screen. It animates a progress bar through ProgressRunnable, starts loading a
 * full-screen ad for MainAdCallback, queues a consent information update, and initializes the
 * mobile ads SDK once consent allows. initializeMobileAds is guarded twice: per activity by the
 * initializing AtomicBoolean, and per process by MobileAdsSettings flags checked under
 * listenerLock. It then configures the manager under settingLock and finishes initialization on a
 * background thread, a worker thread or the calling thread.
 */
package com.ws.korean.keyboard.myapplication;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import adclient.AdConfig;
import adclient.BackgroundInitTask;
import adclient.InitCompleteListener;
import adclient.MobileAdsSettings;
import adclient.WorkerInitTask;

import ads.AdRequestConfig;

import adsinternal.AdExecutors;
import adsinternal.AdFlags;
import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import adsinternal.InitFlags;

import app.dictionary.HomeNavigationClickListener;
import app.dictionary.LogErrorListener;
import app.dictionary.MainAdCallback;
import app.dictionary.MainListener;
import app.dictionary.ProgressRunnable;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentParams;

import consentinfo.ConsentPlatform;
import consentinfo.ConsentState;
import consentinfo.ConsentUpdateTask;
import consentinfo.ConsentUpdater;

import interstitial.FullScreenAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    public TextView percentageText;
    public Button nextButton;
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    public ConsentState consentInformation;
    public FullScreenAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nextButton = findViewById(R.id.nextButton);
        progressBar = findViewById(R.id.progressBar);
        percentageText = findViewById(R.id.percentageText);

        progressBar.setMax(110);

        // Start the progress animation
        Handler handler = new Handler();
        // A Handler created here posts to the main thread, so ProgressRunnable runs on the UI
        // thread; it receives the handler, so it can schedule further steps.
        handler.post(new ProgressRunnable(MainActivity.this, handler));

        nextButton.setOnClickListener(new HomeNavigationClickListener(MainActivity.this));

        AdRequestConfig.Builder adRequestBuilder = new AdRequestConfig.Builder();

        FullScreenAd.load(this, "ca-app-pub-0000000000000000/0000000004", new AdRequestConfig(adRequestBuilder), new MainAdCallback(MainActivity.this));

        ConsentParams.Builder paramsBuilder = new ConsentParams.Builder();
        paramsBuilder.tagUnderAge = false;
        ConsentParams params = new ConsentParams(paramsBuilder);

        consentInformation = ConsentPlatform.forContext(MainActivity.this).getConsentState();
        MainListener listener = new MainListener(MainActivity.this);
        // Mark the update as requested, then run it on the updater's executor
        synchronized (consentInformation.lock) {
            // Because the flag is set before execute, it is already true when the update task
            // starts.
            consentInformation.updateRequested = true;
        }
        ConsentUpdater updater = consentInformation.updater;
        ConsentUpdateTask updateTask = new ConsentUpdateTask(updater, MainActivity.this, params, listener, LogErrorListener.instance);
        // The update runs on the updater's executor; MainListener receives this activity, so it
        // can react when the update completes.
        updater.executor.execute(updateTask);


        // This check reads the consent state as it stands now, possibly before the queued update
        // finishes. A later call to initializeMobileAds is absorbed by the guard at 576.
        if (consentInformation.canRequestAds()) {
            initializeMobileAds();
        }
    }

    public final void initializeMobileAds() {
        // getAndSet returns the previous value, so only the first call on this activity instance
        // continues; every later call returns immediately.
        if (initializing.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        NoOpInitListener listener = new NoOpInitListener();
        MobileAdsSettings settings = MobileAdsSettings.getInstance();
        synchronized (settings.listenerLock) {
            if (settings.initializing) {
                // Already starting: only queue the listener
                settings.pendingListeners.add(listener);
                return;
            }
            // When initialization has already completed, the status is fetched but unused, and
            // this listener is never added or called.
            if (settings.initialized) {
                settings.getInitializationStatus();
                return;
            }
            // Setting initializing while still holding the lock makes concurrent callers take the
            // queueing branch above.
            settings.initializing = true;
            settings.pendingListeners.add(listener);
        }
        synchronized (settings.settingLock) {
            try {
                // A RemoteException here is only logged; the flag setup and the thread choice
                // below still run.
                settings.ensureManager(MainActivity.this);
                settings.manager.setInitializationListener(new InitCompleteListener(settings));
                settings.manager.setAdapterCreator(new AdapterCreator());
            } catch (RemoteException e) {
                AdLog.warn("MobileAdsSettingManager initialization failed", e);
            }
            // The flags are initialized before they are read in the branch below.
            AdFlags.initialize(MainActivity.this);
            // Pick the thread to finish initialization on
            if (InitFlags.useBackgroundThread.get()
                    && AdConfig.instance.flags.get(AdFlags.initOnBackgroundThread)) {
                // Both threaded paths also require the initOnBackgroundThread flag, and InitFlags
                // prefers the background executor over the worker. Otherwise initialization runs
                // on the calling thread, which is the main thread when called from onCreate.
                AdLog.info("Initializing on bg thread");
                AdExecutors.background.execute(new BackgroundInitTask(settings, MainActivity.this));
            } else if (InitFlags.useWorkerThread.get()
                    && AdConfig.instance.flags.get(AdFlags.initOnBackgroundThread)) {
                AdExecutors.worker.execute(new WorkerInitTask(settings, MainActivity.this));
            } else {
                AdLog.info("Initializing on calling thread");
                settings.initializeNow(MainActivity.this);
            }
        }
    }
}
