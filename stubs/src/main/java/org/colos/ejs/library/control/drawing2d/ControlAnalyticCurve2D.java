// Stand-in for the simulation library's analytic curve element (not the library itself): an
// ElementPolygon through points samples of functionx and functiony, parsed with exp4j, for the
// curve's variable from min to max; the control's numeric variables are read on every update.
package org.colos.ejs.library.control.drawing2d;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.objecthunter.exp4j.Expression;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlElement {
  private final ElementPolygon curve = new ElementPolygon();

  @Override public Object getObject() { return curve; }

  @Override protected void update() {
    Map<String, Double> numbers = numbers();
    String variable = getProperty("variable");
    Set<String> names = new HashSet<String>(numbers.keySet());
    names.add(variable);
    Expression functionX = expression(getProperty("functionx"), names).setVariables(numbers);
    Expression functionY = expression(getProperty("functiony"), names).setVariables(numbers);
    int points = (int) number(getProperty("points"));
    double min = number(getProperty("min")), max = number(getProperty("max"));
    double[] x = new double[points], y = new double[points];
    int count = 0;
    for (int i = 0; i < points; i++) {
      double value = min + (max - min) * i / (points - 1);
      x[count] = sample(functionX, variable, value);
      y[count] = sample(functionY, variable, value);
      if (Double.isFinite(x[count]) && Double.isFinite(y[count])) count++;
    }
    curve.x = java.util.Arrays.copyOf(x, count);
    curve.y = java.util.Arrays.copyOf(y, count);
    super.update();
  }

  /** A sample that divides by zero is not a number. */
  private static double sample(Expression function, String variable, double value) {
    try {
      return function.setVariable(variable, value).evaluate();
    } catch (ArithmeticException exc) { return Double.NaN; }
  }
}
