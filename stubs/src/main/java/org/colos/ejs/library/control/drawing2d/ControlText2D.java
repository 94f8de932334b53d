// Stand-in for the simulation library's text element (not the library itself).
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  @Override public Object getObject() { return text; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "x": text.x = number(value); break;
      case "y": text.y = number(value); break;
      case "text": text.text = value.toString(); break;
      case "font": text.font = font(value); break;
      default: super.apply(property, value);
    }
  }
}
