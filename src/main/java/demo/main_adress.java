/*
 * Starts the address manager by opening its main window.
 */
package demo;

public class main_adress 
{
	public static void main(String[] args) 
	{
		new Hauptfenster();
	}
}
