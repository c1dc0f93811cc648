package com.brireno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Leads a test through the app as a user does: its tabs, fields, toasts and confirmations. */
final class Paginas {

	static app abrir() {
		return Robolectric.buildActivity(app.class).setup().get();
	}

	static void irPara(app a, int separador) {
		a.getActionBar().setSelectedNavigationItem(separador);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void escrever(Activity a, int id, String texto) {
		((TextView) a.findViewById(id)).setText(texto);
	}

	/** Fills the calculator with taxa, 180 days, montante and IRS 28, then presses calcular. */
	static void calcular(Activity a, String taxa, String montante) {
		escrever(a, R.id.taxadejuro, taxa);
		escrever(a, R.id.prazo, "180");
		escrever(a, R.id.montante, montante);
		escrever(a, R.id.taxadeirs, "28");
		a.findViewById(R.id.calcular).performClick();
	}

	static String texto(Activity a, int id) {
		return texto(a.getWindow().getDecorView(), id);
	}

	static String texto(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String ultimoToast(int id) {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
	}

	/** Answers the screen that quem started for a result by pressing botao on it. */
	static Activity responder(Activity quem, Class<? extends Activity> ecra, int botao) {
		Intent pedido = shadowOf(quem).getNextStartedActivityForResult().intent;
		assertEquals(ecra.getName(), pedido.getComponent().getClassName());
		Activity resposta = Robolectric.buildActivity(ecra, pedido).setup().get();
		resposta.findViewById(botao).performClick();
		shadowOf(quem).receiveResult(pedido, shadowOf(resposta).getResultCode(),
				shadowOf(resposta).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		return resposta;
	}
}
