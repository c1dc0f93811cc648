/*
 * Feeds a ListView from a list of Gerir_db and shows the name, amount and final date in each
 * lista_gerir row. Atualizar_listas builds it with a null list and supplies the real list through
 * setGerirList before attaching it.
 */
package com.brireno;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Gerir_dbAdapter extends BaseAdapter {
	 Context context;
	ArrayList<Gerir_db> depositos;
	ListView contas_list;
	int pos;
	/**
	 * The contas_list argument is not stored; only the context and the list are kept.
	 */
	public Gerir_dbAdapter(Context context,
			ArrayList<Gerir_db> depositos, ListView contas_list) {
		this.context = context;
		this.depositos = depositos;

	}

	@Override
	public int getCount() {
		// Reads the list directly, so it throws if the adapter is attached while the list is still
		// null.
		return depositos.size();
	}

	@Override
	public Object getItem(int position) {
		return depositos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setGerirList(ArrayList<Gerir_db> gList) {
		// Swaps only the reference and does not notify an attached ListView.
		depositos = gList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Gerir_db dep = depositos.get(position);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// create layout from lista_gerir.xml
			convertView = inflater.inflate(R.layout.lista_gerir, null);
		}

		TextView bancodep = (TextView) convertView.findViewById(R.id.bancodep);
		bancodep.setText(dep.getDeposito());

		TextView montante = (TextView) convertView
				.findViewById(R.id.montante_);
		// Double.toString prints 1500 as 1500.0 and 15000000 as 1.5E7; a null amount throws on
		// unboxing.
		montante.setText(Double.toString(dep.getMontante()));
		
		TextView datafinal= (TextView) convertView.findViewById(R.id.datafinal);
		datafinal.setText(dep.getData());

		return convertView;
	}

	
}
