/*
 * Robolectric tests of subtopicos. Each test reaches the screen the way the app does, through
 * Telas: a topic row is tapped in telaPrincipal, and subtopicos is started with the intent that
 * tap produced. The tests check that the starter data covers every title, how subtopics are listed
 * and filtered, how checkmarks are stored in the "marcados" preference and shared with
 * telaDesafios, that a reused row marks its own reference, the random draw of up to twenty
 * questions, and the up arrow.
 */
package com.fensaLin.Learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class subtopicosTest {
    // Row 7 of telaPrincipal, whose starter content has the subtopic 8.1.
    private static final int DIREITOS_SOCIAIS=7;

    /**
     * The read marks are one string of "(ref)" groups, such as "(8.2)(8.1)", and the empty string
     * when none is set.
     */
    private static String marcados() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE).getString("marcados", "");
    }

    private static CheckBox caixa(ListView lista, int linha) {
        return lista.getChildAt(linha).findViewById(R.id.checkboxSubtopico);
    }

    /**
     * Every title in assuntosPorTitulo must have at least one summary row and at least one
     * question. The map's value is placed as-is inside IN (...), so it has to be an SQL list of
     * quoted assunto names. getPosition 0 confirms that consultaDireta returns the cursor already
     * on its first row.
     */
    @Test
    public void conteudoInicialCobreCadaTituloComSubtopicoEQuestao() {
        controladorBD banco=new controladorBD(RuntimeEnvironment.getApplication());
        Map<String, String> assuntos=Robolectric.buildActivity(subtopicos.class).setup().get().assuntosPorTitulo;
        for (Map.Entry<String, String> titulo : assuntos.entrySet()) {
            Cursor subtopicos=banco.consultaDireta("SELECT referencia FROM resumos WHERE titulo=?", titulo.getKey());
            assertEquals(0, subtopicos.getPosition());
            assertTrue(titulo.getKey(), subtopicos.getCount()>0);
            assertTrue(titulo.getKey(), banco.consultaDireta("SELECT ID FROM questoes WHERE assunto IN ("+titulo.getValue()+")").getCount()>0);
        }
        // Subtopic 1.1 has two pages in the starter content; telaResumos_exibeTest relies on this.
        assertEquals(2, banco.consultaDireta("SELECT novoID FROM resumos WHERE referencia='1.1'").getCount());
    }

    @Test
    public void listaOsSubtopicosDoTituloEmOrdemComAsMarcas() {
        // The rows are inserted out of order: 8.3 comes before 8.2. 8.4 is barred through
        // naoexibidos, 8.5 is a 'versao' row, and 8.0 belongs to another title. Only 8.2 and 8.3
        // should therefore join the starter subtopic 8.1.
        Telas.sql("INSERT INTO resumos VALUES (50, 'Direitos Sociais', 'Greve', '8.3', 'a'), (51, 'Direitos Sociais', 'Salário mínimo', '8.2', 'b'),"
                        +" (52, 'Direitos Sociais', 'Oculto', '8.4', 'c'), (53, 'Direitos Sociais', 'Versão', '8.5', 'versao'), (54, 'Processo Legislativo', 'Outro', '8.0', 'd')",
                "INSERT INTO naoexibidos VALUES ('8.4')");
        // One stored mark is in this title and one is not, so only the row of 8.2 may show a
        // check.
        RuntimeEnvironment.getApplication().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE)
                .edit().putString("marcados", "(8.2)(18.1)").commit();
        ListView lista=Telas.subtopicos(DIREITOS_SOCIAIS).findViewById(R.id.listaSubtopicos);

        // Expected order is by reference (8.1, 8.2, 8.3) whatever the order of insertion. The
        // first title is the starter row 8.1, and i==1 means only "Salário mínimo" is checked.
        String[] esperados={"Direitos sociais", "Salário mínimo", "Greve"};
        assertEquals(esperados.length, lista.getCount());
        for (int i=0; i<esperados.length; i++) {
            assertEquals(esperados[i], ((TextView) lista.getChildAt(i).findViewById(R.id.textListItem)).getText().toString());
            assertEquals(i==1, caixa(lista, i).isChecked());
        }
    }

    @Test
    public void marcarEDesmarcarGuardamAReferencia() {
        ListView lista=Telas.subtopicos(DIREITOS_SOCIAIS).findViewById(R.id.listaSubtopicos);
        caixa(lista, 0).performClick();
        assertEquals("(8.1)", marcados());
        // Reopening the screen reads the mark back from preferences. telaDesafios then returns the
        // same "(8.1)" from getCheckboxDA.
        ListView reaberta=Telas.subtopicos(DIREITOS_SOCIAIS).findViewById(R.id.listaSubtopicos);
        assertTrue(caixa(reaberta, 0).isChecked());
        telaPrincipal principal=Telas.principal();
        Telas.clica(principal, R.id.botaoDesafios);
        telaDesafios desafios=(telaDesafios) principal.getSupportFragmentManager().findFragmentById(R.id.conteinerTelas);
        assertEquals("(8.1)", desafios.getCheckboxDA());

        // A second click on the same box removes its group, leaving the empty string.
        caixa(reaberta, 0).performClick();
        assertEquals("", marcados());
    }

    @Test
    public void linhaReaproveitadaMarcaASuaPropriaReferencia() {
        // Adds 8.2 as a second row under this title, after the starter 8.1.
        Telas.sql("INSERT INTO resumos VALUES (50, 'Direitos Sociais', 'Greve', '8.2', 'a')");
        ListView lista=Telas.subtopicos(DIREITOS_SOCIAIS).findViewById(R.id.listaSubtopicos);
        View linha=lista.getChildAt(0);
        caixa(lista, 0).performClick();
        // Passes row 0's view as convertView to imitate recycling. The reused box must show 8.2's
        // state, not 8.1's check, and clicking it must add 8.2 rather than toggle 8.1. The new
        // group goes in front, giving "(8.2)(8.1)".
        View reaproveitada=lista.getAdapter().getView(1, linha, lista);
        CheckBox caixa=reaproveitada.findViewById(R.id.checkboxSubtopico);
        assertFalse(caixa.isChecked());
        caixa.performClick();
        assertEquals("(8.2)(8.1)", marcados());
        // Rebinding the same view back to position 0 must show 8.1 as checked again.
        assertTrue(((CheckBox) lista.getAdapter().getView(0, reaproveitada, lista).findViewById(R.id.checkboxSubtopico)).isChecked());
    }

    @Test
    public void botaoSorteiaAteVinteQuestoesDoTitulo() {
        // Twenty-five extra questions join the starter question 8 for this title, so there are
        // more than twenty to choose from and the draw has to stop at twenty.
        for (int i=100; i<125; i++) {
            Telas.sql("INSERT INTO questoes VALUES ("+i+", 'Direitos Sociais', 'Q"+i+"', 'C')");
        }
        subtopicos tela=Telas.subtopicos(DIREITOS_SOCIAIS);
        tela.findViewById(R.id.botaoIniciaTeste).performClick();
        Intent quiz=shadowOf(tela).getNextStartedActivity();
        assertEquals(telaQuestoesGerenc.class.getName(), quiz.getComponent().getClassName());
        ArrayList<String> ids=quiz.getStringArrayListExtra("listaQuest");
        assertEquals(20, ids.size());
        assertEquals(20, quiz.getIntExtra("numeroQuestoesFiltro", 0));
        assertEquals("SIM", quiz.getStringExtra("exibirResultados"));
        for (String id : ids) {
            // Every drawn ID must be one of the added IDs (100 to 124) or the starter question 8.
            assertTrue(Integer.parseInt(id)>=100 || id.equals("8"));
        }

        // With no question left for the assunto, the button shows a toast instead of starting the
        // quiz; the toast text is asserted exactly.
        Telas.sql("DELETE FROM questoes WHERE assunto='Direitos Sociais'");
        tela.findViewById(R.id.botaoIniciaTeste).performClick();
        assertEquals("Nenhuma questão encontrada! 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setaParaCimaVoltaAoInicio() {
        subtopicos tela=Telas.subtopicos(DIREITOS_SOCIAIS);
        // Robolectric runs no task stack: the arrow is handled and leads to the manifest's parent.
        assertTrue(shadowOf(tela).clickMenuItem(android.R.id.home));
        assertEquals(telaPrincipal.class.getName(), tela.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
