// Stand-in for the simulation library's text element (not the library itself): a text that
// starts at (x, y).
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.Graphics2D;

public class ElementText extends Element {
  public double x, y;
  public String text = "";
  public Font font;

  @Override double[][] points() { return new double[][] {{x}, {y}}; }

  @Override void draw(Graphics2D g, PlottingPanel2D panel) {
    if (font != null) g.setFont(font);
    g.setColor(color);
    g.drawString(text, (float) panel.xToPixel(x), (float) panel.yToPixel(y));
  }
}
