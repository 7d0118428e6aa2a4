/*
 * Binds a list of Desafio to RecyclerView cards. onCreateViewHolder inflates card_desafio and a
 * ViewHolder finds its four TextViews once. onBindViewHolder copies the Desafio at the given
 * position into those views, and getItemCount sizes the list from the same List. The List is kept
 * as passed, not copied, so binding reads whatever it holds at that moment.
 */
package com.fensaLin.Learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One card a Desafio, over the list that telaDesafios fills.
 */
public class desafio_recycler extends RecyclerView.Adapter<desafio_recycler.ViewHolder> {
    private Context mContext;
    private List<Desafio> desafios;

    public desafio_recycler(Context context, List<Desafio> desafios) {
        this.mContext=context;
        this.desafios=desafios;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; passing parent still
        // lets the card's layout parameters be resolved against it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.card_desafio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Desafio desafio=desafios.get(position);
        holder.nome.setText(desafio.nome);
        // setText(int) would treat the number as a string resource id, so both numbers are turned
        // into text first: 3 is shown as "3".
        holder.primeiroNumero.setText(String.valueOf(desafio.primeiroNumero));
        holder.segundoNumero.setText(String.valueOf(desafio.segundoNumero));
        holder.descricao.setText(desafio.descricao);
    }

    @Override
    public int getItemCount() {
        return desafios.size();
    }

    /**
     * The findViewById lookups happen once per card, and the holder is reused each time
     * RecyclerView rebinds that card to another position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nome;
        TextView primeiroNumero;
        TextView segundoNumero;
        TextView descricao;

        ViewHolder(View card) {
            super(card);
            nome=card.findViewById(R.id.nomeDesafio);
            primeiroNumero=card.findViewById(R.id.primeiroNumeroDesafio);
            segundoNumero=card.findViewById(R.id.segundoNumeroDesafio);
            descricao=card.findViewById(R.id.descricaoDesafio);
        }
    }
}
