/*
 * Handles the sixth tab of a seven-tab form, where the user records whether the person is fasting
 * and enters a capillary glucose value. onCreateView first loads every value from the fragment
 * arguments through get_bundle, then colours and enables the activity's tabs and wires the
 * activity's Cancelar and Continuar buttons. onViewCreated restores the radio answer and glucose
 * text, then attaches listeners that call verificar_estatus, which runs validar_fragment_six to
 * toggle Continuar. validar_fragment_six also writes persona_en_ayuno and glucosa_capilar, so it
 * must run before get_data if the outgoing Bundle is to hold what is on screen.
 */
package com.example.calculadora;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SixFragment extends Fragment {

    /**
     * Looked up in the activity's layout; the transactions below target the container by its id,
     * R.id.simpleFrameLayout, rather than through this field.
     */
    FrameLayout simpleFrameLayout;
    /**
     * The activity's shared tab bar, also read by the Continuar handler to learn which tab is
     * selected.
     */
    TabLayout tabLayout;

    // DEFINICIÓN DE VARIABLES DE TRABAJO
    String fecha_medicion, nombre, apellido_p, apellido_m, genero, curp;
    /**
     * Boxed value, read from the arguments with getInt and unboxed again when get_data puts it
     * back with putInt.
     */
    Integer edad = 0;
    /**
     * Copied from the incoming arguments and passed on unchanged by get_data; nothing in this
     * fragment changes them.
     */
    Boolean peso_no_tomo_dato = false, estatura_no_tomo_dato = false, circ_p_no_tomo_dato = false, media_brazada_no_tomo_dato = false, grasa_c_no_tomo_dato = false, circ_c_no_tomo_dato = false;
    /**
     * Values from earlier tabs that this fragment only carries from get_bundle through to
     * get_data.
     */
    double  peso_1, peso_2, circ_cuello_1,  circ_cuello_2, circ_cuello_3, estatura_1, estatura_2, circ_p_1, circ_p_2, altura_r_1, altura_r_2,
            media_brazada_1, media_brazada_2, grasa_c_1, grasa_c_2, circ_c_1, circ_c_2, sistolica_1, sistolica_2, diastolica_1, diastolica_2;
    // VARAIBLES DE LA PESTAÑA 5
    double glucosa_capilar;
    /**
     * Holds the text of the checked radio button, or the incoming argument. It stays null if the
     * arguments lack the key and no validation has run yet.
     */
    String persona_en_ayuno;
    // TABS
    String tab1, tab2, tab3, tab4, tab5, tab7;
    /**
     * Starts as "1" so this tab is active when there are no arguments, but get_bundle overwrites
     * it, with null if the key is missing. In that case tab 5 is greyed at creation, and
     * validar_fragment_six later sets it back to "1".
     */
    String tab6 = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Must come first: the tab flags used for tinting below, and persona_en_ayuno and
        // glucosa_capilar used in onViewCreated, are all read here.
        get_bundle();

        // TOMA LAS VISTAS GLOBALES DEL ACTIVITY
        View v = getActivity().findViewById(R.id.activity_main);

        // FrameLayout that holds the current tab's fragment inside the activity layout.
        simpleFrameLayout = (FrameLayout) v.findViewById(R.id.simpleFrameLayout);

        // DEFINICION DE LAS PESTAÑAS TABS
        tabLayout = (TabLayout) v.findViewById(R.id.simpleTabLayout);

        // Registered on the activity-level TabLayout, so tapping a tab hands this fragment's field
        // values to whichever fragment is opened next.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // ESCUCHAR AL CLICK EN ALGUNO DE LOS TABS
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Fragment fragment = null;

                // Positions 0 to 6 map one-to-one to the seven tab fragments; position 5 builds a
                // fresh instance of this same class.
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

                // Snapshot of the fields as they stand now; glucose and fasting answer are the
                // values from the last validation, not reread from the screen here.
                Bundle bundle = get_data(v);
                fragment.setArguments(bundle);

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                // Replaces whatever fragment sits in the container, including this one.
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

        // CARA ACTIVA DE TABS
        if(tab1 !=null && tab1.equals("1")) {
            // Flag "1" tints the tab orange and enables its view; null or any other value tints it
            // grey and disables it, so the user cannot tap an unfinished tab.
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }
        if(tab2 !=null && tab2.equals("1")) {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }
        if(tab3 !=null && tab3.equals("1")) {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }
        if(tab4 !=null && tab4.equals("1")) {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }
        if(tab5 !=null && tab5.equals("1")) {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }

        // With tab6 still "1" from its default or from the arguments, this tab stays active while
        // it is shown.
        if(tab6 !=null && tab6.equals("1")) {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }
        if(tab7 !=null && tab7.equals("1")) {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        }
        else {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }

        // DEFINICIÓN DEL BOTÓN CANCELAR
        Button cancelar = (Button) v.findViewById(R.id.cancelar);

        // EVENTOS PARA EL BOTÓN CANCELAR
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelar always returns to the first tab and sets no arguments on it, so none of
                // the collected values are handed to it.
                Fragment fragment = new FirstFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.replace(R.id.simpleFrameLayout, fragment);

                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                // Moves the tab bar's highlight to the first tab so it matches the fragment being
                // committed.
                tabLayout.selectTab(tabLayout.getTabAt(0));

                // Completa la acción de entrar al nuevo fragmento
                ft.commit();
            }
        });

        // DEFINICIÓN DEL BOTÓN CONTINUAR
        Button continuar = (Button) v.findViewById(R.id.continuar);

        // EVENTOS PARA EL BOTÓN CONTINUAR "v" en este caso hace referencia al activity main
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TOMA LA POSICIÓN DE LA PESTAÑA SELECCIONADA
                int posicion = tabLayout.getSelectedTabPosition();
                Log.d("mensaje", "click en botón continuar");

                // Only position 5, this tab, is handled; on any other selected tab the click does
                // nothing.
                switch (posicion){

                    case 5:

                        // Passes the activity root; validar_fragment_six finds this fragment's
                        // fields by id within it. The call also refreshes persona_en_ayuno and
                        // glucosa_capilar, which get_data reads just after.
                        Boolean validate_fragment_six = validar_fragment_six(v);

                        if(validate_fragment_six){

                            Fragment fragment = new SevenFragment();

                            Bundle bundle = get_data(v);
                            fragment.setArguments(bundle);

                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();

                            ft.replace(R.id.simpleFrameLayout, fragment);

                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                            // Highlights tab 6 to match the SevenFragment being opened.
                            tabLayout.selectTab(tabLayout.getTabAt(6));

                            // Completa la acción de entrar al nuevo fragmento
                            ft.commit();

                        } else {
                            // Shown when validation fails, for example when "SÍ" is checked and
                            // the glucose value is not above zero.
                            CharSequence text = "¡Debe llenar los datos para poder continuar!";
                            int duration = Toast.LENGTH_SHORT;
                            Toast toast = Toast.makeText(getActivity(), text, duration);
                            toast.show();
                        }

                        break;

                    default: break;
                }
            }
        });

        // infla o dibuja el fragment sexto definido por su archivo xml
        return inflater.inflate(R.layout.fragment_six, container, false);
    }

    // CONFIGURA LOS CAMPOS DEL FRAGMENTO UNA VEZ CREADA LA VISTA
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // MANEJO DE LA INTERACCIÓN CON RadioButton "Persona en ayuno"
        RadioButton persona_en_ayuno_si_rb = (RadioButton)view.findViewById(R.id.persona_en_ayuno_si);
        // Both branches reset the glucose text to "0.0" and enable the field. Once the TextWatcher
        // below is attached, that text change triggers verificar_estatus, and with "SÍ" checked,
        // 0.0 fails the "> 0" rule until a positive value is typed.
        persona_en_ayuno_si_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    View v = getActivity().findViewById(R.id.six_fragment);
                    final TextInputEditText glucosa_capilar_et = (TextInputEditText) v.findViewById(R.id.glucosa_capilar);
                    glucosa_capilar_et.setText("0.0");
                    glucosa_capilar_et.setEnabled(true);

                } else {

                    View v = getActivity().findViewById(R.id.six_fragment);
                    final TextInputEditText glucosa_capilar_et = (TextInputEditText) v.findViewById(R.id.glucosa_capilar);
                    glucosa_capilar_et.setText("0.0");
                    glucosa_capilar_et.setEnabled(true);

                }
            }
        });

        // TOMA LA REFERENCIA A CADA UNO DE LOS CAMPOS SOLICITADOS
        RadioButton check_si = (RadioButton) view.findViewById(R.id.persona_en_ayuno_si);

        // Paired with check_si to restore the answer received in the arguments.
        RadioButton check_no = (RadioButton) view.findViewById(R.id.persona_en_ayuno_no);

        // REVISA LA INFORMACIÓN RECIBIDA POR PARAMETROS
        if(persona_en_ayuno != null) {
            if (persona_en_ayuno.equals("SÍ")) {
                check_si.setChecked(true);
            } else {
                check_no.setChecked(true);
            }
        } else {
            check_si.setChecked(true);
        }

        // Its text is set here after the radio buttons are restored, so the incoming value
        // replaces the "0.0" that checking "SÍ" just wrote.
        final TextInputEditText glucosa_capilar_et = (TextInputEditText)view.findViewById(R.id.glucosa_capilar);
        // String.valueOf always gives at least one decimal digit: 0 shows as "0.0" and 95.5 as
        // "95.5".
        glucosa_capilar_et.setText(String.valueOf(glucosa_capilar));

        glucosa_capilar_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit revalidates, updating the error text and enabling or disabling
                // Continuar as the user types.
                verificar_estatus();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listener of "SÍ" runs before the group records the new answer, so the answer is
        // checked again once the group holds it.
        RadioGroup persona_en_ayuno_rg = (RadioGroup) view.findViewById(R.id.persona_en_ayuno);
        persona_en_ayuno_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                verificar_estatus();
            }
        });

        // Sets the initial state of Continuar and of the error text as soon as the tab opens.
        verificar_estatus();
    }

    /**
     * Looks up Continuar in the activity root and this fragment's fields under R.id.six_fragment,
     * then enables the button exactly when validar_fragment_six returns true.
     */
    public void verificar_estatus(){

        View v = getActivity().findViewById(R.id.activity_main);

        Button continuar = (Button) v.findViewById(R.id.continuar);

        View view = getActivity().findViewById(R.id.six_fragment);

        Boolean result = validar_fragment_six(view);

        if(!result) {
            continuar.setEnabled(false);
        } else {
            continuar.setEnabled(true);
        }

    }

    // VERIFICA SI SE HA COMPLETADO LOS CAMPOS MINIMOS PARA HABILITAR AL BOTON CONTINUAR
    // si regresa "true" indica que si está validado, regresa "false" indica que no lo está
    public Boolean validar_fragment_six(View v){

        // Starts true and each failed check only sets it false, with no early return, so every
        // check still runs and the error text is always refreshed.
        Boolean validado = true;

        // VALIDACIÓN DE PERSONA EN AYUNO
        RadioGroup rg = (RadioGroup) v.findViewById(R.id.persona_en_ayuno);
        // -1 means no button in the group is checked.
        int valor_seleccionado = rg.getCheckedRadioButtonId();
        RadioButton persona_en_ayuno_rb = (RadioButton) v.findViewById(rg.getCheckedRadioButtonId());

        if(valor_seleccionado != -1){
            // Stores the button's label, so the later "SÍ" comparison depends on the text the
            // layout gives that button.
            persona_en_ayuno = (String) persona_en_ayuno_rb.getText();
        } else {
            validado = false;
        }
        Log.d("mensaje", "persona en ayuno: " + persona_en_ayuno);

        // VALIDACIÓN DE CAMPOS
        TextInputEditText glucosa_capilar_et = (TextInputEditText) v.findViewById(R.id.glucosa_capilar);

        if(glucosa_capilar_et != null){
            if(glucosa_capilar_et.getText().toString().trim().length() > 0){
                // Parses the untrimmed text. Input Double.parseDouble rejects, such as "." or "-",
                // counts as 0.0.
                try {
                    glucosa_capilar = Double.parseDouble(glucosa_capilar_et.getText().toString());
                } catch (NumberFormatException e) {
                    glucosa_capilar = 0.0;
                }
            }
            else{
                // Blank or whitespace-only text counts as 0.0.
                glucosa_capilar = 0.0;
            }
        } else {
            glucosa_capilar = 0.0;
        }

        // A blank field fails whatever the fasting answer; "0.0" is not blank and passes this
        // check.
        if(glucosa_capilar_et.getText().toString().trim().length() == 0){
            validado = false;
        }

        // VERIFICA SI SE HA ESCRITO LA INFORMACIÓN DE LA GLUCOSA CAPILAR
        TextInputLayout glucosa_capilar_parent = (TextInputLayout) v.findViewById(R.id.glucosa_capilar_parent);

        // With "SÍ" the value must be above zero: "0.0" fails with the message, "90" passes. With
        // any other answer, non-blank text passes even if it is "0.0" or an unparseable "." that
        // counts as 0.0.
        if(persona_en_ayuno.equals("SÍ")) {

            if (glucosa_capilar > 0) {
                glucosa_capilar_parent.setError("");
            } else {
                glucosa_capilar_parent.setError("Es necesario ingresar el valor");
                validado = false;
            }
        } else {
            glucosa_capilar_parent.setError("");
        }

        // Marks this tab as done whenever validation runs, even when it fails, so get_data always
        // sends "1" for tab6 after a validation.
        tab6 = "1";

        return validado;
    }

    // FUNCIÓN PARA TOMAR EL BUNDLE ENVIADO DESDE EL ACTIVITY
    public void get_bundle(){
        // Null when the fragment was created without setArguments; every field then keeps its
        // default, so tab1 to tab5 and tab7 stay null and those tabs are greyed.
        Bundle bundle = getArguments();

        // VALIDACIÓN PARA QUE NO VAYA VACIO
        if (bundle != null) {
            // Keys must match those written by get_data; a missing key gives null for strings, 0
            // for numbers and false for flags.
            fecha_medicion =  bundle.getString("fecha_medicion");

            nombre =  bundle.getString("nombre");
            apellido_p = bundle.getString("apellido_p");
            apellido_m = bundle.getString("apellido_m");
            edad =  bundle.getInt("edad");
            genero = bundle.getString("genero");
            curp = bundle.getString("curp");

            peso_1 = bundle.getDouble("peso_1");
            peso_2 = bundle.getDouble("peso_2");
            peso_no_tomo_dato = bundle.getBoolean("peso_no_tomo_dato");

            circ_cuello_1 =  bundle.getDouble("circ_cuello_1");
            circ_cuello_2 =  bundle.getDouble("circ_cuello_2");
            circ_cuello_3 =  bundle.getDouble("circ_cuello_3");

            estatura_1 =  bundle.getDouble("estatura_1");
            estatura_2 =  bundle.getDouble("estatura_2");
            estatura_no_tomo_dato = bundle.getBoolean("estatura_no_tomo_dato");

            circ_p_1 =  bundle.getDouble("circ_p_1");
            circ_p_2 =  bundle.getDouble("circ_p_2");

            altura_r_1 =  bundle.getDouble("altura_r_1");
            altura_r_2 =  bundle.getDouble("altura_r_2");

            media_brazada_1 =  bundle.getDouble("media_brazada_1");
            media_brazada_2 =  bundle.getDouble("media_brazada_2");
            media_brazada_no_tomo_dato = bundle.getBoolean("media_brazada_no_tomo_dato");
            circ_p_no_tomo_dato = bundle.getBoolean("circ_p_no_tomo_dato");

            grasa_c_1 =  bundle.getDouble("grasa_c_1");
            grasa_c_2 =  bundle.getDouble("grasa_c_2");
            grasa_c_no_tomo_dato = bundle.getBoolean("grasa_c_no_tomo_dato");

            circ_c_1 =  bundle.getDouble("circ_c_1");
            circ_c_2 =  bundle.getDouble("circ_c_2");
            circ_c_no_tomo_dato = bundle.getBoolean("circ_c_no_tomo_dato");

            // Restored here and shown in the text field by onViewCreated.
            glucosa_capilar =  bundle.getDouble("glucosa_capilar");
            persona_en_ayuno =  bundle.getString("persona_en_ayuno");

            sistolica_1 =  bundle.getDouble("sistolica_1");
            sistolica_2 = bundle.getDouble("sistolica_2");

            diastolica_1 =  bundle.getDouble("diastolica_1");
            diastolica_2 = bundle.getDouble("diastolica_2");

            tab1 = bundle.getString("tab1");
            tab2 = bundle.getString("tab2");
            tab3 = bundle.getString("tab3");
            tab4 = bundle.getString("tab4");
            tab5 = bundle.getString("tab5");
            // Overwrites the default "1"; a bundle without this key leaves tab6 null.
            tab6 = bundle.getString("tab6");
            tab7 = bundle.getString("tab7");
        }
    }

    // FUNCIÓN PARA INTEGRAR LA INFORMACIÓN A UN BUNDLE PARA ENVIAR A LOS SIGUIENTES FRAGMENTOS DE LAS PESTAÑAS
    public Bundle get_data(View v) {

        // A new Bundle on every call, built only from the fields and using the same keys
        // get_bundle reads, so the next fragment can restore the same state.
        Bundle datos_globales = new Bundle();

        datos_globales.putString("fecha_medicion", fecha_medicion);

        datos_globales.putString("nombre", nombre);
        datos_globales.putString("apellido_p", apellido_p);
        datos_globales.putString("apellido_m", apellido_m);
        // Unboxes edad; it is never null here because it starts at 0 and getInt returns a
        // primitive.
        datos_globales.putInt("edad", edad);
        datos_globales.putString("genero", genero);
        datos_globales.putString("curp", curp);

        datos_globales.putDouble("peso_1", peso_1);
        datos_globales.putDouble("peso_2", peso_2);
        datos_globales.putBoolean("peso_no_tomo_dato", peso_no_tomo_dato);

        datos_globales.putDouble("circ_cuello_1", circ_cuello_1);
        datos_globales.putDouble("circ_cuello_2", circ_cuello_2);
        datos_globales.putDouble("circ_cuello_3", circ_cuello_3);

        datos_globales.putDouble("estatura_1", estatura_1);
        datos_globales.putDouble("estatura_2", estatura_2);
        datos_globales.putBoolean("estatura_no_tomo_dato", estatura_no_tomo_dato);

        datos_globales.putDouble("circ_p_1", circ_p_1);
        datos_globales.putDouble("circ_p_2", circ_p_2);

        datos_globales.putDouble("altura_r_1", altura_r_1);
        datos_globales.putDouble("altura_r_2", altura_r_2);

        datos_globales.putDouble("media_brazada_1", media_brazada_1);
        datos_globales.putDouble("media_brazada_2", media_brazada_2);
        datos_globales.putBoolean("media_brazada_no_tomo_dato", media_brazada_no_tomo_dato);
        datos_globales.putBoolean("circ_p_no_tomo_dato", circ_p_no_tomo_dato);

        datos_globales.putDouble("grasa_c_1", grasa_c_1);
        datos_globales.putDouble("grasa_c_2", grasa_c_2);
        datos_globales.putBoolean("grasa_c_no_tomo_dato", grasa_c_no_tomo_dato);

        datos_globales.putDouble("circ_c_1", circ_c_1);
        datos_globales.putDouble("circ_c_2", circ_c_2);
        datos_globales.putBoolean("circ_c_no_tomo_dato", circ_c_no_tomo_dato);

        // Holds the value from the last validation or from the incoming arguments, not read from
        // the screen by this method.
        datos_globales.putDouble("glucosa_capilar", glucosa_capilar);
        datos_globales.putString("persona_en_ayuno", persona_en_ayuno);

        datos_globales.putDouble("sistolica_1", sistolica_1);
        datos_globales.putDouble("sistolica_2", sistolica_2);

        datos_globales.putDouble("diastolica_1", diastolica_1);
        datos_globales.putDouble("diastolica_2", diastolica_2);

        datos_globales.putString("tab1", tab1);
        datos_globales.putString("tab2", tab2);
        datos_globales.putString("tab3", tab3);
        datos_globales.putString("tab4", tab4);
        datos_globales.putString("tab5", tab5);
        // "1" once validation has run, otherwise whatever get_bundle loaded.
        datos_globales.putString("tab6", tab6);
        datos_globales.putString("tab7", tab7);

        return datos_globales;
    }
}
