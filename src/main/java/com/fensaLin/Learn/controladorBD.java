package com.fensaLin.Learn;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's SQLite database. On creation it makes the summaries table named by
 * gerenciador.tipoResumo, naoexibidos and questoes, and loads the starter content of
 * res/raw/conteudo_inicial.sql, one statement a line.
 */
public class controladorBD extends SQLiteOpenHelper {
    private final Context contexto;

    public controladorBD(Context context){
        super(context, "learn.db", null, 1);
        contexto=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE `"+gerenciador.tipoResumo+"` (novoID INTEGER PRIMARY KEY, titulo TEXT, subtitulo TEXT, referencia TEXT, conteudo TEXT)");
        db.execSQL("CREATE TABLE naoexibidos (refBarrada TEXT)");
        db.execSQL("CREATE TABLE questoes (ID INTEGER PRIMARY KEY, assunto TEXT, enunciado TEXT, gabarito TEXT)");
        try (BufferedReader leitor=new BufferedReader(new InputStreamReader(
                contexto.getResources().openRawResource(R.raw.conteudo_inicial), StandardCharsets.UTF_8))) {
            String linha;
            while ((linha=leitor.readLine())!=null) {
                if (!linha.trim().isEmpty()) {
                    db.execSQL(linha);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int versaoAntiga, int versaoNova) {
    }

    /**
     * Runs the query with its values bound to the ? marks and returns the cursor already on its
     * first row.
     */
    public Cursor consultaDireta(String sql, String... valores){
        Cursor cursor=getReadableDatabase().rawQuery(sql, valores);
        cursor.moveToFirst();
        return cursor;
    }
}
