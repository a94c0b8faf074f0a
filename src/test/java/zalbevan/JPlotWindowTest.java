package zalbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.junit.Test;

/**
 * Opens real Swing windows, so it needs a display (xvfb-run where there is none).
 */
public class JPlotWindowTest {

    @Test
    public void mainOpensWindowWithWholeChart() throws Exception {
        Main.main (new String[0]);
        EventQueue.invokeAndWait (() -> { });

        JPlotWindow window = null;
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
            assertEquals (0, plot.getDataset ().getSeriesCount ());
            assertEquals (new Rectangle (chartPanel.getSize ()), chartPanel.getVisibleRect ());
        } finally {
            window.dispose ();
        }
    }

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
