// Stand-in for the simulation library's analytic curve element (not the library itself): an
// ElementPolygon.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlElement {
  private final ElementPolygon curve = new ElementPolygon();

  @Override public Object getObject() { return curve; }
}
