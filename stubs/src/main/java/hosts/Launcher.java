// Stand-in for a launcher program that embeds the simulation (not part of the library): it puts
// the pane of plot5.getModelPane in a frame of its own.
package hosts;

import javax.swing.JComponent;
import javax.swing.JFrame;

import fenvito.plot5;

public class Launcher {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Launcher");
    frame.setSize(693, 539);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.setVisible(true);
    JComponent pane = plot5.getModelPane(args, frame);
    frame.setContentPane(pane);
    frame.validate();
  }
}
