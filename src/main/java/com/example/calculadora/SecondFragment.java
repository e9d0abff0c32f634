/*
 * Shows the second step of a multi-tab measurement form, where two body-weight readings and three
 * neck-circumference readings are entered, or weight is marked as not taken. The whole record
 * arrives in the fragment's arguments through get_bundle and is written back out by get_data
 * whenever another tab's fragment replaces this one in the shared frame. Each edit to a field or
 * to the "not taken" checkbox calls verificar_estatus, which runs validar_fragment_second. That
 * method copies the parsed text into the fields and enables or disables the activity's continue
 * button. Because of this, the fields hold the latest edits only after a validation pass.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SecondFragment extends Fragment {

    /**
     * Frame and tab bar belong to the host activity, not to this fragment's own layout; they are
     * looked up in onCreateView and shared by every tab's fragment.
     */
    FrameLayout simpleFrameLayout;
    TabLayout tabLayout;

    /**
     * Fields from here to the tab flags hold the full record carried from tab to tab. Only the
     * weight and neck values are edited here; the rest are read in get_bundle and passed on
     * unchanged by get_data.
     */
    String fecha_medicion,nombre,apellido_p,apellido_m, genero, curp, persona_en_ayuno;
    Integer edad=0;
    double peso_1, peso_2, circ_cuello_1, circ_cuello_2, circ_cuello_3, estatura_1, estatura_2, circ_p_1, circ_p_2, altura_r_1, altura_r_2, media_brazada_1, media_brazada_2;
    double grasa_c_1, grasa_c_2, circ_c_1, circ_c_2, glucosa_capilar, sistolica_1, sistolica_2, diastolica_1, diastolica_2;
    /**
     * Flags default to false, so a fragment created without arguments starts with weight treated
     * as required.
     */
    Boolean peso_no_tomo_dato=false, estatura_no_tomo_dato =false, circ_p_no_tomo_dato=false, media_brazada_no_tomo_dato=false;
    Boolean grasa_c_no_tomo_dato=false, circ_c_no_tomo_dato=false;
    /**
     * Each tabN flag is "1" when that tab may be opened; any other value, including null, greys
     * the tab out. tab2 starts at "1", but get_bundle overwrites it with null when the arguments
     * lack that key.
     */
    String tab1, tab2="1", tab3, tab4, tab5, tab6, tab7;

    public SecondFragment() {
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

        //obtener datos del bundle
        get_bundle();

        // Tab bar, frame and buttons are searched under the activity's root view, since they live
        // outside this fragment's layout.
        View v = getActivity().findViewById(R.id.activity_main);
        simpleFrameLayout = (FrameLayout) v.findViewById(R.id.simpleFrameLayout);
        tabLayout = (TabLayout) v.findViewById(R.id.simpleTabLayout);

        // Registered again each time this fragment's view is created. A selected position 0 to 6
        // maps to the fragment for that tab, which receives a fresh Bundle of the current field
        // values.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment =null;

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
                    default:
                        break;
                }

                // get_data ignores its view argument and builds the Bundle from the fields. Edits
                // reach the next tab only after validar_fragment_second has copied them into the
                // fields.
                Bundle bund = get_data(v);
                fragment.setArguments(bund);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // replace removes whatever fragment currently occupies simpleFrameLayout, so only
                // one step is shown at a time.
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();

            }

            public void onTabUnselected(TabLayout.Tab tab) {

            }

            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each of the seven blocks below follows one rule: a flag equal to "1" gives an orange
        // icon and an enabled tab, anything else gives a grey icon and a disabled tab view. For
        // example, tab1="1" with tab3=null leaves tab 0 clickable and tab 2 greyed out.
        if (tab1!=null && tab1.equals("1")){
            tabLayout.getTabAt(0).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        }else{
            // The tab's view is disabled as well as tinted, so a greyed tab cannot be tapped to
            // open its fragment.
            tabLayout.getTabAt(0).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }

        // Usually true for this tab, because validar_fragment_second sets tab2 to "1" before the
        // record is passed on.
        if (tab2!=null && tab2.equals("1")){
            tabLayout.getTabAt(1).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(1).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }
        if(tab3!=null && tab3.equals("1")){
            tabLayout.getTabAt(2).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(2).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }
        if(tab4!=null && tab4.equals("1")){
            tabLayout.getTabAt(3).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(3).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }
        if(tab5!=null && tab5.equals("1")){
            tabLayout.getTabAt(4).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(4).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }
        if(tab6!=null && tab6.equals("1")){
            tabLayout.getTabAt(5).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(5).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }
        if(tab7!=null && tab7.equals("1")){
            tabLayout.getTabAt(6).getIcon()
                    .setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        }else{
            tabLayout.getTabAt(6).getIcon()
                    .setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }

        // Cancel shows FirstFragment with no arguments, so the new fragment does not receive this
        // record.
        Button cancelar = (Button) v.findViewById(R.id.cancelar);

        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FirstFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Moves the tab highlight back to the first tab so the bar matches the shown page.
                tabLayout.selectTab(tabLayout.getTabAt(0));
                ft.commit();
            }
        });

        Button continuar = (Button) v.findViewById(R.id.continuar);

        // Handles only the case where the selected tab is position 1, this step; at any other
        // position the click does nothing.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the position from the shared tab bar, rather than assuming this
                // fragment, lets the same listener shape be used for every step.
                int posicion = tabLayout.getSelectedTabPosition();
                Log.d ("mensaje", "click en botón continuar");
                switch (posicion) {
                    case 1:
                        //si es el fragmento 2
                        Boolean validado = validar_fragment_second(v);
                        // Validation has already refreshed the weight and neck fields, so the
                        // Bundle built below carries the values as typed.
                        if( validado ){
                            Fragment fragment;
                            fragment = new ThirdFragment();

                            Bundle bund = get_data(v);
                            fragment.setArguments(bund);
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.simpleFrameLayout, fragment);
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            // Highlights the third tab so the bar matches ThirdFragment, which
                            // replaces this one in the frame.
                            tabLayout.selectTab(tabLayout.getTabAt(2));
                            ft.commit();

                        }else{
                            // Normally reached only if the button was enabled when validation
                            // fails, since verificar_estatus keeps the button disabled while the
                            // form is invalid.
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
        return inflater.inflate( R.layout.fragment_second, container, false );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The checkbox state is restored before its change listener is attached below, so
        // restoring it does not clear or reset the fields.
        CheckBox check = (CheckBox) view.findViewById(R.id.peso_no_tomo_dato);

        if (!peso_no_tomo_dato){
            check.setChecked(false);
        }else{
            check.setChecked(true);
        }

        TextInputEditText peso_1_et = (TextInputEditText) view.findViewById(R.id.peso_1);
        // A double prints in Java's default form, so a stored 72.5 shows as "72.5" and a missing
        // value shows as "0.0" rather than an empty field.
        peso_1_et.setText(String.valueOf(peso_1));
        // The text is set before the watcher is added, so pre-filling does not trigger validation.
        // Afterwards every keystroke re-runs verificar_estatus.
        peso_1_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextInputEditText peso_2_et = (TextInputEditText) view.findViewById(R.id.peso_2);
        peso_2_et.setText(String.valueOf(peso_2));
        peso_2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Neck readings are displayed and watched like the weights, but validar_fragment_second
        // never requires them to be positive or non-empty.
        TextInputEditText circ_cuello_1_et = (TextInputEditText) view.findViewById(R.id.circ_cuello_1);
        circ_cuello_1_et.setText(String.valueOf(circ_cuello_1));
        circ_cuello_1_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextInputEditText circ_cuello_2_et = (TextInputEditText) view.findViewById(R.id.circ_cuello_2);
        circ_cuello_2_et.setText(String.valueOf(circ_cuello_2));
        circ_cuello_2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextInputEditText circ_cuello_3_et = (TextInputEditText) view.findViewById(R.id.circ_cuello_3);
        circ_cuello_3_et.setText(String.valueOf(circ_cuello_3));
        circ_cuello_3_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        CheckBox repeatChkBx = (CheckBox) view.findViewById(R.id.peso_no_tomo_dato);

        // Toggling switches between the two ways of measuring. Each setText below fires its
        // field's watcher, so validation runs several times before the final call at the end.
        repeatChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When checked, both weights become "0.0". Validation skips the weight checks in
                // this state, so "0.0" is accepted. The instruction text switches to measuring the
                // neck three times.
                if(isChecked) {

                    // The fragment's root is looked up through the activity by the second_fragment
                    // id; this relies on the inflated layout's root carrying that id.
                    View v = getActivity().findViewById(R.id.second_fragment);

                    TextInputEditText peso_1_et = (TextInputEditText) v.findViewById(R.id.peso_1);
                    peso_1_et.setText("0.0");

                    TextInputEditText peso_2_et = (TextInputEditText) v.findViewById(R.id.peso_2);
                    peso_2_et.setText("0.0");

                    TextInputEditText circ_cuello_1_et = (TextInputEditText) v.findViewById(R.id.circ_cuello_1);
                    circ_cuello_1_et.setText("0.0");

                    TextInputEditText circ_cuello_2_et = (TextInputEditText) v.findViewById(R.id.circ_cuello_2);
                    circ_cuello_2_et.setText("0.0");

                    TextInputEditText circ_cuello_3_et = (TextInputEditText) v.findViewById(R.id.circ_cuello_3);
                    circ_cuello_3_et.setText("0.0");

                    TextView label_peso = (TextView) v.findViewById(R.id.texto_peso);
                    label_peso.setText("\"Si no ha podido registrar el peso, por favor, mida por triplicado la circunferencia del cuello de la persona\"");



                }else{

                    View v = getActivity().findViewById(R.id.second_fragment);

                    TextInputEditText peso_1_et = (TextInputEditText) v.findViewById(R.id.peso_1);
                    peso_1_et.setText("");

                    TextInputEditText peso_2_et = (TextInputEditText) v.findViewById(R.id.peso_2);
                    peso_2_et.setText("");

                    TextInputEditText circ_cuello_1_et = (TextInputEditText) v.findViewById(R.id.circ_cuello_1);
                    circ_cuello_1_et.setText("0.0");

                    TextInputEditText circ_cuello_2_et = (TextInputEditText) v.findViewById(R.id.circ_cuello_2);
                    circ_cuello_2_et.setText("0.0");

                    TextInputEditText circ_cuello_3_et = (TextInputEditText) v.findViewById(R.id.circ_cuello_3);
                    circ_cuello_3_et.setText("0.0");

                    TextView label_peso = (TextView) v.findViewById(R.id.texto_peso);
                    label_peso.setText("\"Recolectar el peso por duplicado. Asegúrese de que la persona esté sin zapatos, y porte la menor cantidad de ropa, no se apoye durante la medición y no flexione las piernas\"");

                }

                // Runs once after every field has been rewritten, so the button reflects the final
                // state of the form.
                verificar_estatus();

            }
        });


        verificar_estatus();

    }

    /**
     * Keeps the activity's continue button enabled exactly when validar_fragment_second returns
     * true. It is called from every watcher, from the checkbox listener and once at setup.
     */
    public void verificar_estatus(){
        Button continuar = (Button) getActivity().findViewById(R.id.activity_main).findViewById(R.id.continuar);
        // Passes the fragment's root, found by id through the activity, so validation reads this
        // fragment's inputs and not the activity's.
        View view = getActivity().findViewById(R.id.second_fragment);
        Boolean result = validar_fragment_second(view);
        if(!result){
            continuar.setEnabled(false);
        }else{
            continuar.setEnabled(true);
        }
    }

    /**
     * Parses the five inputs into the fields, then decides validity from the checkbox. Side
     * effects: it writes the fields, peso_no_tomo_dato and tab2, and sets or clears the error text
     * under each weight input.
     */
    public Boolean validar_fragment_second(View view){

        Boolean validado = true;

        TextInputEditText peso_1_et = (TextInputEditText) view.findViewById(R.id.peso_1);
        // For each input, a missing view, blank text or text that fails to parse stores 0.0. For
        // example, "72.5" stores 72.5, while "72,5" throws NumberFormatException and stores 0.0.
        if (peso_1_et != null) {
            if(peso_1_et.getText().toString().trim().length() > 0){
                try {
                    peso_1 = Double.parseDouble(peso_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    peso_1 = 0.0;
                }
            }else{
                peso_1 = 0.0;
            }
        }else{
            peso_1 = 0.0;
        }

        TextInputEditText peso_2_et = (TextInputEditText) view.findViewById(R.id.peso_2);
        if (peso_2_et != null) {
            if(peso_2_et.getText().toString().trim().length() > 0){
                try {
                    peso_2 = Double.parseDouble(peso_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    peso_2 = 0.0;
                }
            }else{
                peso_2 = 0.0;
            }
        }else{
            peso_2 = 0.0;
        }

        TextInputEditText circ_cuello_1_et = (TextInputEditText) view.findViewById(R.id.circ_cuello_1);
        if (circ_cuello_1_et != null) {
            if(circ_cuello_1_et.getText().toString().trim().length() > 0){
                try {
                    circ_cuello_1 = Double.parseDouble(circ_cuello_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_cuello_1 = 0.0;
                }
            }else{
                circ_cuello_1 = 0.0;
            }
        }else{
            circ_cuello_1 = 0.0;
        }

        TextInputEditText circ_cuello_2_et = (TextInputEditText) view.findViewById(R.id.circ_cuello_2);
        if (circ_cuello_2_et != null) {
            if(circ_cuello_2_et.getText().toString().trim().length() > 0){
                try {
                    circ_cuello_2 = Double.parseDouble(circ_cuello_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_cuello_2 = 0.0;
                }
            }else{
                circ_cuello_2 = 0.0;
            }
        }else{
            circ_cuello_2 = 0.0;
        }

        TextInputEditText circ_cuello_3_et = (TextInputEditText) view.findViewById(R.id.circ_cuello_3);
        if (circ_cuello_3_et != null) {
            if(circ_cuello_3_et.getText().toString().trim().length() > 0){
                try {
                    circ_cuello_3 = Double.parseDouble(circ_cuello_3_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_cuello_3 = 0.0;
                }
            }else{
                circ_cuello_3 = 0.0;
            }
        }else{
            circ_cuello_3 = 0.0;
        }

//        verificar peso no tomado
        CheckBox peso_no_tomo_dato_chk = (CheckBox) view.findViewById(R.id.peso_no_tomo_dato);
        // The checkbox is read on every call, so peso_no_tomo_dato always matches the screen when
        // get_data builds the next Bundle.
        peso_no_tomo_dato = peso_no_tomo_dato_chk.isChecked();
        // With weight required, a blank weight field fails at once. The else-if means the second
        // field is checked only when the first is filled.
        if(peso_no_tomo_dato==false){
            if(peso_1_et.getText().toString().trim().length() == 0){
                validado = false;
            }
            else if(peso_2_et.getText().toString().trim().length() == 0){
                validado = false;
            }
        }

        TextInputLayout peso_1_parent = (TextInputLayout) view.findViewById(R.id.peso_1_parent);
        TextInputLayout peso_2_parent = (TextInputLayout) view.findViewById(R.id.peso_2_parent);
        TextInputLayout circ_cuello_1_parent = (TextInputLayout) view.findViewById(R.id.circ_cuello_1_parent);
        TextInputLayout circ_cuello_2_parent = (TextInputLayout) view.findViewById(R.id.circ_cuello_2_parent);
        TextInputLayout circ_cuello_3_parent = (TextInputLayout) view.findViewById(R.id.circ_cuello_3_parent);

        Log.d ("mensaje", peso_no_tomo_dato.toString());

        // With weight required, the neck errors are cleared and each weight must be above zero.
        // Passing the blank-field test is not enough: typed "0" or "abc" becomes 0.0 and fails
        // here with an error message.
        if(peso_no_tomo_dato==false) {

            // An empty string given to setError clears any message shown under that input.
            circ_cuello_1_parent.setError("");
            circ_cuello_2_parent.setError("");
            circ_cuello_3_parent.setError("");

            if(peso_1>0){
                peso_1_parent.setError("");
            }else{
                peso_1_parent.setError("Es necesario ingresar el peso");
                validado = false;
            }

            Log.d ("mensaje", "valor de peso " + String.valueOf(peso_1));

            if(peso_2>0){
                peso_2_parent.setError("");
            }else{
                peso_2_parent.setError("Es necesario ingresar el peso");
                validado = false;
            }
        }else{
            peso_1_parent.setError("");
            peso_2_parent.setError("");
        }

        // Marks this step's tab as enabled in the record, so later fragments built from get_data
        // keep tab 2 clickable.
        this.tab2="1";

        return validado;
    }

    /**
     * Copies every key of the fragment arguments into the fields. With no arguments, the fields
     * keep their defaults: zeros, false flags, null strings and tab2 "1".
     */
    public void get_bundle(){

        Bundle bund1 = getArguments();

        if (bund1 != null) {
            // A key missing from a present Bundle yields 0 for getInt, 0.0 for getDouble, false
            // for getBoolean and null for getString. The last of these can turn the tab flags from
            // their defaults into null.
            fecha_medicion = bund1.getString("fecha_medicion");
            nombre = bund1.getString("nombre");
            apellido_p = bund1.getString("apellido_p");
            apellido_m = bund1.getString("apellido_m");
            edad = bund1.getInt("edad");
            genero = bund1.getString("genero");
            curp = bund1.getString("curp");
            peso_1 = bund1.getDouble("peso_1");
            peso_2 = bund1.getDouble("peso_2");
            peso_no_tomo_dato = bund1.getBoolean("peso_no_tomo_dato");
            circ_cuello_1 = bund1.getDouble("circ_cuello_1");
            circ_cuello_2 = bund1.getDouble("circ_cuello_2");
            circ_cuello_3 = bund1.getDouble("circ_cuello_3");
            estatura_1 = bund1.getDouble("estatura_1");
            estatura_2 = bund1.getDouble("estatura_2");
            estatura_no_tomo_dato = bund1.getBoolean("estatura_no_tomo_dato");
            circ_p_1 = bund1.getDouble("circ_p_1");
            circ_p_2 = bund1.getDouble("circ_p_2");
            altura_r_1 = bund1.getDouble("altura_r_1");
            altura_r_2 = bund1.getDouble("altura_r_2");
            media_brazada_1 = bund1.getDouble("media_brazada_1");
            media_brazada_2 = bund1.getDouble("media_brazada_2");
            media_brazada_no_tomo_dato = bund1.getBoolean("media_brazada_no_tomo_dato");
            circ_p_no_tomo_dato = bund1.getBoolean("circ_p_no_tomo_dato");
            grasa_c_1 = bund1.getDouble("grasa_c_1");
            grasa_c_2 = bund1.getDouble("grasa_c_2");
            grasa_c_no_tomo_dato = bund1.getBoolean("grasa_c_no_tomo_dato");
            circ_c_1 = bund1.getDouble("circ_c_1");
            circ_c_2 = bund1.getDouble("circ_c_2");
            circ_c_no_tomo_dato = bund1.getBoolean("circ_c_no_tomo_dato");
            glucosa_capilar = bund1.getDouble("glucosa_capilar");
            persona_en_ayuno = bund1.getString("persona_en_ayuno");
            sistolica_1 = bund1.getDouble("sistolica_1");
            sistolica_2 = bund1.getDouble("sistolica_2");
            diastolica_1 = bund1.getDouble("diastolica_1");
            diastolica_2 = bund1.getDouble("diastolica_2");
            tab1 = bund1.getString("tab1");
            tab2 = bund1.getString("tab2");
            tab3 = bund1.getString("tab3");
            tab4 = bund1.getString("tab4");
            tab5 = bund1.getString("tab5");
            tab6 = bund1.getString("tab6");
            tab7 = bund1.getString("tab7");
        }
    }

    /**
     * Builds a new Bundle from the fields under the same keys that get_bundle reads, so a value
     * survives the trip to the next tab only if both methods use matching names. A field added to
     * the record needs a line in each.
     */
    public Bundle get_data(View view){


        Bundle bund = new Bundle();
        bund.putString("fecha_medicion", this.fecha_medicion);
        bund.putString("nombre", this.nombre);
        bund.putString("apellido_p", this.apellido_p);
        bund.putString("apellido_m", this.apellido_m);
        // edad is boxed, but get_bundle fills it with getInt, which returns 0 for a missing key,
        // so it is not null when unboxed here.
        bund.putInt("edad", this.edad);
        bund.putString("genero", this.genero);
        bund.putString("curp", this.curp);
        bund.putDouble("peso_1", this.peso_1);
        bund.putDouble("peso_2", this.peso_2);
        bund.putBoolean("peso_no_tomo_dato", this.peso_no_tomo_dato);
        bund.putDouble("circ_cuello_1", this.circ_cuello_1);
        bund.putDouble("circ_cuello_2", this.circ_cuello_2);
        bund.putDouble("circ_cuello_3", this.circ_cuello_3);
        bund.putDouble("estatura_1", this.estatura_1);
        bund.putDouble("estatura_2", this.estatura_2);
        bund.putBoolean("estatura_no_tomo_dato", this.estatura_no_tomo_dato);
        bund.putDouble("circ_p_1", this.circ_p_1);
        bund.putDouble("circ_p_2", this.circ_p_2);
        bund.putDouble("altura_r_1", this.altura_r_1);
        bund.putDouble("altura_r_2", this.altura_r_2);
        bund.putDouble("media_brazada_1", this.media_brazada_1);
        bund.putDouble("media_brazada_2", this.media_brazada_2);
        bund.putBoolean("media_brazada_no_tomo_dato", this.media_brazada_no_tomo_dato);
        bund.putBoolean("circ_p_no_tomo_dato", this.circ_p_no_tomo_dato);
        bund.putDouble("grasa_c_1", this.grasa_c_1);
        bund.putDouble("grasa_c_2", this.grasa_c_2);
        bund.putBoolean("grasa_c_no_tomo_dato", this.grasa_c_no_tomo_dato);
        bund.putDouble("circ_c_1", this.circ_c_1);
        bund.putDouble("circ_c_2", this.circ_c_2);
        bund.putBoolean("circ_c_no_tomo_dato", this.circ_c_no_tomo_dato);
        bund.putDouble("glucosa_capilar", this.glucosa_capilar);
        bund.putString("persona_en_ayuno", this.persona_en_ayuno);
        bund.putDouble("sistolica_1", this.sistolica_1);
        bund.putDouble("sistolica_2", this.sistolica_2);
        bund.putDouble("diastolica_1", this.diastolica_1);
        bund.putDouble("diastolica_2", this.diastolica_2);
        // The tab flags travel with the data, so the next fragment can tint and enable its tabs
        // from the same values.
        bund.putString("tab1", this.tab1);
        bund.putString("tab2", this.tab2);
        bund.putString("tab3", this.tab3);
        bund.putString("tab4", this.tab4);
        bund.putString("tab5", this.tab5);
        bund.putString("tab6", this.tab6);
        bund.putString("tab7", this.tab7);

        return bund;
    }
}
