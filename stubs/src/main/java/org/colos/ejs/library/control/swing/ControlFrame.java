// Stand-in for the simulation library's frame element (not the library itself): a JFrame.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame() {
    @Override public void setVisible(boolean visible) {
      // The view's own window, or one whose content now sits elsewhere, is never shown on its own.
      super.setVisible(visible && !isViewWindow() && getContentPane().getParent() == getLayeredPane());
    }
  };

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        if (!"true".equals(getProperty("exit"))) return;
        simulation().onExit();
        if (!OSPRuntime.isLauncherMode() && !simulation().getModel()._isApplet()) System.exit(0);
      }
    });
  }

  @Override public Object getObject() { return frame; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "visible":
        if (bool(value)) show(frame);
        else frame.setVisible(false);
        break;
      case "location":
        Rectangle screen = screen();
        int[] location = ints(value);
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "size":
        int[] size = ints(value);
        frame.setSize(size[0], size[1]);
        break;
      default: super.apply(property, value);
    }
  }
}
