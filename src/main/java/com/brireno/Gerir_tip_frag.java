/*
 * Builds a dialog with a fixed tip about managing term deposits and savings. Consultar_fragment
 * shows it only while the welcometip preference is false, then sets that preference to true.
 */
package com.brireno;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

@SuppressLint("NewApi")
public class Gerir_tip_frag extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		return new AlertDialog.Builder(getActivity())
				.setTitle("Dica: Os seus Depositos  a prazo/Poupanças ")
				.setMessage(
						"Nesta área poderá gerir e controlar todos os depósitos a prazo/poupanças que dispoe no banco."
								+ "\nSerá informado quando um determinado depósito/poupança estiver prestes a atingir o seu prazo final")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							// The yes button does nothing itself; AlertDialog dismisses the dialog
							// after the click.
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
	}
}
