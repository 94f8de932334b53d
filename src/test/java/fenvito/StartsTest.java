/*
 * Starts plot5 in three ways, through main, the launcher host and the applet host, then checks
 * where the plotting panel ends up and that the Description window appears. Windows are found by
 * visible title and components by a depth-first search of their containers. After each test every
 * window is disposed. The last test checks how a description page is chosen by locale.
 */
package fenvito;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import hosts.AppletViewer;
import hosts.Launcher;

/** The starts of plot5: main, the launcher host, the applet host; and the page lookup. */
public class StartsTest {
  @After public void close() throws Exception {
    Plot5Test.onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  /**
   * Returns the first visible window with this title, or null when none is shown.
   */
  static JFrame shown(String title) {
    return (JFrame) Arrays.stream(Window.getWindows())
        .filter(window -> window.isVisible() && title.equals(((JFrame) window).getTitle())).findFirst().orElse(null);
  }

  /**
   * Depth-first search: each child is tested, then searched inside, before the next sibling; null
   * if nothing matches.
   */
  static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  static void assertIntroPage() throws Exception {
    JFrame description = shown("Description");
    assertEquals(new java.awt.Dimension(647, 300), description.getSize());
    JEditorPane page = find(description.getContentPane(), JEditorPane.class);
    assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains("quartile sections"));
  }

  @Test public void mainOpensTheWindowAndTheIntroPage() throws Exception {
    plot5.main(new String[0]);
    assertNotNull(find(shown("Frame").getContentPane(), PlottingPanel2D.class));
    assertIntroPage();
  }

  @Test public void launcherEmbedsThePaneWithoutTheMainWindow() throws Exception {
    // The pane goes into the host's own frame, so the "Frame" window is never shown and the
    // slider's parent, the button bar, still holds 10 components.
    Plot5Test.onEdt(() -> Launcher.main(new String[0]));
    JFrame launcher = shown("Launcher");
    assertNotNull(find(launcher.getContentPane(), PlottingPanel2D.class));
    assertEquals(10, find(launcher.getContentPane(), org.colos.ejs.library.control.swing.JSliderDouble.class).getParent().getComponentCount());
    assertNull(shown("Frame"));
    assertIntroPage();
  }

  @Test public void appletHoldsTheWindowContentAndStopFreesTheModel() throws Exception {
    // The "locale=es" parameter sets the simulation's locale item to es.
    plot5Applet applet = AppletViewer.start(new String[] {"locale=es"});
    assertNotNull(find(applet.getContentPane(), PlottingPanel2D.class));
    assertNull(shown("Frame"));
    assertSame(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    assertIntroPage();  // no page for es: the default one
    // stop frees the model and closes the Description window.
    applet.stop();
    assertNull(((plot5) applet._model).x1);
    assertNull(shown("Description"));
  }

  @Test public void pageLookupChoosesLocaleThenDefault() {
    plot5._addHtmlPageInfo("Lookup", "_default_", "Default", "default.html");
    plot5._addHtmlPageInfo("Lookup", "es", "Spanish", "es.html");
    plot5._addHtmlPageInfo("Lookup", "no-such-language", "None", "none.html");
    plot5._addHtmlPageInfo("Unknown only", "no-such-language", "None", "none.html");
    // es has its own entry, while en falls back to the default one; a name with only an unknown
    // locale, or one never added, gives null.
    assertEquals("es.html", plot5._getHtmlPageClassInfo("Lookup", LocaleItem.getLocaleItem("es")).getFile());
    assertEquals("default.html", plot5._getHtmlPageClassInfo("Lookup", LocaleItem.getLocaleItem("en")).getFile());
    assertNull(plot5._getHtmlPageClassInfo("Unknown only", LocaleItem.getLocaleItem("_default_")));
    assertNull(plot5._getHtmlPageClassInfo("Never added", LocaleItem.getLocaleItem("_default_")));
  }
}
