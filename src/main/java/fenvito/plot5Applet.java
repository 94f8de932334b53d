/*
 * Runs the plot5 model as an applet, embedding its frame in the parent frame when one exists. It
 * sets resource search paths, registers the intro page and builds the model, then forwards reset
 * and initialize to the model and tells the simulation on stop.
 */
package fenvito;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class plot5Applet extends LauncherApplet {
	
    static {
      	// These flags are set at class load, before init builds anything that could load the
      	// tools.
      	OSPRuntime.loadTranslatorTool = false;
	OSPRuntime.loadVideoTool = false;
	OSPRuntime.loadDataTool = false;
	OSPRuntime.loadFourierTool = false;
	OSPRuntime.loadExportTool = false;
    }
/*
 * Run the applet
 */
    public void init() {
        super.init();
        ResourceLoader.addAppletSearchPath("/");  
        ResourceLoader.addSearchPath(getCodeBase()+""); 
        ResourceLoader.addSearchPath(""); 
        // The applet path skips _common_initialization, so the intro page is registered here
        // instead.
        plot5._addHtmlPageInfo("Intro Page","_default_","Intro Page","./plot5_Intro 1.html");
        if(getParentFrame()!=null) {
            // With a parent frame the view is built as "plottingFrame"; without one no view name
            // is passed.
            _model = new plot5("plottingFrame",getParentFrame(),getCodeBase(),this,null,true);
            _simulation = _model._getSimulation();
            _view = _model._getView();
        }
        else {
            _model = new plot5(null,null,getCodeBase(), this, null, true);
            _simulation = _model._getSimulation();
            _view = _model._getView();
        }
        _simulation.initEmersion();
    }
    public void _reset() { _model._reset(); }
    public void _initialize() { _model._initialize(); }

    public void stop() {
        _model.getSimulation().onExit();
    }
}
