/*
 * Builds a plotting model that divides a curve of shape (0.3989/s0/x)·exp(−ln²x/(2·s0²)) into four
 * filled bands for display, and keeps the switches the view reads to show or hide them. Static
 * setup registers the intro page and library path, and the constructor then builds the simulation
 * and view. Reset allocates the arrays and initialization calls fill_xy. Sliders and the text
 * field call fill_xy again, so the band arrays and tcut follow s0. All four band arrays alias rows
 * of the shared x and y matrices.
 */
package fenvito;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to contain data and methods for an Easy Java Simulation
 */
public class plot5 extends Model {

  static {
    // Runs once at class load, so the page map exists before any static _addHtmlPageInfo call from
    // main or the applet.
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  }

/*
 * References to associated views
 */
  public /*synchronized*/ plot5Simulation _simulation = null;
  public /*synchronized*/ plot5View _view = null;
  public plot5 _model = this;

/*
 * Methods to manage resources
 */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;
  
  /**
   * Creates the set for a page name on first use; pages whose language gives no LocaleItem are
   * dropped without notice.
   */
  public static void _addHtmlPageInfo(String name, String language, String title, String file) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(name);
    if(pages==null) {
    	pages = new HashSet<HtmlPageInfo>();
    	__htmlPagesMap.put(name, pages);
    }
    LocaleItem li = LocaleItem.getLocaleItem(language);
    if(li != null)
       pages.add(new HtmlPageInfo(li,title,file));    	
  }
  /**
   * Returns the page whose locale equals the one asked for; failing that, the last default-locale
   * page met in the set; null when the name is unknown or neither is found.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String name, LocaleItem localeItem) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(name);
    if(pages == null)
		return null;
    HtmlPageInfo def = null;
    for(HtmlPageInfo pageInfo : pages) {
    	if(pageInfo.getLocaleItem().isDefaultItem())
    		def = pageInfo;
    	if(pageInfo.getLocaleItem().equals(localeItem))
    		return pageInfo;
    }
    return def;
  }
  @Override
  public HtmlPageInfo _getHtmlPageInfo(String name, LocaleItem localeItem) {
    return _getHtmlPageClassInfo(name,localeItem);
  }
  public static String _getEjsModel() { return "/plot5.ejs"; }
  public static String _getModelDirectory() { return ""; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(693,562); }
  public static Set<String> _getEjsResources() {
	return new HashSet<String> ();
  }

/*
 * Methods executed before and after initialization
 */
  public static boolean _common_initialization(String[] theArguments) {
    // Only the look and feel is applied here, and decorate matters only when a look and feel is
    // given.
    String laF = null;
    boolean decorate = true;
    if (theArguments!=null) for (int i = 0; i<theArguments.length; i++) {
      // The pre-increment consumes the following argument as the look-and-feel name, so the loop
      // skips it.
      if (theArguments[i].equals("-_lookAndFeel")) laF = theArguments[++i];
      else if (theArguments[i].equals("-_decorateWindows")) decorate = true;
      else if (theArguments[i].equals("-_doNotDecorateWindows")) decorate = false;
    }
    if (laF != null) OSPRuntime.setLookAndFeel(decorate,laF);

    ResourceLoader.addSearchPath(".");

	// pathSet records whether the library path was already set in the EJS branch, so the fallback
	// below runs only otherwise.
	int pathSet = 0;	// 1=already OK 
    try {
      if("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
    } catch (Exception exc) {}
    try {
      	boolean underEJS = System.getProperty("osp_ejs") != null;
        if(underEJS) {
        	pathSet = 1;
        	Simulation.setPathToLibrary("C:/Users/user/Documents/ejs/EJS_4.3.7_120920/EJS_4.3.7/bin/config/");
        }
    } catch (Exception exc) { pathSet = 0; }
    try {		// For multi-screen probems
      // A missing or non-numeric "screen" property makes parseInt throw, which is ignored and
      // leaves the default screen unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) {}

    if(pathSet==0) {
  	  Simulation.setPathToLibrary("C:/Users/user/Documents/ejs/EJS_4.3.7_120920/EJS_4.3.7/bin/config/");
    }

    plot5._addHtmlPageInfo("Intro Page","_default_","Intro Page","./plot5_Intro 1.html");
    return true;
  }

/*
 * Main method
 */
  static public void main(String[] theArguments) {
    if(!_common_initialization(theArguments)) {
    	if(OSPRuntime.isLauncherMode()) return;
    	System.exit(-1);
    }
    // The model builds and starts its own simulation and view in the constructor, so no reference
    // is kept.
    new plot5(theArguments);
  }

  public static JComponent getModelPane(String[] theArguments, JFrame theFrame) {
    if(!_common_initialization(theArguments)) return null;
    // The view is built under the name "plottingFrame" inside theFrame, so getComponent below can
    // find that element.
    plot5 _model = new plot5("plottingFrame",theFrame,null,null,theArguments,true);
    return (JComponent) _model._getView().getComponent("plottingFrame");// Obtains the subcomponent to be used
  }

/*
 * Constructors
 */
  public plot5() {
    this(null,null,null,null,null,false);
  }
  public plot5(String[] theArguments) {
    this(null,null,null,null,theArguments,true);
  }
  public plot5(String _viewName, Frame _viewParent, URL _viewCodeBase,LauncherApplet _anApplet, String[] theArguments, boolean _autoplayFirst) {
	// Windows stay hidden while the simulation and view are assembled, and are released once
	// arguments are processed.
	ControlWindow.setKeepHidden(true);
    __theArguments = theArguments;
	__theApplet = _anApplet;
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // Simulation construction also creates the view and resets the model, so _view is read back
    // from it afterwards.
    _simulation = new plot5Simulation(this,_viewName,_viewParent,_viewCodeBase,_autoplayFirst);
    _view = (plot5View) _simulation.getView();
    _simulation.processArguments(theArguments);
    ControlWindow.setKeepHidden(false);
  }

/*
 * Returns a list of resources needed by the simulation
 */
  public String _getClassEjsModel() {
	return _getEjsModel();
  }

   public Set<String> _getClassEjsResources() {
	return _getEjsResources();
  }

  public String _getClassModelDirectory() {
	return _getModelDirectory();
  }

/*
 * Returns references to associated views
 */
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }


/*
 * Model variables
 */
   public double m0 = 0;
   public double s0 = 0.5;
   public double m1 = 3;
   public double s1 = 0.5;
   public boolean show1 = true;
   public boolean sections = false;
   public double[] x1;
   public double[] y1;
   public double[] x2;
   public double[] y2;
   public double[] x3;
   public double[] y3;
   public double[] x4;
   public double[] y4;
   public double tcut;
   public boolean showtcut = false;


/*
 * Reset
 */
  public void _resetModel() {
	// Reset allocates 104-slot arrays; after initialization fill_xy repoints them at rows of x and
	// y.
	m0 = 0;
	s0 = 0.5;
	m1 = 3;
	s1 = 0.5;
	// Reset re-enables the init page even if _setPageEnabled turned it off earlier.
	show1 = true; _isEnabled_initialization1 = true;
	sections = false;
	x1 = new double[104];
	y1 = new double[104];
	x2 = new double[104];
	y2 = new double[104];
	x3 = new double[104];
	y3 = new double[104];
	x4 = new double[104];
	y4 = new double[104];
	showtcut = false;
  }

/*
 * Initialize
 */
  public void _initializeSolvers() {
  }
  public void _initializeModel() {
	__shouldBreak = false;
	// __shouldBreak is cleared first so a page that sets it can stop solver initialization.
	if (_isEnabled_initialization1) _initialization1();
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  public void _automaticResetSolvers() {
  }
  public void _resetSolvers() {
  }

/*
 * Step and Update
 */
  public void _stepModel() {
    __shouldBreak = false;
  }
  public void _updateModel() {
    __shouldBreak = false;
  }

/*
 * Free memory
 */
  public void _freeMemory() {
    // The simulation is marked ended before the arrays are dropped, so no later step reads the
    // null arrays.
    getSimulation().setEnded();
	x1 = null;
	y1 = null;
	x2 = null;
	y2 = null;
	x3 = null;
	y3 = null;
	x4 = null;
	y4 = null;
    System.gc();
  }

/*
 * Enabling of the initialization pages
 */
  private boolean _isEnabled_initialization1 = true;
  public void _setPageEnabled(String pageTitle, boolean enable) {
    boolean pageFound = false;
    // Only the title "Init Page" is recognised; any other title leaves the flag unchanged and
    // prints a warning.
    if("Init Page".equals(pageTitle)) { pageFound = true; _isEnabled_initialization1 = enable; }
    if(!pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+pageTitle);
  }


/*
 * Methods to executed each set of page actions
 */
  public void _initialization1() { fill_xy(); }


/**
 * Each row holds one band: 101 curve points plus three points that close it into a polygon.
 */
double[][] x = new double[4][104];
double[][] y = new double[4][104];

public void fill_xy(){

  double xk; 

  // With s0 = 0.5, tcut = exp(0.8225) ≈ 2.276.
  tcut=Math.exp(1.645*s0);

  // Band edges for s0 = 0.5: 0, exp(−0.33725) ≈ 0.714, 1, exp(0.33725) ≈ 1.401 and 5.
  double[] thr = {0.,Math.exp(-0.6745*s0),1.,Math.exp(0.6745*s0),5.};
 for(int j=0; j<4; j++){
  // Each band is cut into 100 equal steps, so i = 1..101 runs from thr[j] to thr[j+1]; for j = 0
  // and s0 = 0.5 the step is ≈ 0.00714.
  double width = (thr[j+1]-thr[j])/100.;

  for (int i=1; i<102; i++) {
    xk = thr[j]+(i-1)*width;
    x[j][i] = xk; 
    y[j][i] = (0.3989/s0/xk)*Math.exp(-0.5/s0/s0*Math.log(xk)*Math.log(xk));
  } 
  // Zero-height points at both ends, plus a return to the start at index 103, close each band into
  // a filled shape on the axis.
  x[j][0] = thr[j]; y[j][0] = 0;
  x[j][102] = thr[j+1]; y[j][102] = 0;
  x[j][103] = thr[j];   y[j][103] = 0;
 }

  // These are the same row arrays on every call, so the view sees new values without the
  // references changing.
  x1 = x[0];  y1 = y[0];
  x2 = x[1];  y2 = y[1];
  x3 = x[2];  y3 = y[2];
  x4 = x[3];  y4 = y[3];

}
public double _method_for_text0_scaley() {
return 0.16666666666666666;
}
public double _method_for_text1_scaley() {
return 0.16666666666666666;
}
public double _method_for_textTcut_x() {
// Places the tcut label 0.3 to the right of the cut value.
return tcut+0.3;
}
public double _method_for_textTcut_scaley() {
return 0.16666666666666666;
}
public void _method_for_resetButton_action() {
 _reset();
}
public void _method_for_aField_action() {
 fill_xy();
}
/**
 * Recomputing on press, drag and release keeps the bands in step with s0 while the slider moves.
 */
public void _method_for_slider_pressaction() {
 fill_xy();
}
public void _method_for_slider_dragaction() {
 fill_xy();
}
public void _method_for_slider_action() {
 fill_xy();
}
public void _method_for_Q0button_action() {
 // Each toggle only flips a flag; the view reads it to show or hide the matching element.
 sections = !sections;
}
public void _method_for_tcutButton_action() {
 showtcut = !showtcut;
}
public void _method_for_H1button_action() {
 show1 = !show1;
}
}
