/*
 * Lists the saved term deposits from app.sqlHandler and shows two sums: the deposited amounts, and
 * the amounts plus interest. The layout and the ads depend on whether Main reports the pro app as
 * installed, and otherwise on the "versao" preference. onStart binds the views, fills the totals
 * and the list, and starts two activities: request 10 adds a deposit, and request 7 confirms
 * deleting the long-pressed row. onActivityResult then reloads the data. The field p links the
 * long click to the delete result, so gerirList must still be the list the user saw when p is used
 * as its index.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.content.Context;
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

@SuppressLint("NewApi")
@TargetApi(11)
public class Gerircontas_fragment extends Fragment{


	Button inserirconta;
	ListView contas_list ;
	private Gerir_dbAdapter mAdapter;
	Main x;
	private ArrayList<Gerir_db> gerirList;
	private InterstitialAd interstitial;
	SharedPreferences mPrefs2;
	TextView total;
	TextView totalcjuros;
	int p;
	final String welcometip = "welcometip";



	//ADMOB
	String MY_AD_UNIT_ID= "YOUR_AD_UNIT_ID";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		SharedPreferences pref_versao = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		// Inflate the layout for this fragment
		View view = null;


		// Without the pro app, a missing "versao" or "FREE" inflates the layout with a banner, and
		// "PRO" inflates the one without.
		if(!Main.isProInstalled(this.getActivity())){
			if((pref_versao.getString("versao", null))==null){
				view = inflater.inflate(R.layout.gerircontas_fragment_banner, container, false);
			}

			if((pref_versao.getString("versao", "")).equals("FREE")){
				view = inflater.inflate(R.layout.gerircontas_fragment_banner, container, false);
			}

			if((pref_versao.getString("versao", "")).equals("PRO")){
				view = inflater.inflate(R.layout.gerircontas_fragment, container, false);
			}

		}else{


			// When the pro app is installed, the preference is ignored and the layout never has a
			// banner.
			view = inflater.inflate(R.layout.gerircontas_fragment, container, false);
		}





		return view;
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Request options
		setHasOptionsMenu(true);
		// p, the long-pressed row, is kept for Apagar's answer if the fragment is recreated
		if (savedInstanceState != null) {
			p = savedInstanceState.getInt("p");
		}


		// Create the interstitial .
		interstitial = new InterstitialAd(getActivity());
		// The interstitial starts loading here, so displayInterstitial in onStart shows it only if
		// loading has already finished.
		interstitial.setAdUnitId(MY_AD_UNIT_ID);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);


		mPrefs2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
		Boolean welcomeScreenShown = mPrefs2.getBoolean(welcometip, false);

		// The flag is saved right after the tip dialog is shown, so any later onCreate skips the
		// dialog.
		if (!welcomeScreenShown) {
			// Mostra o dialogo de boas-vindas apenas na primeira execucao

			FragmentTransaction ft = getFragmentManager().beginTransaction();
			Gerir_tip_frag newFragment = new Gerir_tip_frag();

			newFragment.show(ft, "dialog");



			SharedPreferences.Editor editor = mPrefs2.edit();
			editor.putBoolean(welcometip, true);
			editor.commit(); // Very important to save the preference
		}
	}


	@Override
	public void onStart() {
		super.onStart();

		TextView contas = (TextView)getView().findViewById(R.id.contas);

		// The font is created from assets again on every onStart.
		Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(),"GreatVibes-Regular.otf");

		contas.setTypeface(myfont);

		SharedPreferences pref_versao = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// The banner is loaded only in the missing and "FREE" cases, which match the banner
		// layouts that contain adView2.
		if(!Main.isProInstalled(this.getActivity())){

			// if FULL não existe mostra anuncios
			if((pref_versao.getString("versao", null))==null){
				//displays an Interstitial ad

				displayInterstitial();

				AdView mAdView2 = (AdView) getView().findViewById(R.id.adView2);
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView2.loadAd(adRequest);

			}


			//FREE APP WITH ADS
			if((pref_versao.getString("versao", "")).equals("FREE")){
				//load interstitial
				displayInterstitial();
				//load Banner
				AdView mAdView2 = (AdView) getView().findViewById(R.id.adView2);
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView2.loadAd(adRequest);

			}

			//FULL APP WITHOUT ADS
			if((pref_versao.getString("versao", "")).equals("PRO")){


			}






		}

		contas_list= (ListView)getView().findViewById(R.id.contas_list);
		contas_list.setLongClickable(true);

		total = (TextView)getView().findViewById(R.id.total);
		totalcjuros = (TextView)getView().findViewById(R.id.totalcjuros);

		// Double.toString prints the raw value, so 1500 shows as "1500.0".
		String t = Double.toString(app.sqlHandler.TotalMontante());
		total.setText(t);

		// String.format uses the default locale, so a comma decimal such as "1523,4" becomes
		// "1523.4", with one decimal place.
		String t2 = String.format("%.1f",app.sqlHandler.TotalMontante() + app.sqlHandler.TotalJuros()).replace(",", ".");

		totalcjuros.setText(t2);

		showList();



		//deposito a prazo on Click Listener
		inserirconta = (Button) getView().findViewById(R.id.inserirconta);

		inserirconta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent myIntent = new Intent(getActivity(), Dialog_box.class);
				// The result of request 10 reloads the list and the plain total whatever
				// resultCode is returned.
				startActivityForResult(myIntent, 10);
			}
		});


		//apagar elementos atraves de longClick na lista e activity apagar
		contas_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tapped position is kept in p until onActivityResult handles request code 7.
				p = position;
				Intent mIntent = new Intent(getActivity(), Apagar.class);
				startActivityForResult(mIntent, 7);

				// Returning true consumes the long click, so no ordinary item click follows it.
				return true;
			}

		});




	}





	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("p", p);
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Each call replaces gerirList with a fresh query and sets a new adapter, which keeps list
	 * positions in step with gerirList indexes.
	 */
	public void showList(){

		//Obtem lista
		gerirList = app.sqlHandler.mostrartodos2();

		//Configura o adapter
		Gerir_dbAdapter gerAdapter = new Gerir_dbAdapter(getActivity(), gerirList, contas_list);

		//Exibe na lista

		contas_list.setAdapter(gerAdapter);



	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// Only the plain total is refreshed here; totalcjuros keeps the value set in onStart.
		if(requestCode == 10){

			//Obtem lista
			gerirList = app.sqlHandler.mostrartodos2();

			//Configura o adapter
			Gerir_dbAdapter gerAdapter = new Gerir_dbAdapter(getActivity(), gerirList, contas_list);

			contas_list.setAdapter(gerAdapter);


			String t = Double.toString(app.sqlHandler.TotalMontante());
			total.setText(t);

		}



		if(requestCode == 7){

			// Only RESULT_OK deletes anything, and any other result leaves the data untouched.
			if (resultCode == Activity.RESULT_OK){

				LayoutInflater inflater = getActivity().getLayoutInflater();
				View layout2 = inflater.inflate(R.layout.toast2, (ViewGroup)getView().findViewById(R.id.custom_toast_layout_id));

				TextView text2 = (TextView) layout2.findViewById(R.id.tt2);
				text2.setText("Depósito a prazo/Poupança apagado com sucesso!  ");


				Toast toast2 = new Toast(getActivity().getApplicationContext());
				toast2.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast2.setDuration(Toast.LENGTH_SHORT);
				toast2.setView(layout2);
				toast2.show();

				// The id is read from gerirList before showList replaces the list, so p still
				// points at the row the user long-pressed.
				app.sqlHandler.remove(Integer.parseInt(gerirList.get(p).getId()), 2);
				//PendingIntent do alarme deste deposito
				Intent myIntent = new Intent(getActivity(), AlarmReceiver.class);
				// AlarmManager cancels only an alarm whose PendingIntent matches, here an
				// AlarmReceiver intent with the deposit id as request code.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 
						Integer.parseInt(gerirList.get(p).getId()), myIntent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				//tirar do alarme
				AlarmManager alarmManager = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
				alarmManager.cancel(pendingIntent);


				// The list and both totals are rebuilt after the removal so the screen matches the
				// database again.
				showList();
				String t = Double.toString(app.sqlHandler.TotalMontante());
				total.setText(t);
				totalcjuros.setText(String.format("%.1f", app.sqlHandler.TotalMontante() + app.sqlHandler.TotalJuros()).replace(",", "."));

			}else{
			}
		}
	}



}
