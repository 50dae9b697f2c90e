/*
 * Sets up the process once at startup: onCreate builds a RequestConfiguration from the device ids
 * that AdSettings supplies, gives it to MobileAds, and only then initializes the PlayerRegistry
 * singleton with this Application as its context.
 */
package br.com.gartevia.magiclifecounter;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import ads.AdSettings;

import app.registry.PlayerRegistry;

public final class MlcApp extends Application {
    private void initializeApp() {
        configureMobileAds();
        initializeLibrary();
    }

    private void configureMobileAds() {
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .b(AdSettings.companion.getTestDeviceIds())
                .build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.a(this);
    }

    private void initializeLibrary() {
        PlayerRegistry.INSTANCE.initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initializeApp runs only from here, after the framework's own setup, so both steps happen
        // once per process.
        initializeApp();
    }
}
