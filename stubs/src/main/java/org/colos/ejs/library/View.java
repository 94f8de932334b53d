// Stand-in for the simulation library's view interface (not the library itself).
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void reset();
  void update();
  void read(String variable);
  void blockVariable(String variable);
}
