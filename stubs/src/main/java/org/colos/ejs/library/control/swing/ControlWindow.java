// Stand-in for the simulation library's window element (not the library itself): while windows
// are kept hidden, those asked to show wait, and show when the keep-hidden phase ends.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final Set<Window> waiting = new LinkedHashSet<Window>();

  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    for (Window window : waiting) window.setVisible(true);
    waiting.clear();
  }

  /** Shows the window now, or when the keep-hidden phase ends. */
  public static void show(Window window) {
    if (keepHidden) waiting.add(window);
    else window.setVisible(true);
  }
}
