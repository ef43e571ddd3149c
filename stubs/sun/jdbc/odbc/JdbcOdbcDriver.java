/*
 * Stand-in for the JDBC-ODBC bridge sun.jdbc.odbc.JdbcOdbcDriver. The bridge and the Windows
 * Access driver behind it left Java with version 8 and can't be had here. Datenbank.Connect loads
 * this class by name and opens "jdbc:odbc:Driver={...};DBQ=<file>"; this driver hands the file
 * named after DBQ= to UCanAccess, which reads and writes the .mdb in pure Java.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import net.ucanaccess.jdbc.UcanaccessDriver;

public class JdbcOdbcDriver implements Driver
{
	static
	{
		try
		{
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		catch (SQLException e) {throw new ExceptionInInitializerError(e);}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url)) return null;
		String datei = url.substring(url.indexOf("DBQ=") + 4).split(";")[0];
		return new UcanaccessDriver().connect("jdbc:ucanaccess://" + datei, info);
	}

	public boolean acceptsURL(String url) {return url != null && url.startsWith("jdbc:odbc:");}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {return new DriverPropertyInfo[0];}

	public int getMajorVersion() {return 1;}

	public int getMinorVersion() {return 0;}

	public boolean jdbcCompliant() {return false;}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {throw new SQLFeatureNotSupportedException();}
}
