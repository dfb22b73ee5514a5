/*
 * Robolectric tests that drive each screen of the app through its widgets and check the intents,
 * dialogs, ads, toasts and preferences that result. The helpers all work on the main looper: idle
 * advances its fake clock so timed work runs, next pops the next started intent, and opens asserts
 * that intent's target class. Several tests show that a second navigation waits until the looper
 * runs. The settings test builds a running keyboard first so it can see preference changes reach
 * it.
 */
package com.ws.korean.keyboard.myapplication;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.MobileAdsSettings;
import app.dictionary.MainListener;
import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.*;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateView;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * The store address expected in the share text and behind both rate buttons.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.ws.korean.keyboard.myapplication";

    /**
     * setup() takes the activity through create, start, resume and visible, so views and click
     * listeners are ready when this returns.
     */
    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Runs the main-looper tasks that fall due within the given milliseconds, advancing the fake
     * clock; idle(0) runs only tasks that are already due.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns and removes the next started intent, or null if none is waiting, which is how the
     * tests prove that a start was deferred.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void opens(Activity a, Class<?> c) {
        assertEquals(c.getName(), next(a).getComponent().getClassName());
    }

    /**
     * Requires the native ad template to hold an ad and its background to be the LavenderWhite
     * colour resource.
     */
    static void lavenderAd(View v) {
        assertNotNull(((TemplateView) v).nativeAd);
        assertEquals(v.getContext().getColor(R.color.LavenderWhite), ((ColorDrawable) v.getBackground()).getColor());
    }

    @Test
    public void splash() {
        // Resets the shared ads singleton so this test sees initialization happen from scratch.
        MobileAdsSettings s = MobileAdsSettings.getInstance();
        s.initialized = false;
        s.manager = null;
        MainActivity m = start(MainActivity.class);
        assertTrue(m.consentInformation.canRequestAds());
        assertTrue(s.initialized);
        assertNotNull(s.manager.initializationListener);
        // With the flag cleared, a second initializeMobileAds call must not set it again. Only
        // clearing initializing and then reporting update success brings initialization back.
        s.initialized = false;
        m.initializeMobileAds();
        assertFalse(s.initialized);
        s.manager = null;
        m.initializing.set(false);
        new MainListener(m).onUpdateSuccess();
        assertTrue(s.initialized);
        assertNotNull(s.manager);
        // Progress rises by 8 each second, from 0% at the start to 104% after 13 seconds, giving
        // 14 checks with Next hidden throughout.
        for (int p = 0; p <= 104; p += 8) {
            assertEquals(p + "%", m.percentageText.getText().toString());
            assertEquals(p, m.progressBar.getProgress());
            assertEquals(GONE, m.nextButton.getVisibility());
            idle(1000);
        }
        // GONE is 8, and VISIBLE and INVISIBLE lack that bit, so the bitwise and equals GONE only
        // when both views are GONE.
        assertEquals(GONE, m.progressBar.getVisibility() & m.percentageText.getVisibility());
        assertEquals(VISIBLE, m.nextButton.getVisibility());
        // The click starts nothing at once; Home opens only after the looper idles, and the splash
        // then finishes.
        m.nextButton.performClick();
        assertNull(next(m));
        idle(0);
        opens(m, HomeActivity.class);
        assertTrue(m.isFinishing());
    }

    @Test
    public void home() {
        HomeActivity h = start(HomeActivity.class);
        // Share must wrap an ACTION_SEND that carries the store address in a chooser.
        h.shareButton.performClick();
        Intent c = next(h);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        // Rate and privacy each open their page as the intent's data.
        h.rateButton.performClick();
        assertEquals(STORE, next(h).getDataString());
        h.privacyButton.performClick();
        assertEquals("https://privacy.example/home", next(h).getDataString());
        lavenderAd(h.findViewById(R.id.temp));
        // Runs once with each order. The first of quotes and keyboard opens immediately, the
        // second click's start waits for the looper, and quotesClickCount is back to zero
        // afterwards.
        for (int o = 0; o < 2; o++) {
            HomeActivity a = start(HomeActivity.class);
            View[] b = {a.quotesButton, a.keyboardButton};
            Class<?>[] to = {QuotesActivity.class, KeyboardActivity.class};
            b[o].performClick();
            opens(a, to[o]);
            b[1 - o].performClick();
            assertNull(next(a));
            idle(0);
            opens(a, to[1 - o]);
            assertEquals(0, a.quotesClickCount);
        }
    }

    @Test
    public void exitDialog() {
        HomeActivity h = start(HomeActivity.class);
        // Back shows the exit dialog instead of leaving.
        h.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        lavenderAd(d.findViewById(R.id.my_templates));
        idle(0);
        // The countdown shows each second from 8 down to 1 with a space on either side, and the
        // and with GONE requires both buttons to stay GONE.
        for (int s = 8; s >= 1; s--) {
            assertEquals(" " + s + " ", h.countdownTextView.getText().toString());
            assertEquals(GONE, h.cancelButton.getVisibility() & h.exitButton.getVisibility());
            idle(1000);
        }
        // VISIBLE is 0, so the bitwise or is VISIBLE only when both buttons are visible.
        assertEquals(VISIBLE, h.cancelButton.getVisibility() | h.exitButton.getVisibility());
        d.findViewById(R.id.rate).performClick();
        assertEquals(STORE, next(h).getDataString());
        h.cancelButton.performClick();
        assertFalse(d.isShowing());
        // The installed manager's checkExit throws, which turns System.exit into a catchable
        // exception so the status can be checked without ending the test JVM. checkPermission
        // allows everything else, including removing the manager again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            h.exitButton.performClick();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removing the manager in finally means a failed assertion still leaves later exits
            // working normally.
            System.setSecurityManager(null);
        }
        // The exit click also leaves the activity finishing.
        assertTrue(h.isFinishing());
    }

    @Test
    public void keyboardSetup() throws Exception {
        KeyboardActivity k = start(KeyboardActivity.class);
        // The action bar must show the up arrow.
        assertTrue((k.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        k.settingsButton.performClick();
        opens(k, Settings.class);
        // Swaps the cached input-method-manager service for a dynamic proxy that records each
        // method name and forwards the call to the real service, so the picker request can be
        // observed.
        Class<?> g = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        Object real = ReflectionHelpers.callStaticMethod(g, "getService");
        List<String> calls = new ArrayList<>();
        Class<?> i = Class.forName("com.android.internal.view.IInputMethodManager");
        ReflectionHelpers.setStaticField(g, "sServiceCache", Proxy.newProxyInstance(i.getClassLoader(), new Class<?>[] {i}, (p, m, a) -> {
            calls.add(m.getName());
            return m.invoke(real, a);
        }));
        try {
            k.findViewById(R.id.actKeyboard).performClick();
        } finally {
            // Restores the real service even if the click throws, so later code does not keep the
            // recording proxy.
            ReflectionHelpers.setStaticField(g, "sServiceCache", real);
        }
        assertTrue(calls.contains("showInputMethodPickerFromClient"));
        // Enable opens the system's input method settings screen.
        k.findViewById(R.id.enableKeyboard).performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", next(k).getAction());
        shadowOf(k).clickMenuItem(android.R.id.home);
        assertTrue(k.isFinishing());
    }

    @Test
    public void quotes() {
        QuotesActivity q = start(QuotesActivity.class);
        RecyclerView rv = q.findViewById(R.id.recycleViews);
        // A 480 by 20000 pixel layout is tall enough for every row to be laid out at once, so all
        // 19 quotes are children and each child index matches its adapter position.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        assertEquals(19, rv.getChildCount());
        assertTrue(text(rv, 0).startsWith("해안이 보이지"));
        assertTrue(text(rv, 18).startsWith("새로 사귄 친구는"));
        assertEquals("실패는 성공의 어머니이다.", text(rv, 4));
        View row = rv.getChildAt(4);
        row.findViewById(R.id.share).performClick();
        // The share intent is started through the application context, so it is read from the
        // application's shadow and not from the activity's.
        Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals("text/plain", s.getType());
        assertEquals(text(rv, 4), s.getStringExtra(Intent.EXTRA_TEXT));
        // Copy puts the same text on the clipboard and confirms it with a toast.
        row.findViewById(R.id.copy).performClick();
        ClipboardManager cm = q.getSystemService(ClipboardManager.class);
        assertEquals(text(rv, 4), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied!", ShadowToast.getTextOfLatestToast());
        shadowOf(q).clickMenuItem(android.R.id.home);
        assertTrue(q.isFinishing());
    }

    /**
     * Reads the quote text of the row at child index i.
     */
    static String text(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.textViews)).getText().toString();
    }

    @Test
    public void settings() {
        // A running keyboard is built first so its listeners see the preference clicks below;
        // prediction starts out enabled.
        KoreanKeyboard kbd = new ImeHost(InputType.TYPE_CLASS_TEXT).kbd;
        assertTrue(kbd.predictionEnabled);
        Settings s = start(Settings.class);
        PreferenceScreen ps = s.getPreferenceScreen();
        String[] keys = {"prefPrediction", "prefVibrate", "prefSound", "prefKeyPreview", "prefAutoComplate"};
        String[] toasts = {"Prediction checkbox is ", "Vibration checkbox is ", "Sound checkbox is ", "Key Preview is "};
        assertEquals(5, ps.getPreferenceCount());
        // Each click flips one checkbox. The first four start checked and each shows a toast
        // ending in false. The fifth starts unchecked and shows no toast, so for i = 4 the count
        // stays at min(5, 4) = 4 and the latest text is still toasts[3].
        for (int i = 0; i < 5; i++) {
            CheckBoxPreference c = (CheckBoxPreference) ps.getPreference(i);
            assertEquals(keys[i], c.getKey());
            assertEquals(i < 4, c.isChecked());
            s.getListView().performItemClick(null, i, i);
            assertEquals(Math.min(i + 1, 4), ShadowToast.shownToastCount());
            assertEquals(toasts[Math.min(i, 3)] + false, ShadowToast.getTextOfLatestToast());
        }
        // All four flags off with auto-complete on means every toggle reached the running
        // keyboard.
        assertFalse(kbd.predictionEnabled || kbd.vibrateEnabled || kbd.soundEnabled || kbd.keyPreviewEnabled);
        assertTrue(kbd.autoCompleteEnabled);
    }
}
