// Stand-in for the simulation library's polygon element (not the library itself): an
// ElementPolygon from the xData and yData arrays.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlPolygon2D extends ControlElement {
  private final ElementPolygon polygon = new ElementPolygon();

  @Override public Object getObject() { return polygon; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "xData": polygon.x = (double[]) value; break;
      case "yData": polygon.y = (double[]) value; break;
      case "closed": polygon.closed = bool(value); break;
      case "fillColor": polygon.fillColor = color(value); break;
      case "drawingFill": polygon.fill = bool(value); break;
      default: super.apply(property, value);
    }
  }
}
