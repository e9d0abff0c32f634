/*
 * Shared Robolectric base for the app's UI tests. start() launches a fresh activity before each
 * test, and the helpers find views in the fragment that simpleFrameLayout currently holds, type
 * into them, click and advance the main looper. The helpers that move between steps (click, tab)
 * idle afterwards so that fragment transactions have run before the next lookup; type, keys and
 * tick do not idle. The profile, stepsUpTo and stepsUpToPressure helpers build on one another to
 * fill the form with fixed values up to a chosen step.
 */
package com.example.calculadora;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Starts the manifest's launcher activity (MainActivity) as Android does, and drives its screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Replaced on every call to start(), including calls a test makes itself to begin again from a
     * new activity.
     */
    MainActivity activity;

    @Before
    public void start() {
        // Resolves the launcher from the manifest instead of naming MainActivity, so asSubclass
        // throws if the launcher is not a MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends MainActivity> launcher = ReflectionHelpers.loadClass(getClass().getClassLoader(),
                launch.getComponent().getClassName()).asSubclass(MainActivity.class);
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
    }

    void idle() {
        // Runs every main-looper task due within the next two seconds, including delayed posts, so
        // committed transactions and toasts exist before assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    <T extends View> T view(int id) {
        // Searches only the current step's view, so an id that belongs to another step yields
        // null; stepsUpTo relies on that null.
        return current().requireView().findViewById(id);
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    String error(int parentId) {
        CharSequence error = ((TextInputLayout) view(parentId)).getError();
        // A missing error reads as the empty string, so tests can assert that no error is shown
        // with a plain equals.
        return error == null ? "" : error.toString();
    }

    void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Types one character at a time at the cursor, as a keyboard does. */
    void keys(int id, String keys) {
        // Inserting at the cursor rather than appending lets an input mask rewrite the text and
        // move the cursor between digits; the profile's 12032026 ends as 12/03/2026 this way.
        EditText field = view(id);
        for (char key : keys.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(key));
        }
    }

    void tick(int id) {
        ((CheckBox) view(id)).performClick();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    boolean enabled(int id) {
        return activity.findViewById(id).isEnabled();
    }

    TabLayout tabs() {
        return activity.findViewById(R.id.simpleTabLayout);
    }

    void tab(int position) {
        // Clicks the tab's own view instead of selecting the tab in code, so a disabled tab
        // ignores the click as it would for a user.
        tabs().getTabAt(position).view.performClick();
        idle();
    }

    String toast() {
        // String.valueOf makes the absence of any toast read as the text null instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    void profile(String name, String age, int gender) {
        keys(R.id.fecha_medicion, "12032026");
        type(R.id.nombre, name);
        type(R.id.apellido_p, "Pérez");
        type(R.id.apellido_m, "López");
        type(R.id.edad_usuario, age);
        view(gender).performClick();
    }

    void pair(int first, int second, String a, String b) {
        type(first, a);
        type(second, b);
        click(R.id.continuar);
    }

    /** Fills the steps with measured values until the step that holds the given field. */
    void stepsUpTo(String age, int gender, int field) {
        profile("Ana", age, gender);
        click(R.id.continuar);
        int[][] pairs = {{R.id.peso_1, R.id.peso_2}, {R.id.estatura_1_et, R.id.estatura_2_et},
                {R.id.grasa_c_1, R.id.grasa_c_2}, {R.id.circ_c_1, R.id.circ_c_2}};
        String[][] values = {{"70", "72"}, {"160", "162"}, {"30", "32"}, {"85", "87"}};
        // Stops once the wanted field is on screen, so at most four steps are filled. For
        // grasa_c_1 it enters the weight and height pairs and ends on the body fat step; for
        // peso_1 it enters none.
        for (int i = 0; i < pairs.length && view(field) == null; i++) {
            pair(pairs[i][0], pairs[i][1], values[i][0], values[i][1]);
        }
    }

    /** Fills every step with measured values, up to the blood pressure step. */
    void stepsUpToPressure(String age, int gender) {
        stepsUpTo(age, gender, R.id.glucosa_capilar);
        // The fasting answer must be set before continuing, alongside a glucose of 110, which the
        // results screen later reports as fasting prediabetes.
        view(R.id.persona_en_ayuno_si).performClick();
        type(R.id.glucosa_capilar, "110");
        click(R.id.continuar);
    }

    void pressure(String s1, String d1, String s2, String d2) {
        type(R.id.sistolica_1, s1);
        type(R.id.diastolica_1, d1);
        type(R.id.sistolica_2, s2);
        type(R.id.diastolica_2, d2);
        click(R.id.continuar);
    }
}
