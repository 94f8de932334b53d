/*
 * Connects the plot5 model to its view and sets up the run. The constructor links model,
 * simulation and view, sets 20 frames per second, resets with autoplay off, loads the intro page
 * and picks a locale. The window list and main window name the single "plottingFrame".
 * setViewLocale fills in the labels and sizes for each view element.
 */
package fenvito;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * This is the simulation class
 */
class plot5Simulation extends Simulation {

  public plot5Simulation(plot5 _model,String _viewName, Frame _viewParent, URL _viewCodeBase, boolean _autoplayFirst) {
  super();
  videoUtil = new VideoUtil();
  try {
        // Only the exact string "true" counts here, while the model treats any non-null osp_ejs
        // value as running under EJS.
        boolean underEJS = "true".equals(System.getProperty("osp_ejs"));
        setUnderEjs(underEJS);
  } catch (Exception exc) {setUnderEjs(false);}
  setCodebase(_viewCodeBase);
  setModel(_model);
  // The model must point at this simulation before the view is built, since the view constructor
  // takes this simulation.
  _model._simulation = this;
  // One assignment stores the new view both in the model field and in the simulation.
  setView(_model._view = new plot5View(this,_viewName,_viewParent));
  if (_model._isApplet()) {
    // In an applet the "plottingFrame" window is taken over by the applet.
    _model._getApplet().captureWindow(_model,"plottingFrame");
  }
  setFPS(20);
  setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
  // Both branches leave autoplay off; they differ only in whether it is set before or after reset.
  if(_autoplayFirst) {
      setAutoplay(false);
      reset();
  }
  else {
      reset();
      setAutoplay(false);
  }
  addDescriptionPage("Intro Page",647,300,true); // add the description pages
  recreateDescriptionPanel();	// load the HTML pages
  if(_model._getApplet() != null) {
       // An applet's "locale" parameter wins; without it the current locale item is kept.
       String language = _model._getApplet().getParameter("locale");
       if(language != null) setLocaleItem(LocaleItem.getLocaleItem(language),false);
       else setLocaleItem(getLocaleItem(),false);
  }
  else
      setLocaleItem(getLocaleItem(),false);	
}

/*
 * Method to Return a List of windows to register with the Model-manager
 */
  public List<String> getWindowsList() {
    List<String> windowsList = new ArrayList<String>();
    windowsList.add("plottingFrame");
    return windowsList;
  }

/*
 * Method to specify which is the "main" window
 */
  public String getMainWindow() {
    return "plottingFrame";
  }
  protected void setViewLocale() {
// Properties are set first and super.setViewLocale runs last, after every element has its text.
getView().getElement("plottingFrame").setProperty("title","Frame").setProperty("size","693,539");
getView().getElement("plottingPanel").setProperty("title"," ").setProperty("titleX","t").setProperty("titleY","g(t)");
getView().getElement("text0").setProperty("text","g(t|H_{0})");
getView().getElement("text1").setProperty("text","g(t|H_{1})");
getView().getElement("textTcut").setProperty("text","t_{cut}");
getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
getView().getElement("aFieldLabel").setProperty("text"," s0=");
getView().getElement("slider").setProperty("size","120,20");
getView().getElement("Q0button").setProperty("text","Q0");
getView().getElement("tcutButton").setProperty("text","tcut");
getView().getElement("H1button").setProperty("text","H1");
getView().getElement("aFieldLabel2").setProperty("text"," s1=");
getView().getElement("slider2").setProperty("size","120,20");
      super.setViewLocale();
}
}
