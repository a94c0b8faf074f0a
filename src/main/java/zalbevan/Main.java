/*
 * Opens an empty plot window when run.
 */
package zalbevan;

public class Main {

    public static void main(String[] args) {
        JPlotWindow jpw = new JPlotWindow ();
        jpw.setVisible (true);
    }
}
