/*
 * Builds the results page of a multi-step measurement form. It reads one person's data and
 * repeated measurements from the fragment arguments, averages each pair or triple, sorts the
 * averages into categories by fixed cutoffs and writes the text into its own inflated layout.
 * onCreateView also changes controls that live in the host activity's layout: it hides the step
 * navigation and shows the pdf button, and the back button in onViewCreated undoes those changes.
 * get_bundle copies the arguments into fields, and get_data packs the same fields under the same
 * keys, so the data is carried along on each move to another form fragment.
 */
package com.example.calculadora;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Keeps one person's record as plain fields. Every computed value is a local in onViewCreated, so
 * each rebuild of the view recomputes all of them from the fields.
 */
public class ResultadosFragment extends Fragment {
    /**
     * Both views belong to the host activity's layout, not to this fragment's layout. onCreateView
     * finds them through the activity root, and the back button later uses tabLayout to select the
     * last tab.
     */
    FrameLayout simpleFrameLayout;
    TabLayout tabLayout;

    /**
     * Filled by get_bundle from keys named like the fields; until then strings are null and
     * numbers are zero.
     */
    String fecha_medicion;
    String nombre;
    String apellido_p;
    String apellido_m;
    /**
     * Boxed but starts at 0, so the knee-height formula and the age-60 test read 0 when no
     * arguments were given; putInt in get_data unboxes it, so it must never be set to null.
     */
    Integer edad = 0;
    String genero;
    String curp;
    /**
     * Each measurement is taken twice (the neck three times) and only the averages are shown; a
     * reading that was never supplied is 0.0 and still counts in the mean.
     */
    double peso_1;
    double peso_2;
    /**
     * The *_no_tomo_dato flags are true when a measurement was not taken. peso_no_tomo_dato
     * chooses between the weight wording and the neck wording of the first result block, and the
     * height and half-arm-span flags choose which height estimate is used.
     */
    Boolean peso_no_tomo_dato = false;
    double circ_cuello_1;
    double circ_cuello_2;
    double circ_cuello_3;
    double estatura_1;
    double estatura_2;
    Boolean estatura_no_tomo_dato = false;
    double circ_p_1;
    double circ_p_2;
    double altura_r_1;
    double altura_r_2;
    double media_brazada_1;
    double media_brazada_2;
    Boolean media_brazada_no_tomo_dato = false;
    Boolean circ_p_no_tomo_dato  = false;
    double grasa_c_1;
    double grasa_c_2;
    Boolean grasa_c_no_tomo_dato  = false;
    double circ_c_1;
    double circ_c_2;
    Boolean circ_c_no_tomo_dato  = false;
    double sistolica_1;
    double sistolica_2;
    double diastolica_1;
    double diastolica_2;
    double glucosa_capilar;
    /**
     * Compared with exactly "SÍ" or "NO" to pick the fasting or the post-meal glucose cutoffs; any
     * other value, null included, leaves the glucose diagnosis null.
     */
    String persona_en_ayuno;
    /**
     * Per-step flags for the seven tabs: only the exact string "1" enables a tab and tints it
     * #FF9E2D, and any other value or null disables it and tints it #DDDDDD.
     */
    String tab1;
    String tab2;
    String tab3;
    String tab4;
    String tab5;
    String tab6;
    String tab7;

    /**
     * The framework needs a public no-argument constructor to recreate a fragment, so data comes
     * in through setArguments rather than through constructor parameters.
     */
    public ResultadosFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up the activity's root view, so every findViewById below reaches controls shared
        // by all steps. This fragment's own views do not exist until the inflate call at the end.
        View v = getActivity().findViewById(R.id.activity_main);

        simpleFrameLayout = (FrameLayout) v.findViewById(R.id.simpleFrameLayout);
        tabLayout = (TabLayout) v.findViewById(R.id.simpleTabLayout);
        // Each selection at positions 0 to 6 builds a new form fragment, gives it a bundle of the
        // current fields and swaps it into simpleFrameLayout in place of this results page.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = null;
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new FirstFragment();
                        break;
                    case 1:
                        fragment = new SecondFragment();
                        break;
                    case 2:
                        fragment = new ThirdFragment();
                        break;
                    case 3:
                        fragment = new FourFragment();
                        break;
                    case 4:
                        fragment = new FiveFragment();
                        break;
                    case 5:
                        fragment = new SixFragment();
                        break;
                    case 6:
                        fragment = new SevenFragment();
                        break;
                }

                //get data and send to next view
                Bundle data = get_data(v);
                fragment.setArguments(data);
                // replace removes whatever fragment occupies simpleFrameLayout, so only one step
                // shows at a time; addToBackStack is not called, so the system back button does
                // not return to this page.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();
                //end go to next form view

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // The tab fields are set by get_bundle, which runs in onViewCreated after this method
        // returns, so on a fresh instance they are still null here and each tab takes the disabled
        // branch. Each block needs a tab with an icon at its index, because getTabAt returns null
        // past the end and the chained call would then throw.
        if (this.tab1 != null && this.tab1.equals("1")) {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }

        if (this.tab2 != null && this.tab2.equals("1")) {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }

        if (this.tab3 != null && this.tab3.equals("1")) {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }

        if (this.tab4 != null && this.tab4.equals("1")) {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }

        if (this.tab5 != null && this.tab5.equals("1")) {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }

        if (this.tab6 != null && this.tab6.equals("1")) {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }

        if (this.tab7 != null && this.tab7.equals("1")) {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }


        // The cancel button is hidden on this page but still gets a listener. That listener
        // restarts at FirstFragment with no arguments, unlike the tab listener, and selects the
        // first tab.
        Button cancelar = (Button) v.findViewById(R.id.cancelar);
        cancelar.setVisibility(View.INVISIBLE);
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FirstFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                tabLayout.selectTab(tabLayout.getTabAt(0));
                ft.commit();
            }
        });

        Button continuar = (Button) v.findViewById(R.id.continuar);
        continuar.setVisibility(View.INVISIBLE);

        // Hiding the tabs, the header strip and the continue button turns the results into a page
        // of their own. back_steps in onViewCreated restores each of these and hides the pdf
        // button again, so a change here must be mirrored there.
        tabLayout.setVisibility(View.GONE);

        LinearLayout view_top = (LinearLayout) v.findViewById(R.id.view_top);
        view_top.setVisibility(View.GONE);

        FloatingActionButton btn = (FloatingActionButton) v.findViewById(R.id.pdf);
        btn.setVisibility(View.VISIBLE);


        // Only this inflated layout belongs to the fragment; onViewCreated fills its views once
        // they exist.
        return inflater.inflate(R.layout.fragment_resultados, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Must run first, because every calculation below reads the fields that get_bundle copies.
        // With no arguments the fields keep their defaults and every average comes out 0.
        get_bundle();

        ImageButton back_steps = (ImageButton) view.findViewById(R.id.back_steps);
        // Reverses the host-layout changes made in onCreateView and returns to the seventh step,
        // passing the current fields along in a new bundle.
        back_steps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mensaje", "click en botón back");

                View v = getActivity().findViewById(R.id.activity_main);
                Button continuar = (Button) v.findViewById(R.id.continuar);
                continuar.setVisibility(View.VISIBLE);
                Button cancelar = (Button) v.findViewById(R.id.cancelar);
                cancelar.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);

                LinearLayout view_top = (LinearLayout) v.findViewById(R.id.view_top);
                view_top.setVisibility(View.VISIBLE);

                FloatingActionButton btn = (FloatingActionButton) v.findViewById(R.id.pdf);
                btn.setVisibility(View.GONE);


                Fragment fragment = new SevenFragment();
                Bundle data = get_data(v);
                fragment.setArguments(data);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Index 6 is the tab whose listener case also builds SevenFragment, so the
                // highlighted tab matches the fragment shown.
                tabLayout.selectTab(tabLayout.getTabAt(6));
                ft.commit();
            }
        });

        Log.d("mensaje", "nmbre del ciudadano" + nombre);
        TextView nombre_usuario = (TextView) view.findViewById(R.id.nombre_usuario);
        // Java string concatenation turns a null name part into the text "null".
        nombre_usuario.setText(nombre + " " + apellido_p + " " + apellido_m);
        TextView edad_usuario = (TextView) view.findViewById(R.id.edad_usuario);
        edad_usuario.setText("Edad: " + edad + " años");
        TextView genero_usuario = (TextView) view.findViewById(R.id.genero_usuario);
        genero_usuario.setText("Genero: " + genero);

        //promedios de las mediciones
        Integer calculo_1 = edad;
        // Plain arithmetic means of the readings. A missing second reading is 0.0, so weights 70.0
        // and 0.0 average to 35.0, while 70.0 and 70.4 give 70.2.
        Double calculo_2 = (peso_1 + peso_2) / 2;
        // The neck uses three readings: 37, 38 and 39 average to 38.0.
        Double calculo_3 = (circ_cuello_1 + circ_cuello_2 + circ_cuello_3) / 3;
        Double calculo_4 = (estatura_1 + estatura_2) / 2;
        Double calculo_5 = (media_brazada_1 + media_brazada_2) / 2;
        Log.d("mensaje", "altura_r: " + altura_r_1);
        Log.d("mensaje", "altura_r: " + altura_r_2);
        Double calculo_6 = (altura_r_1 + altura_r_2) / 2;
        Double calculo_7 = (circ_p_1 + circ_p_2) / 2;
        Double calculo_8 = (grasa_c_1 + grasa_c_2) / 2;
        Double calculo_9 = (circ_c_1 + circ_c_2) / 2;
        Double calculo_10 = (sistolica_1 + sistolica_2) / 2;
        Double calculo_11 = (diastolica_1 + diastolica_2) / 2;

        //estatura estimada a partir de la media brazada (la mitad de la envergadura)
        Double calculo_23 = calculo_5 * 2;
        //estatura estimada a partir de la altura de rodilla
        Double calculo_24 = 0.0;
        // The knee-height estimate in cm uses a formula for each sex. For Femenino, knee 50 and
        // age 70 give 50*1.83 - 70*0.24 + 84.88 = 159.58; for Masculino the same inputs give
        // 50*2.02 - 70*0.04 + 64.19 = 162.39. Any other genero keeps 0.0.
        if (Objects.equals(genero, "Femenino")) {
            calculo_24 = calculo_6 * 1.83 - edad * 0.24 + 84.88;
        } else if (Objects.equals(genero, "Masculino")) {
            calculo_24 = calculo_6 * 2.02 - edad * 0.04 + 64.19;
        }

        //estatura usada: medida, por media brazada o por altura de rodilla
        Double calculo_14;
        // Measured height comes first. If it was not taken, the doubled half arm span is used, and
        // the knee estimate is used only when both flags are true. Both estimates are always
        // computed, even when the measured height is used.
        if (!estatura_no_tomo_dato) {
            calculo_14 = calculo_4;
        } else if (!media_brazada_no_tomo_dato) {
            calculo_14 = calculo_23;
        } else {
            calculo_14 = calculo_24;
        }
        //convertir la estatura usada de cm a metros
        Double calculo_12 = calculo_14 / 100;
        // Short stature means below 1.5 m for Femenino and below 1.6 m for Masculino. Because &&
        // binds tighter than ||, each limit pairs with its own sex. Otherwise calculo_13 stays
        // null, and the BMI bands below treat that as normal stature.
        String calculo_13 = null;
        if (Objects.equals(genero, "Femenino") && calculo_12 < 1.5
                || Objects.equals(genero, "Masculino") && calculo_12 < 1.6) {
            calculo_13 = "Talla baja";
        }
        Log.d("mensaje", "est." + estatura_no_tomo_dato.toString());
        Log.d("mensaje", "est." + estatura_no_tomo_dato.toString());
        Log.d("mensaje", "media " + media_brazada_no_tomo_dato.toString());
        Log.d("mensaje", "circ_c" + circ_c_no_tomo_dato.toString());
        Log.d("mensaje", "circ_p" + circ_p_no_tomo_dato.toString());
        Log.d("mensaje", String.valueOf(calculo_24));
        Log.d("mensaje", String.valueOf(genero));
        Log.d("mensaje", String.valueOf(estatura_no_tomo_dato));
        Log.d("mensaje", String.valueOf(media_brazada_no_tomo_dato));

        //intervalo de peso saludable
        Double calculo_15 = calculo_14 / 100;
        // calculo_15 holds the same metres as calculo_12. The healthy band is BMI 18.5 to 24.99
        // times height squared: at 1.60 m, 2.56 m² gives 47.36 to 63.97 kg.
        Double calculo_16 = calculo_15 * calculo_15 * 18.5;
        Double calculo_17 = calculo_15 * calculo_15 * 24.99;
        String calculo_18 = null;
        // A 70.2 kg person at 1.60 m is above 63.97 and gets "arriba", which fills the "se
        // encuentra por ... del intervalo" phrase later.
        if (calculo_2 < calculo_16) {
            calculo_18 = "debajo";
        } else if (calculo_2 > calculo_17) {
            calculo_18 = "arriba";
        } else if (calculo_2 >= calculo_16 && calculo_2 <= calculo_17) {
            calculo_18 = "dentro";
        }

        String calculo_19 = null;
        if (calculo_2 < calculo_16) {
            // The difference is signed. Below the band it is weight minus the lower bound and
            // comes out negative; above it, weight minus the upper bound, so 70.2 - 63.97 formats
            // as 6.23. String.format uses the default locale, which sets the decimal separator.
            calculo_19 = String.format("%.2f", calculo_2 - calculo_16);
        } else if (calculo_2 > calculo_17) {
            calculo_19 = String.format("%.2f", calculo_2 - calculo_17);
        } else if (calculo_2 >= calculo_16 && calculo_2 <= calculo_17) {
            calculo_19 = "peso actual dentro del intervalo recomendado";
        }

        // imc IMC
        Double calculo_20 = calculo_2 / (calculo_15 * calculo_15);
        // BMI is weight over height squared in metres. 70.2 / 2.56 = 27.42 falls in the 25 to 30
        // band and reads "sobrepeso" for normal stature. Femenino at 1.45 m and 50 kg gives 50 /
        // 2.1025 = 23.78, also "sobrepeso" under the short-stature cutoffs. A height of 0 makes
        // the quotient infinite, or NaN when the weight is also 0.
        String calculo_21 = null;
        // Short stature uses its own cutoffs at 23 and 25; everyone else uses the 18.5, 25, 30,
        // 35 and 40 bands. Each branch tests calculo_13 again, so the order between the two groups
        // does not matter.
        if (Objects.equals(calculo_13, "Talla baja") && calculo_20 < 23) { calculo_21 = "Peso normal";
        } else if ( Objects.equals(calculo_13, "Talla baja") && calculo_20 >= 23 && calculo_20 <= 24.99) { calculo_21 = "sobrepeso";
        } else if (Objects.equals(calculo_13, "Talla baja") && calculo_20 > 24.99) { calculo_21 = "obesidad";
        } else if (!Objects.equals(calculo_13, "Talla baja") && calculo_20 < 18.5) { calculo_21 = "bajo peso";
        } else if (!Objects.equals(calculo_13, "Talla baja") && (calculo_20 >= 18.5 && calculo_20 < 25)) { calculo_21 = "peso normal";
        } else if (!Objects.equals(calculo_13, "Talla baja") && (calculo_20 >= 25 && calculo_20 < 30)) { calculo_21 = "sobrepeso";
        } else if (!Objects.equals(calculo_13, "Talla baja") && (calculo_20 >= 30 && calculo_20 < 35)) { calculo_21 = "obesidad grado I";
        } else if (!Objects.equals(calculo_13, "Talla baja") && (calculo_20 >= 35 && calculo_20 <= 39.99)) { calculo_21 = "obesidad grado II";
        } else if (!Objects.equals(calculo_13, "Talla baja") && calculo_20 > 39.99) { calculo_21 = "obesidad grado III";
        }

        //circunferencia de cuello
        String calculo_22 = null;
        // Neck cutoffs in cm: for Femenino anything above 31 means presence, and the < 32 test
        // catches the rest, so 31.0 reads "ausencia". Masculino splits the same way at 37. Any
        // other genero leaves calculo_22 null.
        if (Objects.equals(genero, "Femenino") && (calculo_3 > 31)) {
            calculo_22 = "presencia de obesidad";
        } else if (Objects.equals(genero, "Femenino") && (calculo_3 < 32)) {
            calculo_22 = "ausencia de obesidad";
        } else if (Objects.equals(genero, "Masculino") && (calculo_3 > 37)){
            calculo_22 = "presencia de obesidad";
        } else if (Objects.equals(genero, "Masculino") && (calculo_3 < 38)) {
            calculo_22 = "ausencia de obesidad";
        }

        //circunferencia de pantorrilla
        String calculo_25 = null;
        // Above 30 means no malnutrition, and 30 or less falls through to the < 31 branch as
        // malnutrition. The result is shown only when weight was not taken and age is at least 60.
        if (calculo_7 > 30) {
            calculo_25 = "ausencia de desnutrición";
        } else if (calculo_7 < 31) {
            calculo_25 = "presencia de desnutrición";
        }

        //grasa corporal
        String calculo_26 = null;
        // Body-fat percentage bands: Femenino below 9, 9 to 31, above 31; Masculino below 6, 6 to
        // 24, above 24. The three tests for each sex leave no gap, so calculo_26 is null only for
        // another genero.
        if (Objects.equals(genero, "Femenino") && (calculo_8 < 9)) {
            calculo_26 = "Baja grasa corporal";
        } else if (Objects.equals(genero, "Femenino") && (calculo_8 >= 9 && calculo_8 <= 31)) {
            calculo_26 = "Adiposidad en rango aceptable";
        } else if (Objects.equals(genero, "Femenino") && (calculo_8 > 31)) {
            calculo_26 = "Obesidad";
        } else if (Objects.equals(genero, "Masculino") && (calculo_8 < 6)) {
            calculo_26 = "Baja grasa corporal";
        } else if (Objects.equals(genero, "Masculino") && (calculo_8 >= 6 && calculo_8 <= 24)) {
            calculo_26 = "Adiposidad en rango aceptable";
        } else if (Objects.equals(genero, "Masculino") && (calculo_8 > 24)) {
            calculo_26 = "Obesidad";
        }
        // Fat mass in kg is average weight times the percentage: 70.2 kg at 25 gives 17.55 kg.
        Double calculo_27 = calculo_2 * (calculo_8 / 100);

        //Interpretación de la circunferencia de cintura
        String calculo_28 = null;
        // Waist bands in cm: Femenino below 80, 80 to 87, above 87; Masculino below 94, 94 to 101,
        // above 101. Any other genero leaves calculo_28 null.
        if (Objects.equals(genero, "Femenino") && (calculo_9 < 80)) {
            calculo_28 = "Sin aumento en el riesgo cardiovascular";
        } else if (Objects.equals(genero, "Femenino") && (calculo_9 >= 80 && calculo_9 <= 87)) {
            calculo_28 = "Riesgo cardiovascular incrementado";
        } else if (Objects.equals(genero, "Femenino") && (calculo_9 > 87)) {
            calculo_28 = "Riesgo cardiovascular sustancialmente incrementado";
        }  else if (Objects.equals(genero, "Masculino") && (calculo_9 < 94)) {
            calculo_28 = "Sin aumento en el riesgo cardiovascular";
        } else if (Objects.equals(genero, "Masculino") && (calculo_9 >= 94 && calculo_9 <= 101)) {
            calculo_28 = "Riesgo cardiovascular incrementado";
        } else if (Objects.equals(genero, "Masculino") && (calculo_9 > 101)) {
            calculo_28 = "Riesgo cardiovascular sustancialmente incrementado";
        }

        //glucosa capilar
        String calculo_29 = null;
        // These are two independent chains: "SÍ" uses the cutoffs 100 and 125.9, and "NO" uses 140
        // and 199.9. persona_en_ayuno can equal only one of them, so at most one chain assigns. A
        // reading of 110 gives the prediabetes text when fasting and the normal post-meal text
        // otherwise.
        if (Objects.equals(persona_en_ayuno, "SÍ") && this.glucosa_capilar < 100) {
            calculo_29 = "Glucosa en ayuno normal";
        } else if (Objects.equals(persona_en_ayuno, "SÍ") && this.glucosa_capilar >= 100 && this.glucosa_capilar <= 125.9) {
            calculo_29 = "Glucosa en ayuno elevada 'Prediabetes'";
        } else if (Objects.equals(persona_en_ayuno, "SÍ") && this.glucosa_capilar > 125.9) {
            calculo_29 = "Glucosa en ayuno elevada indicativa de 'Diabetes'";
        }
        if (Objects.equals(persona_en_ayuno, "NO") && this.glucosa_capilar < 140) {
            calculo_29 = "Glucosa posprandia normal";
        } else if (Objects.equals(persona_en_ayuno, "NO") && this.glucosa_capilar >= 140 && this.glucosa_capilar <= 199.9) {
            calculo_29 = "Glucosa posprandia elevada 'Prediabetes'";
        } else if (Objects.equals(persona_en_ayuno, "NO") && this.glucosa_capilar > 199.9) {
            calculo_29 = "Glucosa posprandia elevada indicativa de 'Diabetes'";
        }

        //diagnóstico tensión arterial
        String calculo_30 = null;
        // These are separate ifs, not else-ifs, so each later match overwrites an earlier one and
        // the most severe category wins. At 125/85 the first two fail on the diastolic and the
        // third gives stage 1; 150/70 reaches stage 2; 185/95 ends at the crisis text. Every pair
        // of ordinary numbers matches at least one test.
        if ((calculo_10 < 120) && (calculo_11 < 80)) {
            calculo_30 = "Normal";
        }
        if ((calculo_10 >= 120 && calculo_10 < 130) && (calculo_11 < 80)) {
            calculo_30 = "Elevada";
        }
        if ((calculo_10 >= 130 && calculo_10 < 140) || (calculo_11 >= 80 && calculo_11 < 90)) {
            calculo_30 = "Alta\n(Hipertensión Etapa 1)\n";
        }
        if (calculo_10 >= 140 || calculo_11 >= 90) {
            calculo_30 = "Alta\n(Hipertensión Etapa 2)\n";
        }
        if (calculo_10 > 180 || calculo_11 > 120) {
            calculo_30 = "Crisis Hipertensiva\n(consulte a su médico inmediatamente)\n";
        }

        String pronombre;
        // Only Femenino gets "ella"; every other genero, null included, gets "el".
        if (Objects.equals(genero, "Femenino")) { pronombre = "ella"; }else{ pronombre = "el";}



        //llena todos los campos con la información
        TextView fecha_actual = (TextView) view.findViewById(R.id.fecha_actual);
        // Calling toString on a null date throws, so the arguments must include fecha_medicion.
        fecha_actual.setText(this.fecha_medicion.toString());


        // When weight was taken, this block shows the healthy band, the signed difference and the
        // BMI. Otherwise the same views are reused for the neck result: the hint and text change
        // and the weight-only fields are hidden.
        if (!peso_no_tomo_dato) {
            TextView texto_peso_resultado = (TextView) view.findViewById(R.id.texto_peso_resultado);
            texto_peso_resultado.setText("El peso actual de la persona es de: " + String.format("%.2f", calculo_2) + "kg, se encuentra por "+ calculo_18 +" del intervalo de peso saludable esperado para " + pronombre + " el cual es:");

            TextInputEditText peso_minimo = (TextInputEditText) view.findViewById(R.id.peso_minimo);
            peso_minimo.setText(String.format("%.2f", calculo_16));
            TextInputEditText peso_maximo = (TextInputEditText) view.findViewById(R.id.peso_maximo);
            peso_maximo.setText(String.format("%.2f", calculo_17));

            //diferencia
            TextView diferencia_peso = (TextView) view.findViewById(R.id.diferencia_peso);
            diferencia_peso.setText("La diferencia del peso actual contra el intervalo del peso saludable es de:");

            TextInputEditText calculo_diferencia_peso = (TextInputEditText) view.findViewById(R.id.calculo_diferencia_peso);
            TextInputLayout calculo_diferencia_peso_parent = (TextInputLayout) view.findViewById(R.id.calculo_diferencia_peso_parent);
            calculo_diferencia_peso_parent.setHint("Diferencia del peso promedio con respecto a su talla");
            // calculo_19 is either a two-decimal number or the in-band sentence, and " kg" is
            // appended in both cases.
            calculo_diferencia_peso.setText(calculo_19 + " kg");

            // imc IMC
            TextView resultado_imc = (TextView) view.findViewById(R.id.resultado_imc);
            resultado_imc.setText("Su Índice de Masa Corporal (IMC) es de:");
            TextInputEditText valor_imc = (TextInputEditText) view.findViewById(R.id.valor_imc);
            valor_imc.setText(String.format("%.2f", calculo_20));

            TextView diagnostico_imc = (TextView) view.findViewById(R.id.diagnostico_imc);
            diagnostico_imc.setText("Con un diagnóstico de: " + calculo_21);

        //si no tomo peso
        } else {
            TextView texto_peso_resultado = (TextView) view.findViewById(R.id.texto_peso_resultado);
            texto_peso_resultado.setText("Debido a que el peso no pudo tomarse, se evaluó a la persona de acuerdo con su medición de cuello ");

            // The minimum, maximum and BMI value boxes are set to GONE rather than cleared, so
            // their space in the layout collapses.
            TextInputLayout peso_minimo_parent = (TextInputLayout) view.findViewById(R.id.peso_minimo_parent);
            peso_minimo_parent.setVisibility(View.GONE);

            TextInputLayout peso_maximo_parent = (TextInputLayout) view.findViewById(R.id.peso_maximo_parent);
            peso_maximo_parent.setVisibility(View.GONE);

            TextView diferencia_peso = (TextView) view.findViewById(R.id.diferencia_peso);
            diferencia_peso.setVisibility(View.GONE);


            TextInputEditText calculo_diferencia_peso = (TextInputEditText) view.findViewById(R.id.calculo_diferencia_peso);
            TextInputLayout calculo_diferencia_peso_parent = (TextInputLayout) view.findViewById(R.id.calculo_diferencia_peso_parent);
            // The difference box is reused: its hint becomes the neck label and it shows the neck
            // average in cm.
            calculo_diferencia_peso_parent.setHint("C. de cuello promedio");

            calculo_diferencia_peso.setText(String.format("%.2f", calculo_3) + " cm");


            TextView resultado_imc = (TextView) view.findViewById(R.id.resultado_imc);
            resultado_imc.setText("La cual indicó: " + calculo_22);

            TextInputLayout valor_imc_parent = (TextInputLayout) view.findViewById(R.id.valor_imc_parent);
            valor_imc_parent.setVisibility(View.GONE);


            // Uses edad, which is 0 when no age arrived, so a missing age hides the calf diagnosis
            // line.
            if (edad >= 60) {
                TextView diagnostico_imc = (TextView) view.findViewById(R.id.diagnostico_imc);
                diagnostico_imc.setText("La medición de la circunferencia de pantorrilla indica que: " + calculo_25);
            } else {
                TextView diagnostico_imc = (TextView) view.findViewById(R.id.diagnostico_imc);
                diagnostico_imc.setVisibility(View.GONE);
            }

        }


        //insert grasa corporal
        if (calculo_8 != null && calculo_26 != null && calculo_8 > 0) {
            // Reached only with a category for the sex and an average above 0. An average of
            // exactly 0, as when both readings stay at 0.0, shows the not-recorded text instead.
            TextView resultado_grasa_c = (TextView) view.findViewById(R.id.resultado_grasa_c);
            resultado_grasa_c.setText("De acuerdo con la medición de grasa corporal registrada, la persona presenta " + String.format("%.2f",calculo_8) + " % de grasa corporal, que refleja " + calculo_26 + " . La grasa corporal medida corresponde equivale a " + String.format("%.2f", calculo_27) + " kg de grasa corporal.");
        } else {
            TextView resultado_grasa_c = (TextView) view.findViewById(R.id.resultado_grasa_c);
            resultado_grasa_c.setText("La medición de grasa corporal no fue registrada; no puede evaluarse");
        }


        // se verifica una medición de cintura
        if (calculo_9 > 0) {
            // A waist average above 0 counts as recorded. An average of 0, the default for missing
            // readings, hides the value box and the diagnosis.
            TextView resultado_medicion_cintura = (TextView) view.findViewById(R.id.resultado_medicion_cintura);
            resultado_medicion_cintura.setText("La medición de cintura fue de: ");

            TextInputEditText valor_circunferencia_cintura = (TextInputEditText) view.findViewById(R.id.valor_circunferencia_cintura);
            valor_circunferencia_cintura.setText(String.format("%.2f", calculo_9));

            TextInputLayout valor_circunferencia_cintura_parent = (TextInputLayout) view.findViewById(R.id.valor_circunferencia_cintura_parent);
            // Visibility is set in both branches, so the result does not depend on how the layout
            // starts out.
            valor_circunferencia_cintura_parent.setVisibility(View.VISIBLE);

            TextView diagnostico_grasa = (TextView) view.findViewById(R.id.diagnostico_grasa);
            diagnostico_grasa.setText("La cual señala: " + calculo_28);
            diagnostico_grasa.setVisibility(View.VISIBLE);

        } else {
            TextView resultado_medicion_cintura = (TextView) view.findViewById(R.id.resultado_medicion_cintura);
            resultado_medicion_cintura.setText("La medición de cintura no fue registrada; no puede evaluarse ");


            TextInputEditText valor_circunferencia_cintura = (TextInputEditText) view.findViewById(R.id.valor_circunferencia_cintura);
            // In this branch the value and diagnosis are still written, but their views are set to
            // GONE just after, so they never show.
            valor_circunferencia_cintura.setText(String.format("%.2f", calculo_9));

            TextInputLayout valor_circunferencia_cintura_parent = (TextInputLayout) view.findViewById(R.id.valor_circunferencia_cintura_parent);
            valor_circunferencia_cintura_parent.setVisibility(View.GONE);

            TextView diagnostico_grasa = (TextView) view.findViewById(R.id.diagnostico_grasa);
            diagnostico_grasa.setText("La cual señala: " + calculo_28);
            diagnostico_grasa.setVisibility(View.GONE);
        }

        //insert medida glucosa
        TextInputEditText valor_glucosa_capilar = (TextInputEditText) view.findViewById(R.id.valor_glucosa_capilar);
        // Glucose and blood pressure have no recorded test like the waist has; with no readings
        // the boxes show 0.00 and the diagnosis for that input.
        valor_glucosa_capilar.setText(String.format("%.2f", this.glucosa_capilar));

        TextView diagnostico_glucosa_capilar = (TextView) view.findViewById(R.id.diagnostico_glucosa_capilar);
        diagnostico_glucosa_capilar.setText("La cual señala: " + calculo_29);


        //insert presión arterial
        TextInputEditText valor_tension_arterial = (TextInputEditText) view.findViewById(R.id.valor_tension_arterial);
        // Shown as systolic/diastolic with two decimals each, for example 125.00/85.00.
        valor_tension_arterial.setText(String.format("%.2f", calculo_10) + "/" + String.format("%.2f", calculo_11));

        TextView diagnostico_tension_arterial = (TextView) view.findViewById(R.id.diagnostico_tension_arterial);
        diagnostico_tension_arterial.setText("La cual señala: " + calculo_30);


        // Writes every intermediate value to the "mensaje" debug log, numbered like the local
        // variables; nothing reads these lines back.
        Log.d("mensaje","calculo 1: "+calculo_1);
        Log.d("mensaje","calculo 2: "+calculo_2);
        Log.d("mensaje","calculo 3: "+calculo_3);
        Log.d("mensaje","calculo 4: "+calculo_4);
        Log.d("mensaje","calculo 5: "+calculo_5);
        Log.d("mensaje","calculo 6: "+calculo_6);
        Log.d("mensaje","calculo 7: "+calculo_7);
        Log.d("mensaje","calculo 8: "+calculo_8);
        Log.d("mensaje","calculo 9: "+calculo_9);
        Log.d("mensaje","calculo 10: "+calculo_10);
        Log.d("mensaje","calculo 11: "+calculo_11);
        Log.d("mensaje","calculo 12: "+calculo_12);
        Log.d("mensaje","calculo 13: "+calculo_13);
        Log.d("mensaje","calculo 14: "+calculo_14);
        Log.d("mensaje","calculo 15: "+calculo_15);
        Log.d("mensaje","calculo 16: "+calculo_16);
        Log.d("mensaje","calculo 17: "+calculo_17);
        Log.d("mensaje","calculo 18: "+calculo_18);
        Log.d("mensaje","calculo 19: "+calculo_19);
        Log.d("mensaje","calculo 20: "+calculo_20);
        Log.d("mensaje","calculo 21: "+calculo_21);
        Log.d("mensaje","calculo 22: "+calculo_22);
        Log.d("mensaje","calculo 23: "+calculo_23);
        Log.d("mensaje","calculo 24: "+calculo_24);
        Log.d("mensaje","calculo 25: "+calculo_25);
        Log.d("mensaje","calculo 26: "+calculo_26);
        Log.d("mensaje","calculo 27: "+calculo_27);
        Log.d("mensaje","calculo 28: "+calculo_28);
        Log.d("mensaje","calculo 29: "+calculo_29);
        Log.d("mensaje","calculo 30: "+calculo_30);


    }

    /**
     * Copies each argument into its field. With no arguments at all the fields keep their
     * defaults. With a missing key, getString gives null and getDouble, getInt and getBoolean give
     * 0 or false, so an absent flag reads as measured.
     */
    public void get_bundle(){
        Bundle data = getArguments();//Get bundle data
        if(data != null){//Get data via Key
            this.fecha_medicion = data.getString("fecha_medicion");

            this.nombre = data.getString("nombre");
            this.apellido_p = data.getString("apellido_p");
            this.apellido_m = data.getString("apellido_m");
            this.edad = data.getInt("edad");
            this.genero =  data.getString("genero");
            this.curp = data.getString("curp");
            this.peso_1 = data.getDouble("peso_1");
            this.peso_2 = data.getDouble("peso_2");
            this.peso_no_tomo_dato = data.getBoolean("peso_no_tomo_dato");
            this.circ_cuello_1 = data.getDouble("circ_cuello_1");
            this.circ_cuello_2 = data.getDouble("circ_cuello_2");
            this.circ_cuello_3 = data.getDouble("circ_cuello_3");
            this.estatura_1 = data.getDouble("estatura_1");
            this.estatura_2 = data.getDouble("estatura_2");
            this.estatura_no_tomo_dato = data.getBoolean("estatura_no_tomo_dato");
            this.circ_p_1 = data.getDouble("circ_p_1");
            this.circ_p_2 = data.getDouble("circ_p_2");
            this.altura_r_1 = data.getDouble("altura_r_1");
            this.altura_r_2 = data.getDouble("altura_r_2");
            this.media_brazada_1 = data.getDouble("media_brazada_1");
            this.media_brazada_2 = data.getDouble("media_brazada_2");
            this.media_brazada_no_tomo_dato = data.getBoolean("media_brazada_no_tomo_dato");
            this.circ_p_no_tomo_dato = data.getBoolean("circ_p_no_tomo_dato");
            this.grasa_c_1 = data.getDouble("grasa_c_1");
            this.grasa_c_2 = data.getDouble("grasa_c_2");
            this.grasa_c_no_tomo_dato = data.getBoolean("grasa_c_no_tomo_dato");
            this.circ_c_1 = data.getDouble("circ_c_1");
            this.circ_c_2 = data.getDouble("circ_c_2");
            this.circ_c_no_tomo_dato = data.getBoolean("circ_c_no_tomo_dato");
            this.glucosa_capilar = data.getDouble("glucosa_capilar");
            this.persona_en_ayuno = data.getString("persona_en_ayuno");
            this.sistolica_1 = data.getDouble("sistolica_1");
            this.sistolica_2 = data.getDouble("sistolica_2");
            this.diastolica_1 = data.getDouble("diastolica_1");
            this.diastolica_2 = data.getDouble("diastolica_2");

            // The tab flags are read with the rest so get_data can pass them on unchanged.
            this.tab1 = data.getString("tab1");
            this.tab2 = data.getString("tab2");
            this.tab3 = data.getString("tab3");
            this.tab4 = data.getString("tab4");
            this.tab5 = data.getString("tab5");
            this.tab6 = data.getString("tab6");
            this.tab7 = data.getString("tab7");

        }
    }
    /**
     * Inverse of get_bundle: it writes each field under the same key it is read from, so
     * get_bundle on this bundle restores the same values. A new field must be added in both
     * methods with one key, or it is lost on the next tab change. putInt and putBoolean unbox edad
     * and the flags, so none may be null.
     */
    public Bundle get_data(View v){
        Bundle data = new Bundle();
        data.putString("fecha_medicion", this.fecha_medicion);

        data.putString("nombre", this.nombre);
        data.putString("apellido_p", this.apellido_p);
        data.putString("apellido_m", this.apellido_m);
        data.putInt("edad", this.edad);
        data.putString("genero", this.genero);
        data.putString("curp", this.curp);
        data.putDouble("peso_1", this.peso_1);
        data.putDouble("peso_2", this.peso_2);
        data.putBoolean("peso_no_tomo_dato", this.peso_no_tomo_dato);

        data.putDouble("circ_cuello_1", this.circ_cuello_1);
        data.putDouble("circ_cuello_2", this.circ_cuello_2);
        data.putDouble("circ_cuello_3", this.circ_cuello_3);
        data.putDouble("estatura_1", this.estatura_1);
        data.putDouble("estatura_2", this.estatura_2);
        data.putBoolean("estatura_no_tomo_dato", this.estatura_no_tomo_dato);
        data.putDouble("circ_p_1", this.circ_p_1);
        data.putDouble("circ_p_2", this.circ_p_2);
        data.putDouble("altura_r_1", this.altura_r_1);
        data.putDouble("altura_r_2", this.altura_r_2);
        data.putDouble("media_brazada_1", this.media_brazada_1);
        data.putDouble("media_brazada_2", this.media_brazada_2);
        data.putBoolean("media_brazada_no_tomo_dato", this.media_brazada_no_tomo_dato);
        data.putBoolean("circ_p_no_tomo_dato", this.circ_p_no_tomo_dato);
        data.putDouble("grasa_c_1", this.grasa_c_1);
        data.putDouble("grasa_c_2", this.grasa_c_2);
        data.putBoolean("grasa_c_no_tomo_dato", this.grasa_c_no_tomo_dato);
        data.putDouble("circ_c_1", this.circ_c_1);
        data.putDouble("circ_c_2", this.circ_c_2);
        data.putBoolean("circ_c_no_tomo_dato", this.circ_c_no_tomo_dato);

        data.putDouble("glucosa_capilar", this.glucosa_capilar);
        data.putString("persona_en_ayuno", this.persona_en_ayuno);
        data.putDouble("sistolica_1", this.sistolica_1);
        data.putDouble("sistolica_2", this.sistolica_2);
        data.putDouble("diastolica_1", this.diastolica_1);
        data.putDouble("diastolica_2", this.diastolica_2);


        data.putString("tab1", this.tab1);
        data.putString("tab2", this.tab2);
        data.putString("tab3", this.tab3);
        data.putString("tab4", this.tab4);
        data.putString("tab5", this.tab5);
        data.putString("tab6", this.tab6);
        data.putString("tab7", this.tab7);
        return data;
    }
}
