/*
 * Stores game settings as key/value rows in a SQLite table through JDBC, using an in-memory map of
 * four defaults as the seed. initializeVariables must run first, because every other method uses
 * the connection it opens. doesKeyValuesExists probes the table. When that probe throws, it sets
 * the first_time flag that firstTime reports. createKeyValues rebuilds the table from the
 * defaults, and getValue and update then read and change single rows by key.
 */
package com.obmefen.game;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DesktopDB implements DB {
	protected Connection connection;
    /**
     * Every method reassigns this field. getValue and update store their PreparedStatement here so
     * it is closed through this field.
     */
    protected Statement stmt;
    protected String TABLE_NAME = "desktopTable";
	protected String DB_NAME = "desktopDB";
	/**
	 * These are the default rows written by createKeyValues and the keys probed by
	 * doesKeyValuesExists. Values are kept as text, e.g. "8" for unlocked.characters.
	 */
	protected HashMap<String, String> keyValues;
	protected boolean first_time;
	
	public DesktopDB(){
		super();
		this.keyValues = new HashMap<>();
		
		keyValues.put("sound", "on");
		keyValues.put("unlocked.characters", "8");
		keyValues.put("survival.kills", "0");
		keyValues.put("stage.kills", "0");
		
		this.first_time = false;
			
	}

	@Override
	public boolean initializeVariables() {
		String url = "jdbc:sqlite:" + DB_NAME;
        try {
			// Loads the SQLite driver class so DriverManager can resolve the jdbc:sqlite URL. If
			// the driver is missing, control lands in the ClassNotFoundException branch and the
			// method returns false.
			Class.forName("org.sqlite.JDBC");
			connection = DriverManager.getConnection(url);
			System.out.println("{{DB : CONNECTION : OK}}");
			return true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean doesKeyValuesExists() {
		try {
			boolean exist = true;
			stmt = connection.createStatement();							
		    String sql = "SELECT * FROM " + TABLE_NAME + ";";
		    // This first query throws when the table does not exist, which sends control to the
		    // catch that sets first_time and returns false.
		    stmt.executeQuery(sql);
		    
		    Iterator<Map.Entry<String, String>> keyValue = keyValues.entrySet().iterator();
		    while (keyValue.hasNext()) {
		        Map.Entry<String, String> pairs = keyValue.next();
		        String sql1 = "SELECT * FROM " + TABLE_NAME + " WHERE key = '" + pairs.getKey() + "' ;";
			    // Running another query on the same Statement closes its previous ResultSet. That
			    // works here because each one is fully read before the next key is queried.
			    ResultSet resultSet = stmt.executeQuery(sql1);
			    while ( resultSet.next() ){
			         System.out.println("{{ " + pairs.getKey() + ":" +  resultSet.getString( "value" ) + " }}");
			    }    
		    }
		    stmt.close();
		    System.out.println("{{DB : TABLE : EXIST : YES}}");
			return exist;
		} catch (SQLException e ) {
				// Any SQLException, not only a missing table, marks this as the first run.
				first_time = true;
				System.out.println("{{DB : TABLE : EXISTS : NO}}");
				System.out.println("{{ TABLE : CREATED : FIRST_TIME:"+first_time+" }}");
			    e.printStackTrace();
		}
		return false;
	}

	// FROM DESKTOP
	@Override
	public boolean createKeyValues() {
		try {
			boolean exist = false;
			
			stmt = connection.createStatement();					
			String sql;
			
			// Because the table is dropped first, calling this on an existing table discards every
			// stored value and restores the defaults.
			sql = "DROP TABLE IF EXISTS '" + TABLE_NAME + "';";
			stmt.executeUpdate(sql);
			System.out.println("{{DB : DROP : OK}}");

			// Neither column has a key constraint, so keys stay unique only because rows are
			// inserted solely here, from the map.
			sql = "CREATE TABLE " + TABLE_NAME + 
			    " (key STRING, " +
			    " value STRING)";
			stmt.executeUpdate(sql);
			System.out.println("{{DB : CREATION : OK}}");
			
			Iterator<Map.Entry<String, String>> keyValue = keyValues.entrySet().iterator();
		    while (keyValue.hasNext()) {
		        Map.Entry<String, String> pairs = keyValue.next();
		        String sql1 = "INSERT INTO " + TABLE_NAME + " VALUES ('"+pairs.getKey()+"','"+pairs.getValue()+"')";
				stmt.executeUpdate(sql1);
				System.out.println("{{DB : INSERT : " + pairs.getKey() + ":" + pairs.getValue() + " : OK}}");
		    }
			stmt.close();
			exist = true;
			return exist;
		} catch (SQLException e ) {
			System.out.println("{{DB : CREATION : FAILED}}");
		    e.printStackTrace();
		}
		return false;
	}
	
	// FROM DESKTOP
	@Override
	public boolean clearKeyValues() {
		boolean success = false;
		try {
			stmt = connection.createStatement();	
			String sql = "DROP TABLE IF EXISTS '" + TABLE_NAME + "';";
			stmt.executeUpdate(sql);
			System.out.println("{{DB : DROP TABLE : OK}}");
			stmt.close();
			success = true; 
		} catch (SQLException e) {
			System.out.println("{{DB : DROP TABLE : FAILED}}");
		    e.printStackTrace();
		}
		return success;
	}

	@Override
	public String getValue(String key) {
		String value = null;
		try {
		    String sql = "SELECT * FROM " + TABLE_NAME + " WHERE key = ? ;";
		    PreparedStatement preparedStatement = connection.prepareStatement(sql);
		    preparedStatement.setString(1, key);
		    stmt = preparedStatement;
		    ResultSet resultSet = preparedStatement.executeQuery();
		    // If several rows share the key, the last one read wins. With no match, value stays
		    // null, which is the same result as on failure.
		    while ( resultSet.next() ){
		         value = resultSet.getString( "value" );    
		    }
		    stmt.close();
		    System.out.println("{{DB : GET : " + key + ":" +  value + " : OK}}");
			return value;
		} catch (SQLException e) {
			System.out.println("{{DB : GET : " + key + " : FAILED}}");
		    e.printStackTrace();
		}
		return value;
	}

	// FROM DESKTOP
	@Override
	public boolean update(String key, String value) {
		boolean success = false;
		try {
			String sql = "UPDATE " + TABLE_NAME + " SET value = ? WHERE key = ? ;";
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			preparedStatement.setString(1, value);
			preparedStatement.setString(2, key);
			stmt = preparedStatement;
			// The affected-row count is ignored, so true is returned even when no row has the key
			// and nothing changed.
			preparedStatement.executeUpdate();
			stmt.close();
			System.out.println("{{DB : UPDATE : " + key + ":" +  value + " : OK}}");
			success = true; 
		} catch (SQLException e) {
			System.out.println("{{DB : UPDATE : " + key + ":" +  value + " : FALIED}}");
		    e.printStackTrace();
		}
		return success;
	}

	@Override
	public boolean firstTime() {
		// True only after doesKeyValuesExists caught an SQLException; nothing resets it to false.
		return first_time;
	}

}
