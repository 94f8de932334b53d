// Stand-in for the simulation library's view controller (not the library itself): it holds the
// view's variables and elements, runs call strings by reflection and keeps the elements up to date.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  /** target.method(), or method("literal") on the view itself. */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  static int defaultScreen = 0;

  final Simulation simulation;
  final String viewName;
  final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String viewName, Frame mainFrame) {
    this.simulation = simulation;
    this.viewName = viewName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String name, Object value) { values.put(name, value); }
  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; a window gives its content pane. */
  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    if (object instanceof RootPaneContainer) return ((RootPaneContainer) object).getContentPane();
    return object instanceof Component ? (Component) object : null;
  }

  public void initialize() { }
  public void setUserCodebase(URL url) { }
  public void addElementsMenuEntries() { }
  public void reset() { }

  /** Supplied by the view: copies the model's variables into this control. */
  public void propagateValues() { }
  public void read(String variable) { }
  public void blockVariable(String variable) { }

  /** Brings the variables and then every element up to date. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String variable, String call) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(call);
  }

  /** Reads the view's value of variable into the model. */
  public void apply(String variable) { read(variable); }

  public void updateAfterModelAction() {
    simulation.getModel()._updateModel();
    update();
  }

  /** A control changed variable: the model learns it, then the element's actions run. */
  void variableChanged(ControlElement element, String variable, Object value, String action) {
    blockVariable(variable);
    values.put(variable, value);
    if (updateSimulation) for (String call : listeners.getOrDefault(variable, List.of())) call(call);
    fire(element, action);
  }

  /** Runs the element's action property, then its second action. */
  void fire(ControlElement element, String action) {
    for (String property : new String[] {action, "_ejs_SecondAction_"}) {
      String call = element.getProperty(property);
      if (call != null) call(call);
    }
  }

  Object call(String call) {
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
      return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("Call failed: " + call, exc);
    }
  }

  /** A variable's value as the view holds it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }
}
