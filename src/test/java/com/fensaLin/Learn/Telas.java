package com.fensaLin.Learn;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the screens the way the app joins them, and writes test rows into the app's database.
 */
class Telas {
    static telaPrincipal principal() {
        return Robolectric.buildActivity(telaPrincipal.class).setup().get();
    }

    static void toca(ListView lista, int linha) {
        lista.performItemClick(lista.getChildAt(linha), linha, lista.getItemIdAtPosition(linha));
    }

    /** Clicks a button of telaPrincipal and lets the fragment it shows come up. */
    static void clica(telaPrincipal principal, int botao) {
        principal.findViewById(botao).performClick();
        shadowOf(principal.getMainLooper()).idle();
    }

    /** Taps a topic row of telaPrincipal and opens subtopicos with the intent that the tap starts. */
    static subtopicos subtopicos(int linha) {
        telaPrincipal principal=principal();
        toca(principal.findViewById(R.id.listaTopicos), linha);
        return Robolectric.buildActivity(subtopicos.class, shadowOf(principal).getNextStartedActivity()).setup().get();
    }

    static void sql(String... comandos) {
        controladorBD banco=new controladorBD(RuntimeEnvironment.getApplication());
        for (String comando : comandos) {
            banco.getWritableDatabase().execSQL(comando);
        }
        banco.close();
    }
}
