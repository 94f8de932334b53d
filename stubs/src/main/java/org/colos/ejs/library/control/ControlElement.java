// Stand-in for the simulation library's view element (not the library itself): an element holds
// its properties and applies them to its Swing or drawing object. A property value is a %call%,
// evaluated on every update; the name of a variable the control holds, bound to it on every update
// (never for text-like properties); or a constant.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.LayoutManager;
import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.RootPaneContainer;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public abstract class ControlElement {
  private static final Set<String> TEXT_PROPERTIES = Set.of("text", "title", "titleX", "titleY", "image",
      "font", "lineColor", "fillColor", "background", "functionx", "functiony", "layout", "position", "parent");
  private static final Function LN = new Function("ln", 1) {
    @Override public double apply(double... args) { return Math.log(args[0]); }
  };

  EjsControl control;
  String name;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    apply(property, resolve(property, value));
    return this;
  }

  public String getProperty(String property) { return properties.get(property); }

  private boolean isBound(String property, String value) {
    return value.length() > 1 && value.startsWith("%") && value.endsWith("%")
        || !TEXT_PROPERTIES.contains(property) && control.values.containsKey(value);
  }

  private Object resolve(String property, String value) {
    if (!isBound(property, value)) return value;
    if (value.startsWith("%")) return control.call(value.substring(1, value.length() - 1));
    return control.values.get(value);
  }

  /** Re-applies the bound and %call% properties, then repaints. */
  protected void update() {
    for (Map.Entry<String, String> entry : properties.entrySet())
      if (isBound(entry.getKey(), entry.getValue())) apply(entry.getKey(), resolve(entry.getKey(), entry.getValue()));
    if (getObject() instanceof Component) ((Component) getObject()).repaint();
  }

  /** Applies the properties all elements share; other properties are only stored. */
  protected void apply(String property, Object value) {
    Object object = getObject();
    switch (property) {
      case "parent": addTo(control.getElement(value.toString()).getObject()); break;
      case "visible":
        if (object instanceof Element) ((Element) object).visible = bool(value);
        else ((Component) object).setVisible(bool(value));
        break;
      case "size":
        int[] size = ints(value);
        ((Component) object).setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "background": container(object).setBackground(color(value)); break;
      case "layout": container(object).setLayout(layout(value.toString())); break;
      case "lineColor": ((Element) object).color = color(value); break;
      case "lineWidth": ((Element) object).lineWidth = (float) number(value); break;
      default: break;
    }
  }

  private void addTo(Object parent) {
    if (parent instanceof PlottingPanel2D) {
      ((PlottingPanel2D) parent).addElement((Element) getObject());
      return;
    }
    String position = properties.get("position");
    container(parent).add((Component) getObject(),
        position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  /** The user changed this element's variable: the control learns it, then action runs. */
  protected void variableChanged(Object value, String action) {
    control.variableChanged(this, properties.get("variable"), value, action);
  }

  protected void fire(String action) { control.fire(this, action); }

  protected Simulation simulation() { return control.simulation; }

  /** The window named like the view is embedded by its caller. */
  protected boolean isViewWindow() { return name.equals(control.viewName); }

  /** The numeric variables of the control. */
  protected Map<String, Double> numbers() {
    Map<String, Double> numbers = new HashMap<String, Double>();
    for (Map.Entry<String, Object> entry : control.values.entrySet())
      if (entry.getValue() instanceof Number) numbers.put(entry.getKey(), ((Number) entry.getValue()).doubleValue());
    return numbers;
  }

  protected static Expression expression(String text, Set<String> variables) {
    return new ExpressionBuilder(text).function(LN).variables(variables).build();
  }

  /** The bounds of the default screen, or of the first when there is no such screen. */
  protected static Rectangle screen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int index = EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length ? EjsControl.defaultScreen : 0;
    return screens[index].getDefaultConfiguration().getBounds();
  }

  protected static Container container(Object object) {
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  protected static int[] ints(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  /** A java.awt.Color constant name in any case, or "r,g,b". */
  protected static Color color(Object value) {
    String text = value.toString();
    if (!text.contains(",")) return (Color) constant(Color.class, text);
    int[] rgb = ints(text);
    return new Color(rgb[0], rgb[1], rgb[2]);
  }

  /** "Name,STYLE,size". */
  protected static Font font(Object value) {
    String[] parts = value.toString().split(",");
    return new Font(parts[0], (Integer) constant(Font.class, parts[1]), Integer.parseInt(parts[2].trim()));
  }

  /** "border" or "FLOW:alignment,hgap,vgap". */
  private static LayoutManager layout(String text) {
    if (!text.startsWith("FLOW:")) return new BorderLayout();
    int[] gaps = ints(text.substring(text.indexOf(',') + 1));
    return new FlowLayout((Integer) constant(FlowLayout.class, text.substring(5, text.indexOf(','))), gaps[0], gaps[1]);
  }

  private static Object constant(Class<?> type, String name) {
    try {
      return type.getField(name.trim().toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown " + type.getSimpleName() + " constant: " + name);
    }
  }
}
