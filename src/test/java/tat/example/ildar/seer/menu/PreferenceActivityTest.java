package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tat.example.ildar.seer.R;

/** The settings screen shows the stored settings and writes the keys and value forms the map screen reads. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    @Test
    public void editsTheDefaultPreferences() {
        ActivityController<Preference_Activity> controller = Robolectric.buildActivity(Preference_Activity.class).setup();
        Preference_Activity activity = controller.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        CheckBox voice = activity.findViewById(R.id.voice);
        assertTrue(voice.isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.edinicaAuto)).isChecked());

        voice.performClick();
        activity.findViewById(R.id.porogSkorosti).performClick();
        activity.findViewById(R.id.edinicaMph).performClick();
        ((EditText) activity.findViewById(R.id.razmerSkorosti)).setText("20");
        controller.pause();

        assertFalse(prefs.getBoolean("Voice", true));
        assertTrue(prefs.getBoolean("PorogSkorosti", false));
        assertEquals(20f, Float.parseFloat(prefs.getString("RazmerSkorosti", "")), 0f);
        assertEquals("3.", prefs.getString("EdinicaIzmereniaSkorosti", "1."));
        assertTrue(prefs.getBoolean("ProbkiInfo", true));
    }
}
