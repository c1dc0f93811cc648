package com.brireno;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Categoria: Finanças.
 * 
 * classe que estrutura a tabela-mãe.
 */
public class MySQLite extends SQLiteOpenHelper
	{
	
		public static final String TABLE_DEPOSITOS = "DEPOSITOS";
		public static final String TABLE_GERIR = "GERIR";
		public static final String KEY_ID = "_id";
		public static final String COLUMN_DEPOSITO = "deposito";
		public static final String COLUMN_TANB = "tanb";
		public static final String COLUMN_TANL = "tanl";
		public static final String COLUMN_PRAZO = "prazo";
		public static final String COLUMN_MONTANTE = "montante";
		public static final String COLUMN_JUROSLIQUIDOS = "jurosliquidos";
		public static final String COLUMN_MONTANTEFINALPRAZO = "montantefinalprazo";
		public static final String COLUMN_DATE = "data";
		public static final String COLUMN_DATA = "datafinaldeposito";
	
		// criação da tabela(s) e dos respetivos campos
		private static final String DATABASE_CREATE = "CREATE TABLE "+ TABLE_DEPOSITOS +"("+
													KEY_ID   +" integer primary key autoincrement,"+
													COLUMN_DEPOSITO   +" TEXT not null,"+
													COLUMN_TANB       +" TEXT not null,"+
													COLUMN_TANL       +" TEXT not null,"+
													COLUMN_PRAZO    + " TEXT not null,"+
													COLUMN_MONTANTE    +" TEXT not null,"+
													COLUMN_JUROSLIQUIDOS    +" TEXT not null,"+
													COLUMN_MONTANTEFINALPRAZO    +" TEXT not null,"+
													COLUMN_DATE    +" DATETIME DEFAULT CURRENT_DATE)";
	
		private static final String CREATE_TABLE_GERIR = "CREATE TABLE "+ TABLE_GERIR +"("+
													KEY_ID   +" integer primary key autoincrement,"+
													COLUMN_DEPOSITO   +" TEXT not null,"+
													COLUMN_MONTANTE       +" DOUBLE not null,"+
													COLUMN_DATA    +" DATETIME not null)";

		/**
		 * Construtor
		 * @param context - identifica toda a aplicação e seus recursos
		 * @param name - identifica o nome da base de dados
		 * @param factory - se factory é null, então a versão default dele vai ser utilizada
		 * @param version - identifica a versão da atual base de dados
		 */
		public MySQLite(Context context, String name, SQLiteDatabase.CursorFactory factory,int version)
		{
			super(context, name, factory, version);
		}
	
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			db.execSQL(DATABASE_CREATE);
			db.execSQL(CREATE_TABLE_GERIR);
		}
	
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			db.execSQL("DROP TABLE IF EXISTS "+TABLE_DEPOSITOS);
			db.execSQL("DROP TABLE IF EXISTS "+TABLE_GERIR);
			onCreate(db);
		}
		
		
	}
