/*
 * Asks whether reminders should be on. Each button writes "notificacao" as "sim" or "nao" in the
 * default preferences, vibrates for 50 ms, shows a toast and closes the screen.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class Reminder extends Activity
{
	TextView titulo;
	TextView mensagem1;
	TextView mensagem2;
	TextView mensagem3;
	TextView mensagem4;
	Button sim, nao;
	Vibrator vibe;
	Context ctx;
	SharedPreferences preferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	 	setContentView(R.layout.reminder);
	 	
	 	preferences = PreferenceManager.getDefaultSharedPreferences(this);
	 	
		ctx = getApplicationContext();
		// Calling vibrate needs the VIBRATE permission.
		vibe = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		
		titulo = (TextView)findViewById(R.id.titulo_opiniao);
		mensagem1 = (TextView)findViewById(R.id.mensagem1);
		sim = (Button)findViewById(R.id.remindersim);
		nao = (Button)findViewById(R.id.remindernao);
	    
	   	sim.setOnClickListener(new View.OnClickListener(){
	   			
				
				public void onClick(View v)
				{
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("notificacao","sim");
					// apply writes to disk asynchronously but updates the in-memory preferences
					// first, so the getString in the log already sees the new value.
					editor.apply();
					Log.e("notificacao Preferences", preferences.getString("notificacao", ""));
					
		        	vibe.vibrate(50);  
					Toast.makeText(getApplicationContext() , "Reminders ativated!", Toast.LENGTH_LONG).show();
					finish();
					
				}});
		
	    
	   	nao.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v)
				{
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("notificacao","nao");
					// Same sequence as the yes button, only storing "nao".
					editor.apply();
					
					Log.e("notificacao Preferences", preferences.getString("notificacao", ""));
					
		        	vibe.vibrate(50);
		        	Toast.makeText(getApplicationContext() , "Reminders desativated!", Toast.LENGTH_LONG).show();
					finish();
				}});
	    
	}
}
