// Stand-in for the simulation library's 2D drawing element (not the library itself): what the
// plotting panel's children share.
package org.opensourcephysics.drawing2d;

import java.awt.Color;

public abstract class Element {
  public boolean visible = true;
  public Color color = Color.BLACK;
  public float lineWidth = 1;
}
