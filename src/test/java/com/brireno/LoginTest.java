package com.brireno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void createsA4DigitPinThenOnlyTheRightOneOpensApp() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		SharedPreferences prefs = main.getSharedPreferences(Main.MyPREFERENCES, Context.MODE_PRIVATE);
		EditText pin = main.findViewById(R.id.txtPassword);
		assertEquals(View.GONE, main.findViewById(R.id.btnLogin).getVisibility());

		pin.setText("123");
		main.findViewById(R.id.btnCreate).performClick();
		assertEquals(main.getString(R.string.digitos), ShadowToast.getTextOfLatestToast());
		assertNull(prefs.getString(Main.pass, null));

		pin.setText("1234");
		main.findViewById(R.id.btnCreate).performClick();
		assertEquals("1234", prefs.getString(Main.pass, null));
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnLogin).getVisibility());

		Main again = Robolectric.buildActivity(Main.class).setup().get();
		pin = again.findViewById(R.id.txtPassword);
		pin.setText("4321");
		again.findViewById(R.id.btnLogin).performClick();
		assertEquals(again.getString(R.string.incorreto), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(again).getNextStartedActivity());

		pin.setText("1234");
		again.findViewById(R.id.btnLogin).performClick();
		assertEquals(app.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
