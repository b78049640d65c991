/*
 * Builds a demo window around a JOutlookNavBar: four NavBarCategory fields are filled with
 * NavBarItem entries that each have an icon, and the categories are registered with the bar's
 * model. The bar goes on the left, a status label below it and a column of buttons on the right.
 * Every item listener only writes a message into the shared statusBar label. The three buttons
 * reach the frame through separate adapter classes, whose handlers act on cat2 and cat4 directly.
 * Closing the window ends the process.
 */
package com.pelnerel.swing.demos;

import com.pelnerel.swing.joutlooknavbar.JOutlookNavBar;
import com.pelnerel.swing.joutlooknavbar.NavBarCategory;
import com.pelnerel.swing.joutlooknavbar.NavBarItem;
import com.pelnerel.swing.renderers.GradientBackgroundRenderer;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Demo application frame for testing the JOutlookNavBar component.
 */
public class JOutlookNavBarDemoFrame
    extends JFrame
{
    /**
     * Null until jbInit assigns it from getContentPane.
     */
    JPanel contentPane;
	
	/**
	 * Shared by every item listener, which overwrites its text; jbInit sets it to "Ready..."
	 * first.
	 */
	JLabel statusBar = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JButton albumPropertiesButton = new JButton();
	JButton preferencesButton = new JButton();
	JButton transparencyButton = new JButton();
	
	/**
	 * Its model receives the four categories near the end of jbInit, and the bar sits on the west
	 * edge of the content pane.
	 */
	JOutlookNavBar outlookBar = new JOutlookNavBar();
	
	// Main categories
	NavBarCategory cat1 = new NavBarCategory("Projects");
	/**
	 * The button handlers at the end of the class reach cat2 and cat4 through these fields after
	 * jbInit has returned.
	 */
	NavBarCategory cat2 = new NavBarCategory("Album Properties");
	NavBarCategory cat3 = new NavBarCategory("Image Operations");
	NavBarCategory cat4 = new NavBarCategory("Preferences");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	public JOutlookNavBarDemoFrame() {		
		// Turns on delivery of window events to processWindowEvent, which the override below needs
		// in order to exit when the window closes.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			// All component setup happens here; the constructor only adds event enabling and error
			// handling around it.
			jbInit();
		}
		catch (Exception e) {
			// Any exception from jbInit, for example while loading an icon, is printed and
			// swallowed, so the frame is still returned and shown with only the setup done before
			// the failure.
			e.printStackTrace();
		}
	}

	/**
	 * Steps run in a fixed order: each category gets its items, insets and background, then all
	 * four go into the model, then the buttons and layout are set up. A new category follows the
	 * same pattern: create items, add them, set insets and renderer, then call addCategory on the
	 * model.
	 */
	private void jbInit() throws Exception {		
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(borderLayout1);
		
		//
		//  TEST SECTION - Adding some main categories, category items, and assigning icons
		//  Replace this section with your own categories
		//
		
		// Set custom icons for testing...
		
		// PROJECTS PANEL
		NavBarItem newProject = new NavBarItem("New Project");
		// The leading slash makes getResource resolve the path from the classpath root; every item
		// below loads its icon the same way from /images.
		newProject.setIcon(new ImageIcon(this.getClass().getResource("/images/newFile.gif")));
		// The anonymous listener only reads the frame's statusBar field and sets its text; it does
		// not touch the nav bar.
		newProject.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("New project item selected...");
			}
		});			
		NavBarItem openProject = new NavBarItem("Open Project");
		openProject.setIcon(new ImageIcon(this.getClass().getResource("/images/openFile.gif")));
		openProject.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Open project item selected...");
			}
		});		
		NavBarItem closeProject = new NavBarItem("Close Project");
		closeProject.setIcon(new ImageIcon(this.getClass().getResource("/images/closeFile.gif")));
		closeProject.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Close project item selected...");
			}
		});			
		NavBarItem deleteProject = new NavBarItem("Delete Project");
		deleteProject.setIcon(new ImageIcon(this.getClass().getResource("/images/deleteFile.gif")));
		deleteProject.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Delete project item selected...");
			}
		});
									// Items go into cat1 in this order: new, open, close, delete.
									cat1.addItem(newProject);
		cat1.addItem(openProject);
		cat1.addItem(closeProject);
		cat1.addItem(deleteProject);		
		// Insets take top, left, bottom, right, so (0,3,0,3) gives 3 pixels on the left and right
		// and none above or below; all four categories use the same values.
		cat1.setInsets(new Insets(0,3,0,3));
		// Gradient between white (255,255,255) and (211,207,196); each category gets its own
		// renderer instance built from the same two colors.
		cat1.setBackgroundRenderer(new GradientBackgroundRenderer(new Color(255, 255, 255), new Color(211, 207, 196)));
		
		// PROPERTIES PANEL
		NavBarItem details = new NavBarItem("Details");
		details.setIcon(new ImageIcon(this.getClass().getResource("/images/details.gif")));
		details.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Details item selected...");
			}
		});
		NavBarItem printAlbum = new NavBarItem("Print Album");
		printAlbum.setIcon(new ImageIcon(this.getClass().getResource("/images/printer16.gif")));
		printAlbum.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Print Album item selected...");
			}
		});			
		NavBarItem configAlbum = new NavBarItem("Configuration");
		configAlbum.setIcon(new ImageIcon(this.getClass().getResource("/images/configuration.gif")));
		configAlbum.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Configuration item selected...");
			}
		});			
		NavBarItem previewAlbum = new NavBarItem("Preview Album");
		previewAlbum.setIcon(new ImageIcon(this.getClass().getResource("/images/preview.gif")));
		previewAlbum.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Preview Album item selected...");
			}
		});			
		cat2.addItem(details);
		cat2.addItem(printAlbum);
		cat2.addItem(configAlbum);
		cat2.addItem(previewAlbum);				
		cat2.setInsets(new Insets(0,3,0,3));
		cat2.setBackgroundRenderer(new GradientBackgroundRenderer(new Color(255, 255, 255), new Color(211, 207, 196)));
				
		// IMAGE OPERATIONS PANEL
		NavBarItem cropImages = new NavBarItem("Crop Images");
		cropImages.setIcon(new ImageIcon(this.getClass().getResource("/images/cropImages.gif")));
		cropImages.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Crop Images item selected...");
			}
		});			
		NavBarItem specialFX = new NavBarItem("Apply Special FX");
		specialFX.setIcon(new ImageIcon(this.getClass().getResource("/images/fx16.gif")));
		specialFX.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Apply Special FX item selected...");
			}
		});			
		NavBarItem addBorders = new NavBarItem("Add Borders");
		addBorders.setIcon(new ImageIcon(this.getClass().getResource("/images/addBorders.gif")));
		addBorders.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Add Borders item selected...");
			}
		});			
		NavBarItem addCaptions = new NavBarItem("Add Captions");
		addCaptions.setIcon(new ImageIcon(this.getClass().getResource("/images/text16.gif")));
		addCaptions.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Add Captions item selected...");
			}
		});			
		NavBarItem saveForWeb = new NavBarItem("Save For Web");
		saveForWeb.setIcon(new ImageIcon(this.getClass().getResource("/images/save4Web.gif")));
		saveForWeb.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Save 4 Web item selected...");
			}
		});			
		cat3.addItem(cropImages);
		cat3.addItem(specialFX);
		cat3.addItem(addBorders);
		cat3.addItem(addCaptions);			
		cat3.addItem(saveForWeb);		
		cat3.setInsets(new Insets(0,3,0,3));
		cat3.setBackgroundRenderer(new GradientBackgroundRenderer(new Color(255, 255, 255), new Color(211, 207, 196)));

		// PREFERENCES PANEL
		NavBarItem interfacePrefs = new NavBarItem("Interface");
		interfacePrefs.setIcon(new ImageIcon(this.getClass().getResource("/images/PreferencesInterface.gif")));
		interfacePrefs.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Interface Preferences item selected...");
			}
		});			
		NavBarItem undoRedoPrefs = new NavBarItem("Undo / Redo");
		undoRedoPrefs.setIcon(new ImageIcon(this.getClass().getResource("/images/PreferencesUndoRedo.gif")));
		undoRedoPrefs.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Undo/Redo Preferences item selected...");
			}
		});			
		NavBarItem fileFormats = new NavBarItem("File Formats");
		fileFormats.setIcon(new ImageIcon(this.getClass().getResource("/images/PreferencesFileFormats.gif")));
		fileFormats.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("File Formats Preferences item selected...");
			}
		});			
		NavBarItem zoomPrefs = new NavBarItem("Zoom Controls");
		zoomPrefs.setIcon(new ImageIcon(this.getClass().getResource("/images/PreferencesZoom.gif")));
		zoomPrefs.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Zoom Preferences item selected...");
			}
		});			
		// Its label "Transparency" is the string that transparencyButton_actionPerformed passes to
		// cat4.getItem, so the two have to change together.
		NavBarItem transparencyPrefs = new NavBarItem("Transparency");
		transparencyPrefs.setIcon(new ImageIcon(this.getClass().getResource("/images/PreferencesTransparency.gif")));
		transparencyPrefs.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Transparency Preferences item selected...");
			}
		});
		NavBarItem unitsPrefs = new NavBarItem("Units");
		unitsPrefs.setIcon(new ImageIcon(this.getClass().getResource("/images/PreferencesUnits.gif")));
		unitsPrefs.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				statusBar.setText("Units Preferences item selected...");
			}
		});
								cat4.addItem(interfacePrefs);
		cat4.addItem(undoRedoPrefs);
		cat4.addItem(fileFormats);
		cat4.addItem(zoomPrefs);
		cat4.addItem(transparencyPrefs);			
		cat4.addItem(unitsPrefs);
		cat4.setInsets(new Insets(0,3,0,3));
		cat4.setBackgroundRenderer(new GradientBackgroundRenderer(new Color(255, 255, 255), new Color(211, 207, 196)));
						
		// END TEST SECTION
				
		// Adding all main categories to the model.
		outlookBar.getModel().addCategory(cat1);
		// cat1 was added just above, so the model receives the categories in field order, cat1
		// through cat4, each already fully built.
		outlookBar.getModel().addCategory(cat2);
		outlookBar.getModel().addCategory(cat3);
		outlookBar.getModel().addCategory(cat4);
		
		albumPropertiesButton.setText("Album Properties");
		// Each button gets its own adapter holding this frame; the adapter forwards the click to
		// the matching package-private handler near the end of this class.
		albumPropertiesButton.addActionListener(new JOutlookNavBarDemoFrame_albumPropertiesButton_actionAdapter(this));
		preferencesButton.setText("Preferences");
		preferencesButton.addActionListener(new JOutlookNavBarDemoFrame_preferencesButton_actionAdapter(this));
		transparencyButton.setText("Transparency");
		transparencyButton.addActionListener(new JOutlookNavBarDemoFrame_transparencyButton_actionAdapter(this));
		// 0 is the no-debug setting, so the panel paints normally.
		jPanel1.setDebugGraphicsOptions(0);
		jPanel1.setLayout(gridBagLayout1);
		// In BorderLayout's west region the bar gets its preferred width and the height left above
		// the status bar.
		contentPane.add(outlookBar, BorderLayout.WEST);		
		// 400 by 500 pixels is the starting window size; pack is never called, so the components'
		// preferred sizes do not change it.
		setSize(new Dimension(400, 500));
		this.setTitle("JOutlookNavBar Demo");
		statusBar.setText("Ready...");
		contentPane.add(statusBar, BorderLayout.SOUTH);
		// The east panel holds the three test buttons in a single GridBagLayout column.
		contentPane.add(jPanel1, BorderLayout.EAST);
		// Column 0, row 0, one cell, zero weights, horizontal fill and insets of 5 top, 5 left, 0
		// bottom, 5 right; the next button uses the same values except row 1.
		jPanel1.add(albumPropertiesButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		jPanel1.add(preferencesButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		// Row 2 has weighty 1.0 while the others have 0.0, so this cell takes all spare height,
		// and anchor NORTH keeps the button at its top. Together these stack all three buttons at
		// the top of the panel instead of centering them vertically.
		jPanel1.add(transparencyButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
	} // End jbInit
	
	/**
	 * Overridden so we can exit when window is closed
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Calling super first lets JFrame's own close handling and any registered window listeners
		// run before the process ends.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Ends the whole JVM with status 0, not just this frame.
			System.exit(0);
		}
	}
	
	void transparencyButton_actionPerformed(ActionEvent e) {
		// Looks the item up by the label "Transparency" in cat4 and passes it to selectNavBarItem
		// with true; the label must match the one given to transparencyPrefs in jbInit.
		cat4.selectNavBarItem(cat4.getItem("Transparency"), true);
	}
	
	void preferencesButton_actionPerformed(ActionEvent e) {
		// Calls openCategory with false on the Preferences category; the button does nothing else.
		cat4.openCategory(false);
	}

	void albumPropertiesButton_actionPerformed(ActionEvent e) {
		// Calls openCategory with false on the Album Properties category, mirroring the
		// Preferences handler.
		cat2.openCategory(false);
	}

	/**
	 * Starts the demo: builds the frame and shows it on the event dispatch thread.
	 */
	public static void main(String[] args) {
		// invokeLater runs the construction and setVisible on the event dispatch thread, so every
		// Swing component is created and shown there.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new JOutlookNavBarDemoFrame().setVisible(true);
			}
		});
	}
}
