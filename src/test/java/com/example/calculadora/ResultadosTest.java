/*
 * Checks the results screen in two ways. The first tests reach it through the real steps, while
 * later ones build a record Bundle and show ResultadosFragment directly. record() fills the keys
 * for one measurement, entering each pair twice with the same value so its mean equals that value.
 * show() replaces the frame's fragment at once with commitNow and idles, so text() reads the new
 * screen. Each band test sets values on either side of a threshold and checks the label shown for
 * it.
 */
package com.example.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import org.junit.Test;

public class ResultadosTest extends AppTest {

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void resultsShowTheAssessmentOfTheRecord() {
        // The steps enter weights 70 and 72, heights 160 and 162, body fat 30 and 32, waist 85 and
        // 87, and fasting glucose 110.
        stepsUpToPressure("45", R.id.genero_femenino);
        pressure("125", "85", "135", "85");

        assertTrue(current() instanceof ResultadosFragment);
        assertEquals("12/03/2026", text(R.id.fecha_actual));
        assertEquals("Ana Pérez López", text(R.id.nombre_usuario));
        assertEquals("Edad: 45 años", text(R.id.edad_usuario));
        assertEquals("Genero: Femenino", text(R.id.genero_usuario));
        // The expected figures match the pair means: 71 kg over 1.61 m squared gives 27.39, 31 %
        // of 71 kg gives 22.01 kg, waist gives 86.00, and pressures of 125 and 135 over 85 give
        // 130.00/85.00.
        assertTrue(text(R.id.texto_peso_resultado).contains("71.00kg, se encuentra por arriba"));
        assertEquals("47.95", text(R.id.peso_minimo));
        assertEquals("64.78", text(R.id.peso_maximo));
        // 71 minus the 64.78 upper weight gives the 6.22 kg difference.
        assertEquals("6.22 kg", text(R.id.calculo_diferencia_peso));
        assertEquals("27.39", text(R.id.valor_imc));
        assertEquals("Con un diagnóstico de: sobrepeso", text(R.id.diagnostico_imc));
        assertTrue(text(R.id.resultado_grasa_c).contains("31.00 % de grasa corporal, que refleja Adiposidad en rango aceptable"));
        assertTrue(text(R.id.resultado_grasa_c).contains("22.01 kg"));
        assertEquals("86.00", text(R.id.valor_circunferencia_cintura));
        assertEquals("La cual señala: Riesgo cardiovascular incrementado", text(R.id.diagnostico_grasa));
        assertEquals("110.00", text(R.id.valor_glucosa_capilar));
        assertEquals("La cual señala: Glucosa en ayuno elevada 'Prediabetes'", text(R.id.diagnostico_glucosa_capilar));
        assertEquals("130.00/85.00", text(R.id.valor_tension_arterial));
        assertTrue(text(R.id.diagnostico_tension_arterial).contains("Alta\n(Hipertensión Etapa 1)"));

        // On the results screen the tabs and top bar are removed, Cancelar and Continuar are only
        // hidden, and the PDF button shows.
        assertEquals(View.GONE, visibility(R.id.simpleTabLayout));
        assertEquals(View.GONE, visibility(R.id.view_top));
        assertEquals(View.INVISIBLE, visibility(R.id.cancelar));
        assertEquals(View.INVISIBLE, visibility(R.id.continuar));
        assertEquals(View.VISIBLE, visibility(R.id.pdf));
    }

    @Test
    public void withoutWeightTheNeckAndCalfAreAssessed() {
        // A man of 65 with no weight, measured neck and calf and no body fat or waist.
        profile("Luis", "65", R.id.genero_masculino);
        click(R.id.continuar);
        tick(R.id.peso_no_tomo_dato);
        type(R.id.circ_cuello_1, "38");
        type(R.id.circ_cuello_2, "39");
        type(R.id.circ_cuello_3, "40");
        click(R.id.continuar);
        type(R.id.circ_p_1, "29");
        type(R.id.circ_p_2, "30");
        pair(R.id.estatura_1_et, R.id.estatura_2_et, "170", "172");
        tick(R.id.grasa_c_no_tomo_dato);
        click(R.id.continuar);
        tick(R.id.circ_c_no_tomo_dato);
        click(R.id.continuar);
        type(R.id.glucosa_capilar, "90");
        click(R.id.continuar);
        pressure("115", "75", "118", "76");

        assertEquals(View.GONE, view(R.id.peso_minimo_parent).getVisibility());
        assertEquals(View.GONE, view(R.id.peso_maximo_parent).getVisibility());
        assertEquals(View.GONE, view(R.id.diferencia_peso).getVisibility());
        assertEquals(View.GONE, view(R.id.valor_imc_parent).getVisibility());
        // Without a weight, the difference line shows the neck mean instead, 38, 39 and 40 giving
        // 39.00 cm.
        assertEquals("39.00 cm", text(R.id.calculo_diferencia_peso));
        assertEquals("La cual indicó: presencia de obesidad", text(R.id.resultado_imc));
        assertEquals("La medición de la circunferencia de pantorrilla indica que: presencia de desnutrición",
                text(R.id.diagnostico_imc));
        assertEquals("La medición de grasa corporal no fue registrada; no puede evaluarse", text(R.id.resultado_grasa_c));
        assertTrue(text(R.id.resultado_medicion_cintura).startsWith("La medición de cintura no fue registrada"));
        assertEquals(View.GONE, view(R.id.valor_circunferencia_cintura_parent).getVisibility());
    }

    @Test
    public void backReturnsToThePressureStepWithTheRecord() {
        stepsUpToPressure("45", R.id.genero_femenino);
        pressure("125", "85", "135", "85");

        // back_steps lives on the results view, and the click is followed by idle so the pressure
        // step is shown before asserting.
        view(R.id.back_steps).performClick();
        idle();

        assertTrue(current() instanceof SevenFragment);
        assertEquals("125.0", text(R.id.sistolica_1));
        assertEquals("85.0", text(R.id.diastolica_2));
        assertEquals(6, tabs().getSelectedTabPosition());
        assertEquals(View.VISIBLE, visibility(R.id.simpleTabLayout));
        assertEquals(View.VISIBLE, visibility(R.id.view_top));
        assertEquals(View.VISIBLE, visibility(R.id.cancelar));
        assertEquals(View.VISIBLE, visibility(R.id.continuar));
        assertEquals(View.GONE, visibility(R.id.pdf));
        // Continuar from the reopened step must reach the results again.
        click(R.id.continuar);
        assertTrue(current() instanceof ResultadosFragment);
    }

    // The rules below show a record on the results screen as SevenFragment hands it on.

    private Bundle record(String genero, int edad, double peso, double estatura) {
        Bundle record = new Bundle();
        record.putString("fecha_medicion", "12/03/2026");
        record.putString("genero", genero);
        record.putInt("edad", edad);
        record.putDouble("peso_1", peso);
        record.putDouble("peso_2", peso);
        record.putDouble("estatura_1", estatura);
        record.putDouble("estatura_2", estatura);
        // Fasting is set to SÍ by default; glucoseBandsFastingAndNot overrides it per case.
        record.putString("persona_en_ayuno", "SÍ");
        return record;
    }

    private void show(Bundle record) {
        ResultadosFragment results = new ResultadosFragment();
        results.setArguments(record);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.simpleFrameLayout, results).commitNow();
        idle();
    }

    private String shown(Bundle record, int id) {
        show(record);
        return text(id);
    }

    @Test
    public void bmiBandsAndShortStatureBands() {
        // Each case is gender, height in cm, target BMI and expected label. The weight is built to
        // hit that BMI, so 170 cm and 22 give 22 × 1.7 × 1.7 = 63.58 kg. Women under 150 cm and
        // men under 160 cm get their own bands: at 149 cm a BMI of 24 is already sobrepeso and 26
        // is obesidad.
        Object[][] cases = {
                {"Femenino", 170.0, 17.0, "bajo peso"}, {"Femenino", 170.0, 22.0, "peso normal"},
                {"Femenino", 170.0, 27.0, "sobrepeso"}, {"Femenino", 170.0, 32.0, "obesidad grado I"},
                {"Femenino", 170.0, 37.0, "obesidad grado II"}, {"Femenino", 170.0, 42.0, "obesidad grado III"},
                {"Femenino", 149.0, 22.0, "Peso normal"}, {"Femenino", 149.0, 24.0, "sobrepeso"},
                {"Femenino", 149.0, 26.0, "obesidad"}, {"Femenino", 150.0, 22.0, "peso normal"},
                {"Masculino", 159.0, 22.0, "Peso normal"}, {"Masculino", 160.0, 22.0, "peso normal"}};
        for (Object[] c : cases) {
            double metres = (double) c[1] / 100;
            double peso = (double) c[2] * metres * metres;
            assertEquals(c[0] + " " + c[1] + " " + c[2], "Con un diagnóstico de: " + c[3],
                    shown(record((String) c[0], 45, peso, (double) c[1]), R.id.diagnostico_imc));
        }
        // Height 0 with a 85 cm half arm span must give the same label as the 170 cm case with BMI
        // 22.
        Bundle armSpan = record("Femenino", 45, 22.0 * 1.7 * 1.7, 0);
        armSpan.putBoolean("estatura_no_tomo_dato", true);
        armSpan.putDouble("media_brazada_1", 85);
        armSpan.putDouble("media_brazada_2", 85);
        assertEquals("Con un diagnóstico de: peso normal", shown(armSpan, R.id.diagnostico_imc));
    }

    @Test
    public void heightComesFromMeasureThenArmSpanThenKneeHeight() {
        Bundle measured = record("Femenino", 70, 60, 160);
        measured.putDouble("media_brazada_1", 90);
        measured.putDouble("media_brazada_2", 90);
        measured.putDouble("altura_r_1", 50);
        measured.putDouble("altura_r_2", 50);
        // 47.36 is 18.5 × 1.60², using the measured height even though arm span and knee height
        // are present.
        assertEquals("47.36", shown(measured, R.id.peso_minimo));

        Bundle armSpan = new Bundle(measured);
        armSpan.putBoolean("estatura_no_tomo_dato", true);
        // 59.94 is 18.5 × 1.80², a height of twice the 90 entered, once height is marked not
        // taken.
        assertEquals("59.94", shown(armSpan, R.id.peso_minimo));

        Bundle knee = new Bundle(armSpan);
        knee.putBoolean("media_brazada_no_tomo_dato", true);
        // With both marked not taken, knee height decides, and the result depends on gender.
        assertEquals("47.11", shown(knee, R.id.peso_minimo));
        knee.putString("genero", "Masculino");
        assertEquals("48.79", shown(knee, R.id.peso_minimo));
    }

    @Test
    public void neckAndCalfBandsWithoutWeight() {
        // Women switch from ausencia to presencia between 31 and 31.5 cm of neck, men between 37
        // and 38.
        Object[][] cases = {{"Femenino", 31.0, "ausencia"}, {"Femenino", 31.5, "presencia"},
                {"Masculino", 37.0, "ausencia"}, {"Masculino", 38.0, "presencia"}};
        for (Object[] c : cases) {
            Bundle record = record((String) c[0], 45, 0, 160);
            record.putBoolean("peso_no_tomo_dato", true);
            for (String key : new String[] {"circ_cuello_1", "circ_cuello_2", "circ_cuello_3"}) {
                record.putDouble(key, (double) c[1]);
            }
            assertEquals("La cual indicó: " + c[2] + " de obesidad", shown(record, R.id.resultado_imc));
            assertEquals(View.GONE, view(R.id.diagnostico_imc).getVisibility());
        }
        // At age 60 without weight, a calf of 30 shows presencia and 30.5 ausencia.
        Object[][] calves = {{30.0, "presencia"}, {30.5, "ausencia"}};
        for (Object[] c : calves) {
            Bundle record = record("Femenino", 60, 0, 160);
            record.putBoolean("peso_no_tomo_dato", true);
            record.putDouble("circ_p_1", (double) c[0]);
            record.putDouble("circ_p_2", (double) c[0]);
            assertEquals("La medición de la circunferencia de pantorrilla indica que: " + c[1] + " de desnutrición",
                    shown(record, R.id.diagnostico_imc));
        }
    }

    @Test
    public void bodyFatBands() {
        // Women are low below 9 and obese at 31.5; men are acceptable at 24 and obese at 24.5.
        Object[][] cases = {{"Femenino", 8.0, "Baja grasa corporal"}, {"Femenino", 9.0, "Adiposidad en rango aceptable"},
                {"Femenino", 31.5, "Obesidad"}, {"Masculino", 5.0, "Baja grasa corporal"},
                {"Masculino", 24.0, "Adiposidad en rango aceptable"}, {"Masculino", 24.5, "Obesidad"}};
        for (Object[] c : cases) {
            Bundle record = record((String) c[0], 45, 70, 160);
            record.putDouble("grasa_c_1", (double) c[1]);
            record.putDouble("grasa_c_2", (double) c[1]);
            assertTrue(c[0] + " " + c[1], shown(record, R.id.resultado_grasa_c).contains("que refleja " + c[2] + " ."));
        }
        // A record with no body fat key gets the not-registered text instead of a band.
        assertEquals("La medición de grasa corporal no fue registrada; no puede evaluarse",
                shown(record("Femenino", 45, 70, 160), R.id.resultado_grasa_c));
    }

    @Test
    public void waistBands() {
        // The waist bands are 80 and 88 for women and 94 and 102 for men, and the value row stays
        // visible whenever a waist is recorded.
        Object[][] cases = {{"Femenino", 79.0, "Sin aumento en el riesgo cardiovascular"},
                {"Femenino", 87.0, "Riesgo cardiovascular incrementado"},
                {"Femenino", 88.0, "Riesgo cardiovascular sustancialmente incrementado"},
                {"Masculino", 93.0, "Sin aumento en el riesgo cardiovascular"},
                {"Masculino", 94.0, "Riesgo cardiovascular incrementado"},
                {"Masculino", 102.0, "Riesgo cardiovascular sustancialmente incrementado"}};
        for (Object[] c : cases) {
            Bundle record = record((String) c[0], 45, 70, 160);
            record.putDouble("circ_c_1", (double) c[1]);
            record.putDouble("circ_c_2", (double) c[1]);
            assertEquals("La cual señala: " + c[2], shown(record, R.id.diagnostico_grasa));
            assertEquals(View.VISIBLE, view(R.id.valor_circunferencia_cintura_parent).getVisibility());
        }
    }

    @Test
    public void glucoseBandsFastingAndNot() {
        // Fasting moves up a band at 100 and 126, and non-fasting at 200, with 199.9 still
        // prediabetes.
        Object[][] cases = {{"SÍ", 99.0, "Glucosa en ayuno normal"}, {"SÍ", 100.0, "Glucosa en ayuno elevada 'Prediabetes'"},
                {"SÍ", 126.0, "Glucosa en ayuno elevada indicativa de 'Diabetes'"},
                {"NO", 139.0, "Glucosa posprandia normal"}, {"NO", 199.9, "Glucosa posprandia elevada 'Prediabetes'"},
                {"NO", 200.0, "Glucosa posprandia elevada indicativa de 'Diabetes'"}};
        for (Object[] c : cases) {
            Bundle record = record("Femenino", 45, 70, 160);
            record.putString("persona_en_ayuno", (String) c[0]);
            record.putDouble("glucosa_capilar", (double) c[1]);
            assertEquals("La cual señala: " + c[2], shown(record, R.id.diagnostico_glucosa_capilar));
        }
    }

    @Test
    public void bloodPressureCategoriesLaterRulesWin() {
        // When systolic and diastolic fall in different bands, the higher one decides. For
        // example, 135/95 is stage 2 because of the diastolic, and 120/125 is a crisis.
        Object[][] cases = {{110.0, 70.0, "Normal"}, {125.0, 75.0, "Elevada"},
                {125.0, 85.0, "Alta\n(Hipertensión Etapa 1)\n"}, {135.0, 70.0, "Alta\n(Hipertensión Etapa 1)\n"},
                {150.0, 70.0, "Alta\n(Hipertensión Etapa 2)\n"}, {135.0, 95.0, "Alta\n(Hipertensión Etapa 2)\n"},
                {185.0, 95.0, "Crisis Hipertensiva\n(consulte a su médico inmediatamente)\n"},
                {120.0, 125.0, "Crisis Hipertensiva\n(consulte a su médico inmediatamente)\n"}};
        for (Object[] c : cases) {
            Bundle record = record("Femenino", 45, 70, 160);
            record.putDouble("sistolica_1", (double) c[0]);
            record.putDouble("sistolica_2", (double) c[0]);
            record.putDouble("diastolica_1", (double) c[1]);
            record.putDouble("diastolica_2", (double) c[1]);
            assertEquals(c[0] + "/" + c[1], "La cual señala: " + c[2], shown(record, R.id.diagnostico_tension_arterial));
        }
    }
}
