/*
 * Tests the music settings screen. Without a purchase its controls lead to the shop; with
 * PaidInventoryShadow each slot's add button opens a picker. pick() answers that picker through
 * receiveResult as if a file had been chosen. A mocked ContentProvider on the picked authority
 * turns each chosen URI into a path and a display name, so the saved choices can be read back
 * through AndroidLauncher.music and a reopened screen.
 */
package com.syneNia.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicLauncherTest {

    static MusicLauncher open() {
        // Each call builds a new activity, so a later open() shows what was stored, not what was
        // left on the previous screen.
        return Robolectric.buildActivity(MusicLauncher.class).setup().get();
    }

    /** Taps the slot's add button and answers the picker with the named file. */
    static void pick(MusicLauncher screen, int add, String file) {
        screen.findViewById(add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked/" + file)));
    }

    @Test
    public void unboughtFeaturesLeadToTheShop() {
        MusicLauncher screen = open();

        screen.findViewById(R.id.night1_add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Функция недоступна", shadowOf(dialog).getTitle());
        // While nothing is bought, night1_add raises the "function unavailable" dialog, and its
        // negative button must open the shop.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Magazin.class.getName(), AndroidLauncherTest.started().getComponent().getClassName());

        // Tapping W_voic while unbought must leave M_voic checked and MusicLauncher.voic false,
        // and must raise a dialog other than the first one.
        screen.W_voic.performClick();
        assertTrue(screen.M_voic.isChecked());
        assertFalse(MusicLauncher.voic);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(shadows = PaidInventoryShadow.class)
    public void picksAreCheckedSavedAndShownAgain() {
        // The picker's files: the path and the name of content://picked/NAME.
        ContentProvider files = mock(ContentProvider.class);
        when(files.query(any(), any(), any(), any(), any())).thenAnswer(call -> {
            String name = ((Uri) call.getArgument(0)).getLastPathSegment();
            MatrixCursor row = new MatrixCursor(new String[] {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME});
            row.addRow(new Object[] {"/sdcard/Music/" + name, name});
            return row;
        });
        // Binding the mock to the picked authority makes the content resolver send these URIs to
        // it.
        ShadowContentResolver.registerProviderInternal("picked", files);
        AndroidLauncher launcher = AndroidLauncherTest.launch();
        MusicLauncher screen = open();
        // Before anything is saved, the launcher reports x for a slot and false for the voice
        // choice.
        assertEquals("x", launcher.music("night1"));
        assertFalse(launcher.voic());

        pick(screen, R.id.night1_add, "night.mp3");
        // A second pick of notes.txt on the same slot is refused with the red format toast; the
        // lookup after saving shows that night.mp3 was kept.
        pick(screen, R.id.night1_add, "notes.txt");
        assertEquals("НЕВЕРНЫЙ ФОРМАТ! Поддерживаются форматы только WAV, MP3 и OGG.", ShadowToast.getTextOfLatestToast());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(Color.RED, text.getCurrentTextColor());
        // golos2 takes voice.wav only to be cleared by delete_golos2, which puts back its standard
        // label and, after saving, its track x.
        pick(screen, R.id.golos2_add, "voice.wav");
        // Intro.MP3 is accepted, so the extension check does not depend on case.
        pick(screen, R.id.golos1_add, "Intro.MP3");
        // "ab" has no extension, so it is refused and golos3 keeps the standard label.
        pick(screen, R.id.golos3_add, "ab");
        assertEquals("Стандартная музыка", screen.Golos3_txt.getText().toString());
        screen.findViewById(R.id.delete_golos2).performClick();
        assertEquals("Стандартная музыка", screen.Golos2_txt.getText().toString());
        // Now that everything is bought, the W_voic tap sticks, and Save stores it together with
        // the slot choices.
        screen.W_voic.performClick();
        screen.Save.performClick();

        assertEquals("/sdcard/Music/night.mp3", launcher.music("night1"));
        assertEquals("x", launcher.music("golos2"));
        assertEquals("/sdcard/Music/Intro.MP3", launcher.music("golos1"));
        assertEquals("x", launcher.music("golos3"));
        assertTrue(launcher.voic());
        // A fresh screen must show the saved display name for night1, the standard label for the
        // cleared golos2, and W_voic checked.
        MusicLauncher again = open();
        assertEquals("night.mp3", again.Night1_txt.getText().toString());
        assertEquals("Стандартная музыка", again.Golos2_txt.getText().toString());
        assertTrue(again.W_voic.isChecked());
    }
}
