// Stand-in for an applet viewer, which Java 17 lacks (not part of the library): it runs
// plot5Applet in a frame. Arguments name=value are the applet's parameters (locale=es); the code
// base is the working folder.
package hosts;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import fenvito.plot5;
import fenvito.plot5Applet;

@SuppressWarnings({"deprecation", "removal"})
public class AppletViewer implements AppletStub {
  private final Map<String, String> parameters = new HashMap<String, String>();

  public AppletViewer(String[] args) {
    for (String arg : args) if (arg.contains("=")) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
  }

  /** Starts the applet inside a frame; closing the frame stops it. */
  public static plot5Applet start(String[] args) {
    plot5Applet applet = new plot5Applet();
    applet.setStub(new AppletViewer(args));
    JFrame frame = new JFrame("Applet");
    frame.add(applet);
    frame.setSize(plot5._getEjsAppletDimension());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
    return applet;
  }

  public static void main(String[] args) { start(args); }

  @Override public boolean isActive() { return true; }
  @Override public URL getDocumentBase() { return getCodeBase(); }
  @Override public URL getCodeBase() {
    try {
      return new File(".").getCanonicalFile().toURI().toURL();
    } catch (java.io.IOException exc) { return null; }
  }
  @Override public String getParameter(String name) { return parameters.get(name); }
  @Override public AppletContext getAppletContext() { return null; }
  @Override public void appletResize(int width, int height) { }
}
