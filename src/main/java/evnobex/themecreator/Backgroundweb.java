package evnobex.themecreator;

/**
 * Downloads a chat-room background for the four *background screens (extras imgpath, getac;
 * request 100), answering 100.
 */
public class Backgroundweb extends Downloadweb {

    @Override
    protected String kind() {
        return "backgrounds";
    }

    @Override
    protected int resultCode() {
        return 100;
    }
}
