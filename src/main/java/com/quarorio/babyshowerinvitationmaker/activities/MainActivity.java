/*
 * Runs the start screen: it sets up mobile ads, requests an ad through AppUtils, loops background
 * music and routes taps to the template screen, the gallery or a settings menu. Ads setup state
 * lives in the shared AdsSettingsManager, guarded by initLock and serviceLock. A call that finds
 * no setup running claims it and starts it, while a later call either queues its listener or reads
 * the finished status. The music player is started in onCreate, paused in onPause, started again
 * in onResume and released in onDestroy, and leaving by back takes two presses within two seconds.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdsInitializationListener;

import com.google.android.material.snackbar.Snackbar;
import com.quarorio.babyshowerinvitationmaker.R;

import app.util.AppUtils;
import app.util.PermissionHelper;
import util.SettingsMenuListener;

import adsinternal.AdapterCallback;
import adsinternal.AdsExecutors;
import adsinternal.AdsFlags;
import adsinternal.AdsLog;
import adsinternal.InitFlags;

import adsclient.AdsSettingsManager;
import adsclient.BackgroundInitTask;
import adsclient.ClientSettings;
import adsclient.InitCallback;
import adsclient.QueuedInitTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public MediaPlayer backgroundMusic;
    public boolean exitPending = false;
    public MainActivity activity;
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        //Admob Init
        AdsInitializationListener initListener = new AdsInitializationListener();
        AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
        boolean startInitialization = false;
        // Under initLock this call takes one of three roles: it joins a setup already running by
        // queueing its listener, reports the status if setup is done, or claims the setup by
        // setting initializing and becomes the caller that starts it.
        synchronized (settingsManager.initLock) {
            if (settingsManager.initializing) {
                settingsManager.pendingListeners.add(initListener);
            } else if (settingsManager.initialized) {
                settingsManager.initializationStatus();
            } else {
                settingsManager.initializing = true;
                settingsManager.pendingListeners.add(initListener);
                startInitialization = true;
            }
        }
        // Only a call that itself set initializing reaches this block.
        if (startInitialization) {
            synchronized (settingsManager.serviceLock) {
                try {
                    settingsManager.connect(this);
                    settingsManager.service.setInitCallback(new InitCallback(settingsManager));
                    settingsManager.service.setAdapterFactory(new AdapterCallback());
                    settingsManager.requestConfiguration.getClass();
                    settingsManager.requestConfiguration.getClass();
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.load(this);
                // pick the thread the initialization runs on
                if ((Boolean) InitFlags.bgThreadInit.value()
                        && (Boolean) ClientSettings.instance.flagReader.read(AdsFlags.useBackgroundInit)) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.background.execute(new BackgroundInitTask(settingsManager, this, initListener));
                } else if ((Boolean) InitFlags.serialInit.value()
                        && (Boolean) ClientSettings.instance.flagReader.read(AdsFlags.useBackgroundInit)) {
                    AdsExecutors.serial.execute(new QueuedInitTask(settingsManager, this, initListener));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    settingsManager.startInitialization(this);
                }
            }
        }
        AppUtils.loadAd(activity);

        findViewById(R.id.iv_card).setOnClickListener(this);
        findViewById(R.id.iv_gallery).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        // background audio
        backgroundMusic = MediaPlayer.create(this,R.raw.back_audio);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
    }
    @Override public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_card:
                // A false result from the permission helper stops the tap here, before any screen
                // opens.
                if (!PermissionHelper.requestStoragePermissions(activity)) return;
                intent = new Intent(activity, TemplateActivity.class);
                break;
            case R.id.iv_gallery:
                if (!PermissionHelper.requestStoragePermissions(activity)) return;
                intent = new Intent(activity, GalleryActivity.class);
                break;
            // Shows a three-item menu (share, rate, more apps) handled by SettingsMenuListener,
            // then falls into default and returns, so no screen is started.
            case R.id.iv_setting:
                MainActivity context = activity;
                CharSequence[] menuItems = {context.getString(R.string.share_app), context.getString(R.string.rate_app),
                        context.getString(R.string.more_apps)};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.P.mIconId = R.mipmap.ic_launcher_round;
                builder.setTitle(R.string.app_name);
                SettingsMenuListener menuListener = new SettingsMenuListener(context);
                AlertController.AlertParams params = builder.P;
                params.mItems = menuItems;
                params.mOnClickListener = menuListener;
                builder.show();
            default: return;
        }
        // Reached only for the card and gallery taps, which are the only cases that set intent.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(intent);
    }
    @Override public final void onBackPressed() {
        // A second press inside the window leaves normally.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
       Snackbar.make(findViewById(R.id.cl_snack_bar), getString(R.string.double_tap_exit), Snackbar.LENGTH_LONG)
                .show();
        // After 2000 ms the window closes, so a later press starts over with a new snackbar.
        new Handler().postDelayed(() -> exitPending = false, 2000);
    }
    @Override public final void onDestroy() {
        super.onDestroy();
        // The player was created in onCreate; after release it cannot be used again.
        backgroundMusic.stop();
        backgroundMusic.release();
    }
    @Override public final void onPause() {
        super.onPause();
        backgroundMusic.pause();
    }
    @Override public final void onResume() {
        super.onResume();
        backgroundMusic.start();
    }


}
