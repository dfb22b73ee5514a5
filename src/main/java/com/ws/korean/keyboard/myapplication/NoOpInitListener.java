/*
 * Ads init listener whose onInitialized callback does nothing on completion.
 */
package com.ws.korean.keyboard.myapplication;

import adinit.InitListener;

public final class NoOpInitListener implements InitListener {
    @Override
    public void onInitialized() {
    }
}
