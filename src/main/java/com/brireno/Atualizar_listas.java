package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class Atualizar_listas extends Activity {
	ListView contas_list;
	public static SqlHandler sqlHandler;
	private Gerir_dbAdapter mAdapter;
	private ArrayList<Gerir_db> gerirList;
	SharedPreferences mPrefs2;
	final String welcometip = "welcometip";
	Button inserirconta;
	private ViewPager viewPager;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static field, so the handler created here is shared by all instances of this activity.
		sqlHandler = new SqlHandler(this);
		contas_list = new ListView(this);
		setContentView(contas_list);

		atualizar();
	}

	/**
	 * The adapter is built with no list and gets the loaded one through setGerirList before it is
	 * attached, since getCount reads it directly.
	 */
	public void atualizar() {

		mAdapter = new Gerir_dbAdapter(this, null, contas_list);
		// mostra todos os depositos decentementes
		gerirList = sqlHandler.mostrartodos2();
		mAdapter.setGerirList(gerirList);
		contas_list.setAdapter(mAdapter);

	}

}
