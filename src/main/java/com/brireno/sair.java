/*
 * Confirmation screen for leaving. A caller that started it for a result receives RESULT_OK for
 * sim or RESULT_CANCELED for nao, and either button closes it.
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
public class sair extends Activity
{

	TextView titulo;
	

	Button nao, sim;
	
	
	TextView mensagem1;
	TextView mensagem2;
	TextView mensagem3;
	TextView mensagem4;
	
	app kill;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	 	setContentView(R.layout.sair);

		nao = (Button)findViewById(R.id.nao);
		sim = (Button)findViewById(R.id.sim);
	    
	   	nao.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v)
				{
					// An empty intent; the result code alone carries the answer.
					Intent i= new Intent();
					sair.this.setResult(RESULT_CANCELED, i);
					finish();
				}});
		
	    
	   	sim.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v)
				{
					Intent i= new Intent();
					sair.this.setResult(RESULT_OK, i);
	        		
					finish();
					
				}});
	    
	   	
		
	}
	
	
	
		
}
