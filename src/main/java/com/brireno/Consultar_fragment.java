package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Lists saved interest simulations and their total interest. A long press asks Apagar for
 * confirmation and then deletes the row. Free users also get banner and interstitial ads.
 */
@SuppressLint("NewApi")
public class Consultar_fragment extends Fragment {
	ListView lvCustomList;
	TextView totaljuros;
	Button apagar;
	private Depositos_dbAdapter mAdapter;
	private ArrayList<Depositos_db> depositosList;
	Main x;
	SharedPreferences mPrefs;
	final String welcometip = "welcometip";
	/**
	 * Position of the long-pressed row, read back in onActivityResult as an index into
	 * depositosList. It is kept in the saved state, since Apagar's answer may reach a recreated
	 * fragment.
	 */
	int p;
	private InterstitialAd interstitial;
	String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;

		// No stored 'versao', or 'FREE', gives the banner layout. 'PRO', or the pro app installed,
		// gives the plain one. Any other value returns no view.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
				
				if (!Main.isProInstalled(getActivity())) {
					if (preferences.getString("versao", null) == null) {
						// a primeira versao sera free
						view = inflater.inflate(
		                R.layout.consultarjuros_fragment_banner, container, false);
					}
					// The "" default keeps equals() off null when the key is absent.
					if (preferences.getString("versao", "").equals("FREE")) {
						view = inflater.inflate(
		                R.layout.consultarjuros_fragment_banner, container, false);

					}
					if (preferences.getString("versao", "").equals("PRO")) {
						view = inflater.inflate(R.layout.consultarjuros_fragment,
								container, false);

				}
			} else {
				view = inflater.inflate(R.layout.consultarjuros_fragment,
						container, false);
			}
		return view;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (savedInstanceState != null) {
			p = savedInstanceState.getInt("p");
		}
		//***PUB INICIO ******************************************************
		// interstitial
		// Create the interstitial. PUB -INT
				interstitial = new InterstitialAd(getActivity());
				interstitial.setAdUnitId(MY_AD_UNIT_ID);

				// Create ad request. PUB -INT
				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial. PUB -INT
				interstitial.loadAd(adRequest);

		mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The welcome dialog appears once, because the flag is committed as soon as the dialog is
		// queued.
		Boolean welcomeScreenShown = mPrefs.getBoolean(welcometip, false);
		if (!welcomeScreenShown) {

			FragmentTransaction ft = getFragmentManager().beginTransaction();
			new Gerir_tip_frag().show(ft, "dialog");
			SharedPreferences.Editor editor = mPrefs.edit();

			editor.putBoolean(welcometip, true);

			editor.commit();
		}
		
	}

	@Override
	public void onStart() {
		super.onStart();

		// Views are looked up here because getView() is still null during onCreate.
		TextView simulacoes = (TextView) getView().findViewById(
				R.id.simulacoes);
		Typeface typeFace = Typeface.createFromAsset(
				getActivity().getAssets(), "GreatVibes-Regular.otf");
		simulacoes.setTypeface(typeFace);

		lvCustomList = (ListView) getView().findViewById(R.id.lv_custom_list);
		lvCustomList.setLongClickable(true);
		showList();

		totaljuros = (TextView) getView().findViewById(R.id.totaljuros);

		// One decimal, with any comma turned into a dot, so the total reads 1234.5 even where the
		// locale would print 1234,5.
		String t = String.format("%.1f", app.sqlHandler.TotalJuros()).replace(
				",", ".");
		totaljuros.setText(t);
		
		showList();
		
		
		//long click para apagar uma simulacao de juros.
		lvCustomList
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View arg1, int position, long arg3) {
                        //guarda a posição da lista
						p = position;
						Intent mIntent = new Intent(getActivity(),
								Apagar.class);
						// Request code 7 ties the Apagar result to the delete branch in
						// onActivityResult.
						startActivityForResult(mIntent, 7);

						// Returning true consumes the long press, so no normal click follows it.
						return true;
					}
				});
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		
//*************************************************************************************************************************
		//verifica se a app e PRO
		if (!Main.isProInstalled(getActivity())) {
			// A missing 'versao' is treated like FREE: interstitial plus banner.
			if (preferences.getString("versao", null) == null) {
				displayInterstitial();
				/********************************************************************************************/
				// Create an ad.***** PUB*********
				// para ligar pub
				AdView adView = (AdView) getView().findViewById(
						R.id.adView2);
				// Create an ad request. ****PUB*****
				AdRequest adRequest = new AdRequest.Builder().build();
				// Start loading the ad in the background. **** PUB****
				adView.loadAd(adRequest);
			}
			if (preferences.getString("versao", "").equals("FREE")) {
				displayInterstitial();
				/********************************************************************************************/
				// Create an ad.***** PUB*********
				// para ligar pub
				AdView adView = (AdView) getView().findViewById(
						R.id.adView2);
				// Create an ad request. ****PUB*****
				AdRequest adRequest = new AdRequest.Builder().build();
				// Start loading the ad in the background. **** PUB****
				adView.loadAd(adRequest);
			}
			if (preferences.getString("versao", "").equals("PRO")) {

			}
		}
	}// fim onStart

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("p", p);
	}

	
	public void displayInterstitial() {// anuncios postados
	    // If the ad is not loaded yet, it is skipped rather than retried.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }	
	

	private void showList() {
		// recupera base de dados
		depositosList = app.sqlHandler.mostrartodos();
		// instancia o adapter
		Depositos_dbAdapter depAdapter = new Depositos_dbAdapter(getActivity(),
				depositosList, lvCustomList);
		lvCustomList.setAdapter(depAdapter);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK deletes. The id is parsed from the String id of the row at p, and the
		// list is then reloaded from the database.
		if (requestCode == 7) {
			if (resultCode == Activity.RESULT_OK) {// confirma se quer
														// apagar calculo juros

				LayoutInflater inflater = getActivity().getLayoutInflater();

				View layout = inflater.inflate(R.layout.toast2,
						(ViewGroup) getView()
								.findViewById(R.id.custom_toast_layout_id));

				TextView text = (TextView) layout.findViewById(R.id.tt2);

				text.setText("Simulação de Juros apagada com sucesso!  ");

				Toast toast = new Toast(getActivity().getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

				// codigo para apagar calculo juros
				app.sqlHandler.remove(Integer.parseInt(depositosList.get(p)
						.getId()), 1);

				showList();// refresh da lista.

			} else if (resultCode == Activity.RESULT_CANCELED) {// nao
																		// apaga
																		// calculo
																		// juros

			}
		}
	}

}
