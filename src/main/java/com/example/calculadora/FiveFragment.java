/*
 * Runs the fifth step of a tabbed measurement form, where the user enters two circumference
 * readings (circ_c_1, circ_c_2) or ticks a box marking them as not taken. Values collected by
 * earlier steps arrive in the fragment arguments and are copied into fields by get_bundle.
 * onCreateView wires the activity's shared tab bar and its cancel and continue buttons.
 * onViewCreated fills the inputs from those fields and revalidates on every edit.
 * validar_fragment_five writes the parsed inputs back into the fields, and get_data packs every
 * field into a new Bundle for the next fragment, so validation must run before get_data to pass
 * current values on.
 */
package com.example.calculadora;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FiveFragment extends Fragment {

    /**
     * The frame layout and tab layout belong to the activity, not to this fragment's own view, so
     * every step fragment swaps itself into the same container and drives the same tab bar.
     */
    FrameLayout simpleFrameLayout;
    TabLayout tabLayout;

    /**
     * Values gathered by other steps, held only to be handed on through get_data; this fragment
     * changes only the circ_c fields and tab5.
     */
    String fecha_medicion;
    String nombre;
    String apellido_p;
    String apellido_m;
    Integer edad =0;
    String genero;
    String curp;
    double peso_1;
    double peso_2;
    /**
     * A true flag marks that the matching measurement was not taken; get_bundle leaves it false
     * when the key is absent from the arguments.
     */
    Boolean peso_no_tomo_dato=false;
    double circ_cuello_1;
    double circ_cuello_2;
    double circ_cuello_3;
    double estatura_1;
    double estatura_2;
    Boolean estatura_no_tomo_dato=false;
    double circ_p_1;
    double circ_p_2;
    Boolean circ_p_no_tomo_dato=false;
    double altura_r_1;
    double altura_r_2;
    double media_brazada_1;
    double media_brazada_2;
    Boolean media_brazada_no_tomo_dato=false;
    double grasa_c_1;
    double grasa_c_2;
    Boolean grasa_c_no_tomo_dato=false;
    double circ_c_1;
    double circ_c_2;
    Boolean circ_c_no_tomo_dato=false;
    double glucosa_capilar;
    String persona_en_ayuno;
    double sistolica_1;
    double sistolica_2;
    double diastolica_1;
    double diastolica_2;
    /**
     * Each tabN string controls tab N-1 in onCreateView: "1" tints the icon orange and keeps the
     * tab clickable, while null or any other value greys it out and disables it.
     */
    String tab1;
    String tab2;
    String tab3;
    String tab4;
    /**
     * Starts as "1", but get_bundle overwrites it with the argument value whenever arguments are
     * present.
     */
    String tab5="1";
    String tab6;
    String tab7;

    public FiveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Must run before the tab-state block below, which reads tab1 to tab7, and before
        // onViewCreated, which shows circ_c_1, circ_c_2 and circ_c_no_tomo_dato.
        get_bundle();

        // Vista principal de la actividad
        View v = getActivity().findViewById(R.id.activity_main);

        // v is the activity root found through getActivity(), so the lookups here and the buttons
        // below come from the activity layout rather than from the view this method inflates.
        simpleFrameLayout= (FrameLayout) v.findViewById(R.id.simpleFrameLayout);
        tabLayout= (TabLayout) v.findViewById(R.id.simpleTabLayout);

        // Tapping a tab builds the fragment for that position and hands it the current field
        // values, so data typed into any step travels with the user between tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment=null;

                // Positions 0 to 6 map in order to the seven step fragments; position 4 creates a
                // fresh instance of this class.
                switch (tab.getPosition()) {
                    case 0:
                        fragment=new FirstFragment();
                        break;
                    case 1:
                        fragment=new SecondFragment();
                        break;
                    case 2:
                        fragment=new ThirdFragment();
                        break;
                    case 3:
                        fragment=new FourFragment();
                        break;
                    case 4:
                        fragment=new FiveFragment();
                        break;
                    case 5:
                        fragment=new SixFragment();
                        break;
                    case 6:
                        fragment=new SevenFragment();
                        break;
                }

                // Enviar los parámetros
                Bundle datos = get_data(v);
                // get_data reads the fields as last written by validar_fragment_five, so the
                // bundle reflects the inputs as of the most recent keystroke or checkbox change.
                fragment.setArguments(datos);

                // Replacing the contents of the shared frame layout discards this fragment's view;
                // only what went into the Bundle survives the switch.
                FragmentManager fm= getFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Conservar el tab como estaba antes de irme
        if (this.tab1 != null && this.tab1.equals("1")) {
            // For example, tab1 "1" leaves the first tab orange and enabled, while tab1 null greys
            // it and makes it unclickable; each of the seven blocks below applies the same rule to
            // its own tab.
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }

        if (this.tab2 != null && this.tab2.equals("1")) {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }

        if (this.tab3 != null && this.tab3.equals("1")) {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }

        if (this.tab4 != null && this.tab4.equals("1")) {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }

        // tab5 is this fragment's own tab, so it stays enabled unless the arguments carried a
        // value other than "1".
        if (this.tab5 != null && this.tab5.equals("1")) {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }

        if (this.tab6 != null && this.tab6.equals("1")) {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }

        if (this.tab7 != null && this.tab7.equals("1")) {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }

        // Acción del botón cancelar
        Button cancelar = v.findViewById(R.id.cancelar);
        cancelar.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // The first step is created without arguments, so the values collected so far are
                // not handed to it by this button.
                Fragment fragment=new FirstFragment();
                FragmentManager fm= getFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                tabLayout.selectTab(tabLayout.getTabAt(0));
                ft.commit();

            }
        });

        // Acción del botón continuar
        Button continuar = (Button) v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // Only position 4, this step, is handled; with any other tab selected the continue
                // button does nothing here.
                int posicion = tabLayout.getSelectedTabPosition();
                Log.d("mensaje", "click en botón continuar");
                switch(posicion){
                    case 4:
                        // Validar fragment 5
                        Boolean validar_fragment_five = validar_fragment_five(v);
                        // Validation is run again at click time; besides the result, it refreshes
                        // circ_c_1, circ_c_2 and the flag so that get_data below sends current
                        // values.
                        if (validar_fragment_five == true){

                            Fragment fragment = new SixFragment();

                            // Enviar los parámetros
                            Bundle datos = get_data(v);
                            fragment.setArguments(datos);

                            FragmentManager fm= getFragmentManager();
                            FragmentTransaction ft=fm.beginTransaction();
                            ft.replace(R.id.simpleFrameLayout, fragment);
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                            // Moving the selection to the sixth tab keeps the tab bar in step with
                            // the fragment being shown.
                            tabLayout.selectTab(tabLayout.getTabAt(5));

                            ft.commit();
                        }
                        else {
                            // Shown when validation fails; since verificar_estatus disables the
                            // button while inputs are invalid, this mostly covers clicks that
                            // arrive before that state is updated.
                            CharSequence text = "¡Debe llenar los datos para poder continuar!";
                            int duration = Toast.LENGTH_SHORT;
                            Toast toast = Toast.makeText(getActivity(), text, duration);
                            toast.show();
                        }
                        break;

                    default:
                        break;
                }

            }
        });

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_five, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Acciones de los eventos de escritura
        TextInputEditText circ_c_1_et = (TextInputEditText) view.findViewById(R.id.circ_c_1);
        // A field that was never filled shows as "0.0", because the default 0 is printed by
        // String.valueOf; a carried value of 35.5 shows as "35.5".
        circ_c_1_et.setText(String.valueOf(circ_c_1));
        // Every keystroke revalidates, which both updates the error messages and enables or
        // disables the activity's continue button.
        circ_c_1_et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }

            public void afterTextChanged(Editable s) {

            }
        });

        TextInputEditText circ_c_2_et = (TextInputEditText) view.findViewById(R.id.circ_c_2);
        circ_c_2_et.setText(String.valueOf(circ_c_2));
        circ_c_2_et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // Acciones del checkBox
        CheckBox
                repeatChkBx1 = (CheckBox) view.findViewById(R.id.circ_c_no_tomo_dato);
        // Checking the box writes "0.0" into both inputs and locks them; unchecking clears and
        // unlocks them. Those setText calls fire the text watchers, so the continue button is
        // revalidated as a side effect.
        repeatChkBx1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    View v = getActivity().findViewById(R.id.five_fragment);
                    TextInputEditText element1 = (TextInputEditText) v.findViewById(R.id.circ_c_1);
                    element1.setText("0.0");
                    element1.setEnabled(false);

                    TextInputEditText element2 = (TextInputEditText) v.findViewById(R.id.circ_c_2);
                    element2.setText("0.0");
                    element2.setEnabled(false);
                } else {
                    View v = getActivity().findViewById(R.id.five_fragment);
                    TextInputEditText element1 = (TextInputEditText) v.findViewById(R.id.circ_c_1);
                    element1.setText("");
                    element1.setEnabled(true);

                    TextInputEditText element2 = (TextInputEditText) v.findViewById(R.id.circ_c_2);
                    element2.setText("");
                    element2.setEnabled(true);

                }
            }
        });

        // Restaurar el estado del checkbox
        CheckBox check2 = (CheckBox) view.findViewById(R.id.circ_c_no_tomo_dato);
        // The listener is attached first, so when the restored state differs from the current one
        // it runs and rewrites both inputs, replacing the values shown from circ_c_1 and circ_c_2.
        if (circ_c_no_tomo_dato)
        {
            check2.setChecked(true);
        }
        else {
            check2.setChecked(false);
        }

        // Valida las acciones correspondientes al estatus
        verificar_estatus();
    }

    /**************************************************************************************/
    ///////////////////////// Verificar la validación del fragment /////////////////////////
    /**************************************************************************************/
    public void verificar_estatus(){

        // The continue button lives in the activity layout, while the inputs are looked up through
        // the five_fragment view.
        Button continuar = getActivity().findViewById(R.id.activity_main).findViewById(R.id.continuar);
        View v = getActivity().findViewById(R.id.five_fragment);
        // validar_fragment_five also updates the circ_c fields and tab5, so this check is what
        // keeps those fields current while the user types.
        Boolean esta_validado = validar_fragment_five(v);
        if (esta_validado == false) {

            continuar.setEnabled(false);
        }
        else {
            continuar.setEnabled(true);
        }
    }

    /**
     * Returns true only when the inputs pass; parses both inputs into circ_c_1 and circ_c_2,
     * copies the checkbox into circ_c_no_tomo_dato, and sets or clears the inline error on each
     * input's parent layout.
     */
    public Boolean validar_fragment_five(View v){
        // Valor de retorno de la función
        Boolean validado = true;

        // Contenedores para error
        TextInputLayout circ_c_1_parent;
        TextInputLayout circ_c_2_parent;

        // Cargar widgets en un objetos
        TextInputEditText circ_c_1_et = v.findViewById(R.id.circ_c_1);

        // Blank or whitespace-only text, a missing field, or text that is not yet a number (such
        // as a lone ".") counts as 0.
        if(circ_c_1_et != null) {
            // Worked cases: "12.5" parses to 12.5, "   " and "" give 0, and "." throws
            // NumberFormatException and also gives 0.
            boolean c1 = circ_c_1_et.getText().toString().trim().length() > 0;
            if (c1) {
                try {
                    circ_c_1 = Double.parseDouble(circ_c_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_c_1 = 0;
                }
            } else {
                circ_c_1 = 0;
            }
        } else {
            circ_c_1 = 0;
        }

        TextInputEditText circ_c_2_et = v.findViewById(R.id.circ_c_2);

        if(circ_c_2_et != null) {
            boolean c2 = circ_c_2_et.getText().toString().trim().length() > 0;
            if (c2) {
                try {
                    circ_c_2 = Double.parseDouble(circ_c_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_c_2 = 0;
                }
            } else {
                circ_c_2 = 0;
            }
        } else {
            circ_c_2 = 0;
        }

        // Si no se tomó el dato, ambos campos deben conservar un valor
        CheckBox circ_c_no_tomo_dato_cb = v.findViewById(R.id.circ_c_no_tomo_dato);
        // From here on the checkbox decides which rule applies, and its state is kept in the field
        // so get_data can pass it on.
        circ_c_no_tomo_dato = circ_c_no_tomo_dato_cb.isChecked();

        if (circ_c_no_tomo_dato == true) {
            // With the box checked both inputs normally hold "0.0" (length 3), so this passes; it
            // fails only if an input has been emptied.
            if(circ_c_1_et.getText().toString().trim().length() == 0 || circ_c_2_et.getText().toString().trim().length() == 0) {
                validado = false;
            }

        }

        circ_c_1_parent = (TextInputLayout) v.findViewById(R.id.circ_c_1_parent);
        circ_c_2_parent = (TextInputLayout) v.findViewById(R.id.circ_c_2_parent);

        // Without the flag, each reading must be strictly positive: 0, a negative number or an
        // unparsable entry sets "Es necesario ingresar el valor" on that input and makes the
        // result false. For example, 34 and 0 fail on the second input only.
        if (circ_c_no_tomo_dato == false) {
            // Habilitar el reporte de errores
            circ_c_1_parent.setError("");
            circ_c_2_parent.setError("");

            // Valor de retorno
            if (circ_c_1 > 0) {circ_c_1_parent.setError("");} else {circ_c_1_parent.setError("Es necesario ingresar el valor"); validado = false;}
            if (circ_c_2 > 0) {circ_c_2_parent.setError("");} else {circ_c_2_parent.setError("Es necesario ingresar el valor"); validado = false;}
        }
        else {
            // No habilitar el reporte de errores
            circ_c_1_parent.setError("");
            circ_c_2_parent.setError("");
        }

        // Set on every call whatever the outcome, so once this step has been validated the bundle
        // built by get_data keeps the fifth tab enabled.
        tab5 = "1";

        return validado;
    }

    /**
     * Copies each argument into its field; if there are no arguments, all fields keep their
     * declared defaults, including tab5 "1" and every flag false.
     */
    public void get_bundle() {
        // Keys missing from a present bundle give the Bundle defaults: 0.0 for doubles, false for
        // booleans, 0 for the age and null for strings.
        Bundle datos = this.getArguments();

        if (datos != null) {
            fecha_medicion=datos.getString("fecha_medicion");
            nombre=datos.getString("nombre");
            apellido_p=datos.getString("apellido_p");
            apellido_m=datos.getString("apellido_m");
            edad=datos.getInt("edad");
            genero=datos.getString("genero");
            curp=datos.getString("curp");
            peso_1=datos.getDouble("peso_1");
            peso_2=datos.getDouble("peso_2");
            peso_no_tomo_dato=datos.getBoolean("peso_no_tomo_dato");
            circ_cuello_1=datos.getDouble("circ_cuello_1");
            circ_cuello_2=datos.getDouble("circ_cuello_2");
            circ_cuello_3=datos.getDouble("circ_cuello_3");
            estatura_1=datos.getDouble("estatura_1");
            estatura_2=datos.getDouble("estatura_2");
            estatura_no_tomo_dato=datos.getBoolean("estatura_no_tomo_dato");
            circ_p_1=datos.getDouble("circ_p_1");
            circ_p_2=datos.getDouble("circ_p_2");
            altura_r_1=datos.getDouble("altura_r_1");
            altura_r_2=datos.getDouble("altura_r_2");
            media_brazada_1=datos.getDouble("media_brazada_1");
            media_brazada_2=datos.getDouble("media_brazada_2");
            media_brazada_no_tomo_dato=datos.getBoolean("media_brazada_no_tomo_dato");
            circ_p_no_tomo_dato=datos.getBoolean("circ_p_no_tomo_dato");
            grasa_c_1=datos.getDouble("grasa_c_1");
            grasa_c_2=datos.getDouble("grasa_c_2");
            grasa_c_no_tomo_dato=datos.getBoolean("grasa_c_no_tomo_dato");
            circ_c_1=datos.getDouble("circ_c_1");
            circ_c_2=datos.getDouble("circ_c_2");
            circ_c_no_tomo_dato=datos.getBoolean("circ_c_no_tomo_dato");
            glucosa_capilar=datos.getDouble("glucosa_capilar");
            persona_en_ayuno=datos.getString("persona_en_ayuno");
            sistolica_1=datos.getDouble("sistolica_1");
            sistolica_2=datos.getDouble("sistolica_2");
            diastolica_1=datos.getDouble("diastolica_1");
            diastolica_2=datos.getDouble("diastolica_2");
            tab1=datos.getString("tab1");
            tab2=datos.getString("tab2");
            tab3=datos.getString("tab3");
            tab4=datos.getString("tab4");
            // Here the default "1" is replaced by whatever the previous step sent, which may be
            // null if it sent no tab5.
            tab5=datos.getString("tab5");
            tab6=datos.getString("tab6");
            tab7=datos.getString("tab7");
        }
    }

    /**
     * Uses the same keys as get_bundle so each value round-trips unchanged between step fragments;
     * the passed view is not read.
     */
    public Bundle get_data(View v){

        Bundle arguments = new Bundle();
        arguments.putString("fecha_medicion", fecha_medicion);
        arguments.putString("nombre", nombre);
        arguments.putString("apellido_p", apellido_p);
        arguments.putString("apellido_m", apellido_m);
        arguments.putInt("edad", edad);
        arguments.putString("genero", genero);
        arguments.putString("curp",curp);
        arguments.putDouble("peso_1",peso_1);
        arguments.putDouble("peso_2",peso_2);
        arguments.putBoolean("peso_no_tomo_dato", peso_no_tomo_dato);
        arguments.putDouble("circ_cuello_1",circ_cuello_1);
        arguments.putDouble("circ_cuello_2",circ_cuello_2);
        arguments.putDouble("circ_cuello_3",circ_cuello_3);
        arguments.putDouble("estatura_1",estatura_1);
        arguments.putDouble("estatura_2",estatura_2);
        arguments.putBoolean("estatura_no_tomo_dato", estatura_no_tomo_dato);
        arguments.putDouble("circ_p_1",circ_p_1);
        arguments.putDouble("circ_p_2",circ_p_2);
        arguments.putDouble("altura_r_1",altura_r_1);
        arguments.putDouble("altura_r_2",altura_r_2);
        arguments.putDouble("media_brazada_1",media_brazada_1);
        arguments.putDouble("media_brazada_2",media_brazada_2);
        arguments.putBoolean("media_brazada_no_tomo_dato", media_brazada_no_tomo_dato);
        arguments.putBoolean("circ_p_no_tomo_dato", circ_p_no_tomo_dato);
        arguments.putDouble("grasa_c_1",grasa_c_1);
        arguments.putDouble("grasa_c_2",grasa_c_2);
        arguments.putBoolean("grasa_c_no_tomo_dato", grasa_c_no_tomo_dato);
        // These are the values last parsed by validar_fragment_five, not read from the inputs at
        // this moment.
        arguments.putDouble("circ_c_1",circ_c_1);
        arguments.putDouble("circ_c_2",circ_c_2);
        arguments.putBoolean("circ_c_no_tomo_dato", circ_c_no_tomo_dato);
        arguments.putDouble("glucosa_capilar",glucosa_capilar);
        arguments.putString("persona_en_ayuno", persona_en_ayuno);
        arguments.putDouble("sistolica_1",sistolica_1);
        arguments.putDouble("sistolica_2",sistolica_2);
        arguments.putDouble("diastolica_1",diastolica_1);
        arguments.putDouble("diastolica_2",diastolica_2);
        arguments.putString("tab1", tab1);
        arguments.putString("tab2", tab2);
        arguments.putString("tab3", tab3);
        arguments.putString("tab4", tab4);
        // Because validar_fragment_five sets tab5 to "1", the receiving fragment will show this
        // tab as enabled once validation has run.
        arguments.putString("tab5", tab5);
        arguments.putString("tab6", tab6);
        arguments.putString("tab7", tab7);

        // Retornar el bundle
        return arguments;

    }

}
