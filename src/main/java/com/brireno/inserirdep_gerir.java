/*
 * Builds a dialog with three unlabelled text fields stacked vertically, for deposit name, amount
 * and end date. On OK it inserts one row into the GERIR table through the static sqlHandler held
 * by app, and nothing is written when the input is incomplete.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class inserirdep_gerir extends DialogFragment
	{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
		LinearLayout ll = new LinearLayout(getActivity());
	    ll.setOrientation(LinearLayout.VERTICAL);
	    final EditText deposito = new EditText(getActivity());
	    ll.addView(deposito);
	    final EditText montante = new EditText(getActivity());
	    ll.addView(montante);
	    final EditText data = new EditText(getActivity());
	    ll.addView(data);
	    
	    return new AlertDialog.Builder(getActivity())
	    				      .setTitle("Depósito a Prazo/Poupança")
	    				      .setView(ll)
	    				      .setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	    				      {
				                public void onClick(DialogInterface dialog, int which) 
				                {
				                	String field1 = deposito.getText().toString();
				                	String field2 = montante.getText().toString();
				                	String field3 = data.getText().toString();
				                	
				                	// Any blank field closes the dialog with no row saved and no
				                	// message.
				                	if(field1.trim().equals("")||field2.trim().equals("")||field3.trim().equals(""))
				                	{
				                			                		                		
				                	}
				                	 
				                	else
				                	{
				                		// escape single quotes so the text values cannot break the SQL literal
				                		try
				                		{
				                			// The amount has commas turned into periods and is
				                			// parsed, so "1500,5" becomes 1500.5 and is stored as
				                			// '1500.5'. Text fields double their single quotes
				                			// before entering the SQL literal. The date is stored
				                			// exactly as typed.
				                			String query = "INSERT INTO GERIR(deposito,montante,datafinaldeposito) values ('"+field1.replace("'", "''")+"','"+Double.parseDouble(field2.replace(",", "."))+"','"+field3.replace("'", "''")+"')";
				                			app.sqlHandler.executeQuery(query);
				                		}
				                		catch(NumberFormatException e)
				                		{
				                			// montante que nao e numero: como um campo vazio, nada e gravado
				                		}
				                	}
				                }
				            })
				     
				     .create();
				

	}
	}
