package com.fensaLin.Learn;

/**
 * Names shared by the screens: the summaries table and the preferences file of the read marks.
 */
public class gerenciador {
    public static String tipoResumo="resumos";
    public static String keySharedPrefs="preferencias";
}
