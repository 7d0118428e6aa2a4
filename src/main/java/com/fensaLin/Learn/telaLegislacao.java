/*
 * Lists a fixed set of law titles and, on a tap, opens the matching web page inside a WebView in
 * place of the list. The list, the loading text and the WebView share one screen area. At first
 * only the list shows; a tap hides it and shows the page and the loading text, and onPageFinished
 * hides the text again. voltaParaListagem switches back to the list without unloading the page.
 */
package com.fensaLin.Learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class telaLegislacao extends Fragment {
    /**
     * The views of this instance, which voltaParaListagem acts on.
     */
    public ListView listView;
    public WebView webViewCarregaLei;
    public TextView txtCarregando;
    public String textodireito="direito";
    public telaLegislacao(){

    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.content_legislacao, container, false);
        txtCarregando=view.findViewById(R.id.textoCarregando);
        // The loading text and the WebView both start hidden, so only the list is seen until a row
        // is tapped.
        txtCarregando.setVisibility(View.GONE);
        webViewCarregaLei=view.findViewById(R.id.wvCursos);
        webViewCarregaLei.setVisibility(View.GONE);
        listView=view.findViewById(R.id.listaLeis);
        // Followed links load in this same WebView instead of leaving the app, and each finished
        // page load hides the loading text.
        webViewCarregaLei.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) { v.loadUrl(url); return false; }
            @Override
            public void onPageFinished(WebView v, String url) { super.onPageFinished(v,url); txtCarregando.setVisibility(View.GONE);
            }
        });
        WebSettings configWV = webViewCarregaLei.getSettings();
        // Pages load with JavaScript on, and ISO-8859-1 decodes any page that does not declare its
        // own charset.
        configWV.setJavaScriptEnabled(true);
        configWV.setDefaultTextEncodingName("ISO-8859-1");
        // Display names, parallel to listaDeLeisURL: the title at index i opens the URL at index
        // i, so both arrays must keep the same order and the same 20 entries.
        String listaleis[]={
                "Código Civil",
                "Lei de Introdução as Normas do Direito Brasileiro (LINDB)",
                "Constituição Federal",
                "Estatuto dos Servidores Públicos Federais",
                "Improbidade Administrativa",
                "Lei PPP",
                "Licitações e Contratos",
                "Pregão",
                "Processo Administrativo Federal",
                "Lei das S.A.",
                "LRF",
                "Código Penal",
                "Crime Organizado",
                "Crime Sonegação Fiscal",
                "Crimes Contra Ordem Tributária",
                "CTN",
                "ISSQN",
                "LC Confaz",
                "Lei Kandir",
                "Simples Nacional",};
        final String listaDeLeisURL[]={
                "http://www.planalto.gov.br/ccivil_03/leis/2002/L10406compilada.htm",
                "http://www.planalto.gov.br/ccivil_03/decreto-lei/Del4657compilado.htm",
                "http://www.planalto.gov.br/ccivil_03/constituicao/constituicaocompilado.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L8112compilado.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L8429.htm",
                "http://www.planalto.gov.br/ccivil_03/_ato2004-2006/2004/lei/L11079compilado.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L8666compilado.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/2002/L10520.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L9784.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L6404compilada.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/LCP/Lcp101.htm",
                "http://www.planalto.gov.br/ccivil_03/decreto-lei/del2848compilado.htm",
                "http://www.planalto.gov.br/ccivil_03/_ato2011-2014/2013/lei/l12850.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/1950-1969/L4729.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L8137.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/L5172Compilado.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/LCP/Lcp116.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/LCP/Lcp24.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/LCP/Lcp87.htm",
                "http://www.planalto.gov.br/ccivil_03/leis/LCP/Lcp123.htm"};
        ArrayAdapter<String> adaptador;
        // simple_list_item_1 shows each title in the platform's text1 view.
        adaptador=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, listaleis);
        listView.setAdapter(adaptador);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The load starts before the views switch, and the loading text stays up until
                    // onPageFinished hides it.
                    webViewCarregaLei.loadUrl(listaDeLeisURL[i]);
                    listView.setVisibility(View.GONE);
                    txtCarregando.setVisibility(View.VISIBLE);
                    webViewCarregaLei.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }
    /**
     * Only visibility changes here: the WebView keeps its page, and a later tap loads a new URL
     * over it. It expects onCreateView to have run, because the three fields are null before that.
     */
    public void voltaParaListagem(){
        listView.setVisibility(View.VISIBLE);
        txtCarregando.setVisibility(View.GONE);
        webViewCarregaLei.setVisibility(View.GONE);
    }
}
