/*
 * A full quiz run from the subtopicos button through telaQuestoesGerenc, checking the question
 * labels, the scoring and the result text.
 */
package com.fensaLin.Learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class telaQuestoesGerencTest {

    @Test
    public void umaCertaEUmaErradaDaoUmDeDois() {
        // Introdução gets a second question; both answers are Certo, so the order of the draw
        // does not matter.
        Telas.sql("INSERT INTO questoes VALUES (100, 'Teoria da Constituição', 'A Constituição é a lei fundamental do Estado.', 'C')");
        // Row 0 is the topic whose questions include the inserted one, so the draw covers both and
        // the labels read "de 2".
        subtopicos tela=Telas.subtopicos(0);
        tela.findViewById(R.id.botaoIniciaTeste).performClick();
        telaQuestoesGerenc quiz=Robolectric.buildActivity(telaQuestoesGerenc.class, shadowOf(tela).getNextStartedActivity()).setup().get();
        TextView numero=quiz.findViewById(R.id.numeroQuestao);
        TextView enunciado=quiz.findViewById(R.id.enunciadoQuestao);

        assertEquals("Questão 1 de 2", numero.getText().toString());
        // Only a fragment found in either statement is checked, because the question that comes
        // first depends on the draw.
        assertTrue(enunciado.getText().toString().contains("onstitui"));
        // Both keys are 'C', so Certo scores and Errado does not. That gives one right out of two,
        // and the result is shown because subtopicos sends "SIM".
        quiz.findViewById(R.id.botaoCerto).performClick();
        assertEquals("Questão 2 de 2", numero.getText().toString());
        quiz.findViewById(R.id.botaoErrado).performClick();
        assertEquals("Você acertou 1 de 2 questões.", enunciado.getText().toString());
    }
}
