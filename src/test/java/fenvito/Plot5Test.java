/*
 * Tests drive a plot5 model and its view through the Swing controls, then check the model
 * variables and the drawn elements against the reference formulas g0 and g1. Each test builds a
 * fresh model after the shared static setup, and the After hook disposes every open window so that
 * no frame carries over into the next test. Swing work goes through onEdt, which blocks until the
 * event thread has finished, so assertions after it see the state that thread wrote. The last
 * tests call model methods directly to check fill_xy, read and the parsing of start arguments.
 */
package fenvito;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

/** The jobs of the window that new plot5(...) builds, driven through its controls (run under Xvfb). */
public class Plot5Test {
  private plot5 model;
  private plot5View view;

  /**
   * Lets the lambdas passed to onEdt throw checked exceptions, which a Runnable cannot.
   */
  interface Action { void run() throws Exception; }

  /**
   * invokeAndWait waits for the action; a checked exception is wrapped in RuntimeException and
   * reaches the caller through invokeAndWait, so the test fails.
   */
  static void onEdt(Action action) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try { action.run(); } catch (Exception exc) { throw new RuntimeException(exc); }
    });
  }

  @Before public void open() {
    // Static setup with no arguments runs before each model; argumentsOfCommonInitialization shows
    // it reads the look-and-feel and decoration flags.
    plot5._common_initialization(new String[0]);
    model = new plot5(new String[0]);
    view = model._view;
  }

  @After public void close() throws Exception {
    // Closes plot frames and any Description window so that Window.getWindows starts each test
    // without them.
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  private void enter(javax.swing.JTextField field, String text) throws Exception {
    // Setting the text and posting an action event acts like pressing Enter, so the field's
    // listeners run as they would for a user.
    onEdt(() -> { field.setText(text); field.postActionEvent(); });
  }

  /**
   * Checks the point count, that the last x is 5 (the right end of the axis), and that each y
   * equals g at its own x within 1e-12.
   */
  static void assertCurve(org.opensourcephysics.drawing2d.ElementPolygon curve, java.util.function.DoubleUnaryOperator g, int points) {
    assertEquals(points, curve.x.length);
    assertEquals(5, curve.x[points - 1], 1e-12);
    for (int i = 0; i < points; i++) assertEquals(g.applyAsDouble(curve.x[i]), curve.y[i], 1e-12);
  }

  /**
   * Log-normal density in t with width s0 about log t = m0; at t = 1, s0 = 0.5, m0 = 0 it gives
   * 0.3989 / 0.5 = 0.7978.
   */
  static double g0(double t, double s0, double m0) { return 0.3989 / s0 / t * Math.exp(-0.5 / s0 / s0 * (Math.log(t) - m0) * (Math.log(t) - m0)); }

  /**
   * Normal density centred at t = 3 with width s1; at t = 3 and s1 = 0.5 it gives 0.7978.
   */
  static double g1(double t, double s1) { return 0.3989 / s1 * Math.exp(-0.5 / s1 / s1 * (t - 3) * (t - 3)); }

  @Test public void windowShowsPlotAndBar() throws Exception {
    javax.swing.JFrame frame = (javax.swing.JFrame) view.getElement("plottingFrame").getObject();
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new java.awt.Rectangle(19, 10, 693, 539), frame.getBounds());
    assertSame(frame.getContentPane(), view.plottingPanel.getParent());
    assertSame(frame.getContentPane(), view.buttonsPanel.getParent());
    // The button bar holds 10 components; the launcher test counts the same 10.
    assertEquals(10, view.buttonsPanel.getComponentCount());
    assertEquals("t", view.plottingPanel.titleX);
    assertEquals("g(t)", view.plottingPanel.titleY);
    assertEquals(0, view.plottingPanel.minimumX, 0);
    assertEquals(5, view.plottingPanel.maximumX, 0);
    assertCurve(view.curve0, t -> g0(t, 0.5, 0), 499);  // t = 0 divides by zero and is left out
    assertCurve(view.curve1, t -> g1(t, 0.5), 500);
    assertEquals(java.awt.Color.BLUE, view.curve0.color);
    assertEquals(java.awt.Color.RED, view.curve1.color);
    assertEquals("g(t|H_{0})", view.text0.text);
    assertEquals("g(t|H_{1})", view.text1.text);
    // m0 is set directly, with no control involved, so update alone must redraw curve0 from the
    // model variable.
    model.m0 = 0.5;
    onEdt(() -> view.update());
    assertCurve(view.curve0, t -> g0(t, 0.5, 0.5), 499);  // log-normal about m0: defined for every t > 0
  }

  @Test public void fieldSetsS0AndRecomputes() throws Exception {
    // The field evaluates arithmetic, so "0.35*2" gives s0 = 0.7, tcut = exp(1.1515) ≈ 3.163 and
    // x2[0] = exp(-0.472) ≈ 0.624.
    enter(view.aField, "0.35*2");
    assertEquals(0.7, model.s0, 1e-12);
    assertEquals(Math.exp(1.645 * 0.7), model.tcut, 1e-12);
    assertEquals(Math.exp(-0.6745 * 0.7), model.x2[0], 1e-12);
    // The slider keeps its value only to about 1e-3, hence the looser tolerance.
    assertEquals(0.7, view.slider.getDoubleValue(), 1e-3);
    assertCurve(view.curve0, t -> g0(t, 0.7, 0), 499);
  }

  @Test public void fieldTextThatDoesNotParseChangesNothing() throws Exception {
    java.awt.Color normal = view.aField.getBackground();
    // A trailing operator does not parse: s0 and tcut keep their defaults and the field's
    // background changes colour to mark the bad text.
    enter(view.aField, "0.7+");
    assertEquals(0.5, model.s0, 0);
    assertEquals(Math.exp(1.645 * 0.5), model.tcut, 1e-12);
    assertNotEquals(normal, view.aField.getBackground());
  }

  @Test public void sliderDragRecomputesContinuously() throws Exception {
    javax.swing.plaf.basic.BasicSliderUI ui = (javax.swing.plaf.basic.BasicSliderUI) view.slider.getUI();
    int y = view.slider.getHeight() / 2;
    int x = 0;
    while (ui.valueForXPosition(x) < view.slider.getValue()) x++;
    int thumb = x;
    // Presses on the thumb, then drags 30 pixels right without releasing.
    onEdt(() -> mouse(java.awt.event.MouseEvent.MOUSE_PRESSED, thumb, y));
    onEdt(() -> mouse(java.awt.event.MouseEvent.MOUSE_DRAGGED, thumb + 30, y));
    // The slider is still adjusting, yet s0 and tcut have already moved, so the model recomputes
    // during the drag and not only on release.
    assertTrue(view.slider.getValueIsAdjusting());
    assertTrue(model.s0 > 0.6);
    assertEquals(Math.exp(1.645 * model.s0), model.tcut, 1e-12);
    onEdt(() -> mouse(java.awt.event.MouseEvent.MOUSE_RELEASED, thumb + 30, y));
    assertEquals(view.slider.getDoubleValue(), model.s0, 1e-12);
    assertEquals(Math.exp(-0.6745 * model.s0), model.x2[0], 1e-12);
    // After release the text field shows the new s0 to three decimals.
    assertEquals(model.s0, Double.parseDouble(view.aField.getText()), 1e-3);
  }

  private void mouse(int id, int x, int y) {
    // Button 1 is held for press and drag and released on release, as in real mouse events.
    int modifiers = id == java.awt.event.MouseEvent.MOUSE_RELEASED ? 0 : java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
    view.slider.dispatchEvent(new java.awt.event.MouseEvent(view.slider, id, System.currentTimeMillis(), modifiers,
        x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
  }

  @Test public void s1FieldChangesOnlyS1() throws Exception {
    // Keeps the x1 array so the test can show that an s1 edit leaves s0, tcut and the x1 array
    // object untouched while curve1 is redrawn.
    double[] x1 = model.x1;
    enter(view.aField2, "1.5");
    assertEquals(1.5, model.s1, 0);
    assertEquals(0.5, model.s0, 0);
    assertEquals(Math.exp(1.645 * 0.5), model.tcut, 1e-12);
    assertSame(x1, model.x1);
    assertCurve(view.curve1, t -> g1(t, 1.5), 500);
  }

  @Test public void buttonsToggleSectionsCutAndH1() throws Exception {
    // Q0 shows the four quartile polygons, tcut shows the cut line and its label 0.3 to the right,
    // and H1 hides the H1 curve and label.
    onEdt(() -> view.Q0button.doClick());
    assertTrue(model.sections);
    assertTrue(view.polygon.visible && view.polygon2.visible && view.polygon3.visible && view.polygon4.visible);
    onEdt(() -> view.tcutButton.doClick());
    assertTrue(model.showtcut);
    assertTrue(view.segmentTcut.visible && view.textTcut.visible);
    assertEquals(model.tcut, view.segmentTcut.x, 0);
    assertEquals(model.tcut + 0.3, view.textTcut.x, 1e-12);
    onEdt(() -> view.H1button.doClick());
    assertFalse(model.show1);
    assertFalse(view.curve1.visible || view.text1.visible);
    // A second click on each button undoes the first.
    onEdt(() -> { view.Q0button.doClick(); view.tcutButton.doClick(); view.H1button.doClick(); });
    assertFalse(view.polygon.visible || view.segmentTcut.visible || view.textTcut.visible);
    assertTrue(view.curve1.visible && view.text1.visible);
  }

  @Test public void resetRestoresModelAndView() throws Exception {
    enter(view.aField, "0.8");
    enter(view.aField2, "2");
    onEdt(() -> {
      view.Q0button.doClick();
      view.tcutButton.doClick();
      view.H1button.doClick();
      // The title changes through the element property, so the assertion below shows that reset
      // also restores view properties.
      view.getElement("plottingFrame").setProperty("title", "changed");
      view.resetButton.doClick();
    });
    assertEquals(0.5, model.s0, 0);
    assertEquals(0.5, model.s1, 0);
    assertTrue(model.show1);
    assertFalse(model.sections || model.showtcut);
    assertEquals(Math.exp(1.645 * 0.5), model.tcut, 1e-12);
    assertEquals("Frame", ((javax.swing.JFrame) view.getElement("plottingFrame").getObject()).getTitle());
    assertEquals("0.5", view.aField.getText());
  }

  /**
   * In launcher mode, closing the plot frame frees the model (x1 becomes null) and disposes the
   * frame while the test goes on.
   */
  @Test public void closingTheWindowInLauncherModeEndsTheSimulationOnly() throws Exception {
    OSPRuntime.setLauncherMode(true);
    try {
      Window frame = (Window) view.getElement("plottingFrame").getObject();
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertNull(model.x1);
      assertFalse(frame.isDisplayable());
    } finally {
      // Launcher mode is static, so it is switched off again for later tests.
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test public void disabledInitPageSkipsFillXy() throws Exception {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    java.io.PrintStream stdout = System.out;
    // Captures System.out to read the message printed for an unknown page name.
    System.setOut(new java.io.PrintStream(out, true));
    try {
      model._setPageEnabled("No Page", false);
    } finally {
      System.setOut(stdout);
    }
    assertTrue(out.toString().contains("Page not found: No Page"));
    // With Init Page disabled, _initialize skips it: tcut keeps its value for s0 = 0.5 even though
    // s0 is now 0.8.
    model._setPageEnabled("Init Page", false);
    model.s0 = 0.8;
    onEdt(() -> model._initialize());
    assertEquals(Math.exp(1.645 * 0.5), model.tcut, 1e-12);
    onEdt(() -> model._reset());  // a reset enables the page again
    model.s0 = 0.8;
    onEdt(() -> model._initialize());
    // The page runs again, so tcut = exp(1.645 * 0.8) ≈ 3.729.
    assertEquals(Math.exp(1.645 * 0.8), model.tcut, 1e-12);
  }

  /**
   * fill_xy refills the same 104-element arrays as four closed polygons over [0, low], [low, 1],
   * [1, high] and [high, 5]; for s0 = 0.5, low ≈ 0.714 and high ≈ 1.401.
   */
  @Test public void fillXyBoundsAndSections() {
    double[] x1 = model.x1;
    model.s0 = 0.5;
    model.fill_xy();
    assertSame(x1, model.x1);
    double low = Math.exp(-0.6745 * 0.5), high = Math.exp(0.6745 * 0.5);
    double[][] xs = {model.x1, model.x2, model.x3, model.x4};
    double[][] ys = {model.y1, model.y2, model.y3, model.y4};
    double[] bounds = {0, low, 1, high, 5};
    for (int j = 0; j < 4; j++) {
      assertEquals(bounds[j], xs[j][0], 1e-12);
      assertEquals(bounds[j], xs[j][1], 1e-12);
      assertEquals(bounds[j + 1], xs[j][101], 1e-12);
      assertEquals(bounds[j + 1], xs[j][102], 1e-12);
      assertEquals(bounds[j], xs[j][103], 1e-12);
      // Index 0 starts each polygon on the axis, 102 drops back to the axis and 103 closes at the
      // start, so these three y values are 0.
      assertEquals(0, ys[j][0] + ys[j][102] + ys[j][103], 0);
    }
    // At t = 0 the log-normal formula does not give a number.
    assertTrue(Double.isNaN(model.y1[1]));
    double t = model.x3[50];
    assertEquals(g0(t, 0.5, 0), model.y3[50], 1e-12);
  }

  /**
   * read copies into the existing model array: a longer source fills only the 104 slots, and a
   * shorter one overwrites only the leading elements, leaving index 5 as it was.
   */
  @Test public void readCopiesArraysIntoTheModelArray() {
    double[] x1 = model.x1;
    view.setValue("x1", new double[200]);
    view.read("x1");
    assertSame(x1, model.x1);
    assertEquals(104, model.x1.length);
    assertEquals(0, model.x1[103], 0);
    double tail = model.y1[5];
    view.setValue("y1", new double[] {7, 8, 9});
    view.read("y1");
    assertEquals(9, model.y1[2], 0);
    assertEquals(tail, model.y1[5], 0);
  }

  /**
   * Position properties are bound to tcut (4.2, label at 4.5), but the button text "tcut" is not
   * read as a variable, so it stays the word.
   */
  @Test public void boundPropertiesFollowVariablesAndTextStaysConstant() throws Exception {
    model.tcut = 4.2;
    onEdt(() -> view.update());
    assertEquals(4.2, view.segmentTcut.x, 0);
    assertEquals(4.5, view.textTcut.x, 1e-12);
    assertEquals("tcut", view.tcutButton.getText());
  }

  @Test public void argumentsOfCommonInitialization() throws Exception {
    String before = javax.swing.UIManager.getLookAndFeel().getClass().getName();
    try {
      plot5._common_initialization(new String[] {"-_doNotDecorateWindows"});
      assertEquals(before, javax.swing.UIManager.getLookAndFeel().getClass().getName());
      // The last decoration flag wins, so windows end undecorated even though "-_decorateWindows"
      // came first.
      plot5._common_initialization(new String[] {"-_decorateWindows", "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", javax.swing.UIManager.getLookAndFeel().getName());
      assertFalse(javax.swing.JFrame.isDefaultLookAndFeelDecorated());
      // An unknown look keeps Nimbus, and with no decoration flag windows become decorated again.
      plot5._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
      assertEquals("Nimbus", javax.swing.UIManager.getLookAndFeel().getName());
      assertTrue(javax.swing.JFrame.isDefaultLookAndFeelDecorated());
      // The launcher system property turns launcher mode on, even with null arguments.
      System.setProperty("org.osp.launcher", "true");
      plot5._common_initialization(null);
      assertTrue(OSPRuntime.isLauncherMode());
    } finally {
      // Restores all the static Swing and runtime state changed above.
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
      javax.swing.UIManager.setLookAndFeel(before);
      javax.swing.JFrame.setDefaultLookAndFeelDecorated(false);
      javax.swing.JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }
}
