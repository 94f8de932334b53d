// Stand-in for the simulation library's 2D drawing element (not the library itself): what the
// plotting panel's children share.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  public boolean visible = true;
  public Color color = Color.BLACK;
  public float lineWidth = 1;

  /** The x values and the y values of the element, for the panel's autoscale. */
  abstract double[][] points();

  abstract void draw(Graphics2D g, PlottingPanel2D panel);

  void setLine(Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(lineWidth));
  }
}
