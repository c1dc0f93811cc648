package com.brireno;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

/**
 * Categoria: Finanças.
 * classe que executa toda e qualquer query para ambas as tabelas.
 */
public class SqlHandler 
	{
		MySQLite dbHelper;
		Context context;	
		private static final int DATABASE_VERSION = 1;
	
		// nome da base de dados
		private static final String DATABASE_NAME = "depositos.db";
	
		SQLiteDatabase sqlDatabase;
		
		/**
		 * Construtor
		 * 
		 * @param context - identifica toda a aplicação e seus recursos
		 */
		public SqlHandler(Context context)
		{
			dbHelper = new MySQLite(context, DATABASE_NAME, null, DATABASE_VERSION);

			sqlDatabase = dbHelper.getWritableDatabase();

		}

		/**
		 * Executar qualquer query.
		 * 
		 * @param query - query a ser executada
		 */
		public void executeQuery(String query) 
		{
			try
			{
				// Close This If Open
				if (sqlDatabase.isOpen()) 
				{
					sqlDatabase.close();
				}
				// Create A New Wriatble Database
				sqlDatabase = dbHelper.getWritableDatabase();
				// Execute Query
				sqlDatabase.execSQL(query);
			}
			catch (Exception e) 
			{
				Log.e("", "DATABASE ERROR " + e);
			}
		}
	 
		/**
		 * Executar a query de seleção.
		 * 
		 * @param query - query a ser executada
		 * @return o resultado desta seleção
		 */
		public Cursor selectQuery(String query) 
		{
				Cursor c1 = null;
				try 
				{
					// Close This If Open
					if (sqlDatabase.isOpen()) 
					{
						sqlDatabase.close();
					}
					//Create And Open
					sqlDatabase = dbHelper.getWritableDatabase();
					//Execute Select
					c1 = sqlDatabase.rawQuery(query, null);
				} 
				catch (Exception e) 
				{
					Log.e("", "DATABASE ERROR " + e);
				}
				return c1;
			}
			 
		/**
		 * Para verificar se a tabela está vazia.
		 * 
		 * @return <true> se a tabela está vazia
		 */
		public boolean verificarvazia()
		{
				
			sqlDatabase = dbHelper.getWritableDatabase();
			String query = "SELECT count(*) FROM DEPOSITOS";
			//Execute Select
			Cursor c1 = sqlDatabase.rawQuery(query, null);
			
			c1.moveToFirst();
			int icount = c1.getInt(0);
			c1.close();
			
			
			if(icount <= 0)
			   { return true;}
			else
				{return false;}

			
		}
		
		/**
		 * Para verificar se a tabela está vazia.
		 * Tendo como query a seleção da tabela a gerir
		 * 
		 * @return <true> se a tabela está vazia
		 */
		public boolean verificarvazia2()
		{
				
			sqlDatabase = dbHelper.getWritableDatabase();
			String query2 = "SELECT count(*) FROM GERIR";
			//Execute Select
			Cursor c2 = sqlDatabase.rawQuery(query2, null);
			
			c2.moveToFirst();
			int icount2 = c2.getInt(0);
			c2.close();
			
			
			if(icount2 <= 0)
			   { return true;}
			else
				{return false;}

			
		}
		
		
		/**
		 * devolve o valor do id do último depósito introduzido na tabela a gerir.
		 * 
		 * @return id do último depósito
		 */
		public int retorna_ultimo_id_gerir()
		{
			sqlDatabase = dbHelper.getWritableDatabase();
			
			String query = "SELECT _id FROM GERIR ORDER BY _id DESC LIMIT 1";
			
			Cursor c1 = sqlDatabase.rawQuery(query, null);
		
			c1.moveToFirst();
			
			
			int last_id = c1.getInt(0);
			c1.close();
			
			return last_id;
			
		}
			 
		/**
		 * Para cada campo das colunas dos cursores, o while loop vai percorrer através dos dados 
		 * fetch each column values of the current row using the respective cursor and store it in 
		 * ListItems array.Add the current row ListItems array to the depositos List array. 
		 * Then advance to the next row using c.moveToNext().Close the cursor and return depositos List.
		 * list depositos preenchida e liberta para o utilizador.
		 * 
		 * @return arraylist depositos
		 */
		public ArrayList<Depositos_db> mostrartodos()
		{
	        final ArrayList<Depositos_db> depositosList = new ArrayList<Depositos_db>();
	        
	        final String query = "SELECT * FROM DEPOSITOS";

            final Cursor c1 = selectQuery(query);

            if ((c1 != null) && (c1.getCount() != 0) && (c1.moveToFirst())) 
            {
                do 
                {
                    Depositos_db depositosListItems = new Depositos_db();
                    //field 1
                    depositosListItems.setId(c1.getString(c1.getColumnIndex("_id")));   
                    depositosListItems.setDeposito(c1.getString(c1.getColumnIndex("deposito")));
                    depositosListItems.setTanb(c1.getString(c1.getColumnIndex("tanb")));   
                    depositosListItems.setTanl(c1.getString(c1.getColumnIndex("tanl")));
                    depositosListItems.setPrazo(c1.getString(c1.getColumnIndex("prazo")));   
                    depositosListItems.setMontante(c1.getString(c1.getColumnIndex("montante")));
                    depositosListItems.setJurosliquidos(c1.getString(c1.getColumnIndex("jurosliquidos")));   
                    depositosListItems.setMontantefinalprazo(c1.getString(c1.getColumnIndex("montantefinalprazo")));
                    depositosListItems.setData(c1.getString(c1.getColumnIndex("data")));  
                    depositosList.add(depositosListItems);
                }
                while (c1.moveToNext());
             }

            c1.close();
            return depositosList;
		}
		
		
		/**
		 * Para cada campo das colunas dos cursores, o while loop vai percorrer através dos dados 
		 * fetch each column values of the current row using the respective cursor and store it in 
		 * ListItems array.Add the current row ListItems array to the depositos List array. 
		 * Then advance to the next row using c.moveToNext().Close the cursor and return depositos List.
		 * Tendo como query a seleção da tabela a gerir
		 * list depositos preenchida e liberta para o utilizador.
		 * 
		 * @return arraylist gerir
		 */
		public ArrayList<Gerir_db> mostrartodos2()
		{
	        final ArrayList<Gerir_db> gerirList = new ArrayList<Gerir_db>();
	        
	        final String query2 = "SELECT * FROM GERIR";

            final Cursor c2 = selectQuery(query2);

            if ((c2 != null) && (c2.getCount() != 0) && (c2.moveToFirst())) 
            {
                do 
                {
                	Gerir_db gerirListItems = new Gerir_db();
                    //field 1
                    gerirListItems.setId(c2.getString(c2.getColumnIndex("_id")));   
                    gerirListItems.setDeposito(c2.getString(c2.getColumnIndex("deposito")));
                    gerirListItems.setMontante(Double.parseDouble(c2.getString(c2.getColumnIndex("montante"))));   
                    gerirListItems.setData(c2.getString(c2.getColumnIndex("datafinaldeposito")));
                    gerirList.add(gerirListItems);
                }
                while (c2.moveToNext());
             }

            c2.close();
            return gerirList;
		}
		
		/**
		 * soma de todos os montantes dos depositos a prazo/poupança que foram inseridos à parte.
		 * 
		 * @return total
		 */
		public Double TotalMontante()
		{
			Double total = 0.00;
			
			final String query2 = "SELECT * FROM GERIR";

            final Cursor c2 = selectQuery(query2);

            if ((c2 != null) && (c2.getCount() != 0) && (c2.moveToFirst())) 
            {
                do 
                {
                	
                	total = total + Double.parseDouble(c2.getString(c2.getColumnIndex("montante")));
                	
                }
                while (c2.moveToNext());
             }

            c2.close();
			
			return total;
		}
		
		/**
		 * soma de todos os juros liquidos da tabela-mãe.
		 * 
		 * @return total
		 */
		public Double TotalJuros()
		{
			Double total = 0.00;
			
			final String query = "SELECT * FROM DEPOSITOS";

            final Cursor c1 = selectQuery(query);

            if ((c1 != null) && (c1.getCount() != 0) && (c1.moveToFirst())) 
            {
                do 
                {

                	Double sum = Double.parseDouble(c1.getString(c1.getColumnIndex("jurosliquidos")).replace(",", "."));
                	Log.e("valor juros",Double.toString(sum));
                	total = total + sum;
                	
                	
                }
                while (c1.moveToNext());
             }

            c1.close();
			
			return total;
		}
	 
		/**
		 * Para eliminar os registos da(S) tabela(s).
		 * caso seja tabela-mãe
		 * 
		 * @param num - número para verificar a escolha entre tabelas
		 */
		public void removeAll(int num) 
		{
			
			if(num == 1)
			{
				// Open The Database Is Are Opened
				sqlDatabase = dbHelper.getWritableDatabase();
				sqlDatabase.delete(MySQLite.TABLE_DEPOSITOS, null, null);
			}
			if(num == 2)
			{
				// Open The Database Is Are Opened
				sqlDatabase = dbHelper.getWritableDatabase();
				sqlDatabase.delete(MySQLite.TABLE_GERIR, null, null);
			}
			
		}
		 
		/**
		 * Para eliminar um único registo da(S) tabela(s)
		 * caso seja tabela-mãe.
		 * 
		 * @param _id - id do deposito
		 * @param num - número para verificar a escolha entre tabelas
		 */
		 public void remove(int _id, int num) 
		 {
			 if(num == 1)
		 	{
				 try 
				 {
					// Open The Database Is Are Opened
					sqlDatabase = dbHelper.getWritableDatabase();
					sqlDatabase.delete(MySQLite.TABLE_DEPOSITOS, MySQLite.KEY_ID + "=" + _id, null);
				} 
				catch (Exception e)
				{
					Log.e("", "" + e);
				}
		 	}
			if(num == 2)
			{
				try 
				 {
					// Open The Database Is Are Opened
					sqlDatabase = dbHelper.getWritableDatabase();
					sqlDatabase.delete(MySQLite.TABLE_GERIR, MySQLite.KEY_ID + "=" + _id, null);
				} 
				catch (Exception e)
				{
					Log.e("", "" + e);
				}
			}
		 }

	
	}
