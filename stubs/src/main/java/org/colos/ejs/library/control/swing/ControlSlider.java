// Stand-in for the simulation library's slider element (not the library itself): a
// JSliderDouble that sets its variable; press, drag and release run their own actions.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  /** On while the view moves the slider, so that only the user's changes count. */
  private boolean updating = false;

  public ControlSlider() {
    slider.addMouseListener(new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) { fire("pressaction"); }
    });
    slider.addChangeListener(event -> {
      if (!updating) variableChanged(slider.getDoubleValue(), slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void apply(String property, Object value) {
    updating = true;
    switch (property) {
      case "variable": slider.setDoubleValue(number(value)); break;
      case "minimum": slider.setDoubleMinimum(number(value)); break;
      case "maximum": slider.setDoubleMaximum(number(value)); break;
      default: super.apply(property, value);
    }
    updating = false;
  }
}
