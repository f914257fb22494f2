package evnobex.themecreator;

/**
 * Downloads a big icon background for the four *Bgpickicon screens (extras imgpath, getac). They
 * set DownloadBg_setBg before each start, also before starting Headerbarweb, and wait for it as
 * the result code.
 */
public class BackgroundIconweb extends Downloadweb {
    public static int DownloadBg_setBg;

    @Override
    protected String kind() {
        return "bgicons";
    }

    @Override
    protected int resultCode() {
        return DownloadBg_setBg;
    }
}
