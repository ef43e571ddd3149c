/*
 * Wraps one JDBC connection to the Kontakte table in an .mdb file opened through the JDBC-ODBC
 * bridge, and each public method reports success as a boolean instead of throwing. Callers call
 * Connect, then one operation, then Disconnect. Lesen and Suche leave their result in the shared
 * rst field, which getResultSet and Tabelle_Fuellen read afterwards, so those reads must happen
 * before Disconnect closes the connection. Column names that come from the user are matched
 * against the table's real columns by spaltenName before they are put into SQL text.
 */
package demo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class Datenbank 
{
	/**
	 * Null until Connect succeeds; the query and update methods check it and return false while it
	 * is null.
	 */
	private Connection dbVerbindung;
	/**
	 * Result of the latest successful Lesen or Suche; each such call replaces it, and getResultSet
	 * and Tabelle_Fuellen read it.
	 */
	private ResultSet rst;

	public ResultSet getResultSet() {return rst;}	

	/**
	 * Looks up name among the columns of Kontakte, ignoring case, and returns the column's own
	 * spelling. It returns null if name is null or matches no column. The WHERE 1=0 query returns
	 * no rows but still carries the column metadata. For example, "email" returns "Email", and
	 * "Bitte Auswählen:" returns null.
	 */
	private String spaltenName(String name) throws SQLException
	{
		if (name == null) return null;
		Statement stmt = dbVerbindung.createStatement();
		try
		{
			ResultSetMetaData md = stmt.executeQuery("SELECT * FROM Kontakte WHERE 1=0").getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++)
			{
				if (md.getColumnName(i).equalsIgnoreCase(name)) return md.getColumnName(i);
			}
		}
		finally
		{
			// Closing in finally also frees the statement when a match returns early from inside
			// the loop.
			stmt.close();
		}
		return null;
	}

	/**
	 * Returns false both when the bridge driver class is missing and when the file cannot be
	 * opened; in both cases dbVerbindung stays null.
	 */
	public boolean Connect()
    { // Absicherung gegen fehlende mdb-Treiber
        try
        {
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        }
        catch (ClassNotFoundException e) {return false;}
        // Verbindung zur Datenbank
        try
        {
            String Pfad="Datenbank1.mdb";
            dbVerbindung = DriverManager.getConnection ("jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ="+Pfad);
        }
        catch (SQLException e) {return false;}
        
        return true;
    }
	
	public boolean Disconnect(){
		try {
			dbVerbindung.close();
		} catch (SQLException e) {return false;}
		return true;
	}
	
	/**
	 * Runs the query text exactly as given and keeps its result in rst. It returns false if there
	 * is no connection or an SQL error occurs, and rst then keeps its previous value.
	 */
	public boolean Lesen(String SQL)
	{
		if (dbVerbindung==null) return false;
        try
        {
            Statement stmt =dbVerbindung.createStatement();
            rst=stmt.executeQuery(SQL);
        }        
        catch (SQLException e) {return false;}
        return true;
	}
	/**
	 * Copies the column names and rows of the last Lesen or Suche result into the two Vectors of
	 * a JTable. Call it before Disconnect.
	 */
	public boolean Tabelle_Fuellen(Vector columnNames, Vector data)
	{
		try
		{
			ResultSetMetaData md = rst.getMetaData();
			int columns = md.getColumnCount();
			for (int i=1; i<= columns; i++) {
				columnNames.addElement(md.getColumnName(i));
			}
			while (rst.next()) {
				Vector row = new Vector(columns);
				for (int i=1; i<= columns; i++) {
					row.addElement(rst.getObject(i));
				}
				data.addElement(row);
			}
		}
		catch (SQLException e) {return false;}
		return true;
	}
	public boolean Aendern (String columnName,String data_string, String id_string)
	{
		if (dbVerbindung==null) return false;
		try
        {
            if (dbVerbindung!= null)
            { // Verbindung steht	
                String spalte = spaltenName(columnName);
                if (spalte == null) return false;
                // Only the column name returned by spaltenName goes into the SQL text; the new
                // value and the ID are bound as string parameters.
                String SQL="UPDATE Kontakte Set "+spalte+" = ? WHERE ID = ?";             
                PreparedStatement stmt = dbVerbindung.prepareStatement(SQL);
                stmt.setString(1, data_string);
                stmt.setString(2, id_string);
                stmt.execute();
            }
        }
        catch (SQLException e) {return false;}
        return true;
	}
	/**
	 * Removes the row whose ID equals the given string; it returns true even when no row matches,
	 * because the update count is not checked.
	 */
	public boolean Loeschen (String ID)
	{
		if (dbVerbindung==null) return false;
		try
        {
            if (dbVerbindung!= null)
            { // Verbindung steht	
                String SQL="DELETE * FROM Kontakte WHERE ID=?";             
                PreparedStatement stmt = dbVerbindung.prepareStatement(SQL);
                stmt.setString(1, ID);
                stmt.execute();
            }
        }
        catch (SQLException e) {return false;}
        return true;
	}
	/**
	 * Empties the whole Kontakte table with one statement.
	 */
	public boolean Loeschen_Alles ()
	{
		if (dbVerbindung==null) return false;
		try
        {
            if (dbVerbindung!= null)
            { // Verbindung steht	
                Statement stmt = dbVerbindung.createStatement();
                String SQL="DELETE * FROM Kontakte";             
                stmt.execute(SQL);
            }
        }
        catch (SQLException e) {return false;}
        return true;
	}
	public boolean Eintragen(String Name, String Vorname, String Email, String PLZ, String Ort, String Strasse, String Telefon)
	{
		if (dbVerbindung==null) return false;
		try
        {
            if (dbVerbindung!= null)
            { // Verbindung steht	
                // The placeholder order differs from the method's parameter order: Strasse is
                // bound third and Email sixth.
                PreparedStatement stmt = dbVerbindung.prepareStatement(
                		"INSERT INTO Kontakte (Name,Vorname,Strasse,PLZ,Ort,Email,Telefon) VALUES (?,?,?,?,?,?,?)");
                stmt.setString(1, Name);
                stmt.setString(2, Vorname);
                stmt.setString(3, Strasse);
                stmt.setString(4, PLZ);
                stmt.setString(5, Ort);
                stmt.setString(6, Email);
                stmt.setString(7, Telefon);
                stmt.execute();
            }
        }
        catch (SQLException e) {return false;}
        return true;
	}
	/**
	 * opt names the column and str is the search text, matched as a substring. For example, "mei"
	 * becomes "%mei%". An unknown column returns false.
	 */
	public boolean Suche (String str, String opt)
	{
		if (dbVerbindung==null){System.out.println("dbVerbindung == null"); return false;}
		try
        {
            // opt may be null or the combo box prompt from the search window; both fail the lookup
            // and make the method return false.
            String spalte = spaltenName(opt);
            if (spalte == null) return false;
            String SQL="SELECT * FROM Kontakte WHERE "+spalte+" LIKE ?";
            PreparedStatement stmt =dbVerbindung.prepareStatement(SQL);
            // str goes inside the wildcards unchanged, so any % or _ it contains also acts as a
            // wildcard.
            stmt.setString(1, "%"+str+"%");
            rst=stmt.executeQuery();
        }        
        catch (SQLException e) {return false;}
        return true;
	}
}
