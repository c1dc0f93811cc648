package com.brireno;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Calculates term deposit interest from either a gross (TANB) or a net (TANL) annual rate with IRS
 * withholding, and saves the result in DEPOSITOS.
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class Brireno_fragment extends Fragment{


	//RadioGroup taxas
	RadioGroup radiogroup1;
	//RadioButton nas TaxasJuro
	RadioButton tipotaxa;
	String tx;
	/**
	 * Set by each calculation and cleared after a save or by apagar, so gravar inserts at most one
	 * row per calculation and shows msg1 otherwise.
	 */
	Boolean flagCalcular = false;

	//EditText
	EditText taxadejuro, prazo, montante, taxadeirs, tanl2, brutos, retencao, liquidos, finalprazo, bandep, tanl_, prazo_, mont_inicial, jurosliquidos_, mfinalprazo_, retencao_, r2;

	//double da taxa juro
	double tj;
	double tjb, jb, ret, liq, fp, tanl;

	//double das variaveis
	double mont, tirs, pd;

	//Button's calc, gravar, apagar
	Button botaocalcular,botaoapagar, gravar;

	Main x;

	//Guarda valor tjb no fragment 1
	String tjb_;
	String bandep2, tanl_2, prazo_2, mont_inicial2, jurosliquidos_2, mfinalprazo_2, retencao_2;


	//ADMOB
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	String AD_UNIT_ID;


	private InterstitialAd interstitial;
	String v_chave;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		SharedPreferences pref_versao = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		//Mostra as novidades apenas uma vez
		SharedPreferences version = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
		Boolean novidades1_5_3 = version.getBoolean("novidades1.5.3", false);
		// The flag is committed right after starting Novidades, so that screen opens only once.
		if(novidades1_5_3 == false){
			Intent myIntent = new Intent(this.getActivity(), Novidades.class);
			startActivity(myIntent);
			SharedPreferences.Editor editor = version.edit();
			editor.putBoolean("novidades1.5.3", true);
			editor.commit();
		}

		// Inflate the layout for this fragment
		View view = null;

		//Free app with ads but if full is installed is without ads

		if(!Main.isProInstalled(this.getActivity())){
			// This uses the same layout rule as Gerircontas_fragment: the banner layout for a
			// missing or "FREE" version, and none is inflated for any other unknown value.
			if((pref_versao.getString("versao", null))==null){
				view = inflater.inflate(R.layout.brireno_fragment_banner, container, false);
			}

			if((pref_versao.getString("versao", "")).equals("FREE")){
				view = inflater.inflate(R.layout.brireno_fragment_banner, container, false);
			}

			if((pref_versao.getString("versao", "")).equals("PRO")){
				view = inflater.inflate(R.layout.brireno_fragment, container, false);
			}

		}else{


			view = inflater.inflate(R.layout.brireno_fragment, container, false);
		}



		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Request options
		setHasOptionsMenu(true);


		//nova preferencia
		SharedPreferences pref_versao = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		// v_chave is only logged here.
		v_chave = pref_versao.getString("versao", "");
		Log.e("versao ao iniciar", v_chave);








		// Create the interstitial .
		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(MY_AD_UNIT_ID);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);






	}


	@Override
	public void onStart() {
		super.onStart();


		SharedPreferences pref_versao = PreferenceManager.getDefaultSharedPreferences(getActivity());

		if(!Main.isProInstalled(this.getActivity())){

			// adView exists only in the banner layout, so it is loaded under the same conditions
			// that inflated that layout.
			if((pref_versao.getString("versao", null))==null){
				//displays an Interstitial ad

				displayInterstitial();

				AdView mAdView2 = (AdView) getView().findViewById(R.id.adView);
				AdRequest adRequest2 = new AdRequest.Builder().build();
				mAdView2.loadAd(adRequest2);

			}


			//FREE APP WITH ADS
			if((pref_versao.getString("versao", "")).equals("FREE")){
				//load interstitial
				displayInterstitial();
				//load Banner
				AdView mAdView2 = (AdView) getView().findViewById(R.id.adView);
				AdRequest adRequest2 = new AdRequest.Builder().build();
				mAdView2.loadAd(adRequest2);

			}

			//FULL APP WITHOUT ADS
			if((pref_versao.getString("versao", "")).equals("PRO")){
			}







	}

	// These lookups and listeners run again on every onStart, replacing the previous ones.
	radiogroup1 = (RadioGroup)getView().findViewById(R.id.radiogroup);

	taxadejuro= (EditText)getView().findViewById(R.id.taxadejuro);
	prazo= (EditText) getView().findViewById(R.id.prazo);
	montante= (EditText) getView().findViewById(R.id.montante);
	taxadeirs= (EditText)getView().findViewById(R.id.taxadeirs);
	botaocalcular = (Button)getView().findViewById(R.id.calcular);
	botaoapagar = (Button)getView().findViewById(R.id.apagar);
	gravar = (Button)getView().findViewById(R.id.gravar);
	tanl2 = (EditText)getView().findViewById(R.id.Tanl);
	brutos = (EditText)getView().findViewById(R.id.jurosbrutos);
	retencao = (EditText)getView().findViewById(R.id.retencao);
	liquidos = (EditText)getView().findViewById(R.id.jurosliquidos);
	finalprazo = (EditText)getView().findViewById(R.id.finalprazo);



	botaocalcular.setOnClickListener(new View.OnClickListener() { 
		public void onClick(View v) { 


			int selectedId = radiogroup1.getCheckedRadioButtonId();

			// tx is the checked button's label text, which verificar compares with "TANB"/"Gross
			// Rate" and "TANL"/"Net Rate".
			tipotaxa = (RadioButton)getView().findViewById(selectedId);
			tx = tipotaxa.getText().toString();

			verificar(tx, taxadejuro, prazo, montante, taxadeirs);
		} 
	});

	botaoapagar.setOnClickListener(new View.OnClickListener() { 
		public void onClick(View v){ 
			apagar();  
		} 
	});


	//gravar info no fragment 2 
	bandep = (EditText)getView().findViewById(R.id.nomedep);
	// tanl_, prazo_ and mont_inicial share their ids with tanl2, prazo and montante, so the saved
	// values are exactly what is shown.
	tanl_ = (EditText)getView().findViewById(R.id.Tanl);
	prazo_ = (EditText)getView().findViewById(R.id.prazo);
	mont_inicial = (EditText)getView().findViewById(R.id.montante);
	jurosliquidos_ = (EditText)getView().findViewById(R.id.jurosliquidos);
	mfinalprazo_ = (EditText)getView().findViewById(R.id.finalprazo);


	//on Click gravar vai para a base de dados
	gravar.setOnClickListener(new View.OnClickListener() { 
		public void onClick(View v){ 
			inserirdeposito_bd(); //funcao.

		} 
	});





	}


	//Insercao na base de dados
	public void inserirdeposito_bd(){
		String bandep2 = bandep.getText().toString();
		String tanl_2= tanl_.getText().toString();
		String prazo_2 = prazo_.getText().toString();
		String mont_inicial2 = mont_inicial.getText().toString();
		String jurosliquidos_2 = jurosliquidos_.getText().toString();
		String mfinalprazo_2 = mfinalprazo_.getText().toString();

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast, (ViewGroup)getView().findViewById(R.id.custom_toast_layout_id));

		if(flagCalcular == false){
			TextView text = (TextView) layout.findViewById(R.id.tt);
			text.setText(getString(R.string.msg1));

			Toast toast = new Toast(getActivity().getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}else{

			// Every value is stored as displayed text, with tjb_ taken from the last calculation.
			// Each one is concatenated into an SQL literal, hence escaparSql.
			String QUERY = "INSERT INTO DEPOSITOS(deposito,tanb,tanl,prazo,montante,jurosliquidos,montantefinalprazo) values ('"+escaparSql(bandep2)+"','"+escaparSql(tjb_)+"','"+escaparSql(tanl_2)+"','"+escaparSql(prazo_2)+"','"+escaparSql(mont_inicial2)+"','"+escaparSql(jurosliquidos_2)+"','"+escaparSql(mfinalprazo_2)+"')";
			app.sqlHandler.executeQuery(QUERY);

			TextView text = (TextView) layout.findViewById(R.id.tt);
			text.setText(getString(R.string.msg2));
			Toast toast = new Toast(getActivity().getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
			flagCalcular = false;
		}
	}

	//Duplica as plicas para o valor ficar dentro do literal SQL
	private static String escaparSql(String valor){
		// For example "D'Ouro" becomes "D''Ouro". A null input gives null, which string
		// concatenation writes as the text null.
		return valor == null ? null : valor.replace("'", "''");
	}


	//Mostra o interstitial se ja estiver carregado
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	//Apagar conteudo nos editTexts
	public void apagar(){

		bandep.setText("");
		taxadejuro.setText("");
		prazo.setText("");
		montante.setText("");
		taxadeirs.setText("");
		tanl2.setText("");
		brutos.setText("");
		retencao.setText("");
		liquidos.setText("");
		finalprazo.setText("");
		flagCalcular = false;

	}


	/**
	 * The fields are checked in the order rate, term, amount, IRS, and the first empty one shows
	 * its message and stops. The interstitial is offered before any check.
	 */
	public void verificar(String tx, EditText taxadejuro, EditText prazo, EditText montante, EditText taxadeirs){


		SharedPreferences pref_versao = PreferenceManager
				.getDefaultSharedPreferences(getActivity());



		if(!Main.isProInstalled(this.getActivity())){

			if((pref_versao.getString("versao", null))==null){
				//displays an Interstitial ad

				displayInterstitial();



			}


			//FREE APP WITH ADS
			if((pref_versao.getString("versao", "")).equals("FREE")){
				//load interstitial
				displayInterstitial();



			}

			//FULL APP WITHOUT ADS
			if((pref_versao.getString("versao", "")).equals("PRO")){
			}







		}




		//Declarar variaveis strings para guardar valores dos campos nao preenchidos

		String taxajuro = taxadejuro.getText().toString();
		String praz = prazo.getText().toString();
		String m = montante.getText().toString();
		String txirs = taxadeirs.getText().toString();


		//Menu Secreto hiddenMenu
		if(taxajuro.trim().equals(".6669996661")){
			// This exact trimmed rate text opens Menu_secreto (handled under request 5), and the
			// checks below still run afterwards.
			Intent mIntent = new Intent(getActivity(), Menu_secreto.class);
			startActivityForResult(mIntent, 5);


		}


		// if ------ Comeca a verificar os campos sem numeros e so depois chamo as funcoes de calculo
		if(taxajuro.trim().equals("") ){

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast, (ViewGroup)getView().findViewById(R.id.custom_toast_layout_id));

			TextView text = (TextView) layout.findViewById(R.id.tt);
			text.setText(getString(R.string.msg4));

			Toast toast = new Toast(getActivity().getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();

		}else{
			if(praz.trim().equals("")){

				LayoutInflater inflater = getActivity().getLayoutInflater();
				View layout = inflater.inflate(R.layout.toast, (ViewGroup)getView().findViewById(R.id.custom_toast_layout_id));

				TextView text = (TextView) layout.findViewById(R.id.tt);
				text.setText(getString(R.string.msg5));

				Toast toast = new Toast(getActivity().getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

			}else{
				if(m.trim().equals("")){

					LayoutInflater inflater = getActivity().getLayoutInflater();
					View layout = inflater.inflate(R.layout.toast, (ViewGroup)getView().findViewById(R.id.custom_toast_layout_id));

					TextView text = (TextView) layout.findViewById(R.id.tt);
					text.setText(getString(R.string.msg6));

					Toast toast = new Toast(getActivity().getApplicationContext());
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();  

				}else{
					if(txirs.equals("")){

						LayoutInflater inflater = getActivity().getLayoutInflater();
						View layout = inflater.inflate(R.layout.toast, (ViewGroup)getView().findViewById(R.id.custom_toast_layout_id));

						TextView text = (TextView) layout.findViewById(R.id.tt);
						text.setText(getString(R.string.msg7));

						Toast toast = new Toast(getActivity().getApplicationContext());
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setView(layout);
						toast.show();

					}else{

						//Esconder teclado on calcular
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null) {
							if (imm.isAcceptingText()) {
								if(getActivity().getCurrentFocus()!=null){
									// hideSoftInputFromWindow needs the focused view's window
									// token, so the call is skipped when nothing has focus.
									imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
								}
							} 
						}
						//Ir ate em baixo
						final ScrollView scrollview = (ScrollView) getView().findViewById(R.id.scrollview);
						// Posting defers the scroll until after pending layout, so the bottom
						// result fields are in view.
						scrollview.post(new Runnable() {
							@Override
							public void run() {
								scrollview.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});



						// If the label matches neither pair, nothing is calculated and
						// flagCalcular keeps its value.
						if(tx.equals("TANB") || tx.equals("Gross Rate")){
							//Chamar funcao
							calculoTANB();

						}else if(tx.equals("TANL") || tx.equals("Net Rate")){


							//Chamar funcao
							calculoTANL();



						}}}}}

	}



	//***********************************//
	//CALCULO TAXA DE JURO BRUTA T.A.N.B.
	//TAXA ANUAL LIQUIDA T.A.N.L.
	//JUROS BRUTOS
	//RETENCAO NA FONTE
	//JUROS LIQUIDOS
	//MONTANTE FINAL + prazo
	//***********************************//


	//Funcao calcular TANB
	public void calculoTANB(){
		flagCalcular=true;
		tj = Double.parseDouble(taxadejuro.getText().toString());
		tirs = Double.parseDouble(taxadeirs.getText().toString());
		mont = Double.parseDouble(montante.getText().toString());
		pd = Double.parseDouble(prazo.getText().toString());

		tjb = (tj);									//Taxa juro BRUTA
		// The net rate is the gross rate minus the IRS share, for example 4 with 28% IRS gives 4 *
		// 0.72 = 2.88.
		tanl = tj * ((100 - tirs) / 100); 			//Taxa juro LIQUIDA
		// prazo is taken as days in a 360-day year, with rates in percent. For example 10000 over
		// 180 days at 4 gives 10000*180*4/360/100 = 200, with retention 56, net 144 and final
		// 10144.
		jb = ((mont*pd*tj)/360)/100;				//Juro Bruto
		ret = jb*(tirs/100);						//Retencao Na Fonte
		liq = jb-(ret);								//Juros liquidos
		fp = mont +liq;

		// coloco tudo em double para podr restringir nas casas decimais.
		DecimalFormat format = new DecimalFormat("##.##");

		//Coloco na EditText o valor da taxa de juros liquida e juros bruto e retencao e juros liquido
		String formatted = format.format(tanl);
		tanl2.setText(formatted);

		formatted = format.format(jb);
		brutos.setText(formatted);

		formatted = format.format(ret);
		retencao.setText(formatted);

		formatted = format.format(liq);
		liquidos.setText(formatted);

		formatted = format.format(fp);
		finalprazo.setText(formatted);


		// tjb_ keeps the gross rate for the tanb column on the next save.
		tjb_ = format.format(tjb);


	}
	//Funcao calcular TANL
	public void calculoTANL(){
		flagCalcular=true;
		tj = Double.parseDouble(taxadejuro.getText().toString());
		tirs = Double.parseDouble(taxadeirs.getText().toString());
		mont = Double.parseDouble(montante.getText().toString());
		pd = Double.parseDouble(prazo.getText().toString());

		tanl = tj;									//Taxa juro LIQUIDA
		// This inverts the TANB formula, for example 2.88 / 0.72 = 4. An IRS rate of 100 makes the
		// divisor zero, and tjb then becomes Infinity.
		tjb = tanl / ((100 - tirs) / 100);			//Taxa juro BRUTA
		jb = ((mont*pd*(tjb))/360)/100;				//Juro Bruto
		ret = jb*(tirs/100);						//Retencao Na Fonte 		
		liq = jb-(ret);								//Juros liquidos
		fp = mont +liq;

		// coloco tudo em double para podr restringir nas casas decimais.
		DecimalFormat format = new DecimalFormat("##.##");

		//Coloco na EditText o valor da taxa de juros liquida e juros bruto e retencao e juros liquido
		String formatted = format.format(tanl);
		tanl2.setText(formatted);

		formatted = format.format(jb);
		brutos.setText(formatted);

		formatted = format.format(ret);
		retencao.setText(formatted);

		formatted = format.format(liq);
		liquidos.setText(formatted);

		formatted = format.format(fp);
		finalprazo.setText(formatted);

		tjb_ = format.format(tjb);


	}




	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the Menu_secreto result is handled, and it just logs the current version
		// preference.
		if(requestCode == 5){
			SharedPreferences pref_versao = PreferenceManager
					.getDefaultSharedPreferences(getActivity());

			String versao = pref_versao.getString("versao", "");
			Log.e("model Preferences", versao);
		}
	}







}
