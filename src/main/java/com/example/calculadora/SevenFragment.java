/*
 * Shows the last step of a multi-tab measurement form: four numeric readings (sistolica and
 * diastolica, two of each), while passing along every value gathered on earlier tabs. get_bundle
 * copies the arguments Bundle into fields. onCreateView then wires the activity's shared TabLayout
 * and its cancelar and continuar buttons, and tints and enables each tab from the tab1 to tab7
 * flags. onViewCreated fills the four inputs, and each edit runs verificar_estatus, which calls
 * validar_fragment_seven to parse the inputs back into the fields. get_data packs the fields under
 * the keys get_bundle reads, so switching tabs or moving to ResultadosFragment hands the whole
 * record to the next fragment.
 */
package com.example.calculadora;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each instance holds its own copy of the record in fields. Values reach other fragments only
 * through the Bundle built by get_data and read by get_bundle, whose keys match the field names.
 */
public class SevenFragment extends Fragment {
    // declaración de variables publicas y generales
    String fecha_medicion;
    String nombre;
    String apellido_p;
    String apellido_m;
    /**
     * Starts at 0, and get_bundle assigns it from getInt, which yields 0 for a missing key. It is
     * therefore not null when get_data unboxes it for putInt.
     */
    Integer edad = 0;
    String genero;
    String curp;
    double peso_1;
    double peso_2;
    /**
     * The no_tomo_dato flags are only carried through: this fragment reads them from the arguments
     * and writes them back unchanged.
     */
    Boolean peso_no_tomo_dato =false;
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
    Boolean circ_p_no_tomo_dato = false;
    double grasa_c_1;
    double grasa_c_2;
    Boolean grasa_c_no_tomo_dato = false;
    double circ_c_1;
    double circ_c_2;
    Boolean circ_c_no_tomo_dato = false;
    double glucosa_capilar;
    String persona_en_ayuno;
    /**
     * These four readings are the only measurements this fragment edits. validar_fragment_seven
     * overwrites them from the inputs, and every other field passes through untouched.
     */
    double sistolica_1;
    double sistolica_2;
    double diastolica_1;
    double diastolica_2;
    /**
     * Tab flags: a value of "1" gives the matching tab the active tint and enables it. Null or any
     * other value gives it the inactive tint and disables it.
     */
    String tab1;
    String tab2;
    String tab3;
    String tab4;
    String tab5;
    String tab6;
    /**
     * Starts as "1", but get_bundle replaces it with whatever the arguments hold. That is null
     * when the key is absent, which greys out and disables the tab at index 6.
     */
    String tab7 = "1";
    /**
     * Both views belong to the activity layout, not to this fragment's, and are looked up in
     * onCreateView.
     */
    TabLayout tabLayout;
    FrameLayout simpleFrameLayout;

    public SevenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Must run before the tint code below, because that code reads the tab flags set here.
        get_bundle();
        // String.valueOf logs "null" for any string the arguments lacked.
        Log.d("mensaje",String.valueOf(fecha_medicion));
        Log.d("mensaje",String.valueOf(nombre));
        Log.d("mensaje",String.valueOf(apellido_p));
        Log.d("mensaje",String.valueOf(apellido_m));
        Log.d("mensaje",String.valueOf(fecha_medicion));
        Log.d("mensaje",String.valueOf(nombre));

        // The tab bar and both buttons are found from the activity root because this fragment's
        // own layout is only inflated at the end of this method.
        final View v = getActivity().findViewById(R.id.activity_main);
        // con esta instrucción el fragmento lee el activity main
        simpleFrameLayout = (FrameLayout) v.findViewById(R.id.simpleFrameLayout); // item container
        tabLayout = (TabLayout) v.findViewById(R.id.simpleTabLayout);
        // The listener is set on the activity's TabLayout, so picking a tab while this fragment is
        // shown forwards this instance's current fields to the new fragment.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = null;
                // Tab positions map in order to the seven step fragments; position 6 builds a
                // fresh SevenFragment.
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new FirstFragment(); //  datos generales
                        break;
                    case 1:
                        fragment = new SecondFragment();  // peso y estatura
                        break;

                    case 2:
                        fragment = new ThirdFragment();  //circunferencias
                        break;

                    case 3:
                        fragment = new FourFragment();  // brazada y rodilla
                        break;

                    case 4:
                        fragment = new FiveFragment();  // pliegues cutaneos
                        break;

                    case 5:
                        fragment = new SixFragment();  // glucosa capilar
                        break;
                    case 6:
                        fragment = new SevenFragment();  // signos vitales
                        break;

                }

                // get_data reads the fields, which verificar_estatus keeps in step with the inputs
                // on every edit, so values typed here reach the next tab. Example: typing 120 in
                // sistolica_1 sets sistolica_1 to 120.0 before another tab is picked.
                Bundle data = get_data(v);
                fragment.setArguments(data);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace puts the new fragment in simpleFrameLayout and removes this one, so its
                // fields survive only through the Bundle.
                fragmentTransaction.replace(R.id.simpleFrameLayout, fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // código para dar color al tabuladores y activarlos o desactivarlos
        if(tab1 != null && tab1.equals("1")) {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }

        if(tab2 != null && tab2.equals("1")) {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }

        if(tab3 != null && tab3.equals("1")) {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }

        if(tab4 != null && tab4.equals("1")) {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }

        if(tab5 != null && tab5.equals("1")) {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }

        if(tab6 != null && tab6.equals("1")) {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }

        if(tab7 != null && tab7.equals("1")) {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }

        // botón para cancelar que no hace ni guarda nada y regresa al primer fragmento
        // codigo para activar el botón cancelar en el fragmento "SevenFragment"
        Button cancelar = (Button) v.findViewById(R.id.cancelar);
        cancelar.setOnClickListener(new Button.OnClickListener()
                {

                    public void onClick(View view) {
                        // Built without arguments, so this FirstFragment receives no Bundle.
                        Fragment fragment = new FirstFragment();
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.simpleFrameLayout, fragment);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        // selectTab runs before commit. If tab 0 was not selected, onTabSelected
                        // first commits a FirstFragment carrying the current data. This
                        // transaction then commits after it and replaces that fragment with the
                        // argument-less one, so nothing entered here is carried over.
                        tabLayout.selectTab(tabLayout.getTabAt(0));
                        fragmentTransaction.commit();
                    }
                }
        );
        // botón para continuar con los datos del usuario. Una vez oprimido pasa a los resultados

        Button continuar = (Button) v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new Button.OnClickListener()
            {
                // metodo para identificar el tab actual y pasar a los resultados
                public void onClick(View view) {
                    // Only positions 0 and 6 have cases. At 0, and at any position without a case,
                    // the click does nothing.
                    int posicion =  tabLayout.getSelectedTabPosition();
                    Log.d("mensaje","click en botón continuar");
                    // este switch es para identificar el tab seleccionado y saber hacia donde va
                    //a pasar al oprimir el botón de continuar
                    switch (posicion) {
                        case 0:
                            break;

                        case 6: // esto es de la ultima pestaña que pasa a los resultados
                            Boolean val_no_vacias ;
                            // Passing the activity root works because the inputs sit inside
                            // simpleFrameLayout. The call also parses them into the fields.
                            val_no_vacias = validar_fragment_seven(v) ;
                            if (val_no_vacias){
                                Fragment fragment = new ResultadosFragment(); // resultados finales
                                // Order matters: get_data must follow validar_fragment_seven so
                                // the Bundle holds the readings as typed, not the values that came
                                // in the arguments.
                                Bundle data = get_data(v);
                                fragment.setArguments(data);
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.simpleFrameLayout, fragment);
                                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                tabLayout.selectTab(tabLayout.getTabAt(7));
                                fragmentTransaction.commit();
                            }else{
                                // Reached only when validation returns false. The user stays on
                                // this tab and sees a short toast.
                                Context context;
                                CharSequence text = "¡Debe llenar los datos para poder continuar!";
                                int duration = Toast.LENGTH_SHORT;
                                context = getActivity();
                                Toast toast = Toast.makeText(context, text, duration);
                                toast.show();
                            }
                            break;

                    }
                }
            }
        );
        // The fragment's own layout is inflated last, so its inputs can first be reached in
        // onViewCreated, after this returns.
        return inflater.inflate(R.layout.fragment_seven, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each input is filled before its watcher is added, so the setText calls do not trigger
        // verificar_estatus. A stored 0.0 shows as "0.0", and 120.0 shows as "120.0".
        TextInputEditText sistolica_1_et = view.findViewById(R.id.sistolica_1);
        sistolica_1_et.setText(String.valueOf(this.sistolica_1));
        sistolica_1_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                 // Fires on each keystroke. Every edit re-parses all four inputs, not only this
                 // one, and refreshes the continuar button.
                 verificar_estatus();
            }
        });
        TextInputEditText sistolica_2_et = view.findViewById(R.id.sistolica_2);
        sistolica_2_et.setText(String.valueOf(this.sistolica_2));
        sistolica_2_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Same as the first watcher: any change in this input re-runs the full check.
                verificar_estatus();
            }
        });
        TextInputEditText diastolica_1_et = view.findViewById(R.id.diastolica_1);
        diastolica_1_et.setText(String.valueOf(this.diastolica_1));
        diastolica_1_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                verificar_estatus();
            }
        });
        TextInputEditText diastolica_2_et = view.findViewById(R.id.diastolica_2);
        diastolica_2_et.setText(String.valueOf(this.diastolica_2));
        diastolica_2_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                verificar_estatus();
            }
        });
        // One explicit call sets the button state for the prefilled values, because no watcher
        // fired during the setText calls above.
        verificar_estatus();
    }
    /**
     * Looks up continuar in the activity layout and the inputs under the seven_fragment view. It
     * enables the button exactly when validar_fragment_seven returns true, and the parsing inside
     * that call also updates the four reading fields as a side effect.
     */
    public void verificar_estatus () {
        // codigo para activar el botón continuar del fragmento "SevenFragment"

        View v = getActivity().findViewById(R.id.activity_main);
        Button continuar = (Button) v.findViewById(R.id.continuar);
        View seven_view = getActivity().findViewById(R.id.seven_fragment);
        Boolean data_no_vacios;
        data_no_vacios = validar_fragment_seven(seven_view);
        if (data_no_vacios == false){
            continuar.setEnabled(false);
        }else {
            continuar.setEnabled(true);
        }
    }
    /**
     * Each input goes through the same steps. A missing view, blank or whitespace-only text, or
     * text that parseDouble rejects leaves the field at 0.0; otherwise the parsed value is stored.
     * Example: "98.5" gives 98.5, and "abc" gives 0.0. validado starts true and no branch changes
     * it, so the result is true for any input.
     */
    public Boolean validar_fragment_seven(View view) {
        // validación de datos en fragmento "Seven"
        Boolean validado;
        validado = true;
        // codigo para saber si el campo sistolica _1 no está vacío
        TextInputEditText sistolica_1_et = view.findViewById(R.id.sistolica_1);
        // findViewById returns null when the given view does not contain this id, and the field
        // then becomes 0.0.
        if (sistolica_1_et != null) {
            if (sistolica_1_et.getText().toString().trim().length() > 0) {
                // parseDouble accepts leading and trailing spaces, such as " 120 ". Partial input
                // such as "." or "-" counts as 0.0.
                try {
                    sistolica_1 = Double.parseDouble(sistolica_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    sistolica_1 = 0.0;
                }
            } else {
                sistolica_1 = 0.0;
            }
        }else{
            sistolica_1 = 0.0;
        }
        // codigo para saber si el campo sistolica _2 no está vacío
        TextInputEditText sistolica_2_et = view.findViewById(R.id.sistolica_2);
        // Same handling as sistolica_1: blank or unparsable text stores 0.0.
        if (sistolica_2_et != null) {
            if (sistolica_2_et.getText().toString().trim().length() > 0) {
                try {
                    sistolica_2 = Double.parseDouble(sistolica_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    sistolica_2 = 0.0;
                }
            } else {
                sistolica_2 = 0.0;
            }
        }else{
            sistolica_2 = 0.0;
        }
// codigo para saber si el campo diastolica _1 no está vacío
        TextInputEditText diastolica_1_et = view.findViewById(R.id.diastolica_1);
        // Same handling as sistolica_1, applied to the first diastolica input.
        if (diastolica_1_et != null) {
            if (diastolica_1_et.getText().toString().trim().length() > 0) {
                try {
                    diastolica_1 = Double.parseDouble(diastolica_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    diastolica_1 = 0.0;
                }
            } else {
                diastolica_1 = 0.0;
            }
        }else{
            diastolica_1 = 0.0;
        }
        // codigo para saber si el campo diastolica _2 no está vacío
        TextInputEditText diastolica_2_et = view.findViewById(R.id.diastolica_2);
        // Same handling again for the last input.
        if (diastolica_2_et != null) {
            if (diastolica_2_et.getText().toString().trim().length() > 0) {
                try {
                    diastolica_2 = Double.parseDouble(diastolica_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    diastolica_2 = 0.0;
                }
            } else {
                diastolica_2 = 0.0;
            }
        }else{
            diastolica_2 = 0.0;
        }

        // From here on, any get_data call reports this tab as filled, whatever the inputs held.
        tab7 = "1"; // la pestaña se marca siempre como llena

        return validado;
    }
    /**
     * Copies every key into the field of the same name. Missing numeric keys give 0 or 0.0,
     * missing booleans give false, and missing strings give null, which overrides defaults such as
     * tab7 "1". With no arguments at all, every field keeps its declared default.
     */
    public void get_bundle() {
        // lee los datos recibidos en los argumentos
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.fecha_medicion = bundle.getString("fecha_medicion");
            this.nombre = bundle.getString("nombre");
            this.apellido_p = bundle.getString("apellido_p");
            this.apellido_m = bundle.getString("apellido_m");
            this.edad = bundle.getInt("edad");
            this.genero = bundle.getString("genero");
            this.curp = bundle.getString("curp");
            this.peso_1 = bundle.getDouble("peso_1");
            this.peso_2 = bundle.getDouble("peso_2");
            this.peso_no_tomo_dato = bundle.getBoolean("peso_no_tomo_dato");
            this.circ_cuello_1 = bundle.getDouble("circ_cuello_1");
            this.circ_cuello_2 = bundle.getDouble("circ_cuello_2");
            this.circ_cuello_3 = bundle.getDouble("circ_cuello_3");
            this.estatura_1 = bundle.getDouble("estatura_1");
            this.estatura_2 = bundle.getDouble("estatura_2");
            this.estatura_no_tomo_dato = bundle.getBoolean("estatura_no_tomo_dato");
            this.circ_p_1 = bundle.getDouble("circ_p_1");
            this.circ_p_2 = bundle.getDouble("circ_p_2");
            this.altura_r_1 = bundle.getDouble("altura_r_1");
            this.altura_r_2 = bundle.getDouble("altura_r_2");
            this.media_brazada_1 = bundle.getDouble("media_brazada_1");
            this.media_brazada_2 = bundle.getDouble("media_brazada_2");
            this.media_brazada_no_tomo_dato = bundle.getBoolean("media_brazada_no_tomo_dato");
            this.circ_p_no_tomo_dato = bundle.getBoolean("circ_p_no_tomo_dato");
            this.grasa_c_1 = bundle.getDouble("grasa_c_1");
            this.grasa_c_2 = bundle.getDouble("grasa_c_2");
            this.grasa_c_no_tomo_dato = bundle.getBoolean("grasa_c_no_tomo_dato");
            this.circ_c_1 = bundle.getDouble("circ_c_1");
            this.circ_c_2 = bundle.getDouble("circ_c_2");
            this.circ_c_no_tomo_dato = bundle.getBoolean("circ_c_no_tomo_dato");
            this.glucosa_capilar = bundle.getDouble("glucosa_capilar");
            this.persona_en_ayuno = bundle.getString("persona_en_ayuno");
            // These stored readings are what onViewCreated shows in the four inputs before any
            // edit.
            this.sistolica_1 = bundle.getDouble("sistolica_1");
            this.sistolica_2 = bundle.getDouble("sistolica_2");
            this.diastolica_1 = bundle.getDouble("diastolica_1");
            this.diastolica_2 = bundle.getDouble("diastolica_2");
            this.tab1 = bundle.getString("tab1");
            this.tab2 = bundle.getString("tab2");
            this.tab3 = bundle.getString("tab3");
            this.tab4 = bundle.getString("tab4");
            this.tab5 = bundle.getString("tab5");
            this.tab6 = bundle.getString("tab6");
            this.tab7 = bundle.getString("tab7");
        }
    }
    /**
     * Builds a new Bundle from the fields with the keys get_bundle reads, so the receiving
     * fragment can restore the whole record. Values come from the fields, not from the passed
     * view.
     */
    public Bundle get_data(View view) {
        //get data for next fragments
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("fecha_medicion", this.fecha_medicion);
        bundle.putString("nombre", this.nombre);
        bundle.putString("apellido_p", this.apellido_p);
        bundle.putString("apellido_m", this.apellido_m);
        // putInt unboxes edad; it is never null here because it starts at 0 and get_bundle assigns
        // a primitive.
        bundle.putInt("edad", this.edad);
        bundle.putString("genero", this.genero);
        bundle.putString("curp", this.curp);
        bundle.putDouble("peso_1", this.peso_1);
        bundle.putDouble("peso_2", this.peso_2);
        bundle.putBoolean("peso_no_tomo_dato", this.peso_no_tomo_dato );
        bundle.putDouble("circ_cuello_1", this.circ_cuello_1);
        bundle.putDouble("circ_cuello_2", this.circ_cuello_2);
        bundle.putDouble("circ_cuello_3", this.circ_cuello_3);
        bundle.putDouble("estatura_1", this.estatura_1);
        bundle.putDouble("estatura_2", this.estatura_2);
        bundle.putBoolean("estatura_no_tomo_dato", this.estatura_no_tomo_dato);
        bundle.putDouble("circ_p_1", this.circ_p_1);
        bundle.putDouble("circ_p_2", this.circ_p_2);
        bundle.putDouble("altura_r_1", this.altura_r_1);
        bundle.putDouble("altura_r_2", this.altura_r_2);
        bundle.putDouble("media_brazada_1", this.media_brazada_1);
        bundle.putDouble("media_brazada_2", this.media_brazada_2);
        bundle.putBoolean("media_brazada_no_tomo_dato", this.media_brazada_no_tomo_dato);
        bundle.putBoolean("circ_p_no_tomo_dato", this.circ_p_no_tomo_dato);
        bundle.putDouble("grasa_c_1", this.grasa_c_1);
        bundle.putDouble("grasa_c_2", this.grasa_c_2);
        bundle.putBoolean("grasa_c_no_tomo_dato" , this.grasa_c_no_tomo_dato );
        bundle.putDouble("circ_c_1", this.circ_c_1);
        bundle.putDouble("circ_c_2", this.circ_c_2);
        bundle.putBoolean("circ_c_no_tomo_dato" , this.circ_c_no_tomo_dato );
        bundle.putDouble("glucosa_capilar", this.glucosa_capilar);
        bundle.putString("persona_en_ayuno", this.persona_en_ayuno);
        // The readings packed here are the ones last parsed by validar_fragment_seven, or the
        // incoming values if no parse has run.
        bundle.putDouble("sistolica_1", this.sistolica_1);
        bundle.putDouble("sistolica_2", this.sistolica_2);
        bundle.putDouble("diastolica_1", this.diastolica_1);
        bundle.putDouble("diastolica_2", this.diastolica_2);
        bundle.putString("tab1", this.tab1);
        bundle.putString("tab2", this.tab2);
        bundle.putString("tab3", this.tab3);
        bundle.putString("tab4", this.tab4);
        bundle.putString("tab5", this.tab5);
        bundle.putString("tab6", this.tab6);
        // Always "1" once validar_fragment_seven has run; before that it holds whatever get_bundle
        // read.
        bundle.putString("tab7", this.tab7);

        return bundle;
    }
}
