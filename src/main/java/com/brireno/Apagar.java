/*
 * Confirmation screen for deleting a saved simulation. The sim button finishes with RESULT_OK and
 * the nao button with RESULT_CANCELED. The activity that started it for a result decides what to
 * delete.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

@SuppressLint("NewApi")
public class Apagar extends Activity{
	Button sim,nao;
	TextView mensagem1,mensagem2,mensagem3,mensagem4,titulo;
	app kill;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.apagar);
		this.nao = (Button) this.findViewById(R.id.nao);
		this.sim = (Button) this.findViewById(R.id.sim);
		
		nao.setOnClickListener(new View.OnClickListener() {//se clicar para n apagar a simulacao
			
			@Override
			public void onClick(View v) {
				// The empty Intent carries no extras; the caller reads only the result code.
				Intent i = new Intent();
				setResult(RESULT_CANCELED, i);
				finish();
			}
		});
		
		sim.setOnClickListener(new View.OnClickListener() {//se clicar para apagar a simulacao.

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				setResult(RESULT_OK, i);
				finish();
			
			}
		});
		
}
}
