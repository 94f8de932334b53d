// Stand-in for the simulation library's segment (not the library itself): from (x, y) to
// (x + sizeX, y + sizeY).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
  public double x, y, sizeX, sizeY;

  @Override double[][] points() { return new double[][] {{x, x + sizeX}, {y, y + sizeY}}; }

  @Override void draw(Graphics2D g, PlottingPanel2D panel) {
    setLine(g);
    g.draw(new Line2D.Double(panel.xToPixel(x), panel.yToPixel(y), panel.xToPixel(x + sizeX), panel.yToPixel(y + sizeY)));
  }
}
