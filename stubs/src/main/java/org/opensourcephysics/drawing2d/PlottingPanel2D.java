// Stand-in for the simulation library's plotting panel (not the library itself): a JPanel that
// draws a frame with tick labels and titles, then its visible elements.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 70, RIGHT = 20, TOP = 40, BOTTOM = 60;
  public String title = "", titleX = "", titleY = "";
  public boolean autoscaleX = false, autoscaleY = false;
  public double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
  final List<Element> elements = new ArrayList<Element>();
  /** The ranges of the last painting. */
  private double[] rangeX = {0, 1}, rangeY = {0, 1};

  public void addElement(Element element) { elements.add(element); }

  /** minimum..maximum, or with autoscale the range of the finite values of the visible elements. */
  private double[] range(boolean autoscale, double minimum, double maximum, int axis) {
    if (!autoscale) return new double[] {minimum, maximum};
    double low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
    for (Element element : elements) {
      if (!element.visible) continue;
      for (double value : element.points()[axis]) {
        if (!Double.isFinite(value)) continue;
        low = Math.min(low, value);
        high = Math.max(high, value);
      }
    }
    return high > low ? new double[] {low, high} : new double[] {minimum, maximum};
  }

  double xToPixel(double x) {
    return LEFT + (x - rangeX[0]) / (rangeX[1] - rangeX[0]) * (getWidth() - LEFT - RIGHT);
  }

  double yToPixel(double y) {
    return getHeight() - BOTTOM - (y - rangeY[0]) / (rangeY[1] - rangeY[0]) * (getHeight() - TOP - BOTTOM);
  }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    rangeX = range(autoscaleX, minimumX, maximumX, 0);
    rangeY = range(autoscaleY, minimumY, maximumY, 1);
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, width, height);
    DecimalFormat format = new DecimalFormat("0.##");
    for (double x : ticks(rangeX)) {
      int pixel = (int) Math.round(xToPixel(x));
      String label = format.format(x);
      g.drawLine(pixel, TOP + height, pixel, TOP + height - 5);
      g.drawString(label, pixel - metrics.stringWidth(label) / 2, TOP + height + metrics.getAscent() + 3);
    }
    for (double y : ticks(rangeY)) {
      int pixel = (int) Math.round(yToPixel(y));
      String label = format.format(y);
      g.drawLine(LEFT, pixel, LEFT + 5, pixel);
      g.drawString(label, LEFT - metrics.stringWidth(label) - 4, pixel + metrics.getAscent() / 2);
    }
    g.drawString(title, LEFT + (width - metrics.stringWidth(title)) / 2, TOP - metrics.getDescent() - 4);
    g.drawString(titleX, LEFT + (width - metrics.stringWidth(titleX)) / 2, getHeight() - metrics.getDescent() - 4);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(titleY, -(TOP + (height + metrics.stringWidth(titleY)) / 2), metrics.getAscent());
    rotated.dispose();
    g.clipRect(LEFT, TOP, width, height);
    for (Element element : elements) if (element.visible) element.draw(g, this);
    g.dispose();
  }

  /** Round values inside the range, about five to ten of them. */
  private static List<Double> ticks(double[] range) {
    double raw = (range[1] - range[0]) / 5, magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double step = magnitude * (raw / magnitude < 2 ? 1 : raw / magnitude < 5 ? 2 : 5);
    List<Double> ticks = new ArrayList<Double>();
    for (double value = Math.ceil(range[0] / step) * step; value <= range[1] + step * 1e-9; value += step) ticks.add(value);
    return ticks;
  }
}
