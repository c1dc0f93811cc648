/*
 * Shows the novidades layout as a plain screen whose only action, the ok_dica button, closes it
 * and returns to the previous activity.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

@SuppressLint("NewApi")
public class Novidades extends Activity
{
	TextView titulo;
	Button ok;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
 	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novidades);
		
		ok = (Button)findViewById(R.id.ok_dica);
		
		ok.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v)
				{
					finish();
				}});

	}
}
