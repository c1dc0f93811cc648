/*
 * Unlocks PRO on request. It opens the Google account chooser as soon as it is created and keeps
 * the chosen name in accountName. When ok is tapped, guardapreferencias compares the MD5 hex
 * digest of that name with the text typed in the email field. It then writes "versao" as PRO or
 * FREE and saves the typed text as "palavrapasse" in the default preferences, where Main later
 * checks it against the account chosen there. The screen then closes.
 */
package com.brireno;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.AccountPicker;

@SuppressLint("NewApi")
public class Menu_secreto extends Activity
{
	Main x;

	EditText email;
	Button ok;
	TextView titulo;
	String mod;
	
	String accountName;
	/**
	 * Lets onActivityResult recognise the account chooser's result.
	 */
	final int REQUEST_CODE_EMAIL = 1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_secreto);
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		email = (EditText)findViewById(R.id.email);
   	 	ok = (Button)findViewById(R.id.ok);
   	 	
   	 	pedidomail();
   	 	
   	 	ok.setOnClickListener(new View.OnClickListener()
   	 	{
   	 		public void onClick(View v)
			{
   	 			
   	 			Log.e("email do movel",String.valueOf(accountName));
				Log.e("email introduzido",email.getText().toString());
   	 			
				
				// If ok is tapped before the chooser returns, or after it was cancelled,
				// accountName is still null and FREE is written.
				guardapreferencias();
				
				finish();
			}
   	 	});
	    
	}
	
  
	 public void pedidomail()
	 {
		    try 
		    {
	   	        Intent intent = AccountPicker.newChooseAccountIntent(
	            null, null,
	              new String[]{"com.google"}, false, null, null, null, null);
	        
	   	        startActivityForResult(intent, REQUEST_CODE_EMAIL);}
	   	        catch (ActivityNotFoundException e) {}
			  
		}
	 
	 public void guardapreferencias()
	 {
		 SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

		 // Without an account only "versao" changes; any earlier "palavrapasse" stays.
		 if(accountName == null)
		 	{
			 	SharedPreferences.Editor editor = preferences.edit();
				editor.putString("versao", "FREE");
				editor.apply();
	    		
	    		
		 }
		 else
		 {
			 	// A match needs the exact 32 lowercase hex characters, so uppercase input or extra
			 	// spaces give FREE.
			 	if(MD5(accountName).equals(email.getText().toString()))
	    		{
	    			
	    			Log.e("email","IGUAL");
	    			SharedPreferences.Editor editor = preferences.edit();
	    			editor.putString("versao", "PRO");
	    			editor.putString("palavrapasse", email.getText().toString());
	    				 			
	    			editor.apply();
	    			Intent y= new Intent();
	    			Log.e("model Preferences", preferences.getString("versao", ""));
	    		}
	    		else
	    		{	
	    			SharedPreferences.Editor editor = preferences.edit();
	    			editor.putString("versao", "FREE");
	    			// The typed text is saved even on a mismatch, so Main's later check also fails
	    			// and yields FREE.
	    			editor.putString("palavrapasse", email.getText().toString());
	    			editor.apply();
	    			
	    			Intent y= new Intent();
	    			Log.e("email","DIFERENTE");
	    			Log.e("palavrapasse", preferences.getString("palavrapasse", ""));
	    			 			   	 	  			
	    		}
		 }
	 }
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
	        final Intent data) 
			{
			        if (requestCode == REQUEST_CODE_EMAIL && resultCode == RESULT_OK) 
			        {
			            
			            accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			            devolveraccountname();
			            
			            
			       }
			    } 
			
	
	public String devolveraccountname()
	{
		return accountName;
	}
	
	public String MD5(String md5) 
	{
	    
	    	String sb = null;
	    	try 
	                 {
	                     java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
	                     byte[] array = md.digest(md5.getBytes());
	                     StringBuffer sb1 = new StringBuffer();
	                     
	                     for (int i = 0; i < array.length; ++i) 
	                         {
	                           sb1.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
	                          }
	                                   
	        		     return sb1.toString();
	    	    } 
	
	    
			catch (java.security.NoSuchAlgorithmException e) 
					{
	    		
	    			}
	    	
	    
			return sb;
	}
	
	
	  
}
