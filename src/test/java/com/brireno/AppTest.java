package com.brireno;

import static com.brireno.Paginas.calcular;
import static com.brireno.Paginas.irPara;
import static com.brireno.Paginas.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private app a;

	@Before
	public void start() {
		a = Paginas.abrir();
	}

	@Test
	public void eachPageIsReachableAndShowsItsCurrentRows() {
		assertNotNull(a.findViewById(R.id.taxadejuro));
		irPara(a, 1);
		assertEquals(0, ((ListView) a.findViewById(R.id.lv_custom_list)).getCount());
		irPara(a, 2);
		assertNotNull(a.findViewById(R.id.contas_list));
		assertNotNull(a.findViewById(R.id.inserirconta));

		irPara(a, 0);
		calcular(a, "4", "10000");
		a.findViewById(R.id.gravar).performClick();
		irPara(a, 1);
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

	@Test
	public void backAsksSairAndOnlySimCloses() {
		a.onBackPressed();
		responder(a, sair.class, R.id.nao);
		assertFalse(a.isFinishing());
		a.onBackPressed();
		responder(a, sair.class, R.id.sim);
		assertTrue(a.isFinishing());
	}
}
