/*
 * Feeds a ListView from a list of Depositos_db. getCount and getItem read the list directly.
 * getView fills one lista_depositos row with the eight text fields of the item at that position,
 * reusing a recycled row when the ListView passes one in.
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

public class Depositos_dbAdapter extends BaseAdapter {
	 Context context;
	ArrayList<Depositos_db> depositos;
	ListView lvCustomList;
	int pos;
	public Depositos_dbAdapter(Context context,
			ArrayList<Depositos_db> depositos, ListView lvCustomList) {
		this.context = context;
		// The list is held by reference, not copied; a null list makes getCount throw.
		this.depositos = depositos;
		this.lvCustomList = lvCustomList;

	}

	@Override
	public int getCount() {
		return depositos.size();
	}

	@Override
	public Object getItem(int position) {
		return depositos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids change whenever rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		Depositos_db dep = depositos.get(position);
		// Inflate only when no recycled view is given. A recycled row already holds all eight
		// TextViews, so the code below just overwrites their text.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// create layout from lista_depositos.xml
			convertView = inflater.inflate(R.layout.lista_depositos, null);
		}

		// Every call repeats the findViewById lookups; no view holder is cached on the row.
		TextView bancodep = (TextView) convertView.findViewById(R.id.bancodep);
		bancodep.setText(dep.getDeposito());

		TextView tanb = (TextView) convertView.findViewById(R.id.tanb_);
		tanb.setText(dep.getTanb());

		TextView tanl = (TextView) convertView.findViewById(R.id.tanl_);
		tanl.setText(dep.getTanl());
		
		TextView prazo = (TextView) convertView.findViewById(R.id.prazo_);
		prazo.setText(dep.getPrazo());

		TextView montante = (TextView) convertView
				.findViewById(R.id.montante_);
		montante.setText(dep.getMontante());

		TextView jurosliquidos = (TextView) convertView.findViewById(R.id.jurosliquidos_);
		
		jurosliquidos.setText(dep.getJurosliquidos());

		TextView montantefinal = (TextView) convertView.findViewById(R.id.montantefinal_);
		montantefinal.setText(dep.getMontantefinalprazo());

		TextView datasimulacao = (TextView) convertView.findViewById(R.id.data_);
		datasimulacao.setText(dep.getData());
		
		

		return convertView;
	}

}
