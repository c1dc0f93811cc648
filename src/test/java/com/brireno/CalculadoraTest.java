package com.brireno;

import static com.brireno.Paginas.calcular;
import static com.brireno.Paginas.escrever;
import static com.brireno.Paginas.irPara;
import static com.brireno.Paginas.texto;
import static com.brireno.Paginas.ultimoToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculadoraTest {
	private static final int[] CAMPOS = { R.id.taxadejuro, R.id.prazo, R.id.montante, R.id.taxadeirs };
	private static final int[] RESULTADOS = { R.id.Tanl, R.id.jurosbrutos, R.id.retencao,
			R.id.jurosliquidos, R.id.finalprazo };
	private app a;

	@Before
	public void start() {
		a = Paginas.abrir();
	}

	private void assertResultados(String... esperados) {
		for (int i = 0; i < RESULTADOS.length; i++) {
			assertEquals(esperados[i], texto(a, RESULTADOS[i]));
		}
	}

	@Test
	public void tanbAndTanlGiveTheSameFiguresAndApagarClears() {
		calcular(a, "4", "10000");
		assertResultados("2.88", "200", "56", "144", "10144");

		escrever(a, R.id.nomedep, "BPI");
		a.findViewById(R.id.apagar).performClick();
		for (int id : CAMPOS) {
			assertEquals("", texto(a, id));
		}
		assertEquals("", texto(a, R.id.nomedep));
		assertResultados("", "", "", "", "");

		a.findViewById(R.id.radio_tanl).performClick();
		calcular(a, "2.88", "10000");
		assertResultados("2.88", "200", "56", "144", "10144");
	}

	@Test
	public void theFirstEmptyFieldShowsItsMessageAndNothingIsCalculated() {
		int[] mensagens = { R.string.msg4, R.string.msg5, R.string.msg6, R.string.msg7 };
		for (int vazio = 0; vazio < CAMPOS.length; vazio++) {
			for (int id : CAMPOS) {
				escrever(a, id, id == CAMPOS[vazio] ? "" : "5");
			}
			a.findViewById(R.id.calcular).performClick();
			assertEquals(a.getString(mensagens[vazio]), ultimoToast(R.id.tt));
			assertEquals("", texto(a, R.id.Tanl));
		}
	}

	@Test
	public void gravarWritesOneRowPerCalculation() {
		a.findViewById(R.id.gravar).performClick();
		assertEquals(a.getString(R.string.msg1), ultimoToast(R.id.tt));
		assertTrue(app.sqlHandler.mostrartodos().isEmpty());

		calcular(a, "4", "10000");
		escrever(a, R.id.nomedep, "D'Ouro");
		a.findViewById(R.id.gravar).performClick();
		assertEquals(a.getString(R.string.msg2), ultimoToast(R.id.tt));
		List<Depositos_db> linhas = app.sqlHandler.mostrartodos();
		assertEquals(1, linhas.size());
		Depositos_db d = linhas.get(0);
		assertEquals("D'Ouro", d.getDeposito());
		assertEquals("4", d.getTanb());
		assertEquals("2.88", d.getTanl());
		assertEquals("180", d.getPrazo());
		assertEquals("10000", d.getMontante());
		assertEquals("144", d.getJurosliquidos());
		assertEquals("10144", d.getMontantefinalprazo());

		a.findViewById(R.id.gravar).performClick();
		assertEquals(a.getString(R.string.msg1), ultimoToast(R.id.tt));
		assertEquals(1, app.sqlHandler.mostrartodos().size());
	}

	@Test
	public void novidadesOpensOnlyOnTheFirstStart() {
		Intent novidades = shadowOf(a).getNextStartedActivity();
		assertEquals(Novidades.class.getName(), novidades.getComponent().getClassName());
		Activity n = Robolectric.buildActivity(Novidades.class, novidades).setup().get();
		n.findViewById(R.id.ok_dica).performClick();
		assertTrue(n.isFinishing());

		app outra = Paginas.abrir();
		assertNull(shadowOf(outra).getNextStartedActivity());
	}

	@Test
	public void theHiddenCodeOpensMenuSecreto() {
		escrever(a, R.id.taxadejuro, ".6669996661");
		a.findViewById(R.id.calcular).performClick();
		assertEquals(Menu_secreto.class.getName(),
				shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theFreeVersionShowsABannerOnEveryPage() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("versao", "FREE").commit();
		a = Paginas.abrir();
		assertTrue(a.findViewById(R.id.adView) instanceof AdView);
		irPara(a, 1);
		assertTrue(a.findViewById(R.id.adView2) instanceof AdView);
		irPara(a, 2);
		assertTrue(a.findViewById(R.id.adView2) instanceof AdView);
	}
}
