// Stand-in for the simulation library's model base class (not the library itself): what plot5
// extends and the stand-in's Simulation calls.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  /** The description page called name for the locale; the model overrides it. */
  public HtmlPageInfo _getHtmlPageInfo(String name, LocaleItem localeItem) { return null; }

  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public Simulation getSimulation() { return _getSimulation(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
