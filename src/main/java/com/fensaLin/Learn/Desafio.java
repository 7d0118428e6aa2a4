package com.fensaLin.Learn;

/**
 * A challenge shown as a card in telaDesafios: a name, two numbers and a description.
 */
public class Desafio {
    final String nome;
    final int primeiroNumero;
    final int segundoNumero;
    final String descricao;

    public Desafio(String nome, int primeiroNumero, int segundoNumero, String descricao) {
        this.nome=nome;
        this.primeiroNumero=primeiroNumero;
        this.segundoNumero=segundoNumero;
        this.descricao=descricao;
    }
}
