/*
 * Shows a Swing window holding one JFreeChart XY line chart and lets callers add named lines to
 * it. The constructor lays out the frame, then swaps the plot panel's contents for a chart panel
 * bound to a shared series collection. Each addLine call turns two arrays into a series and adds
 * it to that collection, which the chart draws from.
 */
package zalbevan;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class JPlotWindow extends javax.swing.JFrame {

    /**
     * Series collection the chart is built over; series added here later appear in the already
     * shown chart.
     */
    private XYSeriesCollection dataset = null;
    private JFreeChart chart = null;

    public JPlotWindow() {

        initComponents();

        dataset = new XYSeriesCollection();

        chart = ChartFactory.createXYLineChart ("A Chart",  "Time [s]",
                                                "Amplitude [V]", dataset,
                                                PlotOrientation.VERTICAL,
                                                true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);

        plotPanel.removeAll ();
        // The GroupLayout set by initComponents is replaced so the chart panel fills the whole
        // bordered panel.
        plotPanel.setLayout (new BorderLayout ());
        plotPanel.add (chartPanel, BorderLayout.CENTER);
        plotPanel.revalidate ();
        pack ();

    }

    /**
     * Requires x to have at least two entries; only the spacing x[1] - x[0] and the length of y
     * are used, so the line always starts at time 0. For x = {0.5, 0.6, 0.7} and three y values,
     * fs = 10 and points fall at 0, 0.1 and 0.2.
     */
    public void addLine (double[] x, double[] y, String name) {
        // The line's name is the series key, shown in the legend; each line needs its own name.
        XYSeries serie = new XYSeries (name);

        // sampling frequency taken from the spacing of the first two x values
        double fs = 1.0 / (x[1] - x[0]);
        double xs = 0.0;
        for (int kk = 0; kk < y.length; kk++) {
            serie.add (xs, y[kk]);
            xs += 1.0 / fs;
        }

        System.out.println ("made xyseries " + serie.getItemCount () + ", " + serie.getMaxY ());
        serie.setDescription (name);

        dataset.addSeries (serie);

    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        plotPanel = new javax.swing.JPanel ();

        setDefaultCloseOperation (javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        plotPanel.setBorder (new javax.swing.border.SoftBevelBorder (javax.swing.border.BevelBorder.RAISED));

        GroupLayout plotPanelLayout = new GroupLayout (plotPanel);
        plotPanel.setLayout (plotPanelLayout);

        // The gap gives the empty panel a preferred size of 382 by 257 pixels and lets it grow
        // without limit.
        plotPanelLayout.setHorizontalGroup (
                plotPanelLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
                    .addGap (0, 382, Short.MAX_VALUE)
        );
        plotPanelLayout.setVerticalGroup (
                plotPanelLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
                    .addGap (0, 257, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout (getContentPane ());
        getContentPane ().setLayout (layout);
        layout.setHorizontalGroup (
                layout.createParallelGroup (GroupLayout.Alignment.LEADING)
                    .addGroup (layout.createSequentialGroup ()
                        .addContainerGap ()
                        .addComponent (plotPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap ())
        );
        layout.setVerticalGroup (
                layout.createParallelGroup (GroupLayout.Alignment.LEADING)
                    .addGroup (layout.createSequentialGroup ()
                        .addContainerGap ()
                        .addComponent (plotPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap (31, Short.MAX_VALUE))
        );

        pack ();
    }

    /**
     * Builds and shows the window on the Swing event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater (new Runnable () {

            @Override
            public void run() {
                new JPlotWindow ().setVisible (true);
            }
        });
    }

    private javax.swing.JPanel plotPanel;

}
