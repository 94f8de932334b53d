// Stand-in for the simulation library's applet base class (not the library itself): a JApplet
// that shows a window of the simulation inside itself.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves the content of the named window into the applet; the window is not shown on its own. */
  public void captureWindow(Model model, String name) {
    setContentPane((Container) model._getView().getComponent(name));
  }
}
