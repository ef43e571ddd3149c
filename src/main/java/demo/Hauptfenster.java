/*
 * Builds the main window, a panel of five icon buttons; each button opens one task window or ends
 * the program. All buttons share this frame as their listener, and actionPerformed compares the
 * event source with each button to choose the action. Icons are loaded from the classpath. A
 * missing icon is reported on standard error, and its button then shows only its text.
 */
package demo;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class Hauptfenster extends JFrame  implements ActionListener 
{
	private static final long serialVersionUID = 1L;
	private JPanel Auswahlbuttons;
	private Container mycont;
	private JButton insert;
	private JButton view;
	private JButton search;
	private JButton exit;
	private JButton delete;

	public Hauptfenster() {
		mycont=getContentPane();
		setTitle("Adressverwaltung, programmiert von Max Beispiel, 14. Juni 2007");
		setSize(400, 400);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		setLayout(new GridLayout(1, 1,1,1));
		Auswahlbuttons= new JPanel();
		
		// All five icons get the same description string; it is stored only as the icon's
		// description.
		ImageIcon icon_insert = createImageIcon("/icon/paint0001.png","Button B1");
		ImageIcon icon_view = createImageIcon("/icon/image0001.png","Button B1");
		ImageIcon icon_delete= createImageIcon("/icon/idisk0001.png","Button B1");
		ImageIcon icon_search = createImageIcon("/icon/search0001.png","Button B1");
		ImageIcon icon_exit = createImageIcon("/icon/ie0001.png","Button B1");
	
		
		insert= new JButton("Kontakt Hinzufügen", icon_insert);
		insert.setVerticalTextPosition(SwingConstants.BOTTOM);
		insert.setHorizontalTextPosition(SwingConstants.CENTER);
		insert.setToolTipText("Neuen Eintrag in die Adressverwaltung einfügen");
		
		view = new JButton("Kontakte Anzeigen | Ändern", icon_view);
		view.setVerticalTextPosition(SwingConstants.BOTTOM);
		view.setHorizontalTextPosition(SwingConstants.CENTER);
		view.setToolTipText("Adressverwaltung anzeigen und Adressen ändern");
		
		search = new JButton("Kontakt suchen", icon_search);
		search.setVerticalTextPosition(SwingConstants.BOTTOM);
		search.setHorizontalTextPosition(SwingConstants.CENTER);
		search.setToolTipText("Kontakt in Adressverwaltung suchen");
		
		delete= new JButton("Kontakt(e) Löschen",icon_delete);
		delete.setVerticalTextPosition(SwingConstants.BOTTOM);
		delete.setHorizontalTextPosition(SwingConstants.CENTER);
		delete.setToolTipText("Kontakt(e) löschen");
		
		exit= new JButton("Beenden",icon_exit);
		exit.setVerticalTextPosition(SwingConstants.BOTTOM);
		exit.setHorizontalTextPosition(SwingConstants.CENTER);
		exit.setToolTipText("Programm beenden");
		
		Auswahlbuttons.add(insert);
		Auswahlbuttons.add(view);
		Auswahlbuttons.add(delete);
		Auswahlbuttons.add(search);
		Auswahlbuttons.add(exit);
		insert.addActionListener(this);
		view.addActionListener(this);
		search.addActionListener(this);
		exit.addActionListener(this);
		delete.addActionListener(this);
		mycont.add(Auswahlbuttons);
		pack();
		setVisible(true);
	}
	/**
	 * Resolves path through main_adress on the classpath, where the leading slash makes it an
	 * absolute resource name. It returns null when the resource is absent, and JButton accepts
	 * null as no icon.
	 */
	protected static ImageIcon createImageIcon(String path,String description) {
		URL imgURL = main_adress.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			System.err.println("Kann Icon unter ff. Pfad nicht finden! "+path);
			return null;
		}
	}
	/**
	 * Each click opens a new, independent window, so pressing a button twice gives two windows of
	 * that kind. The view, search and delete windows are first created and then built by a
	 * separate method call, while Fenster_NeuerKontakt builds itself in its constructor.
	 */
	public void actionPerformed(ActionEvent event) 
	{ 
		Object which = event.getSource();		
		if (which.equals(insert)) 
		{
			new Fenster_NeuerKontakt();
		}
		if (which.equals(view)) 
		{
			anzeigenKontakt obj=new anzeigenKontakt();
			obj.Fenster_AnzeigenKontakt();
		}
		if (which.equals(search)) 
		{
			sucheKontakt obj=new sucheKontakt();
			obj.Fenster_sucheKontakt();
		}
		if (which.equals(exit)) 
		{	
			// Ends the whole JVM at once, which also closes any open task windows.
			System.exit(0);
		}
		if (which.equals(delete)) 
		{
			loeschenKontakt loesche=new loeschenKontakt();
			loesche.Fenster_loeschenKontakt();
		}
	}
}
