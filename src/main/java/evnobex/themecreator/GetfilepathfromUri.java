package evnobex.themecreator;

import evnobex.themecreator.Editimage.common.ImageFilePath;

/** The theme lines' name for ImageFilePath: getPath(Context, Uri) is the same method. */
public class GetfilepathfromUri extends ImageFilePath {
}
