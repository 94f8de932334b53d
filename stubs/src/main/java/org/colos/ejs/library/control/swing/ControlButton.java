// Stand-in for the simulation library's button element (not the library itself): a JButton
// that runs its action when clicked.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> fire("action")); }

  @Override public Object getObject() { return button; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "text": button.setText(value.toString()); break;
      case "image":
        URL image = ResourceLoader.getResource(value.toString());
        button.setIcon(image == null ? null : new ImageIcon(image));
        break;
      default: super.apply(property, value);
    }
  }
}
