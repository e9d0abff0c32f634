/*
 * Fourth step of a tabbed data-capture form, handling two body fat readings (grasa_c_1, grasa_c_2)
 * and a "not taken" checkbox. All measurements and the tab flags arrive in the fragment's
 * arguments. get_bundle copies them into fields, and the fragment then changes only the body fat
 * values, their flag and tab4. get_data packs every field back into a new Bundle for the next
 * fragment. onCreateView wires the activity's tab bar and its Cancelar and Continuar buttons,
 * onViewCreated fills and watches the inputs, and validar_fragment_four both parses the inputs and
 * decides whether Continuar is enabled.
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

/**
 * Shown inside the activity's simpleFrameLayout. Each navigation to this step builds a new
 * instance, so field values reach it only through the Bundle passed with setArguments.
 */
public class FourFragment extends Fragment {


    /**
     * Android recreates fragments through a public no-argument constructor, so input data has to
     * come in through setArguments rather than through constructor parameters.
     */
    public FourFragment() {

    }


    ////
    // variables para guardar los datos.
    ////
    String fecha_medicion, nombre, apellido_p, apellido_m, genero, curp, persona_en_ayuno;
    /**
     * Boxed Integer starting at 0. get_bundle replaces it with getInt, which yields 0 for an
     * absent key, and get_data unboxes it again for putInt.
     */
    Integer edad = 0;
    /**
     * Readings from every step. Primitive doubles start at 0.0, which is also what
     * Bundle.getDouble returns for a missing key, so an unfilled reading travels between fragments
     * as 0.0.
     */
    double peso_1, peso_2, circ_cuello_1, circ_cuello_2, circ_cuello_3, estatura_1, estatura_2,
            circ_p_1, circ_p_2, altura_r_1, altura_r_2, media_brazada_1, media_brazada_2, grasa_c_1, grasa_c_2,
            circ_c_1, circ_c_2, glucosa_capilar, sistolica_1, sistolica_2, diastolica_1, diastolica_2;


    /**
     * The string "1" enables and highlights the matching tab, and any other value, including null,
     * greys it out and disables it. The "1" default for tab4 lasts only while the fragment has no
     * arguments, because get_bundle otherwise overwrites it with the bundle value, which is null
     * when the key is missing.
     */
    String tab1, tab2, tab3, tab4 = "1", tab5, tab6, tab7;

    /**
     * Not-taken flags for each measurement. This fragment changes only grasa_c_no_tomo_dato and
     * forwards the rest unchanged.
     */
    Boolean peso_no_tomo_dato  = false, estatura_no_tomo_dato = false, circ_p_no_tomo_dato = false,
            media_brazada_no_tomo_dato = false, grasa_c_no_tomo_dato = false, circ_c_no_tomo_dato = false;

    ////
    //// Variables para el menu
    ////
    FrameLayout simpleFrameLayout;
    /**
     * Tab bar from the activity layout, not from this fragment's own inflated view.
     */
    TabLayout tabLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Arguments are read first so the tab flags are set before the tab bar is tinted. The tab bar
     * and the two buttons are looked up under the activity root, not in the fragment layout, which
     * is only inflated and returned at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        get_bundle();

        ////
        //// Activity to find view
        ////
        final View v = getActivity().findViewById(R.id.activity_main);


        ////
        //// Listeners
        ////
        simpleFrameLayout = (FrameLayout) v.findViewById(R.id.simpleFrameLayout);
        tabLayout = (TabLayout) v.findViewById(R.id.simpleTabLayout);
        // When a tab is picked, the matching step fragment is created and handed the current field
        // values, so data captured so far follows the user from tab to tab. Positions 0 through 6
        // map in order to the seven step fragments.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // here when you click on a specific tab
                // you handle which tabs have to be open
                Fragment fragment = null;
                switch (tab.getPosition()) {
                    case 0:
                        // this is the 1st tab (positioned 0)
                        // so here you handle the 1st fragment
                        fragment = new FirstFragment();
                        break;
                    case 1:
                        // this is the 2nd tab (positioned 1)
                        // so here you handle the 2nd fragment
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


                // get_data builds the Bundle from fields, not from the inputs. The body fat values
                // sent are therefore the ones stored by the most recent validar_fragment_four run,
                // which the text watchers trigger on every edit.
                Bundle arguments = get_data(v);
                fragment.setArguments(arguments);
                // replace swaps out whatever fragment currently fills simpleFrameLayout for the
                // new one.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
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

        // Each of the seven blocks below follows the same rule: "1" gives the orange tint and an
        // enabled tab view, and any other value gives grey and a disabled view. For example, tab4
        // = "1" with all other flags null leaves only position 3 clickable.
        if(tab1!=null && tab1.equals("1")){
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }

        if(tab2!=null && tab2.equals("1")){
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }
        if(tab3!=null && tab3.equals("1")){
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }

        if(tab4!=null && tab4.equals("1")){
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }


        if(tab5!=null && tab5.equals("1")){
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }

        if(tab6!=null && tab6.equals("1")){
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }
        if(tab7!=null && tab7.equals("1")){
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }



        ////
        //// Listener para el botón Cancelar
        ////
        Button cancelar = (Button)v.findViewById(R.id.cancelar);
        // Cancelar returns to FirstFragment without calling setArguments, so none of the captured
        // data is passed along.
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volver al primer fragmento
                Fragment fragment = null;
                fragment = new FirstFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Moves the tab bar's selection to the first tab so that it matches the fragment
                // being shown.
                tabLayout.selectTab(tabLayout.getTabAt(0));
                ft.commit();

            }
        });


        ////
        //// Listener para el botón Continuar
        ////
        Button continuar = (Button) v.findViewById(R.id.continuar);
        // The click acts only while the selected tab is position 3. At any other position the
        // switch has no matching case and nothing happens.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posicion = tabLayout.getSelectedTabPosition();
                Log.d("mensaje","click en botón continuar");
                switch (posicion){
                    case 3:
                        ///
                        /// Antes de guardar, validar campos seleccionados
                        ///
                        Boolean validado = validar_fragment_four(v);
                        // On success, FiveFragment receives the state, including the newly parsed
                        // body fat values and tab4 = "1", and the tab bar moves to position 4.
                        if(validado){
                            Fragment fragment = null;
                            fragment = new FiveFragment();

                            Bundle arguments = get_data(v);
                            fragment.setArguments(arguments);


                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.simpleFrameLayout, fragment);
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            tabLayout.selectTab(tabLayout.getTabAt(4));
                            ft.commit();

                        }else{
                            // On failure the user stays on this step. validar_fragment_four has
                            // already set the messages on the offending fields.
                            CharSequence text = "¡Debe llenar los datos para poder continuar!";
                            int duration = Toast.LENGTH_SHORT;

                            Toast toast = Toast.makeText(getActivity(), text, duration);
                            toast.show();
                        }
                        break;
                }

            }
        });


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_four, container, false);



    }



    /**
     * Runs after onCreateView has returned the inflated layout, so the fragment's own inputs can
     * be found under the view passed in.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {


        ///
        /// Get grasa corporal
        ///
        TextInputEditText grasa_c_1_et = (TextInputEditText) view.findViewById(R.id.grasa_c_1);
        // String.valueOf on a double always produces a decimal form. An unfilled reading therefore
        // shows as "0.0" rather than a blank field, and 23.5 shows as "23.5".
        grasa_c_1_et.setText(String.valueOf(grasa_c_1));

        TextInputEditText grasa_c_2_et = (TextInputEditText) view.findViewById(R.id.grasa_c_2);
        grasa_c_2_et.setText(String.valueOf(grasa_c_2));






        // Every change of text revalidates. This rewrites the stored reading, updates the error
        // messages and switches Continuar on or off as the user types.
        grasa_c_1_et.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                verificar_estatus();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });

        grasa_c_2_et.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });


        // Checking the box fills both inputs with "0.0" and locks them; unchecking it clears and
        // unlocks them. Each setText here also fires the text watchers above, so verificar_estatus
        // runs again.
        final CheckBox repeatChkBx1 = (CheckBox) view.findViewById(R.id.grasa_c_no_tomo_dato);
        repeatChkBx1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Get the root view and findViewById

                    final View v = getActivity().findViewById(R.id.four_fragment);

                    TextInputEditText grasa_c_1_et = (TextInputEditText) v.findViewById(R.id.grasa_c_1);
                    // A non-empty "0.0" satisfies the checked-box rule in validar_fragment_four,
                    // which fails only when an input is blank.
                    grasa_c_1_et.setText("0.0");
                    grasa_c_1_et.setEnabled(false);

                    TextInputEditText grasa_c_2_et = (TextInputEditText) v.findViewById(R.id.grasa_c_2);
                    grasa_c_2_et.setText("0.0");
                    grasa_c_2_et.setEnabled(false);

                } else {
                    final View v = getActivity().findViewById(R.id.four_fragment);

                    TextInputEditText grasa_c_1_et = (TextInputEditText) v.findViewById(R.id.grasa_c_1);
                    // Emptying the inputs makes the user type new readings, because blank text
                    // becomes 0.0 and fails the greater-than-zero test when the box is unchecked.
                    grasa_c_1_et.setText("");
                    grasa_c_1_et.setEnabled(true);

                    TextInputEditText grasa_c_2_et = (TextInputEditText) v.findViewById(R.id.grasa_c_2);
                    grasa_c_2_et.setText("");
                    grasa_c_2_et.setEnabled(true);
                }
            }
        });

        // Restores the saved checkbox state. setChecked(true) fires the listener above, which
        // replaces the restored values with "0.0". If the box is already unchecked,
        // setChecked(false) fires no change event and the restored numbers stay.
        CheckBox check2 = (CheckBox) view.findViewById(R.id.grasa_c_no_tomo_dato);
        if(!grasa_c_no_tomo_dato){
            check2.setChecked(false);
        }else{
            check2.setChecked(true);
        }

        ///
        /// Verificar estatus del fragmento
        ///
        verificar_estatus();


    }



    ///
    /// Verificar estatus del botón "Continuar"
    ///
    public void verificar_estatus(){

        // The button is looked up in the activity layout and the inputs under the four_fragment
        // view, so both must already be in the activity's view tree when this runs.
        final View v = getActivity().findViewById(R.id.activity_main);
        Button continuar = (Button) v.findViewById(R.id.continuar);


        final View view = getActivity().findViewById(R.id.four_fragment);
        // The validation call also rewrites the stored readings and the error messages, so calling
        // it here updates what get_data will later send.
        Boolean result = validar_fragment_four(view);

        if(result==false){
            continuar.setEnabled(false);
        }else{
            continuar.setEnabled(true);
        }
    }

    /**
     * Returns true only if the readings are acceptable. Side effects: writes grasa_c_1, grasa_c_2,
     * grasa_c_no_tomo_dato and tab4, and sets or clears the field errors. Text that
     * Double.parseDouble rejects, such as a lone ".", counts as 0.0.
     */
    public Boolean validar_fragment_four(View view){
        // Starts valid, and each failed check clears it; no later step sets it back to true.
        Boolean validado = true;

        TextInputEditText grasa_c_1_et = (TextInputEditText) view.findViewById(R.id.grasa_c_1);
        // A missing input and blank text both leave the reading at 0.0, which the unchecked-box
        // branch then rejects. For example, "  " trims to length 0 and gives 0.0.
        // Double.parseDouble ignores surrounding whitespace, so " 18.2 " still gives 18.2.
        if(grasa_c_1_et!=null){
            if(grasa_c_1_et.getText().toString().trim().length()>0){
                try {
                    grasa_c_1 = Double.parseDouble(grasa_c_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    grasa_c_1 = 0.0;
                }
            }else{
                grasa_c_1 = 0.0;
            }
        }else{
            grasa_c_1 = 0.0;
        }

        TextInputEditText grasa_c_2_et = (TextInputEditText) view.findViewById(R.id.grasa_c_2);
        if(grasa_c_2_et!=null){
            if(grasa_c_2_et.getText().toString().trim().length()>0){
                try {
                    grasa_c_2 = Double.parseDouble(grasa_c_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    grasa_c_2 = 0.0;
                }
            }else{
                grasa_c_2 = 0.0;
            }
        }else{
            grasa_c_2 = 0.0;
        }

        ///
        /// Verificar si se cambió el texto por el checkbox de "No se tomó el dato"
        ///
        grasa_c_no_tomo_dato  = ((CheckBox) view.findViewById(R.id.grasa_c_no_tomo_dato)).isChecked();
        // With the box checked, the readings are not range-checked. The step fails only if either
        // input is blank, which the checkbox listener avoids by writing "0.0" into both.
        if(grasa_c_no_tomo_dato){
            if (grasa_c_1_et.getText().toString().trim().length() == 0 || grasa_c_2_et.getText().toString().trim().length() == 0) {
                validado = false;
            }
        }

        final TextInputLayout grasa_c_1_parent = (TextInputLayout) view.findViewById(R.id.grasa_c_1_parent);
        final TextInputLayout grasa_c_2_parent = (TextInputLayout) view.findViewById(R.id.grasa_c_2_parent);


        // With the box unchecked, both readings must be strictly positive, and negatives fail as
        // well. Both messages are cleared first so that a field fixed since the last run loses its
        // old error. Example: inputs "15" and "0" give grasa_c_1 = 15.0 with no message and
        // grasa_c_2 = 0.0, which sets the message on the second field and returns false.
        if(!grasa_c_no_tomo_dato){
            grasa_c_1_parent.setError("");
            grasa_c_2_parent.setError("");
            if (grasa_c_1 > 0) {
                grasa_c_1_parent.setError("");
            }else{
                grasa_c_1_parent.setError("Es necesario ingresar el valor");
                validado = false;
            }

            if (grasa_c_2 > 0) {
                grasa_c_2_parent.setError("");

            }else{
                grasa_c_2_parent.setError("Es necesario ingresar el valor");
                validado = false;
            }


        }else{
            // With the box checked no reading is required, so any earlier messages are removed.
            grasa_c_1_parent.setError("");
            grasa_c_2_parent.setError("");
        }



        // tab4 becomes "1" on every run, pass or fail, so any Bundle built afterwards marks this
        // step's tab as enabled.
        tab4 = "1";
        return validado;
    }


    /**
     * Copies every known key from the arguments into fields. Missing keys fall back to the Bundle
     * defaults: null for strings, 0 for edad, 0.0 for doubles and false for flags. With no
     * arguments at all, the field initialisers stay in effect.
     */
    public void get_bundle(){
        // Leer los datos recibidos en los argumentos del fragmento
        Bundle arguments = getArguments();

        if (arguments != null) {
            fecha_medicion = arguments.getString("fecha_medicion");

            nombre = arguments.getString("nombre");
            apellido_p = arguments.getString("apellido_p");
            apellido_m = arguments.getString("apellido_m");
            edad = arguments.getInt("edad");
            genero = arguments.getString("genero");
            curp = arguments.getString("curp");


            peso_1 = arguments.getDouble("peso_1");
            peso_2 = arguments.getDouble("peso_2");
            peso_no_tomo_dato = arguments.getBoolean("peso_no_tomo_dato");

            circ_cuello_1 = arguments.getDouble("circ_cuello_1");
            circ_cuello_2 = arguments.getDouble("circ_cuello_2");
            circ_cuello_3 = arguments.getDouble("circ_cuello_3");

            estatura_1 = arguments.getDouble("estatura_1");
            estatura_2 = arguments.getDouble("estatura_2");
            estatura_no_tomo_dato = arguments.getBoolean("estatura_no_tomo_dato");

            circ_p_1 = arguments.getDouble("circ_p_1");
            circ_p_2 = arguments.getDouble("circ_p_2");

            altura_r_1 = arguments.getDouble("altura_r_1");
            altura_r_2 = arguments.getDouble("altura_r_2");


            media_brazada_1 = arguments.getDouble("media_brazada_1");
            media_brazada_2 = arguments.getDouble("media_brazada_2");
            media_brazada_no_tomo_dato = arguments.getBoolean("media_brazada_no_tomo_dato");

            circ_p_no_tomo_dato = arguments.getBoolean("circ_p_no_tomo_dato");


            // These values are what onViewCreated later writes into the two inputs.
            grasa_c_1 = arguments.getDouble("grasa_c_1");
            grasa_c_2 = arguments.getDouble("grasa_c_2");
            grasa_c_no_tomo_dato = arguments.getBoolean("grasa_c_no_tomo_dato");

            circ_c_1 = arguments.getDouble("circ_c_1");
            circ_c_2 = arguments.getDouble("circ_c_2");
            circ_c_no_tomo_dato = arguments.getBoolean("circ_c_no_tomo_dato");

            glucosa_capilar = arguments.getDouble("glucosa_capilar");
            persona_en_ayuno = arguments.getString("persona_en_ayuno");




            sistolica_1 = arguments.getDouble("sistolica_1");
            sistolica_2 = arguments.getDouble("sistolica_2");
            diastolica_1 = arguments.getDouble("diastolica_1");
            diastolica_2 = arguments.getDouble("diastolica_2");


            // Tab flags are read as strings. An absent key yields null, which the tinting code in
            // onCreateView treats as disabled.
            tab1 = arguments.getString("tab1");
            tab2 = arguments.getString("tab2");
            tab3 = arguments.getString("tab3");
            tab4 = arguments.getString("tab4");
            tab5 = arguments.getString("tab5");
            tab6 = arguments.getString("tab6");
            tab7 = arguments.getString("tab7");

        }
    }



    /**
     * Writes every key that get_bundle reads, with the same names and types. A Bundle built here
     * and read back by get_bundle therefore restores all fields.
     */
    public Bundle get_data(View view){


        // A new Bundle is built on each call, so the fragment's own arguments object is left as it
        // was.
        Bundle arguments =  new Bundle();


        arguments.putString("fecha_medicion",fecha_medicion);

        arguments.putString("nombre",nombre);
        arguments.putString("apellido_p",apellido_p);
        arguments.putString("apellido_m", apellido_m);
        arguments.putInt("edad",edad);
        arguments.putString("genero", genero);
        arguments.putString("curp", curp);

        arguments.putDouble("peso_1", peso_1);
        arguments.putDouble("peso_2", peso_2);
        arguments.putBoolean("peso_no_tomo_dato",peso_no_tomo_dato);

        arguments.putDouble("circ_cuello_1", circ_cuello_1);
        arguments.putDouble("circ_cuello_2", circ_cuello_2);
        arguments.putDouble("circ_cuello_3", circ_cuello_3);

        arguments.putDouble("estatura_1", estatura_1);
        arguments.putDouble("estatura_2", estatura_2);
        arguments.putBoolean("estatura_no_tomo_dato",estatura_no_tomo_dato);


        arguments.putDouble("circ_p_1", circ_p_1);
        arguments.putDouble("circ_p_2", circ_p_2);


        arguments.putDouble("altura_r_1",altura_r_1);
        arguments.putDouble("altura_r_2",altura_r_2);

        arguments.putDouble("media_brazada_1", media_brazada_1);
        arguments.putDouble("media_brazada_2", media_brazada_2);
        arguments.putBoolean("media_brazada_no_tomo_dato",media_brazada_no_tomo_dato);

        arguments.putBoolean("circ_p_no_tomo_dato",circ_p_no_tomo_dato);


        // Apart from tab4, these three are the only values this fragment changes before passing
        // the state on.
        arguments.putDouble("grasa_c_1",grasa_c_1);
        arguments.putDouble("grasa_c_2",grasa_c_2);
        arguments.putBoolean("grasa_c_no_tomo_dato",grasa_c_no_tomo_dato);


        arguments.putDouble("circ_c_1",circ_c_1);
        arguments.putDouble("circ_c_2",circ_c_2);
        arguments.putBoolean("circ_c_no_tomo_dato",circ_c_no_tomo_dato);

        arguments.putDouble("glucosa_capilar", glucosa_capilar);
        arguments.putString("persona_en_ayuno", persona_en_ayuno);

        arguments.putDouble("sistolica_1",sistolica_1);
        arguments.putDouble("sistolica_2",sistolica_2);
        arguments.putDouble("diastolica_1",diastolica_1);
        arguments.putDouble("diastolica_2",diastolica_2);


        arguments.putString("tab1",tab1);
        arguments.putString("tab2",tab2);
        arguments.putString("tab3",tab3);
        arguments.putString("tab4",tab4);
        arguments.putString("tab5",tab5);
        arguments.putString("tab6",tab6);
        arguments.putString("tab7",tab7);


        return arguments;
    }


}
