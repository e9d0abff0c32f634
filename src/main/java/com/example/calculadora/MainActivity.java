package com.example.calculadora;

import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hosts the seven form steps and the results in simpleFrameLayout; the steps themselves wire the
 * tabs and the Cancelar/Continuar buttons of this layout.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.simpleFrameLayout, new FirstFragment())
                    .commit();
        }

        /** Guardar en PDF lo que muestra la pantalla de resultados. */
        findViewById(R.id.pdf).setOnClickListener(boton -> guardar_pdf());
    }

    /** Dibuja todo el contenido de los resultados en una página y la escribe en resultados.pdf. */
    void guardar_pdf() {
        View resultados = getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout).getView();
        View contenido = ((ViewGroup) resultados).getChildAt(0);
        PdfDocument documento = new PdfDocument();
        PdfDocument.Page pagina = documento.startPage(new PdfDocument.PageInfo.Builder(
                contenido.getWidth(), contenido.getHeight(), 1).create());
        contenido.draw(pagina.getCanvas());
        documento.finishPage(pagina);
        File archivo = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "resultados.pdf");
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            documento.writeTo(salida);
            Toast.makeText(this, "PDF guardado en " + archivo.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "No se pudo guardar el PDF: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            documento.close();
        }
    }
}
