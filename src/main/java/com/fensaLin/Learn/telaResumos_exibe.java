/*
 * Pages through one subtopic's summaries. onCreate reads the matching novoID values once, then
 * closes the cursor and the database. The pager adapter then makes one telaConteudo per ID,
 * passing the ID and the table name as arguments, so each page loads its own content. The pages
 * follow novoID order.
 */
package com.fensaLin.Learn;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Shows the pages of the subtopic whose referencia is the "idSubtopico" extra, from the table named
 * by the "tipo" extra: one telaConteudo a page, in novoID order, swiped in a ViewPager.
 */
public class telaResumos_exibe extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_resumos_exibe);
        final String tipo=getIntent().getStringExtra("tipo");
        controladorBD banco=new controladorBD(this);
        // A table name cannot be bound with ?, so tipo is put between backticks with any backtick
        // inside doubled; String.valueOf turns a missing extra into "null". Rows whose conteudo is
        // 'versao' are left out of the pages.
        Cursor cursor=banco.consultaDireta("SELECT novoID FROM `"+String.valueOf(tipo).replace("`","``")+"` WHERE referencia=? AND conteudo<>'versao' ORDER BY novoID", getIntent().getStringExtra("idSubtopico"));
        final ArrayList<String> paginas=new ArrayList<>();
        // consultaDireta has already moved to the first row, so the do-while reads that row before
        // calling moveToNext. The count check keeps an empty result from being read at all.
        if(cursor.getCount()>0){
            do{
                paginas.add(cursor.getString(0));
            }while (cursor.moveToNext());
        }
        cursor.close();
        banco.close();
        ViewPager pager=findViewById(R.id.paginasResumo);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page in view. A state adapter may
        // destroy pages far from view and keeps their saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle argumentos=new Bundle();
                // The ID goes to the page as a string, which matches how the list was read with
                // getString.
                argumentos.putString("idConteudo", paginas.get(position));
                argumentos.putString("tipo", tipo);
                telaConteudo pagina=new telaConteudo();
                pagina.setArguments(argumentos);
                return pagina;
            }

            @Override
            public int getCount() {
                return paginas.size();
            }
        });
    }
}
