package com.brireno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LicencaTest {
	private final SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static void escolherConta(Activity quem, String conta) {
		Intent pedido = shadowOf(quem).getNextStartedActivityForResult().intent;
		shadowOf(quem).receiveResult(pedido, Activity.RESULT_OK,
				new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, conta));
	}

	@Test
	public void atStartAnAccountThatDoesNotMatchTheStoredCodeIsFree() {
		prefs.edit().putString("palavrapasse", "0000").commit();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		escolherConta(main, "ana@exemplo.pt");
		assertEquals("FREE", prefs.getString("versao", null));
	}

	@Test
	public void menuSecretoStaysFreeWithoutAnAccountOrWithACodeThatDoesNotMatch() {
		Menu_secreto semConta = Robolectric.buildActivity(Menu_secreto.class).setup().get();
		semConta.findViewById(R.id.ok).performClick();
		assertEquals("FREE", prefs.getString("versao", null));

		prefs.edit().remove("versao").commit();
		Menu_secreto m = Robolectric.buildActivity(Menu_secreto.class).setup().get();
		escolherConta(m, "ana@exemplo.pt");
		((EditText) m.findViewById(R.id.email)).setText("0000");
		m.findViewById(R.id.ok).performClick();
		assertEquals("FREE", prefs.getString("versao", null));
		assertEquals("0000", prefs.getString("palavrapasse", null));
	}
}
