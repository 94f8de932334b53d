// Stand-in for the simulation library's simulation class (not the library itself): resets and
// initializes model and view, keeps the locale, shows the description pages and ends the run.
// This model has no evolution, so nothing ever plays.
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtil videoUtil;
  private boolean underEjs, autoplay, ended;
  private URL codebase;
  private int fps, stepsPerDisplay;
  private Model model;
  private View view;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  /** Description pages by name: width, height and whether the window shows. */
  private final Map<String, int[]> descriptionPages = new LinkedHashMap<String, int[]>();
  private JFrame descriptionWindow;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean under) { underEjs = under; }
  public void setCodebase(URL url) { codebase = url; }

  public void setModel(Model aModel) { model = aModel; }
  public Model getModel() { return model; }
  public void setView(View aView) { view = aView; }
  public View getView() { return view; }

  public void setFPS(int framesPerSecond) { fps = framesPerSecond; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }
  public boolean isPlaying() { return false; }
  public boolean isPaused() { return true; }

  public void reset() {
    model._resetModel();
    model._initializeModel();
    view.reset();
    view.update();
  }

  public void initialize() {
    model._initializeModel();
    view.update();
  }

  /** Adds a page the model knows by name to the description window. */
  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    if (model._getHtmlPageInfo(name, localeItem) != null)
      descriptionPages.put(name, new int[] {width, height, visible ? 1 : 0});
  }

  /** Loads the pages for the current locale into the "Description" window. */
  public void recreateDescriptionPanel() {
    if (descriptionPages.isEmpty()) return;
    if (descriptionWindow == null) descriptionWindow = new JFrame("Description");
    JTabbedPane tabs = new JTabbedPane();
    boolean visible = false;
    for (Map.Entry<String, int[]> page : descriptionPages.entrySet()) {
      HtmlPageInfo info = model._getHtmlPageInfo(page.getKey(), localeItem);
      tabs.addTab(info.getTitle(), new JScrollPane(new JEditorPane("text/html", read(info.getFile()))));
      descriptionWindow.setSize(page.getValue()[0], page.getValue()[1]);
      visible |= page.getValue()[2] == 1;
    }
    descriptionWindow.setContentPane(tabs);
    if (visible) ControlWindow.show(descriptionWindow);
  }

  private static String read(String file) {
    URL url = ResourceLoader.getResource(file);
    if (url == null) return "Page not found: " + file;
    try (InputStream in = url.openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException exc) { return "Page not read: " + file; }
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Null keeps the current item; otherwise the view texts and the pages follow the new item. */
  public void setLocaleItem(LocaleItem item, boolean dummy) {
    if (item == null) return;
    localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  protected void setViewLocale() { }

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }

  /** Disposes the windows and the description window, then frees the model. */
  public void onExit() {
    for (String name : getWindowsList()) {
      Object window = view.getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
    if (descriptionWindow != null) descriptionWindow.dispose();
    model._freeMemory();
  }

  public void setEnded() { ended = true; }

  public void processArguments(String[] arguments) { }
  public void initEmersion() { }
}
