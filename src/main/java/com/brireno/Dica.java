/*
 * Shows the dica layout with a title and closes when the ok button is pressed.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

@SuppressLint("NewApi")
public class Dica extends Activity{
	Button ok;
	TextView mensagem1,titulo;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dica);
		this.titulo = (TextView) this.findViewById(R.id.titulo_dica);
		this.ok = (Button) this.findViewById(R.id.ok1);
		
		ok.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {

									// finish is called without setResult, so a caller waiting for
									// a result gets RESULT_CANCELED.
									finish();
							}
						});
		}
	}
