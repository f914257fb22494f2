package evnobex.themecreator;

/**
 * Downloads a sent-message balloon (a .9.png) for the *3 screens (extras imgpath, getac). They set
 * Download_BUBBLECHAT before each start and wait for it as the result code.
 */
public class BubbleSendweb extends Downloadweb {
    public static int Download_BUBBLECHAT;

    @Override
    protected String kind() {
        return "bubblesend";
    }

    @Override
    protected int resultCode() {
        return Download_BUBBLECHAT;
    }
}
