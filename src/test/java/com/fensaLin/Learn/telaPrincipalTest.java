/*
 * Robolectric tests of telaPrincipal and the screens it hosts. They check the topic list and the
 * intent a tap starts, the challenge cards built by telaDesafios through desafio_recycler,
 * including after a pause and resume, and the laws screen. For the laws screen they cover the
 * WebView loading state and the three-step Back sequence that telaPrincipal.onBackPressed
 * implements.
 */
package com.fensaLin.Learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** The start, and the challenges and laws screens that it hosts. */
@RunWith(RobolectricTestRunner.class)
public class telaPrincipalTest {

    /**
     * Comparing the titles as sets with the keys of subtopicos.assuntosPorTitulo shows that each
     * listed topic has a mapping; the order of the rows is not checked.
     */
    @Test
    public void listaOsOitoTitulosEAbreOTocado() {
        telaPrincipal principal=Telas.principal();
        ListView lista=principal.findViewById(R.id.listaTopicos);
        Set<String> titulos=new HashSet<>();
        for (int i=0; i<lista.getCount(); i++) {
            titulos.add((String) lista.getItemAtPosition(i));
        }
        assertEquals(8, lista.getCount());
        assertEquals(Robolectric.buildActivity(subtopicos.class).setup().get().assuntosPorTitulo.keySet(), titulos);

        // Tapping row 4 must start subtopicos carrying that row's title and the index 4.
        Telas.toca(lista, 4);
        Intent aberta=shadowOf(principal).getNextStartedActivity();
        assertEquals(subtopicos.class.getName(), aberta.getComponent().getClassName());
        assertEquals(lista.getItemAtPosition(4), aberta.getStringExtra("tituloTopico"));
        assertEquals(4, aberta.getIntExtra("posicao", -1));
    }

    /**
     * The loop checks the cards twice, the second time after pause and resume, so the count must
     * stay at 3 with no cards lost or added.
     */
    @Test
    public void desafiosMostramTresCartoesMesmoAposRetomar() {
        // The controller is kept so that the same activity instance can be paused and resumed.
        ActivityController<telaPrincipal> controle=Robolectric.buildActivity(telaPrincipal.class).setup();
        Telas.clica(controle.get(), R.id.botaoDesafios);
        RecyclerView cartoes=controle.get().findViewById(R.id.desafiorecycler);
        for (int vez=0; vez<2; vez++) {
            assertEquals(3, cartoes.getAdapter().getItemCount());
            for (int i=0; i<3; i++) {
                // Each card name is the same fixed prefix followed by its index, in list order.
                assertEquals("porra"+i, ((TextView) cartoes.getChildAt(i).findViewById(R.id.nomeDesafio)).getText().toString());
            }
            controle.pause().resume();
        }
    }

    @Test
    public void leiTocadaAbreSuaPaginaEVoltarTrazALista() {
        telaPrincipal principal=Telas.principal();
        Telas.clica(principal, R.id.botaoLegislacao);
        ListView leis=principal.findViewById(R.id.listaLeis);
        WebView pagina=principal.findViewById(R.id.wvCursos);
        View carregando=principal.findViewById(R.id.textoCarregando);
        assertEquals(20, leis.getCount());

        // Tapping row 2 loads that law in the WebView, hides the list and shows the loading text.
        Telas.toca(leis, 2);
        assertEquals("Constituição Federal", leis.getItemAtPosition(2));
        assertEquals("http://www.planalto.gov.br/ccivil_03/constituicao/constituicaocompilado.htm", shadowOf(pagina).getLastLoadedUrl());
        assertEquals(View.GONE, leis.getVisibility());
        assertEquals(View.VISIBLE, carregando.getVisibility());
        // Robolectric does not fetch the page, so the test calls the client's onPageFinished
        // itself, which must hide the loading text.
        shadowOf(pagina).getWebViewClient().onPageFinished(pagina, shadowOf(pagina).getLastLoadedUrl());
        assertEquals(View.GONE, carregando.getVisibility());

        // The first Back takes the voltaParaListagem branch: the list returns and the page hides.
        // The second pops the fragment, and with the stack then empty the topics reappear without
        // finishing. The third finds no entry left, so super finishes the activity.
        principal.onBackPressed();
        assertEquals(View.VISIBLE, leis.getVisibility());
        assertEquals(View.GONE, pagina.getVisibility());
        principal.onBackPressed();
        assertEquals(View.VISIBLE, principal.findViewById(R.id.listaTopicos).getVisibility());
        assertFalse(principal.isFinishing());
        principal.onBackPressed();
        assertTrue(principal.isFinishing());
    }
}
