package com.brireno;

import static com.brireno.Paginas.calcular;
import static com.brireno.Paginas.escrever;
import static com.brireno.Paginas.irPara;
import static com.brireno.Paginas.responder;
import static com.brireno.Paginas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DepositosTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final AlarmManager alarmes = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
	private app a;
	private Intent pedido;

	@Before
	public void start() {
		a = Paginas.abrir();
		irPara(a, 2);
	}

	private Dialog_box abrirFormulario() {
		a.findViewById(R.id.inserirconta).performClick();
		pedido = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Dialog_box.class.getName(), pedido.getComponent().getClassName());
		return Robolectric.buildActivity(Dialog_box.class, pedido).setup().get();
	}

	private static void escolherData(Dialog_box box, int ano, int mes, int dia) {
		box.findViewById(R.id.data).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(ano, mes, dia);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void confirmar(Dialog_box box) {
		box.findViewById(R.id.ok).performClick();
		shadowOf(a).receiveResult(pedido, shadowOf(box).getResultCode(), null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void inserir(String nome, String montante) {
		Dialog_box box = abrirFormulario();
		escrever(box, R.id.dep, nome);
		escrever(box, R.id.mont, montante);
		escolherData(box, 2027, 5, 30);
		confirmar(box);
	}

	@Test
	public void addingNeedsEveryFieldAndTheFreeVersionSetsNoAlarm() {
		Dialog_box box = abrirFormulario();
		escolherData(box, 2027, 5, 30);
		assertEquals("30/6/2027", texto(box, R.id.data));
		escrever(box, R.id.mont, "1500");
		box.findViewById(R.id.ok).performClick();
		assertFalse(box.isFinishing());
		assertTrue(app.sqlHandler.mostrartodos2().isEmpty());

		escrever(box, R.id.dep, "D'Ouro");
		confirmar(box);
		assertTrue(box.isFinishing());
		ListView lista = (ListView) a.findViewById(R.id.contas_list);
		assertEquals(1, lista.getCount());
		assertEquals("D'Ouro", ((Gerir_db) lista.getItemAtPosition(0)).getDeposito());
		assertEquals("1500.0", texto(a, R.id.total));
		assertEquals(null, shadowOf(alarmes).getNextScheduledAlarm());

		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("versao", "FREE").commit();
		inserir("BPI", "100");
		assertEquals(2, app.sqlHandler.mostrartodos2().size());
		assertEquals(null, shadowOf(alarmes).getNextScheduledAlarm());
	}

	@Test
	public void thePageListsEachDepositAndTheTotals() {
		inserir("BPI", "1500");
		inserir("CGD", "2500.5");
		irPara(a, 0);
		calcular(a, "4", "10000");
		a.findViewById(R.id.gravar).performClick();

		irPara(a, 2);
		ListView lista = (ListView) a.findViewById(R.id.contas_list);
		assertEquals(2, lista.getCount());
		View linha = lista.getAdapter().getView(1, null, lista);
		assertEquals("CGD", texto(linha, R.id.bancodep));
		assertEquals("2500.5", texto(linha, R.id.montante_));
		assertEquals("30/6/2027", texto(linha, R.id.datafinal));
		assertEquals("4000.5", texto(a, R.id.total));
		assertEquals("4144.5", texto(a, R.id.totalcjuros));
	}

	@Test
	public void deletingAfterSimRemovesTheRowAndCancelsItsAlarm() {
		inserir("BPI", "1500");
		inserir("CGD", "2500");
		int id = app.sqlHandler.retorna_ultimo_id_gerir();
		PendingIntent alarme = PendingIntent.getBroadcast(ctx, id,
				new Intent(ctx, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		alarmes.set(AlarmManager.RTC, System.currentTimeMillis() + 60000, alarme);
		ListView lista = (ListView) a.findViewById(R.id.contas_list);

		lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 1);
		responder(a, Apagar.class, R.id.nao);
		assertEquals(2, lista.getCount());
		assertEquals(1, shadowOf(alarmes).getScheduledAlarms().size());

		lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 1);
		responder(a, Apagar.class, R.id.sim);
		assertEquals(1, lista.getCount());
		assertEquals("BPI", ((Gerir_db) lista.getItemAtPosition(0)).getDeposito());
		assertEquals("1500.0", texto(a, R.id.total));
		assertEquals("1500.0", texto(a, R.id.totalcjuros));
		assertTrue(shadowOf(alarmes).getScheduledAlarms().isEmpty());
	}

	@Test
	public void anAmountWithADecimalCommaIsSavedAndOneThatIsNoNumberIsNot() {
		inserir("BPI", "1500,5");
		assertEquals(1500.5, app.sqlHandler.mostrartodos2().get(0).getMontante(), 0);
		Dialog_box box = abrirFormulario();
		escrever(box, R.id.dep, "CGD");
		escrever(box, R.id.mont, "mil");
		escolherData(box, 2027, 5, 30);
		box.findViewById(R.id.ok).performClick();
		assertFalse(box.isFinishing());

		for (String montante : new String[] {"2500,5", "mil"}) {
			new inserirdep_gerir().show(a.getFragmentManager(), null);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			LinearLayout campos = (LinearLayout) shadowOf(d).getView();
			((EditText) campos.getChildAt(0)).setText("Poupança");
			((EditText) campos.getChildAt(1)).setText(montante);
			((EditText) campos.getChildAt(2)).setText("1/1/2028");
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, app.sqlHandler.mostrartodos2().size());
		assertEquals(2500.5, app.sqlHandler.mostrartodos2().get(1).getMontante(), 0);
	}

	@Test
	public void atualizarListasShowsTheSavedDeposits() {
		inserir("BPI", "1500");
		Atualizar_listas lista = Robolectric.buildActivity(Atualizar_listas.class).setup().get();
		assertEquals(1, lista.contas_list.getCount());
		assertEquals("BPI", ((Gerir_db) lista.contas_list.getItemAtPosition(0)).getDeposito());
	}

	@Test
	public void reminderStoresSimOrNaoAndCloses() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		Activity r = Robolectric.buildActivity(Reminder.class).setup().get();
		r.findViewById(R.id.remindersim).performClick();
		assertEquals("sim", prefs.getString("notificacao", null));
		assertTrue(r.isFinishing());

		r = Robolectric.buildActivity(Reminder.class).setup().get();
		r.findViewById(R.id.remindernao).performClick();
		assertEquals("nao", prefs.getString("notificacao", null));
		assertTrue(r.isFinishing());
	}

	@Test
	public void anAlarmPostsTheNotificationThatOpensMain() {
		ctx.sendBroadcast(new Intent(ctx, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		Intent servico = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(AlarmService.class.getName(), servico.getComponent().getClassName());
		Robolectric.buildService(AlarmService.class, servico).create().startCommand(0, 1);

		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(ctx.getString(R.string.notificacao), shadowOf(n).getContentTitle());
		assertEquals(ctx.getString(R.string.notificacao2), shadowOf(n).getContentText());
		assertEquals(Main.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
