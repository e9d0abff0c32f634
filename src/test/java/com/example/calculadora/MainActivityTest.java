/*
 * Checks MainActivity's own screen: the tab strip and buttons at launch, and the results PDF
 * button, both on success and when the write fails.
 */
package com.example.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTheProfileStepWithOnlyItsTabEnabled() {
        assertTrue(current() instanceof FirstFragment);
        assertEquals(7, tabs().getTabCount());
        assertTrue(tabs().getTabAt(0).view.isEnabled());
        for (int i = 1; i < 7; i++) {
            assertFalse("tab " + i, tabs().getTabAt(i).view.isEnabled());
        }
        assertFalse(enabled(R.id.continuar));
        assertEquals(View.GONE, activity.findViewById(R.id.pdf).getVisibility());
    }

    @Test
    public void pdfButtonSavesTheResultsAsOnePagePdf() throws Exception {
        stepsUpToPressure("45", R.id.genero_femenino);
        pressure("125", "85", "135", "85");
        click(R.id.pdf);

        // This path is the same file guardar_pdf builds from the Documents folder of the app's
        // external files directory.
        File pdf = new File(activity.getExternalFilesDir("Documents"), "resultados.pdf");
        assertTrue(toast(), toast().contains(pdf.getAbsolutePath()));
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as text.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF"));
        // Reads the page count from the PDF page tree; a one-page file shows Count 1.
        Matcher pages = Pattern.compile("/Type /Pages .*/Count (\\d+)").matcher(content);
        assertTrue(pages.find());
        assertEquals("1", pages.group(1));
    }

    @Test
    public void pdfWriteErrorShowsAToastInsteadOfClosing() {
        stepsUpToPressure("45", R.id.genero_femenino);
        pressure("125", "85", "135", "85");
        // Putting a directory where the PDF goes makes opening the output stream fail, so
        // guardar_pdf takes its IOException branch.
        assertTrue(new File(activity.getExternalFilesDir("Documents"), "resultados.pdf").mkdirs());

        click(R.id.pdf);

        assertTrue(toast(), toast().startsWith("No se pudo guardar el PDF"));
        assertTrue(current() instanceof ResultadosFragment);
    }
}
