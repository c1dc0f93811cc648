package com.brireno;

import static com.brireno.Paginas.calcular;
import static com.brireno.Paginas.escrever;
import static com.brireno.Paginas.irPara;
import static com.brireno.Paginas.responder;
import static com.brireno.Paginas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimulacoesTest {

	private static void gravar(app a, String nome, String montante) {
		calcular(a, "4", montante);
		escrever(a, R.id.nomedep, nome);
		a.findViewById(R.id.gravar).performClick();
	}

	@Test
	public void listsTheSimulationsWithTheirTotalAndDeletesOnlyAfterSim() {
		app a = Paginas.abrir();
		gravar(a, "BPI", "10000");
		gravar(a, "CGD", "5000");
		irPara(a, 1);
		ListView lista = (ListView) a.findViewById(R.id.lv_custom_list);
		assertEquals(2, lista.getCount());
		assertFalse(((Depositos_db) lista.getItemAtPosition(0)).getData().isEmpty());
		assertEquals("216.0", texto(a, R.id.totaljuros));

		lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
		responder(a, Apagar.class, R.id.nao);
		assertEquals(2, app.sqlHandler.mostrartodos().size());

		lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
		responder(a, Apagar.class, R.id.sim);
		assertEquals(1, lista.getCount());
		assertEquals("CGD", ((Depositos_db) lista.getItemAtPosition(0)).getDeposito());
	}
}
