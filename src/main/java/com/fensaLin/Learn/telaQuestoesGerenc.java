/*
 * Runs a true/false quiz over the question IDs in listaQuest, in the order given, using the index
 * atual. mostraQuestao loads the enunciado and gabarito of the current ID from questoes. One
 * listener serves both buttons: it scores the answer against gabarito, then advances and calls
 * mostraQuestao again. After the last ID it shows the score when asked to, or finishes.
 * numeroQuestoes is used only for the "de N" labels, while listaQuest alone decides which
 * questions are asked.
 */
package com.fensaLin.Learn;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks the questions whose IDs come in the "listaQuest" extra, one at a time, each answered Certo
 * or Errado against its gabarito; at the end, when "exibirResultados" is "SIM", shows how many were
 * right out of "numeroQuestoesFiltro".
 */
public class telaQuestoesGerenc extends AppCompatActivity {
    private controladorBD banco;
    private ArrayList<String> listaQuest;
    private int numeroQuestoes;
    private int atual=0;
    private int acertos=0;
    /**
     * Holds the key of the question on screen, set by mostraQuestao; the listener compares it with
     * "C" or "E".
     */
    private String gabarito;
    private TextView txtNumero;
    private TextView txtEnunciado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_questoes);
        banco=new controladorBD(this);
        listaQuest=getIntent().getStringArrayListExtra("listaQuest");
        // If "numeroQuestoesFiltro" is absent, the list size is used, so 5 IDs with no extra read
        // "de 5".
        numeroQuestoes=getIntent().getIntExtra("numeroQuestoesFiltro", listaQuest.size());
        txtNumero=findViewById(R.id.numeroQuestao);
        txtEnunciado=findViewById(R.id.enunciadoQuestao);
        View.OnClickListener responde=new View.OnClickListener() {
            @Override
            public void onClick(View botao) {
                // Any button other than botaoCerto counts as "E". A point is scored only on an
                // exact match: with gabarito "C", tapping Errado scores nothing.
                String resposta=botao.getId()==R.id.botaoCerto ? "C" : "E";
                if(resposta.equals(gabarito)){
                    acertos++;
                }
                // atual advances after every answer, right or wrong, so the answer to the last
                // question sends mostraQuestao to the result branch.
                atual++;
                mostraQuestao();
            }
        };
        findViewById(R.id.botaoCerto).setOnClickListener(responde);
        findViewById(R.id.botaoErrado).setOnClickListener(responde);
        mostraQuestao();
    }

    private void mostraQuestao(){
        if(atual<listaQuest.size()){
            Cursor cursor=banco.consultaDireta("SELECT enunciado, gabarito FROM questoes WHERE ID=?", listaQuest.get(atual));
            // atual is zero-based, so one is added for display: the first of two questions reads
            // "Questão 1 de 2".
            txtNumero.setText("Questão "+(atual+1)+" de "+numeroQuestoes);
            txtEnunciado.setText(cursor.getString(0));
            gabarito=cursor.getString(1);
            cursor.close();
        }else if("SIM".equals(getIntent().getStringExtra("exibirResultados"))){
            // The answer buttons are hidden so that no further tap can move atual past the end and
            // rerun this branch.
            findViewById(R.id.botoesResposta).setVisibility(View.GONE);
            txtNumero.setText("Resultado");
            txtEnunciado.setText("Você acertou "+acertos+" de "+numeroQuestoes+" questões.");
        }else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate, which each mostraQuestao call has been querying.
        banco.close();
        super.onDestroy();
    }
}
