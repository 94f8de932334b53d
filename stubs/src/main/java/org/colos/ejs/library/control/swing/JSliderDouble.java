// Stand-in for the simulation library's slider component (not the library itself): a JSlider
// over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value = 0;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleMinimum(double min) {
    minimum = min;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double max) {
    maximum = max;
    setDoubleValue(value);
  }

  public void setDoubleValue(double newValue) {
    value = newValue;
    setValue((int) Math.round((newValue - minimum) / (maximum - minimum) * STEPS));
  }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }
}
