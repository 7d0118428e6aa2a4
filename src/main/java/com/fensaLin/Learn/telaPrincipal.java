/*
 * Start activity with a ListView of the topicos array. Tapping a topic starts subtopicos with its
 * title and position. Two buttons instead put telaDesafios or telaLegislacao into conteinerTelas.
 * mostraTela hides the list and pushes each screen onto the fragment back stack, and onBackPressed
 * undoes this, showing the list again once the stack is empty. While a law page is open inside
 * telaLegislacao, Back closes only that page and leaves the fragment in place.
 */
package com.fensaLin.Learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The start: lists the topics, each opening its subtopics, and shows the challenges or the laws
 * screen in place of the list.
 */
public class telaPrincipal extends AppCompatActivity {
    private ListView listaTopicos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_principal);
        final String[] topicos=getResources().getStringArray(R.array.topicos);
        listaTopicos=findViewById(R.id.listaTopicos);
        listaTopicos.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, topicos));
        listaTopicos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(telaPrincipal.this, subtopicos.class);
                // subtopicos reads both extras, the title under "tituloTopico" and the zero-based
                // index under "posicao"; tapping row 4 sends 4.
                intent.putExtra("tituloTopico", topicos[position]);
                intent.putExtra("posicao", position);
                startActivity(intent);
            }
        });
        findViewById(R.id.botaoDesafios).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mostraTela(new telaDesafios());
            }
        });
        findViewById(R.id.botaoLegislacao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mostraTela(new telaLegislacao());
            }
        });
    }

    private void mostraTela(Fragment tela){
        // The screens go into conteinerTelas and do not hide the list themselves, so it is hidden
        // here, and only onBackPressed makes it visible again.
        listaTopicos.setVisibility(View.GONE);
        // With addToBackStack, Back pops the screen instead of leaving the activity. Each tap
        // pushes one entry, so tapping Desafios twice takes two Backs before the topics return.
        getSupportFragmentManager().beginTransaction().replace(R.id.conteinerTelas, tela).addToBackStack(null).commit();
    }

    /**
     * While a law page shows, Back returns to the list of laws; otherwise it pops the shown screen,
     * bringing the topics back when none is left, or leaves.
     */
    @Override
    public void onBackPressed() {
        Fragment atual=getSupportFragmentManager().findFragmentById(R.id.conteinerTelas);
        // webViewCarregaLei being visible is the sign that a law page is shown. In that case the
        // fragment is not popped; telaLegislacao goes back to its own list.
        if(atual instanceof telaLegislacao && ((telaLegislacao) atual).webViewCarregaLei.getVisibility()==View.VISIBLE){
            ((telaLegislacao) atual).voltaParaListagem();
        }else{
            super.onBackPressed();
            // super pops the top entry first. If that leaves no entries, no screen covers the
            // list, so it comes back. If the stack was already empty, super finishes the activity
            // instead.
            if(getSupportFragmentManager().getBackStackEntryCount()==0){
                listaTopicos.setVisibility(View.VISIBLE);
            }
        }
    }
}
