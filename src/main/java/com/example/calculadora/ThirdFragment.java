/*
 * Shows and checks one step of a multi-tab measurement form, the estatura, circ_p, altura_r and
 * media_brazada entries, and carries the rest of the record through untouched. get_bundle loads
 * every field from the fragment arguments. onCreateView then wires the activity's tab bar and its
 * cancelar and continuar buttons, and onViewCreated wires the checkboxes and text boxes of the
 * inflated layout. Each text change runs verificar_estatus, which calls validar_fragment_third to
 * copy the boxes back into the fields, set error messages and enable or disable continuar.
 * get_data packs the fields into a fresh Bundle for whichever fragment is shown next.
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

/**
 * Holds the whole record as plain fields whose names match the Bundle keys used by get_bundle and
 * get_data. This fragment rewrites only the estatura, circ_p, altura_r and media_brazada values
 * and their three flags; every other field is copied from the arguments to the next fragment
 * unchanged.
 */
public class ThirdFragment extends Fragment {
    /**
     * Both views belong to the activity layout, not to this fragment's own layout, so they are
     * found through getActivity() and outlive this fragment.
     */
    TabLayout tabLayout;
    FrameLayout simpleFrameLayout;

    /**
     * Record fields taken from the arguments. Apart from edad, this class never reads them; they
     * are only passed on through get_data.
     */
    String fecha_medicion;
    String nombre;
    String apellido_p;
    String apellido_m;
    /**
     * Defaults to 0 when there are no arguments, so every age check below (edad >= 60) then takes
     * the under-60 branch and locks the circ_p entries.
     */
    Integer edad = 0;
    String genero;
    String curp;

    /**
     * Values that other steps collect. They are kept only so get_data can pass them on; a missing
     * key yields 0 or false from the Bundle getters.
     */
    double peso_1;
    double peso_2;
    Boolean peso_no_tomo_dato = false;

    double circ_cuello_1;
    double circ_cuello_2;
    double circ_cuello_3;

    /**
     * Written from the estatura text boxes on every validation; 0 stands for blank or unparsable
     * text.
     */
    double estatura_1;
    double estatura_2;
    Boolean estatura_no_tomo_dato = false;

    /**
     * circ_p pair. Its flag also follows the age rule: under 60 the checkbox is forced on, so the
     * flag reads true on the next validation.
     */
    double circ_p_1;
    double circ_p_2;
    Boolean circ_p_no_tomo_dato = false;

    double media_brazada_1;
    double media_brazada_2;
    Boolean media_brazada_no_tomo_dato = false;

    /**
     * altura_r values are parsed and stored but no validation rule tests them; they only travel
     * through get_data.
     */
    double altura_r_1;
    double altura_r_2;

    double grasa_c_1;
    double grasa_c_2;
    Boolean grasa_c_no_tomo_dato = false;

    double circ_c_1;
    double circ_c_2;
    Boolean circ_c_no_tomo_dato = false;

    double glucosa_capilar;

    String persona_en_ayuno;

    double sistolica_1;
    double sistolica_2;
    double diastolica_1;
    double diastolica_2;

    /**
     * Per-tab flags: the string "1" tints a tab orange and enables it, while any other value,
     * including null, greys and disables it. tab3 starts as "1" but get_bundle overwrites it with
     * whatever the arguments hold, which is null when the key is absent.
     */
    String tab1;
    String tab2;
    String tab3 = "1";
    String tab4;
    String tab5;
    String tab6;
    String tab7;

    /**
     * Fragments must keep a public no-argument constructor, because the framework can recreate
     * them by reflection; state arrives through setArguments instead.
     */
    public ThirdFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run first, because the tab flags used for tinting below and the edad value used by
        // the checkbox rules both come from the arguments.
        get_bundle();
        // The tab bar, frame and buttons are looked up in the activity rather than in this
        // fragment's layout, which has not been inflated yet at this point; the inflate call is
        // the return value at the end of this method.
        final View v = getActivity().findViewById(R.id.activity_main);
        simpleFrameLayout = v.findViewById(R.id.simpleFrameLayout);
        tabLayout = v.findViewById(R.id.simpleTabLayout);
        // Each tab switch builds a new fragment and passes it this fragment's fields. Those fields
        // are only as fresh as the last validar_fragment_third call, which runs on every text
        // change.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The switch covers positions 0 to 6, matching the seven tabs tinted below, and
                // each choice gets a brand-new fragment instance.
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
                // Packs the current field values, not the live text, so what the next tab receives
                // is whatever the most recent validation copied out of the boxes.
                Bundle data = get_data(v);
                fragment.setArguments(data);
                // replace swaps out whatever fragment sits in the shared frame, including this
                // one, so its fields are gone once the commit runs.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Each block maps one flag to one tab index (tab1 to 0 through tab7 to 6). Example: with
        // tab1 = "1" and tab4 = null, tab 0 is orange and tappable while tab 3 is grey and ignores
        // taps.
        if (tab1 != null && tab1.equals("1")) {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(0).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(0).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(0).view.setEnabled(false);
        }
        if (tab2 != null && tab2.equals("1")) {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(1).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(1).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(1).view.setEnabled(false);
        }
        // tab3 is this fragment's own tab. Without arguments it keeps its initial "1", so the tab
        // stays enabled.
        if (tab3 != null && tab3.equals("1")) {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(2).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(2).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(2).view.setEnabled(false);
        }
        if (tab4 != null && tab4.equals("1")) {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(3).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(3).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(3).view.setEnabled(false);
        }
        if (tab5 != null && tab5.equals("1")) {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(4).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(4).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(4).view.setEnabled(false);
        }
        if (tab6 != null && tab6.equals("1")) {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(5).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(5).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(5).view.setEnabled(false);
        }
        if (tab7 != null && tab7.equals("1")) {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#FF9E2D"));
            tabLayout.getTabAt(6).view.setEnabled(true);
        } else {
            tabLayout.getTabAt(6).getIcon().setTint(Color.parseColor("#DDDDDD"));
            tabLayout.getTabAt(6).view.setEnabled(false);
        }

        // Cancelar abandons the record: the new first fragment gets no arguments at all, so none
        // of the collected values are carried back.
        Button cancelar = (Button) v.findViewById(R.id.cancelar);
        cancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Fragment fragment = new FirstFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // selectTab can fire onTabSelected above when tab 0 was not already selected, and
                // that queues its own replacement built from get_data. This transaction is
                // committed after that one, so the argument-less fragment is the one left in the
                // frame.
                tabLayout.selectTab(tabLayout.getTabAt(0));
                ft.commit();
            }
        });
        // Continuar is wired here as well, because the button lives in the activity and each
        // fragment installs its own click handler on it.
        Button continuar = (Button) v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only position 2, this fragment's tab, is handled; at any other position a click
                // does nothing.
                int posicion = tabLayout.getSelectedTabPosition();
                Log.d("mensaje", "click en botón continuar");
                switch (posicion) {
                    case 2:
                        // Validation is run again here, not taken from the button state, so the
                        // fields are refreshed just before get_data reads them.
                        Boolean validate_fragment_third = validar_fragment_third(v);
                        if(validate_fragment_third) {
                            Fragment fragment = new FourFragment();
                            Bundle extra = get_data(v);
                            fragment.setArguments(extra);
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.simpleFrameLayout, fragment);
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            // Moves the highlight to tab 3 so the tab bar matches the fragment
                            // being committed; as with cancelar, the listener may queue its own
                            // replacement first.
                            tabLayout.selectTab(tabLayout.getTabAt(3));
                            ft.commit();
                        } else {
                            // Normally unreachable through the button, because verificar_estatus
                            // disables continuar while validation fails. It covers a click that
                            // arrives before the button state has been updated.
                            CharSequence text = "¡Debe llenar los datos para poder continuar!";
                            int duration = Toast.LENGTH_SHORT;
                            Toast toast = Toast.makeText(getActivity(), text, duration);
                            toast.show();
                        }
                        break;
                }
            }
        });
        // The fragment's own layout is inflated only now; its checkboxes and text boxes are wired
        // in onViewCreated, once the framework has the view.
        return inflater.inflate(R.layout.fragment_third, container, false);
    }
    /**
     * Order matters here: checkbox listeners are registered first, then the stored flags are
     * replayed into the checkboxes so those listeners set up the boxes, then the age rule runs,
     * then the stored numbers are written into the text boxes, and the text watchers come last.
     * Because the watchers are added after all of this, none of the setText calls above them
     * trigger validation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        /*------------------------------------------------------------------------------------------
        Estatura check box
        ------------------------------------------------------------------------------------------*/
        CheckBox repeatChkBx = (CheckBox) view.findViewById(R.id.estatura_no_tomo_dato);
        // Estatura checkbox: when checked, the two estatura boxes are locked at "0.0" and the
        // media_brazada pair becomes the required entry. When unchecked, the reverse happens and
        // media_brazada is locked instead. Either way the instruction text is swapped to match.
        repeatChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Views are reached through the activity's third_fragment container rather
                    // than the onViewCreated parameter, so this only works while that container is
                    // part of the activity hierarchy.
                    View v = getActivity().findViewById(R.id.third_fragment);
                    TextInputEditText estatura_1_et = (TextInputEditText) v.findViewById(R.id.estatura_1_et);
                    // "0.0" rather than an empty string, so the text is non-blank and parses to 0;
                    // with the checkbox ticked, validation skips the estatura rules anyway.
                    estatura_1_et.setText("0.0");
                    estatura_1_et.setEnabled(false);
                    TextInputEditText estatura_2_et = (TextInputEditText) v.findViewById(R.id.estatura_2_et);
                    estatura_2_et.setText("0.0");
                    estatura_2_et.setEnabled(false);

                    CheckBox media_no_aplica = (CheckBox) v.findViewById(R.id.media_brazada_no_tomo_dato);
                    media_no_aplica.setEnabled(true);
                    // Unticking the media_brazada checkbox runs its own listener's unchecked
                    // branch, but only if it was ticked before. That branch clears the
                    // media_brazada boxes and reapplies the age and altura_r rules, and the lines
                    // after it then clear those boxes again.
                    media_no_aplica.setChecked(false);

                    TextInputEditText media_brazada_1_et = (TextInputEditText) v.findViewById(R.id.media_brazada_1);
                    media_brazada_1_et.setText("");
                    media_brazada_1_et.setEnabled(true);
                    TextInputEditText media_brazada_2_et = (TextInputEditText) v.findViewById(R.id.media_brazada_2);
                    media_brazada_2_et.setText("");
                    media_brazada_2_et.setEnabled(true);
                    TextView texto_estatura = v.findViewById(R.id.texto_estatura);
                    // Instruction text shown while estatura is marked as not taken.
                    texto_estatura.setText("\"En personas de 60 años o más, recolectar por duplicado la circunferencia de pantorrilla. La persona puede estarsentada con la pierna colgando libremente o bien de pie con el peso distribuido uniformemente sobre ambos pies. Descubrir la zona de medición. Colocar la cinta métrica en forma horizontal moviéndola hasta ubicar el perímetro máximo de la rodilla. La cinta métrica debe estar en contacto con la piel en toda la circunferencia pero no debe producir presión\"");
                } else {
                    View v = getActivity().findViewById(R.id.third_fragment);
                    CheckBox media_no_aplica = (CheckBox) v.findViewById(R.id.media_brazada_no_tomo_dato);
                    // While estatura is being measured, media_brazada cannot be marked as not
                    // taken, because its checkbox is disabled and unticked.
                    media_no_aplica.setEnabled(false);
                    media_no_aplica.setChecked(false);

                    TextInputEditText estatura_1_et = (TextInputEditText) v.findViewById(R.id.estatura_1_et);
                    estatura_1_et.setText("");
                    estatura_1_et.setEnabled(true);
                    TextInputEditText estatura_2_et = (TextInputEditText) v.findViewById(R.id.estatura_2_et);
                    estatura_2_et.setText("");
                    estatura_2_et.setEnabled(true);

                    TextInputEditText media_brazada_1_et = (TextInputEditText) v.findViewById(R.id.media_brazada_1);
                    // media_brazada is locked at "0.0" here, which is harmless because validation
                    // checks it only when the estatura flag is set.
                    media_brazada_1_et.setText("0.0");
                    media_brazada_1_et.setEnabled(false);
                    TextInputEditText media_brazada_2_et = (TextInputEditText) v.findViewById(R.id.media_brazada_2);
                    media_brazada_2_et.setText("0.0");
                    media_brazada_2_et.setEnabled(false);

                    TextView texto_estatura = v.findViewById(R.id.texto_estatura);
                    texto_estatura.setText("\"Recolectar la estatura por duplicado. Asegúrese de que la persona esté sin zapatos, apoye los talones, glúteos, escápulas en la pared. Asegúrese que la persona tenga la cabeza en posición del plan de Frankfort\"");
                }
            }
        });
        /*------------------------------------------------------------------------------------------
        Media brazada check box
        ------------------------------------------------------------------------------------------*/
        CheckBox repeatChkBx2 = (CheckBox) view.findViewById(R.id.media_brazada_no_tomo_dato);
        // Media_brazada checkbox: ticking it locks the media_brazada boxes at "0.0" and opens the
        // altura_r boxes, while unticking it reopens media_brazada and locks altura_r at "0.0". In
        // both branches the age rule is applied again to the circ_p entries.
        repeatChkBx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    View v = getActivity().findViewById(R.id.third_fragment);
                    TextInputEditText media_brazada_1_et = (TextInputEditText) v.findViewById(R.id.media_brazada_1);
                    media_brazada_1_et.setText("0.0");
                    media_brazada_1_et.setEnabled(false);
                    TextInputEditText media_brazada_2_et = (TextInputEditText) v.findViewById(R.id.media_brazada_2);
                    media_brazada_2_et.setText("0.0");
                    media_brazada_2_et.setEnabled(false);

                    Log.d("mensaje", "edad"+ edad.toString());
                    // Age rule. At 60 or older the circ_p entries are cleared and editable, and
                    // their checkbox can be toggled. Under 60 the checkbox is forced on and
                    // locked, and the boxes are set to "0.0". Example: with edad = 45 the
                    // circ_p_no_tomo_dato checkbox ends up checked, so validation never asks for
                    // circ_p.
                    if (edad >= 60) {
                        CheckBox circ_p_no_tomo_dato_cb = (CheckBox) v.findViewById(R.id.circ_p_no_tomo_dato);
                        circ_p_no_tomo_dato_cb.setEnabled(true);
                        TextInputEditText circ_p_1_et = (TextInputEditText) v.findViewById(R.id.circ_p_1);
                        circ_p_1_et.setText("");
                        circ_p_1_et.setEnabled(true);
                        TextInputEditText circ_p_2_et = (TextInputEditText) v.findViewById(R.id.circ_p_2);
                        circ_p_2_et.setText("");
                        circ_p_2_et.setEnabled(true);
                    } else {
                        CheckBox circ_p_no_tomo_dato_cb = (CheckBox) v.findViewById(R.id.circ_p_no_tomo_dato);
                        circ_p_no_tomo_dato_cb.setEnabled(false);
                        // If the box was unticked, this fires the circ_p listener's checked
                        // branch, which writes the same "0.0" and disabled state that the next
                        // lines apply.
                        circ_p_no_tomo_dato_cb.setChecked(true);
                        TextInputEditText circ_p_1_et = (TextInputEditText) v.findViewById(R.id.circ_p_1);
                        circ_p_1_et.setText("0.0");
                        circ_p_1_et.setEnabled(false);
                        TextInputEditText circ_p_2_et = (TextInputEditText) v.findViewById(R.id.circ_p_2);
                        circ_p_2_et.setText("0.0");
                        circ_p_2_et.setEnabled(false);
                    }
                    // altura_r is editable only while media_brazada is marked as not taken. It
                    // starts from "0.0" rather than blank, so these boxes never make validation
                    // fail.
                    TextInputEditText altura_r_1_et = (TextInputEditText) v.findViewById(R.id.altura_r_1_et);
                    altura_r_1_et.setText("0.0");
                    altura_r_1_et.setEnabled(true);
                    TextInputEditText altura_r_2_et = (TextInputEditText) v.findViewById(R.id.altura_r_2_et);
                    altura_r_2_et.setText("0.0");
                    altura_r_2_et.setEnabled(true);
                } else {
                    View v = getActivity().findViewById(R.id.third_fragment);

                    TextInputEditText media_brazada_1_et = (TextInputEditText) v.findViewById(R.id.media_brazada_1);
                    media_brazada_1_et.setText("");
                    media_brazada_1_et.setEnabled(true);
                    TextInputEditText media_brazada_2_et = (TextInputEditText) v.findViewById(R.id.media_brazada_2);
                    media_brazada_2_et.setText("");
                    media_brazada_2_et.setEnabled(true);

                    // Same age rule as in the checked branch, so the circ_p state stays consistent
                    // whichever way media_brazada is toggled.
                    if (edad >= 60) {
                        CheckBox circ_p_no_tomo_dato_cb = (CheckBox) v.findViewById(R.id.circ_p_no_tomo_dato);
                        circ_p_no_tomo_dato_cb.setEnabled(true);
                        TextInputEditText circ_p_1_et = (TextInputEditText) v.findViewById(R.id.circ_p_1);
                        circ_p_1_et.setText("");
                        circ_p_1_et.setEnabled(true);
                        TextInputEditText circ_p_2_et = (TextInputEditText) v.findViewById(R.id.circ_p_2);
                        circ_p_2_et.setText("");
                        circ_p_2_et.setEnabled(true);
                    } else {
                        CheckBox circ_p_no_tomo_dato_cb = (CheckBox) v.findViewById(R.id.circ_p_no_tomo_dato);
                        circ_p_no_tomo_dato_cb.setEnabled(false);
                        circ_p_no_tomo_dato_cb.setChecked(true);
                        TextInputEditText circ_p_1_et = (TextInputEditText) v.findViewById(R.id.circ_p_1);
                        circ_p_1_et.setText("0.0");
                        circ_p_1_et.setEnabled(false);
                        TextInputEditText circ_p_2_et = (TextInputEditText) v.findViewById(R.id.circ_p_2);
                        circ_p_2_et.setText("0.0");
                        circ_p_2_et.setEnabled(false);
                    }

                    // With media_brazada measured, altura_r is locked at "0.0", and that value
                    // reaches the field at the next validation.
                    TextInputEditText altura_r_1_et = (TextInputEditText) v.findViewById(R.id.altura_r_1_et);
                    altura_r_1_et.setText("0.0");
                    altura_r_1_et.setEnabled(false);

                    TextInputEditText altura_r_2_et = (TextInputEditText) v.findViewById(R.id.altura_r_2_et);
                    altura_r_2_et.setText("0.0");
                    altura_r_2_et.setEnabled(false);

                }
            }
        });
        /*------------------------------------------------------------------------------------------
        Circ p check box
        ------------------------------------------------------------------------------------------*/
        CheckBox repeatChkBx3 = (CheckBox) view.findViewById(R.id.circ_p_no_tomo_dato);
        // Circ_p checkbox: it only locks the circ_p pair at "0.0" or reopens it empty. It does not
        // touch any other entry.
        repeatChkBx3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    View v = getActivity().findViewById(R.id.third_fragment);
                    TextInputEditText circ_p_1_et = (TextInputEditText) v.findViewById(R.id.circ_p_1);
                    circ_p_1_et.setText("0.0");
                    circ_p_1_et.setEnabled(false);
                    TextInputEditText circ_p_2_et = (TextInputEditText) v.findViewById(R.id.circ_p_2);
                    circ_p_2_et.setText("0.0");
                    circ_p_2_et.setEnabled(false);
                } else {
                    View v = getActivity().findViewById(R.id.third_fragment);
                    TextInputEditText circ_p_1_et = (TextInputEditText) v.findViewById(R.id.circ_p_1);
                    circ_p_1_et.setText("");
                    circ_p_1_et.setEnabled(true);
                    TextInputEditText circ_p_2_et = (TextInputEditText) v.findViewById(R.id.circ_p_2);
                    circ_p_2_et.setText("");
                    circ_p_2_et.setEnabled(true);
                }
            }
        });
        // Replays the flags loaded from the arguments. setChecked(true) on an unticked box fires
        // the listener registered above, so estatura is restored first, then media_brazada, then
        // circ_p, each able to adjust the boxes the next one depends on. setChecked(false) on a
        // box that is already unticked fires nothing.
        CheckBox check = (CheckBox) view.findViewById(R.id.estatura_no_tomo_dato);
        if (estatura_no_tomo_dato == false) {
            check.setChecked(false);
        } else {
            check.setChecked(true);
        }

        CheckBox check2 = (CheckBox) view.findViewById(R.id.media_brazada_no_tomo_dato);
        if (media_brazada_no_tomo_dato == false) {
            check2.setChecked(false);
        } else {
            check2.setChecked(true);
        }

        CheckBox check3 = (CheckBox) view.findViewById(R.id.circ_p_no_tomo_dato);
        if (circ_p_no_tomo_dato == false) {
            check3.setChecked(false);
        } else {
            check3.setChecked(true);
        }
        // The age rule runs once more after the replay, so under 60 it overrides a restored circ_p
        // flag of false and forces the checkbox on.
        if (edad >= 60) {
            CheckBox circ_p_no_tomo_dato_cb = (CheckBox) view.findViewById(R.id.circ_p_no_tomo_dato);
            circ_p_no_tomo_dato_cb.setEnabled(true);
            TextInputEditText circ_p_1_et = (TextInputEditText) view.findViewById(R.id.circ_p_1);
            // This text is temporary: the circ_p boxes are overwritten a few lines below with the
            // stored circ_p values.
            circ_p_1_et.setText("");
            circ_p_1_et.setEnabled(true);
            TextInputEditText circ_p_2_et = (TextInputEditText) view.findViewById(R.id.circ_p_2);
            circ_p_2_et.setText("");
            circ_p_2_et.setEnabled(true);
        } else {
            CheckBox circ_p_no_tomo_dato_cb = (CheckBox) view.findViewById(R.id.circ_p_no_tomo_dato);
            circ_p_no_tomo_dato_cb.setEnabled(false);
            circ_p_no_tomo_dato_cb.setChecked(true);
            TextInputEditText circ_p_1_et = (TextInputEditText) view.findViewById(R.id.circ_p_1);
            circ_p_1_et.setText("0.0");
            circ_p_1_et.setEnabled(false);
            TextInputEditText circ_p_2_et = (TextInputEditText) view.findViewById(R.id.circ_p_2);
            circ_p_2_et.setText("0.0");
            circ_p_2_et.setEnabled(false);
        }
        /*------------------------------------------------------------------------------------------
        Estatura text box
        ------------------------------------------------------------------------------------------*/
        TextInputEditText estatura_1_et = (TextInputEditText) view.findViewById(R.id.estatura_1_et);
        // String.valueOf of a double always yields a non-blank text, for example 0 gives "0.0" and
        // 165.5 gives "165.5". So a fresh record shows "0.0", which passes the blank test but
        // fails the greater-than-zero test.
        estatura_1_et.setText(String.valueOf(estatura_1));
        // Every keystroke in any of the watched boxes reruns the full validation through
        // verificar_estatus, which also rewrites the fields and error messages.
        estatura_1_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        TextInputEditText estatura_2_et = (TextInputEditText) view.findViewById(R.id.estatura_2_et);
        estatura_2_et.setText(String.valueOf(estatura_2));
        estatura_2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        /*------------------------------------------------------------------------------------------
        Circ p text box
        ------------------------------------------------------------------------------------------*/
        TextInputEditText circ_p_1_et = (TextInputEditText) view.findViewById(R.id.circ_p_1);
        // Replaces the text set by the checkbox and age logic above with the stored value, so a
        // record passed in by another tab shows its own numbers even in locked boxes.
        circ_p_1_et.setText(String.valueOf(circ_p_1));
        circ_p_1_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        TextInputEditText circ_p_2_et = (TextInputEditText) view.findViewById(R.id.circ_p_2);
        circ_p_2_et.setText(String.valueOf(circ_p_2));
        circ_p_2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        /*------------------------------------------------------------------------------------------
        altura r text box
        ------------------------------------------------------------------------------------------*/
        TextInputEditText altura_r_1_et = (TextInputEditText) view.findViewById(R.id.altura_r_1_et);
        // altura_r boxes show their stored values whether or not they are currently editable.
        altura_r_1_et.setText(String.valueOf(altura_r_1));
        altura_r_1_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        TextInputEditText altura_r_2_et = (TextInputEditText) view.findViewById(R.id.altura_r_2_et);
        altura_r_2_et.setText(String.valueOf(altura_r_2));
        altura_r_2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        /*------------------------------------------------------------------------------------------
        Media brazada text box
        ------------------------------------------------------------------------------------------*/
        TextInputEditText media_brazada_1_et = (TextInputEditText) view.findViewById(R.id.media_brazada_1);
        // Same restore for media_brazada. When estatura is being measured these boxes are
        // disabled, so any stored value here is shown but cannot be edited.
        media_brazada_1_et.setText(String.valueOf(media_brazada_1));
        media_brazada_1_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        TextInputEditText media_brazada_2_et = (TextInputEditText) view.findViewById(R.id.media_brazada_2);
        media_brazada_2_et.setText(String.valueOf(media_brazada_2));
        media_brazada_2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificar_estatus();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Initial pass to set the button state and error messages; from here on the text watchers
        // keep them current.
        verificar_estatus();
    }
    /**
     * Looks up the button in the activity and the form in the third_fragment container, then
     * mirrors the validation result onto continuar's enabled state.
     */
    public void verificar_estatus() {
        View v = getActivity().findViewById(R.id.activity_main);
        Button continuar = (Button) v.findViewById(R.id.continuar);
        View fragment = getActivity().findViewById(R.id.third_fragment);
        Boolean result = validar_fragment_third(fragment);
        if (!result) {
            continuar.setEnabled(false);
        } else {
            continuar.setEnabled(true);
        }
    }
    /**
     * Reads every entry into its field, refreshes the three flags from the checkboxes, sets the
     * error text on each input layout and returns false if any rule fails. Every rule is evaluated
     * rather than returning early, so all error messages are up to date after each call.
     */
    public Boolean validar_fragment_third(View view) {
        Boolean validado = true;
        TextInputEditText estatura_1_et = (TextInputEditText) view.findViewById(R.id.estatura_1_et);
        // A missing view, blank text or text that is not yet a number (a lone ".") is stored as
        // 0. Any other text is parsed as a double. The same rule repeats for every numeric field
        // below.
        if (estatura_1_et != null) {
            // The blank test trims the text, and Double.parseDouble also ignores surrounding
            // whitespace, so " 12 " is stored as 12.0.
            if (estatura_1_et.getText().toString().trim().length() > 0) {
                try {
                    estatura_1 = Double.parseDouble(estatura_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    estatura_1 = 0;
                }
            } else {
                estatura_1 = 0;
            }
        } else {
            estatura_1 = 0;
        }
        TextInputEditText estatura_2_et = (TextInputEditText) view.findViewById(R.id.estatura_2_et);
        if (estatura_2_et != null) {
            if (estatura_2_et.getText().toString().trim().length() > 0) {
                try {
                    estatura_2 = Double.parseDouble(estatura_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    estatura_2 = 0;
                }
            } else {
                estatura_2 = 0;
            }
        } else {
            estatura_2 = 0;
        }
        // The checkboxes are cast and read without a null check, so the view passed in must
        // contain all three of them.
        estatura_no_tomo_dato = ((CheckBox) view.findViewById(R.id.estatura_no_tomo_dato)).isChecked();
        media_brazada_no_tomo_dato = ((CheckBox) view.findViewById(R.id.media_brazada_no_tomo_dato)).isChecked();
        circ_p_no_tomo_dato = ((CheckBox) view.findViewById(R.id.circ_p_no_tomo_dato)).isChecked();

        // While estatura is being measured, both of its boxes must hold some text; the separate
        // greater-than-zero test further down catches "0.0".
        if (!estatura_no_tomo_dato && (estatura_1_et.getText().toString().trim().length() == 0
                || estatura_2_et.getText().toString().trim().length() == 0)) {
            validado = false;
        }

        TextInputEditText circ_p_1_et = (TextInputEditText) view.findViewById(R.id.circ_p_1);
        if (circ_p_1_et != null) {
            if (circ_p_1_et.getText().toString().trim().length() > 0) {
                try {
                    circ_p_1 = Double.parseDouble(circ_p_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_p_1 = 0;
                }
            } else {
                circ_p_1 = 0;
            }
        } else {
            circ_p_1 = 0;
        }
        TextInputEditText circ_p_2_et = (TextInputEditText) view.findViewById(R.id.circ_p_2);
        if (circ_p_2_et != null) {
            if (circ_p_2_et.getText().toString().trim().length() > 0) {
                try {
                    circ_p_2 = Double.parseDouble(circ_p_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    circ_p_2 = 0;
                }
            } else {
                circ_p_2 = 0;
            }
        } else {
            circ_p_2 = 0;
        }
        // altura_r values are only copied into the fields for get_data; whether the form is valid
        // does not depend on them.
        TextInputEditText altura_r_1_et = (TextInputEditText) view.findViewById(R.id.altura_r_1_et);
        if (altura_r_1_et != null) {
            if (altura_r_1_et.getText().toString().trim().length() > 0) {
                try {
                    altura_r_1 = Double.parseDouble(altura_r_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    altura_r_1 = 0;
                }
            } else {
                altura_r_1 = 0;
            }
        } else {
            altura_r_1 = 0;
        }
        TextInputEditText altura_r_2_et = (TextInputEditText) view.findViewById(R.id.altura_r_2_et);
        if (altura_r_2_et != null) {
            if (altura_r_2_et.getText().toString().trim().length() > 0) {
                try {
                    altura_r_2 = Double.parseDouble(altura_r_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    altura_r_2 = 0;
                }
            } else {
                altura_r_2 = 0;
            }
        } else {
            altura_r_2 = 0;
        }
        TextInputEditText media_brazada_1_et = (TextInputEditText) view.findViewById(R.id.media_brazada_1);
        if (media_brazada_1_et != null) {
            if (media_brazada_1_et.getText().toString().trim().length() > 0) {
                try {
                    media_brazada_1 = Double.parseDouble(media_brazada_1_et.getText().toString());
                } catch (NumberFormatException e) {
                    media_brazada_1 = 0;
                }
            } else {
                media_brazada_1 = 0;
            }
        } else {
            media_brazada_1 = 0;
        }
        TextInputEditText media_brazada_2_et = (TextInputEditText) view.findViewById(R.id.media_brazada_2);
        if (media_brazada_2_et != null) {
            if (media_brazada_2_et.getText().toString().trim().length() > 0) {
                try {
                    media_brazada_2 = Double.parseDouble(media_brazada_2_et.getText().toString());
                } catch (NumberFormatException e) {
                    media_brazada_2 = 0;
                }
            } else {
                media_brazada_2 = 0;
            }
        } else {
            media_brazada_2 = 0;
        }

        // media_brazada must be filled only when estatura is marked as not taken and media_brazada
        // itself is not. Example: estatura ticked, media_brazada unticked and media_brazada_2
        // blank makes the form invalid.
        if (estatura_no_tomo_dato && !media_brazada_no_tomo_dato &&
                (media_brazada_1_et.getText().toString().trim().length() == 0
                        || media_brazada_2_et.getText().toString().trim().length() == 0)) {
            validado = false;
        }

        // circ_p must be filled whenever its checkbox is clear, which under the age rule means
        // only for edad of 60 or more.
        if (!circ_p_no_tomo_dato &&
                (circ_p_1_et.getText().toString().trim().length() == 0
                        || circ_p_2_et.getText().toString().trim().length() == 0)) {
            validado = false;
        }

        // The layouts are used without null checks, so the form must contain all eight of them.
        TextInputLayout estatura_1_parent = (TextInputLayout)view.findViewById(R.id.estatura_1_parent);
        TextInputLayout estatura_2_parent = (TextInputLayout)view.findViewById(R.id.estatura_2_parent);

        TextInputLayout circ_p_1_parent = (TextInputLayout)view.findViewById(R.id.circ_p_1_parent);
        TextInputLayout circ_p_2_parent = (TextInputLayout)view.findViewById(R.id.circ_p_2_parent);

        TextInputLayout altura_r_1_parent = (TextInputLayout)view.findViewById(R.id.altura_r_1_parent);
        TextInputLayout altura_r_2_parent = (TextInputLayout)view.findViewById(R.id.altura_r_2_parent);

        TextInputLayout media_brazada_1_parent = (TextInputLayout)view.findViewById(R.id.media_brazada_1_parent);
        TextInputLayout media_brazada_2_parent = (TextInputLayout)view.findViewById(R.id.media_brazada_2_parent);

        // While estatura is measured, all other error messages are cleared and each estatura value
        // must be above zero. Example: "170" parses to 170 and passes, while "0.0", blank text or
        // "." all become 0, show the error and fail.
        if (!estatura_no_tomo_dato) {
            circ_p_1_parent.setError("");
            circ_p_2_parent.setError("");
            altura_r_1_parent.setError("");
            altura_r_2_parent.setError("");
            media_brazada_1_parent.setError("");
            media_brazada_2_parent.setError("");
            if (estatura_1 > 0) {
                estatura_1_parent.setError("");
            } else {
                estatura_1_parent.setError("Es necesario ingresar la estatura");
                validado = false;
            }
            if (estatura_2 > 0) {
                estatura_2_parent.setError("");
            } else {
                estatura_2_parent.setError("Es necesario ingresar la estatura");
                validado = false;
            }
        } else {
            // With estatura not taken, its errors are cleared and media_brazada becomes the value
            // checked against zero, unless media_brazada is also marked as not taken.
            estatura_1_parent.setError("");
            estatura_2_parent.setError("");

            if (!media_brazada_no_tomo_dato) {
                media_brazada_1_parent.setError("");
                media_brazada_2_parent.setError("");
                // Same greater-than-zero test as for estatura. For instance, "0" or a lone "."
                // ends up as 0 and shows the message.
                if (media_brazada_1 > 0) {
                    media_brazada_1_parent.setError("");
                } else {
                    media_brazada_1_parent.setError("Es necesario ingresar el valor");
                    validado = false;
                }
                if (media_brazada_2 > 0) {
                    media_brazada_2_parent.setError("");
                } else {
                    media_brazada_2_parent.setError("Es necesario ingresar el valor");
                    validado = false;
                }
            } else {
                // Both estatura and media_brazada are marked as not taken, so neither pair carries
                // an error and only the circ_p blank rule can still fail.
                media_brazada_1_parent.setError("");
                media_brazada_2_parent.setError("");
            }
        }
        // Set on every call, valid or not, so any Bundle built after a validation marks this tab
        // as enabled, even if get_bundle had loaded null for it.
        tab3 = "1";
        return validado;
    }
    /**
     * With no arguments the fields keep their initial values: edad 0, tab3 "1", numbers 0 and
     * flags false. With arguments, an absent key gives 0, 0.0, false or null depending on the
     * getter, and that value replaces the initial one.
     */
    public void get_bundle() {
        Bundle extra = this.getArguments();
        if (extra != null) {
            fecha_medicion = extra.getString("fecha_medicion");
            nombre = extra.getString("nombre");
            apellido_p = extra.getString("apellido_p");
            apellido_m = extra.getString("apellido_m");
            // getInt returns a primitive that is boxed into edad, so edad never becomes null, and
            // the age comparisons in the listeners can unbox it safely.
            edad = extra.getInt("edad");
            genero = extra.getString("genero");
            curp = extra.getString("curp");

            peso_1 = extra.getDouble("peso_1");
            peso_2 = extra.getDouble("peso_2");
            peso_no_tomo_dato = extra.getBoolean("peso_no_tomo_dato");

            circ_cuello_1 = extra.getDouble("circ_cuello_1");
            circ_cuello_2 = extra.getDouble("circ_cuello_2");
            circ_cuello_3 = extra.getDouble("circ_cuello_3");

            estatura_1 = extra.getDouble("estatura_1");
            estatura_2 = extra.getDouble("estatura_2");
            estatura_no_tomo_dato = extra.getBoolean("estatura_no_tomo_dato");

            circ_p_1 = extra.getDouble("circ_p_1");
            circ_p_2 = extra.getDouble("circ_p_2");

            altura_r_1 = extra.getDouble("altura_r_1");
            altura_r_2 = extra.getDouble("altura_r_2");
            media_brazada_1 = extra.getDouble("media_brazada_1");
            media_brazada_2 = extra.getDouble("media_brazada_2");

            media_brazada_no_tomo_dato = extra.getBoolean("media_brazada_no_tomo_dato");
            circ_p_no_tomo_dato = extra.getBoolean("circ_p_no_tomo_dato");

            grasa_c_1 = extra.getDouble("grasa_c_1");
            grasa_c_2 = extra.getDouble("grasa_c_2");
            grasa_c_no_tomo_dato = extra.getBoolean("grasa_c_no_tomo_dato");

            circ_c_1 = extra.getDouble("circ_c_1");
            circ_c_2 = extra.getDouble("circ_c_2");
            circ_c_no_tomo_dato = extra.getBoolean("circ_c_no_tomo_dato");

            glucosa_capilar = extra.getDouble("glucosa_capilar");

            persona_en_ayuno = extra.getString("persona_en_ayuno");

            sistolica_1 = extra.getDouble("sistolica_1");
            sistolica_2 = extra.getDouble("sistolica_2");
            diastolica_1 = extra.getDouble("diastolica_1");
            diastolica_2 = extra.getDouble("diastolica_2");

            tab1 = extra.getString("tab1");
            tab2 = extra.getString("tab2");
            // This overwrites the initial "1"; until the next validation sets it back, tab 2's
            // tint depends on what the previous fragment sent.
            tab3 = extra.getString("tab3");
            tab4 = extra.getString("tab4");
            tab5 = extra.getString("tab5");
            tab6 = extra.getString("tab6");
            tab7 = extra.getString("tab7");
        }
    }
    /**
     * Uses the same keys as get_bundle, one for one, so a fragment that reads them back gets
     * exactly these values. The method reads only fields, so call validar_fragment_third first if
     * the text boxes may have changed.
     */
    public Bundle get_data(View view) {
        Bundle extra = new Bundle();

        extra.putString("fecha_medicion", fecha_medicion);
        extra.putString("nombre", nombre);
        extra.putString("apellido_p", apellido_p);
        extra.putString("apellido_m", apellido_m);
        // edad is unboxed here; that is safe because it starts at 0 and is only ever assigned from
        // getInt.
        extra.putInt("edad", edad);
        extra.putString("genero", genero);
        extra.putString("curp", curp);

        extra.putDouble("peso_1", peso_1);
        extra.putDouble("peso_2", peso_2);
        extra.putBoolean("peso_no_tomo_dato", peso_no_tomo_dato);

        extra.putDouble("circ_cuello_1", circ_cuello_1);
        extra.putDouble("circ_cuello_2", circ_cuello_2);
        extra.putDouble("circ_cuello_3", circ_cuello_3);

        extra.putDouble("estatura_1", estatura_1);
        extra.putDouble("estatura_2", estatura_2);
        // The three flags are written as they stood at the last validation, which is also the
        // state onViewCreated replays into the checkboxes when this tab is opened again.
        extra.putBoolean("estatura_no_tomo_dato", estatura_no_tomo_dato);

        extra.putDouble("circ_p_1", circ_p_1);
        extra.putDouble("circ_p_2", circ_p_2);

        extra.putDouble("altura_r_1", altura_r_1);
        extra.putDouble("altura_r_2", altura_r_2);
        extra.putDouble("media_brazada_1", media_brazada_1);
        extra.putDouble("media_brazada_2", media_brazada_2);

        extra.putBoolean("media_brazada_no_tomo_dato", media_brazada_no_tomo_dato);
        extra.putBoolean("circ_p_no_tomo_dato", circ_p_no_tomo_dato);

        extra.putDouble("grasa_c_1", grasa_c_1);
        extra.putDouble("grasa_c_2", grasa_c_2);
        extra.putBoolean("grasa_c_no_tomo_dato", grasa_c_no_tomo_dato);

        extra.putDouble("circ_c_1", circ_c_1);
        extra.putDouble("circ_c_2", circ_c_2);
        extra.putBoolean("circ_c_no_tomo_dato", circ_c_no_tomo_dato);

        extra.putDouble("glucosa_capilar", glucosa_capilar);
        extra.putString("persona_en_ayuno", persona_en_ayuno);

        extra.putDouble("sistolica_1", sistolica_1);
        extra.putDouble("sistolica_2", sistolica_2);
        extra.putDouble("diastolica_1", diastolica_1);
        extra.putDouble("diastolica_2", diastolica_2);

        // Each tab flag is passed along unchanged except tab3, which any earlier validation has
        // set to "1".
        extra.putString("tab1", tab1);
        extra.putString("tab2", tab2);
        extra.putString("tab3", tab3);
        extra.putString("tab4", tab4);
        extra.putString("tab5", tab5);
        extra.putString("tab6", tab6);
        extra.putString("tab7", tab7);

        return extra;
    }
}
