// Stand-in for the simulation library's segment element (not the library itself).
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement {
  private final ElementSegment segment = new ElementSegment();

  @Override public Object getObject() { return segment; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "x": segment.x = number(value); break;
      case "y": segment.y = number(value); break;
      case "sizeX": segment.sizeX = number(value); break;
      case "sizeY": segment.sizeY = number(value); break;
      default: super.apply(property, value);
    }
  }
}
