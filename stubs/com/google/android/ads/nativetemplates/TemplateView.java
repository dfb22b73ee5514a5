// Stand-in for the ad service's native templates: a plain stand-in, not the library.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nativead.LoadedNativeAd;
import templates.TemplateStyle;

/** A plain view for a native ad: setStyles applies the background, setNativeAd shows it. */
public class TemplateView extends FrameLayout {
    public LoadedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        setBackground(styles.mainBackgroundColor);
    }

    public void setNativeAd(LoadedNativeAd nativeAd) {
        // Stores the ad unrendered; the library's TemplateView fills its views from it.
        this.nativeAd = nativeAd;
        setVisibility(VISIBLE);
    }
}
