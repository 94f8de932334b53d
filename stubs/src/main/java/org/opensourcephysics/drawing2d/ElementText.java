// Stand-in for the simulation library's text element (not the library itself).
package org.opensourcephysics.drawing2d;

import java.awt.Font;

public class ElementText extends Element {
  public double x, y;
  public String text = "";
  public Font font;
}
