/*
 * Follows a tap on a subtopic through to telaResumos_exibe. It checks the extra sent, the read
 * mark the tap adds, the number of pages and their text, and the font size and text color the
 * pages take from stored preferences.
 */
package com.fensaLin.Learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class telaResumos_exibeTest {

    @Test
    public void subtopicoTocadoMostraSuasPaginasComoTextoNaFonteECorGuardadas() {
        Context app=RuntimeEnvironment.getApplication();
        // The font size goes in the "fontes" file under "fonte", and the reading color choice goes
        // under "corleitura" in the shared preferences file. The pages are expected to apply both
        // values.
        app.getSharedPreferences("fontes", Context.MODE_PRIVATE).edit().putInt("fonte", 22).commit();
        app.getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE).edit().putInt("corleitura", 8).commit();
        // The first subtopic of Introdução is the starter content's two-page subtopic 1.1.
        subtopicos tela=Telas.subtopicos(0);
        Telas.toca(tela.findViewById(R.id.listaSubtopicos), 0);
        Intent aberta=shadowOf(tela).getNextStartedActivity();
        assertEquals("1.1", aberta.getStringExtra("idSubtopico"));
        // Tapping a row also marks that subtopic as read.
        assertEquals("(1.1)", tela.getCheckboxDA());

        ViewPager paginas=Robolectric.buildActivity(telaResumos_exibe.class, aberta).setup().get().findViewById(R.id.paginasResumo);
        // One page for each of the two 1.1 rows.
        assertEquals(2, paginas.getAdapter().getCount());
        EditText texto=paginas.getChildAt(0).findViewById(R.id.testeresumos);
        assertTrue(texto.getText().toString().startsWith("O poder constituinte originário cria"));
        assertEquals(22f, texto.getTextSize(), 0.01f);
        assertEquals(0xffbdbcbc, texto.getCurrentTextColor());
        // The second page is created as the neighbor of the one in view, which ViewPager builds by
        // default, so it can be read through child index 1.
        EditText segunda=paginas.getChildAt(1).findViewById(R.id.testeresumos);
        assertTrue(segunda.getText().toString().startsWith("O poder constituinte derivado"));
    }
}
