// Stand-in for the simulation library's number field (not the library itself): a JTextField
// whose text, an expression such as 1/2, sets its variable when Enter is pressed.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Set;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR = new Color(255, 200, 200);
  private final DecimalFormat format = new DecimalFormat("0.0##", DecimalFormatSymbols.getInstance(Locale.US));
  private final JTextField field = new JTextField(5);
  private final Color normal = field.getBackground();

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      double value;
      try {
        value = expression(field.getText(), Set.of()).evaluate();
      } catch (RuntimeException exc) {
        // Text that does not parse leaves the variable as it was and marks the field.
        field.setBackground(ERROR);
        return;
      }
      field.setBackground(normal);
      variableChanged(value, "action");
    });
  }

  @Override public Object getObject() { return field; }

  @Override protected void apply(String property, Object value) {
    if (property.equals("variable")) field.setText(format.format(number(value)));
    else super.apply(property, value);
  }
}
