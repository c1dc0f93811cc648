/*
 * Holds one managed deposit row: its name, amount, id and final date.
 */
package com.brireno;

public class Gerir_db {

	private String deposito;
	/**
	 * Boxed Double, so it can be null; Gerir_dbAdapter unboxes it for display.
	 */
	private Double montante;
	private String id;
	private String data;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDeposito() {
		return deposito;
	}

	public void setDeposito(String Deposito) {
		this.deposito = Deposito;
	}

	public Double getMontante() {
		return montante;
	}

	public void setMontante(Double Montante) {
		this.montante = Montante;
	}

	public String getData() {
        return data;
    }
 
    public void setData(String Data) {
        this.data=Data;
    }


}
