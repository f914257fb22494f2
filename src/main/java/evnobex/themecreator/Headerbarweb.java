package evnobex.themecreator;

/**
 * Downloads a bar pattern for the four *Bgpickicon screens (extras imgpath, getac). Its callers
 * set BackgroundIconweb.DownloadBg_setBg before the start, and it answers with that code.
 */
public class Headerbarweb extends Downloadweb {

    @Override
    protected String kind() {
        return "headerbars";
    }

    @Override
    protected int resultCode() {
        return BackgroundIconweb.DownloadBg_setBg;
    }
}
