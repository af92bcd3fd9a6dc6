/*
 * Checks that the settings screen saves night mode, language, sound and the voice's speed and
 * pitch, and shows them again after the screen restarts.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingTest extends QuizAppTestBase {

    /**
     * Resolves isLightTheme against the screen's current theme; non-zero data means light, so it
     * turns false once night mode is on.
     */
    private static boolean isLightTheme(Setting setting) {
        TypedValue light = new TypedValue();
        setting.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        return light.data != 0;
    }

    @Test
    public void nightModeLanguageSoundAndVoiceAreSavedAndComeBack() {
        Setting setting = launch(Setting.class, null);
        assertTrue(isLightTheme(setting));
        assertEquals(53, ((SeekBar) setting.findViewById(R.id.seek_bar_speed)).getProgress());
        assertEquals(70, ((SeekBar) setting.findViewById(R.id.seek_bar_pitch)).getProgress());

        ((Switch) setting.findViewById(R.id.browser_switch)).setChecked(true);
        ((SeekBar) setting.findViewById(R.id.seek_bar_speed)).setProgress(80);
        ((SeekBar) setting.findViewById(R.id.seek_bar_pitch)).setProgress(30);
        assertFalse("the sound switch needs no restart", setting.isFinishing());
        ((Switch) setting.findViewById(R.id.language_switch)).setChecked(true);
        // Turning the language switch finishes the screen and starts it again, so the test carries
        // on in the new instance launched from the started intent.
        assertTrue(setting.isFinishing());
        setting = launch(Setting.class, nextStarted());
        ((Switch) setting.findViewById(R.id.myswitch)).setChecked(true);

        // Night mode restarts the screen too, and the new instance must show every choice made
        // across both restarts.
        Setting restarted = launch(Setting.class, nextStarted());
        assertFalse(isLightTheme(restarted));
        assertTrue(((Switch) restarted.findViewById(R.id.myswitch)).isChecked());
        assertTrue(((Switch) restarted.findViewById(R.id.language_switch)).isChecked());
        assertTrue(((Switch) restarted.findViewById(R.id.browser_switch)).isChecked());
        assertEquals(80, ((SeekBar) restarted.findViewById(R.id.seek_bar_speed)).getProgress());
        assertEquals(30, ((SeekBar) restarted.findViewById(R.id.seek_bar_pitch)).getProgress());
    }
}
