/*
 * Shows the subtopics stored under one topic title and records which of them the user has read.
 * onCreate reads the title from the launching intent and queries the summary table named by
 * gerenciador.tipoResumo for that title. It fills a checkbox list whose ticks come from a string
 * of parenthesised tokens kept in shared preferences under "marcados". Tapping a row ticks it,
 * stores its token and opens telaResumos_exibe for that reference, while ticking the checkbox
 * alone only adds or removes the token. The test button picks up to 20 random question IDs for the
 * title's subjects and opens telaQuestoesGerenc with them.
 */
package com.fensaLin.Learn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;

public class subtopicos extends AppCompatActivity {

    /**
     * Refilled on each test-button press with the question IDs that are passed on to
     * telaQuestoesGerenc.
     */
    public ArrayList<String> listaQuestoesParaResolver=new ArrayList<String>();
    /**
     * Maps a topic title to a ready-made SQL list of quoted subject names, which is spliced as is
     * into the IN clause of the test query, so each value must keep the 'a','b' form.
     */
    public HashMap<String, String> assuntosPorTitulo= new HashMap<String, String>();
    /**
     * Stays empty when no extras arrive; a non-empty Bundle without tituloTopico makes it null.
     */
    public String tituloRecebido="";
    public int posicao=0;
    /**
     * Subtitle references in list order, so index i names the row at position i. It is filled only
     * when the query returns rows, and otherwise stays null.
     */
    public String[] referencias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtopicos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extra=  getIntent().getExtras();
        if(extra!=null){
            if(!extra.isEmpty()){
                tituloRecebido=extra.getString("tituloTopico");
            }
            // Defaults to 0 when absent, and is handed back unchanged to the test screen.
            posicao=extra.getInt("posicao");
            subtopicos.this.setTitle(tituloRecebido);
        }
        assuntosPorTitulo.put("Introdução","'Princípios de Interpretação Constitucional','Teoria da Constituição','Poder Constituinte Originário','Derivado e Decorrente'");
        assuntosPorTitulo.put("Dos Direitos e Garantias Fundamentais","'Princípios Fundamentais da República','Direitos Políticos','Direitos Individuais - Remédios Constitucionais e Garantias Processuais','Direitos da Nacionalidade'");
        assuntosPorTitulo.put("Ações Constitucionais","'Remédios Constitucionais – habeas corpus, habeas data, mandado de segurança, mandado de injunção e ação popular'");
        assuntosPorTitulo.put("Competência dos Entes Federados","'Organização do Estado – Municípios','Organização do Estado – Estados','Organização do Estado - União'");
        assuntosPorTitulo.put("Separação de Poderes","'Poder Legislativo','Poder Executivo','Poder Judiciário','Organização dos Poderes.'");
        assuntosPorTitulo.put("Processo Legislativo","'Processo Legislativo'");
        assuntosPorTitulo.put("Controle de Constitucionalidade","'Controle de Constitucionalidade'");
        assuntosPorTitulo.put("Direitos Sociais","'Direitos Sociais'");
        ListView listaSubtopicos;
        listaSubtopicos=findViewById(R.id.listaSubtopicos);
        ArrayList<DataModel> dataModels;

        dataModels= new ArrayList<>();

        controladorBD crud;
        Cursor cursor;
        crud = new controladorBD(getBaseContext());
        // Takes one row per subtitle (GROUP BY), ordered by referencia, and leaves out references
        // listed in naoexibidos and rows whose conteudo is 'versao'. The title is quoted by
        // sqlEscapeString, and String.valueOf turns a null title into the text null.
        String select = "SELECT novoID, subtitulo, titulo, referencia FROM `"+gerenciador.tipoResumo+"` WHERE titulo="+DatabaseUtils.sqlEscapeString(String.valueOf(tituloRecebido))+" AND referencia NOT IN (select refBarrada from naoexibidos) and conteudo<>'versao' GROUP BY subtitulo ORDER BY referencia";
        cursor = crud.consultaDireta(select);
        if (cursor.getCount() > 0) {
            referencias= new String[cursor.getCount()];
            int i = 0;
            // Reads the current row before moving on, so it relies on the cursor from
            // consultaDireta already standing on the first row.
            do {
                String linha = cursor.getString(1);
                referencias[i]=cursor.getString(3);
                boolean temCheck=false;
                // Tokens are wrapped in parentheses, so reference 7 looks for "(7)" and is not
                // matched by a stored "(17)".
                if(this.getCheckboxDA().contains("("+referencias[i]+")")){temCheck=true;}
                dataModels.add(new DataModel(linha, temCheck, referencias[i], "", ""));
                i++;
            }while (cursor.moveToNext());
        }
        cursor.close();
        crud.close();
        CustomAdapter adapter = new CustomAdapter(dataModels, getBaseContext());
        listaSubtopicos.setAdapter(adapter);
        listaSubtopicos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ticking the box and the model together keeps the tick if this row view is
                // reused. The token is added even when it is already stored, so "(7)" can appear
                // twice; removeCheckboxDA's replace then drops both copies.
                CheckBox chRead=view.findViewById(R.id.checkboxSubtopico);
                chRead.setChecked(true);
                adapter.getItem(position).marcado=true;
                addCheckboxDA(referencias[position]);
                // The referencia becomes idSubtopico and the table name goes along as tipo, so the
                // next screen reads from the same table.
                Intent intentAbreTela=new Intent(getBaseContext(),telaResumos_exibe.class);
                intentAbreTela.putExtra("idSubtopico",referencias[position]);
                intentAbreTela.putExtra("tipo",gerenciador.tipoResumo);
                startActivity(intentAbreTela);
            }
        });
        CardView botao = findViewById(R.id.botaoIniciaTeste);
        botao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "Processo Legislativo" this builds IN ('Processo Legislativo'). A title
                // missing from the map gives IN (null), which matches no row and leads to the
                // toast. random() with LIMIT 20 picks up to 20 IDs in random order.
                String selecao="SELECT ID from questoes WHERE assunto IN ("+assuntosPorTitulo.get(tituloRecebido)+") ORDER BY random() LIMIT 20";
                controladorBD banco = new controladorBD(subtopicos.this);
                Cursor resultadosCursor = banco.consultaDireta(selecao);
                if(resultadosCursor.getCount()>0){
                    listaQuestoesParaResolver.clear();
                    do{
                        listaQuestoesParaResolver.add(resultadosCursor.getString(0));
                    }while (resultadosCursor.moveToNext());
                    Intent intent = new Intent(subtopicos.this, telaQuestoesGerenc.class);
                    // If telaQuestoesGerenc is already in the task, CLEAR_TOP finishes the
                    // activities above it instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    intent.putStringArrayListExtra("listaQuest" , listaQuestoesParaResolver);
                    intent.putExtra("numeroQuestoesFiltro", listaQuestoesParaResolver.size());
                    intent.putExtra("exibirResultados","SIM");
                    intent.putExtra("tituloRecebido",tituloRecebido);
                    intent.putExtra("posicao",posicao);
                    startActivity(intent);
                }else{
                    Toast.makeText(subtopicos.this, "Nenhuma questão encontrada! 1", Toast.LENGTH_SHORT).show();
                }
                resultadosCursor.close();
                banco.close();
            }
        });


    }
    /**
     * Prepends the token, so a stored "(12)" plus reference 7 becomes "(7)(12)". commit writes to
     * disk before returning.
     */
    private void addCheckboxDA(String idSubTopico){
        SharedPreferences.Editor editCheckbox=  getBaseContext().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE).edit();
        String queGrava="("+idSubTopico+")"+getCheckboxDA();
        editCheckbox.putString("marcados", queGrava).commit();
    }
    /**
     * Removes every occurrence of the token, so "(7)(12)(7)" without 7 becomes "(12)". apply
     * updates memory at once and writes to disk later.
     */
    private void removeCheckboxDA(String idSubTopico){
        SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE);
        String retiraparenteses= getCheckboxDA().replace("("+idSubTopico+")","");
        sharedPreferences.edit().putString("marcados", retiraparenteses).apply();
    }
    /**
     * Returns the whole token string, or an empty string when nothing has been stored yet.
     */
    String getCheckboxDA(){
        SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE);
        return sharedPreferences.getString("marcados","");
    }
    /**
     * Row data. name is the subtitle text, and type carries the referencia used as the preference
     * token. marcado follows the row's checkbox and its tap, so a reused row view shows it.
     */
    class DataModel {
        String name;
        String type;
        String version_number;
        String feature;
        boolean marcado;
        boolean isMarcado(){
            return this.marcado;
        }

        DataModel(String name, boolean marcado, String type, String version_number, String feature) {
            this.name=name;
            this.type=type;
            this.version_number=version_number;
            this.feature=feature;
            this.marcado=marcado;
        }

        private String getName() {
            return name;
        }
        String getType() {
            return type;
        }
    }
    /**
     * Binds DataModel rows to listview_itens_subtopicos views, and reuses each inflated view
     * through a ViewHolder kept in its tag.
     */
    public class CustomAdapter extends ArrayAdapter<DataModel> {

        private ArrayList<DataModel> dataSet;
        Context mContext;

        private class ViewHolder {
            TextView txtName;
            CheckBox cbMarcar;
            CardView cardView;
        }

        CustomAdapter(ArrayList<DataModel> data, Context context) {
            super(context, R.layout.listview_itens_subtopicos, data);
            this.dataSet = data;
            this.mContext=context;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            final DataModel dataModel = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag

            final View result;

            // A new view is inflated only when none is offered for reuse; the holder saves the
            // three lookups for later binds.
            if (convertView == null) {

                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.listview_itens_subtopicos, parent, false);
                viewHolder.txtName = convertView.findViewById(R.id.textListItem);
                viewHolder.cbMarcar = convertView.findViewById(R.id.checkboxSubtopico);
                viewHolder.cardView=convertView.findViewById(R.id.resumoSub);

                result=convertView;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                result=convertView;
            }
            // Bound on every call, so that a reused view ticks the row it now shows.
            viewHolder.cbMarcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewMarcado) {
                    // findViewById on the clicked view returns that view itself, and isChecked
                    // already holds the state after the click.
                    CheckBox cbClicado=viewMarcado.findViewById(R.id.checkboxSubtopico);
                    dataModel.marcado=cbClicado.isChecked();
                    if(cbClicado.isChecked()){
                        addCheckboxDA(dataModel.getType());
                    }else{
                        removeCheckboxDA(dataModel.getType());
                    }
                }
            });
            viewHolder.txtName.setText(dataModel.getName());
            // setChecked does not fire the click listener, so restoring the tick here never writes
            // preferences.
            if(dataModel.isMarcado()){
                viewHolder.cbMarcar.setChecked(true);
            }else{
                viewHolder.cbMarcar.setChecked(false);
            }
            // Return the completed view to render on screen
            return result;
        }
    }
}
