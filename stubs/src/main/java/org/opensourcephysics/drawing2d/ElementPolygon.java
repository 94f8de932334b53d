// Stand-in for the simulation library's polygon (not the library itself): a line through points,
// closed and filled on request; points that are not finite are left out.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon extends Element {
  public double[] x = new double[0], y = new double[0];
  public boolean closed = false, fill = false;
  public Color fillColor = Color.BLUE;

  @Override double[][] points() { return new double[][] {x, y}; }

  @Override void draw(Graphics2D g, PlottingPanel2D panel) {
    Path2D path = new Path2D.Double();
    boolean empty = true;
    for (int i = 0; i < Math.min(x.length, y.length); i++) {
      if (!Double.isFinite(x[i]) || !Double.isFinite(y[i])) continue;
      if (empty) path.moveTo(panel.xToPixel(x[i]), panel.yToPixel(y[i]));
      else path.lineTo(panel.xToPixel(x[i]), panel.yToPixel(y[i]));
      empty = false;
    }
    if (empty) return;
    if (closed) path.closePath();
    if (fill) {
      g.setColor(fillColor);
      g.fill(path);
    }
    setLine(g);
    g.draw(path);
  }
}
