// Stand-in for the simulation library's plotting panel (not the library itself): a JPanel that
// holds the drawing elements.
package org.opensourcephysics.drawing2d;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  public String title = "", titleX = "", titleY = "";
  public boolean autoscaleX = false, autoscaleY = false;
  public double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
  final List<Element> elements = new ArrayList<Element>();

  public void addElement(Element element) { elements.add(element); }
}
