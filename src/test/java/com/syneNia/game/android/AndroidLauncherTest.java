/*
 * Drives AndroidLauncher under Robolectric. Each test builds it through the activity lifecycle
 * with launch(), calls methods the game calls, and reads the outcome back from Robolectric's
 * shadows: the latest toast or dialog, the next started activity, the MYLOG log, or the static
 * Sett.Twoface_buy flag. started() runs posted work on the main looper before it reads, so it must
 * come after each call that opens a screen.
 */
package com.syneNia.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.syneNia.game.Sett;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /** Runs what was posted to the UI thread and returns the next activity started. */
    static Intent started() {
        // Idling the main looper runs the Runnables posted to it; an activity started from such a
        // Runnable would not be recorded before this.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so successive calls
        // return activities in the order they were started, and null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AndroidLauncher launch() {
        // setup() runs create, start, postCreate, resume and visible, so the launcher is fully
        // running before a test calls it.
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    @Test
    public void answersTheGamesCalls() {
        AndroidLauncher launcher = launch();

        launcher.toast("Слишком много ролей");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Слишком много ролей", ShadowToast.getTextOfLatestToast());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The launcher is expected to colour the toast's message text red, not only to show it.
        assertEquals(Color.RED, text.getCurrentTextColor());

        launcher.twoface_to_magazin();
        shadowOf(Looper.getMainLooper()).idle();
        // Of the dialog's buttons, only the negative one is checked here; it must lead to the
        // shop.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Magazin.class.getName(), started().getComponent().getClassName());

        // started() is read after each call, so each assertion sees the intent of the call just
        // made.
        launcher.dop_setting();
        assertEquals(MusicLauncher.class.getName(), started().getComponent().getClassName());
        launcher.magazin();
        assertEquals(Magazin.class.getName(), started().getComponent().getClassName());

        launcher.openURL("https://example.com/page");
        Intent view = started();
        // The address must reach an ACTION_VIEW intent unchanged.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/page", view.getDataString());
    }

    @Test
    public void twofaceStaysLockedWhileUnbought() {
        AndroidLauncher launcher = launch();
        // Sett.Twoface_buy is static and outlives a test, so it is first set to the opposite of
        // the expected result; with billing reporting no purchase, twoface_status must clear it.
        Sett.Twoface_buy = true;
        launcher.twoface_status();
        assertFalse(Sett.Twoface_buy);
    }

    @Test
    @Config(shadows = PaidInventoryShadow.class)
    public void twofaceUnlocksOnceBought() {
        AndroidLauncher launcher = launch();
        Sett.Twoface_buy = false;
        launcher.twoface_status();
        assertTrue(Sett.Twoface_buy);
    }

    @Test
    public void adLoadsShowsAndLoadsAgain() {
        AndroidLauncher launcher = launch();
        launcher.showNewAd();
        launcher.showNewAd();
        List<String> log = new ArrayList<>();
        // Only the MYLOG tag is read, so other logging cannot disturb the order checked below.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MYLOG")) {
            log.add(item.msg);
        }
        // Two calls give five entries: one load comes before the first show, and each show is
        // followed by a new load.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdLoaded", "onAdShown", "onAdLoaded"), log);
    }
}
