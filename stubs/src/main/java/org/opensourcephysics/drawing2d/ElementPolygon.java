// Stand-in for the simulation library's polygon (not the library itself): a line through points.
package org.opensourcephysics.drawing2d;

import java.awt.Color;

public class ElementPolygon extends Element {
  public double[] x = new double[0], y = new double[0];
  public boolean closed = false, fill = false;
  public Color fillColor = Color.BLUE;
}
