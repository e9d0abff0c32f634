/*
 * Walks the profile and measurement steps through the real screen and checks each step's
 * validation, its not-taken checkboxes and where Continuar, the tabs and Cancelar lead.
 * FirstFragment through SevenFragment are the seven steps in order: profile, weight, height (with
 * calf, arm span and knee height), body fat, waist, glucose and pressure. Each test builds on
 * AppTest's helpers, and several call start() again to restart from a fresh activity inside one
 * test.
 */
package com.example.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import org.junit.Test;

public class FormStepsTest extends AppTest {

    private boolean checked(int id) {
        return ((CompoundButton) view(id)).isChecked();
    }

    @Test
    public void profileStepMasksTheDateAndOpensStep2() {
        profile("Ana", "45", R.id.genero_femenino);
        assertEquals("12/03/2026", text(R.id.fecha_medicion));
        assertTrue(enabled(R.id.continuar));

        click(R.id.continuar);

        assertTrue(current() instanceof SecondFragment);
        // The tab strip follows the step, so index 1 marks the weight step.
        assertEquals(1, tabs().getSelectedTabPosition());
    }

    @Test
    public void dateMaskPadsAndCorrectsTheDigits() {
        // Each pair is typed digits and expected masked text. Missing digits show as the YYYY
        // pattern, a day past the month's end is lowered to its last day (31 April gives 30, 29
        // February gives 28 in 2021 but stays in the leap year 2024), the month is capped at 12,
        // and the year is held to 1900 through 2100.
        String[][] cases = {
                {"1203", "12/03/YYYY"}, {"31042021", "30/04/2021"}, {"29022021", "28/02/2021"},
                {"29022024", "29/02/2024"}, {"15132021", "15/12/2021"}, {"01011850", "01/01/1900"},
                {"01012150", "01/01/2100"}};
        for (String[] c : cases) {
            // Clearing first keeps each case independent of the previous masked text.
            type(R.id.fecha_medicion, "");
            keys(R.id.fecha_medicion, c[0]);
            assertEquals(c[0], c[1], text(R.id.fecha_medicion));
        }
    }

    @Test
    public void aDateOrGenderEditedLastIsCheckedAndHandedOn() {
        profile("Ana", "45", R.id.genero_femenino);
        type(R.id.fecha_medicion, "");
        // Four digits leave the year unfinished, which the screen treats as an invalid date.
        keys(R.id.fecha_medicion, "1203");
        assertEquals("La fecha es incorrecta", error(R.id.fecha_medicion_parent));
        assertFalse(enabled(R.id.continuar));
        // keys inserts at the cursor, so these digits complete the year of the partial date.
        keys(R.id.fecha_medicion, "2026");
        assertTrue(enabled(R.id.continuar));

        click(R.id.continuar);
        tab(0);
        type(R.id.fecha_medicion, "");
        keys(R.id.fecha_medicion, "01022026");
        view(R.id.genero_masculino).performClick();
        // Switching tabs away and back checks that the edited date and gender are still on the
        // profile when it returns.
        tab(1);
        tab(0);
        assertEquals("01/02/2026", text(R.id.fecha_medicion));
        assertTrue(checked(R.id.genero_masculino));
    }

    @Test
    public void profileFieldsShowTheirErrorsAndKeepContinuarDisabled() {
        // Single letters in the name fields, an empty date and no age must show all five field
        // errors at once.
        type(R.id.nombre, "A");
        type(R.id.apellido_p, "P");
        type(R.id.apellido_m, "M");
        assertEquals("La fecha es incorrecta", error(R.id.fecha_medicion_parent));
        assertEquals("El nombre debe contener más de dos caracteres", error(R.id.nombre_parent));
        assertEquals("El apellido paterno debe contener más de dos caracteres", error(R.id.apellido_p_parent));
        assertEquals("El apellido materno debe contener más de dos caracteres", error(R.id.apellido_m_parent));
        assertEquals("El rango de edad permitido es 1 - 110 años", error(R.id.edad_parent));
        assertFalse(enabled(R.id.continuar));

        // A click on the disabled Continuar still reaches its listener through performClick, which
        // answers with a toast and stays on the profile.
        click(R.id.continuar);
        assertEquals("¡Debe llenar los datos para poder continuar!", toast());
        assertTrue(current() instanceof FirstFragment);
    }

    @Test
    public void ageMustBeFrom1To110() {
        profile("Ana", "0", R.id.genero_femenino);
        // Zero, 111 and an empty age fall outside the range. The loop below checks both ends, 1
        // and 110, as accepted.
        for (String age : new String[] {"0", "111", ""}) {
            type(R.id.edad_usuario, age);
            assertFalse(age, enabled(R.id.continuar));
            assertEquals("El rango de edad permitido es 1 - 110 años", error(R.id.edad_parent));
        }
        for (String age : new String[] {"1", "110"}) {
            type(R.id.edad_usuario, age);
            assertTrue(age, enabled(R.id.continuar));
            assertEquals("", error(R.id.edad_parent));
        }
    }

    @Test
    public void weightStepTakesTwoWeightsAndOpensStep3() {
        stepsUpTo("45", R.id.genero_femenino, R.id.peso_1);
        // A weight of 0 counts as not entered.
        type(R.id.peso_1, "0");
        assertEquals("Es necesario ingresar el peso", error(R.id.peso_1_parent));
        assertFalse(enabled(R.id.continuar));

        pair(R.id.peso_1, R.id.peso_2, "70", "72.5");

        assertTrue(current() instanceof ThirdFragment);
        assertEquals(2, tabs().getSelectedTabPosition());
    }

    @Test
    public void weightNotTakenAsksForTheNeck() {
        stepsUpTo("45", R.id.genero_femenino, R.id.peso_1);
        // Ticking not taken fills both weights with 0.0, swaps the prompt to the neck measure and
        // enables Continuar before any neck value is typed.
        tick(R.id.peso_no_tomo_dato);
        assertEquals("0.0", text(R.id.peso_1));
        assertEquals("0.0", text(R.id.peso_2));
        assertTrue(text(R.id.texto_peso).contains("circunferencia del cuello"));
        assertTrue(enabled(R.id.continuar));

        // Unticking clears the weights, restores the weight prompt and disables Continuar again.
        tick(R.id.peso_no_tomo_dato);
        assertEquals("", text(R.id.peso_1));
        assertTrue(text(R.id.texto_peso).contains("Recolectar el peso"));
        assertFalse(enabled(R.id.continuar));

        tick(R.id.peso_no_tomo_dato);
        type(R.id.circ_cuello_1, "38");
        type(R.id.circ_cuello_2, "39");
        type(R.id.circ_cuello_3, "40");
        click(R.id.continuar);
        assertTrue(current() instanceof ThirdFragment);
    }

    @Test
    public void heightStepTakesTwoHeightsAndOpensStep4() {
        stepsUpTo("45", R.id.genero_femenino, R.id.estatura_1_et);
        type(R.id.estatura_1_et, "0");
        assertEquals("Es necesario ingresar la estatura", error(R.id.estatura_1_parent));
        assertFalse(enabled(R.id.continuar));

        pair(R.id.estatura_1_et, R.id.estatura_2_et, "160", "162");

        assertTrue(current() instanceof FourFragment);
    }

    @Test
    public void heightNotTakenFallsBackToArmSpanThenKneeHeight() {
        stepsUpTo("45", R.id.genero_femenino, R.id.estatura_1_et);
        // The arm span fallback checkbox is only enabled once height is marked as not taken.
        assertFalse(view(R.id.media_brazada_no_tomo_dato).isEnabled());

        // Not taking height locks it at 0.0 and opens arm span, which needs both readings before
        // Continuar is enabled.
        tick(R.id.estatura_no_tomo_dato);
        assertEquals("0.0", text(R.id.estatura_1_et));
        assertFalse(view(R.id.estatura_1_et).isEnabled());
        assertTrue(view(R.id.media_brazada_no_tomo_dato).isEnabled());
        assertTrue(view(R.id.media_brazada_1).isEnabled());
        assertFalse(enabled(R.id.continuar));
        type(R.id.media_brazada_1, "80");
        type(R.id.media_brazada_2, "81");
        assertTrue(enabled(R.id.continuar));

        // Not taking arm span locks it too and opens knee height as the last fallback.
        tick(R.id.media_brazada_no_tomo_dato);
        assertEquals("0.0", text(R.id.media_brazada_1));
        assertFalse(view(R.id.media_brazada_1).isEnabled());
        assertTrue(view(R.id.altura_r_1_et).isEnabled());
        pair(R.id.altura_r_1_et, R.id.altura_r_2_et, "50", "51");
        assertTrue(current() instanceof FourFragment);
    }

    @Test
    public void calfIsOpenFromAge60AndLockedAtZeroBelow() {
        // Below age 60 the calf is marked not taken, locked and set to 0.0.
        stepsUpTo("59", R.id.genero_femenino, R.id.estatura_1_et);
        assertTrue(checked(R.id.circ_p_no_tomo_dato));
        assertFalse(view(R.id.circ_p_no_tomo_dato).isEnabled());
        assertFalse(view(R.id.circ_p_1).isEnabled());
        assertEquals("0.0", text(R.id.circ_p_2));

        // Restarts from a new activity so the age 60 profile is not mixed with the previous run.
        start();
        stepsUpTo("60", R.id.genero_femenino, R.id.estatura_1_et);
        assertFalse(checked(R.id.circ_p_no_tomo_dato));
        assertTrue(view(R.id.circ_p_no_tomo_dato).isEnabled());
        assertTrue(view(R.id.circ_p_1).isEnabled());
        assertTrue(view(R.id.circ_p_2).isEnabled());

        tick(R.id.circ_p_no_tomo_dato);
        // Ticking twice clears the calf fields, so Continuar after the height pair stays on the
        // height step until the calf is entered.
        tick(R.id.circ_p_no_tomo_dato);
        assertEquals("", text(R.id.circ_p_1));
        pair(R.id.estatura_1_et, R.id.estatura_2_et, "160", "162");
        assertTrue(current() instanceof ThirdFragment);
        pair(R.id.circ_p_1, R.id.circ_p_2, "33", "34");
        assertTrue(current() instanceof FourFragment);
    }

    @Test
    public void bodyFatAndWaistStepsOpenTheNextStep() {
        stepsUpTo("45", R.id.genero_femenino, R.id.grasa_c_1);
        type(R.id.grasa_c_1, "0");
        assertEquals("Es necesario ingresar el valor", error(R.id.grasa_c_1_parent));
        pair(R.id.grasa_c_1, R.id.grasa_c_2, "30", "32");
        assertTrue(current() instanceof FiveFragment);

        type(R.id.circ_c_2, "0");
        assertEquals("Es necesario ingresar el valor", error(R.id.circ_c_2_parent));
        pair(R.id.circ_c_1, R.id.circ_c_2, "85", "87");
        assertTrue(current() instanceof SixFragment);
    }

    @Test
    public void notTakenLocksBodyFatAndWaistAtZero() {
        stepsUpTo("45", R.id.genero_femenino, R.id.grasa_c_1);
        // Body fat comes first and waist second, each row giving the checkbox, the field read and
        // the field expected to lock.
        for (int[] step : new int[][] {{R.id.grasa_c_no_tomo_dato, R.id.grasa_c_1, R.id.grasa_c_2},
                {R.id.circ_c_no_tomo_dato, R.id.circ_c_1, R.id.circ_c_2}}) {
            tick(step[0]);
            assertEquals("0.0", text(step[1]));
            assertFalse(view(step[2]).isEnabled());
            assertTrue(enabled(R.id.continuar));
            tick(step[0]);
            assertEquals("", text(step[1]));
            assertTrue(view(step[2]).isEnabled());
            assertFalse(enabled(R.id.continuar));
            // A third tick leaves the step marked not taken, so Continuar moves on with zeros.
            tick(step[0]);
            click(R.id.continuar);
        }
        assertTrue(current() instanceof SixFragment);
    }

    @Test
    public void glucoseAndPressureStepsLeadToTheResults() {
        stepsUpTo("45", R.id.genero_femenino, R.id.glucosa_capilar);
        // Not fasting must survive leaving the glucose step for tab 4 and coming back on tab 5.
        view(R.id.persona_en_ayuno_no).performClick();
        tab(4);
        tab(5);
        assertTrue(checked(R.id.persona_en_ayuno_no));
        // A non-fasting 150 falls in the postprandial prediabetes band shown on the results.
        type(R.id.glucosa_capilar, "150");
        click(R.id.continuar);
        assertTrue(current() instanceof SevenFragment);
        assertEquals(6, tabs().getSelectedTabPosition());

        pressure("120", "80", "122", "78");

        assertTrue(current() instanceof ResultadosFragment);
        assertEquals("La cual señala: Glucosa posprandia elevada 'Prediabetes'", text(R.id.diagnostico_glucosa_capilar));
    }

    @Test
    public void aLoneDecimalPointIsNoValueYet() {
        int[][] steps = {{R.id.peso_1, R.id.peso_2, R.id.circ_cuello_1, R.id.circ_cuello_2, R.id.circ_cuello_3},
                {R.id.estatura_1_et, R.id.estatura_2_et, R.id.circ_p_1, R.id.circ_p_2, R.id.altura_r_1_et,
                        R.id.altura_r_2_et, R.id.media_brazada_1, R.id.media_brazada_2},
                {R.id.grasa_c_1, R.id.grasa_c_2}, {R.id.circ_c_1, R.id.circ_c_2}, {R.id.glucosa_capilar}};
        for (int[] step : steps) {
            start();
            stepsUpTo("45", R.id.genero_femenino, step[0]);
            for (int field : step) {
                // A lone point in every field of a step must keep Continuar disabled.
                type(field, ".");
            }
            assertFalse(enabled(R.id.continuar));
        }
        start();
        stepsUpToPressure("45", R.id.genero_femenino);
        // The pressure step is the exception: points in all four fields still lead to the results.
        pressure(".", ".", ".", ".");
        assertTrue(current() instanceof ResultadosFragment);
    }

    @Test
    public void completedTabsReopenTheirStepWithTheValuesSoFar() {
        stepsUpTo("45", R.id.genero_femenino, R.id.grasa_c_1);
        // After reaching the body fat step, tabs 0 to 2 are open and tab 4 stays locked.
        for (int i = 0; i < 3; i++) {
            assertTrue("tab " + i, tabs().getTabAt(i).view.isEnabled());
        }
        assertFalse(tabs().getTabAt(4).view.isEnabled());

        tab(1);
        assertTrue(current() instanceof SecondFragment);
        // Values return as doubles, so 70 entered reads back as 70.0.
        assertEquals("70.0", text(R.id.peso_1));
        assertEquals("72.0", text(R.id.peso_2));
        tab(2);
        assertEquals("160.0", text(R.id.estatura_1_et));
        tab(0);
        assertEquals("Ana", text(R.id.nombre));
        assertEquals("12/03/2026", text(R.id.fecha_medicion));
    }

    @Test
    public void cancelarReturnsToAnEmptyProfile() {
        stepsUpTo("45", R.id.genero_femenino, R.id.grasa_c_1);

        click(R.id.cancelar);

        assertTrue(current() instanceof FirstFragment);
        assertEquals("", text(R.id.nombre));
        assertEquals(0, tabs().getSelectedTabPosition());
        assertFalse(tabs().getTabAt(1).view.isEnabled());

        // Cancelar on the profile itself stays on the profile.
        click(R.id.cancelar);
        assertTrue(current() instanceof FirstFragment);
    }

}
