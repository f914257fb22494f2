package evnobex.themecreator;

/**
 * Downloads a received-message balloon (a .9.png) for the *3 screens (extras imgpath, getac).
 * They set Download_BUBBLECHAT before each start and wait for it as the result code.
 */
public class BubbleReceiveweb extends Downloadweb {
    public static int Download_BUBBLECHAT;

    @Override
    protected String kind() {
        return "bubblereceive";
    }

    @Override
    protected int resultCode() {
        return Download_BUBBLECHAT;
    }
}
