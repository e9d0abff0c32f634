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

import java.util.Calendar;
import java.util.Objects;

/**
 * First tab of a seven-tab form. It carries every measurement of all tabs in its fields and passes
 * them on in the arguments Bundle to whichever tab opens next. Only the profile fields are edited
 * here; the rest pass through unchanged.
 */
public class FirstFragment extends Fragment {

    FrameLayout simpleFrameLayout;
    TabLayout tabLayout;

    //Indicadores de mediciones que no se tomaron
    Boolean peso_no_tomo_dato = false;
    Boolean estatura_no_tomo_dato = false;
    Boolean circ_p_no_tomo_dato = false;
    Boolean media_brazada_no_tomo_dato = false;
    Boolean grasa_c_no_tomo_dato = false;
    Boolean circ_c_no_tomo_dato = false;

    //Pestañas habilitadas; tab1 siempre inicia habilitada.
    String tab1 = "1";
    String tab2;
    String tab3;
    String tab4;
    String tab5;
    String tab6;
    String tab7;

    //Perfil
    /** Fecha de medición */
    String fecha_medicion;
    /** Nombre del usuario */
    String nombre;
    /** Apellido paterno */
    String apellido_p;
    /** Apellido materno */
    String apellido_m;
    /** Edad */
    Integer edad = 0;
    /** Género */
    String genero;
    /** CURP del usuario */
    String curp;

    //PESO DE LA PERSONA
    /** Peso de la persona, primera medición */
    double peso_1;
    /** Peso de la persona, segunda medición */
    double peso_2;

    //CIRCUNFERENCIA DEL CUELLO DE LA PERSONA
    /** Circunferencia del cuello, primera medición **/
    double circ_cuello_1;
    /** Circunferencia del cuello, segunda medición **/
    double circ_cuello_2;
    /** Circunferencia del cuello, tercera medición **/
    double circ_cuello_3;

    //ESTATURA DEL USUARIO
    /** Estatura del usuario, primera medición */
    double estatura_1;
    /** Estatura del usuario, segunda medición */
    double estatura_2;

    //CIRCUNFERENCIA DE LA PIERNA
    /** Circunferencia de la pantorrilla */
    double circ_p_1;
    /** Circunferencia de la pantorrilla */
    double circ_p_2;
    /** Altura de la rodilla **/
    double altura_r_1;
    /** Altura de la rodilla **/
    double altura_r_2;

    //MEDIR ENVERGADURA (MEDIA BRAZADA)
    /** Media brazada, primera medición **/
    double media_brazada_1;
    /** Media brazada, segunda medición **/
    double media_brazada_2;

    //BIOIMPEDANCIA
    /** Grasa corporal, primera medición **/
    double grasa_c_1;
    /** Grasa corporal, segunda medición **/
    double grasa_c_2;

    //Circunferencia cuello
    /** Primer medición */
    double circ_c_1;
    /** Segunda medición */
    double circ_c_2;

    //Glucosa capilar
    /** Medición de glucosa capilar **/
    double glucosa_capilar;

    String persona_en_ayuno;

    //Presion arterial
    /** presion sistólica de la primera medición **/
    double sistolica_1;
    /** presion sistólica de la segunda medición **/
    double sistolica_2;
    /** presion diastólica de la primera medición*/
    double diastolica_1;
    /** presión diastólica de la segunda medición */
    double diastolica_2;

    public FirstFragment() {
        // Required empty public constructor

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        // Must run first, because the tab states below and the form filled in onViewCreated both
        // read the fields it sets.
        get_bundle();

        // The tabs, the frame and the continue button belong to the activity layout, not to this
        // fragment's view. Their listeners are therefore set again each time a FirstFragment
        // creates its view.
        View v = getActivity().findViewById(R.id.activity_main);

        simpleFrameLayout =  (FrameLayout)  v.findViewById(R.id.simpleFrameLayout);
        tabLayout = (TabLayout) v.findViewById(R.id.simpleTabLayout);

        // The listener calls get_data on this instance, so the tab being opened receives this
        // fragment's fields as last filled by validar_fragment_first or get_bundle.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Fragment fragment=null;
                /** Obtener la posición del tab layout seleccionado. */
                int position = tab.getPosition();
                /** switch de acuerdo a  la posición del tab layout. */
                switch (position) {
                    // Tab 0 builds a new FirstFragment, which repeats all of this setup from the
                    // Bundle it receives.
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

                /** Recabar los datos del fragment actual. */
                Bundle arguments = get_data(v);

                /** Pasando los datos obtenidos de los frame layout al fragment que se está seleccionando. */
                fragment.setArguments(arguments);

                /** Transición de pantallas. */
                FragmentManager fm=getFragmentManager();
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

        //Tab 0
        if(tab1 != null && tab1.equals("1")){
            // Orange tint plus enabled view lets the tab be tapped. The grey, disabled branch
            // leaves it visible but unresponsive to touch.
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }

        //Tab 1
        if(tab2 != null && tab2.equals("1")){
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }

        //Tab 2
        if(tab3 != null && tab3.equals("1")){
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }

        //Tab 3
        if(tab4 != null && tab4.equals("1")){
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }

        //Tab 4
        if(tab5 != null && tab5.equals("1")){
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }

        //Tab 5

        if(tab6 != null && tab6.equals("1")){
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }

        //Tab 6

        if(tab7 != null && tab7.equals("1")){
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }

        //Boton de cancelar: en el perfil no hay nada que cancelar; se quita el evento del paso anterior.
        v.findViewById(R.id.cancelar).setOnClickListener(null);

        //Boton de continuar
        Button continuar = (Button) v.findViewById(R.id.continuar);

        //Evento click del boton continuar.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** Obtener el tab layout que está seleccionado. */
                int posicion;
                // Only position 0 is handled. For any other selected tab this listener does
                // nothing.
                posicion = tabLayout.getSelectedTabPosition();
                Log.d("mensaje", "click en botón continuar");

                switch (posicion) {
                    case 0:
                        /** Método para validar los datos del primer fragment. */
                        Boolean validate_fragment_first = validar_fragment_first(v);
                        /** Si se completaron los datos de este fragment, habilitar el sigiente **/

                        if(validate_fragment_first == true) {
                            Fragment fragment = new SecondFragment();

                            Bundle arguments =   get_data(v);

                            fragment.setArguments(arguments);

                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.simpleFrameLayout, fragment);
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            // Selecting tab 1 also runs onTabSelected above, which commits its own
                            // replace with a SecondFragment before this transaction commits.
                            tabLayout.selectTab(tabLayout.getTabAt(1));
                            ft.commit();

                        }else{
                            /** Notificar al usuario que falta ingresar datos para poder continuar. */
                            CharSequence text = "¡Debe llenar los datos para poder continuar!";
                            int duration = Toast.LENGTH_SHORT;
                            Toast toast = Toast.makeText(getActivity(), text, duration);
                            toast.show();

                        }

                        break;

                }
            }
        });



        // This view is only filled in onViewCreated. The listeners above work on activity views,
        // not on it.
        return inflater.inflate(R.layout.fragment_first, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){

        TextInputEditText fecha_medicion_et  = (TextInputEditText) view.findViewById(R.id.fecha_medicion);
        fecha_medicion_et.setText(fecha_medicion);

        /** Evento cambiar valor de fecha_medicion. */
        fecha_medicion_et.addTextChangedListener(new TextWatcher() {
            // current holds the last text this watcher wrote. The setText below fires
            // onTextChanged again, and the equality test at its start makes that second call do
            // nothing instead of reformatting without end.
            private String current = "";
            // Mask used to pad missing positions, so typed digits "1203" become "1203YYYY" and are
            // shown as "12/03/YYYY".
            private String ddmmyyyy = "DDMMYYYY";
            private Calendar cal = Calendar.getInstance();

            // Like the name and age fields, each edit to the date calls verificar_estatus, which
            // stores the date and refreshes the continue button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals(current)) {
                    // Keeps only digits and dots, dropping the slashes and mask letters, so
                    // "12/03/YYYY" cleans back to "1203".
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = current.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    // Cursor position: one step per digit plus one per slash already passed. For
                    // example, 5 digits give sel 7, which is just after the "2" in "12/03/2YYY".
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    if (clean.length() < 8){
                        clean = clean + ddmmyyyy.substring(clean.length());
                    }else{
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int day  = Integer.parseInt(clean.substring(0,2));
                        int mon  = Integer.parseInt(clean.substring(2,4));
                        int year = Integer.parseInt(clean.substring(4,8));

                        if(mon > 12) mon = 12;
                        cal.set(Calendar.MONTH, mon-1);
                        // Year is clamped to 1900–2100, so 1850 becomes 1900. It is set on cal
                        // before the day check below so that February gets the right length.
                        year = (year<1900)?1900:(year>2100)?2100:year;
                        cal.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE))? cal.getActualMaximum(Calendar.DATE):day;
                        // The day is capped at the month's real length, so 31/04/2021 becomes
                        // 30/04/2021 and 29/02/2021 becomes 28/02/2021. The four-digit year keeps
                        // the result at 8 characters.
                        clean = String.format("%02d%02d%02d",day, mon, year);
                    }

                    // Always yields the 10-character form DD/MM/YYYY, e.g. "12032021" becomes
                    // "12/03/2021".
                    clean = String.format("%s/%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4),
                            clean.substring(4, 8));

                    // Cursor is held between 0 and the text length before setSelection.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    fecha_medicion_et.setText(current);
                    fecha_medicion_et.setSelection(sel < current.length() ? sel : current.length());
                    verificar_estatus();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}

        });

        /**-------------------------------- Nombre **/
        TextInputEditText nombre_et  = (TextInputEditText) view.findViewById(R.id.nombre);
        /** Recuperar el valor del nombre del usuario */
        nombre_et.setText(nombre);
        /** Evento cambiar valor en nombre */
        nombre_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-validates the whole form, updating error texts and enabling
                // or disabling continue.
                verificar_estatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        /**-------------------------------- Apellido paterno **/
        TextInputEditText apellido_p_et  = (TextInputEditText) view.findViewById(R.id.apellido_p);
        /** Recuperar el valor del apellido paterno del usuario */
        apellido_p_et.setText(apellido_p);
        /** Evento cambiar valor en apellido paterno */
        apellido_p_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               verificar_estatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /**-------------------------------- Apellido materno **/
        TextInputEditText apellido_m_et  = (TextInputEditText) view.findViewById(R.id.apellido_m);
        /** Recuperar el valor del apellido materno del usuario */
        apellido_m_et.setText(apellido_m);
        /** Evento cambiar valor en apellido materno */
        apellido_m_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        /**-------------------------------- Edad **/

        TextInputEditText edad_et  = (TextInputEditText) view.findViewById(R.id.edad_usuario);
        /** Recuperar el valor de la edad del usuario */
        edad_et.setText(String.valueOf(edad));
        /** Evento cambiar valor en edad */
        edad_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        /** Seleccionar género. */
        if (Objects.equals(this.genero, "Femenino")) {
            // Any value other than "Femenino", including null, checks the masculine button, so a
            // gender is always selected after restore.
            RadioButton gen = (RadioButton)view.findViewById(R.id.genero_femenino);
            gen.setChecked(true);
        }else{
            RadioButton gen = (RadioButton)view.findViewById(R.id.genero_masculino);
            gen.setChecked(true);
        }

        // A change of gender is stored as soon as the group records it.
        RadioGroup genero_rg = (RadioGroup) view.findViewById(R.id.genero);
        genero_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                verificar_estatus();
            }
        });

        // The restoring setText calls run before their watchers are attached, so no validation
        // fires during restore. This single call sets the button state for the restored data.
        verificar_estatus();

    }

    /** Función para verificar que se tienen todos los datos */
    public void verificar_estatus(){
        /** Obtener el botón para poder habilitar o deshabilitar. */
        Button continuar = (Button) getActivity().findViewById(R.id.activity_main).findViewById(R.id.continuar);
        // Needs the fragment attached to an activity, since getActivity() supplies both views.
        View view = getActivity().findViewById(R.id.first_fragment);
        Boolean result = this.validar_fragment_first(view);
        if(result == false){
            continuar.setEnabled(false);
        }else{
            continuar.setEnabled(true);
        }
    }

    /** Método para validar los datos del primer fragment. */
    public Boolean validar_fragment_first(View view){
        /** Referencia al editor de texto de fecha de medición. */
        TextInputEditText fecha_medicion_et  = (TextInputEditText) view.findViewById(R.id.fecha_medicion);

        // Each field is read only when found in the given view; otherwise the previous field value
        // is validated.
        if (fecha_medicion_et != null) {
            /** Obtener el valor de fecha_medicion de una forma segura (evitando null pointer). */
            this.fecha_medicion = String.valueOf(fecha_medicion_et.getText());
        }

        TextInputEditText nombre_et  = (TextInputEditText) view.findViewById(R.id.nombre);

        if (nombre_et != null) {
            /** Obtener el valor de nombre de una forma segura (evitando null pointer). */
            this.nombre = String.valueOf(nombre_et.getText());
        }

        TextInputEditText apellido_p_et  = (TextInputEditText) view.findViewById(R.id.apellido_p);

        if (apellido_p_et != null) {
            /** Obtener el valor de apellido paterno de una forma segura (evitando null pointer). */
            this.apellido_p = String.valueOf(apellido_p_et.getText());
        }

        TextInputEditText apellido_m_et  = (TextInputEditText) view.findViewById(R.id.apellido_m);

        if (apellido_m_et != null) {
            /** Obtener el valor de apellido materno de una forma segura (evitando null pointer). */
            this.apellido_m = String.valueOf(apellido_m_et.getText());
        }

        TextInputEditText edad_et  = (TextInputEditText) view.findViewById(R.id.edad_usuario);

        // Empty age text becomes 0, which then fails the 1–110 range check below.
        if (edad_et != null) {
            /** Obtener el valor de edad de una forma segura (evitando null pointer). */
            if(edad_et.getText().toString().length() > 0 && edad_et.getText().toString()!= null) {
                    String edad_texto = edad_et.getText().toString();
                    if (edad_texto != null) {
                        this.edad = Integer.valueOf(edad_texto);
                    } else {
                        this.edad = 0;
                    }
            }else{
                this.edad = 0;
            }
        }

        /* Obtener el grupo de radio buttons */
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.genero);
        /* Obtener la id del botón seleccionado */
        int selectedId = rg.getCheckedRadioButtonId();

        /* Encontrar el botón seleccionado por el usuario */
        RadioButton genero_rb = (RadioButton) view.findViewById(rg.getCheckedRadioButtonId());

        /* Guardar el valor de género */
        if (selectedId != -1) {
            /* Si hay algún botón seleccionado entonces obtener su valor. */
            this.genero = (String) genero_rb.getText();
        }

        Boolean validado = true;

        /** Validar la fecha de medición. */
        TextInputLayout fecha_medicion_parent = (TextInputLayout) view.findViewById(R.id.fecha_medicion_parent);

        // Only a complete DD/MM/YYYY date passes; the mask letters of a partial date fail.
        if((this.fecha_medicion != null && !this.fecha_medicion.matches("\\d{2}/\\d{2}/\\d{4}")) || this.fecha_medicion == null){
            if(!this.fecha_medicion.matches("\\d{2}/\\d{2}/\\d{4}")){
                fecha_medicion_parent.setError("La fecha es incorrecta");
            }
            validado = false;
        }else{
            fecha_medicion_parent.setError("");
        }

        /** Validar nombre **/
        TextInputLayout nombre_parent = (TextInputLayout) view.findViewById(R.id.nombre_parent);

        // A name passes with 2 or more characters, spaces counted.
        if((this.nombre != null && this.nombre.length() < 2) || this.nombre == null){
            if(this.nombre.trim().length() < 2){
                nombre_parent.setError("El nombre debe contener más de dos caracteres");
            }
            validado = false;
        }else{
            nombre_parent.setError(null);
        }

        /** Validar apellido paterno **/
        TextInputLayout apellido_p_parent = (TextInputLayout) view.findViewById(R.id.apellido_p_parent);

        if((this.apellido_p != null && this.apellido_p.length() < 2) || this.apellido_p == null){
            if(this.apellido_p.trim().length() < 2){
                apellido_p_parent.setError("El apellido paterno debe contener más de dos caracteres");
            }
            validado = false;
        }else{
            apellido_p_parent.setError("");
        }

        /** Validar apellido materno **/
        TextInputLayout apellido_m_parent = (TextInputLayout) view.findViewById(R.id.apellido_m_parent);
        if((this.apellido_m != null && this.apellido_m.length() < 2) || this.apellido_m == null){
            if(this.apellido_m.trim().length() < 2){
                apellido_m_parent.setError("El apellido materno debe contener más de dos caracteres");
            }
            validado = false;
        }else{
            apellido_m_parent.setError(null);
        }

        /** Validar edad **/
        TextInputLayout edad_parent = (TextInputLayout) view.findViewById(R.id.edad_parent);

        // Allowed age range is 1 to 110 inclusive.
        if((this.edad != null && (this.edad < 1 || this.edad > 110)) || this.edad == null){
            if(this.edad < 1 || this.edad > 110){
                edad_parent.setError("El rango de edad permitido es 1 - 110 años");

            }
            validado = false;
        }else{
            edad_parent.setError(null);
        }

        // Gender fails when null or shorter than 2 characters, with no error text shown.
        if((this.genero != null && this.genero.length() < 2) || this.genero == null){
            validado = false;
        }

        Log.d("mensaje", this.nombre);
        /** Activar tab */
        this.tab1 = "1";

        return validado;
    }


    /** Método para recuperar los datos completos */
    public void get_bundle(){

        Bundle arguments = getArguments();

        // Without arguments, the fields keep their defaults: tab1 "1", other tabs null, numbers 0,
        // flags false.
        if (arguments != null) {

            /** PERFIL */
            this.fecha_medicion = arguments.getString("fecha_medicion");
            // Absent keys give null strings, 0 for numbers and false for flags.
            this.nombre = arguments.getString("nombre");
            this.apellido_p = arguments.getString("apellido_p");
            this.apellido_m = arguments.getString("apellido_m");
            // A missing age reads as 0, which is shown as "0" and fails validation.
            this.edad = arguments.getInt("edad");
            this.genero = arguments.getString("genero");
            this.curp = arguments.getString("curp");

            /** PESO */
            this.peso_1 = arguments.getDouble("peso_1");
            this.peso_2 = arguments.getDouble("peso_2");
            this.peso_no_tomo_dato = arguments.getBoolean("peso_no_tomo_dato");

            /** CIRCUNFERENCIA DEL CUELLO */
            this.circ_cuello_1 = arguments.getDouble("circ_cuello_1");
            this.circ_cuello_2 = arguments.getDouble("circ_cuello_2");
            this.circ_cuello_3 = arguments.getDouble("circ_cuello_3");

            /** ESTATURA DE LA PERSONA */
            this.estatura_1 = arguments.getDouble("estatura_1");
            this.estatura_2 = arguments.getDouble("estatura_2");
            this.estatura_no_tomo_dato = arguments.getBoolean("estatura_no_tomo_dato");

            /** CIRCUNFERENCIA DE LA PIERNA */

            this.circ_p_1 = arguments.getDouble("circ_p_1");
            this.circ_p_2 = arguments.getDouble("circ_p_2");
            this.altura_r_1 =   arguments.getDouble("altura_r_1");
            this.altura_r_2 =   arguments.getDouble("altura_r_2");

            /** ENVERGADURA/BRAZADA */

            this.media_brazada_1 = arguments.getDouble("media_brazada_1");
            this.media_brazada_2 = arguments.getDouble("media_brazada_2");

            this.media_brazada_no_tomo_dato =   arguments.getBoolean("media_brazada_no_tomo_dato");
            this.circ_p_no_tomo_dato   = arguments.getBoolean("circ_p_no_tomo_dato");

            /** GRASA CORPORAL */
            this.grasa_c_1 = arguments.getDouble("grasa_c_1");
            this.grasa_c_2 = arguments.getDouble("grasa_c_2");
            this.grasa_c_no_tomo_dato  = arguments.getBoolean("grasa_c_no_tomo_dato");

            /** CIRCUNFERENCIA CUELLO */

            this.circ_c_1 = arguments.getDouble("circ_c_1");
            this.circ_c_2 = arguments.getDouble("circ_c_2");
            this.circ_c_no_tomo_dato =   arguments.getBoolean("circ_c_no_tomo_dato");

            /** GLUCOSA CAPILAR */

            this.glucosa_capilar =   arguments.getDouble("glucosa_capilar");
            this.persona_en_ayuno = arguments.getString("persona_en_ayuno");

            /** PRESIÓN ARTERIAL*/

            this.sistolica_1 =  arguments.getDouble("sistolica_1");
            this.sistolica_2 =  arguments.getDouble("sistolica_2");
            this.diastolica_1 = arguments.getDouble("diastolica_1");
            this.diastolica_2 = arguments.getDouble("diastolica_2");

            /** PESTAÑAS A HABILITAR */

            this.tab1 = arguments.getString("tab1");
            // tab1 is also overwritten from the Bundle above, so arguments without "tab1" leave
            // tab 0 disabled.
            this.tab2 = arguments.getString("tab2");
            this.tab3 = arguments.getString("tab3");
            this.tab4 = arguments.getString("tab4");
            this.tab5 = arguments.getString("tab5");
            this.tab6 = arguments.getString("tab6");
            this.tab7 = arguments.getString("tab7");

        }
    }

    /** Método para recabar los datos del form del fragment first para ser pasados al siguiente fragment*/

    public Bundle get_data(View view){

        // The view parameter is not read; all values come from the fields. Key names mirror
        // get_bundle, so a rename must change both.
        Bundle arguments = new Bundle();

        /** PERFIL */
        arguments.putString("fecha_medicion",   fecha_medicion);
        arguments.putString("nombre", nombre);
        arguments.putString("apellido_p",apellido_p);
        arguments.putString("apellido_m",apellido_m);
        // edad is unboxed here. Every assignment in this class gives it a non-null value.
        arguments.putInt("edad", edad);
        arguments.putString("genero", genero);
        arguments.putString("curp", curp);

        /** PESO */
        arguments.putDouble("peso_1", peso_1);
        arguments.putDouble("peso_2", peso_2);
        // The Boolean flags are unboxed. They start as false and are only set from getBoolean, so
        // they are never null here.
        arguments.putBoolean("peso_no_tomo_dato",peso_no_tomo_dato);

        /** CIRCUNFERENCIA DEL CUELLO */
        arguments.putDouble("circ_cuello_1" , circ_cuello_1);
        arguments.putDouble("circ_cuello_2",  circ_cuello_2);
        arguments.putDouble("circ_cuello_3", circ_cuello_3);

        /** ESTATURA DE LA PERSONA */
        arguments.putDouble("estatura_1", this.estatura_1 );
        arguments.putDouble("estatura_2", this.estatura_2 );

        arguments.putBoolean("estatura_no_tomo_dato", estatura_no_tomo_dato);

        /** CIRCUNFERENCIA DE LA PIERNA */
        arguments.putDouble("circ_p_1" , this.circ_p_1 );
        arguments.putDouble("circ_p_2" , this.circ_p_2 );
        arguments.putDouble("altura_r_1", this.altura_r_1 );
        arguments.putDouble("altura_r_2", this.altura_r_2  );

        /** ENVERGADURA/BRAZADA */
       arguments.putDouble("media_brazada_1",  this.media_brazada_1);
       arguments.putDouble("media_brazada_2", this.media_brazada_2);
       arguments.putBoolean("media_brazada_no_tomo_dato", this.media_brazada_no_tomo_dato);
       arguments.putBoolean("circ_p_no_tomo_dato" , this.circ_p_no_tomo_dato );

        /** GRASA CORPORAL */
       arguments.putDouble("grasa_c_1",  this.grasa_c_1);
       arguments.putDouble("grasa_c_2", this.grasa_c_2);
       arguments.putBoolean("grasa_c_no_tomo_dato", this.grasa_c_no_tomo_dato);

        /** CIRCUNFERENCIA CUELLO */
       arguments.putDouble("circ_c_1", this.circ_c_1);
       arguments.putDouble("circ_c_2", this.circ_c_2);
       arguments.putBoolean("circ_c_no_tomo_dato", this.circ_c_no_tomo_dato);

        /** GLUCOSA CAPILAR */
            arguments.putDouble("glucosa_capilar", this.glucosa_capilar);
            arguments.putString("persona_en_ayuno", this.persona_en_ayuno);

        /** PRESIÓN ARTERIAL*/
            arguments.putDouble("sistolica_1", this.sistolica_1);
            arguments.putDouble("sistolica_2", this.sistolica_2);
            arguments.putDouble("diastolica_1", this.diastolica_1);
            arguments.putDouble("diastolica_2", this.diastolica_2);

        /** PESTAÑAS A HABILITAR */

            arguments.putString("tab1", this.tab1);
            arguments.putString("tab2", this.tab2);
            arguments.putString("tab3", this.tab3);
            arguments.putString("tab4", this.tab4);
            arguments.putString("tab5", this.tab5);
            arguments.putString("tab6", this.tab6);
            arguments.putString("tab7", this.tab7);

        return arguments;
    }


}
