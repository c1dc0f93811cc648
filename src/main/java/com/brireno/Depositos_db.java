/*
 * Plain holder for one saved deposit simulation. Every value, numbers included, is kept as a
 * String, so Depositos_dbAdapter can put each one straight into a TextView.
 */
package com.brireno;

public class Depositos_db {
	/**
	 * Row id as text; Consultar_fragment parses it with Integer.parseInt before removing the row.
	 */
	private String id;
	private String deposito;
	private String tanb;
	private String tanl;
	private String prazo;
	private String montante;
	private String jurosliquidos;
	private String montantefinalprazo;
	/**
	 * Simulation date, shown as given in the row's date field; its format is not checked here.
	 */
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

	/**
	 * Setters store the value as given, with no trimming or checks, and null is accepted.
	 */
	public void setDeposito(String Deposito) {
		this.deposito = Deposito;
	}

	public String getTanb() {
		return tanb;
	}

	public void setTanb(String Tanb) {
		this.tanb = Tanb;
	}

	public String getTanl() {
		return tanl;
	}

	public void setTanl(String Tanl) {
		this.tanl = Tanl;
	}

	public String getPrazo() {
		return prazo;
	}

	public void setPrazo(String Prazo) {
		this.prazo = Prazo;
	}

	public String getMontante() {
		return montante;
	}

	public void setMontante(String Montante) {
		this.montante = Montante;
	}

	public String getJurosliquidos() {
		return jurosliquidos;
	}

	public void setJurosliquidos(String Jurosliquidos) {
		this.jurosliquidos = Jurosliquidos;
	}

	public String getMontantefinalprazo() {
		return montantefinalprazo;
	}

	public void setMontantefinalprazo(String Montantefinalprazo) {
		this.montantefinalprazo = Montantefinalprazo;
	}

	public String getData() {
        return data;
    }
 
    public void setData(String Data) {
        this.data=Data;
    }
}
