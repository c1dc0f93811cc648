/*
 * Shows a passcode screen and decides on entry whether the app runs as PRO or FREE. On creation it
 * checks the "MyPrefs" file: with no "passwordKey" only the create button and info text show,
 * otherwise only the login button does. One second later it opens the Google account chooser.
 * onActivityResult then hashes the chosen account name with MD5 and compares it to "palavrapasse"
 * in the default preferences, writing "versao" as PRO or FREE. create stores the first 4-character
 * passcode, and login compares against it before starting app and finishing this screen.
 */
package com.brireno;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;

/**
 * Categoria: Finanças.
 * classe que cria a atividade que corresponde ao login.
 * sendo assim, é feita uma verificação se existe uma palavra-passe ou não para
 * dar permissão ao utilizador de entrar na aplicação
 */
@SuppressWarnings("deprecation")
public class Main extends Activity 
{

	private EditText password;
	private Button registar;
	private Button entrar;
	private TextView info;
	
	/**
	 * "MyPrefs" holds only the passcode; "versao" and "palavrapasse" live in the default
	 * preferences file, a separate store.
	 */
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String name = "nameKey";
	public static final String pass = "passwordKey";
	
	String accountName;
	/**
	 * Lets onActivityResult tell the account chooser's result apart from any other result.
	 */
	final int REQUEST_CODE_EMAIL = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		
		Log.e("versão:", String.valueOf(isProInstalled(this)));
	
		String info1 = getResources().getString(R.string.info);
		String info2 = getResources().getString(R.string.info2);
		
		
	// Get password field, buttons and info text
	        password = (EditText)findViewById(R.id.txtPassword);
	        registar = (Button)findViewById(R.id.btnCreate);
	        entrar = (Button)findViewById(R.id.btnLogin);
	        info = (TextView)findViewById(R.id.info);
			
	        info.setText(info1+"\n"+info2);
			
	// Fetching the stored data from the SharedPreference
	        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	        
		 	// No stored passcode means first run: the user can only create one. Otherwise creation
		 	// and its explanation are hidden.
		 	if(sharedpreferences.getString("passwordKey", null) == null)
		    {
		 		entrar.setVisibility(View.GONE);
		    }
		 	else
		 	{
		 		registar.setVisibility(View.GONE);
		 		info.setVisibility(View.GONE);
		 	}
		 	
			
		isProInstalled(this);
		
		// The Handler is built on the UI thread, so the Runnable runs there after 1000 ms. It then
		// starts Backgroundtask, whose doInBackground runs pedidomail on a worker thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() 
		{
		@Override
		public void run() 
		{
			new Backgroundtask().execute(""); 
			
		}
		},1000); 
			
			
			
	}
			 
    /**
     * Returns true only when PackageManager reports SIGNATURE_MATCH between this app and the named
     * package. Any other result, such as an uninstalled package or a different signing
     * certificate, gives false.
     */
    protected static boolean isProInstalled(Context context) 
	{
        PackageManager pm = context.getPackageManager();
        if (pm.checkSignatures(
            context.getPackageName(), "com.juroscalcprolicensekey") == PackageManager.SIGNATURE_MATCH)
        {
            return true;
        }
	        return false;
    }

	private class Backgroundtask extends AsyncTask<String,Void,String>
	{
		
		protected String doInBackground(String... arg0)
		{
	    	pedidomail();
	    	return null;
		}
		
		public void pedidomail()
		{
 		    try 
		    {
	   	        // Limits the chooser to "com.google" accounts. If no activity can handle the
	   	        // intent, the exception is swallowed and no result ever arrives, so "versao" keeps
	   	        // its previous value.
	   	        Intent intent = AccountPicker.newChooseAccountIntent(
	            null, null,
	              new String[]{"com.google"}, false, null, null, null, null);
	        
	   	        startActivityForResult(intent, REQUEST_CODE_EMAIL);
		    } 
 		    catch (ActivityNotFoundException e) {}
			  
		}
	}
		
		protected void onActivityResult(final int requestCode, final int resultCode,
		        final Intent data) 
			{
			        // A cancelled chooser or another request code leaves "versao" untouched.
			        if (requestCode == REQUEST_CODE_EMAIL && resultCode == RESULT_OK) 
			        {
			            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Main.this);
			            accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			            
			            Log.e("mail do telemóvel classe main:",data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
			            
			            	
			        		
			            
			              	// No account name in the result means FREE.
			              	if( data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) == null)
			            	{
			            		 SharedPreferences.Editor editor = preferences.edit();
			            		 editor.putString("versao", "FREE");
								 editor.apply();	
								 Log.e(" classe main:","FREE");
			            	}
			        		else			           
			         		{
			        			 
			        			// "palavrapasse" is written by Menu_secreto. Its default "" never
			        			// equals a 32-character hex digest, so a device where it was never
			        			// saved always gets FREE.
			        			if(preferences.getString("palavrapasse", "").equals(MD5(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME))))
			        			 {
			        					SharedPreferences.Editor editor = preferences.edit();
			        					editor.putString("versao", "PRO");
			        					editor.apply();
			        					Log.e(" classe main:","PRO");
			        			 }
			   						else
			   						{
			   							SharedPreferences.Editor editor = preferences.edit();
			   							editor.putString("versao", "FREE");
			   							editor.apply();
			   							Log.e(" classe main:","FREE");
	   		 				}
			         		}
			            
			         		
			        }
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
			                           // OR-ing with 0x100 forces three hex digits, and substring
			                           // keeps the last two, so every byte gives two characters.
			                           // For example, byte -1 gives 0x1FF, "1ff", then "ff", and
			                           // byte 5 gives "105", then "05". Sixteen bytes give 32
			                           // lowercase hex characters.
			                           sb1.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
			                          }
			                                   
			        		     return sb1.toString();
			    	    } 
			
			    
					catch (java.security.NoSuchAlgorithmException e) 
							{
			    		
			    			}
			    	
			    
					// Reached only when the MD5 algorithm is unavailable, so the result is null.
					return sb;
			}
		
			 	
	/**
	 * Para criar a palavra-pass quando não existe.
	 * 
	 * @param view - para poder mandar a activity em forma de layout
	 */
	public void create(View view)
	{
		
		SharedPreferences.Editor editor = sharedpreferences.edit();
				
		// Any length other than 4 only shows the toast: "123" is rejected and nothing is stored.
		if (password.length() != 4)
		{	
			Toast.makeText(getApplicationContext(),getString(R.string.digitos), Toast.LENGTH_LONG).show();
		}
		else
		{
			// When a passcode already exists, create just clears the field and never overwrites
			// it.
			if(sharedpreferences.getString("passwordKey", null) == null)
				{
					
					String p = password.getText().toString();
					editor.putString(pass, p);
					// commit writes synchronously, so the login that follows reads the new
					// passcode.
					editor.commit();
							
					password.setText("");

					// Switches to the same button layout onCreate shows when a passcode exists.
					registar.setVisibility(View.GONE);
					entrar.setVisibility(View.VISIBLE);
					info.setVisibility(View.GONE);
							
				
				}
			else
			{
				password.setText("");
			}
			
		}
	}
			

	/**
	 * Faz a verificação da palavra-passe.
	 * em caso afiramtivo dá permissão para o utilizador entrar na aplicação, em caso negativo faz uma mensagem de erro.
	 * 
	 * @param view - para poder mandar a activity em forma de layout
	 */
	public void login(View view)
	{
		
		String p = password.getText().toString();
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = sharedpreferences.edit();
				
		// The comparison is exact and untrimmed. With a stored passcode but blank input, neither
		// branch runs and nothing happens.
		if(p.trim().length() > 0 && sharedpreferences.getString("passwordKey", null) != null)
		{	
			if(password.getText().toString().equals(sharedpreferences.getString("passwordKey", null)))
			{
				// finish after starting app keeps the back button from returning to the passcode
				// screen.
				Intent i = new Intent(Main.this, app.class);
				startActivity(i);
				password.setText("");
				finish();
			
			}
			else
			{
				Toast.makeText(getApplicationContext(),getString(R.string.incorreto), Toast.LENGTH_LONG).show();									
			}
			
		}
		else if(sharedpreferences.getString("passwordKey", null) == null)
		{
			
			// With no stored passcode, whatever was typed, even an empty string, becomes the
			// passcode and entry is granted.
			editor.putString("passwordKey", p);
			editor.commit();
			
			Intent i = new Intent(Main.this, app.class);
			startActivity(i);
			
			password.setText("");
			
			finish();
			
		}
				
	}
			
}
