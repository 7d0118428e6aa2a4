/*
 * Shows the text of one summary in a fragment. onCreate takes the content ID and table name from
 * its arguments and the font size from the "fontes" preferences. onCreateView reads the conteudo
 * column for that novoID and renders it. The HTML goes both into a WebView and, converted to
 * styled text, into a read-only EditText, and the Android version decides which of the two is
 * visible.
 */
package com.fensaLin.Learn;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class telaConteudo extends Fragment{
    private String idConteudo="";
    private String tipo="";
    public boolean apagar=false;
    public int corleitura=0;
    public int resfonte;
    public WebSettings settings;
    public SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must set the arguments; both values are needed before onCreateView builds
        // its query.
        idConteudo= getArguments().getString("idConteudo");
        tipo= getArguments().getString("tipo");
        sharedPreferences = getContext().getSharedPreferences("fontes", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        // Font size in sp, 16 when none has been saved.
        resfonte = sharedPreferences.getInt("fonte", 16);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Obtem a view do layout
        View view = inflater.inflate(R.layout.layout_tela_conteudo, container, false);
        controladorBD crud;
        Cursor cursor;
        crud = new controladorBD(getActivity());
        // Backticks in the table name are doubled so that it stays one quoted identifier, and the
        // ID is quoted with sqlEscapeString.
        String select = "select conteudo from `"+String.valueOf(tipo).replace("`","``")+"` WHERE novoID="+DatabaseUtils.sqlEscapeString(String.valueOf(idConteudo));
        cursor=crud.consultaDireta(select);
        WebView webview=view.findViewById(R.id.webviewConteudo);
        settings = webview.getSettings();
        EditText textoResumo = view.findViewById(R.id.testeresumos);
        textoResumo.setTextSize(resfonte);
        settings.setDefaultFontSize(resfonte);
        corleitura=getContext().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE).getInt("corleitura",0);
        // Reading colour 8 switches the text to light grey; other values keep the layout's colour.
        if(corleitura==8){
            textoResumo.setTextColor(0xffbdbcbc);
        }
        Spanned conteudo;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Both conversions read the cursor's current row, so they rely on it already standing
            // on the row found.
            conteudo=Html.fromHtml(cursor.getString(0), Html.FROM_HTML_MODE_LEGACY);
        }else{
            conteudo=Html.fromHtml(cursor.getString(0));
        }
        webview.loadData(cursor.getString(0), "text/html", "UTF-8");
        textoResumo.setText(conteudo);
        cursor.close();
        crud.close();
        textoResumo.setFocusable(false);
        // API 22 and later shows the EditText and hides the WebView; API 21 and below shows the
        // WebView instead.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            textoResumo.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }else{
            textoResumo.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
