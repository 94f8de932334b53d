// Stand-in for the simulation library's segment (not the library itself): from (x, y) to
// (x + sizeX, y + sizeY).
package org.opensourcephysics.drawing2d;

public class ElementSegment extends Element {
  public double x, y, sizeX, sizeY;
}
