package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Form for a deposit's name, amount and end date. Saving needs all three filled in, and it may
 * schedule a reminder alarm.
 */
@SuppressLint("NewApi")
public class Dialog_box extends Activity {
	Context ctx;
	EditText dep, mont;
	String dep_, mont_, data_;
	EditText data;
	ListView contas_list;
	TextView total;
	Button ok;
	SharedPreferences preferences;
	public static SqlHandler sqlHandler;
	private Gerir_dbAdapter mAdapter;
	private ArrayList<Gerir_db> gerirList;
	SharedPreferences mPrefs2;
	final String welcometip = "welcometip";
	Button inserirconta;
	private ViewPager viewPager;
	Main x;
	private int mYear;
	private int mMonth;
	private int mDay;
	static final int DATE_DIALOG_ID = 0;
	Gerir_dbAdapter gerAdapter;
	int FM_NOTIFICATION_ID = 100;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_box);
		ctx = this;

		preferences = PreferenceManager.getDefaultSharedPreferences(ctx);

		this.contas_list = (ListView) this.findViewById(R.id.contas_list);

		this.dep = (EditText) this.findViewById(R.id.dep);
		this.mont = (EditText) this.findViewById(R.id.mont);
		this.data = (EditText) this.findViewById(R.id.data);

		this.total = (TextView) this.findViewById(R.id.total);
		this.ok = (Button) this.findViewById(R.id.ok);

		// get the current date

		final Calendar c = Calendar.getInstance();

		mYear = c.get(Calendar.YEAR);

		mMonth = c.get(Calendar.MONTH);

		mDay = c.get(Calendar.DAY_OF_MONTH);

		data.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}

		});

		ok.setOnClickListener(new View.OnClickListener() {// se deixar um campo
															// vazio nao grava
															// na base de dados

					public void onClick(View v) {

						dep_ = dep.getText().toString();
						mont_ = mont.getText().toString();
						data_ = data.getText().toString();

						// Blank or whitespace-only fields skip the save and leave the form open.
						if (!dep_.trim().equals("")
								&& !mont_.trim().equals("")
								&& !data_.trim().equals("")) {

							try {
								inserir_gerir_db();
								finish();
							} catch (NumberFormatException e) {
								// o montante nao e um numero: nada e gravado e o formulario fica aberto
							}
						}
					}
				});

	}

	// guarda simulação de deposito
	public void inserir_gerir_db() {
		// as aspas simples sao duplicadas para nao partir a query
		String query = "INSERT INTO GERIR(deposito,montante,datafinaldeposito)"
				+ " values ('"
				+ dep_.replace("'", "''")
				+ "','"
				+ Double.parseDouble(mont_.replace(",", "."))
				+ "','"
				+ data_.replace("'", "''")
				+ "')";

		// The query above already parsed mont_, with a decimal comma read as a point, so "1,5" and
		// "1.5" are both stored as 1.5, and an amount that is no number throws before this point.
		app.sqlHandler.executeQuery(query);
		// The alarm is set only when the pro app is installed or 'versao' is set and is not FREE,
		// and notifications are on ('sim' or never set).
		if ((Main.isProInstalled(ctx) || !preferences.getString("versao", "")
				.equals("FREE"))
				&& (Main.isProInstalled(ctx) || preferences.getString(
						"versao", null) != null)
				&& (preferences.getString("notificacao", "").equals("sim")
						|| preferences.getString("notificacao", null) == null)) {
			// The new row's id becomes the request code, so each deposit gets its own alarm
			// instead of replacing the previous one.
			int last_id = app.sqlHandler.retorna_ultimo_id_gerir();

			Intent myIntent = new Intent(ctx, AlarmReceiver.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx,
					last_id, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager) ctx
					.getSystemService(Context.ALARM_SERVICE);

			// ****************Defaultset da hora da notificação inicio
			// ********
			Calendar calendar = Calendar.getInstance();
			// define ano inicial
			calendar.set(Calendar.YEAR, mYear);
			// define mês inicial. O mês começa com 0 e não 1 como estão
			// habituados.
			calendar.set(Calendar.MONTH, mMonth);
			// define o dia escolhido
			calendar.set(Calendar.DAY_OF_MONTH, mDay);
			// define hora a notificação
			calendar.set(Calendar.HOUR_OF_DAY, 20);
			// define minutos da notificação
			calendar.set(Calendar.MINUTE, 10);
			// define notificação 5 dias antes
			calendar.add(Calendar.DATE, -5);

			// Year, month and day come from the picker. The time is set to 20:10 and the date is moved
			// back 5 days. RTC does not wake the device, so an alarm that falls due while the
			// device sleeps fires on the next wake.
			alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(),
					pendingIntent);

		}

	}

	// the DatePickerDialog listener
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// These values feed the alarm in inserir_gerir_db. The text is not zero-padded, so day
			// 5 of the third month shows as 5/3 followed by the year.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			// month is 0 based so add 1
			data.setText(new StringBuilder()
					.append(mDay).append("/").append(mMonth + 1).append("/")
					.append(mYear));
		}

	};

	/**
	 * Only DATE_DIALOG_ID builds a dialog. It opens on today or on the last picked date, and any
	 * other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {

		case DATE_DIALOG_ID:
			// set date picker
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);

		}
		return null;
	}
}
