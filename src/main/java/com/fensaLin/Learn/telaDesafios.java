/*
 * Shows a single-column list of Desafio cards through desafio_recycler. onCreateView builds the
 * empty list, attaches the adapter and fills the list. onResume clears and refills it, so the list
 * holds the same three generated items each time the fragment comes back.
 */
package com.fensaLin.Learn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class telaDesafios extends Fragment {
    public telaPrincipal teste= new telaPrincipal();
    private List<Desafio> desafioList;
    private RecyclerView recyclerView;
    public desafio_recycler adaptadorRec;
    public SharedPreferences prefs;

    public telaDesafios(){

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.content_desafios, container, false);
        desafioList=new ArrayList<>();
        adaptadorRec=new desafio_recycler(getContext(), desafioList);
        recyclerView=view.findViewById(R.id.desafiorecycler);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager= new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adaptadorRec);
        preparaDesafios();
        return view;
    }

    /**
     * Appends entries for i from 0 to 2 and then tells the adapter to redraw. It adds to what is
     * already there, so callers clear first.
     */
    private void preparaDesafios(){
        for(int i=0;i<3;i++){
            Desafio desafio= new Desafio("porra"+i, i, i,"é isso aih");
            desafioList.add(desafio);
        }
        adaptadorRec.notifyDataSetChanged();
    }

    /**
     * Reads the same "marcados" token string that subtopicos writes. It needs the fragment to be
     * attached to an activity.
     */
    public String getCheckboxDA(){
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences(gerenciador.keySharedPrefs, Context.MODE_PRIVATE);
        return sharedPreferences.getString("marcados","");
    }
    public void onResume(){
        super.onResume();
        // Clearing first keeps the count at three, because onCreateView already added three before
        // the first onResume; without it there would be six.
        desafioList.clear();
        preparaDesafios();

    }
}
