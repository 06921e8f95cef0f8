package app.ui2;

/**
 * Passed to the line list popup. It keeps the LineButtonListener that opened it.
 */
public class LineSelectListener implements e.i.b.e.c_2 {

    private final LineButtonListener owner;

    public LineSelectListener(LineButtonListener lineButtonListener) {
        this.owner = lineButtonListener;
    }

}
