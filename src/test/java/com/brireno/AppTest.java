package com.brireno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private app a;

	@Before
	public void start() {
		a = Robolectric.buildActivity(app.class).setup().get();
	}

	private void irPara(int separador) {
		a.getActionBar().setSelectedNavigationItem(separador);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachPageIsReachableAndShowsItsCurrentRows() {
		assertNotNull(a.findViewById(R.id.taxadejuro));
		irPara(1);
		assertEquals(0, ((ListView) a.findViewById(R.id.lv_custom_list)).getCount());
		irPara(2);
		assertNotNull(a.findViewById(R.id.contas_list));
		assertNotNull(a.findViewById(R.id.inserirconta));

		irPara(0);
		((EditText) a.findViewById(R.id.taxadejuro)).setText("4");
		((EditText) a.findViewById(R.id.prazo)).setText("180");
		((EditText) a.findViewById(R.id.montante)).setText("10000");
		((EditText) a.findViewById(R.id.taxadeirs)).setText("28");
		a.findViewById(R.id.calcular).performClick();
		a.findViewById(R.id.gravar).performClick();
		irPara(1);
		assertEquals(1, ((ListView) a.findViewById(R.id.lv_custom_list)).getCount());
	}

	@Test
	public void menuOpensReminderAndDica() {
		shadowOf(a).clickMenuItem(R.id.menu_reminder);
		assertEquals(Reminder.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		shadowOf(a).clickMenuItem(R.id.menu_dica);
		assertEquals(Dica.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private void voltarEResponder(int botao) {
		a.onBackPressed();
		Intent pedido = shadowOf(a).getNextStartedActivityForResult().intent;
		sair s = Robolectric.buildActivity(sair.class, pedido).setup().get();
		s.findViewById(botao).performClick();
		assertTrue(s.isFinishing());
		shadowOf(a).receiveResult(pedido, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
	}

	@Test
	public void backAsksSairAndOnlySimCloses() {
		voltarEResponder(R.id.nao);
		assertFalse(a.isFinishing());
		voltarEResponder(R.id.sim);
		assertTrue(a.isFinishing());
	}
}
