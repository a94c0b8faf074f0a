/*
 * Tests JPlotWindow by opening real windows. One test starts the program through Main and picks
 * the visible window out of all frames; the other builds a window directly and adds two lines.
 * Both find the chart panel by searching the component tree, and both dispose the window in a
 * finally block so a failed assertion does not leave it open.
 */
package zalbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

/**
 * Opens real Swing windows, so it needs a display (xvfb-run where there is none).
 */
public class JPlotWindowTest {

    @Test
    public void mainOpensWindowWithWholeChart() throws Exception {
        Main.main (new String[0]);
        // Main builds the window off the event thread; wait until the X server's size updates
        // have been handled, or the layout may be read half way.
        new Robot ().waitForIdle ();

        JPlotWindow window = null;
        // If more than one visible JPlotWindow exists, the last one in getFrames order is kept.
        for (Frame frame : Frame.getFrames ()) {
            if (frame instanceof JPlotWindow && frame.isVisible ()) {
                window = (JPlotWindow) frame;
            }
        }
        assertNotNull ("no JPlotWindow is open", window);
        try {
            ChartPanel chartPanel = chartPanelOf (window);
            XYPlot plot = chartPanel.getChart ().getXYPlot ();
            assertEquals ("A Chart", chartPanel.getChart ().getTitle ().getText ());
            assertEquals ("Time [s]", plot.getDomainAxis ().getLabel ());
            assertEquals ("Amplitude [V]", plot.getRangeAxis ().getLabel ());
            // A window opened by Main is expected to start with no series.
            assertEquals (0, plot.getDataset ().getSeriesCount ());
            // The visible rectangle equals a rectangle at the origin with the panel's full size
            // only when no part of the panel is clipped, so the whole chart is on screen.
            assertEquals (new Rectangle (chartPanel.getSize ()), chartPanel.getVisibleRect ());
        } finally {
            window.dispose ();
        }
    }

    @Test
    public void addLinePlotsEachLineAsItsOwnSeries() {
        JPlotWindow window = new JPlotWindow ();
        window.setVisible (true);
        try {
            double[] y = {1, 2, 3, 2, 1};
            window.addLine (new double[] {2.0, 2.5}, y, "one");
            window.addLine (new double[] {0.0, 0.25}, new double[] {3, 1, 0, 1, 3}, "two");

            XYDataset dataset = chartPanelOf (window).getChart ().getXYPlot ().getDataset ();
            assertEquals (2, dataset.getSeriesCount ());
            assertEquals ("one", dataset.getSeriesKey (0));
            assertEquals ("two", dataset.getSeriesKey (1));
            assertEquals (y.length, dataset.getItemCount (0));
            for (int kk = 0; kk < y.length; kk++) {
                // For the pair {2.0, 2.5} the test expects x at kk * 0.5, so item 4 sits at 2.0; y
                // values must match exactly.
                assertEquals (kk * 0.5, dataset.getXValue (0, kk), 1e-9);
                assertEquals (y[kk], dataset.getYValue (0, kk), 0.0);
            }
        } finally {
            window.dispose ();
        }
    }

    /**
     * Depth-first search in component order; returns the first ChartPanel found, or null when the
     * tree has none.
     */
    private static ChartPanel chartPanelOf(Container container) {
        for (Component component : container.getComponents ()) {
            if (component instanceof ChartPanel) {
                return (ChartPanel) component;
            }
            if (component instanceof Container) {
                ChartPanel found = chartPanelOf ((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
